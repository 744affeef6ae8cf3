/*
 * Builds a launcher home screen from nested RelativeLayouts whose sizes and positions are pixel
 * values taken from Launcher.instance's screenWidth, screenHeight and gridUnit, and shows or hides
 * its panels with view animations. createLayout makes the root, both side bars, the centre button,
 * hexagon, clock text, dial, date strip, storage gauge, info box and weather views. It then calls
 * buildMusicPanel, which adds the app bar, dock, music player, a black overlay with rotated rings
 * and a diamond app grid, and ends with applyPanelState. Panel flags and panelIndex are static
 * fields on BaseChipCallback shared with the rest of the program. The three animate methods work
 * on view fields filled during building, so they must not run before those views exist. Most
 * widgets are handed to Launcher.viewRegistry, through addCallback or one of its named listener
 * slots.
 */
package app.welvozo;

import app.util.ViewUtils;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;
import com.alvaria.advancedlauncher.customkeyboard.CustomKeyboard;
import com.alvaria.advancedlauncher.customkeyboard.CustomKeyboardView1;
import com.alvaria.advancedlauncher.customkeyboard.CustomKeyboardView2;

import app.config.AppGridConfig;
import app.config.AppPreferences;
import app.config.LauncherHelper;
import app.config.ListenerRegistry;
import app.config.PreferenceStore;
import app.database.LauncherDatabase;
import android.view.animation.Animation;
import app.gauge.AnalogClockView;
import app.gauge.AnimatedIconView;
import app.gauge.AppsLabelView;
import app.gauge.BatteryView;
import app.gauge.ClockTapHandler;
import app.gauge.ClockTextView;
import app.gauge.ColorDialView;
import app.gauge.ColorShapeView;
import app.gauge.DayDateView;
import app.gauge.GaugeView;
import app.gauge.IconDrawView;
import app.gauge.MusicWidget;
import app.gauge.OutlineView;
import app.gauge.PulseIconView;
import app.gauge.QuickTogglesWidget;
import app.gauge.QuoteWidget;
import app.gauge.RamGaugeView;
import app.gauge.RingGauge;
import app.gauge.SpinningIconView;
import app.gauge.StorageGaugeView;
import app.gauge.WeatherGauge;
import app.gauge.WeatherView;
import app.gauge.WeatherWidget;
import app.gauge.WidgetClickListener;
import hexagon.HexagonView;
import app.musicui.PlayerLayoutBase;
import app.shared.store.BaseChipCallback;
import toggle.ToggleButtonView;
import app.actions.GlyphView;
import app.ui.widget.GridView;
import app.ui.widget.WidgetTouchHandler;

import java.util.List;

/**
 * Builds the views of the launcher's home screen.
 */
public final class HomeScreen {
    public final String themeLabel = "THEME_APP_LIST_TYPE_SIDE";
    public final int columnCount = 4;
    public final int rowCount = 2;
    public final int gridSpan = 3;
    public final int cellMargin = 1;
    public final int cellPadding = 2;
    public final String accentColorHex = "00f3b2";
    public final String fontPath = "fonts/Alata-Regular.ttf";
    public final String textColorHex = "FFFFFF";
    public final int wallpaperNumber = 12;
    public final int wallpaperColorIndex = -1;
    public final int iconBaseWidthPercent = 15;
    public final int iconBaseHeightPercent = 20;
    public final int iconShapeWidthPercent = 100;
    public final int iconShapeHeightPercent = 100;
    public final int iconImageWidthPercent = 55;
    public final int iconImageHeightPercent = 55;
    public final int folderSizePercent = 100;
    public final int iconShapeNumber = 3;
    public final String iconShapeColor = "00f3b2";
    /**
     * Field initialisers run before the constructor body, so Launcher.instance must already be set
     * when a HomeScreen is created. The field keeps the colour read at that moment. The build
     * methods do not read it; they call getThemeColor() afresh for every widget.
     */
    public final String themeColor = Launcher.instance.themeColor;
    public final Context context;
    public final Activity activity;
    public final AppPreferences panelConfig;
    /**
     * Not assigned in this class. buildMusicPanel casts its musicWidget to PlayerLayoutBase and
     * takes the player's buttons, text views and seek bar from it. It therefore has to hold a
     * PlayerLayoutBase before createLayout runs; otherwise the build stops with a
     * NullPointerException or ClassCastException.
     */
    public app.config.PageLayouts musicPlayerHolder;
    /**
     * createLayout creates rootView, contentLayout and infoLayout. buildMusicPanel creates
     * dockLayout, musicLayout, overlayLayout, batteryLayout and clockLayout, and createAppGrid
     * creates appGridLayout. A second build replaces each of these references with new views.
     */
    public RelativeLayout rootView;
    public RelativeLayout contentLayout;
    public RelativeLayout overlayLayout;
    public RelativeLayout batteryLayout;
    public RelativeLayout clockLayout;
    public RelativeLayout appGridLayout;
    public RelativeLayout infoLayout;
    public RelativeLayout dockLayout;
    public RelativeLayout musicLayout;
    public RelativeLayout extraLayout;
    /**
     * Several of these views are kept as fields so the animate methods can reach them. The home
     * panel is leftCircleView, rightCircleView and bottomWidgetView. The music panel is
     * musicPanelView with musicLayout. The bottom panel is storageGaugeView with infoLayout and
     * dockLayout. The two toggle buttons are tinted to mark the active panel.
     */
    public OutlineView outerRingView;
    public OutlineView leftRingView;
    public OutlineView rightRingView;
    public WeatherView bottomWidgetView;
    public WeatherGauge leftCircleView;
    public WeatherWidget rightCircleView;
    public GaugeView centerButtonLayout;
    public StorageGaugeView storageGaugeView;
    public MusicWidget musicPanelView;
    public BatteryView batteryView;
    public CustomKeyboard keyboardView;
    public ToggleButtonView topToggleButton;
    public ToggleButtonView bottomToggleButton;
    public ImageView settingsIconView;

    /**
     * ctx and act are the same Launcher, kept once as a Context and once as an Activity. The seven
     * preference writes after the assignments are unconditional, so they run on every
     * construction, not just the first. They cover the dialog number, the app name from resources,
     * the icon-pack filter name, and the white colour switched on for both white and line icons.
     */
    public HomeScreen(Launcher ctx, Launcher act, AppPreferences panelConfig) {
        this.context = ctx;
        this.activity = act;
        this.panelConfig = panelConfig;
        panelConfig.setInt(R.string.pref_key__dialog_no, 1);
        String appName = ctx.getString(R.string.app_name);
        panelConfig.setString(R.string.pref_key__app_name, appName);
        panelConfig.setString(R.string.pref_key__iconpack_xml_name, "white_appfilter");
        panelConfig.setBoolean(R.string.pref_key__is_color_set_on_white_icon, true);
        panelConfig.setString(R.string.pref_key__white_icon_color, "ffffff");
        panelConfig.setBoolean(R.string.pref_key__is_color_set_on_line_icon, true);
        panelConfig.setString(R.string.pref_key__line_icon_color, "ffffff");
    }

    /**
     * Brings the views in line with the static panel flags on BaseChipCallback. Each branch clears
     * the flags that the later branches test, so at most one branch runs. For example, with
     * musicPanelShown and homePanelShown both true, the first branch clears homePanelShown and
     * bottomPanelShown, and both later tests fail. Every call here passes 0, the hide path of each
     * animate method. With all three flags false nothing changes. It uses dockLayout and
     * musicLayout, so it must come after buildMusicPanel has built them.
     */
    public final void applyPanelState() {
        // Music flag: also collapses expanded, then hides the three home-panel weather views and
        // the music layer. The bottom panel is left as it is.
        if (BaseChipCallback.musicPanelShown) {
            BaseChipCallback.expanded = false;
            BaseChipCallback.homePanelShown = false;
            BaseChipCallback.bottomPanelShown = false;
            this.animateHomePanel(this.context, R.anim.fade_out_fast, 0);
            this.animateMusicPanel(this.context, R.anim.fade_out_fast, 0);
        }
        // Home flag: hides the weather views and the bottom panel. The bottom panel's hide path
        // also switches the hexagon icon to the home drawable.
        if (BaseChipCallback.homePanelShown) {
            BaseChipCallback.musicPanelShown = false;
            BaseChipCallback.bottomPanelShown = false;
            this.animateHomePanel(this.context, R.anim.fade_out_fast, 0);
            this.animateBottomPanel(this.context, R.anim.fade_in, 0);
        }
        // Bottom flag: hides the bottom panel and the music layer but leaves the weather views
        // untouched.
        if (BaseChipCallback.bottomPanelShown) {
            BaseChipCallback.musicPanelShown = false;
            BaseChipCallback.homePanelShown = false;
            this.animateBottomPanel(this.context, R.anim.fade_in, 0);
            this.animateMusicPanel(this.context, R.anim.fade_out_fast, 0);
        }
    }

