/*
 * Applies a color chosen in ColorPicker as a background task, in one of two modes picked by kind.
 * onPreExecute clears the picker's overlay, shows a progress dialog with a tinted spinner and an
 * "applying" message, and sets the picker's dismissed flag. doInBackground then calls
 * applyInBackground on a worker thread, and onPostExecute passes to applyOnUiThread, which clears
 * the overlay again and resets dismissed. Kind 0 waits two seconds, stores the notification color
 * on Launcher.instance and in preferences, recolors pending icon views, refreshes the all-apps
 * grid and shows a result dialog with an OK label. Other kinds apply the theme color in the
 * background and again on the UI thread, then recreate the activity. The picker's overlay, its
 * dismissed flag and Launcher.instance are the state all three stages share.
 */
package app.settings;

import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import app.actions.DecorIconView;
import app.actions.GlyphView;
import app.actions.ThemedScreen;
import app.allapps.AllAppsList;
import app.config.LauncherHelper;
import app.config.ListenerRegistry;
import app.icon.AppIconView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Raw AsyncTask type, so the overridden callbacks take and return Object rather than typed
 * parameters.
 */
public final class ApplyColorTask extends AsyncTask {
    // 0 applies the notification color, any other value applies the theme color
    public final int kind;
    /**
     * Declared as ThemedScreen, but every stage casts it to ColorPicker; the constructor only
     * accepts a ColorPicker, so those casts hold.
     */
    public final ThemedScreen host;
    /**
     * Passed unchanged to the launcher field, the preference and both theme-color calls; this
     * class never parses it.
     */
    public final String colorValue;


    /**
     * Only stores its arguments; nothing runs until the task is executed.
     */
    public ApplyColorTask(ColorPicker colorPicker, String colorValue, int kind) {
        super();
        this.kind = kind;
        this.host = colorPicker;
        this.colorValue = colorValue;
    }

