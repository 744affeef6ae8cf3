/*
 * Builds a full-screen grid of 35 preset color swatches and applies a chosen color string to the
 * launcher. buildView picks a branch from the mode given to the constructor. Mode 0 shows a
 * notification-color header and passes 2 to each swatch's ColorClickListener. Any other mode shows
 * a theme-color header, passes 4, and calls refreshCache before returning. Both branches fill the
 * shared colors list and then read it by index, so it must hold at least 35 entries.
 * applyThemeColor saves a color and redraws the wallpaper, while isActive and isLocked both branch
 * on the dismissed flag.
 */
package app.settings;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import java.util.ArrayList;

import app.actions.GlyphView;
import app.actions.ThemedScreen;
import app.config.LauncherHelper;
import app.config.ToggleState;
import app.pattern.ColorPickerBase;
import app.layout.AppLayoutSaver;
import views.ColorCircle;
import dialogs.AnimationHolder;
import listeners.ColorClickListener;

/**
 * A ThemedScreen whose layout comes from buildView; rootLayout, launcher, width, smallUnit,
 * rowHeight, theme and the text styling fields come from the superclass and must be ready once
 * initialize has run.
 */
public final class ColorPicker extends ThemedScreen implements ToggleState {
    /**
     * Starts false and is only read here: isActive and isLocked both return true early once it is
     * set, and skip their cleanup calls.
     */
    public boolean dismissed = false;
    /**
     * Raw list of six-digit hex color strings without a leading '#'; buildView casts each entry to
     * String when painting a swatch, so only strings may be added.
     */
    public final ArrayList colors = new ArrayList();
    /**
     * Selects the buildView branch; 0 is the notification-color picker and every other value gets
     * the theme-color picker.
     */
    public final int mode;
    /**
     * When non-null, isActive cancels its animator before checking dismissed.
     */
    public AnimationHolder animation;
    /**
     * Full-screen layer added hidden by buildView; setClickable makes it take touches while it is
     * visible instead of letting them reach the swatches below.
     */
    public RelativeLayout overlay;

    /**
     * Only records the mode; no views exist until buildView runs.
     */
    public ColorPicker(int i) {
        this.mode = i;
    }

