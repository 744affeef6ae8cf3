/*
 * Builds a full-screen voice assistant page for the launcher and turns recognised speech into
 * launcher actions. buildLayout reads the running Launcher and AppPreferences, picks a dark or
 * light palette, and assembles the view tree: a header, an animated wave behind a drawn mic icon,
 * prompt texts, a mic button, and a hidden overlay listing example commands. The views it creates
 * are kept in fields so that startListening, stopListening and runCommand can update them later,
 * so buildLayout has to run first. Speech goes through a SpeechRecognizer whose results reach the
 * caller's RecognitionListener. Replies are spoken through the TextToSpeech engine created in
 * buildLayout, and runCommand matches keywords in the heard text to open or uninstall an app, open
 * a settings page, toggle dark mode or restart.
 */
package app.voice;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.Locale;

import app.actions.SettingsAdapter;
import app.actions.ThemedScreen;
import app.appfilter.AppInfo;
import app.config.LauncherInstance;

import app.util.ViewUtils;

import android.animation.ObjectAnimator;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.speech.tts.TextToSpeech;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.config.AppPreferences;
import app.config.LauncherHelper;
import app.config.NoOpClickListener;
import app.config.ToggleState;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import java.util.ArrayList;


/**
 * Holds the voice page's views, theme values and speech objects between calls. As a ToggleState,
 * isLocked closes the command overlay and reports true, and isActive sends the launcher home and
 * reports false.
 */
public final class VoiceAssistantScreen implements ToggleState
{
    /**
     * This field and launcher both point at Launcher.instance once buildLayout has run, and both
     * are null before that.
     */
    public Launcher activity;

    /**
     * Full-screen panel with the example commands. It starts GONE, and isLocked hides it again if
     * it is showing.
     */
    public RelativeLayout overlay;
    /**
     * Shows the welcome string at first. runCommand overwrites it with the raw text it was given,
     * so the user sees what was heard.
     */
    public TextView welcomeText;
    public Typeface typeface;
    /**
     * The colour fields hold six hex digits with no leading '#'. Each use adds "#" (or "#4D" for a
     * translucent shade) before Color.parseColor, which throws IllegalArgumentException if the
     * string is malformed.
     */
    public String accentColor;
    public String textColor;
    public String backgroundColor;
    public AppPreferences themeSettings;
    public Launcher launcher;
    public String iconColor;

    public TextView tapToSpeakText;
    /**
     * Wave drawn behind the mic icon. stopListening sets its amplitude back to 0.01, the same
     * value buildLayout starts it with.
     */
    public WaveView spinnerView;
    public TextToSpeech tts;
    /**
     * Font size from the launcher, passed to LauncherHelper.styleText together with each base
     * size.
     */
    public int textScale;
    public ImageView micButton;
    /**
     * Set to true after startListening hands an intent to the recogniser, and back to false by
     * stopListening.
     */
    public boolean listening = false;
    public String dividerColor;
    public int screenWidth;
    public int screenHeight;
    /**
     * Base spacing unit. Margins, paddings and the oval border are all given as multiples or
     * fractions of it.
     */
    public int unit;

    /**
     * A raw list of display strings for the overlay rows. runCommand does not read it and matches
     * its own keywords instead.
     */
    public final ArrayList commandList = new ArrayList();


    /**
     * Animates the wave with a one-off horizontal shake and an infinite rotation. The shake is an
     * ObjectAnimator that changes the view's translationX property, so it runs apart from the
     * view-level Animation objects.
     */
    public static void startIdleAnimation(final WaveView waveView) {
        // Rotation

        AnimationSet animSet = new AnimationSet(true);
        animSet.setRepeatMode(Animation.INFINITE);
        animSet.setInterpolator(new LinearInterpolator());

        animSet.setDuration(4000);
        animSet.setFillAfter(false);

        // Turns the view a full 360 degrees about its own centre (pivot 0.5, 0.5 relative to
        // itself) every 3000 ms at constant speed, and repeats without end.
        final RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        rotate.setDuration(3000);
        rotate.setFillAfter(false);
        rotate.setInterpolator(new LinearInterpolator());

        rotate.setRepeatCount(Animation.INFINITE);
        // startAnimation starts the rotation straight away on the wave, apart from the set built
        // around it.
        waveView.startAnimation(rotate);

        // Scaling
        ScaleAnimation scale = new ScaleAnimation(
                1f, 0.94f, 1f, 0.94f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // The scale shrinks both axes from 1 to 0.94 about the centre over 4000 ms, and slows down
        // towards the end.
        scale.setDuration(4000);
        scale.setFillAfter(false);
        scale.setRepeatMode(Animation.REVERSE);
        scale.setInterpolator(new DecelerateInterpolator());

        // Horizontal shake
        ObjectAnimator shakeX = ObjectAnimator.ofFloat(waveView, "translationX", 0f, 10f, -10f, 10f, -10f, 10f, -10f, 10f, -10f, 0f);
        // Keyframes 0, ±10 … 0 px run once over 3000 ms, so the wave jiggles sideways and ends at
        // its resting position.
        shakeX.setDuration(3000);
        shakeX.start();

        // Add both rotation and scale to the animation set

        animSet.addAnimation(rotate);
        animSet.addAnimation(scale);
        waveView.setAnimation(animSet);
    }
    /**
     * Appends a full-width row 1 px tall coloured with dividerColor. It relies on buildLayout
     * having set dividerColor first.
     */
    public final void addDivider(Launcher launcher, LinearLayout mainLayout3) {
        RelativeLayout divider=new RelativeLayout(launcher);
        RelativeLayout.LayoutParams dividerParams=new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,1);
        divider.setLayoutParams(dividerParams);
        divider.setBackgroundColor(Color.parseColor("#"+dividerColor));
        mainLayout3.addView(divider);
    }

