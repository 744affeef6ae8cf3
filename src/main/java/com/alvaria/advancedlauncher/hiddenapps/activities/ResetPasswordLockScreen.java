/*
 * Runs a full-screen keypad that collects a four-digit passcode twice and stores it in shared
 * preferences when both entries agree. onCreate sizes every view from the screen width and height,
 * builds the prompt, the four slot indicators and a keypad of rows of three, three, three and two
 * keys in code, and wires each digit key to onDigitEntered. onDigitEntered fills the slots left to
 * right in digit1 to digit4 and, once the fourth is filled, either remembers the first entry or
 * compares the second with it. The theme color, typeface and this activity are kept in static
 * fields that onCreate sets before any key is built.
 */
package com.alvaria.advancedlauncher.hiddenapps.activities;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.config.LauncherHelper;
import com.alvaria.advancedlauncher.R;
import com.alvaria.advancedlauncher.LauncherSettings;
import com.alvaria.advancedlauncher.LauncherUtils;

/**
 * Screen for setting a new four-digit passcode: the code is entered twice, and only a matching
 * second entry is saved under LauncherSettings.savedPasswordKey, after which this screen and ResetPassword are both
 * closed.
 */
public class ResetPasswordLockScreen extends Activity {
    /**
     * tv is the prompt line. dot1 to dot4 show "_" for an empty slot and "*" for a filled one, and
     * that text is the only record of which slots are filled, since onDigitEntered and the clear
     * key test it rather than the digit strings.
     */
    TextView tv, dot1, dot2, dot3, dot4;
    SharedPreferences prefs;
    /**
     * typeface, context, activity and tc are static and assigned in onCreate; createButton reads
     * context, typeface and tc, so it works only after onCreate has set them.
     */
    public static Typeface typeface;
    public static Context context;
    public static Activity activity;
    /**
     * Screen width and height in pixels, the basis of every size computed in onCreate.
     */
    static int w, h;
    /**
     * Each holds the digit typed into the matching slot; values are overwritten per slot rather
     * than appended, so a slot that is cleared and typed again holds only the new digit.
     */
    String digit1 = "", digit2 = "", digit3 = "", digit4 = "";

    /**
     * Holds the first complete entry while onFirstVote is false; onFirstVote true means the next
     * four digits are the first entry, false means they are the confirmation.
     */
    String firstPassword = "";
    boolean onFirstVote = true;

    /**
     * Key width and height, gap between indicators, vertical margin unit and indicator box base.
     * Example with w=1080 and h=1920: bws=360, bhs=240, ms=36, spaceSize=108, dotBoxSize=180.
     */
    int bws, bhs, ms, spaceSize, dotBoxSize;
    public static String tc;
    ImageView iv;


