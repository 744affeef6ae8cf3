/*
 * A ViewHolder for one WallpaperAdapter tile that opens the apply-wallpaper page when the tile is
 * tapped. The handler reads the tapped wallpaper number from the tile's tag and fills a fresh
 * WallpaperBrightnessPage with views much like its createView builds. Here the preview is rendered
 * once into a bitmap and shown through a ShapedIconView rather than shown as a live view. The
 * slider reports to PreviewSeekBarListener, and the buttons report to ApplyWallpaperClickListener
 * with codes 0 back, 1 reset and 2 apply, unlike the codes BrightnessPageClickListener uses. The
 * finished rootLayout is shown through LauncherHelper.showAndPushView under the "APPLY_WALLPAPER"
 * key.
 */
package app.wallpaper;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import app.actions.GlyphView;
import app.config.LauncherHelper;
import app.config.LauncherInstance;
import app.config.NoOpClickListener;
import app.config.ShapedIconView;
import app.layout.AppLayoutSaver;
import androidx.recyclerview.widget.RecyclerView;

public final class WallpaperViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {
    public final ImageView icon;
    public final TextView label;
    public final WallpaperAdapter adapter;

    /**
     * The casts depend on WallpaperAdapter.onCreateViewHolder adding the ImageView first and the
     * TextView second. Any other order throws ClassCastException here.
     */
    public WallpaperViewHolder(WallpaperAdapter adapter, LinearLayout itemView) {
        super(itemView);
        this.adapter = adapter;
        this.icon = (ImageView) itemView.getChildAt(0);
        this.label = (TextView) itemView.getChildAt(1);
        // The holder listens on the whole tile, so a tap anywhere on it opens the page.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The tag set in onBindViewHolder is unboxed from Object to int. A tile with no tag throws
        // NullPointerException, and a non-Integer tag throws ClassCastException.
        int wallpaperNumber = (int) v.getTag(R.string.TAG_WALLPAPER_NUMBER);
        WallpaperBrightnessPage brightnessFrame = new WallpaperBrightnessPage();
        int defaultColorIndex = 0;
        brightnessFrame.colorIndex = defaultColorIndex;
        String title = adapter.context.getResources().getString(R.string.apply_wallpaper);
        // The page is initialized before its theme, launcher, rootLayout and size fields are used.
        brightnessFrame.initialize();
        brightnessFrame.theme.getWallpaperNumber();
        // The 0 set above is replaced with the stored color index (default 0), so the preview uses
        // the saved color.
        brightnessFrame.colorIndex = brightnessFrame.theme.getInt2(R.string.pref_key__wallpaper_color_index, 0);
        LauncherHelper.applyLocale();

        // The tapped tile's number overrides the stored one, so the preview shows the tapped
        // wallpaper even when it is not the current one.
        brightnessFrame.wallpaperNumber = wallpaperNumber;
        Launcher.instance.activeDialog = brightnessFrame;

        // Root container to prevent touch passthrough
        RelativeLayout root = new RelativeLayout(brightnessFrame.launcher);
        root.setLayoutParams(brightnessFrame.rootLayout.getLayoutParams());
        // Unlike createView, this page is pushed below the header by top padding of one row and
        // gets a bottom padding of smallUnit.
        root.setPadding(0, brightnessFrame.rowHeight, 0, brightnessFrame.smallUnit);
        brightnessFrame.rootLayout.addView(root);
        root.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        root.setOnClickListener(new NoOpClickListener());

        // Main layout
        LinearLayout horizontalLayout = new LinearLayout(brightnessFrame.launcher);
        horizontalLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        horizontalLayout.setOrientation(LinearLayout.VERTICAL);
        horizontalLayout.setBackgroundColor(Color.parseColor("#" + brightnessFrame.primaryColor));
        root.addView(horizontalLayout);

        brightnessFrame.addHeader(title);
        // Back uses code 0 and is wired right after addHeader.
        brightnessFrame.backButton.setOnClickListener(new ApplyWallpaperClickListener(brightnessFrame,0));

        // Overlay setup
        brightnessFrame.overlay = new RelativeLayout(brightnessFrame.launcher);
        // Same hidden, clickable dimming layer as in createView, stored on the page.
        brightnessFrame.overlay.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        brightnessFrame.overlay.setBackgroundColor(Color.parseColor("#D9000000"));
        brightnessFrame.overlay.setClickable(true);
        brightnessFrame.rootLayout.addView(brightnessFrame.overlay);
        brightnessFrame.overlay.setVisibility(View.GONE);

        // ScrollView + inner layout
        ScrollView scrollView = new ScrollView(brightnessFrame.launcher);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        horizontalLayout.addView(scrollView);

        LinearLayout headerContainer = new LinearLayout(brightnessFrame.launcher);
        headerContainer.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        headerContainer.setOrientation(LinearLayout.VERTICAL);
        headerContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        scrollView.addView(headerContainer);

        // Preview container dimensions
        brightnessFrame.previewWidth = brightnessFrame.width * 55 / 100;
        // Same 55% formula as createView, for example 594 by 1166 at 1080 by 2000 with an 80-pixel
        // status bar. The sizes are kept on the page for later redraws.
        brightnessFrame.previewHeight = (brightnessFrame.height + LauncherHelper.getStatusBarHeight() * 3 / 2) * 55 / 100;

        brightnessFrame.previewContainer = new RelativeLayout(brightnessFrame.launcher);
        // The container spans the full width at preview height, and the bitmap view is centered in
        // it.
        brightnessFrame.previewContainer.setLayoutParams(new RelativeLayout.LayoutParams(
                brightnessFrame.width, brightnessFrame.previewHeight));
        brightnessFrame.previewContainer.setBackgroundColor(Color.parseColor("#B3000000"));
        headerContainer.addView(brightnessFrame.previewContainer);

        // Wallpaper preview using AppLayoutSaver.createWallpaperView()
        brightnessFrame.wallpaperView = AppLayoutSaver.createWallpaperView(brightnessFrame.wallpaperNumber, brightnessFrame.launcher, brightnessFrame.previewWidth, brightnessFrame.previewHeight, brightnessFrame.themeColor, brightnessFrame.colorIndex, true);
        // This view is never added to a parent. It is only drawn into a bitmap, and renderToBitmap
        // forces its size regardless of these params.
        brightnessFrame.wallpaperView.onColorChanged();

        RelativeLayout.LayoutParams wallpaperParams = new RelativeLayout.LayoutParams(brightnessFrame.previewWidth, brightnessFrame.previewHeight);
        brightnessFrame.wallpaperView.setLayoutParams(wallpaperParams);
        brightnessFrame.wallpaperView.setBackgroundColor(Color.TRANSPARENT);

        // Set brightness
        if (brightnessFrame.wallpaperNumber == LauncherInstance.getInstance().preferences.getWallpaperNumber()) {
            // If the tapped wallpaper is the current one, the saved brightness (default 30) is
            // used. Otherwise the view's own default brightness is used, so an unapplied wallpaper
            // is not shown at the current wallpaper's level.
            brightnessFrame.brightness = LauncherInstance.getInstance().preferences.getInt2(R.string.pref_key__wallpaper_brightness, 30);
            brightnessFrame.wallpaperView.setBrightness(brightnessFrame.brightness);
        } else {
            brightnessFrame.brightness = brightnessFrame.wallpaperView.getDefaultBrightness();
            brightnessFrame.wallpaperView.setBrightness(brightnessFrame.brightness);
        }

        // Convert view to bitmap
        brightnessFrame.previewBitmap = WallpaperBrightnessPage.renderToBitmap(brightnessFrame.wallpaperView, brightnessFrame.previewWidth, brightnessFrame.previewHeight);

        // Show the bitmap in the preview container
        ShapedIconView previewImage = new ShapedIconView(brightnessFrame.launcher);
        // The bitmap has the preview size, and so does the image view that shows it, so it is not
        // scaled. Because the preview is a snapshot, later brightness changes only show once a new
        // bitmap is drawn.
        previewImage.icon = brightnessFrame.previewBitmap;
        previewImage.width = brightnessFrame.previewWidth;
        previewImage.height = brightnessFrame.previewHeight;
        brightnessFrame.previewImage = previewImage;
        RelativeLayout.LayoutParams previewParams =
                new RelativeLayout.LayoutParams(brightnessFrame.previewWidth, brightnessFrame.previewHeight);
        previewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        brightnessFrame.previewImage.setLayoutParams(previewParams);
        brightnessFrame.previewImage.setBackgroundColor(Color.TRANSPARENT);
        if (brightnessFrame.previewImage.getParent() == brightnessFrame.previewContainer) {
            brightnessFrame.previewContainer.removeView(brightnessFrame.previewImage);
        }
        brightnessFrame.previewContainer.addView(brightnessFrame.previewImage);

        // Brightness slider
        if (wallpaperNumber == LauncherInstance.getInstance().preferences.getWallpaperNumber()) {
            // The same choice is made again to seed the slider, so the slider starts at the level
            // the preview was drawn with.
            brightnessFrame.brightness = LauncherInstance.getInstance().preferences.getInt2(R.string.pref_key__wallpaper_brightness, 30);
        } else {
            brightnessFrame.brightness = brightnessFrame.wallpaperView.getDefaultBrightness();
        }
        brightnessFrame.brightnessSlider = new SeekBar(brightnessFrame.launcher);
        LinearLayout.LayoutParams sliderParams =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
        brightnessFrame.brightnessSlider.setLayoutParams(sliderParams);
        // These padding values are fixed pixels and do not scale with smallUnit.
        brightnessFrame.brightnessSlider.setPadding(30,20,30,0);
        brightnessFrame.brightnessSlider.setMax(100);
        // The 0–100 range matches the brightness scale passed to setBrightness.
        brightnessFrame.brightnessSlider.setProgress(brightnessFrame.brightness);
        headerContainer.addView(brightnessFrame.brightnessSlider);

        // The listener gets the whole page, so it can reach wallpaperView, the preview fields and
        // the slider.
        brightnessFrame.brightnessSlider.setOnSeekBarChangeListener(new PreviewSeekBarListener(brightnessFrame));

        // Buttons
        LinearLayout topRightImg2 = new LinearLayout(brightnessFrame.launcher);
        topRightImg2.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                brightnessFrame.smallUnit * 11
        ));
        topRightImg2.setOrientation(LinearLayout.HORIZONTAL);
        topRightImg2.setGravity(Gravity.CENTER);
        headerContainer.addView(topRightImg2);

        // Reset button
        GlyphView resetFrame = new GlyphView(brightnessFrame.width * 38 / 100, brightnessFrame.smallUnit * 6, brightnessFrame.launcher, brightnessFrame.themeColor);
        // Each button is 38% of the width, for example 410 at width 1080, so both fit with their
        // margins.
        LinearLayout.LayoutParams resetParams = new LinearLayout.LayoutParams(brightnessFrame.width * 38 / 100, brightnessFrame.smallUnit * 6);
        resetParams.setMargins(brightnessFrame.smallUnit, brightnessFrame.smallUnit, brightnessFrame.smallUnit * 3, brightnessFrame.smallUnit);
        resetFrame.setLayoutParams(resetParams);
        resetFrame.setGravity(Gravity.CENTER);
        resetFrame.setBackgroundColor(Color.TRANSPARENT);
        topRightImg2.addView(resetFrame);

        // Code 1 means reset for ApplyWallpaperClickListener, whereas the brightness page uses 1
        // for apply.
        resetFrame.setOnClickListener(new ApplyWallpaperClickListener(brightnessFrame, 1));

        TextView resetLayout = new TextView(brightnessFrame.launcher);
        RelativeLayout.LayoutParams resetTextParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        resetLayout.setLayoutParams(resetTextParams);
        resetLayout.setText(brightnessFrame.launcher.getString(R.string.reset_brightness));
        // The reset label is built inline and centered, while the apply label goes through
        // addLabelRow, which left-aligns it with a small margin.
        resetLayout.setGravity(Gravity.CENTER);
        LauncherHelper.styleText(resetLayout, 12, brightnessFrame.fontStyle, "FFFFFF", brightnessFrame.typeface, Typeface.BOLD);
        resetFrame.addView(resetLayout);

        // Apply button
        brightnessFrame.applyButton = new GlyphView(brightnessFrame.width * 38 / 100, brightnessFrame.smallUnit * 6, brightnessFrame.launcher, brightnessFrame.themeColor);
        LinearLayout.LayoutParams applyParams = new LinearLayout.LayoutParams(brightnessFrame.width * 38 / 100, brightnessFrame.smallUnit * 6);
        applyParams.setMargins(brightnessFrame.smallUnit, brightnessFrame.smallUnit, brightnessFrame.smallUnit * 2, brightnessFrame.smallUnit);
        brightnessFrame.applyButton.setLayoutParams(applyParams);
        brightnessFrame.applyButton.setGravity(Gravity.CENTER);
        brightnessFrame.applyButton.setBackgroundColor(Color.TRANSPARENT);

        // Code 2 means apply here.
        brightnessFrame.applyButton.setOnClickListener(new ApplyWallpaperClickListener(brightnessFrame, 2));
        brightnessFrame.addLabelRow(brightnessFrame.launcher, brightnessFrame.typeface, brightnessFrame.smallUnit, brightnessFrame.launcher.getString(R.string.apply), brightnessFrame.applyButton);
        topRightImg2.addView(brightnessFrame.applyButton);

        // Divider
        RelativeLayout horizontalHeaderLayout4 = new RelativeLayout(brightnessFrame.launcher);
        horizontalHeaderLayout4.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, 1));
        // A one-pixel divider in the theme background color.
        horizontalHeaderLayout4.setBackgroundColor(Color.parseColor("#" + brightnessFrame.backgroundColor));
        headerContainer.addView(horizontalHeaderLayout4);
        Launcher.instance.refreshCache();
        // The page becomes visible only here, after every view is built and this page is the
        // active dialog.
        LauncherHelper.showAndPushView(brightnessFrame.rootLayout, "APPLY_WALLPAPER");
    }
}