    /**
     * Writes the same string to the launcher's in-memory themeColor, the saved preference, and the
     * theme's icon shape and wallpaper color keys, then redraws the wallpaper if the theme has a
     * wallpaper number.
     */
    public static void applyThemeColor(ColorPicker colorPicker, String str) {
        Launcher.instance.themeColor = str;
        Launcher.instance.prefs.setString(R.string.pref_key__theme_color, str);
        colorPicker.theme.setString(R.string.pref_key__icon_shape_color, str);
        // The wallpaper color index is stored as -1 next to the explicit color string written on
        // the following line.
        colorPicker.theme.setInt(R.string.pref_key__wallpaper_color_index, -1);
        colorPicker.theme.setString(R.string.pref_key__wallpaper_color, str);
        int wallpaperNumber = colorPicker.theme.getWallpaperNumber();
        // A wallpaper number of -1 skips the redraw; the preferences above are saved either way.
        if (-1 != wallpaperNumber) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            Activity activity = colorPicker.homeLauncher;
            // Without a host activity the DisplayMetrics keep their default fields and are used as
            // they are.
            if (activity != null) {
                activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
            }
            int screenWidth = displayMetrics.widthPixels;
            int screenHeight = displayMetrics.heightPixels;
            // Integer division, so a portrait screen such as 1080x2340 gives 0 and a landscape
            // 2340x1080 gives 2.
            int widthRatio = screenWidth / screenHeight;
            // Height grows by one status bar height, for example 2340 + 63 = 2403.
            int statusBarHeight = LauncherHelper.getStatusBarHeight() + screenHeight;
            // Width grows by the status bar height times widthRatio, so on the portrait example it
            // stays 1080, and on the landscape example it becomes 2340 + 2 * 63 = 2466.
            int statusBarHeight2 = (LauncherHelper.getStatusBarHeight() * widthRatio) + screenWidth;
            try {
                // Builds the wallpaper for the theme's wallpaper number, drawn in the chosen color
                // at the enlarged width and height computed above.
                ColorPickerBase wallpaperView = AppLayoutSaver.createWallpaperView(wallpaperNumber, colorPicker.launcher, statusBarHeight2, statusBarHeight, str, -1, false);
                wallpaperView.setLayoutParams(new RelativeLayout.LayoutParams(statusBarHeight2, statusBarHeight));
                wallpaperView.setBackgroundColor(Color.TRANSPARENT);
                // Renders the prepared view into the system wallpaper at the same size it was laid
                // out with.
                LauncherHelper.setWallpaperFromView(wallpaperView, colorPicker.launcher, statusBarHeight2, statusBarHeight);
            } catch (Exception e) {
                // fall back to the first wallpaper
                ColorPickerBase fallbackView = AppLayoutSaver.createWallpaperView(1, colorPicker.launcher, statusBarHeight2, statusBarHeight, str, -1, false);
                // Repeats the same steps with wallpaper number 1. Anything this fallback throws is
                // not caught here and reaches the caller.
                fallbackView.setLayoutParams(new RelativeLayout.LayoutParams(statusBarHeight2, statusBarHeight));
                fallbackView.setBackgroundColor(Color.TRANSPARENT);
                LauncherHelper.setWallpaperFromView(fallbackView, colorPicker.launcher, statusBarHeight2, statusBarHeight);
            }
        }
    }

    /**
     * Each call runs initialize, appends 35 colors to the shared list and adds fresh children to
     * rootLayout, which it returns as the screen's view.
     */
    public final View buildView() {
        switch (mode) {
            case 0:
                // Must run before any rootLayout, width or smallUnit use below, since those are
                // read right after.
                initialize();
                colors.add("FF0000");
                colors.add("FFCD02");
                colors.add("0BD318");
                colors.add("87CEFA");
                colors.add("01FDD7");
                colors.add("FF2D55");
                colors.add("C86EDF");
                colors.add("808000");
                colors.add("E91E63");
                colors.add("F0A30A");
                colors.add("A04000");
                colors.add("647687");
                colors.add("EF4DB6");
                colors.add("b3ffb3");
                colors.add("6A00FF");
                colors.add("A20025");
                colors.add("FFFFFF");
                colors.add("CCCCCC");
                colors.add("76608A");
                colors.add("87794E");
                colors.add("D80073");
                colors.add("6D8764");
                colors.add("825A2C");
                colors.add("4d79ff");
                colors.add("ff6600");
                colors.add("AA00FF");
                colors.add("1BA1E2");
                colors.add("026911");
                colors.add("82305f");
                colors.add("9e8c00");
                colors.add("f5b66e");
                colors.add("d3fc19");
                colors.add("b0e69a");
                colors.add("217f8a");
                colors.add("abe7eb");
                // Registers this picker as the launcher's active dialog before any of its views
                // exist.
                Launcher.instance.activeDialog = this;
                LinearLayout layout = new LinearLayout(launcher);
                layout.setLayoutParams(rootLayout.getLayoutParams());
                layout.setOrientation(LinearLayout.VERTICAL);
                // Top padding of rowHeight leaves room for the header added by addHeader.
                layout.setPadding(0, rowHeight, 0, smallUnit);
                rootLayout.addView(layout);
                // Loading overlay is added above the content but starts hidden.
                View createLoadingOverlay = LauncherHelper.createLoadingOverlay(width, smallUnit, launcher.getResources().getString(R.string.please_wait), "#BFFFFFFF", "#000000");
                rootLayout.addView(createLoadingOverlay);
                createLoadingOverlay.setVisibility(View.GONE);
                addHeader(launcher.getResources().getString(R.string.notification_color));
                // Back button sends action 0 to DialogClickListener; the "more" button further
                // down sends action 1.
                backButton.setOnClickListener(new DialogClickListener(this, 0));
                overlay = new RelativeLayout(launcher);
                overlay.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                overlay.setBackgroundColor(Color.parseColor("#D9000000"));
                overlay.setClickable(true);
                // Added after the content layout, so when shown it draws over the grid.
                rootLayout.addView(overlay);
                overlay.setVisibility(View.GONE);
                ScrollView scrollView = new ScrollView(launcher);
                scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                // Leaves two smallUnit margins each side, for example 1080 - 4 * 20 = 1000 pixels,
                // and setX below shifts the grid right by one such margin.
                int gridWidth = width - (smallUnit * 4);
                LinearLayout linearLayout2 = new LinearLayout(launcher);
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(gridWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
                linearLayout2.setLayoutParams(layoutParams2);
                linearLayout2.setX(smallUnit * 2);
                linearLayout2.setY(smallUnit);
                layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                linearLayout2.setOrientation(LinearLayout.VERTICAL);
                linearLayout2.setBackgroundColor(Color.TRANSPARENT);
                scrollView.addView(linearLayout2);
                // Five cells per row, so 1000 / 5 = 200-pixel cells and 200 - 3 * 20 = 140-pixel
                // circles centred in each.
                int cellSize = gridWidth / 5;
                int circleSize = cellSize - (smallUnit * 3);
                int colorIndex = 0;
                // 7 rows by 5 columns reads indices 0 through 34, exactly the 35 colors added
                // above; a list shorter than 35 would throw on get.
                for (int row = 0; row < 7; row = row + 1) {
                    LinearLayout linearLayout3 = new LinearLayout(launcher);
                    linearLayout3.setLayoutParams(new LinearLayout.LayoutParams(gridWidth, cellSize));
                    linearLayout2.addView(linearLayout3);
                    linearLayout3.setBackgroundColor(Color.TRANSPARENT);
                    for (int column = 0; column < 5; column = column + 1) {
                        RelativeLayout relativeLayout = new RelativeLayout(launcher);
                        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(cellSize, cellSize));
                        relativeLayout.setBackgroundColor(Color.TRANSPARENT);
                        ColorCircle colorCircle = new ColorCircle(launcher, circleSize, circleSize, themeColor, theme);
                        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(circleSize, circleSize);
                        layoutParams3.addRule(RelativeLayout.CENTER_IN_PARENT);
                        colorCircle.setLayoutParams(layoutParams3);
                        colorCircle.setBackgroundColor(Color.TRANSPARENT);
                        relativeLayout.addView(colorCircle);
                        // Paints the swatch as an oval in this cell's color from the list.
                        LauncherHelper.setOvalBackground(colorCircle, (String) colors.get(colorIndex), "00000000", smallUnit);
                        linearLayout3.addView(relativeLayout);
                        // The listener gets the swatch's list index and 2, so it can look up the
                        // color itself from this picker.
                        colorCircle.setOnClickListener(new ColorClickListener(colorIndex, 2, this));
                        colorIndex = colorIndex + 1;
                    }
                }
                // Button height is a seventh of the screen width, for example 1080 / 7 = 154, with
                // width 60% or 648 pixels.
                int buttonHeight = width / 7;
                GlyphView glyphView = new GlyphView((width * 60) / 100, buttonHeight, launcher, themeColor);
                LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams((width * 60) / 100, buttonHeight);
                layoutParams4.setMargins(smallUnit / 2, smallUnit * 2, smallUnit / 2, smallUnit);
                glyphView.setLayoutParams(layoutParams4);
                // Shifts the button right by 15% of the screen width, 162 pixels on the example.
                glyphView.setX((width * 15) / 100.0f);
                glyphView.setBackgroundColor(Color.TRANSPARENT);
                TextView textView = new TextView(launcher);
                RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, buttonHeight);
                layoutParams5.addRule(RelativeLayout.CENTER_IN_PARENT);
                textView.setLayoutParams(layoutParams5);
                textView.setText(launcher.getResources().getString(R.string.more) + " " + launcher.getResources().getString(R.string.color));
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(10, 10, 10, 10);
                LauncherHelper.styleText(textView, 16, fontStyle, textColor, typeface, Typeface.NORMAL);
                glyphView.addView(textView);
                // The click handler sits on the text, which fills the button's width, rather than
                // on the GlyphView.
                textView.setOnClickListener(new DialogClickListener(this, 1));
                // Added to the grid container, so the button scrolls with the swatches beneath the
                // last row.
                linearLayout2.addView(glyphView);
                layout.addView(scrollView);
                return rootLayout;
            // Same construction as mode 0, except for an opaque content background, a MATCH_PARENT
            // scroll height, the theme-color header and button label, listener code 4, and a cache
            // refresh at the end.
            default:
                initialize();
                colors.add("FF0000");
                colors.add("FFCD02");
                colors.add("0BD318");
                colors.add("87CEFA");
                colors.add("01FDD7");
                colors.add("FF2D55");
                colors.add("C86EDF");
                colors.add("808000");
                colors.add("E91E63");
                colors.add("F0A30A");
                colors.add("A04000");
                colors.add("647687");
                colors.add("EF4DB6");
                colors.add("b3ffb3");
                colors.add("6A00FF");
                colors.add("A20025");
                colors.add("FFFFFF");
                colors.add("CCCCCC");
                colors.add("76608A");
                colors.add("87794E");
                colors.add("D80073");
                colors.add("6D8764");
                colors.add("825A2C");
                colors.add("4d79ff");
                colors.add("ff6600");
                colors.add("AA00FF");
                colors.add("1BA1E2");
                colors.add("026911");
                colors.add("82305f");
                colors.add("9e8c00");
                colors.add("f5b66e");
                colors.add("d3fc19");
                colors.add("b0e69a");
                colors.add("217f8a");
                colors.add("abe7eb");
                Launcher.instance.activeDialog = this;
                LinearLayout layout2 = new LinearLayout(launcher);
                layout2.setLayoutParams(rootLayout.getLayoutParams());
                layout2.setOrientation(LinearLayout.VERTICAL);
                // Gives the content layout a solid background, which mode 0 leaves unset.
                layout2.setBackgroundColor(-16777216);
                layout2.setPadding(0, rowHeight, 0, smallUnit);
                rootLayout.addView(layout2);
                View createLoadingOverlay2 = LauncherHelper.createLoadingOverlay(width, smallUnit, launcher.getResources().getString(R.string.please_wait), "#BFFFFFFF", "#000000");
                rootLayout.addView(createLoadingOverlay2);
                createLoadingOverlay2.setVisibility(View.GONE);
                addHeader(launcher.getResources().getString(R.string.themeColor));
                backButton.setOnClickListener(new DialogClickListener(this, 0));
                overlay = new RelativeLayout(launcher);
                overlay.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                overlay.setBackgroundColor(Color.parseColor("#D9000000"));
                overlay.setClickable(true);
                rootLayout.addView(overlay);
                overlay.setVisibility(View.GONE);
                ScrollView scrollView2 = new ScrollView(launcher);
                // Fills the parent's height, where mode 0 wraps its content.
                scrollView2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                int themeGridWidth = width - (smallUnit * 4);
                LinearLayout linearLayout4 = new LinearLayout(launcher);
                RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(themeGridWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
                linearLayout4.setLayoutParams(layoutParams6);
                linearLayout4.setX(smallUnit * 2);
                linearLayout4.setY(smallUnit);
                layoutParams6.addRule(RelativeLayout.CENTER_IN_PARENT);
                linearLayout4.setOrientation(LinearLayout.VERTICAL);
                linearLayout4.setBackgroundColor(Color.TRANSPARENT);
                scrollView2.addView(linearLayout4);
                int themeCellSize = themeGridWidth / 5;
                int themeCircleSize = themeCellSize - (smallUnit * 3);
                int themeColorIndex = 0;
                for (int row = 0; row < 7; row = row + 1) {
                    LinearLayout linearLayout5 = new LinearLayout(launcher);
                    linearLayout5.setLayoutParams(new LinearLayout.LayoutParams(themeGridWidth, themeCellSize));
                    linearLayout4.addView(linearLayout5);
                    linearLayout5.setBackgroundColor(Color.TRANSPARENT);
                    for (int column = 0; column < 5; column = column + 1) {
                        RelativeLayout relativeLayout2 = new RelativeLayout(launcher);
                        relativeLayout2.setLayoutParams(new RelativeLayout.LayoutParams(themeCellSize, themeCellSize));
                        relativeLayout2.setBackgroundColor(Color.TRANSPARENT);
                        ColorCircle colorCircle2 = new ColorCircle(launcher, themeCircleSize, themeCircleSize, themeColor, theme);
                        RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(themeCircleSize, themeCircleSize);
                        layoutParams7.addRule(RelativeLayout.CENTER_IN_PARENT);
                        colorCircle2.setLayoutParams(layoutParams7);
                        colorCircle2.setBackgroundColor(Color.TRANSPARENT);
                        relativeLayout2.addView(colorCircle2);
                        LauncherHelper.setOvalBackground(colorCircle2, (String) colors.get(themeColorIndex), "00000000", smallUnit);
                        linearLayout5.addView(relativeLayout2);
                        // Theme swatches pass 4 instead of 2, and this value is what separates
                        // them from notification swatches in the shared listener.
                        colorCircle2.setOnClickListener(new ColorClickListener(themeColorIndex, 4, this));
                        themeColorIndex = themeColorIndex + 1;
                    }
                }
                int themeButtonHeight = width / 7;
                GlyphView glyphView2 = new GlyphView((width * 60) / 100, themeButtonHeight, launcher, themeColor);
                LinearLayout.LayoutParams layoutParams8 = new LinearLayout.LayoutParams((width * 60) / 100, themeButtonHeight);
                layoutParams8.setMargins(smallUnit / 2, smallUnit * 2, smallUnit / 2, smallUnit);
                glyphView2.setLayoutParams(layoutParams8);
                glyphView2.setX((width * 15) / 100.0f);
                glyphView2.setBackgroundColor(Color.TRANSPARENT);
                TextView textView2 = new TextView(launcher);
                RelativeLayout.LayoutParams layoutParams9 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, themeButtonHeight);
                layoutParams9.addRule(RelativeLayout.CENTER_IN_PARENT);
                textView2.setLayoutParams(layoutParams9);
                textView2.setText(launcher.getResources().getString(R.string.more) + " " + launcher.getResources().getString(R.string.themeColor));
                textView2.setGravity(Gravity.CENTER);
                textView2.setPadding(10, 10, 10, 10);
                LauncherHelper.styleText(textView2, 16, fontStyle, textColor, typeface, Typeface.NORMAL);
                glyphView2.addView(textView2);
                textView2.setOnClickListener(new DialogClickListener(this, 1));
                linearLayout4.addView(glyphView2);
                layout2.addView(scrollView2);
                // Refreshes the launcher cache after the screen is built, before returning it.
                Launcher.instance.refreshCache();
                return rootLayout;
        }
    }

    /**
     * Both mode branches run the same steps.
     */
    @Override
    public final boolean isActive() {
        switch (mode) {
            case 0:
                // Stops any running animation first, whatever the dismissed state.
                if (animation != null) {
                    animation.animator.cancel();
                }
                if (dismissed) {
                    return true;
                }
                // When not dismissed, returns the launcher to its home screen and reports false.
                LauncherHelper.resetToHomeScreen();
                return false;
            default:
                if (animation != null) {
                    animation.animator.cancel();
                }
                if (dismissed) {
                    return true;
                }
                LauncherHelper.resetToHomeScreen();
                return false;
        }
    }

    /**
     * Both mode branches run the same steps; unlike isActive it does not touch the animation.
     */
    @Override
    public final boolean isLocked() {
        switch (mode) {
            case 0:
                if (dismissed) {
                    return true;
                }
                // When not dismissed, refreshes the launcher cache and reports false.
                Launcher.instance.refreshCache();
                return false;
            default:
                if (dismissed) {
                    return true;
                }
                Launcher.instance.refreshCache();
                return false;
        }
    }
}
