/*
 * Lets the user pick one of eight fonts for the launcher and saves the choice. onCreate reads the
 * theme color, app typeface and screen size from the shared preferences and helpers, resolves
 * eight typefaces and then calls buildContentLayout. buildContentLayout builds a title bar, a
 * preview line and a 2×4 grid of tiles, highlights the font already saved, and attaches one click
 * listener per tile. The font paths and every tile must exist before highlightSavedStyle or
 * highlightStyle runs, because both read them without null checks.
 */
package com.alvaria.advancedlauncher.otheractivity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.config.LauncherHelper;
import com.alvaria.advancedlauncher.R;
import com.alvaria.advancedlauncher.LauncherSettings;
import com.alvaria.advancedlauncher.LauncherUtils;

/**
 * Settings screen listing eight font styles in a two-column grid. Tapping one previews it, stores
 * its path under LauncherSettings.typefaceKey and sets LauncherSettings.typefaceChanged. All state is static,
 * so it is shared by every instance and outlives the activity until the next onCreate overwrites
 * it.
 */
public class FontStyleSetting extends Activity {
    /**
     * Hex color without a leading '#'; every use prepends '#' before Color.parseColor, so a value
     * that already carries '#' would fail to parse.
     */
    static String highlightColor;
    static int screenWidth, screenHeight;
    static Typeface appTypeface;

