/*
 * A themed screen for adjusting a wallpaper's brightness and applying it. createView reads the
 * stored wallpaper number, color index and brightness (default 30) and builds a live preview from
 * AppLayoutSaver.createWallpaperView. Below the preview it adds a 0–100 slider and reset and apply
 * buttons, and all clicks go to BrightnessPageClickListener with codes 0 back, 1 apply and 2
 * reset. WallpaperViewHolder also uses an instance of this class as the state holder for its apply
 * page, filling the preview fields itself. showWallpaperPreview stores the number and color index,
 * then renders a display-sized view and hands it to LauncherHelper.setWallpaperFromView, falling
 * back to wallpaper 1 if that throws.
 */
package app.wallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import app.actions.GlyphView;
import app.actions.ThemedScreen;
import app.config.LauncherHelper;
import app.config.LauncherInstance;
import app.config.NoOpClickListener;
import app.config.ShapedIconView;
import app.config.ToggleState;
import app.layout.AppLayoutSaver;
import app.pattern.ColorPickerBase;

public final class WallpaperBrightnessPage extends ThemedScreen implements ToggleState {
    /**
     * A full-screen dimming layer added above the page content. It starts hidden (GONE), and
     * because it is clickable it takes taps while it is visible.
     */
    public RelativeLayout overlay;
    /**
     * The wallpaper that is previewed and that showWallpaperPreview stores in preferences.
     */
    public int wallpaperNumber;
    public int colorIndex = 0;
    /**
     * Brightness on the slider's 0–100 scale. It is seeded from preferences (default 30) or from
     * the view's default.
     */
    public int brightness;
    /**
     * The live preview view. Its brightness is set directly from the stored value.
     */
    public ColorPickerBase wallpaperView;
    public GlyphView applyButton;
    // The apply-wallpaper page built by WallpaperViewHolder: a bitmap preview under a brightness
    // slider.
    public int previewWidth;
    public int previewHeight;
    public RelativeLayout previewContainer;
    public Bitmap previewBitmap;
    public ShapedIconView previewImage;
    public SeekBar brightnessSlider;

    /** Draws the view at the given size into a new bitmap. */
    public static Bitmap renderToBitmap(View view, int width, int height) {
        // The EXACTLY measure specs force the view to the given size whatever its layout params
        // say. Layout at the origin then places it before drawing. Width and height must be
        // positive, or Bitmap.createBitmap throws IllegalArgumentException. The ARGB_8888 bitmap
        // takes width×height×4 bytes, for example about 2.8 MB at 594 by 1166.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public boolean isActive() {
        // Querying this has a side effect: it sends the launcher back to its home screen, then
        // reports not active.
        LauncherHelper.resetToHomeScreen();
        return false;
    }