    /**
     * Runs on the worker thread via doInBackground. Every exception is caught and logged, so
     * onPostExecute still runs and shows the result dialog even when storing the color failed.
     */
    public final void applyInBackground() {
        switch (this.kind) {
            case 0:
                String str = this.colorValue;
                try {
                    // An interruption is only logged; the color is still written afterwards.
                    Thread.sleep(2000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                try {
                    // The launcher field and the preference are written from the worker thread,
                    // not the UI thread.
                    Launcher launcher = Launcher.instance;
                    launcher.notificationColor = str;
                    launcher.prefs.setString(R.string.pref_key__notification_color, str);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                String themeColor = this.colorValue;
                try {
                    // Static helper on the picker does the background part of the theme change;
                    // Launcher.applyThemeColor is called again with the same value on the UI
                    // thread later.
                    ColorPicker.applyThemeColor((ColorPicker) this.host, themeColor);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    /**
     * Called only from onPostExecute, on the UI thread once applyInBackground has returned.
     */
    public final void applyOnUiThread(Void result) {
        switch (this.kind) {
            case 0: {
                super.onPostExecute((Object)result);
                ColorPicker colorPicker = (ColorPicker) this.host;
                // Undoes the true set at the end of onPreExecute; removeAllViews then drops the
                // progress dialog before the result dialog is built.
                colorPicker.dismissed = false;
                colorPicker.overlay.removeAllViews();
                colorPicker.overlay.setVisibility(View.VISIBLE);
                ListenerRegistry registry = Launcher.viewRegistry;
                // Reads the value back from the launcher instead of using colorValue, so if the
                // background write threw, icons get whatever color the launcher still holds.
                String str = Launcher.instance.getNotificationColor();
                // A null list is skipped. Each element is cast to AppIconView, so any other
                // element type would throw here. Each view gets the new color and is invalidated
                // to redraw.
                ArrayList items = registry.pendingItems;
                if (items != null) {
                    Iterator it = items.iterator();
                    while (it.hasNext())
                    {
                        AppIconView iconView = (AppIconView)it.next();
                        iconView.textColor = str;
                        iconView.invalidate();
                    }
                }
                // A null list is skipped; notifyDataSetChanged rebinds every grid row so visible
                // items pick up the new color.
                AllAppsList allAppsList = registry.weatherListener;
                if (allAppsList != null) {
                    allAppsList.updateVisibleRange();
                    RecyclerView.Adapter baseAdapter = allAppsList.gridAdapter;
                    if (baseAdapter != null) {
                        baseAdapter.notifyDataSetChanged();
                    }
                }
                ViewGroup viewGroup = colorPicker.overlay;
                Context context = colorPicker.launcher;
                String string = context.getResources().getString(R.string.notification_color_applied);
                Launcher.instance.restoreBackground();
                // Same system bar values as the progress dialog set in onPreExecute.
                LauncherHelper.setSystemBarColors("D9000000", "D9000000");
                int size = colorPicker.width;
                // All sizes derive from colorPicker.width. For example, size 800 gives unit 20,
                // topMargin 80, dialogWidth 720, dialogHeight 360, glyphHeight 90 and glyphWidth
                // 270. Integer division means a size under 40 gives unit 0 and no margins.
                int unit = size / 40;
                int topMargin = unit * 4;
                int dialogWidth = size - topMargin;
                int dialogHeight = dialogWidth / 2;
                int glyphHeight = dialogWidth / 8;
                int glyphWidth = dialogHeight - glyphHeight;
                DecorIconView decorIconView = new DecorIconView(colorPicker.launcher, dialogWidth, dialogHeight, colorPicker.themeColor);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
                // The dialog is centered in the overlay.
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                decorIconView.setLayoutParams(layoutParams);
                decorIconView.setClickable(true);
                // backgroundColor is stored without the leading '#'; Color.parseColor throws
                // IllegalArgumentException if the result is not a valid color string.
                decorIconView.setBackgroundColor(Color.parseColor("#" + colorPicker.backgroundColor));
                TextView textView = new TextView(colorPicker.launcher);
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                int sideMargin = unit * 2;
                // Left and right margins are two units, top four and bottom one; at size 800 that
                // is 40, 80, 40 and 20.
                layoutParams2.setMargins(sideMargin, topMargin, sideMargin, unit);
                textView.setLayoutParams(layoutParams2);
                textView.setText(string);
                textView.setGravity(Gravity.CENTER);
                LauncherHelper.styleText(textView, 16, colorPicker.fontStyle, colorPicker.textColor, colorPicker.typeface, Typeface.BOLD);
                // No line limit, so a long message wraps rather than being cut.
                textView.setMaxLines(Integer.MAX_VALUE);
                decorIconView.addView(textView);
                // At size 800 the glyph is 270 by 90.
                GlyphView glyphView = new GlyphView(glyphWidth, glyphHeight, colorPicker.launcher, colorPicker.themeColor);
                RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(glyphWidth, glyphHeight);
                glyphView.setLayoutParams(layoutParams3);
                // The explicit setX/setY below offset the
                // view from the position the layout gives it.
                layoutParams3.addRule(RelativeLayout.CENTER_VERTICAL);
                glyphView.setBackgroundColor(Color.TRANSPARENT);
                // Centers the glyph horizontally: at size 800, 360 minus 135 gives x 225. The y
                // offset uses integer division, 360 / 6 = 60.
                glyphView.setX((dialogWidth / 2.0f) - (glyphWidth / 2.0f));
                glyphView.setY(dialogHeight / 6);
                decorIconView.addView(glyphView);
                TextView textView2 = new TextView(colorPicker.launcher);
                // Square label of side glyphWidth, centered, then pushed down by 70% of
                // glyphHeight; at size 800 that is 90 * 70 / 100 = 63.
                RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(glyphWidth, glyphWidth);
                layoutParams4.addRule(RelativeLayout.CENTER_IN_PARENT);
                textView2.setLayoutParams(layoutParams4);
                textView2.setText(colorPicker.launcher.getResources().getString(R.string.ok));
                textView2.setGravity(Gravity.CENTER);
                textView2.setY((glyphHeight * 70) / 100);
                textView2.setBackgroundColor(Color.TRANSPARENT);
                // The OK label is always white, unlike the message, which uses the picker's
                // textColor.
                LauncherHelper.styleText(textView2, 15, colorPicker.fontStyle, "FFFFFF", colorPicker.typeface, Typeface.BOLD);
                decorIconView.addView(textView2);
                // The OK label is the only child with a click listener; the dialog itself is made
                // clickable, so taps on it are absorbed.
                textView2.setOnClickListener(new DialogClickListener(colorPicker, 2));
                // The dialog is attached to the overlay only after all its children are added.
                viewGroup.addView(decorIconView);
                return;
            }
            default: {
                super.onPostExecute((Object)result);
                String colorValue2 = this.colorValue;
                // On API 31 and above no result dialog is built: the overlay is cleared and left
                // visible, the theme and status bar style are updated, and the activity is
                // recreated.
                if (Build.VERSION.SDK_INT >= 31) {
                    ColorPicker colorPicker2 = (ColorPicker)this.host;
                    colorPicker2.dismissed = false;
                    colorPicker2.overlay.removeAllViews();
                    colorPicker2.overlay.setVisibility(View.VISIBLE);
                    Launcher.instance.applyThemeColor(colorValue2);
                    LauncherHelper.updateStatusBarStyle();
                    Launcher.instance.recreateActivity();
                    return;
                }
                // Below API 31 the same result dialog as kind 0 is built, with the theme message,
                // and the activity is recreated after it is added.
                ColorPicker colorPicker3 = (ColorPicker)this.host;
                colorPicker3.dismissed = false;
                colorPicker3.overlay.removeAllViews();
                colorPicker3.overlay.setVisibility(View.VISIBLE);
                Launcher.instance.applyThemeColor(colorValue2);
                ViewGroup viewGroup2 = colorPicker3.overlay;
                String appliedMessage = colorPicker3.launcher.getResources().getString(R.string.theme_color_applied);
                Launcher.instance.restoreBackground();
                LauncherHelper.setSystemBarColors("D9000000", "D9000000");
                // Same geometry as the kind 0 branch; at size 800 the dialog is 720 by 360.
                int size = colorPicker3.width;
                int unit = size / 40;
                int topMargin = unit * 4;
                int dialogWidth = size - topMargin;
                int dialogHeight = dialogWidth / 2;
                int glyphHeight = dialogWidth / 8;
                int glyphWidth = dialogHeight - glyphHeight;
                DecorIconView decorIconView2 = new DecorIconView(colorPicker3.launcher, dialogWidth, dialogHeight, colorPicker3.themeColor);
                RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
                layoutParams5.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams5.addRule(RelativeLayout.CENTER_IN_PARENT);
                decorIconView2.setLayoutParams(layoutParams5);
                decorIconView2.setClickable(true);
                decorIconView2.setBackgroundColor(Color.parseColor("#" + colorPicker3.backgroundColor));
                TextView textView3 = new TextView(colorPicker3.launcher);
                RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                int sideMargin = unit * 2;
                layoutParams6.setMargins(sideMargin, topMargin, sideMargin, unit);
                textView3.setLayoutParams(layoutParams6);
                textView3.setText(appliedMessage);
                textView3.setGravity(Gravity.CENTER);
                LauncherHelper.styleText(textView3, 16, colorPicker3.fontStyle, colorPicker3.textColor, colorPicker3.typeface, Typeface.BOLD);
                textView3.setMaxLines(Integer.MAX_VALUE);
                decorIconView2.addView(textView3);
                GlyphView glyphView2 = new GlyphView(glyphWidth, glyphHeight, colorPicker3.launcher, colorPicker3.themeColor);
                RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(glyphWidth, glyphHeight);
                glyphView2.setLayoutParams(layoutParams7);
                layoutParams7.addRule(RelativeLayout.CENTER_VERTICAL);
                glyphView2.setBackgroundColor(Color.TRANSPARENT);
                glyphView2.setX((dialogWidth / 2.0f) - (glyphWidth / 2.0f));
                glyphView2.setY(dialogHeight / 6);
                decorIconView2.addView(glyphView2);
                TextView textView4 = new TextView(colorPicker3.launcher);
                RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams(glyphWidth, glyphWidth);
                layoutParams8.addRule(RelativeLayout.CENTER_IN_PARENT);
                textView4.setLayoutParams(layoutParams8);
                textView4.setText(colorPicker3.launcher.getResources().getString(R.string.ok));
                textView4.setGravity(Gravity.CENTER);
                textView4.setY((glyphHeight * 70) / 100);
                textView4.setBackgroundColor(Color.TRANSPARENT);
                LauncherHelper.styleText(textView4, 15, colorPicker3.fontStyle, "FFFFFF", colorPicker3.typeface, Typeface.BOLD);
                decorIconView2.addView(textView4);
                textView4.setOnClickListener(new DialogClickListener(colorPicker3, 2));
                viewGroup2.addView(decorIconView2);
                // Runs after the dialog is attached.
                Launcher.instance.recreateActivity();
            }
        }
    }

    /**
     * Both branches are identical: parameters are ignored and null is returned, which
     * onPostExecute casts to Void.
     */
    @Override
    public final Object doInBackground(Object[] o) {
        switch (this.kind) {
            case 0: {
                Void voids[] = (Void[])o;
                applyInBackground();
                return null;
            }
            default: {
                Void voids[] = (Void[])o;
                applyInBackground();
                return null;
            }
        }
    }

    /**
     * Both branches forward to applyOnUiThread, which picks the mode from kind.
     */
    @Override
    public final void onPostExecute(Object result) {
        switch (this.kind) {
            case 0:
                applyOnUiThread((Void)result);
                return;
            default:
                applyOnUiThread((Void)result);
                return;
        }
    }

    /**
     * Runs on the UI thread before doInBackground and builds the progress dialog that
     * applyOnUiThread later removes.
     */
    @Override
    public final void onPreExecute() {
        switch (this.kind) {
            case 0: {
                super.onPreExecute();
                ColorPicker colorPicker = (ColorPicker) this.host;
                colorPicker.overlay.removeAllViews();
                colorPicker.overlay.setVisibility(View.VISIBLE);
                ViewGroup viewGroup = colorPicker.overlay;
                Launcher.instance.restoreBackground();
                LauncherHelper.setSystemBarColors("D9000000", "D9000000");
                int size = colorPicker.width;
                // At size 800, width is 800 - 20 * 4 = 720, and the dialog height is 360 + 144 =
                // 504, taller than the 360 of the result dialog.
                int width = size - ((size / 40) * 4);
                int halfWidth = width / 2;
                DecorIconView decorIconView = new DecorIconView(colorPicker.launcher, width, (width / 5) + halfWidth, colorPicker.themeColor);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, halfWidth + (width / 5));
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                decorIconView.setLayoutParams(layoutParams);
                decorIconView.setClickable(true);
                decorIconView.setBackgroundColor(Color.parseColor("#" + colorPicker.backgroundColor));
                ProgressBar progressBar = new ProgressBar(colorPicker.launcher);
                // The spinner is a square of width / 6, 133 at size 800, then moved up by width /
                // 12 (about 66.7), while the text below is moved down by the same amount plus
                // smallUnit, so the two do not overlap.
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(colorPicker.width / 6, colorPicker.width / 6);
                layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                // textColor is prefixed with '#', parsed, and used as a MULTIPLY filter to tint
                // the spinner to the picker's text color.
                progressBar.getIndeterminateDrawable().setColorFilter(ViewUtils.appendParseColor(new StringBuilder("#"), colorPicker.textColor), PorterDuff.Mode.MULTIPLY);
                progressBar.setLayoutParams(layoutParams2);
                progressBar.setY(-(colorPicker.width / 12.0f));
                decorIconView.addView(progressBar);
                TextView textView = new TextView(colorPicker.launcher);
                RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams3.addRule(RelativeLayout.CENTER_IN_PARENT);
                textView.setLayoutParams(layoutParams3);
                ViewUtils.setTextRes(colorPicker.launcher, R.string.applying_color, textView);
                LauncherHelper.styleText(textView, 16, colorPicker.fontStyle, colorPicker.textColor, colorPicker.typeface, Typeface.BOLD);
                textView.setGravity(Gravity.CENTER);
                textView.setY((colorPicker.width / 12.0f) + colorPicker.smallUnit);
                decorIconView.addView(textView);
                viewGroup.addView(decorIconView);
                // Set only once the dialog is in the overlay; applyOnUiThread sets it back to
                // false.
                colorPicker.dismissed = true;
                return;
            }
            // Same layout as kind 0; only the message resource differs.
            default: {
                super.onPreExecute();
                ColorPicker colorPicker2 = (ColorPicker) this.host;
                colorPicker2.overlay.removeAllViews();
                colorPicker2.overlay.setVisibility(View.VISIBLE);
                ViewGroup viewGroup2 = colorPicker2.overlay;
                Launcher.instance.restoreBackground();
                LauncherHelper.setSystemBarColors("D9000000", "D9000000");
                int size = colorPicker2.width;
                int width = size - ((size / 40) * 4);
                int halfWidth = width / 2;
                DecorIconView decorIconView2 = new DecorIconView(colorPicker2.launcher, width, (width / 5) + halfWidth, colorPicker2.themeColor);
                RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(width, halfWidth + (width / 5));
                layoutParams4.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams4.addRule(RelativeLayout.CENTER_IN_PARENT);
                decorIconView2.setLayoutParams(layoutParams4);
                decorIconView2.setClickable(true);
                decorIconView2.setBackgroundColor(Color.parseColor("#" + colorPicker2.backgroundColor));
                ProgressBar progressBar2 = new ProgressBar(colorPicker2.launcher);
                RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(colorPicker2.width / 6, colorPicker2.width / 6);
                layoutParams5.addRule(RelativeLayout.CENTER_IN_PARENT);
                progressBar2.getIndeterminateDrawable().setColorFilter(ViewUtils.appendParseColor(new StringBuilder("#"), colorPicker2.textColor), PorterDuff.Mode.MULTIPLY);
                progressBar2.setLayoutParams(layoutParams5);
                progressBar2.setY(-(colorPicker2.width / 12.0f));
                decorIconView2.addView(progressBar2);
                TextView textView2 = new TextView(colorPicker2.launcher);
                RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams6.addRule(RelativeLayout.CENTER_IN_PARENT);
                textView2.setLayoutParams(layoutParams6);
                ViewUtils.setTextRes(colorPicker2.launcher, R.string.applying_theme, textView2);
                LauncherHelper.styleText(textView2, 16, colorPicker2.fontStyle, colorPicker2.textColor, colorPicker2.typeface, Typeface.BOLD);
                textView2.setGravity(Gravity.CENTER);
                textView2.setY((colorPicker2.width / 12.0f) + colorPicker2.smallUnit);
                decorIconView2.addView(textView2);
                viewGroup2.addView(decorIconView2);
                // As in kind 0, the flag is set last and cleared in applyOnUiThread.
                colorPicker2.dismissed = true;
            }
        }
    }
}