    /**
     * Set in buildContentLayout and read later by the static highlight methods and by onDestroy,
     * which is why these are fields and not locals.
     */
    static TextView previewView;
    static TextView styleView1,styleView2,styleView3,styleView4,styleView5, styleView6, styleView7, styleView8;
    /**
     * Written only by the tile listeners; highlightSavedStyle neither reads nor updates it.
     */
    static String selectedStyleId = "8";
    /**
     * These strings are both the preference value that gets saved and the keys highlightSavedStyle
     * matches against. The first seven are asset paths; the eighth is a system family name.
     */
    static String fontPath1,fontPath2,fontPath3,fontPath4,fontPath5,fontPath6,fontPath7,fontPath8;
    static Typeface typefaceStyle1,typefaceStyle2,typefaceStyle3,typefaceStyle4,typefaceStyle5, typefaceStyle6, typefaceStyle7, typefaceStyle8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_font_settings);

        // These values must be loaded before buildContentLayout, which sizes and colors every view
        // from screenWidth, screenHeight, highlightColor and appTypeface.
        final SharedPreferences preferences = LauncherUtils.getPrefs(FontStyleSetting.this);
        highlightColor = LauncherUtils.getThemeColor(preferences);
        appTypeface = LauncherUtils.getTypeface(FontStyleSetting.this, preferences);
        screenWidth = LauncherUtils.getScreenWidth(FontStyleSetting.this);
        screenHeight = LauncherUtils.getScreenHeight(FontStyleSetting.this);

        // The paths are assigned before the typefaces and the layout are built, since
        // highlightSavedStyle calls equals on each one and would throw on a null.
        fontPath1 = "fonts/gn.ttf";
        fontPath2 = "fonts/zy.ttf";
        fontPath3 = "fonts/ot.ttf";
        fontPath4 = "fonts/zg.TTF";
        fontPath5 = "fonts/mgr.ttf";
        fontPath6 = "fonts/ax.otf";
        fontPath7 = "fonts/digital-7.ttf";
        fontPath8 = "sans-serif";

        // Typeface.createFromAsset throws when the asset is absent, so each path must match the
        // assets folder exactly, including the upper-case extension of the fourth.
        typefaceStyle1 = Typeface.createFromAsset(getAssets(), fontPath1);
        typefaceStyle2 = Typeface.createFromAsset(getAssets(), fontPath2);
        typefaceStyle3 = Typeface.createFromAsset(getAssets(), fontPath3);
        typefaceStyle4 = Typeface.createFromAsset(getAssets(), fontPath4);
        typefaceStyle5 = Typeface.createFromAsset(getAssets(), fontPath5);
        typefaceStyle6 = Typeface.createFromAsset(getAssets(), fontPath6);
        typefaceStyle7 = Typeface.createFromAsset(getAssets(), fontPath7);
        // The eighth style is resolved by family name through Typeface.create rather than from an
        // asset.
        typefaceStyle8 = Typeface.create(fontPath8, Typeface.NORMAL);

        // The generated tree is added as a child of mainBackFont from the inflated layout, so the
        // XML supplies the background behind it.
        RelativeLayout relativeLayout = findViewById(R.id.mainBackFont);
        relativeLayout.addView(buildContentLayout(FontStyleSetting.this, preferences));

        LauncherUtils.setupWindow(FontStyleSetting.this);
        LauncherUtils.setupWindow(FontStyleSetting.this);
    }
    /**
     * Title bar height is screenWidth/8. On a 1080-px-wide screen that gives a 135 px bar, a
     * 135×135 back arrow with 18 px side padding (1080/60) and a title size of 60 (1080/18). The
     * arrow image is rotated 180° and closes the activity when tapped.
     */
    private LinearLayout createTitleBar(Context context, int screenWidth, String color, Typeface appTypeface) {
        LinearLayout titleLayout = new LinearLayout(context);
        int titleLayoutHeight = screenWidth / 8;
        titleLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, titleLayoutHeight));
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        titleLayout.setBackgroundColor(Color.parseColor("#" + color));

        ImageView arrowImageView = new ImageView(context);
        arrowImageView.setLayoutParams(new LinearLayout.LayoutParams(titleLayoutHeight, titleLayoutHeight));
        arrowImageView.setImageResource(R.drawable.arrow);
        arrowImageView.setColorFilter(Color.BLACK);
        arrowImageView.setRotation(180);
        int padding = screenWidth / 60;
        arrowImageView.setPadding(padding, 0, padding, 0);
        titleLayout.addView(arrowImageView);
        arrowImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FontStyleSetting.this.finish();
            }
        });

        TextView settings = new TextView(context);
        settings.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, titleLayoutHeight));
        settings.setText(context.getResources().getString(R.string.font_settings));
        LauncherUtils.applyTextStyle(settings, screenWidth / 18, appTypeface, Typeface.BOLD);
        settings.setGravity(Gravity.CENTER_VERTICAL);
        settings.setTextColor(Color.BLACK);
        titleLayout.addView(settings);
        return titleLayout;
    }


    /**
     * Builds the view tree. The root RelativeLayout holds a vertical column: a title bar and
     * preview block, then a RelativeLayout in which the eight tiles are placed by absolute offsets
     * rather than by layout rules. It also applies the saved highlight and wires the tile
     * listeners before returning the root.
     */
    public RelativeLayout buildContentLayout(final Context context,final SharedPreferences preferences) {
        final RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        relativeLayout.setBackgroundColor(Color.TRANSPARENT);

        LinearLayout mainLayout = new LinearLayout(context);
        mainLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setGravity(Gravity.TOP);
        relativeLayout.addView(mainLayout);

        final LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        mainLayout.addView(linearLayout);

        LinearLayout titleBarLayout = createTitleBar(context, screenWidth, highlightColor, appTypeface);
        linearLayout.addView(titleBarLayout);

        // The preview starts in the app typeface at size screenWidth/10; a tile tap changes it to
        // size screenWidth/12 in the chosen font.
        previewView = new TextView(context);
        LinearLayout.LayoutParams previewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,screenHeight/8);
        previewView.setLayoutParams(previewParams);
        previewView.setGravity(Gravity.CENTER);
        previewView.setText(context.getResources().getString(R.string.your_text_style));
        LauncherUtils.applyTextStyle(previewView, screenWidth/10,appTypeface,Typeface.NORMAL);
        previewView.setTextColor(Color.WHITE);
        linearLayout.addView(previewView);

        RelativeLayout relativeLayout1 = new RelativeLayout(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The grid container gets top and bottom margins of screenWidth/30, e.g. 36 px on a
        // 1080-px-wide screen.
        params.setMargins(0, screenWidth/30, 0, screenWidth/30);
        relativeLayout1.setLayoutParams(params);
        mainLayout.addView(relativeLayout1);

        styleView1 = new TextView(context);
        // All eight tiles share this one params object, so each tile is half the screen wide and
        // one twelfth of it high; on 1080×1920 that is 540×160 px.
        LinearLayout.LayoutParams widgetParams1 = new LinearLayout.LayoutParams(screenWidth/2, screenHeight/12);
        styleView1.setLayoutParams(widgetParams1);
        styleView1.setText(context.getResources().getString(R.string.Style1));
        // Tiles alternate between x = 0 and x = screenWidth/2, and row k sits at y =
        // k·screenHeight/12. On a 1920 px screen the rows fall at 0, 160, 320 and 480.
        styleView1.setX(0);
        styleView1.setY(0);
        styleView1.setGravity(Gravity.CENTER);
        LauncherUtils.applyTextStyle(styleView1, screenWidth/15, typefaceStyle1,Typeface.NORMAL);
        LauncherHelper.setRoundedFill(styleView1, "444444", "00000000", screenHeight/50, 20);
        relativeLayout1.addView(styleView1);

        styleView2 = new TextView(context);
        styleView2.setLayoutParams(widgetParams1);
        styleView2.setText(context.getResources().getString(R.string.Style2));
        styleView2.setX(screenWidth/2);
        styleView2.setY(0);
        styleView2.setGravity(Gravity.CENTER);
        LauncherUtils.applyTextStyle(styleView2, screenWidth/15, typefaceStyle2,Typeface.NORMAL);
        LauncherHelper.setRoundedFill(styleView2, "444444", "00000000", screenHeight/50, 20);
        relativeLayout1.addView(styleView2);

        styleView3 = new TextView(context);
        styleView3.setLayoutParams(widgetParams1);
        styleView3.setText(context.getResources().getString(R.string.Style3));
        styleView3.setX(0);
        styleView3.setY(screenHeight/12);
        styleView3.setGravity(Gravity.CENTER);
        LauncherUtils.applyTextStyle(styleView3, screenWidth/15, typefaceStyle3,Typeface.NORMAL);
        LauncherHelper.setRoundedFill(styleView3, "444444", "00000000", screenHeight/50, 20);
        relativeLayout1.addView(styleView3);

        styleView4 = new TextView(context);
        styleView4.setLayoutParams(widgetParams1);
        styleView4.setText(context.getResources().getString(R.string.Style4));
        styleView4.setX(screenWidth/2);
        styleView4.setY(screenHeight/12);
        styleView4.setGravity(Gravity.CENTER);
        LauncherUtils.applyTextStyle(styleView4, screenWidth/15, typefaceStyle4,Typeface.NORMAL);
        LauncherHelper.setRoundedFill(styleView4, "444444", "00000000", screenHeight/50, 20);
        relativeLayout1.addView(styleView4);

        styleView5 = new TextView(context);
        styleView5.setLayoutParams(widgetParams1);
        styleView5.setText(context.getResources().getString(R.string.Style5));
        styleView5.setX(0);
        // Multiplying before dividing rounds only once. With screenHeight 1000, the fourth row
        // lands at 3000/12 = 250 rather than 3·(1000/12) = 249.
        styleView5.setY(screenHeight*2/12);
        styleView5.setGravity(Gravity.CENTER);
        LauncherUtils.applyTextStyle(styleView5, screenWidth/15, typefaceStyle5,Typeface.NORMAL);
        LauncherHelper.setRoundedFill(styleView5, "444444", "00000000", screenHeight/50, 20);
        relativeLayout1.addView(styleView5);

        styleView6 = new TextView(context);
        styleView6.setLayoutParams(widgetParams1);
        styleView6.setText(context.getResources().getString(R.string.Style6));
        styleView6.setX(screenWidth/2);
        styleView6.setY(screenHeight*2/12);
        styleView6.setGravity(Gravity.CENTER);
        LauncherUtils.applyTextStyle(styleView6, screenWidth/15, typefaceStyle6,Typeface.NORMAL);
        LauncherHelper.setRoundedFill(styleView6, "444444", "00000000", screenHeight/50, 20);
        relativeLayout1.addView(styleView6);

        styleView7 = new TextView(context);
        styleView7.setLayoutParams(widgetParams1);
        styleView7.setText(context.getResources().getString(R.string.Style7));
        styleView7.setX(0);
        styleView7.setY(screenHeight*3/12);
        styleView7.setGravity(Gravity.CENTER);
        LauncherUtils.applyTextStyle(styleView7, screenWidth/15, typefaceStyle7,Typeface.NORMAL);
        LauncherHelper.setRoundedFill(styleView7, "444444", "00000000", screenHeight/50, 20);
        relativeLayout1.addView(styleView7);

        styleView8 = new TextView(context);
        styleView8.setLayoutParams(widgetParams1);
        styleView8.setText(context.getResources().getString(R.string.Style8));
        styleView8.setX(screenWidth/2);
        styleView8.setY(screenHeight*3/12);
        styleView8.setGravity(Gravity.CENTER);
        LauncherUtils.applyTextStyle(styleView8, screenWidth/15, typefaceStyle8,Typeface.NORMAL);
        LauncherHelper.setRoundedFill(styleView8, "444444", "00000000", screenHeight/50, 20);
        relativeLayout1.addView(styleView8);

        // This call must follow the creation of all eight tiles, because highlightStyle recolors
        // every one of them.
        highlightSavedStyle(preferences);

        // Each tile listener follows the same sequence: record the id, recolor the tiles, show the
        // font in the preview, save its path under typefaceKey, and raise the typefaceChanged
        // flag. apply() writes the preference asynchronously.
        styleView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedStyleId = "1";
                highlightStyle(selectedStyleId);
                LauncherUtils.applyTextStyle(previewView,screenWidth/12,typefaceStyle1,Typeface.NORMAL);
                // What gets stored is the font path, not the tile id, so highlightSavedStyle maps
                // the path back to a tile on the next visit.
                preferences.edit().putString(LauncherSettings.typefaceKey, fontPath1).apply();
                LauncherSettings.typefaceChanged = true;
            }
        });

        styleView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedStyleId = "2";
                highlightStyle(selectedStyleId);
                LauncherUtils.applyTextStyle(previewView,screenWidth/12,typefaceStyle2,Typeface.NORMAL);
                preferences.edit().putString(LauncherSettings.typefaceKey, fontPath2).apply();
                LauncherSettings.typefaceChanged = true;
            }
        });

        styleView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedStyleId = "3";
                highlightStyle(selectedStyleId);
                LauncherUtils.applyTextStyle(previewView,screenWidth/12,typefaceStyle3,Typeface.NORMAL);
                preferences.edit().putString(LauncherSettings.typefaceKey, fontPath3).apply();
                LauncherSettings.typefaceChanged = true;
            }
        });

        styleView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedStyleId = "4";
                highlightStyle(selectedStyleId);
                LauncherUtils.applyTextStyle(previewView,screenWidth/12,typefaceStyle4,Typeface.NORMAL);
                preferences.edit().putString(LauncherSettings.typefaceKey, fontPath4).apply();
                LauncherSettings.typefaceChanged = true;
            }
        });

        styleView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedStyleId = "5";
                highlightStyle(selectedStyleId);
                LauncherUtils.applyTextStyle(previewView,screenWidth/12,typefaceStyle5,Typeface.NORMAL);
                preferences.edit().putString(LauncherSettings.typefaceKey, fontPath5).apply();
                LauncherSettings.typefaceChanged = true;
            }
        });

        styleView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedStyleId = "6";
                highlightStyle(selectedStyleId);
                LauncherUtils.applyTextStyle(previewView,screenWidth/12,typefaceStyle6,Typeface.NORMAL);
                preferences.edit().putString(LauncherSettings.typefaceKey, fontPath6).apply();
                LauncherSettings.typefaceChanged = true;
            }
        });

        styleView7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedStyleId = "7";
                highlightStyle(selectedStyleId);
                LauncherUtils.applyTextStyle(previewView,screenWidth/12,typefaceStyle7,Typeface.NORMAL);
                preferences.edit().putString(LauncherSettings.typefaceKey, fontPath7).apply();
                LauncherSettings.typefaceChanged = true;
            }
        });

        styleView8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedStyleId = "8";
                highlightStyle(selectedStyleId);
                LauncherUtils.applyTextStyle(previewView,screenWidth/12,typefaceStyle8,Typeface.NORMAL);
                // Choosing the eighth tile stores the family name "sans-serif", so anything that
                // reads typefaceKey must handle a value that is not an asset path.
                preferences.edit().putString(LauncherSettings.typefaceKey, fontPath8).apply();
                LauncherSettings.typefaceChanged = true;
            }
        });
        return relativeLayout;
    }

    /**
     * If typefaceKey is missing, the default "fonts/digital-7.ttf" equals fontPath7, so tile 7 is
     * highlighted. If the stored value matches no path, highlightStyle is never called and every
     * tile keeps its default text color.
     */
    static void highlightSavedStyle(SharedPreferences preferences){
        String checkTypeface = preferences.getString(LauncherSettings.typefaceKey, "fonts/digital-7.ttf");
        if(fontPath1.equals(checkTypeface)){
            highlightStyle("1");
        }
        else if(fontPath2.equals(checkTypeface)){
            highlightStyle("2");
        }
        else if(fontPath3.equals(checkTypeface)){
            highlightStyle("3");
        }
        else if(fontPath4.equals(checkTypeface)){
            highlightStyle("4");
        }
        else if(fontPath5.equals(checkTypeface)){
            highlightStyle("5");
        }
        else if(fontPath6.equals(checkTypeface)){
            highlightStyle("6");
        }
        else if(fontPath7.equals(checkTypeface)){
            highlightStyle("7");
        }
        else if(fontPath8.equals(checkTypeface)){
            highlightStyle("8");
        }
    }

    /**
     * Recolors all eight tiles on each call: the tile whose id matches gets the theme color and
     * the rest turn white. An id outside "1"–"8" leaves every tile white. Color.parseColor throws
     * IllegalArgumentException if highlightColor is not valid hex.
     */
    static void highlightStyle(String id){
        if(id.equals("1"))
            styleView1.setTextColor(Color.parseColor("#" + highlightColor));
        else
            styleView1.setTextColor(Color.WHITE);
        if(id.equals("2"))
            styleView2.setTextColor(Color.parseColor("#" + highlightColor));
        else
            styleView2.setTextColor(Color.WHITE);
        if(id.equals("3"))
            styleView3.setTextColor(Color.parseColor("#" + highlightColor));
        else
            styleView3.setTextColor(Color.WHITE);
        if(id.equals("4"))
            styleView4.setTextColor(Color.parseColor("#" + highlightColor));
        else
            styleView4.setTextColor(Color.WHITE);
        if(id.equals("5"))
            styleView5.setTextColor(Color.parseColor("#" + highlightColor));
        else
            styleView5.setTextColor(Color.WHITE);
        if(id.equals("6"))
            styleView6.setTextColor(Color.parseColor("#" + highlightColor));
        else
            styleView6.setTextColor(Color.WHITE);
        if(id.equals("7"))
            styleView7.setTextColor(Color.parseColor("#" + highlightColor));
        else
            styleView7.setTextColor(Color.WHITE);
        if(id.equals("8"))
            styleView8.setTextColor(Color.parseColor("#" + highlightColor));
        else
            styleView8.setTextColor(Color.WHITE);

    }

    /**
     * Only delegates to super; nothing is saved here, and the selection survives through the
     * preference and the static fields instead.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Sets the preview back to the typeface loaded in onCreate, then asks the runtime to finalize
     * and collect garbage before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        LauncherUtils.applyTextStyle(previewView, screenWidth/12,appTypeface,Typeface.NORMAL);
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
        super.onDestroy();
    }
}