    /**
     * Reports true, and as a side effect hides the command overlay if it is visible. The null
     * check covers calls made before buildLayout.
     */
    @Override
    public final boolean isLocked() {
        if(overlay!=null&&overlay.getVisibility()== View.VISIBLE){
            overlay.setVisibility(View.GONE);
        }
        return true;
    }

    /**
     * Returns the launcher to its home screen through LauncherHelper before reporting false.
     */
    @Override
    public final boolean isActive() {
        LauncherHelper.resetToHomeScreen();
        return false;
    }


    /**
     * This builds the whole screen from Launcher.instance, which must be non-null. The layout is
     * sized from screen pixels: unit is screenWidth / 60, so 18 px on a 1080 px wide screen.
     */
    public final View buildLayout() {
                    // Everything below depends on Launcher.instance and AppPreferences.instance
                    // being set, because none of these reads is null-checked.
                    launcher=Launcher.instance;
                    activity=Launcher.instance;
                    screenWidth=launcher.screenWidth;
                    screenHeight=launcher.screenHeight;
                    unit=screenWidth/60;

        themeSettings=AppPreferences.instance;
        accentColor=Launcher.instance.getThemeColor();
        typeface=Launcher.instance.getTypeface();
        textScale=Launcher.instance.getFontSize();
        // Dark mode pairs a black background with white text and light grey icons, and light mode
        // inverts this. The divider stays a near-background grey in both cases.
        if(themeSettings.isDarkMode()){
            backgroundColor="000000";
            textColor="FFFFFF";
            iconColor="D3D3D3";
            dividerColor="282828";
        }else{
            backgroundColor="FFFFFF";
            textColor="000000";
            iconColor="000000";
            dividerColor="E8E8E8";
        }
        // Clearing first means that calling buildLayout again does not list each command twice.
        commandList.clear();
        commandList.add("Open or launch your app name (To open any app)");
        commandList.add("Delete or Uninstall your app name (To Uninstall any app)");
        commandList.add("Change color (To change your theme Color )");
        commandList.add("Change wallpaper (To change your wallpaper)");
        commandList.add("Change icon pack (To change your icon pack)");
        commandList.add("Change font (To change your font type)");
        commandList.add("Change dark mode (To change switch between dark mode and light mode)");
        commandList.add("Restart launcher (To restart you launcher)");
        commandList.add("Make Default launcher (To set your launcher as default)");
        // The engine starts up asynchronously and reports to TtsInitListener, which is given this
        // screen.
        tts = new TextToSpeech(launcher, new TtsInitListener(this));
        RelativeLayout.LayoutParams mainLayoutParams;
        LinearLayout mainLayout;
        Launcher context = launcher;
        // The root fills the screen. The no-op click listener makes it clickable, so taps on empty
        // areas stop here and do not reach views behind the page.
        RelativeLayout.LayoutParams mainLayoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        RelativeLayout mainLayout2 = new RelativeLayout(context);
        mainLayout2.setLayoutParams(mainLayoutParams2);
        mainLayout2.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        mainLayout2.setOnClickListener(new NoOpClickListener());
        mainLayout = new LinearLayout(context);
        mainLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mainLayout.setLayoutParams(mainLayoutParams);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout2.addView(mainLayout);

        Launcher context3 = launcher;
        // The header height is one eighth of the screen width, so 135 px on a 1080 px screen. The
        // back button is that square with 33 px of padding on every side.
        int height = screenWidth / 8;
        LinearLayout headerLayout9 = new LinearLayout(context3);
        headerLayout9.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, height));
        headerLayout9.setOrientation(LinearLayout.HORIZONTAL);
        mainLayout.addView(headerLayout9);

        int padding = height / 4;
        ImageView backButton = new ImageView(context3);
        LinearLayout.LayoutParams backButtonParams = new LinearLayout.LayoutParams(height, height);
        backButton.setLayoutParams(backButtonParams);
        backButton.setPadding(padding, padding, padding, padding);
        backButton.setImageDrawable(Launcher.instance.getResources().getDrawable(R.drawable.ic_back));
        backButton.setColorFilter(Color.parseColor("#" + iconColor));
        headerLayout9.addView(backButton);
        // Each ButtonClickListener gets this screen and a code. The codes 0 to 4 tell apart the
        // mic container, mic button, back button, info button and overlay.
        backButton.setOnClickListener(new ButtonClickListener(this, 2));

        TextView textView = new TextView(context3);
        // Weight 1 together with a margin of one header height on each side keeps the title
        // centred between the two icons.
        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(screenWidth, height, 1.0f);
        textViewParams.setMargins(height, 0, height, 0);
        textView.setLayoutParams(textViewParams);
        ViewUtils.setTextRes(Launcher.instance,R.string.voice_assistant, textView);
        LauncherHelper.styleText(textView, 18, textScale, textColor, typeface, Typeface.BOLD);
        textView.setGravity(Gravity.CENTER);
        headerLayout9.addView(textView);

        int padding2 = height / 8;
        ImageView appInfoButton = new ImageView(context3);
        RelativeLayout.LayoutParams appInfoButtonParams = new RelativeLayout.LayoutParams(height, height);
        appInfoButton.setLayoutParams(appInfoButtonParams);
        appInfoButtonParams.setMargins(0, 0, height / 6, 0);
        appInfoButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The info icon gets a smaller padding, height / 8, so 16 px when height is 135.
        appInfoButton.setPadding(padding2, padding2, padding2, padding2);
        appInfoButton.setImageDrawable(Launcher.instance.getResources().getDrawable(R.drawable.ic_appinfo));
        appInfoButton.setColorFilter(Color.parseColor("#" + iconColor));
        headerLayout9.addView(appInfoButton);
        // Code 3 marks the info button.
        appInfoButton.setOnClickListener(new ButtonClickListener(this, 3));

        addDivider(context3, mainLayout);
        // The wave block is a square the width of the screen, centred in the root. For 1080 px it
        // is 1080 × 1080.
        int h =  screenWidth;
        Launcher context4 = launcher;
        RelativeLayout headerLayout10 = new RelativeLayout(context4);
        RelativeLayout.LayoutParams headerLayoutParams10=new RelativeLayout.LayoutParams(h,h);
        headerLayout10.setLayoutParams(headerLayoutParams10);
        headerLayout10.setBackgroundColor(Color.TRANSPARENT);
        headerLayoutParams10.addRule(RelativeLayout.CENTER_IN_PARENT);

        // Wave spinner drawn behind the mic icon
        spinnerView = new WaveView(context4);
        // Filled with the accent colour. The wave's shape comes from the points and path set up
        // below.
        spinnerView.paint = new Paint();
        spinnerView.paint.setColor(Color.parseColor("#" + accentColor));
        spinnerView.paint.setStrokeWidth(6.0f);
        spinnerView.paint.setStyle(Paint.Style.FILL);
        // selectedIndex -1 means no point is selected. pointCount is clamped to at least 5, so
        // with 15 the step is 360 / 15 = 24 degrees per point.
        spinnerView.selectedIndex = -1;
        spinnerView.pointCount = 15;
        if (spinnerView.pointCount < 5) {
            spinnerView.pointCount = 5;
        }
        spinnerView.angleStep = 360.0f / spinnerView.pointCount;
        spinnerView.amplitude = 0.01f;
        spinnerView.path = new Path();
        // pointCount + 2 points (17 here), each allocated at once so drawing never meets a null.
        // pointBuffer holds an x,y pair for each point, which is 34 floats.
        spinnerView.points = new PointF[spinnerView.pointCount + 2];
        for (int p = 0; p < spinnerView.points.length; p++) {
            spinnerView.points[p] = new PointF();
        }
        spinnerView.pointBuffer = new float[spinnerView.points.length * 2];
        RelativeLayout.LayoutParams headerLayoutParams11=new RelativeLayout.LayoutParams(h,h);
        spinnerView .setLayoutParams(headerLayoutParams11);
        spinnerView .setBackgroundColor(Color.TRANSPARENT);
        headerLayoutParams11.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The animation is attached before the view has a parent and runs once the view is shown.
        startIdleAnimation(spinnerView);
        // Index 0 puts the wave under the mic icon, which is added at index 1.
        headerLayout10.addView(spinnerView,0);
        // The mic icon takes two thirds of the block: 720 px for a 1080 px screen.
        int h2=h * 2 / 3;
        Launcher context5 = launcher;
        MicIconView micItemView2 = new MicIconView(context5);
        // Paints, ring bounds and dot positions of the mic icon
        if (h2 != 0 || h2 != 0) {
            // Every size is derived from strokeUnit = h2 / 30. With h2 = 720, strokeUnit is 24,
            // center is 360 and radius is 360 − 24 = 336.
            int stroke = micItemView2.strokeUnit = h2 / 30;
            int center = h2 / 2;
            micItemView2.centerX = center;
            micItemView2.centerY = center;
            micItemView2.colorHex = accentColor;
            micItemView2.radius = center - stroke;
            micItemView2.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            micItemView2.backgroundPaint.setColor(Color.parseColor("#" + backgroundColor));
            // ringPaint is built from backgroundPaint by ViewUtils.styleAndNewPaint. It is then
            // given its own accent colour, stroke style and a width of strokeUnit / 5.
            micItemView2.ringPaint = ViewUtils.styleAndNewPaint(micItemView2.backgroundPaint, Paint.Style.FILL, 1);
            micItemView2.ringPaint.setColor(Color.parseColor("#" + accentColor));
            micItemView2.ringPaint.setStyle(Paint.Style.STROKE);
            micItemView2.ringPaint.setStrokeWidth(micItemView2.strokeUnit / 5.0f);
            micItemView2.wideGlowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            micItemView2.wideGlowPaint.setStrokeWidth(micItemView2.strokeUnit * 4);
            micItemView2.wideGlowPaint.setStyle(Paint.Style.STROKE);
            // The "#4D" prefix turns the accent into an #AARRGGBB colour with alpha 0x4D, giving a
            // see-through glow over the background.
            micItemView2.wideGlowPaint.setColor(Color.parseColor("#4D" + accentColor));
            micItemView2.glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            micItemView2.glowPaint.setStrokeWidth(micItemView2.strokeUnit * 3);
            micItemView2.glowPaint.setStyle(Paint.Style.STROKE);
            micItemView2.glowPaint.setColor(Color.parseColor("#4D" + accentColor));
            micItemView2.greyRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            micItemView2.greyRingPaint.setStrokeWidth(micItemView2.strokeUnit);
            micItemView2.greyRingPaint.setStyle(Paint.Style.STROKE);
            micItemView2.greyRingPaint.setColor(Color.parseColor("#D3d3d3"));
            micItemView2.greyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            micItemView2.greyPaint.setStrokeWidth(micItemView2.strokeUnit * 3 / 2.0f);
            micItemView2.greyPaint.setColor(Color.parseColor("#D3d3d3"));
            micItemView2.greyPaint.setStrokeWidth(micItemView2.strokeUnit);
            micItemView2.thickArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            micItemView2.thickArcPaint.setColor(Color.parseColor("#" + accentColor));
            micItemView2.thickArcPaint.setStyle(Paint.Style.STROKE);
            micItemView2.thickArcPaint.setStrokeWidth(micItemView2.strokeUnit * 5);
            micItemView2.arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            micItemView2.arcPaint.setColor(Color.parseColor("#" + accentColor));
            micItemView2.arcPaint.setStyle(Paint.Style.STROKE);
            micItemView2.arcPaint.setStrokeWidth(micItemView2.strokeUnit * 2);
            micItemView2.blackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            micItemView2.blackPaint.setStrokeWidth(micItemView2.strokeUnit / 5.0f);
            micItemView2.blackPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            micItemView2.blackPaint.setColor(Color.BLACK);
            micItemView2.whiteStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            micItemView2.whiteStrokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            micItemView2.whiteStrokePaint.setStyle(Paint.Style.STROKE);
            micItemView2.whiteStrokePaint.setColor(Color.WHITE);
            micItemView2.whiteThinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            micItemView2.whiteThinPaint.setStyle(Paint.Style.STROKE);
            micItemView2.whiteThinPaint.setStrokeWidth(micItemView2.strokeUnit / 5.0f);
            micItemView2.whiteThinPaint.setColor(Color.WHITE);
            micItemView2.accentStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            micItemView2.accentStrokePaint.setColor(Color.parseColor("#" + accentColor));
            micItemView2.accentStrokePaint.setStyle(Paint.Style.STROKE);
            micItemView2.accentStrokePaint.setStrokeWidth(micItemView2.strokeUnit);
            micItemView2.blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            micItemView2.blurPaint.setStrokeWidth(micItemView2.strokeUnit);
            micItemView2.blurPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            micItemView2.blurPaint.setColor(Color.parseColor("#" + accentColor));
            // The blur radius is 2.5 × strokeUnit, which is 60 px for strokeUnit 24.
            micItemView2.blurPaint.setMaskFilter(new BlurMaskFilter(micItemView2.strokeUnit / 2.0f + micItemView2.strokeUnit * 2, BlurMaskFilter.Blur.NORMAL));

            // tempRadius is scratch space. Each rectangle below is a square centred on (centerX,
            // centerY) with half-side tempRadius. Integer division applies, so here it is 336 − 8
            // = 328.
            micItemView2.tempRadius = micItemView2.radius - micItemView2.strokeUnit / 3;
            micItemView2.outerRingRect = new RectF();
            micItemView2.outerRingRect.set(micItemView2.centerX - micItemView2.tempRadius, micItemView2.centerY - micItemView2.tempRadius, micItemView2.centerX + micItemView2.tempRadius, micItemView2.centerY + micItemView2.tempRadius);
            // The glow ring is radius − 3.5 units: 336 − 72 − 12 = 252.
            micItemView2.tempRadius = micItemView2.radius - micItemView2.strokeUnit * 3 - micItemView2.strokeUnit / 2;
            micItemView2.glowRingRect = new RectF();
            micItemView2.glowRingRect.set(micItemView2.centerX - micItemView2.tempRadius, micItemView2.centerY - micItemView2.tempRadius, micItemView2.centerX + micItemView2.tempRadius, micItemView2.centerY + micItemView2.tempRadius);
            // The inner ring is radius − 5 units, which is 216.
            micItemView2.tempRadius = micItemView2.radius - micItemView2.strokeUnit * 3 - micItemView2.strokeUnit * 2;
            micItemView2.innerRingRect = new RectF();
            micItemView2.innerRingRect.set(micItemView2.centerX - micItemView2.tempRadius, micItemView2.centerY - micItemView2.tempRadius, micItemView2.centerX + micItemView2.tempRadius, micItemView2.centerY + micItemView2.tempRadius);
            // The dot ring is one unit outside the inner ring, so 240. The dots below use this
            // same radius.
            micItemView2.tempRadius = micItemView2.radius - micItemView2.strokeUnit * 3 - micItemView2.strokeUnit * 2 + micItemView2.strokeUnit;
            micItemView2.dotRingRect = new RectF();
            micItemView2.dotRingRect.set(micItemView2.centerX - micItemView2.tempRadius, micItemView2.centerY - micItemView2.tempRadius, micItemView2.centerX + micItemView2.tempRadius, micItemView2.centerY + micItemView2.tempRadius);
            // The wide ring is radius − 3 units: 264.
            micItemView2.tempRadius = micItemView2.radius - micItemView2.strokeUnit * 3;
            micItemView2.wideRingRect = new RectF();
            micItemView2.wideRingRect.set(micItemView2.centerX - micItemView2.tempRadius, micItemView2.centerY - micItemView2.tempRadius, micItemView2.centerX + micItemView2.tempRadius, micItemView2.centerY + micItemView2.tempRadius);
            // The arc ring uses the same radius as the inner ring, 216, so the two rectangles
            // match.
            micItemView2.tempRadius = micItemView2.radius - micItemView2.strokeUnit * 3 - micItemView2.strokeUnit * 2;
            micItemView2.arcRingRect = new RectF();
            micItemView2.arcRingRect.set(micItemView2.centerX - micItemView2.tempRadius, micItemView2.centerY - micItemView2.tempRadius, micItemView2.centerX + micItemView2.tempRadius, micItemView2.centerY + micItemView2.tempRadius);
            // The small ring is radius − 6 units: 192.
            micItemView2.tempRadius = micItemView2.radius - micItemView2.strokeUnit * 6;
            micItemView2.smallRingRect = new RectF();
            micItemView2.smallRingRect.set(micItemView2.centerX - micItemView2.tempRadius, micItemView2.centerY - micItemView2.tempRadius, micItemView2.centerX + micItemView2.tempRadius, micItemView2.centerY + micItemView2.tempRadius);
            // The core ring is radius − 7.5 units with integer halves: 336 − 168 − 12 = 156.
            micItemView2.tempRadius = micItemView2.radius - micItemView2.strokeUnit * 7 - micItemView2.strokeUnit / 2;
            micItemView2.coreRingRect = new RectF();
            micItemView2.coreRingRect.set(micItemView2.centerX - micItemView2.tempRadius, micItemView2.centerY - micItemView2.tempRadius, micItemView2.centerX + micItemView2.tempRadius, micItemView2.centerY + micItemView2.tempRadius);

            // Dots placed on the dot ring at fixed angles (radians)
            int dotRadius = micItemView2.radius - micItemView2.strokeUnit * 3 - micItemView2.strokeUnit * 2 + micItemView2.strokeUnit;
            // The angles in radians are 110°, 80°, 28°, 18° and 265°. angle keeps the last one
            // assigned, and each dot is placed from its angle, the dot ring radius and the centre.
            micItemView2.angle = 1.9198621771937625;
            // ViewUtils.polarX and polarY turn each angle and radius into coordinates offset from
            // the icon centre. The results are cast to float for drawing.
            micItemView2.firstDotX = (float) ViewUtils.polarX(1.9198621771937625, dotRadius, micItemView2.centerX);
            micItemView2.firstDotY = (float) ViewUtils.polarY(micItemView2.angle, dotRadius, micItemView2.centerY);
            micItemView2.angle = 1.3962634015954636;
            micItemView2.secondDotX = (float) ViewUtils.polarX(1.3962634015954636, dotRadius, micItemView2.centerX);
            micItemView2.secondDotY = (float) ViewUtils.polarY(micItemView2.angle, dotRadius, micItemView2.centerY);
            micItemView2.angle = 0.4886921905584123;
            micItemView2.thirdDotX = (float) ViewUtils.polarX(0.4886921905584123, dotRadius, micItemView2.centerX);
            micItemView2.thirdDotY = (float) ViewUtils.polarY(micItemView2.angle, dotRadius, micItemView2.centerY);
            micItemView2.angle = 0.3141592653589793;
            micItemView2.fourthDotX = (float) ViewUtils.polarX(0.3141592653589793, dotRadius, micItemView2.centerX);
            micItemView2.fourthDotY = (float) ViewUtils.polarY(micItemView2.angle, dotRadius, micItemView2.centerY);
            micItemView2.angle = 4.625122517784973;
            micItemView2.fifthDotX = (float) ViewUtils.polarX(4.625122517784973, dotRadius, micItemView2.centerX);
            micItemView2.fifthDotY = (float) ViewUtils.polarY(micItemView2.angle, dotRadius, micItemView2.centerY);
        }
        // Index 1 stacks the mic icon above the wave, and CENTER_IN_PARENT lines their centres up.
        RelativeLayout.LayoutParams micItemViewParams3=new RelativeLayout.LayoutParams(h2,h2);
        micItemView2.setLayoutParams(micItemViewParams3);
        micItemView2.setBackgroundColor(Color.TRANSPARENT);
        micItemViewParams3.addRule(RelativeLayout.CENTER_IN_PARENT);
        headerLayout10.addView(micItemView2,1);
        mainLayout2.addView(headerLayout10);
        welcomeText = new TextView(launcher);
        // The text is three quarters of the screen width wide and
        // is placed a sixth of the way down.
        RelativeLayout.LayoutParams welcomeParams=new RelativeLayout.LayoutParams(h*3/4,RelativeLayout.LayoutParams.WRAP_CONTENT);
        welcomeText.setLayoutParams(welcomeParams);
        // setY sets a vertical offset of screenHeight / 6 (320 px on a 1920 px screen), while the
        // layout rule handles horizontal centring. The width is 810 px when h is 1080.
        welcomeText.setY(screenHeight / 6.0f);
        welcomeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        welcomeText.setGravity(Gravity.CENTER);
        ViewUtils.setTextRes(Launcher.instance,R.string.hello_welcome, welcomeText);
        LauncherHelper.styleText(welcomeText, 15, textScale, textColor, typeface, Typeface.NORMAL);
        mainLayout2.addView(welcomeText);
        welcomeText.setBackgroundColor(Color.TRANSPARENT);
        tapToSpeakText = new TextView(launcher);
        RelativeLayout.LayoutParams tapToSpeakParams=new RelativeLayout.LayoutParams(h*3/4,RelativeLayout.LayoutParams.WRAP_CONTENT);
        tapToSpeakText.setLayoutParams(tapToSpeakParams);
        // Placed at 75 % of the screen height, which is 1440 px on a 1920 px screen, below the
        // wave block.
        tapToSpeakText.setY(screenHeight * 75 / 100.0f);
        tapToSpeakParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tapToSpeakText.setGravity(Gravity.CENTER);
        ViewUtils.setTextRes(Launcher.instance,  R.string.click_on_mic, tapToSpeakText);
        LauncherHelper.styleText(tapToSpeakText, 13, textScale, textColor, typeface, Typeface.NORMAL);
        mainLayout2.addView(tapToSpeakText);
        Launcher context6 = launcher;
        RelativeLayout headerLayout11 = new RelativeLayout(context6);
        int i6 = h/4;
        RelativeLayout.LayoutParams headerLayoutParams9=new RelativeLayout.LayoutParams(i6,i6);
        headerLayout11.setLayoutParams(headerLayoutParams9);
        headerLayoutParams9.addRule(RelativeLayout.CENTER_HORIZONTAL);
        headerLayout11.setY(screenHeight*2/3.0f-screenHeight/15.0f);
        headerLayout11.setBackgroundColor(Color.BLUE);
        headerLayout11.setOnClickListener(new ButtonClickListener(this, 0));
        // The mic button container is h / 7 square, so 154 px for 1080. It sits bottom-centred and
        // one unit above the bottom edge.
        int i9 = h/7;
        Launcher context7 = launcher;
        RelativeLayout headerLayout12 = new RelativeLayout(context7);
        RelativeLayout.LayoutParams headerLayoutParams11002=new RelativeLayout.LayoutParams(i9,i9);
        headerLayout12.setLayoutParams(headerLayoutParams11002);
        headerLayoutParams11002.addRule(RelativeLayout.CENTER_HORIZONTAL);
        headerLayoutParams11002.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);headerLayoutParams11002.setMargins(0,0,0,unit);
        // Gives the container an oval background. It passes a fully transparent colour, the accent
        // colour and unit / 4 to LauncherHelper.setOvalBackground.
        LauncherHelper.setOvalBackground(headerLayout12, "00000000", accentColor, unit / 4);

        int padding9 = unit / 4;
        Launcher context8 = launcher;
        ImageView logoView = new ImageView(context8);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(i9, i9);
        logoView.setLayoutParams(layoutParams);
        logoView.setPadding(padding9, padding9, padding9, padding9);
        // micButton keeps this ImageView so that startListening and stopListening can switch its
        // drawable between mic and mic_off.
        micButton = logoView;
        logoView.setImageDrawable(Launcher.instance.getResources().getDrawable(R.drawable.mic_off));
        ImageView imageView = micButton;
        // Tints the mic with iconColor, passing a builder that already holds "#".
        ViewUtils.applyColorFilter(new StringBuilder("#"), iconColor, imageView);
        headerLayout12.addView(logoView);
        // Code 1 marks the mic button itself.
        logoView.setOnClickListener(new ButtonClickListener(this, 1));
        mainLayout2.addView(headerLayout12);

        // Speaks the greeting with QUEUE_FLUSH, which drops anything already queued on the engine.
        if (tts != null) {
            String textCMD = "Welcome, How can i Help you?";
            tts.speak(textCMD, TextToSpeech.QUEUE_FLUSH, null);
        }

                Launcher context9 = launcher;
                overlay = new RelativeLayout(context9);
                RelativeLayout.LayoutParams overlayParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
                overlay.setLayoutParams(overlayParams);
                // The overlay is full-screen black in #AARRGGBB form with alpha 0xD9, which dims
                // the page beneath it.
                overlay.setBackgroundColor(Color.parseColor("#D9000000"));
                overlay.setVisibility(View.GONE);
                mainLayout2.addView(overlay);
                // Code 4 marks taps on the dimmed area outside the panel.
                overlay.setOnClickListener(new ButtonClickListener(this, 4));
                // The panel is the screen width minus five units and three quarters of the screen
                // height. On 1080 × 1920 that is 990 × 1440.
                int h3 = screenWidth - (unit*5);
                int h4 = screenHeight*3/4;;
                Launcher context10 = launcher;
                RelativeLayout talkToggle = new RelativeLayout(context10);
                RelativeLayout.LayoutParams layoutParams11 = new RelativeLayout.LayoutParams(h3, h4);
                layoutParams11.addRule(RelativeLayout.CENTER_IN_PARENT);
                talkToggle.setLayoutParams(layoutParams11);
                talkToggle.setBackgroundColor(Color.TRANSPARENT);
                // A clickable panel consumes its own taps, so a tap inside the list does not reach
                // the overlay's listener.
                talkToggle.setClickable(true);
                overlay.addView(talkToggle);
                // Three units of margin on each side, plus a one-unit downward shift from setY.
                int padding10 = unit*3;
                Launcher context11 = launcher;
                LinearLayout mainLayout6 = new LinearLayout(context11);
                LinearLayout.LayoutParams layoutParams13 = new LinearLayout.LayoutParams(h3, LinearLayout.LayoutParams.WRAP_CONTENT);
                mainLayout6.setLayoutParams(layoutParams13);
                layoutParams13.setMargins(padding10,padding10,padding10,padding10);
                mainLayout6.setY(unit);
                mainLayout6.setOrientation(LinearLayout.VERTICAL);
                talkToggle.addView(mainLayout6);
                Launcher context12 = launcher;
                TextView textView5 = new TextView(context12);
                LinearLayout.LayoutParams textViewParams5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                textView5.setLayoutParams(textViewParams5);
                textViewParams5.setMargins(0, unit, 0, 0);
                ViewUtils.setTextRes(Launcher.instance, R.string.voice_command_examples, textView5);
                // Pure white title, whatever the theme, because it sits on the dark overlay.
                LauncherHelper.styleText(textView5, 18, textScale, "FFFFFF", typeface, Typeface.BOLD);
                textView5.setGravity(Gravity.CENTER);
                mainLayout6.addView(textView5);
                // The divider still takes the theme's dividerColor.
                addDivider(launcher, mainLayout6);
                int textPaddingWithDensity = unit*2;

                // Width for the list: h3 drops by two units (990 → 954), and w2 removes four more,
                // which gives 882 px.
                h3 -= textPaddingWithDensity;
                int i8 = h4-unit*2;
                int padding11 = unit * 4;
                int w2 = h3 - padding11;
                Launcher context13 = launcher;
                ScrollView scrollView = new ScrollView(context13);
                // The list height is 82 % of i8 = h4 − 2 units. For h4 = 1440, i8 = 1404, so the
                // list is 1151 px tall and starts at y = 175.5.
                RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(w2, i8 * 82 / 100);
                scrollParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                scrollView.setLayoutParams(scrollParams);
                scrollView.setY(i8 / 8.0f);
                scrollView.setBackgroundColor(Color.TRANSPARENT);
                Launcher context14 = launcher;
                LinearLayout innerLayout = new LinearLayout(context14);
                RelativeLayout.LayoutParams innerParams = new RelativeLayout.LayoutParams(w2, RelativeLayout.LayoutParams.WRAP_CONTENT);
                innerLayout.setLayoutParams(innerParams);
                innerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                innerLayout.setOrientation(LinearLayout.VERTICAL);
                innerLayout.setBackgroundColor(Color.TRANSPARENT);
                scrollView.addView(innerLayout);
                // height is reused from here on as the row height, 10 % of i8, which is 140 px in
                // the example.
                height = i8 * 10 / 100;

                int i = 0;
                // Adds one row per entry in commandList, in list order. An empty list leaves the
                // scroll area blank.
                while (i < commandList.size()) {
                    context = launcher;
                    RoundedBarLayout roundedBarLayout = new RoundedBarLayout(context, accentColor);
                    // Each row is one unit narrower than the list and is wrapped in a
                    // RoundedBarLayout drawn with the accent colour.
                    RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams(w2 - unit, height);
                    roundedBarLayout.setLayoutParams(layoutParams8);
                    layoutParams8.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    roundedBarLayout.setBackgroundColor(Color.TRANSPARENT);
                    innerLayout.addView(roundedBarLayout);
                    TextView commandText = new TextView(launcher);
                    RelativeLayout.LayoutParams commandTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                    commandText.setLayoutParams(commandTextParams);
                    commandTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    commandTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    // The left padding of two units and the smaller right and vertical padding
                    // leave room inside the rounded bar.
                    commandText.setPadding(unit*2,unit/2,unit,unit/2);
                    // Numbering starts at 1, for example "1. Say:  Open or launch your app name
                    // (To open any app)".
                    commandText.setText((i + 1) + ". Say:  " + commandList.get(i));
                    // Adds 5 dp of extra spacing between lines, converted with the display
                    // metrics, and a 0.8 line-height multiplier, so wrapped commands fit the fixed
                    // row height.
                    commandText.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, launcher.getResources().getDisplayMetrics()), 0.8f);
                    commandText.setTypeface(typeface);
                    commandText.setTextSize(12f);
                    commandText.setTextColor(Color.WHITE);
                    commandText.setGravity(Gravity.LEFT);
                    commandText.setGravity(Gravity.CENTER_VERTICAL);
                    roundedBarLayout.addView(commandText);
                    i++;
                }
                // The scroll view is added after the title block, so it is drawn above it inside
                // the panel.
                talkToggle.addView(scrollView);
        // The caller gets the root and is responsible for attaching it.
        return mainLayout2;
    }

    /**
     * Non-null only between startListening and stopListening.
     */
    public SpeechRecognizer recognizer;

    /** Starts the recogniser (asking for the microphone first); results go to the listener. */
    public final void startListening(RecognitionListener listener) {
        // Without RECORD_AUDIO this asks for the permission with request code 26 and returns
        // without listening, so the caller has to call this method again once the permission has
        // been granted.
        if (ContextCompat.checkSelfPermission(launcher, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(launcher, new String[]{Manifest.permission.RECORD_AUDIO}, 26);
            return;
        }
        // If the device has no recognition service, the user hears the "not available" string and
        // nothing else changes.
        if (!SpeechRecognizer.isRecognitionAvailable(launcher)) {
            speak(launcher.getResources().getString(R.string.voice_not_available));
            return;
        }
        // A new recogniser is created on every call, and the listener passed in receives its
        // results and errors.
        recognizer = SpeechRecognizer.createSpeechRecognizer(launcher);
        recognizer.setRecognitionListener(listener);
        // The free-form language model lets the recogniser return arbitrary sentences, which
        // runCommand then matches by keyword.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        recognizer.startListening(intent);
        // The flag and the icon are updated only after startListening has been called on the
        // recogniser.
        listening = true;
        micButton.setImageResource(R.drawable.mic);
    }

    /**
     * Can be called at any time, including before buildLayout, because each field is null-checked.
     */
    public final void stopListening() {
        if (recognizer != null) {
            // Destroying releases the recogniser, and clearing the field makes a second call
            // harmless.
            recognizer.destroy();
            recognizer = null;
        }
        listening = false;
        if (micButton != null) {
            micButton.setImageResource(R.drawable.mic_off);
        }
        if (spinnerView != null) {
            // Puts the wave back to its idle amplitude, and invalidate makes the view redraw with
            // it.
            spinnerView.amplitude = 0.01f;
            spinnerView.invalidate();
        }
    }

    /**
     * Does nothing when tts is null. QUEUE_FLUSH stops any speech in progress, so the newest
     * message replaces it.
     */
    public final void speak(String text) {
        if (tts != null) {
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    /**
     * Runs one of the listed commands on the heard text: open or launch an app, delete or uninstall
     * an app, change colour, wallpaper, icon pack or font (the matching settings page), toggle dark
     * mode, restart, or make this the default launcher.
     */
    public final void runCommand(String text) {
        // Locale.ROOT keeps lower-casing the same on every device locale, and trimming removes
        // stray spaces. "  Open Maps " becomes "open maps".
        String command = text.toLowerCase(Locale.ROOT).trim();
        welcomeText.setText(text);
        // Each verb must be followed by a space, so "open" on its own, or "opening", is not
        // treated as an app command.
        boolean open = command.startsWith("open ") || command.startsWith("launch ");
        if (open || command.startsWith("delete ") || command.startsWith("uninstall ")) {
            // The app name is everything after the first space: "launch google maps" gives "google
            // maps".
            String name = command.substring(command.indexOf(' ') + 1).trim();
            AppInfo app = findApp(name);
            if (app == null) {
                speak(launcher.getResources().getString(R.string.voice_app_not_found));
            } else if (open) {
                speak(launcher.getResources().getString(R.string.voice_opening) + " " + app.label);
                // The app is identified by activity and package name joined with "##".
                LauncherHelper.launchAppFromKey(app.activityName + "##" + app.packageName);
            } else {
                // Uninstall gives no spoken reply, only the LauncherHelper call.
                LauncherHelper.uninstallApp(app.packageName, app.activityName);
            }
            return;
        }
        String key = null;
        // Checks run in order and the first match wins. "change wallpaper colour" gives THEME, and
        // "default font" gives FONT_TYPE.
        if (command.contains("color") || command.contains("colour")) {
            key = "THEME";
        } else if (command.contains("wallpaper")) {
            key = "WALLPAPER";
        } else if (command.contains("icon pack")) {
            key = "ICONPACK";
        } else if (command.contains("font")) {
            key = "FONT_TYPE";
        } else if (command.contains("default")) {
            key = "DEFAULT_LAUNCHER";
        }
        if (key != null) {
            // A throwaway adapter with an empty list, built only so that openSettingsPage can open
            // the page for the key.
            new SettingsAdapter(new ArrayList(), launcher, screenWidth, typeface, textScale, screenWidth / 15, textColor, dividerColor,
                    iconColor, themeSettings, null, (ThemedScreen) null, accentColor).openSettingsPage(key);
        } else if (command.contains("dark mode")) {
            // Flips the stored dark mode preference, then asks the launcher to recreate its
            // activity.
            themeSettings.setBoolean(R.string.pref_key__dark_mode, !themeSettings.isDarkMode());
            launcher.recreateActivity();
        } else if (command.contains("restart")) {
            launcher.restartLauncher();
        } else {
            // Anything that matches none of the commands gets the "not understood" reply.
            speak(launcher.getResources().getString(R.string.voice_not_understood));
        }
    }

    /** The installed app whose label matches the name, ignoring case. */
    public final AppInfo findApp(String name) {
        // The app list is a raw List from the shared app loader, and each element is cast to
        // AppInfo.
        List apps = LauncherInstance.getInstance().appLoader.apps;
        if (apps != null) {
            for (Object item : apps) {
                AppInfo app = (AppInfo) item;
                // The comparison is exact, so the name must already be lower-case, which
                // runCommand ensures. "maps" does not match "google maps", apps without a label
                // are skipped, and the first match in list order is returned.
                if (app.label != null && app.label.toLowerCase(Locale.ROOT).equals(name)) {
                    return app;
                }
            }
        }
        // Returns null when the list is missing or no label matches, and runCommand then says the
        // app was not found.
        return null;
    }
}
