/*
 * Builds a full-screen weather page in code on top of an inflated layout. It shows the city, the
 * current temperature, the condition and a min–max range read from SharedPreferences, plus three
 * tappable option rows: refresh, change city and temperature unit. The views live in static fields
 * so that static helpers and the background WeatherFetchTask can rewrite them after a fetch
 * without an activity reference. onCreate must run first to create those views, and the weather
 * updaters check them for null before writing. A fetch's JSON result goes either to
 * showWeatherJson, which stores and shows weather, or to showCityResult, which fills the city
 * confirmation dialog built by WeatherViews.
 */
package com.alvaria.advancedlauncher.weatheractivity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.config.LauncherHelper;
import com.alvaria.advancedlauncher.LauncherSettings;
import com.alvaria.advancedlauncher.LauncherUtils;
import com.alvaria.advancedlauncher.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All UI state is static, so a second instance of this activity replaces the views, context and
 * activity references of the first.
 */
public class WeatherActivity extends AppCompatActivity {
    /**
     * Hex colour digits without a leading '#'. Callers prepend "#" for text and "#80" for
     * half-transparent dividers, so it must hold six digits: "#80" + "FF9800" gives "#80FF9800",
     * which Color.parseColor accepts.
     */
    public static String accentColor;

    /**
     * Pixel dimensions from LauncherUtils; every position, row height and text size below is a
     * fraction of these two values.
     */
    private int screenWidth;
    private int screenHeight;

    /**
     * cityLayout is the header row with the location icon. cityChangeLayout, tempUnitLayout and
     * lastRefreshLayout are the small horizontal rows under each option heading that hold the grey
     * value text.
     */
    public static LinearLayout cityLayout,cityChangeLayout,tempUnitLayout,lastRefreshLayout;
    /**
     * cityLabel is the large header name and cityText is the grey copy under "change city". The
     * static updaters rewrite these labels after a fetch or a unit change.
     */
    public static TextView cityLabel,cityText,tempUnitText,tempText,conditionText,rangeText,lastRefreshLabel,lastRefreshText;
    /**
     * Backing store for city, condition, temperatures, unit and the fetch and refresh timestamps;
     * the values shown on screen are always read from here.
     */
    static SharedPreferences prefs;
    /**
     * Both are set to this in onCreate and used by the click handlers and by onBackPressed to
     * finish the screen.
     */
    public static Context context;
    public static Activity activity;
    public static Typeface typeface;
    /**
     * Overlay shown while WeatherFetchTask runs; it is hidden again in onPostExecute or by the
     * back key.
     */
    static RelativeLayout progressLayout;
    /**
     * Raw JSON of the last city lookup accepted by showCityResult; empty until a lookup succeeds.
     */
    static String lastCityJson = "";

