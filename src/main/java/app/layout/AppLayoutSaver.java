/*
 * Maps a wallpaper number to a new pattern view through a single switch, and also holds static
 * helpers for the launcher's app lists. createWallpaperView keeps no state and builds a fresh view
 * on each call. The recent-apps helpers share one text form: mergeRecentKeys appends entries to it
 * and loadRecentApps parses them back into AppInfo records. loadApps and mergeRecentKeys both walk
 * the app list of LauncherInstance's loader and leave out hidden keys; loadApps gets those keys
 * from LauncherDatabase, while mergeRecentKeys takes them from its caller. saveLayout replaces
 * Launcher.instance.appList with a copy of the list it is given.
 */
package app.layout;

import android.content.Context;

import app.pattern.*;

/**
 * Builds the pattern wallpaper for a wallpaper number. The numbers run from 0 to COUNT - 1 over the
 * app.pattern views in alphabetical order (24 is the default wallpaper, 12 the theme wallpaper and
 * 1 the fallback the callers retry with). colorIndex -1 with a colour suffix (six hex digits)
 * colours the pattern from the suffix, any other index picks an entry of its palette; fixedAlpha
 * asks for the fixed alpha prefix the previews and thumbnails use.
 */
public final class AppLayoutSaver {

    /**
     * Equals the number of cases in the switch, so the valid numbers are 0 through 149. A negative
     * number, or one of COUNT or more, reaches the default branch and throws.
     */
    public static final int COUNT = 150;