    /**
     * Vibrates for 100 ms per key press unless the vibration preference is off; a missing
     * preference counts as on. Any exception is printed and swallowed, so a key press never fails
     * because of vibration.
     */
    private void vibrate_key() {
        try {
            if (prefs.getBoolean(LauncherSettings.appVibrationKey, true)) {
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a container of the given size to linLay with a centered label of the same size inside,
     * colored with the theme. The container is returned, so callers attach the click listener to
     * it, and its 5-pixel padding on each side leaves a gap between neighboring keys.
     */
    private LinearLayout createButton(LinearLayout linLay, String title, int width, int height) {
        LinearLayout linLayBtn = new LinearLayout(context);
        LinearLayout.LayoutParams lpBtn = new LinearLayout.LayoutParams(width, height);
        linLayBtn.setLayoutParams(lpBtn);
        linLayBtn.setGravity(Gravity.CENTER);
        linLayBtn.setOrientation(LinearLayout.VERTICAL);
        linLayBtn.setPadding(5, 5, 5, 5);
        linLay.addView(linLayBtn);

        TextView tvBtn = new TextView(context);
        LinearLayout.LayoutParams lpTextBtn = new LinearLayout.LayoutParams(width, height);
        tvBtn.setLayoutParams(lpTextBtn);
        tvBtn.setText(title);
        LauncherUtils.styleTextView(tvBtn,  LauncherSettings.buttonTextSize, typeface, Typeface.NORMAL);
        tvBtn.setGravity(Gravity.CENTER);
        tvBtn.setTextColor(Color.WHITE);
        // tc is stored without a leading '#', so it is prepended here; Color.parseColor throws
        // IllegalArgumentException if the result is not a valid color.
        tvBtn.setBackgroundColor(Color.parseColor("#" + tc));
        linLayBtn.addView(tvBtn);

        return linLayBtn;
    }

    /**
     * Puts the digit into the first slot whose indicator still shows "_", then checks whether slot
     * four is now filled. Every branch of that completion check resets all slots, so slot four
     * never stays filled after this method returns and a fifth digit cannot be entered.
     */
    private void onDigitEntered(String digit) {
        if (dot1.getText().toString().equalsIgnoreCase("_")) {
            digit1 = digit;
            dot1.setText("*");
        } else if (dot2.getText().toString().equalsIgnoreCase("_")) {
            digit2 = digit;
            dot2.setText("*");
        } else if (dot3.getText().toString().equalsIgnoreCase("_")) {
            digit3 = digit;
            dot3.setText("*");
        } else if (dot4.getText().toString().equalsIgnoreCase("_")) {
            digit4 = digit;
            dot4.setText("*");
        }

        // Fewer than four digits so far, so there is nothing more to do.
        if (dot4.getText().toString().equalsIgnoreCase("_")) {

        } else {

            // Example: pressing 1, 9, 9, 0 gives "1990".
            String currentEnteredPass = digit1 + digit2 + digit3 + digit4;
            // First complete entry: remember it, clear the slots, switch the prompt to ask again
            // and move to the confirmation step.
            if (onFirstVote) {
                firstPassword = currentEnteredPass;
                digit1 = "";
                digit2 = "";
                digit3 = "";
                digit4 = "";
                dot1.setText("_");
                dot2.setText("_");
                dot3.setText("_");
                dot4.setText("_");
                tv.setText(getResources().getString(R.string.enterAgain));
                onFirstVote = false;

            } else {
                // The confirmation matches: save the code, reset all entry state and close.
                if (firstPassword.equals(currentEnteredPass)) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString(LauncherSettings.savedPasswordKey, currentEnteredPass);
                    // apply writes asynchronously, so the value is in the in-memory preferences at
                    // once but may reach disk after the activities finish.
                    editor.apply();
                    onFirstVote = true;
                    firstPassword = "";
                    digit1 = "";
                    digit2 = "";
                    digit3 = "";
                    digit4 = "";
                    dot1.setText("_");
                    dot2.setText("_");
                    dot3.setText("_");
                    dot4.setText("_");
                    Toast.makeText(context, getResources().getString(R.string.passChanged), Toast.LENGTH_SHORT).show();

                    finish();
                    // Also closes the ResetPassword activity through its static reference, so the
                    // user returns past both screens; this relies on ResetPassword having set that
                    // field.
                    ResetPassword.activity.finish();


                } else {
                    // Mismatch: only the slots are cleared. onFirstVote stays false and
                    // firstPassword is kept, so the user retypes just the confirmation while the
                    // prompt keeps asking to enter again.
                    digit1 = "";
                    digit2 = "";
                    digit3 = "";
                    digit4 = "";
                    dot1.setText("_");
                    dot2.setText("_");
                    dot3.setText("_");
                    dot4.setText("_");

                    Toast.makeText(context, getResources().getString(R.string.passDoesNotMatch), Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

    /**
     * Back closes only this screen, dropping any partial or first entry without saving, and
     * ResetPassword stays open; the back image wired in onCreate does the same.
     */
    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.reset_psw_lockscreen);

        // These static fields are assigned before anything else because createButton and the
        // sizing below read them.
        context = ResetPasswordLockScreen.this;
        activity = ResetPasswordLockScreen.this;
        prefs = LauncherUtils.getPrefs(ResetPasswordLockScreen.this);
        w = LauncherUtils.getScreenWidth(context);
        h = LauncherUtils.getScreenHeight(context);
        tc = LauncherUtils.getThemeColor(prefs);
        typeface = LauncherUtils.getTypeface(activity, prefs);

        int ps = w / 5;
        // Integer division truncates: with w=1080 three keys of w/3 fill a row exactly, while a
        // width not divisible by 3 leaves up to two pixels unused.
        ms = w / 30;
        spaceSize = w / 10;
        dotBoxSize = w / 6;
        bws = w / 3;
        bhs = h / 8;

        // Container from the layout; the prompt, the indicator box and the four key rows are
        // appended to it in that order, which is the order they appear on screen.
        LinearLayout linLay = (LinearLayout) findViewById(R.id.nextLayResetUI);

        TextView tvHeading = (TextView) findViewById(R.id.setPassTv);
        LauncherUtils.styleTextView(tvHeading, LauncherSettings.titleTextSize, typeface, Typeface.NORMAL);
        iv = (ImageView) findViewById(R.id.settingBackIv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //adding prompt text
        tv = new TextView(context);
        LinearLayout.LayoutParams lpBtn = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpBtn.setMargins(0, spaceSize / 2, 0, 0);
        tv.setLayoutParams(lpBtn);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#" + tc));
        LauncherUtils.styleTextView(tv, LauncherSettings.bodyTextSize, typeface, Typeface.NORMAL);
        tv.setPadding(10, 10, 10, 10);
        tv.setText(getResources().getString(R.string.enterNewPasstoset));
        linLay.addView(tv);
        //adding prompt text ends here

        //adding dots showing password entered
        LinearLayout linLayDot = new LinearLayout(context);
        // Indicator box width is w minus dotBoxSize and height is a third plus a half of
        // dotBoxSize; w=1080 gives 900 by 60+90=150.
        LinearLayout.LayoutParams lpDot = new LinearLayout.LayoutParams(w - dotBoxSize, (dotBoxSize / 3)+(dotBoxSize / 2));
        // The bottom margin of two spaceSize units separates the indicators from the keypad.
        lpDot.setMargins(0, spaceSize / 2, 0, spaceSize * 2);
        linLayDot.setLayoutParams(lpDot);
        linLayDot.setGravity(Gravity.CENTER);
        linLayDot.setOrientation(LinearLayout.HORIZONTAL);
        LauncherHelper.setRoundedFill(linLayDot, "000000", tc, 2, 10);
        linLay.addView(linLayDot);
        dot1 = new TextView(context);
        LinearLayout.LayoutParams lpDot1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        dot1.setLayoutParams(lpDot1);
        dot1.setGravity(Gravity.CENTER);
        dot1.setTextColor(Color.parseColor("#" + tc));
        LauncherUtils.styleTextView(dot1, LauncherSettings.bodyTextSize, typeface, Typeface.NORMAL);
        dot1.setText("_");
        linLayDot.addView(dot1);
        dot2 = new TextView(context);
        LinearLayout.LayoutParams lpDot2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // dot2 gets ms on both sides and dot3 on its right, while dot1 and dot4 get none, so the
        // four characters sit ms apart.
        lpDot2.setMargins(ms, 0, ms, 0);
        dot2.setLayoutParams(lpDot2);
        dot2.setGravity(Gravity.CENTER);
        dot2.setTextColor(Color.parseColor("#" + tc));
        LauncherUtils.styleTextView(dot2, LauncherSettings.bodyTextSize, typeface, Typeface.NORMAL);
        dot2.setText("_");
        linLayDot.addView(dot2);
        dot3 = new TextView(context);
        LinearLayout.LayoutParams lpDot3 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpDot3.setMargins(0, 0, ms, 0);
        dot3.setLayoutParams(lpDot3);
        dot3.setGravity(Gravity.CENTER);
        dot3.setTextColor(Color.parseColor("#" + tc));
        LauncherUtils.styleTextView(dot3, LauncherSettings.bodyTextSize, typeface, Typeface.NORMAL);
        dot3.setText("_");
        linLayDot.addView(dot3);
        dot4 = new TextView(context);
        LinearLayout.LayoutParams lpDot4 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpDot4.setMargins(0, 0, 0, 0);
        dot4.setLayoutParams(lpDot4);
        dot4.setGravity(Gravity.CENTER);
        dot4.setTextColor(Color.parseColor("#" + tc));
        LauncherUtils.styleTextView(dot4, LauncherSettings.bodyTextSize, typeface, Typeface.NORMAL);
        dot4.setText("_");
        linLayDot.addView(dot4);
        //adding dots showing password entered ends here


        //adding dial pad's first row
        LinearLayout linLayRow1 = new LinearLayout(context);
        // Each row is the full screen width and one key high; centered gravity keeps three keys of
        // w/3 centered even when truncation leaves a few pixels.
        LinearLayout.LayoutParams lpLayRow1 = new LinearLayout.LayoutParams(w, bhs);
        linLayRow1.setLayoutParams(lpLayRow1);
        linLayRow1.setGravity(Gravity.CENTER);
        linLayRow1.setOrientation(LinearLayout.HORIZONTAL);
        linLay.addView(linLayRow1);

        LinearLayout btn1 = createButton(linLayRow1, "1", bws, bhs);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each digit key records its digit first, then plays the press animation on the
                // key container and vibrates; the other nine digit keys follow the same pattern.
                onDigitEntered("1");
                v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
                vibrate_key();
            }
        });

        LinearLayout btn2 = createButton(linLayRow1, "2", bws, bhs);
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDigitEntered("2");
                v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
                vibrate_key();
            }
        });

        LinearLayout btn3 = createButton(linLayRow1, "3", bws, bhs);
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDigitEntered("3");
                v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
                vibrate_key();
            }
        });
        //adding dial pad's first row ends here

        //adding dial pad's second row
        LinearLayout linLayRow2 = new LinearLayout(context);
        LinearLayout.LayoutParams lpLayRow2 = new LinearLayout.LayoutParams(w, bhs);
        linLayRow2.setLayoutParams(lpLayRow2);
        linLayRow2.setGravity(Gravity.CENTER);
        linLayRow2.setOrientation(LinearLayout.HORIZONTAL);
        linLay.addView(linLayRow2);

        LinearLayout btn4 = createButton(linLayRow2, "4", bws, bhs);
        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDigitEntered("4");
                v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
                vibrate_key();
            }
        });

        LinearLayout btn5 = createButton(linLayRow2, "5", bws, bhs);
        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDigitEntered("5");
                v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
                vibrate_key();
            }
        });

        LinearLayout btn6 = createButton(linLayRow2, "6", bws, bhs);
        btn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDigitEntered("6");
                v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
                vibrate_key();
            }
        });
        //adding dial pad's second row ends here

        //adding dial pad's third row
        LinearLayout linLayRow3 = new LinearLayout(context);
        LinearLayout.LayoutParams lpLayRow3 = new LinearLayout.LayoutParams(w, bhs);
        linLayRow3.setLayoutParams(lpLayRow3);
        linLayRow3.setOrientation(LinearLayout.HORIZONTAL);
        linLayRow3.setGravity(Gravity.CENTER);
        linLay.addView(linLayRow3);

        LinearLayout btn7 = createButton(linLayRow3, "7", bws, bhs);
        btn7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDigitEntered("7");
                v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
                vibrate_key();
            }
        });

        LinearLayout btn8 = createButton(linLayRow3, "8", bws, bhs);
        btn8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDigitEntered("8");
                v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
                vibrate_key();
            }
        });

        LinearLayout btn9 = createButton(linLayRow3, "9", bws, bhs);
        btn9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDigitEntered("9");
                v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
                vibrate_key();
            }
        });
        //adding dial pad's third row ends here

        //adding dial pad's fourth row
        LinearLayout linLayRow4 = new LinearLayout(context);
        LinearLayout.LayoutParams lpLayRow4 = new LinearLayout.LayoutParams(w, bhs);
        linLayRow4.setLayoutParams(lpLayRow4);
        linLayRow4.setGravity(Gravity.CENTER);
        linLayRow4.setOrientation(LinearLayout.HORIZONTAL);
        linLay.addView(linLayRow4);

        // The zero key is twice as wide so it and the clear key fill the row: 720+360=1080 for
        // w=1080.
        LinearLayout btn0 = createButton(linLayRow4, "0", bws * 2, bhs);
        btn0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDigitEntered("0");
                v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
                vibrate_key();
            }
        });

        // The clear key blanks the rightmost filled indicator, one per press. The digit string for
        // that slot is left as is and is overwritten by the next digit entered there, and pressing
        // it with no slot filled changes nothing.
        LinearLayout btnDel = createButton(linLayRow4, getResources().getString(R.string.clr), bws, bhs);
        btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
                vibrate_key();
                if (!dot4.getText().toString().equalsIgnoreCase("_")) {
                    dot4.setText("_");
                } else if (!dot3.getText().toString().equalsIgnoreCase("_")) {
                    dot3.setText("_");
                } else if (!dot2.getText().toString().equalsIgnoreCase("_")) {
                    dot2.setText("_");
                } else if (!dot1.getText().toString().equalsIgnoreCase("_")) {
                    dot1.setText("_");
                }

            }
        });

        // Window setup from LauncherUtils is applied after the whole view tree has been built.
        LauncherUtils.setupWindow(activity);
    }
}