    /**
     * Adds four parts to contentLayout in a fixed order: app bar, dock, music layer, then overlay
     * holder. Views added later draw above earlier ones, so the overlay covers the rest when
     * visible. The worked numbers in these comments assume a 1080 x 1920 screen with a gridUnit of
     * 10. The method needs contentLayout, the toggle buttons, the weather views, the storage gauge
     * and infoLayout from createLayout, and a musicPlayerHolder holding a PlayerLayoutBase. Its
     * final applyPanelState call may touch any of them.
     */
    public final void buildMusicPanel() {
        Launcher launcher = Launcher.instance;
        // Icons are picked by fixed index from this raw list. Each index is checked with
        // LauncherHelper.isValidIndex first, so a list shorter than an index leaves that slot
        // empty instead of failing.
        List appItems = launcher.appList;
        int screenWidth = launcher.screenWidth;
        // One eighth of the width, 135 px at 1080. This is the icon size for the app bar, the dock
        // and the music widget row. createAppGrid computes the same value for its cells.
        int appIconSize = screenWidth / 8;
        ViewGroup content = contentLayout;
        int appBarHeight = screenWidth / 5;
        Context context = this.context;
        String appBarAccent = Launcher.instance.getThemeColor();
        // The bar is full width and one fifth of the width tall (216 px), aligned to the bottom of
        // contentLayout. It carries the apps label and four icons as children.
        IconDrawView appBar = new IconDrawView(screenWidth, appBarHeight, 0, context, appBarAccent);
        RelativeLayout.LayoutParams appBarParams = new RelativeLayout.LayoutParams(screenWidth, appBarHeight);
        appBar.setLayoutParams(appBarParams);
        appBarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // A colour string with alpha 00 is fully transparent whatever the other digits are. The
        // bar's plain background therefore stays invisible; the same pattern recurs on other
        // holders below.
        appBar.setBackgroundColor(Color.parseColor("#00FF00FF"));
        Launcher.viewRegistry.addCallback(appBar);
        int labelWidth = screenWidth / 3;
        int labelHeight = appBarHeight / 2;
        Typeface labelTypeface = Launcher.instance.getTypeface();
        AppsLabelView appsLabel = new AppsLabelView(context);
        appsLabel.text = "";
        appsLabel.typeface = labelTypeface;
        // The label's paints and text are set only when width and height are not both zero;
        // otherwise the text stays empty. The text is the apps string, ellipsised at the end to
        // 90% of the label width, 324 of 360 px at 1080.
        if (labelWidth != 0 || labelHeight != 0) {
            appsLabel.width = labelWidth;
            appsLabel.height = labelHeight;
            appsLabel.textPaint = new TextPaint(1);
            appsLabel.path = new Path();
            appsLabel.text = (String) TextUtils.ellipsize(appsLabel.getResources().getString(R.string.apps),
                    appsLabel.textPaint, labelWidth * 90 / 100, TextUtils.TruncateAt.END);
        }
        appsLabel.setOnTouchListener(new WidgetTouchHandler(appsLabel, context, labelWidth, labelHeight, 1));
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(labelWidth, labelHeight);
        appsLabel.setLayoutParams(labelParams);
        labelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        appsLabel.setBackgroundColor(Color.TRANSPARENT);
        Launcher.viewRegistry.addCallback(appsLabel);
        appBar.addView(appsLabel);
        // The four bar icons are placed symmetrically. edgeOffset is 135/4 = 33, so the first icon
        // starts at x 33 and the fourth at 1080 - 33 - 135 = 912, ending 33 px from the right.
        // innerOffset is 270 - 33 = 237, which gives x 237 and 1080 - 237 - 135 = 708 for the
        // inner pair. All four use y = 108 - 67 = 41, which puts their centres on the bar's middle
        // line at 108.
        int edgeOffset = appIconSize / 4;
        int halfIcon = appIconSize / 2;
        int appIconY = labelHeight - halfIcon;
        AppGridConfig firstConfig = createIconConfig(appIconSize, appIconSize, edgeOffset, appIconY, 65);
        // The bar takes list indices 0, 2, 3 and 4 from left to right. Its last argument, 1, is
        // the same one the dock passes; the diamond grid passes 2.
        if (LauncherHelper.isValidIndex(0, appItems)) {
            appBar.addView(LauncherHelper.createIconView(appItems, 0, firstConfig, 1));
        }
        int innerOffset = screenWidth / 4 - edgeOffset;
        AppGridConfig secondConfig = createIconConfig(appIconSize, appIconSize, innerOffset, appIconY, 65);
        if (LauncherHelper.isValidIndex(2, appItems)) {
            appBar.addView(LauncherHelper.createIconView(appItems, 2, secondConfig, 1));
        }
        AppGridConfig thirdConfig = createIconConfig(appIconSize, appIconSize, screenWidth - innerOffset - appIconSize,
                appIconY, 65);
        if (LauncherHelper.isValidIndex(3, appItems)) {
            appBar.addView(LauncherHelper.createIconView(appItems, 3, thirdConfig, 1));
        }
        AppGridConfig fourthConfig = createIconConfig(appIconSize, appIconSize, screenWidth - edgeOffset - appIconSize,
                appIconY, 65);
        if (LauncherHelper.isValidIndex(4, appItems)) {
            appBar.addView(LauncherHelper.createIconView(appItems, 4, fourthConfig, 1));
        }
        content.addView(appBar);

        // Dock with four app shortcuts
        ViewGroup dockParent = contentLayout;
        Launcher dockLauncher = Launcher.instance;
        int dockScreenWidth = dockLauncher.screenWidth;
        int dockScreenHeight = dockLauncher.screenHeight;
        int unit = dockLauncher.gridUnit;
        // The dock is a square of unit/2 + width/3, 365 px, placed by absolute offsets. Its x is
        // 1080 - 360 - 20 = 700 and its y is 1920/20 + 1920/2 = 1056, just below the middle. The
        // album ring in the music layer is given the same y.
        dockLayout = new RelativeLayout(context);
        int dockThird = dockScreenWidth / 3;
        int dockSize = unit / 2 + dockThird;
        RelativeLayout.LayoutParams dockParams = new RelativeLayout.LayoutParams(dockSize, dockSize);
        dockLayout.setLayoutParams(dockParams);
        dockLayout.setX(dockScreenWidth - dockThird - unit * 2);
        View dockView = dockLayout;
        int halfDockHeight = dockScreenHeight / 2;
        dockView.setY(dockScreenHeight / 20 + halfDockHeight);
        dockLayout.setBackgroundColor(Color.parseColor("#00FF00FF"));
        // The dock icons form two staggered columns. Indices 7 and 6 sit at x = 135*2/3 = 90, at y
        // 10 and 145. Indices 5 and 9 sit at x = 360 - 135 - 22 = 203; index 5 is at y = 67 + 10 =
        // 77 and index 9 lower, at ViewUtils.mulDivAdd(appIconSize, 3, 2, unit).
        int dockLeft = appIconSize * 2 / 3;
        AppGridConfig dockConfig7 = createIconConfig(appIconSize, appIconSize, dockLeft, unit, 65);
        if (LauncherHelper.isValidIndex(7, appItems)) {
            dockLayout.addView(LauncherHelper.createIconView(appItems, 7, dockConfig7, 1));
        }
        int dockRight = dockThird - appIconSize - appIconSize / 6;
        AppGridConfig dockConfig5 = createIconConfig(appIconSize, appIconSize, dockRight, halfIcon + unit, 65);
        if (LauncherHelper.isValidIndex(5, appItems)) {
            dockLayout.addView(LauncherHelper.createIconView(appItems, 5, dockConfig5, 1));
        }
        AppGridConfig dockConfig6 = createIconConfig(appIconSize, appIconSize, dockLeft, unit + appIconSize, 65);
        if (LauncherHelper.isValidIndex(6, appItems)) {
            dockLayout.addView(LauncherHelper.createIconView(appItems, 6, dockConfig6, 1));
        }
        AppGridConfig dockConfig9 = createIconConfig(appIconSize, appIconSize, dockRight,
                ViewUtils.mulDivAdd(appIconSize, 3, 2, unit), 65);
        if (LauncherHelper.isValidIndex(9, appItems)) {
            dockLayout.addView(LauncherHelper.createIconView(appItems, 9, dockConfig9, 1));
        }
        dockParent.addView(dockLayout);

        // Music player panel
        ViewGroup musicParent = contentLayout;
        Launcher musicLauncher = Launcher.instance;
        int musicWidth = musicLauncher.screenWidth;
        int musicUnit = musicLauncher.gridUnit;
        String albumAccent = musicLauncher.getThemeColor();
        int musicScreenHeight = Launcher.instance.screenHeight;
        // This full-width, full-height transparent layer holds the music widget and, later, the
        // player view. animateMusicPanel shows and hides the layer as a whole along with the
        // widget.
        musicLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams musicParams = new RelativeLayout.LayoutParams(musicWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
        musicLayout.setLayoutParams(musicParams);
        musicLayout.setBackgroundColor(Color.TRANSPARENT);
        musicParent.addView(musicLayout);
        ViewGroup musicGroup = musicLayout;
        // At 1080 with gridUnit 10, the music widget is a 540 px square at x 0, moved to y = 270 -
        // 40 = 230 from its vertically centred position.
        int musicPanelY = musicWidth / 4 - musicUnit * 4;
        int musicPanelSize = musicWidth / 2;
        String musicAccent = Launcher.instance.getThemeColor();
        Typeface musicTypeface = Launcher.instance.getTypeface();
        MusicWidget musicWidget = new MusicWidget(context);
        musicWidget.label = "";
        musicWidget.typeface = musicTypeface;
        musicWidget.context = context;
        musicWidget.colorSuffix = musicAccent;
        // The drawing fields are set only when the size is not zero. unit is size/40 (13 at 540)
        // and radius is half the size less half of unit (270 - 6 = 264). centerX takes the full
        // size, 540. The label comes from the music string only inside this check.
        if (musicPanelSize != 0 || musicPanelSize != 0) {
            musicWidget.width = musicPanelSize;
            musicWidget.height = musicPanelSize;
            int circleRadius = musicPanelSize / 40;
            musicWidget.unit = circleRadius;
            musicWidget.centerX = musicPanelSize;
            musicWidget.radius = musicPanelSize / 2 - circleRadius / 2;
            musicWidget.rect = new RectF();
            musicWidget.paint = new Paint(1);
            musicWidget.textPaint = new TextPaint(1);
            musicWidget.path = new Path();
            musicWidget.label = context.getResources().getString(R.string.music);
        }
        musicPanelView = musicWidget;
        RelativeLayout.LayoutParams musicPanelParams = new RelativeLayout.LayoutParams(musicPanelSize, musicPanelSize);
        musicPanelView.setLayoutParams(musicPanelParams);
        // setY below shifts the widget from the vertically centred position.
        musicPanelParams.addRule(RelativeLayout.CENTER_VERTICAL);
        musicPanelView.setBackgroundColor(Color.parseColor("#00FF0000"));
        musicPanelView.setX(0);
        musicPanelView.setY(musicPanelY);
        Launcher.viewRegistry.addCallback(musicPanelView);

        // The play, previous and next buttons come from the player layout through its getters.
        // Here they are only sized, positioned and given a QuoteWidget background holding a glyph;
        // this method never adds them to a parent. Each button is width/8, 135 px, with a width/15
        // glyph (72 px) centred in it. Play sits at x 43 and y 67 at 1080.
        RelativeLayout playButtonView = ((PlayerLayoutBase) musicPlayerHolder.musicWidget).getPlayButtonView();
        int buttonSize = musicWidth / 8;
        RelativeLayout.LayoutParams playParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        playButtonView.setLayoutParams(playParams);
        playParams.addRule(RelativeLayout.CENTER_VERTICAL);
        playButtonView.setX(musicWidth / 25);
        playButtonView.setY(musicWidth / 16);
        playButtonView.setBackgroundColor(Color.TRANSPARENT);
        String playAccent = Launcher.instance.getThemeColor();
        QuoteWidget playBackground = new QuoteWidget(buttonSize, buttonSize, context, playAccent);
        playBackground.setLayoutParams(new RelativeLayout.LayoutParams(buttonSize, buttonSize));
        playBackground.setBackgroundColor(Color.TRANSPARENT);
        Launcher.viewRegistry.addCallback(playBackground);
        playButtonView.addView(playBackground);
        ImageView playIcon = new ImageView(context);
        int glyphSize = musicWidth / 15;
        RelativeLayout.LayoutParams playIconParams = new RelativeLayout.LayoutParams(glyphSize, glyphSize);
        playIcon.setLayoutParams(playIconParams);
        playIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        playIcon.setImageResource(R.drawable.play);
        playBackground.addView(playIcon, 0);

        RelativeLayout previousButtonView = ((PlayerLayoutBase) musicPlayerHolder.musicWidget).getPreviousButtonView();
        RelativeLayout.LayoutParams previousParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        previousButtonView.setLayoutParams(previousParams);
        previousParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // The width is converted to float so these positions keep their fractions. At 1080 the
        // previous button goes to x 216 and y 540 - 135 - 30 = 375. The next button goes to x
        // 98.18 and y 270 - 43.2 = 226.8.
        float musicWidthF = musicWidth;
        previousButtonView.setX(musicWidthF / 5.0F);
        previousButtonView.setY(musicWidthF / 2.0F - musicWidthF / 8.0F - Launcher.instance.gridUnit * 3);
        previousButtonView.setBackgroundColor(Color.TRANSPARENT);
        String previousAccent = Launcher.instance.getThemeColor();
        QuoteWidget previousBackground = new QuoteWidget(buttonSize, buttonSize, context, previousAccent);
        previousBackground.setLayoutParams(new RelativeLayout.LayoutParams(buttonSize, buttonSize));
        previousBackground.setBackgroundColor(Color.TRANSPARENT);
        Launcher.viewRegistry.addCallback(previousBackground);
        previousButtonView.addView(previousBackground, 0);
        ImageView previousIcon = new ImageView(context);
        RelativeLayout.LayoutParams previousIconParams = new RelativeLayout.LayoutParams(glyphSize, glyphSize);
        previousIcon.setLayoutParams(previousIconParams);
        previousIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        previousIcon.setImageResource(R.drawable.previous);
        previousBackground.addView(previousIcon, 0);

        RelativeLayout nextButtonView = ((PlayerLayoutBase) musicPlayerHolder.musicWidget).getNextButtonView();
        RelativeLayout.LayoutParams nextParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        nextButtonView.setLayoutParams(nextParams);
        nextParams.addRule(RelativeLayout.CENTER_VERTICAL);
        nextButtonView.setX(musicWidthF / 11.0F);
        nextButtonView.setY(musicWidthF / 4.0F - musicWidthF / 25.0F);
        nextButtonView.setBackgroundColor(Color.TRANSPARENT);
        String nextAccent = Launcher.instance.getThemeColor();
        QuoteWidget nextBackground = new QuoteWidget(buttonSize, buttonSize, context, nextAccent);
        nextBackground.setLayoutParams(new RelativeLayout.LayoutParams(buttonSize, buttonSize));
        nextBackground.setBackgroundColor(Color.TRANSPARENT);
        Launcher.viewRegistry.addCallback(nextBackground);
        nextButtonView.addView(nextBackground, 0);
        ImageView nextIcon = new ImageView(context);
        RelativeLayout.LayoutParams nextIconParams = new RelativeLayout.LayoutParams(glyphSize, glyphSize);
        nextIcon.setLayoutParams(nextIconParams);
        nextIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        nextIcon.setImageResource(R.drawable.next);
        nextBackground.addView(nextIcon, 0);
        // The music widget joins musicLayout only after the three buttons are styled and before
        // the player view. The player view added next therefore draws on top of it.
        musicGroup.addView(musicPanelView);

        View playerView = ((PlayerLayoutBase) musicPlayerHolder.musicWidget);
        int playerWidth = Launcher.instance.screenWidth;
        RelativeLayout.LayoutParams playerParams = new RelativeLayout.LayoutParams(playerWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
        playerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        playerView.setLayoutParams(playerParams);
        playerView.setBackgroundColor(Color.TRANSPARENT);
        // A view can have only one parent, and addView throws IllegalStateException if it already
        // has one. The player view is therefore detached first. This also lets a rebuild move it
        // from an older musicLayout into the new one.
        if (playerView.getParent() != null) {
            ((ViewGroup) playerView.getParent()).removeView(playerView);
        }
        musicLayout.addView(playerView);
        // The player's base view and song-list back view are stretched to fill their parent. Only
        // their layout params, and the base view's transparent background, are changed here.
        View musicBaseView = ((PlayerLayoutBase) musicPlayerHolder.musicWidget).getMusicBaseView();
        RelativeLayout.LayoutParams musicBaseParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        musicBaseParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        musicBaseView.setLayoutParams(musicBaseParams);
        musicBaseView.setBackgroundColor(Color.TRANSPARENT);
        View musicSongListBackView = ((PlayerLayoutBase) musicPlayerHolder.musicWidget).getMusicSongListBackView();
        RelativeLayout.LayoutParams songListBackParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        songListBackParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        musicSongListBackView.setLayoutParams(songListBackParams);

        int albumThird = musicWidth / 3;
        // The album ring is one third of the width plus two units, aligned to the parent's right
        // edge and pulled left by one twentieth of the width.
        int albumSize = Launcher.instance.gridUnit * 2 + albumThird;
        // At 1080 x 1920 with gridUnit 10, the album button is 380 px square. It is moved 54 px
        // left from the right edge and down to y 96 + 960 = 1056, the same y as the dock.
        RelativeLayout albumButtonView = ((PlayerLayoutBase) musicPlayerHolder.musicWidget).getAlbumButtonView();
        RelativeLayout.LayoutParams albumParams = new RelativeLayout.LayoutParams(albumSize, albumSize);
        albumButtonView.setLayoutParams(albumParams);
        albumParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        albumButtonView.setX(-musicWidth / 20);
        int halfMusicHeight = musicScreenHeight / 2;
        albumButtonView.setY(musicScreenHeight / 20 + halfMusicHeight);
        RingGauge albumRing = new RingGauge(context);
        albumRing.colorHex = albumAccent;
        // The ring's fields are set only for a non-zero size. With 380 px, strokeUnit is 380/14 =
        // 27, the centre is at 190 on both axes, and the radius is 190 - 13 = 177.
        if (albumSize != 0 || albumSize != 0) {
            int ringStroke = albumRing.strokeUnit = albumSize / 14;
            int ringCenter = albumSize / 2;
            albumRing.centerX = ringCenter;
            albumRing.centerY = ringCenter;
            albumRing.radius = ringCenter - ringStroke / 2;
            albumRing.arcBounds = new RectF();
            albumRing.strokePaint = new Paint(1);
        }
        RelativeLayout.LayoutParams ringParams = new RelativeLayout.LayoutParams(albumSize, albumSize);
        ringParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        albumRing.setLayoutParams(ringParams);
        albumRing.setBackgroundColor(Color.TRANSPARENT);
        Launcher.viewRegistry.addCallback(albumRing);
        albumButtonView.addView(albumRing);
        // The note image is width/5, 216 px, centred in the ring and centre-cropped to its square.
        ImageView musicNodeView = new ImageView(context);
        int nodeSize = musicWidth / 5;
        RelativeLayout.LayoutParams nodeParams = new RelativeLayout.LayoutParams(nodeSize, nodeSize);
        nodeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        musicNodeView.setLayoutParams(nodeParams);
        musicNodeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        musicNodeView.setAdjustViewBounds(true);
        musicNodeView.setImageResource(R.drawable.music_node);
        albumRing.addView(musicNodeView);

        // Padding uses integer division, 1080/40 = 27 then 27/2 = 13 px. Song and singer lines are
        // both 70% of the width, 756 px, and centred horizontally.
        int textPadding = musicWidth / 40 / 2;
        TextView songNameView = ((PlayerLayoutBase) musicPlayerHolder.musicWidget).getSongNameView();
        int textWidth = musicWidth * 70 / 100;
        RelativeLayout.LayoutParams songNameParams = new RelativeLayout.LayoutParams(textWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        songNameView.setLayoutParams(songNameParams);
        songNameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        songNameView.setPadding(textPadding, textPadding, textPadding, textPadding);
        // The song line sits at 20% of the screen height (384 px at 1920), computed as a float.
        // The singer line below sits at 25% (480 px), computed in integers.
        songNameView.setY(musicScreenHeight * 20 / 100.0F);
        songNameView.setText(context.getResources().getString(R.string.Unknown));
        // A TextView marquee scrolls only while the view is single-line and selected, which is why
        // setSingleLine(true) and setSelected(true) follow. The repeat limit of 5000 keeps it
        // scrolling for that many passes.
        songNameView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        songNameView.setMarqueeRepeatLimit(5000);
        songNameView.setSingleLine(true);
        songNameView.setSelected(true);
        songNameView.setGravity(Gravity.CENTER);
        songNameView.setMaxLines(1);
        songNameView.setTextColor(-1);
        LauncherHelper.styleText(songNameView, musicWidth / 50, Launcher.instance.getFontSize(), "FFFFFF",
                Launcher.instance.getTypeface(), Typeface.NORMAL);
        TextView singerNameView = ((PlayerLayoutBase) musicPlayerHolder.musicWidget).getSingerNameView();
        RelativeLayout.LayoutParams singerNameParams = new RelativeLayout.LayoutParams(textWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        singerNameView.setLayoutParams(singerNameParams);
        singerNameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        singerNameView.setPadding(textPadding, textPadding, textPadding, textPadding);
        singerNameView.setY(musicScreenHeight * 25 / 100);
        singerNameView.setText(context.getResources().getString(R.string.Unknown));
        TextUtils.TruncateAt truncateEnd = TextUtils.TruncateAt.END;
        singerNameView.setEllipsize(truncateEnd);
        singerNameView.setMaxLines(1);
        singerNameView.setGravity(Gravity.CENTER);
        singerNameView.setTextColor(-1);
        LauncherHelper.styleText(singerNameView, musicWidth / 55, Launcher.instance.getFontSize(), "FFFFFF",
                Launcher.instance.getTypeface(), Typeface.NORMAL);

        // At 1920 the seek row is at y 288. The seek bar is half the width (540 px) and 4 units
        // (40 px) tall, raised by 1.5 units to y 273. The addRule call after setLayoutParams still
        // applies because it changes the same params object the view now holds.
        int seekBarY = musicScreenHeight * 15 / 100;
        int seekUnit = Launcher.instance.gridUnit;
        int timeHeight = seekUnit * 4;
        int seekBarWidth = musicWidth * 50 / 100;
        RelativeLayout.LayoutParams seekBarParams = new RelativeLayout.LayoutParams(seekBarWidth, timeHeight);
        ((PlayerLayoutBase) musicPlayerHolder.musicWidget).getSeekBarView().setLayoutParams(seekBarParams);
        seekBarParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        View seekBarView = ((PlayerLayoutBase) musicPlayerHolder.musicWidget).getSeekBarView();
        float seekBarYF = seekBarY;
        seekBarView.setY(seekBarYF - seekUnit * 3 / 2.0F);
        // Both time labels are centred horizontally, then shifted by half their own width plus
        // half the bar width: 90 + 270 = 360 px at 1080. The start label then spans x 90 to 270,
        // ending where the bar begins. The end label spans 810 to 990, starting where the bar
        // ends. Both are raised to y = 288 - 20 = 268.
        int timeWidth = musicWidth / 6;
        TextView songStartTimeView = ((PlayerLayoutBase) musicPlayerHolder.musicWidget).getSongStartTimeView();
        RelativeLayout.LayoutParams startTimeParams = new RelativeLayout.LayoutParams(timeWidth, timeHeight);
        songStartTimeView.setLayoutParams(startTimeParams);
        startTimeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        songStartTimeView.setGravity(Gravity.CENTER);
        songStartTimeView.setText("00:00");
        songStartTimeView.setTextColor(-1);
        songStartTimeView.setMaxLines(1);
        songStartTimeView.setEllipsize(truncateEnd);
        float timeX = timeWidth / 2.0F + seekBarWidth / 2.0F;
        songStartTimeView.setX(-timeX);
        songStartTimeView.setTypeface(Launcher.instance.getTypeface());
        float timeY = seekBarYF - timeHeight / 2.0F;
        songStartTimeView.setY(timeY);
        TextView songEndTimeView = ((PlayerLayoutBase) musicPlayerHolder.musicWidget).getSongEndTimeView();
        RelativeLayout.LayoutParams endTimeParams = new RelativeLayout.LayoutParams(timeWidth, timeHeight);
        songEndTimeView.setLayoutParams(endTimeParams);
        endTimeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        songEndTimeView.setGravity(Gravity.CENTER);
        songEndTimeView.setText("00:00");
        songEndTimeView.setTextColor(-1);
        songEndTimeView.setMaxLines(1);
        songEndTimeView.setEllipsize(truncateEnd);
        songEndTimeView.setX(timeX);
        songEndTimeView.setTypeface(Launcher.instance.getTypeface());
        songEndTimeView.setY(timeY);

        // Full-screen overlay
        RelativeLayout overlayHolder = new RelativeLayout(context);
        Launcher holderLauncher = Launcher.instance;
        int holderWidth = holderLauncher.screenWidth;
        int holderHeight = holderLauncher.screenHeight;
        RelativeLayout.LayoutParams holderParams = new RelativeLayout.LayoutParams(holderWidth, holderHeight);
        overlayHolder.setLayoutParams(holderParams);
        holderParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The holder is added to contentLayout after the app bar, dock and music layer, so the
        // overlay draws above them. A six-digit colour string is parsed as fully opaque, so the
        // black overlay hides everything beneath it while VISIBLE.
        contentLayout.addView(overlayHolder);
        overlayLayout = new RelativeLayout(context);
        Launcher overlayLauncher = Launcher.instance;
        int overlayWidth = overlayLauncher.screenWidth;
        int overlayHeight = overlayLauncher.screenHeight;
        RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(overlayWidth, overlayHeight);
        overlayLayout.setLayoutParams(overlayParams);
        overlayParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        overlayLayout.setBackgroundColor(Color.parseColor("#000000"));
        overlayHolder.addView(overlayLayout);
        // GONE also removes the overlay from layout.
        if (BaseChipCallback.expanded) {
            overlayLayout.setVisibility(View.VISIBLE);
        } else {
            overlayLayout.setVisibility(View.GONE);
        }
        // Taps on the black background go to a PanelClickListener with code 3. The pulse icon
        // below uses code 4, and createLayout's quotes, notes and centre buttons use 1, 2 and 0.
        overlayLayout.setOnClickListener(new PanelClickListener(this, 3));
        int ringScreenWidth = Launcher.instance.screenWidth;
        // Twice the screen width, 2160 px at 1080. It sets the height of the battery and clock
        // corner layers and the length of the two 2 px divider lines.
        int diagonalLength = ringScreenWidth * 2;
        ViewGroup ringParent = overlayLayout;
        // Three nested outlines: outer 720 px (two thirds of the width), middle 540 and inner 540
        // - 20 = 520. Only the outer one is turned 45 degrees. Nested rotations compound, so the
        // middle ring, inner ring and pulse icon inherit that turn.
        int outerSize = ringScreenWidth - ringScreenWidth / 3;
        String outerAccent = Launcher.instance.getThemeColor();
        outerRingView = new OutlineView(outerSize, outerSize, context, outerAccent, "000000");
        RelativeLayout.LayoutParams outerParams = new RelativeLayout.LayoutParams(outerSize, outerSize);
        outerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        outerRingView.setLayoutParams(outerParams);
        outerRingView.setBackgroundColor(Color.TRANSPARENT);
        outerRingView.setRotation(45.0F);
        ringParent.addView(outerRingView);
        Launcher.viewRegistry.addCallback(outerRingView);
        int middleSize = Launcher.instance.screenWidth / 2;
        String middleAccent = Launcher.instance.getThemeColor();
        OutlineView middleRing = new OutlineView(middleSize, middleSize, context, middleAccent, "00000000");
        RelativeLayout.LayoutParams middleParams = new RelativeLayout.LayoutParams(middleSize, middleSize);
        middleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        middleRing.setLayoutParams(middleParams);
        middleRing.setBackgroundColor(Color.TRANSPARENT);
        outerRingView.addView(middleRing);
        Launcher.viewRegistry.addCallback(middleRing);
        Launcher innerLauncher = Launcher.instance;
        int innerSize = middleSize - innerLauncher.gridUnit * 2;
        String innerAccent = innerLauncher.getThemeColor();
        OutlineView innerRing = new OutlineView(innerSize, innerSize, context, innerAccent, "00000000");
        int innerParamsSize = middleSize - Launcher.instance.gridUnit * 2;
        RelativeLayout.LayoutParams innerParams = new RelativeLayout.LayoutParams(innerParamsSize, innerParamsSize);
        innerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        innerRing.setLayoutParams(innerParams);
        innerRing.setBackgroundColor(Color.TRANSPARENT);
        middleRing.addView(innerRing);
        Launcher.viewRegistry.addCallback(innerRing);
        boolean pulseAnimation = panelConfig.getBoolean2(R.string.pref_key__animation_status, true);
        String pulseAccent = Launcher.instance.getThemeColor();
        int pulseSize = Launcher.instance.screenWidth / 7;
        PulseIconView pulseIcon = new PulseIconView(context);
        pulseIcon.animating = pulseAnimation;
        pulseIcon.label = pulseAccent;
        // The pulse icon is width/7 (154 px at 1080) with size field 154/29 = 5. It is moved one
        // grid unit below the inner ring's centre.
        if (pulseSize != 0 || pulseSize != 0) {
            pulseIcon.width = pulseSize;
            pulseIcon.height = pulseSize;
            pulseIcon.size = pulseSize / 29;
            pulseIcon.paint = new Paint(1);
            pulseIcon.path = new Path();
        }
        int pulseParamsSize = Launcher.instance.screenWidth / 7;
        RelativeLayout.LayoutParams pulseParams = new RelativeLayout.LayoutParams(pulseParamsSize, pulseParamsSize);
        pulseParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        pulseIcon.setLayoutParams(pulseParams);
        pulseIcon.setBackgroundColor(Color.TRANSPARENT);
        pulseIcon.setY(Launcher.instance.gridUnit);
        innerRing.addView(pulseIcon);
        // Turning the pulse icon by -45 cancels the outer ring's +45, so it appears upright. The
        // quick toggles, RAM gauge and app-grid cells use the same pairing inside their 45-degree
        // parents.
        pulseIcon.setRotation(-45.0F);
        Launcher.viewRegistry.addCallback(pulseIcon);
        Launcher.viewRegistry.addItemListener(pulseIcon);
        pulseIcon.setOnClickListener(new PanelClickListener(this, 4));

        // Battery corner
        batteryLayout = new RelativeLayout(context);
        // The battery layer is full width and diagonalLength tall, centred in the overlay. At 1080
        // x 1920 it is 2160 px tall and overhangs the screen by 120 px at the top and at the
        // bottom.
        int batteryLayoutWidth = Launcher.instance.screenWidth;
        RelativeLayout.LayoutParams batteryLayoutParams = new RelativeLayout.LayoutParams(batteryLayoutWidth,
                diagonalLength);
        batteryLayout.setLayoutParams(batteryLayoutParams);
        batteryLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        batteryLayout.setBackgroundColor(Color.TRANSPARENT);
        overlayLayout.addView(batteryLayout);
        int batterySize = Launcher.instance.screenHeight * 18 / 100;
        String batteryAccent = Launcher.instance.getThemeColor();
        Typeface batteryTypeface = Launcher.instance.getTypeface();
        BatteryView battery = new BatteryView(context);
        battery.tag = batteryAccent;
        // With batterySize = 1920*18/100 = 345, the stroke is 11, top 22, halfWidth 44 and bottom
        // 99. The centre is 172 and the radius 172 - 5 = 167. The text paint is white, centred on
        // its x, and four strokes (44 px) tall.
        if (batterySize != 0 || batterySize != 0) {
            battery.typeface = batteryTypeface;
            int batteryStroke = batterySize / 30;
            battery.strokeWidth = batteryStroke;
            battery.top = batteryStroke * 2;
            battery.halfWidth = batteryStroke * 4;
            battery.bottom = batteryStroke * 9;
            battery.bounds = new RectF();
            battery.ringPaint = new Paint(1);
            Paint batteryTextPaint = battery.textPaint = new Paint(1);
            int batteryCenter = batterySize / 2;
            battery.centerX = batteryCenter;
            battery.centerY = batteryCenter;
            battery.radius = batteryCenter - battery.strokeWidth / 2;
            batteryTextPaint.setColor(-1);
            battery.textPaint.setStyle(Paint.Style.FILL);
            battery.textPaint.setAntiAlias(true);
            battery.textPaint.setTextSize(battery.strokeWidth * 4);
            battery.textPaint.setTextAlign(Paint.Align.CENTER);
            battery.textPaint.setLinearText(true);
            battery.textPaint.setStrokeWidth(battery.strokeWidth);
            battery.chargingIcon = context.getResources().getDrawable(R.drawable.battery_charge_90degree_rotated);
            battery.batteryIcon = context.getResources()
                    .getDrawable(R.drawable.battery_discharge_90degree_rotated);
        }
        battery.setOnTouchListener(new WidgetClickListener(battery, context, batterySize, batterySize, context, 1));
        batteryView = battery;
        RelativeLayout.LayoutParams batteryParams = new RelativeLayout.LayoutParams(batterySize, batterySize);
        batteryView.setLayoutParams(batteryParams);
        // The battery sits width/12 (90 px) in from the left and height/20 (96 px) down inside its
        // layer. The analog clock below uses the same two fractions as negative offsets from the
        // bottom-right corner.
        batteryView.setY(Launcher.instance.screenHeight / 20);
        batteryView.setX(Launcher.instance.screenWidth / 12);
        batteryView.setBackgroundColor(Color.TRANSPARENT);
        ListenerRegistry batteryRegistry = Launcher.viewRegistry;
        BatteryView registeredBattery = batteryView;
        // The same BatteryView is both shown and stored in the registry's batteryListener slot. A
        // later build overwrites the slot with the new view.
        batteryRegistry.batteryListener = registeredBattery;
        batteryLayout.addView(registeredBattery);
        String topLineAccent = Launcher.instance.getThemeColor();
        // A 2 px wide line as long as diagonalLength, turned 45 degrees about its centre. At 1080
        // it moves to y = 18 - 540 = -522 and x = 154 + 360 = 514. Its plain background is the
        // theme colour with alpha 00, so that background is invisible.
        ColorShapeView topLine = new ColorShapeView(diagonalLength, context, topLineAccent);
        topLine.setLayoutParams(new RelativeLayout.LayoutParams(2, diagonalLength));
        topLine.setRotation(45.0F);
        int topLineShift = -diagonalLength / 4;
        topLine.setY(diagonalLength / 120 + topLineShift);
        int topLineScreenWidth = Launcher.instance.screenWidth;
        int topLineThird = topLineScreenWidth / 3;
        topLine.setX(topLineScreenWidth / 7 + topLineThird);
        topLine.setBackgroundColor(Color.parseColor("#00" + Launcher.instance.getThemeColor()));
        Launcher.viewRegistry.addCallback(topLine);
        batteryLayout.addView(topLine);

        // Clock corner
        clockLayout = new RelativeLayout(context);
        int clockLayoutWidth = Launcher.instance.screenWidth;
        RelativeLayout.LayoutParams clockLayoutParams = new RelativeLayout.LayoutParams(clockLayoutWidth,
                diagonalLength);
        clockLayout.setLayoutParams(clockLayoutParams);
        // This layer is anchored to the overlay's bottom-right corner and nudged by gridUnit/4 (2
        // px) to the right and height/30 (64 px) down.
        clockLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        clockLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        clockLayout.setBackgroundColor(Color.TRANSPARENT);
        clockLayout.setX(Launcher.instance.gridUnit / 4);
        clockLayout.setY(Launcher.instance.screenHeight / 30);
        overlayLayout.addView(clockLayout);
        // 19% of 1920 truncates to 364 px, since the multiplication and division are done in
        // integers.
        int clockSize = Launcher.instance.screenHeight * 19 / 100;
        String clockAccent = Launcher.instance.getThemeColor();
        Typeface clockTypeface = Launcher.instance.getTypeface();
        AnalogClockView clock = new AnalogClockView(clockSize, clockSize, context, clockTypeface, clockAccent);
        RelativeLayout.LayoutParams clockParams = new RelativeLayout.LayoutParams(clockSize, clockSize);
        clock.setLayoutParams(clockParams);
        clock.setBackgroundColor(Color.TRANSPARENT);
        clockParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        clockParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The clock is anchored to the bottom-right corner and then pulled back
        // inward by negative offsets.
        clock.setX(-Launcher.instance.screenWidth / 12);
        clock.setY(-Launcher.instance.screenHeight / 20);
        clockLayout.addView(clock);
        Launcher.viewRegistry.addCallback(clock);
        String bottomLineAccent = Launcher.instance.getThemeColor();
        // The second line matches the battery-side one but is shifted down instead of up. Its y is
        // 2160/60 + 540 = 576, and its x is again 154 + 360 = 514.
        ColorShapeView bottomLine = new ColorShapeView(diagonalLength, context, bottomLineAccent);
        bottomLine.setLayoutParams(new RelativeLayout.LayoutParams(2, diagonalLength));
        bottomLine.setRotation(45.0F);
        int bottomLineShift = diagonalLength / 4;
        bottomLine.setY(diagonalLength / 60 + bottomLineShift);
        int bottomLineScreenWidth = Launcher.instance.screenWidth;
        int bottomLineThird = bottomLineScreenWidth / 3;
        bottomLine.setX(bottomLineScreenWidth / 7 + bottomLineThird);
        bottomLine.setBackgroundColor(Color.parseColor("#00" + Launcher.instance.getThemeColor()));
        Launcher.viewRegistry.addCallback(bottomLine);
        clockLayout.addView(bottomLine);

        // Left diagonal ring with quick toggles
        ViewGroup leftParent = overlayLayout;
        Launcher leftLauncher = Launcher.instance;
        int leftScreenWidth = leftLauncher.screenWidth;
        int leftUnit = leftLauncher.gridUnit;
        int leftHalf = leftScreenWidth / 2;
        // The left and right rings mirror each other. At 1080 with gridUnit 10 the offset is 135 +
        // 540 = 675. The left ring moves to x 5 - 675 = -670 and y 675 - 45 + 10 = 640; the right
        // ring moves to x 675 - 5 = 670 and y 45 - 675 - 10 = -640. Each is screenWidth tall, as
        // wide as ViewUtils.mulDivAdd(width, 2, 3, unit) plus unit/3, and turned 45 degrees.
        int leftOffset = leftScreenWidth / 8 + leftHalf;
        int leftBase = ViewUtils.mulDivAdd(leftScreenWidth, 2, 3, leftUnit);
        int leftRingWidth = leftUnit / 3 + leftBase;
        String leftAccent = Launcher.instance.getThemeColor();
        leftRingView = new OutlineView(leftRingWidth, leftScreenWidth, context, leftAccent, "000000");
        RelativeLayout.LayoutParams leftRingParams = new RelativeLayout.LayoutParams(leftRingWidth, leftScreenWidth);
        leftRingView.setLayoutParams(leftRingParams);
        leftRingParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        leftRingView.setRotation(45.0F);
        View leftRing = leftRingView;
        float leftUnitF = leftUnit;
        leftRing.setX(leftUnitF / 2.0F + -leftOffset);
        float leftOffsetF = leftOffset;
        leftRing.setY(leftOffsetF - leftOffsetF / 15.0F + leftUnitF);
        leftRingView.setBackgroundColor(Color.parseColor("#00FF00FF"));
        Launcher.viewRegistry.addCallback(leftRingView);
        Launcher togglesLauncher = Launcher.instance;
        // The quick toggles are width/3 + unit, 370 px square. They are centred horizontally in
        // the left ring, pushed right by half their size (185 px) and turned -45 to stand upright.
        // They also become the registry's statusView.
        int togglesSize = togglesLauncher.screenWidth / 3 + togglesLauncher.gridUnit;
        String togglesAccent = Launcher.instance.getThemeColor();
        QuickTogglesWidget quickToggles = new QuickTogglesWidget(togglesSize, togglesSize, context, togglesAccent);
        RelativeLayout.LayoutParams togglesParams = new RelativeLayout.LayoutParams(togglesSize, togglesSize);
        quickToggles.setLayoutParams(togglesParams);
        togglesParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        quickToggles.setBackgroundColor(Color.TRANSPARENT);
        quickToggles.setRotation(-45.0F);
        quickToggles.setY(0.0F);
        quickToggles.setX(togglesSize / 2.0F);
        leftRingView.addView(quickToggles);
        Launcher.viewRegistry.statusView = quickToggles;
        leftParent.addView(leftRingView);

        // Right diagonal ring with RAM gauge
        ViewGroup rightParent = overlayLayout;
        Launcher rightLauncher = Launcher.instance;
        int rightScreenWidth = rightLauncher.screenWidth;
        int rightUnit = rightLauncher.gridUnit;
        int rightHalf = rightScreenWidth / 2;
        int rightOffset = rightScreenWidth / 8 + rightHalf;
        int rightBase = ViewUtils.mulDivAdd(rightScreenWidth, 2, 3, rightUnit);
        int rightRingWidth = rightUnit / 3 + rightBase;
        String rightAccent = Launcher.instance.getThemeColor();
        rightRingView = new OutlineView(rightRingWidth, rightScreenWidth, context, rightAccent, "000000");
        RelativeLayout.LayoutParams rightRingParams = new RelativeLayout.LayoutParams(rightRingWidth,
                rightScreenWidth);
        rightRingView.setLayoutParams(rightRingParams);
        rightRingParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        rightRingView.setRotation(45.0F);
        View rightRing = rightRingView;
        float rightOffsetF = rightOffset;
        float rightUnitF = rightUnit;
        rightRing.setX(rightOffsetF - rightUnitF / 2.0F);
        rightRingView.setY(rightOffsetF / 15.0F + -rightOffset - rightUnitF);
        rightRingView.setBackgroundColor(Color.parseColor("#00FF00FF"));
        Launcher.viewRegistry.addCallback(rightRingView);
        // The RAM gauge is 12% of the height, 230 px square, aligned to the bottom of the right
        // ring. It is moved 3 units right and 3 up, turned -45, and stored in the registry's
        // brightnessListener slot.
        int ramSize = Launcher.instance.screenHeight * 12 / 100;
        float ramSizeF = ramSize;
        String ramAccent = Launcher.instance.getThemeColor();
        Typeface ramTypeface = Launcher.instance.getTypeface();
        RamGaugeView ramGauge = new RamGaugeView(context, ramSizeF, ramSizeF, ramAccent, ramTypeface);
        RelativeLayout.LayoutParams ramParams = new RelativeLayout.LayoutParams(ramSize, ramSize);
        ramGauge.setLayoutParams(ramParams);
        ramGauge.setBackgroundColor(Color.TRANSPARENT);
        ramParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        ramGauge.setX(rightUnit * 3);
        ramGauge.setY(rightUnit * -3);
        ramGauge.setRotation(-45.0F);
        rightRingView.addView(ramGauge);
        Launcher.viewRegistry.brightnessListener = ramGauge;
        rightParent.addView(rightRingView);
        ViewGroup gridParent = overlayLayout;
        int gridScreenWidth = Launcher.instance.screenWidth;
        // The diamond app grid is two thirds of the width (720 px) and is added after both rings,
        // so it draws on top of them.
        gridParent.addView(createAppGrid(context, gridScreenWidth - gridScreenWidth / 3, appItems));

        // Songs list button
        Launcher listLauncher = Launcher.instance;
        int listScreenWidth = listLauncher.screenWidth;
        String listAccent = listLauncher.getThemeColor();
        RelativeLayout songsListButtonView = ((PlayerLayoutBase) musicPlayerHolder.musicWidget).getSongsListButtonView();
        // The songs-list button is width/10, 108 px, placed at x 54 and y 540 - 90 = 450. The
        // playlist icon fills it with a one-unit padding on every side.
        int listButtonSize = listScreenWidth / 10;
        RelativeLayout.LayoutParams listButtonParams = new RelativeLayout.LayoutParams(listButtonSize, listButtonSize);
        songsListButtonView.setLayoutParams(listButtonParams);
        listButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
        float listScreenWidthF = listScreenWidth;
        songsListButtonView.setX(listScreenWidthF / 20.0F);
        songsListButtonView.setY(listScreenWidthF / 2.0F - listScreenWidthF / 12.0F);
        songsListButtonView.setBackgroundColor(Color.TRANSPARENT);
        IconDrawView listBackground = new IconDrawView(listButtonSize, listButtonSize, context, listAccent, "000000");
        listBackground.setLayoutParams(new RelativeLayout.LayoutParams(listButtonSize, listButtonSize));
        listBackground.setBackgroundColor(Color.TRANSPARENT);
        songsListButtonView.addView(listBackground);
        Launcher.viewRegistry.addCallback(listBackground);
        ImageView playlistIcon = new ImageView(context);
        RelativeLayout.LayoutParams playlistParams = new RelativeLayout.LayoutParams(listButtonSize, listButtonSize);
        playlistIcon.setLayoutParams(playlistParams);
        playlistParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        int playlistPadding = Launcher.instance.gridUnit;
        playlistIcon.setPadding(playlistPadding, playlistPadding, playlistPadding, playlistPadding);
        playlistIcon.setImageResource(R.drawable.playlist);
        listBackground.addView(playlistIcon);

        // Shuffle and repeat buttons, in the songs list row right of the list button: a
        // background, then the icon (child 1) in the theme colour while the mode is on.
        PlayerLayoutBase player = (PlayerLayoutBase) musicPlayerHolder.musicWidget;
        RelativeLayout[] modeButtons = {player.getShuffleButtonView(), player.getRepeatButtonView()};
        int[] modeIcons = {R.drawable.shuffle, R.drawable.repeat};
        // The shuffle and repeat states are read once, at build time, to choose each icon's
        // starting tint.
        boolean[] modesOn = {panelConfig.isShuffleOn(), panelConfig.isRepeatOn()};
        for (int i = 0; i < 2; i++) {
            RelativeLayout.LayoutParams modeParams = new RelativeLayout.LayoutParams(listButtonSize, listButtonSize);
            modeButtons[i].setLayoutParams(modeParams);
            modeParams.addRule(RelativeLayout.CENTER_VERTICAL);
            // Shuffle goes to x = 1080*3/8 = 405 and repeat to 1080*4/8 = 540, both on the list
            // button's y of 450.
            modeButtons[i].setX(listScreenWidthF * (3 + i) / 8.0F);
            modeButtons[i].setY(listScreenWidthF / 2.0F - listScreenWidthF / 12.0F);
            modeButtons[i].setBackgroundColor(Color.TRANSPARENT);
            IconDrawView modeBackground = new IconDrawView(listButtonSize, listButtonSize, context, listAccent, "000000");
            modeBackground.setLayoutParams(new RelativeLayout.LayoutParams(listButtonSize, listButtonSize));
            modeBackground.setBackgroundColor(Color.TRANSPARENT);
            modeButtons[i].addView(modeBackground);
            Launcher.viewRegistry.addCallback(modeBackground);
            ImageView modeIcon = new ImageView(context);
            RelativeLayout.LayoutParams modeIconParams = new RelativeLayout.LayoutParams(listButtonSize, listButtonSize);
            modeIcon.setLayoutParams(modeIconParams);
            modeIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            modeIcon.setPadding(playlistPadding, playlistPadding, playlistPadding, playlistPadding);
            modeIcon.setImageResource(modeIcons[i]);
            // The icon is added after its background, so it is child 1 and draws over it. Its
            // colour filter is the accent with '#' prepended when the mode is on, and white
            // otherwise.
            modeIcon.setColorFilter(modesOn[i] ? Color.parseColor("#" + listAccent) : Color.WHITE);
            modeButtons[i].addView(modeIcon);
        }

        // This call runs after every view it can touch has been built, so the first visibility
        // matches the stored panel flags.
        applyPanelState();
    }

    /**
     * counter chooses the direction: 0 hides, 1 shows, and any other value does nothing. Hiding
     * starts the fade_in animation on the widget and the layer and sets both GONE straight away.
     * Showing zooms the widget, runs toggleDir on the layer, sets panelIndex to 0, and tints the
     * top toggle with the theme colour and the bottom toggle white. toggleDir is read only when
     * showing.
     */
    public final void animateMusicPanel(Context context, int toggleDir, int counter) {
        if (counter == 0) {
            this.musicPanelView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in));
            this.musicPanelView.setVisibility(View.GONE);
            this.musicLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in));
            this.musicLayout.setVisibility(View.GONE);
        }
        if (counter == 1) {
            this.musicPanelView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.zoom_out));
            this.musicPanelView.setVisibility(View.VISIBLE);
            this.musicLayout.startAnimation(AnimationUtils.loadAnimation(context, toggleDir));
            this.musicLayout.setVisibility(View.VISIBLE);
            BaseChipCallback.panelIndex = 0;
            this.topToggleButton.setColorHex(Launcher.instance.getThemeColor());
            this.bottomToggleButton.setColorHex("FFFFFF");
        }
    }

    /**
     * Uses the same rule of 0 to hide and 1 to show for the two weather circles and the large
     * weather view. Hiding uses zoom_in on the left circle and fade_in on the other two. Showing
     * uses zoom_out on the left circle and toggleDir on the others, sets panelIndex to 1, and
     * tints the bottom toggle with the theme colour and the top one white. That tint pairing is
     * the reverse of animateMusicPanel.
     */
    public final void animateHomePanel(Context context, int toggleDir, int counter) {
        if (counter == 0) {
            this.leftCircleView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.zoom_in));
            this.leftCircleView.setVisibility(View.GONE);
            this.rightCircleView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in));
            this.rightCircleView.setVisibility(View.GONE);
            this.bottomWidgetView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in));
            this.bottomWidgetView.setVisibility(View.GONE);
        }
        if (counter == 1) {
            this.leftCircleView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.zoom_out));
            this.leftCircleView.setVisibility(View.VISIBLE);
            this.rightCircleView.startAnimation(AnimationUtils.loadAnimation(context, toggleDir));
            this.rightCircleView.setVisibility(View.VISIBLE);
            this.bottomWidgetView.startAnimation(AnimationUtils.loadAnimation(context, toggleDir));
            this.bottomWidgetView.setVisibility(View.VISIBLE);
            BaseChipCallback.panelIndex = 1;
            this.bottomToggleButton.setColorHex(Launcher.instance.getThemeColor());
            this.topToggleButton.setColorHex("FFFFFF");
        }
    }

    /**
     * Uses the same rule of 0 to hide and 1 to show for infoLayout, dockLayout and the storage
     * gauge, and swaps the hexagon's image: home while hidden, settings while shown. animationId
     * drives info and dock in both directions, while the gauge always uses zoom_in to hide and
     * zoom_out to show. Showing turns both toggles white and, unlike the other two methods, leaves
     * panelIndex unchanged.
     */
    public final void animateBottomPanel(Context ctx, int animationId, final int mode) {
        if (mode == 0) {
            this.infoLayout.startAnimation(AnimationUtils.loadAnimation(ctx, animationId));
            this.infoLayout.setVisibility(View.GONE);
            this.dockLayout.startAnimation(AnimationUtils.loadAnimation(ctx, animationId));
            this.dockLayout.setVisibility(View.GONE);
            this.storageGaugeView.startAnimation(AnimationUtils.loadAnimation(ctx, R.anim.zoom_in));
            this.storageGaugeView.setVisibility(View.GONE);
            this.settingsIconView.setImageResource(R.drawable.home);
        }
        if (mode == 1) {
            this.settingsIconView.setImageResource(R.drawable.settings);
            this.infoLayout.startAnimation(AnimationUtils.loadAnimation(ctx, animationId));
            this.infoLayout.setVisibility(View.VISIBLE);
            this.storageGaugeView.startAnimation(AnimationUtils.loadAnimation(ctx, R.anim.zoom_out));
            this.storageGaugeView.setVisibility(View.VISIBLE);
            this.dockLayout.startAnimation(AnimationUtils.loadAnimation(ctx, animationId));
            this.dockLayout.setVisibility(View.VISIBLE);
            this.topToggleButton.setColorHex("FFFFFF");
            this.bottomToggleButton.setColorHex("FFFFFF");
        }
    }

    /**
     * Creates rootView with contentLayout inside it, fills contentLayout, calls buildMusicPanel
     * and returns rootView. Each call builds a new tree and overwrites the view fields and the
     * registry's listener slots. The two keyboard views get the theme colour through static
     * setters before anything is built.
     */
    public final RelativeLayout createLayout() {
        Context context = this.context;
        RelativeLayout root = rootView = new RelativeLayout(context);
        int rootWidth = Launcher.instance.screenWidth;
        root.setLayoutParams(new RelativeLayout.LayoutParams(rootWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
        CustomKeyboardView1.setColor(Launcher.instance.getThemeColor());
        CustomKeyboardView2.setColor(Launcher.instance.getThemeColor());
        contentLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        contentLayout.setLayoutParams(contentParams);
        contentLayout.setBackgroundColor(Color.TRANSPARENT);
        rootView.addView(contentLayout);

        // Left side bar with the two mode toggles
        Launcher launcher = Launcher.instance;
        // Both side bars are width/2 - 3 units tall (510 px at 1080) and width/6 (180 px) wide,
        // set at y = 1920/6 = 320.
        int sideHeight = launcher.screenWidth / 2 - launcher.gridUnit * 3;
        String leftSideAccent = Launcher.instance.getThemeColor();
        int leftSideWidth = Launcher.instance.screenWidth / 6;
        GaugeView leftSide = new GaugeView(leftSideWidth, sideHeight, 0, context, leftSideAccent);
        int leftSideParamsWidth = Launcher.instance.screenWidth / 6;
        leftSide.setLayoutParams(new RelativeLayout.LayoutParams(leftSideParamsWidth, sideHeight));
        leftSide.setY(Launcher.instance.screenHeight / 6.0F);
        leftSide.setBackgroundColor(Color.TRANSPARENT);
        Launcher.viewRegistry.addCallback(leftSide);
        contentLayout.addView(leftSide);
        Launcher topLauncher = Launcher.instance;
        int topScreenWidth = topLauncher.screenWidth;
        // Each top button sits a sixth of the bar height plus a third of a unit below the bar's
        // top: 510/6 = 85 plus 10/3 = 3 gives y 88. Each button is width/9, 120 px, square.
        int sideStep = sideHeight / 6;
        int topY = topLauncher.gridUnit / 3 + sideStep;
        String topAccent = Launcher.instance.getThemeColor();
        int topSize = topScreenWidth / 9;
        IconDrawView topHolder = new IconDrawView(topSize, topSize, context, topAccent, "00000000");
        topHolder.setLayoutParams(new RelativeLayout.LayoutParams(topSize, topSize));
        topHolder.setY(topY);
        float originX = 0;
        topHolder.setX(originX);
        topHolder.setBackgroundColor(Color.TRANSPARENT);
        Launcher.viewRegistry.addCallback(topHolder);
        int topUnit = Launcher.instance.gridUnit;
        topToggleButton = new ToggleButtonView(topSize, topSize, 0, context);
        RelativeLayout.LayoutParams topToggleParams = new RelativeLayout.LayoutParams(topSize, topSize);
        topToggleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        topToggleButton.setLayoutParams(topToggleParams);
        topToggleButton.setBackgroundColor(Color.TRANSPARENT);
        topHolder.addView(topToggleButton);
        Launcher.viewRegistry.addCallback(topToggleButton);
        // The top toggle's tint reflects homePanelShown at build time, and sets panelIndex to 0
        // when that flag is on. The bottom toggle below does the same for bottomPanelShown, with
        // panelIndex 1.
        if (BaseChipCallback.homePanelShown) {
            BaseChipCallback.panelIndex = 0;
            topToggleButton.setColorHex(Launcher.instance.getThemeColor());
        } else {
            topToggleButton.setColorHex("FFFFFF");
        }
        // ModeClickListener codes: 1 for this top holder, 2 for the bottom holder and 0 for the
        // hexagon.
        topHolder.setOnClickListener(new ModeClickListener(this, context, 1));
        leftSide.addView(topHolder);
        Launcher bottomLauncher = Launcher.instance;
        int bottomScreenWidth = bottomLauncher.screenWidth;
        // The bottom holders use a negative offset from the bottom edge, mirroring the
        // top holders' offset from the top.
        int negativeStep = -sideHeight / 6;
        // At 1080: -85 - 3 = -88 px from the bottom edge, matching the top holder's 88 px from the
        // top.
        int bottomY = negativeStep - bottomLauncher.gridUnit / 3;
        String bottomAccent = Launcher.instance.getThemeColor();
        int bottomSize = bottomScreenWidth / 9;
        IconDrawView bottomHolder = new IconDrawView(bottomSize, bottomSize, context, bottomAccent, "00000000");
        RelativeLayout.LayoutParams bottomHolderParams = new RelativeLayout.LayoutParams(bottomSize, bottomSize);
        bottomHolder.setLayoutParams(bottomHolderParams);
        bottomHolder.setX(originX);
        bottomHolderParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomHolder.setY(bottomY);
        bottomHolder.setBackgroundColor(Color.TRANSPARENT);
        Launcher.viewRegistry.addCallback(bottomHolder);
        bottomToggleButton = new ToggleButtonView(bottomSize, bottomSize, 1, context);
        RelativeLayout.LayoutParams bottomToggleParams = new RelativeLayout.LayoutParams(bottomSize, bottomSize);
        bottomToggleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        bottomToggleButton.setLayoutParams(bottomToggleParams);
        bottomToggleButton.setBackgroundColor(Color.TRANSPARENT);
        bottomHolder.addView(bottomToggleButton);
        Launcher.viewRegistry.addCallback(bottomToggleButton);
        if (BaseChipCallback.bottomPanelShown) {
            BaseChipCallback.panelIndex = 1;
            bottomToggleButton.setColorHex(Launcher.instance.getThemeColor());
        } else {
            bottomToggleButton.setColorHex("FFFFFF");
        }
        bottomHolder.setOnClickListener(new ModeClickListener(this, context, 2));
        leftSide.addView(bottomHolder);

        // Right side bar with quotes and notes buttons
        String rightSideAccent = Launcher.instance.getThemeColor();
        int rightSideWidth = Launcher.instance.screenWidth / 6;
        GaugeView rightSide = new GaugeView(rightSideWidth, sideHeight, 0, context, rightSideAccent);
        int rightSideParamsWidth = Launcher.instance.screenWidth / 6;
        RelativeLayout.LayoutParams rightSideParams = new RelativeLayout.LayoutParams(rightSideParamsWidth, sideHeight);
        rightSide.setLayoutParams(rightSideParams);
        rightSideParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightSide.setY(Launcher.instance.screenHeight / 6.0F);
        // View rotation turns about the centre by default, so a 180-degree turn flips the bar and
        // swaps its children on screen. The quotes holder, placed near the top in the bar's own
        // coordinates, appears near the bottom, and the notes holder near the top. Each holder is
        // turned -180 so its icon stays upright.
        rightSide.setRotation(180.0F);
        rightSide.setBackgroundColor(Color.parseColor("#00FF00FF"));
        Launcher.viewRegistry.addCallback(rightSide);
        contentLayout.addView(rightSide);
        Launcher quotesLauncher = Launcher.instance;
        int quotesScreenWidth = quotesLauncher.screenWidth;
        int quotesY = quotesLauncher.gridUnit / 3 + sideStep;
        String quotesAccent = Launcher.instance.getThemeColor();
        int quotesSize = quotesScreenWidth / 9;
        IconDrawView quotesHolder = new IconDrawView(quotesSize, quotesSize, context, quotesAccent, "00000000");
        quotesHolder.setLayoutParams(new RelativeLayout.LayoutParams(quotesSize, quotesSize));
        quotesHolder.setY(quotesY);
        quotesHolder.setRotation(-180.0F);
        quotesHolder.setX(originX);
        quotesHolder.setBackgroundColor(Color.TRANSPARENT);
        Launcher.viewRegistry.addCallback(quotesHolder);
        int quotesPadding = Launcher.instance.gridUnit;
        ImageView quotesIcon = new ImageView(context);
        int quotesIconSize = quotesScreenWidth / 7;
        RelativeLayout.LayoutParams quotesIconParams = new RelativeLayout.LayoutParams(quotesIconSize, quotesIconSize);
        quotesIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        quotesIcon.setLayoutParams(quotesIconParams);
        quotesIcon.setBackgroundColor(Color.TRANSPARENT);
        quotesIcon.setPadding(quotesPadding, quotesPadding, quotesPadding, quotesPadding);
        quotesHolder.addView(quotesIcon);
        quotesIcon.setImageResource(R.drawable.quotes);
        // PanelClickListener codes: 1 for quotes, 2 for notes and 0 for the centre icon.
        quotesHolder.setOnClickListener(new PanelClickListener(this, 1));
        rightSide.addView(quotesHolder);
        Launcher notesLauncher = Launcher.instance;
        int notesScreenWidth = notesLauncher.screenWidth;
        int notesY = negativeStep - notesLauncher.gridUnit / 3;
        String notesAccent = Launcher.instance.getThemeColor();
        int notesSize = notesScreenWidth / 9;
        IconDrawView notesHolder = new IconDrawView(notesSize, notesSize, context, notesAccent, "00000000");
        RelativeLayout.LayoutParams notesHolderParams = new RelativeLayout.LayoutParams(notesSize, notesSize);
        notesHolder.setLayoutParams(notesHolderParams);
        notesHolderParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        notesHolder.setRotation(-180.0F);
        notesHolder.setY(notesY);
        notesHolder.setX(originX);
        notesHolder.setBackgroundColor(Color.TRANSPARENT);
        Launcher.viewRegistry.addCallback(notesHolder);
        int notesPadding = Launcher.instance.gridUnit;
        ImageView notesIcon = new ImageView(context);
        int notesIconSize = notesScreenWidth / 7;
        RelativeLayout.LayoutParams notesIconParams = new RelativeLayout.LayoutParams(notesIconSize, notesIconSize);
        notesIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        notesIcon.setLayoutParams(notesIconParams);
        notesIcon.setBackgroundColor(Color.TRANSPARENT);
        notesIcon.setPadding(notesPadding, notesPadding, notesPadding, notesPadding);
        notesHolder.addView(notesIcon);
        notesIcon.setImageResource(R.drawable.notes);
        notesHolder.setOnClickListener(new PanelClickListener(this, 2));
        rightSide.addView(notesHolder);

        // Center button
        int centerSize = Launcher.instance.screenWidth / 2;
        String centerAccent = Launcher.instance.getThemeColor();
        // The centre GaugeView is width/2, 540 px, centred, and built with mode 1 where the side
        // bars pass 0. The spinning icon inside is width/9, 120 px, with size field 120/29 = 4,
        // set one unit below centre.
        centerButtonLayout = new GaugeView(centerSize, centerSize, 1, context, centerAccent);
        RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(centerSize, centerSize);
        centerButtonLayout.setLayoutParams(centerParams);
        centerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        centerButtonLayout.setBackgroundColor(Color.parseColor("#00FF00FF"));
        Launcher.viewRegistry.addCallback(centerButtonLayout);
        contentLayout.addView(centerButtonLayout);
        int spinSize = Launcher.instance.screenWidth / 9;
        PreferenceStore preferenceStore = panelConfig;
        // preferenceStore is panelConfig seen as a PreferenceStore. The animation_status flag,
        // defaulting to true, drives the pulse icon, the spinner and the location pin.
        boolean spinAnimation = preferenceStore.getBoolean2(R.string.pref_key__animation_status, true);
        String spinAccent = Launcher.instance.getThemeColor();
        SpinningIconView centerIcon = new SpinningIconView(context);
        centerIcon.animating = spinAnimation;
        centerIcon.label = spinAccent;
        if (spinSize != 0 || spinSize != 0) {
            centerIcon.width = spinSize;
            centerIcon.height = spinSize;
            centerIcon.size = spinSize / 29;
            centerIcon.paint = new Paint(1);
            centerIcon.path = new Path();
        }
        RelativeLayout.LayoutParams centerIconParams = new RelativeLayout.LayoutParams(spinSize, spinSize);
        centerIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        centerIcon.setLayoutParams(centerIconParams);
        centerIcon.setY(Launcher.instance.gridUnit);
        centerIcon.setBackgroundColor(Color.TRANSPARENT);
        Launcher.viewRegistry.addCallback(centerIcon);
        Launcher.viewRegistry.addItemListener(centerIcon);
        centerButtonLayout.addView(centerIcon);
        centerIcon.setOnClickListener(new PanelClickListener(this, 0));

        // Hexagonal settings button
        ViewGroup hexParent = contentLayout;
        Launcher hexLauncher = Launcher.instance;
        int hexScreenWidth = hexLauncher.screenWidth;
        // The hexagon is bottom-aligned, centred horizontally and raised by width/5 minus a unit:
        // -216 + 10 = -206 px at 1080. Its size is width/8, 135 px.
        int hexY = -hexScreenWidth / 5 + hexLauncher.gridUnit;
        String hexAccent = hexLauncher.getThemeColor();
        int hexUnit = Launcher.instance.gridUnit;
        int hexSize = hexScreenWidth / 8;
        HexagonView hexagon = new HexagonView(context);
        hexagon.accentHex = hexAccent;
        if (hexSize != 0 || hexSize != 0) {
            Path path = new Path();
            hexagon.hexPath = path;
            hexagon.strokeWidth = hexSize / 40;
            float hexSizeF = hexSize;
            // 6.283185307179586 is 2π, so step is 60 degrees. The corners are at multiples of step
            // on a radius of 0.48 times the size, around the view centre; at 135 px that is radius
            // 64.8 and centre 67.5. moveTo places the first corner, the loop adds the other five,
            // and close() joins the last back to the first.
            double step = 6.283185307179586 / 6;
            path.reset();
            double center = hexSizeF / 2.0F;
            double radius = hexSizeF * 0.48F;
            path.moveTo((float) ViewUtils.polarX(0.0, radius, center), (float) ViewUtils.polarY(0.0, radius, center));
            for (int corner = 1; corner < 6; corner++) {
                double angle = corner * step;
                path.lineTo((float) ViewUtils.polarX(angle, radius, center),
                        (float) ViewUtils.polarY(angle, radius, center));
            }
            path.close();
            hexagon.hexPaint = new Paint(1);
        }
        RelativeLayout.LayoutParams hexParams = new RelativeLayout.LayoutParams(hexSize, hexSize);
        hexagon.setLayoutParams(hexParams);
        hexParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        hexParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        hexagon.setX(originX);
        hexagon.setY(hexY);
        hexagon.setBackgroundColor(Color.TRANSPARENT);
        Launcher.viewRegistry.addCallback(hexagon);
        // A padding of two units (20 px) on each side shrinks the icon inside the 135 px hexagon.
        // animateBottomPanel later swaps this image between settings and home.
        int settingsPadding = hexUnit * 2;
        settingsIconView = new ImageView(context);
        RelativeLayout.LayoutParams settingsParams = new RelativeLayout.LayoutParams(hexSize, hexSize);
        settingsParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        settingsIconView.setLayoutParams(settingsParams);
        settingsIconView.setBackgroundColor(Color.TRANSPARENT);
        settingsIconView.setPadding(settingsPadding, settingsPadding, settingsPadding, settingsPadding);
        hexagon.addView(settingsIconView);
        settingsIconView.setImageResource(R.drawable.settings);
        hexagon.setOnClickListener(new ModeClickListener(this, context, 0));
        hexParent.addView(hexagon);

        // Clock text in the top right corner
        Launcher clockTextLauncher = Launcher.instance;
        // The clock text is 30% of the width by 10% of the height, 324 x 192 px at 1080 x 1920.
        // Unlike the other widgets, its setup needs both sizes non-zero. It is right-aligned, one
        // unit in from the edge and 1920/16 = 120 px down, and it takes the registry's
        // signalListener slot.
        int clockTextWidth = clockTextLauncher.screenWidth * 30 / 100;
        int clockTextHeight = clockTextLauncher.screenHeight * 10 / 100;
        Typeface clockTextTypeface = Launcher.instance.getTypeface();
        ClockTextView clockText = new ClockTextView(context);
        clockText.timeText = "";
        clockText.context = context;
        clockText.typeface = clockTextTypeface;
        if (clockTextWidth != 0 && clockTextHeight != 0) {
            clockText.curveRadius = clockTextWidth;
            clockText.height = clockTextHeight;
            clockText.textPaint = new TextPaint(1);
            clockText.textPath = new Path();
        }
        clockText.setOnTouchListener(new ClockTapHandler(clockText, context, context));
        RelativeLayout.LayoutParams clockTextParams = new RelativeLayout.LayoutParams(clockTextWidth, clockTextHeight);
        clockText.setLayoutParams(clockTextParams);
        clockTextParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        clockText.setX(-Launcher.instance.gridUnit);
        clockText.setY(Launcher.instance.screenHeight / 16.0F);
        clockText.setBackgroundColor(Color.TRANSPARENT);
        Launcher.viewRegistry.signalListener = clockText;
        contentLayout.addView(clockText);

        // Color dial in the top left corner
        int dialHeight = Launcher.instance.screenHeight * 12 / 100;
        String dialAccent = Launcher.instance.getThemeColor();
        // At 1080 x 1920 the dial is 216 x 230 px. The stroke is 216/30 = 7 and the inset six
        // strokes, 42, so centerX = 108 - 42 = 66 and centerY = 115 - 42 = 73. The outer radius is
        // 108 - 3 = 105.
        int dialWidth = Launcher.instance.screenWidth / 5;
        ColorDialView dial = new ColorDialView(context);
        dial.colorCode = dialAccent;
        if (dialWidth != 0 || dialHeight != 0) {
            dial.hRadius = dialWidth;
            dial.vRadius = dialHeight;
            int dialStroke = dialWidth / 30;
            dial.strokeWidth = dialStroke;
            int dialHalf = dialWidth / 2;
            int dialInset = dialStroke * 6;
            dial.centerX = dialHalf - dialInset;
            dial.centerY = dialHeight / 2 - dialInset;
            dial.outerRadius = dialHalf - dialStroke / 2;
            dial.arcBounds = new RectF();
            dial.paint = new Paint(1);
        }
        int dialParamsWidth = Launcher.instance.screenWidth / 5;
        dial.setLayoutParams(new RelativeLayout.LayoutParams(dialParamsWidth, dialHeight));
        dial.setY(Launcher.instance.gridUnit / 8.0F);
        dial.setBackgroundColor(Color.TRANSPARENT);
        Launcher.viewRegistry.addCallback(dial);
        contentLayout.addView(dial);

        // Day and date strip
        ViewGroup dateParent = contentLayout;
        Launcher dateLauncher = Launcher.instance;
        int dateWidth = dateLauncher.screenWidth;
        String dateAccent = dateLauncher.getThemeColor();
        // The date strip is full width and as tall as the dial (230 px), with no offsets. It
        // overlaps the dial and the clock text at the top and, being added after them, draws above
        // them. The DayDateView inside goes in the registry's timeListener slot.
        RelativeLayout dateHolder = new RelativeLayout(context);
        dateHolder.setLayoutParams(new RelativeLayout.LayoutParams(dateWidth, dialHeight));
        dateHolder.setBackgroundColor(Color.parseColor("#00FF00FF"));
        Typeface dateTypeface = Launcher.instance.getTypeface();
        DayDateView dayDate = new DayDateView(context, dateAccent, dateTypeface, dateWidth, dialHeight);
        dayDate.setLayoutParams(new RelativeLayout.LayoutParams(dateWidth, dialHeight));
        dayDate.setBackgroundColor(Color.parseColor("#00" + dateAccent));
        Launcher.viewRegistry.timeListener = dayDate;
        dateHolder.addView(dayDate, 0);
        dateParent.addView(dateHolder);

        // Storage gauge and info box
        ViewGroup infoParent = contentLayout;
        Launcher infoLauncher = Launcher.instance;
        int infoScreenWidth = infoLauncher.screenWidth;
        int infoUnit = infoLauncher.gridUnit;
        String infoAccent = infoLauncher.getThemeColor();
        int infoEighth = infoScreenWidth / 8;
        int infoQuarter = infoScreenWidth / 4;
        // The gauge is half the width, 540 px, with stroke 13, radius 270 - 6 = 264 and centerX
        // 540. It sits at x 0, 270 px below vertical centre, the same place as the left weather
        // circle built below. animateBottomPanel and animateHomePanel show and hide these two
        // separately.
        int gaugeSize = infoScreenWidth / 2;
        String gaugeAccent = Launcher.instance.getThemeColor();
        Typeface gaugeTypeface = Launcher.instance.getTypeface();
        StorageGaugeView storageGauge = new StorageGaugeView(context);
        storageGauge.usedLabel = "";
        storageGauge.freeLabel = "";
        storageGauge.titleText = "";
        storageGauge.usedPrefix = "";
        storageGauge.freePrefix = "";
        storageGauge.typeface = gaugeTypeface;
        storageGauge.context = context;
        storageGauge.colorCode = gaugeAccent;
        if (gaugeSize != 0 || gaugeSize != 0) {
            storageGauge.width = gaugeSize;
            storageGauge.height = gaugeSize;
            int gaugeCircleRadius = storageGauge.strokeWidth = gaugeSize / 40;
            storageGauge.centerX = gaugeSize;
            storageGauge.radius = gaugeSize / 2 - gaugeCircleRadius / 2;
            storageGauge.arcBounds = new RectF();
            storageGauge.paint = new Paint(1);
            storageGauge.textPaint = new TextPaint(1);
            storageGauge.path = new Path();
            // The three strings are read from resources only inside the size check. If the check
            // fails they keep the empty strings assigned above.
            storageGauge.titleText = context.getResources().getString(R.string.memory);
            storageGauge.usedPrefix = context.getResources().getString(R.string.free);
            storageGauge.freePrefix = context.getResources().getString(R.string.used);
        }
        storageGauge.setOnTouchListener(new WidgetClickListener(storageGauge, context, gaugeSize, gaugeSize, context, 2));
        storageGaugeView = storageGauge;
        RelativeLayout.LayoutParams gaugeParams = new RelativeLayout.LayoutParams(gaugeSize, gaugeSize);
        storageGaugeView.setLayoutParams(gaugeParams);
        gaugeParams.addRule(RelativeLayout.CENTER_VERTICAL);
        storageGaugeView.setBackgroundColor(Color.parseColor("#00FF0000"));
        storageGaugeView.setX(originX);
        storageGaugeView.setY(infoQuarter);
        ListenerRegistry gaugeRegistry = Launcher.viewRegistry;
        StorageGaugeView registeredGauge = storageGaugeView;
        // The gauge is also stored in the registry's volumeListener slot. A later build overwrites
        // the slot with the new gauge.
        gaugeRegistry.volumeListener = registeredGauge;
        infoParent.addView(registeredGauge);
        int infoThird = infoScreenWidth / 3;
        int doubleUnit = infoUnit * 2;
        // The info box is width/3 + 2 units wide (380 px) and width/4 tall (270 px), centred
        // horizontally at y = 1920/7 ≈ 274. The outline and the GlyphView both fill it, and the
        // grid is placed inside the glyph.
        int infoBoxWidth = infoThird + doubleUnit;
        infoLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams infoParams = new RelativeLayout.LayoutParams(infoBoxWidth, infoQuarter);
        infoLayout.setLayoutParams(infoParams);
        infoParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        infoLayout.setBackgroundColor(Color.TRANSPARENT);
        infoLayout.setY(Launcher.instance.screenHeight / 7.0F);
        infoLayout.setX(0.0F);
        OutlineView infoOutline = new OutlineView(infoBoxWidth, infoQuarter, context, infoAccent, "00000000");
        RelativeLayout.LayoutParams infoOutlineParams = new RelativeLayout.LayoutParams(infoBoxWidth, infoQuarter);
        infoOutlineParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        infoOutline.setLayoutParams(infoOutlineParams);
        infoOutline.setBackgroundColor(Color.TRANSPARENT);
        Launcher.viewRegistry.addCallback(infoOutline);
        infoLayout.addView(infoOutline);
        GlyphView glyph = new GlyphView(infoBoxWidth, infoQuarter, Launcher.instance, infoAccent);
        RelativeLayout.LayoutParams glyphParams = new RelativeLayout.LayoutParams(infoBoxWidth, infoQuarter);
        glyphParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        glyph.setLayoutParams(glyphParams);
        glyph.setBackgroundColor(Color.TRANSPARENT);
        Launcher.viewRegistry.addCallback(glyph);
        infoLayout.addView(glyph);
        // The grid is 360 x 370 px: box width minus two units, and box width minus one unit. It is
        // centred vertically in the glyph, then moved 380/8 = 47.5 px down and 15 px right.
        int gridWidth = infoBoxWidth - doubleUnit;
        int gridHeight = infoBoxWidth - infoUnit;
        GridView grid = new GridView(context, gridWidth, gridHeight, infoAccent);
        RelativeLayout.LayoutParams gridParams = new RelativeLayout.LayoutParams(gridWidth, gridHeight);
        gridParams.addRule(RelativeLayout.CENTER_VERTICAL);
        grid.setLayoutParams(gridParams);
        grid.setY(infoBoxWidth / 8.0F);
        grid.setX(infoUnit * 3 / 2.0F);
        grid.setBackgroundColor(Color.TRANSPARENT);
        Launcher.viewRegistry.addCallback(grid);
        glyph.addView(grid);
        boolean locationAnimation = preferenceStore.getBoolean2(R.string.pref_key__animation_status, true);
        // The location pin is width/15, 72 px, with strokeBase 72/29 = 2. It is centred
        // horizontally in the info box and moved width/7, about 154 px, to the left.
        int locationSize = infoScreenWidth / 15;
        AnimatedIconView locationIcon = new AnimatedIconView(context);
        locationIcon.animating = locationAnimation;
        (locationIcon.animation = AnimationUtils.loadAnimation(context, R.anim.location_translate))
                .setAnimationListener(new Animation.AnimationListener() {
                    // The pin's bounce starts again each time it ends.
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        locationIcon.startAnimation(animation);
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
        if (locationSize != 0 || locationSize != 0) {
            locationIcon.size = locationSize;
            locationIcon.strokeBase = locationSize / 29;
            locationIcon.paint = new Paint(1);
            locationIcon.icon = context.getResources().getDrawable(R.drawable.location);
        }
        RelativeLayout.LayoutParams locationParams = new RelativeLayout.LayoutParams(locationSize, locationSize);
        locationIcon.setLayoutParams(locationParams);
        locationParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        locationIcon.setBackgroundColor(Color.TRANSPARENT);
        locationIcon.setX(-infoScreenWidth / 7.0F);
        Launcher.viewRegistry.addItemListener(locationIcon);
        infoLayout.addView(locationIcon);
        infoParent.addView(infoLayout);

        // Weather widgets
        ViewGroup weatherParent = contentLayout;
        int weatherScreenWidth = Launcher.instance.screenWidth;
        // Both weather circles are 540 px, vertically centred and moved 270 px down. The left one
        // is at x 0 and the right one aligned to the right edge. The large WeatherView is 90% by
        // 70% of the screen (972 x 1344) and centred. All three read panelConfig and are
        // registered with addRefreshable.
        int weatherQuarter = weatherScreenWidth / 4;
        int weatherSize = weatherScreenWidth / 2;
        String leftWeatherAccent = Launcher.instance.getThemeColor();
        Typeface leftWeatherTypeface = Launcher.instance.getTypeface();
        AppPreferences leftWeatherPrefs = panelConfig;
        leftCircleView = new WeatherGauge(weatherSize, weatherSize, context, leftWeatherTypeface, leftWeatherPrefs,
                leftWeatherAccent);
        RelativeLayout.LayoutParams leftWeatherParams = new RelativeLayout.LayoutParams(weatherSize, weatherSize);
        leftCircleView.setLayoutParams(leftWeatherParams);
        leftWeatherParams.addRule(RelativeLayout.CENTER_VERTICAL);
        leftCircleView.setBackgroundColor(Color.parseColor("#00FF0000"));
        leftCircleView.setX(0.0F);
        View leftWeatherView = leftCircleView;
        float weatherY = weatherQuarter;
        leftWeatherView.setY(weatherY);
        Launcher.viewRegistry.addRefreshable(leftCircleView);
        weatherParent.addView(leftCircleView);
        String rightWeatherAccent = Launcher.instance.getThemeColor();
        Typeface rightWeatherTypeface = Launcher.instance.getTypeface();
        AppPreferences rightWeatherPrefs = panelConfig;
        rightCircleView = new WeatherWidget(weatherSize, weatherSize, context, rightWeatherTypeface, rightWeatherPrefs,
                rightWeatherAccent);
        RelativeLayout.LayoutParams rightWeatherParams = new RelativeLayout.LayoutParams(weatherSize, weatherSize);
        rightCircleView.setLayoutParams(rightWeatherParams);
        rightWeatherParams.addRule(RelativeLayout.CENTER_VERTICAL);
        rightWeatherParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightCircleView.setBackgroundColor(Color.parseColor("#00FF0000"));
        rightCircleView.setY(weatherY);
        Launcher.viewRegistry.addRefreshable(rightCircleView);
        weatherParent.addView(rightCircleView);
        int bottomWidgetWidth = weatherScreenWidth * 90 / 100;
        Launcher bottomWidgetLauncher = Launcher.instance;
        int bottomWidgetHeight = bottomWidgetLauncher.screenHeight * 70 / 100;
        String bottomWidgetAccent = bottomWidgetLauncher.getThemeColor();
        Typeface bottomWidgetTypeface = Launcher.instance.getTypeface();
        AppPreferences bottomWidgetPrefs = panelConfig;
        bottomWidgetView = new WeatherView(bottomWidgetWidth, bottomWidgetHeight, context, bottomWidgetTypeface,
                bottomWidgetPrefs, bottomWidgetAccent);
        int bottomWidgetParamsHeight = Launcher.instance.screenHeight * 70 / 100;
        RelativeLayout.LayoutParams bottomWidgetParams = new RelativeLayout.LayoutParams(bottomWidgetWidth,
                bottomWidgetParamsHeight);
        bottomWidgetView.setLayoutParams(bottomWidgetParams);
        bottomWidgetParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        bottomWidgetView.setBackgroundColor(Color.parseColor("#00FF0000"));
        bottomWidgetView.setX(0.0F);
        bottomWidgetView.setY(0.0F);
        weatherParent.addView(bottomWidgetView);
        Launcher.viewRegistry.addRefreshable(bottomWidgetView);
        // This call must stay last. Its views are added to contentLayout above everything built
        // here, and its closing applyPanelState call needs the toggles, weather views, storage
        // gauge and infoLayout created above.
        buildMusicPanel();
        return rootView;
    }

    /**
     * Builds a square of the given size turned 45 degrees, so it shows as a diamond, with four
     * equal cells near its corners. Each cell is turned -45 so its icon stays upright. At size 720
     * and width 1080, cellSize is 135, nearEdge 33.75 and farEdge 720 - 135 - 33.75 = 551.25.
     * Positive rotation is clockwise, so index 10 (top-left) becomes the top point, 11 the right,
     * 8 the bottom and 9 the left.
     */
    public final RelativeLayout createAppGrid(Context context, int size, List list) {
        appGridLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams gridParams = new RelativeLayout.LayoutParams(size, size);
        gridParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        appGridLayout.setLayoutParams(gridParams);
        appGridLayout.setBackgroundColor(Color.TRANSPARENT);
        appGridLayout.setRotation(45.0F);
        int cellSize = Launcher.instance.screenWidth / 8;
        RelativeLayout farCell = new RelativeLayout(context);
        // All four cells share this one LayoutParams object. It carries no rules now, but a rule
        // added to it would apply to every cell.
        RelativeLayout.LayoutParams cellParams = new RelativeLayout.LayoutParams(cellSize, cellSize);
        farCell.setLayoutParams(cellParams);
        farCell.setBackgroundColor(Color.TRANSPARENT);
        float nearEdge = cellSize / 4.0F;
        float farEdge = size - cellSize - nearEdge;
        farCell.setX(farEdge);
        farCell.setY(farEdge);
        farCell.setRotation(-45.0F);
        appGridLayout.addView(farCell);
        // Grid icons use a 75% image and mode 2, against 65% and mode 1 in the bar and dock. Their
        // offsets are 0 because the cell itself carries the position.
        AppGridConfig farConfig = createIconConfig(cellSize, cellSize, 0, 0, 75);
        if (LauncherHelper.isValidIndex(8, list)) {
            farCell.addView(LauncherHelper.createIconView(list, 8, farConfig, 2));
        }
        RelativeLayout leftCell = new RelativeLayout(context);
        leftCell.setLayoutParams(cellParams);
        leftCell.setBackgroundColor(Color.TRANSPARENT);
        leftCell.setX(nearEdge);
        leftCell.setY(farEdge);
        leftCell.setRotation(-45.0F);
        appGridLayout.addView(leftCell);
        AppGridConfig leftConfig = createIconConfig(cellSize, cellSize, 0, 0, 75);
        if (LauncherHelper.isValidIndex(9, list)) {
            leftCell.addView(LauncherHelper.createIconView(list, 9, leftConfig, 2));
        }
        RelativeLayout nearCell = new RelativeLayout(context);
        nearCell.setLayoutParams(cellParams);
        nearCell.setBackgroundColor(Color.TRANSPARENT);
        nearCell.setX(nearEdge);
        nearCell.setY(nearEdge);
        nearCell.setRotation(-45.0F);
        appGridLayout.addView(nearCell);
        AppGridConfig nearConfig = createIconConfig(cellSize, cellSize, 0, 0, 75);
        if (LauncherHelper.isValidIndex(10, list)) {
            nearCell.addView(LauncherHelper.createIconView(list, 10, nearConfig, 2));
        }
        RelativeLayout rightCell = new RelativeLayout(context);
        rightCell.setLayoutParams(cellParams);
        rightCell.setBackgroundColor(Color.TRANSPARENT);
        rightCell.setX(farEdge);
        // This cell's y is the integer cellSize / 4, 33 at 135, where the other cells use the
        // float 33.75.
        rightCell.setY(cellSize / 4);
        rightCell.setRotation(-45.0F);
        appGridLayout.addView(rightCell);
        AppGridConfig rightConfig = createIconConfig(cellSize, cellSize, 0, 0, 75);
        if (LauncherHelper.isValidIndex(11, list)) {
            rightCell.addView(LauncherHelper.createIconView(list, 11, rightConfig, 2));
        }
        return appGridLayout;
    }

    /**
     * Returns a new AppGridConfig for one icon on each call, so the configs are independent of one
     * another. It keeps the given cell size, sets the icon area to 95%, and uses k as the image
     * percentage on both axes and i and j as the x and y offsets. Text is white and unlabelled,
     * with the launcher's font size, typeface and background key, and click and long-click are
     * both enabled. Callers here pass k = 65 for the bar and dock and 75 for the grid.
     */
    public final AppGridConfig createIconConfig(int itemWidth, int itemHeight, int i, int j, int k) {
        AppGridConfig config = new AppGridConfig();
        config.cellWidth = itemWidth;
        config.cellHeight = itemHeight;
        Launcher launcher = Launcher.instance;
        config.gridUnit = launcher.gridUnit;
        config.iconWidthPercent = 95;
        config.iconHeightPercent = 95;
        config.imageWidthPercent = k;
        config.imageHeightPercent = k;
        config.fontSize = launcher.getFontSize();
        config.fontColor = "FFFFFF";
        config.typeface = Launcher.instance.getTypeface();
        config.backgroundKey = Launcher.instance.backgroundKey;
        config.showLabel = false;
        config.offsetX = i;
        config.offsetY = j;
        config.layoutMode = 80;
        config.rules = null;
        config.clickable = true;
        config.longClickable = true;
        return config;
    }

    // Used by Launcher: the notes page it builds, and the parts of the expandable music page that
    // back toggles (none of them is built on this home screen, so they stay null).
    public RelativeLayout notesPage;
    public View musicContainer, leftSlideView, rightSlideView, upperSlideView, lowerSlideView, fadeView, controlsView,
            artView, artBackdropView, topBarView, bottomBarView;
}