    public final View createView() {
        // initialize() runs first, before the inherited theme, launcher, rootLayout and size
        // fields are read below.
        initialize();
        theme.getWallpaperNumber();
        colorIndex = theme.getInt2(R.string.pref_key__wallpaper_color_index, 0);
        LauncherHelper.applyLocale();

        // The number comes from the LauncherInstance preferences singleton, not from theme.
        wallpaperNumber = LauncherInstance.getInstance().preferences.getWallpaperNumber();
        brightness = LauncherInstance.getInstance().preferences.getInt2(R.string.pref_key__wallpaper_brightness, 30);
        // This page becomes the launcher's active dialog before its views exist.
        Launcher.instance.activeDialog = this;

        // Root container to prevent touch passthrough
        RelativeLayout root = new RelativeLayout(launcher);
        // root first copies rootLayout's params, then gets MATCH_PARENT params once it is
        // attached. setY shifts it down by one row height so it sits below the header.
        root.setLayoutParams(rootLayout.getLayoutParams());
        root.setY(rowHeight);
        rootLayout.addView(root);
        root.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        root.setOnClickListener(new NoOpClickListener());

        // Main layout
        LinearLayout horizontalLayout = new LinearLayout(launcher);
        horizontalLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        horizontalLayout.setOrientation(LinearLayout.VERTICAL);
        horizontalLayout.setBackgroundColor(Color.parseColor("#" + primaryColor));
        root.addView(horizontalLayout);

        // Overlay setup
        overlay = new RelativeLayout(launcher);
        overlay.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        // The overlay is added to rootLayout after root, so when shown it draws above the whole
        // page.
        overlay.setBackgroundColor(Color.parseColor("#D9000000"));
        overlay.setClickable(true);
        rootLayout.addView(overlay);
        overlay.setVisibility(View.GONE);

        addHeader(launcher.getResources().getString(R.string.wallpaper_brightness));

        // ScrollView + inner layout
        ScrollView scrollView = new ScrollView(launcher);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        horizontalLayout.addView(scrollView);

        LinearLayout headerContainer = new LinearLayout(launcher);
        headerContainer.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        headerContainer.setOrientation(LinearLayout.VERTICAL);
        headerContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        scrollView.setBackgroundColor(Color.TRANSPARENT);
        scrollView.addView(headerContainer);

        // Preview container dimensions
        int headerWidth = width * 55 / 100;
        // The preview is 55% of the width by 55% of the height plus one and a half status bars.
        // For example width 1080, height 2000 and status bar 80 give 594 by (2000+120)*55/100 =
        // 1166.
        int headerHeight = (height + LauncherHelper.getStatusBarHeight() * 3 / 2) * 55 / 100;

        RelativeLayout horizontalHeaderLayout2 = new RelativeLayout(launcher);
        // The container spans the full width but only the preview height, leaving side bands
        // around the centered preview.
        horizontalHeaderLayout2.setLayoutParams(new RelativeLayout.LayoutParams(
                width, headerHeight));
        horizontalHeaderLayout2.setBackgroundColor(Color.parseColor("#B3000000"));
        headerContainer.addView(horizontalHeaderLayout2);

        // Wallpaper preview using AppLayoutSaver.createWallpaperView()
        wallpaperView = AppLayoutSaver.createWallpaperView(wallpaperNumber, launcher, headerWidth, headerHeight, themeColor, colorIndex, true);
        // setBrightness is called with the stored value so the preview opens at the saved
        // brightness.
        wallpaperView.onColorChanged();
        wallpaperView.setBrightness(brightness);

        RelativeLayout.LayoutParams wallpaperParams = new RelativeLayout.LayoutParams(headerWidth, headerHeight);
        wallpaperParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        wallpaperView.setLayoutParams(wallpaperParams);
        wallpaperView.setBackgroundColor(Color.TRANSPARENT);
        horizontalHeaderLayout2.addView(wallpaperView);

        // Border over the preview
        RelativeLayout previewBorderLayout = new RelativeLayout(launcher);
        // The border layer has the same size and centering as the preview and is added after it,
        // so the white outline draws on top.
        RelativeLayout.LayoutParams previewBorderParams = new RelativeLayout.LayoutParams(headerWidth, headerHeight);
        previewBorderParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        previewBorderLayout.setLayoutParams(previewBorderParams);
        previewBorderLayout.setBackgroundColor(Color.TRANSPARENT);
        horizontalHeaderLayout2.addView(previewBorderLayout);
        LauncherHelper.setRoundedOutline(previewBorderLayout, "FFFFFF", 1, 0);

        // Brightness slider row
        LinearLayout brightnessRow = new LinearLayout(launcher);
        // This row is a fixed smallUnit*12 tall and stacks the label above the slider.
        brightnessRow.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                smallUnit * 12));
        brightnessRow.setOrientation(LinearLayout.VERTICAL);
        brightnessRow.setBackgroundColor(Color.TRANSPARENT);
        headerContainer.addView(brightnessRow);

        TextView textView1 = new TextView(launcher);
        LinearLayout.LayoutParams textParams1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        textParams1.setMargins(smallUnit * 2, smallUnit, smallUnit, smallUnit);
        textView1.setLayoutParams(textParams1);
        LauncherHelper.styleText(textView1, 17, fontStyle, textColor, typeface, Typeface.BOLD);
        textView1.setPadding(smallUnit, smallUnit, smallUnit, smallUnit);
        textView1.setGravity(Gravity.CENTER_VERTICAL);
        // The label text is a fixed English string. The slider listener below receives this view
        // along with the page.
        textView1.setText("Brightness: " + brightness);
        textView1.setBackgroundColor(Color.TRANSPARENT);
        brightnessRow.addView(textView1);

        SeekBar brightnessSlider = new SeekBar(launcher);
        LinearLayout.LayoutParams sliderParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        brightnessSlider.setLayoutParams(sliderParams);
        // Setting the max to 100 keeps progress in 0–100, the same scale stored as brightness.
        brightnessSlider.setMax(100);
        brightnessSlider.setProgress(brightness);
        brightnessRow.addView(brightnessSlider);
        // Kept in a field so code holding the page can reach the slider.
        this.brightnessSlider = brightnessSlider;

        brightnessSlider.setOnSeekBarChangeListener(new BrightnessSeekBarListener(this, textView1));

        // Buttons row
        LinearLayout topRightImg2 = new LinearLayout(launcher);
        topRightImg2.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                smallUnit * 11));
        topRightImg2.setOrientation(LinearLayout.HORIZONTAL);
        topRightImg2.setGravity(Gravity.CENTER);
        headerContainer.addView(topRightImg2);

        // Reset button
        GlyphView resetFrame = new GlyphView(width / 3, smallUnit * 6, launcher, themeColor);
        // Each button is a third of the screen width, for example 360 at width 1080. The mirrored
        // margins (3 units on the inner side) space the two buttons apart.
        LinearLayout.LayoutParams resetParams = new LinearLayout.LayoutParams(width / 3, smallUnit * 6);
        resetParams.setMargins(smallUnit, smallUnit, smallUnit * 3, smallUnit);
        resetFrame.setLayoutParams(resetParams);
        resetFrame.setGravity(Gravity.CENTER);
        resetFrame.setBackgroundColor(Color.TRANSPARENT);
        // Code 2 marks reset for BrightnessPageClickListener.
        resetFrame.setOnClickListener(new BrightnessPageClickListener(this, 2));
        // A GlyphView can be passed where a RelativeLayout is expected, so GlyphView has to extend
        // RelativeLayout.
        addLabelRow(launcher, typeface, smallUnit, launcher.getString(R.string.reset_brightness), resetFrame);
        topRightImg2.addView(resetFrame);

        // Apply button
        applyButton = new GlyphView(width / 3, smallUnit * 6, launcher, themeColor);
        LinearLayout.LayoutParams applyParams = new LinearLayout.LayoutParams(width / 3, smallUnit * 6);
        applyParams.setMargins(smallUnit * 3, smallUnit, smallUnit, smallUnit);
        applyButton.setLayoutParams(applyParams);
        applyButton.setGravity(Gravity.CENTER);
        applyButton.setBackgroundColor(Color.TRANSPARENT);
        // Code 1 marks apply. The back button below uses code 0.
        applyButton.setOnClickListener(new BrightnessPageClickListener(this, 1));
        addLabelRow(launcher, typeface, smallUnit, launcher.getString(R.string.apply), applyButton);
        topRightImg2.addView(applyButton);

        // Divider
        RelativeLayout horizontalHeaderLayout4 = new RelativeLayout(launcher);
        // A one-pixel divider in the theme background color closes the content.
        horizontalHeaderLayout4.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, 1));
        horizontalHeaderLayout4.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        headerContainer.addView(horizontalHeaderLayout4);

        backButton.setOnClickListener(new BrightnessPageClickListener(this, 0));
        // The launcher cache is refreshed once the page is built. The whole rootLayout, not root,
        // is returned.
        Launcher.instance.refreshCache();
        return rootLayout;
    }

    public final void addLabelRow(Launcher launcher, Typeface iconTypeface, int smallUnit, String label, RelativeLayout parent) {
        // Puts a centered horizontal row inside the given button and places a white, bold, size-12
        // label in it, offset by half a smallUnit on the left. createView and WallpaperViewHolder
        // both label their apply buttons through this.
        LinearLayout applyLayout = new LinearLayout(launcher);
        applyLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        applyLayout.setOrientation(LinearLayout.HORIZONTAL);
        applyLayout.setGravity(Gravity.CENTER);
        parent.addView(applyLayout);

        TextView apply = new TextView(launcher);
        RelativeLayout.LayoutParams applyParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        applyParams.setMargins(smallUnit / 2, 0, 0, 0);
        apply.setLayoutParams(applyParams);
        apply.setText(label);
        apply.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        LauncherHelper.styleText(apply, 12, fontStyle, "FFFFFF", iconTypeface, Typeface.BOLD);
        applyLayout.addView(apply);
    }

    public static void showWallpaperPreview(final WallpaperBrightnessPage brightnessFrame, Launcher launcher, int brightness) {
        // Only the wallpaper number and color index are persisted here. The brightness passed in
        // is applied to the rendered view but not written to preferences by this method.
        brightnessFrame.theme.setInt(R.string.pref_key__wallpaper_number, brightnessFrame.wallpaperNumber);
        brightnessFrame.theme.setInt(R.string.pref_key__wallpaper_color_index, brightnessFrame.colorIndex);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getRealMetrics reports the full display size, including areas normally taken by system
        // bars.
        brightnessFrame.homeLauncher.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);

        int windowWidth = displayMetrics.widthPixels;
        int windowHeight = displayMetrics.heightPixels;
        // This is integer division, so a portrait display gives 0 and the width stays unchanged.
        // For example 1080 by 2400 with an 80-pixel status bar gives 1080 by 2480, while a 2400 by
        // 1080 landscape display gives ratio 2 and a width of 2400+160 = 2560.
        int ratio = windowWidth / windowHeight;
        int height = windowHeight + LauncherHelper.getStatusBarHeight();
        int width = windowWidth + ratio * LauncherHelper.getStatusBarHeight();

        try {
            // The last argument is false here and true for the on-screen previews.
            ColorPickerBase view = AppLayoutSaver.createWallpaperView(
                    brightnessFrame.wallpaperNumber, launcher, width, height,
                    brightnessFrame.themeColor, brightnessFrame.colorIndex, false);

            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(width, height);
            view.setLayoutParams(layoutParams);
            view.setBackgroundColor(Color.TRANSPARENT);
            // The brightness parameter is used, not the page's field.
            view.setBrightness(brightness);

            LauncherHelper.setWallpaperFromView(view, launcher, width, height);
        } catch (Exception e) {
            ColorPickerBase view = AppLayoutSaver.createWallpaperView(
                    1, launcher, width, height,
                    brightnessFrame.themeColor, brightnessFrame.colorIndex, false);

            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(width, height);
            view.setLayoutParams(layoutParams);
            view.setBackgroundColor(Color.TRANSPARENT);

            LauncherHelper.setWallpaperFromView(view, launcher, width, height);
        }
    }
}