    /**
     * Passes suffix and colorIndex through unchanged. The constructors differ in argument order
     * and in which arguments they take, so each case spells out its own call. Inserting a case in
     * the middle renumbers every later pattern, so a stored number such as the default 24 would
     * then name a different view.
     */
    public static ColorPickerBase createWallpaperView(int number, Context context, int width, int height, String suffix, int colorIndex, boolean fixedAlpha) {
        switch (number) {
            // Two argument orders occur here: (width, height, colorIndex, context, suffix), as in
            // this case, and (context, width, height, colorIndex, suffix, optionally fixedAlpha),
            // as in case 2. Swapping width and height would still compile, so each call must
            // follow its own constructor.
            case 0:
                return new ArcGlowView(width, height, colorIndex, context, suffix);
            case 1:
                return new ArcPatternView(width, height, colorIndex, context, suffix);
            // fixedAlpha reaches only the views whose constructors take it. For the others, such
            // as cases 0 and 1, the flag has no effect.
            case 2:
                return new ArcPatternView2(context, width, height, colorIndex, suffix, fixedAlpha);
            case 3:
                return new BinaryDialView(width, height, colorIndex, context, suffix);
            case 4:
                return new BinaryGridView(context, width, height, colorIndex, suffix, fixedAlpha);
            // This view gets the width but no height, as do cases 76, 89, 93, 94, 131 and 141.
            case 5:
                return new BlockPatternView(context, width, colorIndex, suffix, fixedAlpha);
            case 6:
                return new BlurredGridWallpaper(context, width, height, colorIndex, suffix, fixedAlpha);
            case 7:
                return new BubbleGlowView(context, width, height, colorIndex, suffix, fixedAlpha);
            case 8:
                return new BubbleWallpaperView(context, width, height, colorIndex, suffix, fixedAlpha);
            case 9:
                return new BubbleWallpaperView2(context, width, height, colorIndex, suffix, fixedAlpha);
            case 10:
                return new ChainPatternView(width, height, colorIndex, context, suffix);
            case 11:
                return new ChevronPatternView(width, height, colorIndex, context, suffix);
            case 12:
                return new ChevronPatternView2(width, height, colorIndex, context, suffix);
            case 13:
                return new CircleDotWallpaper(width, height, colorIndex, context, suffix);
            case 14:
                return new CircleDotsView(context, width, height, colorIndex, suffix, fixedAlpha);
            case 15:
                return new CirclePatternView(width, height, colorIndex, context, suffix);
            case 16:
                return new CircleView(width, height, colorIndex, context, suffix);
            case 17:
                return new CircuitBoardView(width, height, colorIndex, context, suffix);
            case 18:
                return new CircuitPatternView(context, width, height, colorIndex, suffix, fixedAlpha);
            case 19:
                return new ClockDialView(context, width, height, colorIndex, suffix, fixedAlpha);
            case 20:
                return new ClockDialView2(context, width, height, colorIndex, suffix, fixedAlpha);
            // This context-first constructor has no fixedAlpha parameter, unlike its neighbour in
            // case 22, so the flag cannot change this pattern.
            case 21:
                return new ColorGridView(context, width, height, colorIndex, suffix);
            case 22:
                return new ColorGridView2(context, width, height, colorIndex, suffix, fixedAlpha);
            case 23:
                return new ColorIconView(context, width, height, colorIndex, suffix);
            case 24:
                return new ColorIconView2(context, width, height, colorIndex, suffix, fixedAlpha);
            case 25:
                return new ColorPickerView(context, width, height, colorIndex, suffix);
            case 26:
                return new ColorSwatchView(width, height, colorIndex, context, suffix);
            case 27:
                return new ColorWaveView(width, height, colorIndex, context, suffix);
            case 28:
                return new CubePatternView(width, height, colorIndex, context, suffix);
            case 29:
                return new DashArcLoaderView(width, height, colorIndex, context, suffix);
            case 30:
                return new DashedPathWallpaper(width, height, colorIndex, context, suffix);
            case 31:
                return new DialArtView(context, width, height, colorIndex, suffix, fixedAlpha);
            case 32:
                return new DiamondGridView(context, width, height, colorIndex, suffix);
            case 33:
                return new DiamondGridView2(width, height, colorIndex, context, suffix);
            case 34:
                return new DiamondPattern(width, height, colorIndex, context, suffix);
            case 35:
                return new DiamondView(width, height, colorIndex, context, suffix);
            case 36:
                return new DigitalRainView(context, width, height, colorIndex, suffix, fixedAlpha);
            case 37:
                return new DoodleView(context, width, height, colorIndex, suffix, fixedAlpha);
            case 38:
                return new DotColorWheelView(context, width, height, colorIndex, suffix, fixedAlpha);
            case 39:
                return new DotGridView(context, width, height, colorIndex, suffix, fixedAlpha);
            case 40:
                return new DotGridView2(context, width, height, colorIndex, suffix, fixedAlpha);
            case 41:
                return new DotPatternView(width, height, colorIndex, context, suffix);
            case 42:
                return new DotPatternView2(context, width, height, colorIndex, suffix, fixedAlpha);
            case 43:
                return new DotPatternView3(context, width, height, colorIndex, suffix, fixedAlpha);
            case 44:
                return new DotRingLoader(context, width, height, colorIndex, suffix, fixedAlpha);
            case 45:
                return new DrawnIconView(context, width, height, colorIndex, suffix, fixedAlpha);
            case 46:
                return new EmblemView(context, width, height, colorIndex, suffix, fixedAlpha);
            case 47:
                return new EmblemView2(context, width, height, colorIndex, suffix, fixedAlpha);
            case 48:
                return new FaceIconView(context, width, height, colorIndex, suffix, fixedAlpha);
            case 49:
                return new FlowerBloomView(context, width, height, colorIndex, suffix);
            case 50:
                return new FlowerPatternView(width, height, colorIndex, context, suffix);
            case 51:
                return new GaugeView(context, width, height, colorIndex, suffix, fixedAlpha);
            case 52:
                return new GlowIconView(context, width, height, colorIndex, suffix);
            case 53:
                return new GlowLinesView(context, width, height, colorIndex, suffix, fixedAlpha);
            case 54:
                return new GlowPatternView(context, width, height, colorIndex, suffix);
            case 55:
                return new GlowShapeView(context, width, height, colorIndex, suffix, fixedAlpha);
            case 56:
                return new GlowShapeView2(context, width, height, colorIndex, suffix, fixedAlpha);
            case 57:
                return new GlowSpinnerView(context, width, height, colorIndex, suffix, fixedAlpha);
            case 58:
                return new GlyphView(context, width, height, colorIndex, suffix, fixedAlpha);
            case 59:
                return new GlyphView2(context, width, height, colorIndex, suffix);
            case 60:
                return new GradientLineView(width, height, colorIndex, context, suffix);
            case 61:
                return new GridArcPattern(context, width, height, colorIndex, suffix, fixedAlpha);
            case 62:
                return new GridColorView(context, width, height, colorIndex, suffix, fixedAlpha);
            case 63:
                return new GridPattern(width, height, colorIndex, context, suffix);
            case 64:
                return new GridPatternView(width, height, colorIndex, context, suffix);
            case 65:
                return new GridPatternView2(context, width, height, colorIndex, suffix, fixedAlpha);
            case 66:
                return new GridView(context, width, height, colorIndex, suffix, fixedAlpha);
            case 67:
                return new HatchPatternView(context, width, height, colorIndex, suffix, fixedAlpha);
            case 68:
                return new HatchPatternView2(width, height, colorIndex, context, suffix);
            case 69:
                return new HatchView(width, height, colorIndex, context, suffix);
            case 70:
                return new HatchView2(width, height, colorIndex, context, suffix);
            case 71:
                return new HexLinePattern(width, height, colorIndex, context, suffix);
            case 72:
                return new HexPatternView(width, height, colorIndex, context, suffix);
            case 73:
                return new HexagonDialView(context, width, height, colorIndex, suffix, fixedAlpha);
            case 74:
                return new HexagonView(context, width, height, colorIndex, suffix, fixedAlpha);
            case 75:
                return new IconPreviewView(context, width, height, colorIndex, suffix, fixedAlpha);
            case 76:
                return new LatticePatternView(context, width, colorIndex, suffix);
            case 77:
                return new LatticeView(context, width, height, colorIndex, suffix, fixedAlpha);
            case 78:
                return new LeafPatternView(width, height, colorIndex, context, suffix);
            case 79:
                return new LeafPatternView2(context, width, height, colorIndex, suffix);
            case 80:
                return new LineArtView(width, height, colorIndex, context, suffix);
            case 81:
                return new LinePattern(width, height, colorIndex, context, suffix);
            case 82:
                return new LinePatternView(context, width, height, colorIndex, suffix, fixedAlpha);
            case 83:
                return new LinePatternView2(width, height, colorIndex, context, suffix);
            case 84:
                return new LogoView(context, width, height, colorIndex, suffix, fixedAlpha);
            case 85:
                return new LogoView2(context, width, height, colorIndex, suffix, fixedAlpha);
            case 86:
                return new MandalaView(context, width, height, colorIndex, suffix, fixedAlpha);
            case 87:
                return new MosaicColorView(width, height, colorIndex, context, suffix);
            case 88:
                return new MosaicIconView(width, height, colorIndex, context, suffix);
            case 89:
                return new MosaicView(context, width, colorIndex, suffix, fixedAlpha);
            case 90:
                return new OrnamentFaceView(width, height, colorIndex, context, suffix);
            case 91:
                return new OrnamentView(context, width, height, colorIndex, suffix, fixedAlpha);
            case 92:
                return new OutlineArtView(context, width, height, colorIndex, suffix, fixedAlpha);
            case 93:
                return new PatternColorView(width, colorIndex, context, suffix);
            case 94:
                return new PatternSwatchView(context, width, colorIndex, suffix, fixedAlpha);
            case 95:
                return new PatternView(width, height, colorIndex, context, suffix);
            case 96:
                return new PatternView2(context, width, height, colorIndex, suffix, fixedAlpha);
            case 97:
                return new PatternView3(context, width, height, colorIndex, suffix, fixedAlpha);
            case 98:
                return new PatternView4(width, height, colorIndex, context, suffix);
            case 99:
                return new PatternView5(width, height, colorIndex, context, suffix);
            case 100:
                return new PatternView6(context, width, height, colorIndex, suffix, fixedAlpha);
            case 101:
                return new PatternView7(width, height, colorIndex, context, suffix);
            case 102:
                return new PatternView8(width, height, colorIndex, context, suffix);
            case 103:
                return new PatternWallpaperView(context, width, height, colorIndex, suffix, fixedAlpha);
            case 104:
                return new PolygonZoomView(width, height, colorIndex, context, suffix);
            case 105:
                return new RadialDialView(width, height, colorIndex, context, suffix);
            case 106:
                return new RadialGlowView(width, height, colorIndex, context, suffix);
            case 107:
                return new RadialGridView(width, height, colorIndex, context, suffix);
            case 108:
                return new RadialPatternView(width, height, colorIndex, context, suffix);
            case 109:
                return new RadialPatternView2(context, width, height, colorIndex, suffix);
            case 110:
                return new RadialSpokeView(width, height, colorIndex, context, suffix);
            case 111:
                return new RingDialView(context, width, height, colorIndex, suffix, fixedAlpha);
            case 112:
                return new RingsView(context, width, height, colorIndex, suffix, fixedAlpha);
            case 113:
                return new RosettePatternView(width, height, colorIndex, context, suffix);
            case 114:
                return new RoundRectGridView(width, height, colorIndex, context, suffix);
            case 115:
                return new ScatterGlowView(context, width, height, colorIndex, suffix, fixedAlpha);
            case 116:
                return new ScatterTickView(context, width, height, colorIndex, suffix, fixedAlpha);
            case 117:
                return new ScatteredLinesView(context, width, height, colorIndex, suffix, fixedAlpha);
            case 118:
                return new ShadedShapeView(context, width, height, colorIndex, suffix, fixedAlpha);
            case 119:
                return new ShapeColorView(width, height, colorIndex, context, suffix);
            case 120:
                return new ShapeMorphLoader(width, height, colorIndex, context, suffix);
            case 121:
                return new ShapePattern(context, width, height, colorIndex, suffix, fixedAlpha);
            case 122:
                return new SketchShapeView(context, width, height, colorIndex, suffix);
            case 123:
                return new SlantedBarView(width, height, colorIndex, context, suffix);
            // The only case that gets neither width nor height; just the colour choice and context
            // reach it.
            case 124:
                return new SolidColorView(colorIndex, context, suffix);
            case 125:
                return new SparkleWallpaperView(width, height, colorIndex, context, suffix);
            case 126:
                return new SpinnerStarView(width, height, colorIndex, context, suffix);
            case 127:
                return new SpinnerView(context, width, height, colorIndex, suffix);
            case 128:
                return new SpiralWallpaperView(context, width, height, colorIndex, suffix);
            case 129:
                return new SpokeLoader(width, height, colorIndex, context, suffix);
            case 130:
                return new StarPatternView(context, width, height, colorIndex, suffix, fixedAlpha);
            case 131:
                return new StarView(width, colorIndex, context, suffix);
            case 132:
                return new StripePatternView(context, width, height, colorIndex, suffix, fixedAlpha);
            case 133:
                return new StripeView(width, height, colorIndex, context, suffix);
            case 134:
                return new SunPickerView(width, height, colorIndex, context, suffix);
            case 135:
                return new SwirlPatternView(context, width, height, colorIndex, suffix, fixedAlpha);
            case 136:
                return new SymbolIconView(context, width, height, colorIndex, suffix, fixedAlpha);
            case 137:
                return new TextRingView(context, width, height, colorIndex, suffix, fixedAlpha);
            case 138:
                return new TickPattern(width, height, colorIndex, context, suffix);
            case 139:
                return new TilePatternView(width, height, colorIndex, context, suffix);
            case 140:
                return new TintPreviewView(context, width, height, colorIndex, suffix, fixedAlpha);
            case 141:
                return new TriangleGridView(width, colorIndex, context, suffix);
            case 142:
                return new TriangleLatticeView(width, height, colorIndex, context, suffix);
            case 143:
                return new TrianglePatternView(context, width, height, colorIndex, suffix, fixedAlpha);
            case 144:
                return new TriangleWaveView(context, width, height, colorIndex, suffix, fixedAlpha);
            case 145:
                return new WallpaperView(width, height, colorIndex, context, suffix);
            case 146:
                return new WallpaperView2(context, width, height, colorIndex, suffix, fixedAlpha);
            case 147:
                return new WeatherView(context, width, height, colorIndex, suffix, fixedAlpha);
            case 148:
                return new ZigzagPatternView(width, height, colorIndex, context, suffix);
            // 149 is the highest number and equals COUNT - 1. A pattern added after it would take
            // 150, and COUNT has to grow with it, or any range taken from COUNT leaves it out.
            case 149:
                return new ZigzagView(width, height, colorIndex, context, suffix);
            // Nothing here catches this unchecked exception, and its message carries the rejected
            // number, so a caller that wants the fallback has to catch IllegalArgumentException
            // itself.
            default:
                throw new IllegalArgumentException("No wallpaper " + number);
        }
    }

