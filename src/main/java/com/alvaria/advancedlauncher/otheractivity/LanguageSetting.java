/*
 * Shows the supported languages in a themed list and applies the one the user taps to the app's
 * resources. onCreate builds a title bar and a ListView whose adapter restyles each row. A tap
 * records the language name and a changed flag in preferences, hides
 * LauncherSettings.languageLayout if it is set, and hands the matching code to applyLanguage.
 * applyLanguage saves the code, changes the default locale and the resource configuration, shows a
 * toast and finishes the activity.
 */
package com.alvaria.advancedlauncher.otheractivity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alvaria.advancedlauncher.R;
import com.alvaria.advancedlauncher.LauncherSettings;
import com.alvaria.advancedlauncher.LauncherUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class LanguageSetting extends Activity {
    /**
     * The list position indexes this array and languageCodes in parallel, so both must keep the
     * same order and the same length, which is 23 entries.
     */
    String[] languageNames = new String[]{"العربية(Arabic) ", "简体中文 (Chinese simplified)",
            "中國傳統的 (Chinese traditional)", "English",
            "français (French)","Deutsche (German)", "ελληνικά (Greek)", "हिंदी (Hindi)", "Magyar (Hungarian)","bahasa Indonesia (Indonesian)", "italiano (Italian)", "日本語 (Japanese)", "Melayu (Malay)",
            "Polskie (Polish)","português (Portugues)", "Română (Romanian)","русский (Russian)", "Српски (Serbian)","Español (Spanish)", "ไทย (Thai)",
            "Türk (Turkish)","український (Ukrainian)",
            "Tiếng Việt (Vietnamese)"};

    /**
     * Only "zh-rCN" and "zh-rTW" are mapped specially in applyLanguage; every other code is passed
     * directly to new Locale.
     */
    String[] languageCodes = new String[]{"ar", "zh-rCN",
            "zh-rTW","en", "fr","de","el","hi", "hu","in", "it", "ja", "ms", "pl", "pt",
            "ro", "ru","sr","es", "th", "tr", "uk","vi"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final SharedPreferences preferences = LauncherUtils.getPrefs(LanguageSetting.this);
        final String color = LauncherUtils.getThemeColor(preferences);
        final Typeface appTypeface = LauncherUtils.getTypeface(LanguageSetting.this, preferences);
        final int screenWidth = LauncherUtils.getScreenWidth(LanguageSetting.this);
        // Window.setStatusBarColor exists only from API 21, which explains the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.BLACK);
        }
        LauncherUtils.setupWindow(LanguageSetting.this);

        LinearLayout mainLinearLayout = new LinearLayout(this);
        mainLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mainLinearLayout.setOrientation(LinearLayout.VERTICAL);
        mainLinearLayout.setBackgroundColor(Color.BLACK);
        setContentView(mainLinearLayout);

        LinearLayout titleBarLayout = createTitleBar(LanguageSetting.this, screenWidth, color, appTypeface);
        mainLinearLayout.addView(titleBarLayout);

        ArrayList<String> languageList = new ArrayList<>();
        Collections.addAll(languageList, languageNames);
        ListView listView = new ListView(this);
        listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mainLinearLayout.addView(listView);
        // getView restyles every row each time it is called, because super.getView can return a
        // recycled row. Rows get the theme color on black at text size screenWidth/25, e.g. 43 on
        // a 1080-px-wide screen.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.language_textview, languageList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView textView = (TextView) view;
                textView.setTextColor(Color.parseColor("#" + color));
                textView.setBackgroundColor(Color.BLACK);
                LauncherUtils.applyTextStyle(textView,screenWidth/25,appTypeface,Typeface.NORMAL);
                return view;
            }
        };
        listView.setAdapter(arrayAdapter);
        final Context context = this;
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The flag and the display name are saved before applyLanguage stores the code and
                // finishes, so all three preferences are written on a single tap.
                preferences.edit().putBoolean(LauncherSettings.languageChangedKey, true).apply();
                preferences.edit().putString(LauncherSettings.languageNameKey, languageNames[position]).apply();
                if(LauncherSettings.languageLayout!=null)
                    LauncherSettings.languageLayout.setVisibility(View.GONE);
                applyLanguage(context,languageCodes[position],preferences);
            }
        });
    }


    /**
     * Title bar height is screenWidth/8 and the text size screenWidth/18; the arrow rotated 180°
     * finishes the activity when tapped.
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
                LanguageSetting.this.finish();
            }
        });

        TextView settings = new TextView(context);
        settings.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, titleLayoutHeight));
        settings.setText(context.getResources().getString(R.string.selectlang));
        LauncherUtils.applyTextStyle(settings, screenWidth / 18, appTypeface, Typeface.BOLD);
        settings.setGravity(Gravity.CENTER_VERTICAL);
        settings.setTextColor(Color.BLACK);
        titleLayout.addView(settings);
        return titleLayout;
    }

    private void applyLanguage(Context context, String languageCode, SharedPreferences preferences) {
        preferences.edit().putString(LauncherSettings.languageCodeKey, languageCode).apply();
        // Codes such as "zh-rTW" are not plain language codes, so the two Chinese variants are
        // replaced with the Locale constants. The others become a language-only Locale.
        Locale locale = new Locale(languageCode);
        if(languageCode.equals("zh-rTW"))
            locale = Locale.TRADITIONAL_CHINESE;
        else if(languageCode.equals("zh-rCN"))
            locale = Locale.SIMPLIFIED_CHINESE;
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        // Updates the resources of the base context with a configuration that contains only the
        // new locale. Locale.setDefault on the line above also changes the process-wide default.
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
        Toast.makeText(context,context.getResources().getString(R.string.languageset), Toast.LENGTH_SHORT).show();
        LanguageSetting.this.finish();
    }

    /**
     * Both state callbacks only delegate to super; the chosen language lives in preferences.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Asks the runtime to finalize and collect garbage before calling super.onDestroy.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
        super.onDestroy();
    }
}