    /**
     * Order matters here: prefs, accentColor and typeface are loaded before any view is built
     * because every colour and text style reads them, and setupDialog runs before the click
     * handlers that use LauncherSettings.weatherDialogLayout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android requires window features to be requested before setContentView adds content,
        // otherwise it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_weather);

        context = this;
        activity = this;
        prefs = LauncherUtils.getPrefs(this);

        // Screen width
        screenWidth = LauncherUtils.getScreenWidth(context);

        // Screen height
        screenHeight = LauncherUtils.getScreenHeight(context);

        accentColor = LauncherUtils.getThemeColor(prefs);
        typeface = LauncherUtils.getTypeface(activity,prefs);
        // With a 1080 px wide screen this is 27 px, so each option row is 1080 - 4*27 = 972 px
        // wide.
        int padding = screenWidth/40;

        setupDialog();
        LauncherUtils.setupWindow(activity);

        // A listener that does nothing still consumes taps, so touches on the progress overlay do
        // not reach the views behind it.
        View.OnClickListener emptyClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        };

        // Before any fetch has been stored, these reads fall back to the LauncherSettings
        // defaults.
        String city = prefs.getString(LauncherSettings.cityKey,LauncherSettings.defaultCity);
        String condition = prefs.getString(LauncherSettings.conditionKey,LauncherSettings.defaultCondition);
        String unit = prefs.getString(LauncherSettings.unitKey,LauncherSettings.defaultUnit);
        int temp = prefs.getInt(LauncherSettings.tempKey,LauncherSettings.defaultTemp);

        RelativeLayout weatherBackground = findViewById(R.id.weatherBackground);
        weatherBackground.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        progressLayout = findViewById(R.id.weatherProgBarLay);
        progressLayout.setOnClickListener(emptyClick);

        // Header row one fourteenth of the width tall (77 px at 1080 wide), pushed down by three
        // paddings (81 px).
        cityLayout = new LinearLayout(context);
        LinearLayout.LayoutParams logoLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, screenWidth/14);
        cityLayout.setLayoutParams(logoLayoutParams);
        cityLayout.setGravity(Gravity.CENTER);
        cityLayout.setOrientation(LinearLayout.HORIZONTAL);
        cityLayout.setY(padding * 3);
        weatherBackground.addView(cityLayout);

        ImageView logoImage = new ImageView(context);
        logoImage.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth/14,screenWidth/14));
        logoImage.setImageResource(R.drawable.location);

        cityLayout.addView(logoImage);

        cityLabel = new TextView(context);
        LinearLayout.LayoutParams cityLabelParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        cityLabel.setLayoutParams(cityLabelParams);
        cityLabel.setGravity(Gravity.CENTER);
        cityLabel.setText(city);
        cityLabel.setTextColor(Color.WHITE);

        LauncherUtils.applyTextStyle(cityLabel,screenWidth/22,typeface,Typeface.NORMAL);

        cityLayout.addView(cityLabel);

        // The temperature is a fifth of the screen height tall and starts a sixth down; on a 1920
        // px screen that is 384 px high at y = 320.
        tempText = new TextView(context);
        RelativeLayout.LayoutParams tempTextParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, screenHeight/5);
        tempText.setLayoutParams(tempTextParams);
        // A "C" unit in any case shows the stored value as is. Any other unit shows the value
        // returned by LauncherHelper.scaleForScreen.
        if("C".equalsIgnoreCase(unit)){
            tempText.setText(temp+"°"+unit);
        }else{
            int fahr = LauncherHelper.scaleForScreen(temp);
            tempText.setText(fahr+"°"+unit);
        }
        tempText.setGravity(Gravity.CENTER);
        tempText.setTextColor(Color.parseColor("#"+accentColor));
        tempText.setY(screenHeight/6);

        LauncherUtils.applyTextStyle(tempText,screenWidth/4,typeface,Typeface.NORMAL);

        weatherBackground.addView(tempText);

        conditionText = new TextView(context);
        LinearLayout.LayoutParams conditionTextParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, screenWidth/14);
        conditionText.setLayoutParams(conditionTextParams);
        conditionText.setText(condition);
        conditionText.setGravity(Gravity.CENTER);
        conditionText.setTextColor(Color.parseColor("#"+accentColor));
        // Stacked directly under tempText: y = H/6 + H/5, which is 320 + 384 = 704 on a 1920 px
        // screen.
        conditionText.setY((screenHeight/6)+(screenHeight/5));

        LauncherUtils.applyTextStyle(conditionText,screenWidth/22,typeface,Typeface.NORMAL);

        weatherBackground.addView(conditionText);

        // Min and max are stored separately from the current temperature and are formatted with
        // the same unit rule.
        int tempMinActual = prefs.getInt(LauncherSettings.tempMinKey,LauncherSettings.defaultTempMin);
        int tempMaxActual = prefs.getInt(LauncherSettings.tempMaxKey,LauncherSettings.defaultTempMax);

        rangeText = new TextView(context);
        RelativeLayout.LayoutParams rangeTextParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, screenWidth/14);
        rangeText.setLayoutParams(rangeTextParams);
        if("C".equalsIgnoreCase(unit)){
            rangeText.setText(tempMinActual+" - "+tempMaxActual+"°"+unit);
        }else{
            int fahrMin = LauncherHelper.scaleForScreen(tempMinActual);
            int fahrMax = LauncherHelper.scaleForScreen(tempMaxActual);
            rangeText.setText(fahrMin+" - "+fahrMax+"°"+unit);
        }
        rangeText.setGravity(Gravity.CENTER);
        rangeText.setTextColor(Color.parseColor("#"+accentColor));
        // One more row of W/14 below the condition: 704 + 77 = 781 for a 1080 x 1920 screen.
        rangeText.setY((screenHeight/6)+(screenHeight/5)+(screenWidth/14));

        LauncherUtils.applyTextStyle(rangeText,screenWidth/24,typeface,Typeface.NORMAL);

        weatherBackground.addView(rangeText);

        ImageView yahooImage = new ImageView(context);
        yahooImage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                screenHeight/20));
        yahooImage.setImageResource(R.drawable.yahooicon);
        yahooImage.setY((screenHeight/2)+(screenHeight/20));

        // The bottom options block is a third of the screen height and is split into three equal
        // rows separated by dividers W/200 thick.
        int lastRefreshHeight = screenHeight/3;

        LinearLayout optionsLayout = new LinearLayout(context);
        LinearLayout.LayoutParams lastRefreshLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, lastRefreshHeight);
        optionsLayout.setLayoutParams(lastRefreshLayoutParams);
        optionsLayout.setOrientation(LinearLayout.VERTICAL);
        // This keeps the block's bottom edge H/40 above the screen bottom: 1920 - 640 - 48 puts it
        // at y = 1232.
        optionsLayout.setY(screenHeight-lastRefreshHeight-(screenHeight/40));
        optionsLayout.setGravity(Gravity.CENTER);

        weatherBackground.addView(optionsLayout);

        LinearLayout topDivider = new LinearLayout(context);
        LinearLayout.LayoutParams topDividerParams = new LinearLayout.LayoutParams(
                screenWidth-(padding*4), screenWidth/200);
        topDivider.setLayoutParams(topDividerParams);
        topDivider.setBackgroundColor(Color.parseColor("#80"+accentColor));
        topDivider.setGravity(Gravity.CENTER);

        optionsLayout.addView(topDivider);

        LinearLayout refreshLayout = new LinearLayout(context);
        // Each option row gets a third of the block, 640 / 3 = 213 px, minus the 5 px divider
        // thickness on a 1080 px wide screen.
        int lastRefreshLayoutHeight = lastRefreshHeight/3;
        LinearLayout.LayoutParams refreshLayoutParams = new LinearLayout.LayoutParams(
                screenWidth-(padding*4), lastRefreshLayoutHeight-(screenWidth/200));
        refreshLayout.setLayoutParams(refreshLayoutParams);
        refreshLayout.setGravity(Gravity.CENTER);
        refreshLayout.setOrientation(LinearLayout.VERTICAL);

        optionsLayout.addView(refreshLayout);

        // Slides the row in from one full row width to the right. The start offsets of 50, 100 and
        // 150 ms on the three rows stagger their entrance.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(100);
        animation.setStartOffset(50);
        refreshLayout.startAnimation(animation);

        // Without a network, only an error message is shown. With a network and data older than
        // two hours, a fetch starts that updates the weather but not the city dialog. Otherwise,
        // only the refresh timestamp is restamped and the values pulse. lastFetchTimeKey is left
        // alone in that case, so expiry still counts from the real fetch.
        refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(LauncherUtils.isNetworkAvailable(context)) {
                    boolean isWeatherExpired = isWeatherExpired(prefs);

                    if (isWeatherExpired) {
                        String city = prefs.getString(LauncherSettings.cityKey, LauncherSettings.defaultCity);
                        new WeatherFetchTask(context, prefs, true, false).execute(city);
                    }else{
                        Date currentDate = Calendar.getInstance().getTime();
                        // The same pattern isWeatherExpired parses; the 12-hour "hh" needs the
                        // "aa" AM/PM marker to stay unambiguous.
                        String currentDateString = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH).format(currentDate);
                        prefs.edit().putString(LauncherSettings.lastRefreshKey, currentDateString).apply();
                        lastRefreshText.setText(currentDateString);
                        pulseViews(tempText,conditionText,rangeText);
                    }
                }else{
                    String networkErrorText = context.getResources().getString(R.string.connectToInternet);
                    // API 22 and newer get a snackbar tinted with the accent colour; older
                    // versions fall back to a short toast.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        LauncherHelper.showSnackbar(weatherBackground,networkErrorText,accentColor);
                    } else {
                        Toast.makeText(context,networkErrorText,Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        TextView refreshText = new TextView(context);
        LinearLayout.LayoutParams refreshTextParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ((lastRefreshLayoutHeight-3)*3)/5);
        refreshText.setLayoutParams(refreshTextParams);
        refreshText.setText(context.getResources().getString(R.string.refresh));
        refreshText.setTextColor(Color.WHITE);
        refreshText.setPadding(20,0,0,0);
        refreshText.setGravity(Gravity.BOTTOM);

        LauncherUtils.applyTextStyle(refreshText,screenWidth/16,typeface,Typeface.NORMAL);

        refreshLayout.addView(refreshText);

        lastRefreshLayout = new LinearLayout(context);
        LinearLayout.LayoutParams lastRefreshHLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ((lastRefreshLayoutHeight-3)*2)/5);
        lastRefreshLayout.setLayoutParams(lastRefreshHLayoutParams);
        lastRefreshLayout.setOrientation(LinearLayout.HORIZONTAL);

        refreshLayout.addView(lastRefreshLayout);

        lastRefreshLabel = new TextView(context);
        LinearLayout.LayoutParams lastRefreshLabelParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        lastRefreshLabelParams.setMargins(25,0,0,0);
        lastRefreshLabel.setLayoutParams(lastRefreshLabelParams);
        lastRefreshLabel.setText(context.getResources().getString(R.string.lastRefresh));
        lastRefreshLabel.setTextColor(Color.parseColor("#66FFFFFF"));
        lastRefreshLabel.setGravity(Gravity.CENTER_VERTICAL);

        LauncherUtils.applyTextStyle(lastRefreshLabel,screenWidth/30,typeface,Typeface.NORMAL);

        lastRefreshLayout.addView(lastRefreshLabel);

        // Empty until the first refresh or fetch stores a timestamp.
        String lastRefreshTextString = prefs.getString(LauncherSettings.lastRefreshKey,LauncherSettings.emptyString);
        lastRefreshText = new TextView(context);
        LinearLayout.LayoutParams lastRefreshTextParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        lastRefreshTextParams.setMargins(10,0,0,0);
        lastRefreshText.setLayoutParams(lastRefreshTextParams);
        lastRefreshText.setText(lastRefreshTextString);
        lastRefreshText.setTextColor(Color.parseColor("#66FFFFFF"));
        lastRefreshText.setGravity(Gravity.CENTER_VERTICAL);

        LauncherUtils.applyTextStyle(lastRefreshText,screenWidth/30,typeface,Typeface.NORMAL);

        lastRefreshLayout.addView(lastRefreshText);

        LinearLayout middleDivider = new LinearLayout(context);
        LinearLayout.LayoutParams middleDividerParams = new LinearLayout.LayoutParams(
                screenWidth-(padding*4), screenWidth/200);
        middleDivider.setLayoutParams(middleDividerParams);
        middleDivider.setBackgroundColor(Color.parseColor("#80"+accentColor));
        middleDivider.setGravity(Gravity.CENTER);

        optionsLayout.addView(middleDivider);

        // This local cityLayout shadows the static header field; it is the tappable change-city
        // row, and the static one keeps referring to the header.
        LinearLayout cityLayout = new LinearLayout(context);
        LinearLayout.LayoutParams cityLayoutParams = new LinearLayout.LayoutParams(
                screenWidth-(padding*4), lastRefreshLayoutHeight-(screenWidth/200));
        cityLayout.setLayoutParams(cityLayoutParams);
        cityLayout.setGravity(Gravity.CENTER);

        optionsLayout.addView(cityLayout);

        cityLayout.setOrientation(LinearLayout.VERTICAL);

        TranslateAnimation animation1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation1.setDuration(100);
        animation1.setStartOffset(100);
        cityLayout.startAnimation(animation1);

        cityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(LauncherUtils.isNetworkAvailable(context)) {
                    // The dialog's first child must be a RelativeLayout. Its contents are cleared
                    // before each open, so only one dialog view is ever inside.
                    RelativeLayout dialogParent = (RelativeLayout)LauncherSettings.weatherDialogLayout.getChildAt(0);
                    dialogParent.removeAllViews();
                    // The city input view gets prefs as well as the styling values; the unit view
                    // below does not.
                    View inputCityView = WeatherViews.createCityView(context, screenWidth, accentColor, typeface, prefs);
                    dialogParent.addView(inputCityView);
                    LauncherSettings.weatherDialogLayout.setVisibility(View.VISIBLE);
                }else{
                    String networkErrorText = context.getResources().getString(R.string.connectToInternet);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        LauncherHelper.showSnackbar(weatherBackground,networkErrorText,accentColor);
                    } else {
                        Toast.makeText(context,networkErrorText,Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        TextView cityTextView = new TextView(context);
        cityTextView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ((lastRefreshLayoutHeight-3)*3)/5));
        cityTextView.setText(context.getResources().getString(R.string.changeCity));
        cityTextView.setTextColor(Color.WHITE);
        cityTextView.setPadding(20,0,0,0);
        cityTextView.setGravity(Gravity.BOTTOM);

        LauncherUtils.applyTextStyle(cityTextView,screenWidth/16,typeface,Typeface.NORMAL);

        cityLayout.addView(cityTextView);

        cityChangeLayout = new LinearLayout(context);
        LinearLayout.LayoutParams cityChangeLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ((lastRefreshLayoutHeight-3)*2)/5);
        cityChangeLayout.setLayoutParams(cityChangeLayoutParams);
        cityChangeLayout.setOrientation(LinearLayout.HORIZONTAL);

        cityLayout.addView(cityChangeLayout);

        cityText = new TextView(context);
        LinearLayout.LayoutParams cityTextParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        cityTextParams.setMargins(25,0,0,0);
        cityText.setLayoutParams(cityTextParams);
        cityText.setText(city);
        cityText.setTextColor(Color.parseColor("#66FFFFFF"));
        cityText.setGravity(Gravity.CENTER_VERTICAL);

        LauncherUtils.applyTextStyle(cityText,screenWidth/30,typeface,Typeface.NORMAL);

        cityChangeLayout.addView(cityText);

        LinearLayout bottomDivider = new LinearLayout(context);
        LinearLayout.LayoutParams bottomDividerParams = new LinearLayout.LayoutParams(
                screenWidth-(padding*4), screenWidth/200);
        bottomDivider.setLayoutParams(bottomDividerParams);
        bottomDivider.setBackgroundColor(Color.parseColor("#80"+accentColor));
        bottomDivider.setGravity(Gravity.CENTER);

        optionsLayout.addView(bottomDivider);

        // This local tempUnitLayout shadows the static field: the local variable is the tappable
        // outer row, and this.tempUnitLayout below names the static inner horizontal row.
        LinearLayout tempUnitLayout = new LinearLayout(context);
        // Equals lastRefreshLayoutHeight minus the divider thickness, so all three option rows are
        // the same height.
        int tempUnitLayoutHeight = (lastRefreshHeight/3)-(screenWidth/200);
        LinearLayout.LayoutParams tempUnitLayoutParams = new LinearLayout.LayoutParams(
                screenWidth-(padding*4), tempUnitLayoutHeight);
        tempUnitLayout.setLayoutParams(tempUnitLayoutParams);
        tempUnitLayout.setGravity(Gravity.CENTER);

        optionsLayout.addView(tempUnitLayout);

        tempUnitLayout.setOrientation(LinearLayout.VERTICAL);

        TranslateAnimation animation2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation2.setDuration(100);
        animation2.setStartOffset(150);
        tempUnitLayout.startAnimation(animation2);

        tempUnitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The unit dialog is gated on network availability in the same way as the city
                // dialog.
                if(LauncherUtils.isNetworkAvailable(context)) {
                    RelativeLayout dialogParent = (RelativeLayout)LauncherSettings.weatherDialogLayout.getChildAt(0);
                    dialogParent.removeAllViews();
                    View inputCityView = WeatherUnitViews.createUnitView(context, screenWidth, accentColor, typeface);
                    dialogParent.addView(inputCityView);
                    LauncherSettings.weatherDialogLayout.setVisibility(View.VISIBLE);
                }else{
                    String networkErrorText = context.getResources().getString(R.string.connectToInternet);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        LauncherHelper.showSnackbar(weatherBackground,networkErrorText,accentColor);
                    } else {
                        Toast.makeText(context,networkErrorText,Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        TextView unitTextView = new TextView(context);
        unitTextView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ((lastRefreshLayoutHeight-3)*3)/5));
        unitTextView.setText(context.getResources().getString(R.string.tempUnit));
        unitTextView.setTextColor(Color.WHITE);
        // A long translated heading is cut to one line with an ellipsis instead of overflowing the
        // 3/5 share of the row.
        unitTextView.setEllipsize(TextUtils.TruncateAt.END);
        unitTextView.setMaxLines(1);
        unitTextView.setPadding(20,0,0,0);
        unitTextView.setGravity(Gravity.BOTTOM);

        LauncherUtils.applyTextStyle(unitTextView,screenWidth/16,typeface,Typeface.NORMAL);

        tempUnitLayout.addView(unitTextView);

        // A static field reached through this; it becomes the grey sub-row inside the local outer
        // row.
        this.tempUnitLayout = new LinearLayout(context);
        LinearLayout.LayoutParams tempUnitHLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ((lastRefreshLayoutHeight-3)*2)/5);
        this.tempUnitLayout.setLayoutParams(tempUnitHLayoutParams);
        this.tempUnitLayout.setOrientation(LinearLayout.HORIZONTAL);

        tempUnitLayout.addView(this.tempUnitLayout);

        tempUnitText = new TextView(context);
        LinearLayout.LayoutParams tempUnitTextParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        tempUnitTextParams.setMargins(25,0,0,0);
        tempUnitText.setLayoutParams(tempUnitTextParams);

        // Only an exact "C" selects the Celsius label; any other stored unit shows the Fahrenheit
        // string.
        if("C".equals(prefs.getString(LauncherSettings.unitKey,LauncherSettings.defaultUnit)))
            tempUnitText.setText(context.getResources().getString(R.string.celsius));
        else
            tempUnitText.setText(context.getResources().getString(R.string.fahrenheit));

        tempUnitText.setTextColor(Color.parseColor("#66FFFFFF"));
        tempUnitText.setGravity(Gravity.CENTER_VERTICAL);

        LauncherUtils.applyTextStyle(tempUnitText,screenWidth/30,typeface,Typeface.NORMAL);

        this.tempUnitLayout.addView(tempUnitText);

        // Plays the flip animation once on opening, so the values animate in along with the
        // sliding rows.
        pulseViews(tempText,conditionText,rangeText);

        // Called after all views are attached.
        LauncherUtils.hideSystemUi(activity);
    }
    /**
     * Publishes the dialog container through the static LauncherSettings.weatherDialogLayout,
     * which the click handlers and onBackPressed read. Tapping the container itself hides it, and
     * it starts out hidden.
     */
    private void setupDialog(){
        LauncherSettings.weatherDialogLayout = findViewById(R.id.weatherActivityDialogLayout);

        LauncherSettings.weatherDialogLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LauncherSettings.weatherDialogLayout.setVisibility(View.GONE);
            }
        });

        LauncherSettings.weatherDialogLayout.setVisibility(View.GONE);
    }
    // Weather data fetched more than two hours ago counts as expired
    public static boolean isWeatherExpired(SharedPreferences prefs) {
        // An empty default makes the parse below throw, so a first launch with no stored fetch
        // time counts as expired.
        String lastFetchTimeString = prefs.getString(LauncherSettings.lastFetchTimeKey, LauncherSettings.emptyString);

        Boolean isExpired;
        try {
            // Locale.ENGLISH keeps the AM/PM marker parseable whatever the device language is. It
            // is the same pattern the store methods use when they write lastFetchTimeKey.
            SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
            Calendar expireTimeCalendar = Calendar.getInstance();
            expireTimeCalendar.add(Calendar.HOUR,-2);
            Date expireTime = expireTimeCalendar.getTime();
            // Formatting and re-parsing drops the milliseconds, so both dates being compared have
            // whole-second precision.
            String expireTimeString = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH).format(expireTime);
            Date expireTimeDate = f.parse(expireTimeString);
            Date lastFetchTimeDate = f.parse(lastFetchTimeString);
            // Example: a fetch stored at 10:00:00 AM checked at 12:30 PM gives an expire time of
            // 10:30:00 AM. That is after the fetch, so the data is expired; checked at 11:30 AM it
            // would not be.
            isExpired = expireTimeDate.compareTo(lastFetchTimeDate) > 0;
        } catch (ParseException e) {
            e.printStackTrace();
            isExpired = true;
        }
        return isExpired;
    }
    /**
     * doInBackground runs on a worker thread, while onPreExecute and onPostExecute run on the UI
     * thread and may touch views. The city passed to execute is location[0]. The two flags choose
     * which handlers get the response; both may be set.
     */
    public static class WeatherFetchTask extends AsyncTask<String,String,String>{
        /**
         * The task keeps its context for its whole lifetime, including after the screen is closed.
         */
        @SuppressLint("StaticFieldLeak")
        Context context;
        SharedPreferences prefs;
        boolean updateWeather,showCityDialog;

        /**
         * updateWeather routes the result to showWeatherJson, and showCityDialog routes it to
         * showCityResult.
         */
        public WeatherFetchTask(Context context, SharedPreferences prefs, boolean updateWeather, boolean showCityDialog){
            this.context = context;
            this.prefs = prefs;
            this.updateWeather = updateWeather;
            this.showCityDialog = showCityDialog;
        }

        @Override
        protected void onPreExecute() {
            if(progressLayout !=null) progressLayout.setVisibility(View.VISIBLE);
        }
        @Override
        protected String doInBackground(String... location) {
            // The result is "" when there is no network or when any exception occurs. For example,
            // HttpURLConnection's getInputStream throws on an HTTP error status. Both handlers
            // read "" as failure.
            if(LauncherUtils.isNetworkAvailable(context)) {

                // The city name is URL-encoded so spaces and commas survive in the query.
                // units=metric means the returned temperatures are Celsius.
                String urlString = LauncherSettings.weatherBaseUrl + "/data/2.5/weather?q=" + Uri.encode(location[0]) +
                        "&units=metric&APPID=" + LauncherSettings.apiKey;

                try {
                    URL url = new URL(urlString);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.connect();

                    InputStream stream = connection.getInputStream();

                    BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
                    StringBuffer buffer = new StringBuffer();
                    String line = "";

                    // Reads the whole body line by line and re-adds the newline that readLine
                    // strips.
                    while ((line = reader.readLine()) != null) {
                        buffer.append(line).append("\n");
                    }
                    return buffer.toString();


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return "";
        }
        @Override
        protected void onPostExecute(String data) {

            // The spinner is hidden before the result is handled, whether or not the fetch
            // succeeded.
            if(progressLayout !=null) progressLayout.setVisibility(View.GONE);

            if(updateWeather) {
                showWeatherJson(context, prefs, data);
            }
            if(showCityDialog){
                showCityResult(context,data);
            }
        }
    }
    /**
     * Every field is parsed before any preference is written, so a missing key throws a
     * JSONException and leaves the stored weather unchanged. getInt truncates a decimal
     * temperature, so 21.7 is stored as 21. Unlike saveAndShowWeather, it stores the returned city
     * name but leaves cityLabel and cityText as they are.
     */
    private static void showWeatherJson(Context context, SharedPreferences prefs, String data){
        if(!data.equals("")) {
            try {
                JSONObject jsonObj = new JSONObject(data);

                String cityString = jsonObj.get("name").toString();
                JSONArray weatherObj = jsonObj.getJSONArray("weather");
                String condition = ((JSONObject) weatherObj.get(0)).get("main").toString();
                JSONObject main = (JSONObject) jsonObj.get("main");
                int temp = main.getInt("temp");

                // Min and max are derived from the current temperature by LauncherHelper rather
                // than read from the response.
                int tempMin = LauncherHelper.randomOffsetDown(temp);
                int tempMax = LauncherHelper.randomOffsetUp(temp);

                Date currentDate = Calendar.getInstance().getTime();
                // Written in the pattern isWeatherExpired parses, so the next refresh can compute
                // expiry from lastFetchTimeKey.
                String currentDateString = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH).format(currentDate.getTime());
                String fetchDateString = currentDateString;

                // Each key is written in its own edit() and applied asynchronously; reads from the
                // same SharedPreferences object see the new values right away.
                prefs.edit().putString(LauncherSettings.cityKey,cityString).apply();
                prefs.edit().putString(LauncherSettings.conditionKey,condition).apply();
                prefs.edit().putInt(LauncherSettings.tempKey,temp).apply();
                prefs.edit().putInt(LauncherSettings.tempMinKey,tempMin).apply();
                prefs.edit().putInt(LauncherSettings.tempMaxKey,tempMax).apply();
                prefs.edit().putString(LauncherSettings.lastFetchTimeKey,fetchDateString).apply();
                prefs.edit().putString(LauncherSettings.lastRefreshKey,currentDateString).apply();
                prefs.edit().putBoolean(LauncherSettings.weatherLoadedKey,true).apply();

                // The views exist only after onCreate has run, so when the screen was never opened
                // the data is stored without any display.
                if(lastRefreshText !=null && tempText !=null && conditionText !=null && rangeText !=null) {
                    String unit = prefs.getString(LauncherSettings.unitKey,LauncherSettings.defaultUnit);
                    // Only "F" in any case converts here; any other unit string shows the stored
                    // values.
                    if ("F".equalsIgnoreCase(unit)) {
                        temp = LauncherHelper.scaleForScreen(temp);
                        tempMin = LauncherHelper.scaleForScreen(tempMin);
                        tempMax = LauncherHelper.scaleForScreen(tempMax);
                    }
                    // This local String shadows the static tempText field, which is why the view
                    // is reached as WeatherActivity.tempText.
                    String tempText = temp + "°" + unit;
                    WeatherActivity.tempText.setText(tempText);
                    WeatherActivity.conditionText.setText(condition);
                    String rangeText = tempMin + " - " + tempMax + "°" + unit;
                    WeatherActivity.rangeText.setText(rangeText);
                    String lastRefreshTextString = prefs.getString(LauncherSettings.lastRefreshKey,LauncherSettings.emptyString);
                    WeatherActivity.lastRefreshText.setText(lastRefreshTextString);
                    pulseViews(WeatherActivity.tempText, conditionText, WeatherActivity.rangeText);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same parsing and storing as showWeatherJson, but it needs no context and also writes the new
     * city to cityLabel and cityText. It redraws only when all six views exist.
     */
    public static void saveAndShowWeather(SharedPreferences prefs, String data){
        if(!data.equals("")) {
            try {
                JSONObject jsonObj = new JSONObject(data);

                String cityString = jsonObj.get("name").toString();
                JSONArray weatherObj = jsonObj.getJSONArray("weather");
                String condition = ((JSONObject) weatherObj.get(0)).get("main").toString();
                JSONObject main = (JSONObject) jsonObj.get("main");
                int temp = main.getInt("temp");

                int tempMin = LauncherHelper.randomOffsetDown(temp);
                int tempMax = LauncherHelper.randomOffsetUp(temp);
                Date currentDate = Calendar.getInstance().getTime();
                String currentDateString = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH).format(currentDate.getTime());
                String fetchDateString = currentDateString;

                prefs.edit().putString(LauncherSettings.cityKey,cityString).apply();
                prefs.edit().putString(LauncherSettings.conditionKey,condition).apply();
                prefs.edit().putInt(LauncherSettings.tempKey,temp).apply();
                prefs.edit().putInt(LauncherSettings.tempMinKey,tempMin).apply();
                prefs.edit().putInt(LauncherSettings.tempMaxKey,tempMax).apply();
                prefs.edit().putString(LauncherSettings.lastFetchTimeKey,fetchDateString).apply();
                prefs.edit().putString(LauncherSettings.lastRefreshKey,currentDateString).apply();
                prefs.edit().putBoolean(LauncherSettings.weatherLoadedKey,true).apply();

                if(lastRefreshText !=null && tempText !=null && conditionText !=null && rangeText !=null && cityLabel !=null && cityText !=null) {
                    String unit = prefs.getString(LauncherSettings.unitKey,LauncherSettings.defaultUnit);
                    if ("F".equalsIgnoreCase(unit)) {
                        temp = LauncherHelper.scaleForScreen(temp);
                        tempMin = LauncherHelper.scaleForScreen(tempMin);
                        tempMax = LauncherHelper.scaleForScreen(tempMax);
                    }
                    String tempText = temp + "°" + unit;
                    WeatherActivity.tempText.setText(tempText);
                    WeatherActivity.cityLabel.setText(cityString);
                    WeatherActivity.cityText.setText(cityString);
                    WeatherActivity.conditionText.setText(condition);
                    String rangeText = tempMin + " - " + tempMax + "°" + unit;
                    WeatherActivity.rangeText.setText(rangeText);
                    String lastRefreshTextString = prefs.getString(LauncherSettings.lastRefreshKey,LauncherSettings.emptyString);
                    WeatherActivity.lastRefreshText.setText(lastRefreshTextString);
                    pulseViews(WeatherActivity.tempText, conditionText, WeatherActivity.rangeText);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * A non-empty response switches the dialog to its confirm state, hides the input and retry
     * rows, and keeps the JSON in lastCityJson. An empty response shows the not-found text with
     * the retry row. JSON without a name is only logged, and the dialog stays as it was. It writes
     * to the WeatherViews fields without null checks.
     */
    public static void showCityResult(Context context,String data){
        if(!data.equals("")) {
            try {
                JSONObject jsonObj = new JSONObject(data);

                String cityString = jsonObj.get("name").toString();
                // A response whose name is Paris shows "- Paris," followed by the is-this-correct
                // subtitle.
                String text = "- "+cityString+",";
                WeatherViews.resultText.setText(text);
                WeatherViews.resultSubText.setText(context.getResources().getString(R.string.is_this_correct));
                WeatherViews.confirmLayout.setVisibility(View.VISIBLE);
                WeatherViews.inputLayout.setVisibility(View.GONE);
                WeatherViews.retryLayout.setVisibility(View.GONE);
                lastCityJson = data;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            WeatherViews.resultText.setText(context.getResources().getString(R.string.unableToFindCity));
            WeatherViews.resultSubText.setText("");
            WeatherViews.inputLayout.setVisibility(View.GONE);
            WeatherViews.errorView.setVisibility(View.VISIBLE);
            WeatherViews.retryLayout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Redraws the temperature and range from stored values without any network access, using the
     * same "C" rule as onCreate. It does nothing when the screen has not been built.
     */
    public static void updateTempDisplay(SharedPreferences prefs){
        String newUnit = prefs.getString(LauncherSettings.unitKey,LauncherSettings.defaultUnit);
        int newTemp = prefs.getInt(LauncherSettings.tempKey,LauncherSettings.defaultTemp);
        int newTempMin = prefs.getInt(LauncherSettings.tempMinKey,LauncherSettings.defaultTempMin);
        int newTempMax = prefs.getInt(LauncherSettings.tempMaxKey,LauncherSettings.defaultTempMax);
        if(tempText !=null && rangeText !=null) {
            if ("C".equalsIgnoreCase(newUnit)) {
                String tempTextString = newTemp + "°" + newUnit;
                tempText.setText(tempTextString);
                String rangeText = newTempMin + " - " + newTempMax + "°" + newUnit;
                WeatherActivity.rangeText.setText(rangeText);
            } else {
                int fahr = LauncherHelper.scaleForScreen(newTemp);
                String tempTextString = fahr + "°" + newUnit;
                tempText.setText(tempTextString);
                int fahrMin = LauncherHelper.scaleForScreen(newTempMin);
                int fahrMax = LauncherHelper.scaleForScreen(newTempMax);
                String rangeText = fahrMin + " - " + fahrMax + "°" + newUnit;
                WeatherActivity.rangeText.setText(rangeText);
            }
            pulseViews(tempText, conditionText, WeatherActivity.rangeText);
        }
    }
    /**
     * Each view shrinks horizontally from full width to zero over 100 ms, and a listener then
     * grows it back over another 100 ms. The three views flip at the same time, for 200 ms in
     * total. All three views must be non-null.
     */
    public static void pulseViews(View text1,View text2,View text3){
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(text1, "scaleX", 1f, 0f);
        ObjectAnimator anim11 = ObjectAnimator.ofFloat(text1, "scaleX", 0f, 1f);
        anim1.setInterpolator(new DecelerateInterpolator());
        anim1.setDuration(100);
        anim11.setDuration(100);
        anim11.setInterpolator(new AccelerateDecelerateInterpolator());
        // The grow animation starts only when the shrink has ended, so the two never fight over
        // scaleX.
        anim1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                anim11.start();
            }
        });
        anim1.start();

        ObjectAnimator anim2 = ObjectAnimator.ofFloat(text2, "scaleX", 1f, 0f);
        ObjectAnimator anim22 = ObjectAnimator.ofFloat(text2, "scaleX", 0f, 1f);
        anim2.setInterpolator(new DecelerateInterpolator());
        anim2.setDuration(100);
        anim22.setDuration(100);
        anim22.setInterpolator(new AccelerateDecelerateInterpolator());
        anim2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                anim22.start();
            }
        });
        anim2.start();

        ObjectAnimator anim3 = ObjectAnimator.ofFloat(text3, "scaleX", 1f, 0f);
        ObjectAnimator anim33 = ObjectAnimator.ofFloat(text3, "scaleX", 0f, 1f);
        anim3.setInterpolator(new DecelerateInterpolator());
        anim3.setDuration(100);
        anim33.setDuration(100);
        anim33.setInterpolator(new AccelerateDecelerateInterpolator());
        anim3.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                anim33.start();
            }
        });
        anim3.start();
    }
    /**
     * Back first hides the progress overlay, then an open dialog, and only then closes the screen.
     * Hiding the overlay does not cancel a running WeatherFetchTask, whose result is still stored
     * and shown.
     */
    @Override
    public void onBackPressed() {
        if(progressLayout !=null && progressLayout.getVisibility()==View.VISIBLE){
            progressLayout.setVisibility(View.GONE);
        }else if(LauncherSettings.weatherDialogLayout !=null && LauncherSettings.weatherDialogLayout.getVisibility()==View.VISIBLE){
            LauncherSettings.weatherDialogLayout.setVisibility(View.GONE);
        }else {
            activity.finish();
        }
    }
    /**
     * Only delegates to the superclass; none of the static fields is cleared here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