    // --- App-list statics of the same class (launcher-core) ---

    /** The recent apps list holds at most this many entries. */
    public static final int RECENT_COUNT = 8;

    /**
     * Tops the recent apps record list up from the installed apps, skipping apps already kept and
     * hidden apps, in the stored "name##package##activity//" form.
     */
    public static void mergeRecentKeys(java.util.HashSet keptKeys, StringBuilder builder, java.util.HashSet hiddenKeys) {
        // Reads the loader's shared list directly; a null list appends nothing. Otherwise the list
        // is walked in its own order, so its earliest eligible apps fill the free slots.
        java.util.List apps = app.config.LauncherInstance.getInstance().appLoader.apps;
        // keptKeys also sets the stop point: with 5 keys already kept, at most 3 apps are appended
        // before the set reaches RECENT_COUNT of 8. With 8 or more kept, nothing is appended.
        for (int i = 0; apps != null && i < apps.size() && keptKeys.size() < RECENT_COUNT; i++) {
            app.appfilter.AppInfo app = (app.appfilter.AppInfo) apps.get(i);
            // Keys from AppInfo.getKey are compared with both sets, so they must be stored in the
            // same form. A null hiddenKeys hides nothing.
            if (keptKeys.contains(app.getKey()) || (hiddenKeys != null && hiddenKeys.contains(app.getKey()))) {
                continue;
            }
            // NO_WRAP keeps line breaks out of the encoded label. String.valueOf writes a null
            // label as the text "null" rather than failing. getBytes uses the platform default
            // charset, the same one loadRecentApps decodes with.
            builder.append(android.util.Base64.encodeToString(String.valueOf(app.label).getBytes(), android.util.Base64.NO_WRAP)).append("##").append(app.packageName).append("##").append(app.activityName).append("//");
            // Adding the key right after each append lets a later entry with the same key be
            // skipped, and moves the loop toward its limit. The caller's set is changed in place.
            keptKeys.add(app.getKey());
        }
    }

    /** The installed apps without the hidden ones. */
    public static java.util.List<app.appfilter.AppInfo> loadApps(app.config.AppPreferences preferences) {
        // Returns a new list on each call, but it holds the loader's own AppInfo objects, so a
        // change to one is seen by every holder.
        java.util.List<app.appfilter.AppInfo> list = new java.util.ArrayList<>();
        java.util.List apps = app.config.LauncherInstance.getInstance().appLoader.apps;
        // The hidden keys are looked up once per call; null means every app is kept.
        java.util.HashSet hiddenKeys = app.database.LauncherDatabase.instance.getHiddenAppKeys();
        // A null loader list gives an empty result instead of an exception.
        for (int i = 0; apps != null && i < apps.size(); i++) {
            app.appfilter.AppInfo app = (app.appfilter.AppInfo) apps.get(i);
            if (hiddenKeys == null || !hiddenKeys.contains(app.getKey())) {
                list.add(app);
            }
        }
        return list;
    }

    // --- App-list statics of the same class (home-config) ---

    /**
     * The recent apps kept in preferences (written by LauncherHelper.launchApp as
     * "base64 label##package##activity//", newest first) as AppInfo records; malformed entries are
     * skipped.
     */
    public static java.util.ArrayList loadRecentApps(app.config.AppPreferences preferences) {
        // When no value is stored the result is an empty list, not null.
        java.util.ArrayList apps = new java.util.ArrayList();
        String recentApps = preferences.getRecentApps();
        if (recentApps == null) {
            return apps;
        }
        // String.split drops trailing empty strings, so the final "//" adds no empty item. An
        // empty stored string gives one empty item, which then fails the field check.
        for (String item : recentApps.split("//")) {
            String[] val = item.split("##");
            // An item needs exactly three non-blank fields, so one with two fields, with a fourth
            // field, or with a field of spaces only is skipped.
            if (val.length == 3 && !val[0].trim().isEmpty() && !val[1].trim().isEmpty() && !val[2].trim().isEmpty()) {
                app.appfilter.AppInfo appInfo = new app.appfilter.AppInfo();
                try {
                    // A label that is not valid Base64 throws IllegalArgumentException and drops
                    // the whole entry, so the result can be shorter than the number of stored
                    // items.
                    appInfo.label = new String(android.util.Base64.decode(val[0], android.util.Base64.DEFAULT));
                } catch (IllegalArgumentException e) {
                    continue;
                }
                appInfo.packageName = val[1];
                appInfo.activityName = val[2];
                // AppIconView takes iconPath as the tile type, so "ICON" makes it draw the entry
                // as a single app rather than a folder preview.
                appInfo.iconPath = "ICON";
                // Items are added in stored order, so parsing keeps that order.
                apps.add(appInfo);
            }
        }
        return apps;
    }

    /** The home layout LauncherDatabase has just stored becomes the launcher's current home list. */
    public static void saveLayout(java.util.List list, app.config.AppPreferences preferences) {
        // new ArrayList copies the references, so later adds or removes on the passed list do not
        // reach appList, but the entries themselves are shared. A null list throws
        // NullPointerException here.
        com.alvaria.advancedlauncher.Launcher.instance.appList = new java.util.ArrayList(list);
    }
}
