/*
 * Binds one settings row and turns taps on it into settings actions. The constructor takes the
 * row's icon and title from the row view's first two children and registers the holder as the
 * row's click listener. On a tap, onClick maps the row's string tag to an action number. It then
 * opens a system screen, pushes the wallpaper brightness page, or builds a full-screen scrim with
 * a centred dialog and adds it to the adapter's container. Each overlay is stored on the adapter's
 * shared MiscellaneousSettingsPanel state, and its taps, switch changes and buttons go to listener
 * objects built with that same state.
 */
package app.settings.ui;

import app.util.ViewUtils;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.actions.DecorIconView;
import app.actions.GlyphView;
import app.actions.OrnateIconView;
import app.actions.PatternIconView;
import app.config.LabelComparator;
import app.config.LauncherHelper;
import app.misc.MiscellaneousSettingsPanel;
import androidx.recyclerview.widget.RecyclerView;
import app.wallpaper.WallpaperBrightnessPage;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

/**
 * One holder serves one row view. It keeps the adapter rather than its container or state, so each
 * tap reads them at click time instead of at construction.
 */
public final class SettingsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
   public final SettingsAdapter adapter;
   public final ImageView icon;
   public final TextView title;


   public SettingsViewHolder(SettingsAdapter adapter, OrnateIconView itemView) {
      super(itemView);
      this.adapter = adapter;
      // The row view must hold an ImageView at child index 0 and a TextView at index 1; any other
      // child type makes these casts throw ClassCastException, and a missing child leaves the
      // field null.
      this.icon = (ImageView)itemView.getChildAt(0);
      this.title = (TextView)itemView.getChildAt(1);
      // Taps anywhere on the row, not only on the icon or title, reach onClick.
      itemView.setOnClickListener(this);
   }

   @Override
   public final void onClick(View view) {
      // The action key is a view tag stored under the R.string.TAG_CLICK id, so the code that
      // binds the row must set it under that key. A missing tag is null, and switching on a null
      // String throws NullPointerException; a non-String tag fails the cast.
      String tag = (String)view.getTag(R.string.TAG_CLICK);
      SettingsAdapter settingsAdapter = this.adapter;
      int action;
      // Tags are first reduced to an action number and then dispatched by a second switch. An
      // unknown tag becomes -1 and falls to the empty default, so the tap does nothing.
      switch(tag) {
      case "BATTERY_SAVER":
         action = 0;
         break;
      case "RESET":
         action = 1;
         break;
      case "DARK_MODE":
         action = 2;
         break;
      case "TIME_FORMAT":
         action = 3;
         break;
      case "CHANGE_WALLPAPER":
         action = 4;
         break;
      case "WALLPAPER_BRIGHTNESS":
         action = 5;
         break;
      case "RESTART":
         action = 6;
         break;
      default:
         action = -1;
         break;
      }

      // Both are read from the adapter on every tap, so an overlay attaches to whatever container
      // the adapter holds at that moment.
      ViewGroup container = settingsAdapter.container;
      MiscellaneousSettingsPanel state = settingsAdapter.state;
      switch(action) {
      // Battery saver dialog. Sizes come from state.width: at width 1080, gap is 27, dialogWidth
      // is 1080 - 180 = 900, dialogHeight is 450 and topPad is 60.
      case 0: {
         // Every case that builds an overlay makes this call first; cases 3 and 5 skip it.
         Launcher.instance.restoreBackground();
         int width = state.width;
         int gap = width / 40;
         int dialogWidth = width - width / 6;
         int dialogHeight = dialogWidth * 50 / 100;
         int topPad = dialogWidth / 15;
         // The overlay is kept on the shared state so the listeners built with that state can
         // reach it after this method returns.
         state.batteryOverlay = new RelativeLayout(state.launcher);
         ViewUtils.setLayoutSize(-1, -1, state.batteryOverlay);
         // The B9 alpha in this ARGB string gives a mostly opaque black scrim over the settings
         // list.
         state.batteryOverlay.setBackgroundColor(Color.parseColor("#B9000000"));
         // A tap on the scrim outside the dialog goes here, with code 1 selecting the behaviour
         // inside SettingsClickListener.
         state.batteryOverlay.setOnClickListener(new SettingsClickListener(state, 1));
         DecorIconView dialog = new DecorIconView(state.launcher, dialogWidth, dialogHeight, state.themeColor);
         RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
         dialogParams.addRule(RelativeLayout.CENTER_IN_PARENT);
         dialog.setLayoutParams(dialogParams);
         // A clickable dialog consumes its own taps, so touches inside it never fall through to
         // the scrim's listener.
         dialog.setClickable(true);
         state.batteryOverlay.addView(dialog);
         dialog.setBackgroundColor(Color.TRANSPARENT);
         TextView label = new TextView(state.launcher);
         // The label takes 60 percent of the dialog width (540 at dialogWidth 900), leaving the
         // right side for the status text and the switch.
         RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(dialogWidth * 60 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
         int sideMargin = gap * 3;
         // With gap 27 and topPad 60, sideMargin is 81 and topMargin is 141.
         int topMargin = topPad + sideMargin;
         labelParams.setMargins(sideMargin, topMargin, gap, gap);
         label.setLayoutParams(labelParams);
         // The rule is added after setLayoutParams, but it changes the same params object, so it
         // still applies at the next layout.
         labelParams.addRule(RelativeLayout.CENTER_VERTICAL);
         ViewUtils.setTextRes(state.launcher, R.string.battery_saver_mode, label);
         LauncherHelper.styleText(label, 16, state.fontStyle, state.accentColor, state.typeface, Typeface.NORMAL);
         label.setMaxLines(2);
         dialog.addView(label);
         TextView status = new TextView(state.launcher);
         RelativeLayout.LayoutParams statusParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
         statusParams.setMargins(gap, topMargin, sideMargin / 2, gap);
         status.setLayoutParams(statusParams);
         // On a view not yet laid out, setY becomes a plain vertical translation of topPad, added
         // on top of the margins.
         status.setY((float)topPad);
         statusParams.addRule(RelativeLayout.CENTER_VERTICAL);
         statusParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
         ViewUtils.setTextRes(state.launcher, R.string.disabled, status);
         LauncherHelper.styleText(status, 12, state.fontStyle, state.accentColor, state.typeface, Typeface.NORMAL);
         dialog.addView(status);
         SwitchCompat toggleSwitch = new SwitchCompat(state.launcher);
         RelativeLayout.LayoutParams switchParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
         toggleSwitch.setLayoutParams(switchParams);
         // On an unlaid view, a negative X becomes a translation of -gap, moving the right-aligned
         // switch that far in from the edge.
         toggleSwitch.setX((float)(-gap));
         switchParams.addRule(RelativeLayout.CENTER_VERTICAL);
         switchParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
         dialog.addView(toggleSwitch);
         // The shown state is the inverse of the stored value. True under
         // pref_key__animation_status, which is also the default when unset, shows the switch off
         // with the disabled text. False shows it on with the enabled text.
         if(state.toggle.getBoolean2(R.string.pref_key__animation_status, true)) {
            toggleSwitch.setChecked(false);
         } else {
            status.setText(state.launcher.getResources().getString(R.string.enabled));
            toggleSwitch.setChecked(true);
         }

         // This tint goes on the thumb drawable, and the setTintList call on that same drawable
         // further down sets a new, state-dependent tint over it.
         toggleSwitch.setThumbTintList(ColorStateList.valueOf(-3355444));
         // ColorStateList uses the first entry whose states match, so the order is disabled first,
         // then checked, then the empty set. The empty set matches every state and must stay last,
         // or the checked colour would never be picked.
         int[][] thumbStates = new int[][]{{-android.R.attr.state_enabled}, {android.R.attr.state_checked}, new int[0]};
         // When checked, the thumb takes a colour built from '#' and state.accentColor; otherwise
         // it falls to the last entry.
         int[] thumbColors = new int[]{-16776961, ViewUtils.appendParseColor(new StringBuilder("#"), state.accentColor), Color.parseColor("#D0D0D0")};
         ColorStateList thumbList = new ColorStateList(thumbStates, thumbColors);
         int[][] trackStates = new int[][]{{-android.R.attr.state_enabled}, {android.R.attr.state_checked}, new int[0]};
         // The track has one colour whenever enabled, checked or not; only the disabled entry
         // differs.
         int[] trackColors = new int[]{-16776961, -7829368, -7829368};
         ColorStateList trackList = new ColorStateList(trackStates, trackColors);
         toggleSwitch.getThumbDrawable().setTintList(thumbList);
         toggleSwitch.getTrackDrawable().setTintList(trackList);
         // The listener is attached only after the initial setChecked, so restoring the saved
         // state does not fire it. It gets the status view so it can rewrite that text; the
         // trailing 1 selects its mode, and dark mode passes 0 to the same class.
         toggleSwitch.setOnCheckedChangeListener(new SettingsCheckedListener(state, status, 1));
         // Added last, the overlay is drawn above the container's earlier children.
         container.addView(state.batteryOverlay);
         break;
      }
      // Reset confirmation. It uses the same width-derived sizes, but the panel's height wraps its
      // content instead of being fixed.
      case 1: {
         Launcher.instance.restoreBackground();
         int width = state.width;
         int gap = width / 40;
         int dialogWidth = width - width / 6;
         int dialogHeight = dialogWidth * 85 / 100;
         int topPad = dialogWidth / 15;
         state.resetOverlay = new RelativeLayout(state.launcher);
         ViewUtils.setLayoutSize(-1, -1, state.resetOverlay);
         state.resetOverlay.setBackgroundColor(Color.parseColor("#B9000000"));
         // Scrim taps use code 6, the Yes button code 7 and No code 8, all handled in
         // SettingsClickListener.
         state.resetOverlay.setOnClickListener(new SettingsClickListener(state, 6));
         PatternIconView panel = new PatternIconView(state.launcher, state.themeColor);
         RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(dialogWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
         panelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
         panel.setLayoutParams(panelParams);
         panel.setClickable(true);
         panel.setBackgroundColor(Color.TRANSPARENT);
         // Heading, question, message and button row stack in the
         // order they are added.
         panel.setOrientation(LinearLayout.VERTICAL);
         state.resetOverlay.addView(panel);
         TextView heading = new TextView(state.launcher);
         RelativeLayout.LayoutParams headingParams = new RelativeLayout.LayoutParams(dialogWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
         // At dialogWidth 900 the heading sits 60 below the panel top, with 27 beneath it.
         headingParams.setMargins(0, topPad, 0, gap);
         heading.setLayoutParams(headingParams);
         headingParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
         heading.setGravity(Gravity.CENTER_HORIZONTAL);
         heading.setText(state.launcher.getResources().getString(R.string.are_you_sure));
         heading.setBackgroundColor(Color.TRANSPARENT);
         LauncherHelper.styleText(heading, 18, state.fontStyle, state.accentColor, state.typeface, Typeface.BOLD);
         panel.addView(heading);
         TextView question = new TextView(state.launcher);
         question.setLayoutParams(new RelativeLayout.LayoutParams(dialogWidth, RelativeLayout.LayoutParams.WRAP_CONTENT));
         question.setGravity(Gravity.CENTER);
         int padding = gap * 2;
         question.setPadding(padding, 0, padding, 0);
         ViewUtils.setTextRes(state.launcher, R.string.do_you_want_reset_launcher, question);
         LauncherHelper.styleText(question, 16, state.fontStyle, state.accentColor, state.typeface, Typeface.NORMAL);
         question.setMaxLines(2);
         question.setBackgroundColor(Color.TRANSPARENT);
         panel.addView(question);
         TextView message = new TextView(state.launcher);
         message.setLayoutParams(new RelativeLayout.LayoutParams(dialogWidth, RelativeLayout.LayoutParams.WRAP_CONTENT));
         message.setGravity(Gravity.CENTER);
         message.setPadding(padding, padding, padding, 0);
         ViewUtils.setTextRes(state.launcher, R.string.reset_msg, message);
         LauncherHelper.styleText(message, 10, state.fontStyle, state.accentColor, state.typeface, Typeface.NORMAL);
         message.setMaxLines(6);
         message.setBackgroundColor(Color.TRANSPARENT);
         // Adds 7dp of extra spacing and scales line height by 0.8, which keeps the message of up
         // to six lines compact.
         message.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7.0F, state.launcher.getResources().getDisplayMetrics()), 0.8F);
         panel.addView(message);
         LinearLayout buttonRow = new LinearLayout(state.launcher);
         // The button row is 5 percent of state.height tall (100 at a height of 2000) and spans
         // the panel width. As a LinearLayout with default horizontal orientation, it places its
         // two buttons side by side before the X offsets below are added.
         ViewGroup.MarginLayoutParams rowParams = new LinearLayout.LayoutParams(dialogWidth, state.height * 5 / 100);
         rowParams.setMargins(0, padding, 0, gap * 3);
         buttonRow.setLayoutParams(rowParams);
         panel.addView(buttonRow);
         // Each button is a quarter of the dialog width, 225 at dialogWidth 900.
         int buttonWidth = dialogWidth / 4;
         GlyphView yesButton = new GlyphView(buttonWidth, state.height * 5 / 100, state.launcher, state.themeColor);
         yesButton.setLayoutParams(new RelativeLayout.LayoutParams(buttonWidth, state.height * 5 / 100));
         float rowWidth = dialogWidth;
         // On an unlaid view setX becomes a pure translation added to the place the row assigns.
         // Yes starts at 0 and ends about 900 / 7 = 128.6 from the row start.
         yesButton.setX(rowWidth / 7.0F);
         yesButton.setBackgroundColor(Color.TRANSPARENT);
         buttonRow.addView(yesButton);
         TextView yesText = new TextView(state.launcher);
         RelativeLayout.LayoutParams yesParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
         yesParams.addRule(RelativeLayout.CENTER_IN_PARENT);
         yesText.setLayoutParams(yesParams);
         ViewUtils.setTextRes(state.launcher, R.string.yes, yesText);
         LauncherHelper.styleText(yesText, 14, state.fontStyle, state.accentColor, state.typeface, Typeface.NORMAL);
         yesButton.addView(yesText);
         GlyphView noButton = new GlyphView(buttonWidth, state.height * 5 / 100, state.launcher, state.themeColor);
         noButton.setLayoutParams(new RelativeLayout.LayoutParams(buttonWidth, state.height * 5 / 100));
         noButton.setBackgroundColor(Color.TRANSPARENT);
         // The row places No right after Yes, at 225, and then translates it by 900 / 8 + 900 / 4
         // = 337.5, so it ends near 562.5.
         noButton.setX(rowWidth / 8.0F + rowWidth / 4.0F);
         buttonRow.addView(noButton);
         TextView noText = new TextView(state.launcher);
         RelativeLayout.LayoutParams noParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
         noText.setLayoutParams(noParams);
         noParams.addRule(RelativeLayout.CENTER_IN_PARENT);
         ViewUtils.setTextRes(state.launcher, R.string.no, noText);
         LauncherHelper.styleText(noText, 14, state.fontStyle, state.accentColor, state.typeface, Typeface.NORMAL);
         noButton.addView(noText);
         yesButton.setOnClickListener(new SettingsClickListener(state, 7));
         noButton.setOnClickListener(new SettingsClickListener(state, 8));
         container.addView(state.resetOverlay);
         break;
      }
      // Dark mode dialog. Its layout matches battery saver, but its state comes from
      // state.toggle.isDarkMode() with no inversion.
      case 2: {
         Launcher.instance.restoreBackground();
         int width = state.width;
         int gap = width / 40;
         int dialogWidth = width - width / 6;
         int dialogHeight = dialogWidth * 50 / 100;
         int topPad = dialogWidth / 15;
         state.darkModeOverlay = new RelativeLayout(state.launcher);
         ViewUtils.setLayoutSize(-1, -1, state.darkModeOverlay);
         state.darkModeOverlay.setBackgroundColor(Color.parseColor("#B9000000"));
         // Scrim taps for this dialog use code 0.
         state.darkModeOverlay.setOnClickListener(new SettingsClickListener(state, 0));
         DecorIconView dialog = new DecorIconView(state.launcher, dialogWidth, dialogHeight, state.themeColor);
         RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
         dialogParams.addRule(RelativeLayout.CENTER_IN_PARENT);
         dialog.setLayoutParams(dialogParams);
         dialog.setClickable(true);
         dialog.setBackgroundColor(Color.TRANSPARENT);
         state.darkModeOverlay.addView(dialog);
         TextView label = new TextView(state.launcher);
         RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(dialogWidth * 60 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
         int sideMargin = gap * 3;
         int topMargin = topPad + sideMargin;
         labelParams.setMargins(sideMargin, topMargin, gap, gap);
         label.setLayoutParams(labelParams);
         labelParams.addRule(RelativeLayout.CENTER_VERTICAL);
         ViewUtils.setTextRes(state.launcher, R.string.dark_mode, label);
         LauncherHelper.styleText(label, 16, state.fontStyle, state.accentColor, state.typeface, Typeface.NORMAL);
         dialog.addView(label);
         TextView status = new TextView(state.launcher);
         RelativeLayout.LayoutParams statusParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
         statusParams.setMargins(gap, topMargin, sideMargin / 2, gap);
         status.setLayoutParams(statusParams);
         status.setY((float)topPad);
         statusParams.addRule(RelativeLayout.CENTER_VERTICAL);
         statusParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
         ViewUtils.setTextRes(state.launcher, R.string.disabled, status);
         LauncherHelper.styleText(status, 12, state.fontStyle, state.accentColor, state.typeface, Typeface.NORMAL);
         dialog.addView(status);
         SwitchCompat toggleSwitch = new SwitchCompat(state.launcher);
         RelativeLayout.LayoutParams switchParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
         toggleSwitch.setLayoutParams(switchParams);
         toggleSwitch.setX((float)(-gap));
         switchParams.addRule(RelativeLayout.CENTER_VERTICAL);
         switchParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
         dialog.addView(toggleSwitch);
         // These labels are text the switch can draw on itself; the status view is updated
         // separately below.
         toggleSwitch.setTextOff(state.launcher.getResources().getString(R.string.off));
         toggleSwitch.setTextOn(state.launcher.getResources().getString(R.string.on));
         if(state.toggle.isDarkMode()) {
            toggleSwitch.setChecked(true);
            ViewUtils.setTextRes(state.launcher, R.string.enabled, status);
         } else {
            toggleSwitch.setChecked(false);
         }

         toggleSwitch.setThumbTintList(ColorStateList.valueOf(-3355444));
         int[][] thumbStates = new int[][]{{-android.R.attr.state_enabled}, {android.R.attr.state_checked}, new int[0]};
         int[] thumbColors = new int[]{-16776961, ViewUtils.appendParseColor(new StringBuilder("#"), state.accentColor), Color.parseColor("#D0D0D0")};
         ColorStateList thumbList = new ColorStateList(thumbStates, thumbColors);
         int[][] trackStates = new int[][]{{-android.R.attr.state_enabled}, {android.R.attr.state_checked}, new int[0]};
         int[] trackColors = new int[]{-16776961, -7829368, -7829368};
         ColorStateList trackList = new ColorStateList(trackStates, trackColors);
         toggleSwitch.getThumbDrawable().setTintList(thumbList);
         toggleSwitch.getTrackDrawable().setTintList(trackList);
         toggleSwitch.setOnCheckedChangeListener(new SettingsCheckedListener(state, status, 0));
         container.addView(state.darkModeOverlay);
         break;
      }
      // Opens the system date and time settings screen. No overlay is built and the background
      // call is skipped.
      case 3: {
         LabelComparator helper = LauncherHelper.helper;

         try {
            Intent intent = new Intent("android.settings.DATE_SETTINGS");
            // 268435456 is the value of Intent.FLAG_ACTIVITY_NEW_TASK, so the settings screen
            // starts in a new task.
            intent.setFlags(268435456);
            // Starting only when resolveActivity finds a handler avoids ActivityNotFoundException
            // where no such screen exists. Any other exception from the launch is caught and
            // ignored, so the tap then has no visible effect.
            if(Launcher.instance.getPackageManager().resolveActivity(intent, 0) != null) {
               Launcher.instance.startActivity(intent);
            }
         } catch (Exception e) {
         }
         break;
      }
      // Daily wallpaper dialog. The sizing matches battery saver, with an extra explanatory line
      // under the label.
      case 4: {
         Launcher.instance.restoreBackground();
         int width = state.width;
         int gap = width / 40;
         int dialogWidth = width - width / 6;
         int dialogHeight = dialogWidth * 50 / 100;
         int topPad = dialogWidth / 15;
         state.wallpaperOverlay = new RelativeLayout(state.launcher);
         ViewUtils.setLayoutSize(-1, -1, state.wallpaperOverlay);
         state.wallpaperOverlay.setBackgroundColor(Color.parseColor("#B9000000"));
         DecorIconView dialog = new DecorIconView(state.launcher, dialogWidth, dialogHeight, state.themeColor);
         RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
         dialogParams.addRule(RelativeLayout.CENTER_IN_PARENT);
         dialog.setLayoutParams(dialogParams);
         dialog.setClickable(true);
         dialog.setBackgroundColor(Color.TRANSPARENT);
         state.wallpaperOverlay.addView(dialog);
         // Scrim taps for this dialog use code 2.
         state.wallpaperOverlay.setOnClickListener(new SettingsClickListener(state, 2));
         TextView label = new TextView(state.launcher);
         // The label here is a little wider, 65 percent of the dialog width (585 at dialogWidth
         // 900).
         RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(dialogWidth * 65 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
         int sideMargin = gap * 3;
         int topMargin = topPad + sideMargin;
         labelParams.setMargins(sideMargin, topMargin, gap, gap);
         label.setLayoutParams(labelParams);
         labelParams.addRule(RelativeLayout.CENTER_VERTICAL);
         ViewUtils.setTextRes(state.launcher, R.string.change_wallpaper_daily, label);
         LauncherHelper.styleText(label, 16, state.fontStyle, state.accentColor, state.typeface, Typeface.NORMAL);
         dialog.addView(label);
         TextView status = new TextView(state.launcher);
         RelativeLayout.LayoutParams statusParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
         statusParams.setMargins(gap, topMargin, sideMargin / 2, gap);
         status.setLayoutParams(statusParams);
         status.setY((float)topPad);
         statusParams.addRule(RelativeLayout.CENTER_VERTICAL);
         statusParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
         ViewUtils.setTextRes(state.launcher, R.string.disabled, status);
         LauncherHelper.styleText(status, 12, state.fontStyle, state.accentColor, state.typeface, Typeface.NORMAL);
         dialog.addView(status);
         TextView message = new TextView(state.launcher);
         RelativeLayout.LayoutParams messageParams = new RelativeLayout.LayoutParams(dialogWidth * 60 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
         // The message's top margin is eight gaps plus topPad (216 + 60 = 276 at width 1080). The
         // setY below adds a translation of topPad * 130 / 100, which is 78, so the message sits
         // under the label.
         messageParams.setMargins(sideMargin, gap * 8 + topPad, gap, gap);
         message.setLayoutParams(messageParams);
         messageParams.addRule(RelativeLayout.CENTER_VERTICAL);
         message.setY((float)(topPad * 130 / 100));
         ViewUtils.setTextRes(state.launcher, R.string.apply_wallpaper_daily, message);
         LauncherHelper.styleText(message, 10, state.fontStyle, state.accentColor, state.typeface, Typeface.NORMAL);
         message.setMaxLines(2);
         dialog.addView(message);
         SwitchCompat toggleSwitch = new SwitchCompat(state.launcher);
         RelativeLayout.LayoutParams switchParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
         toggleSwitch.setLayoutParams(switchParams);
         toggleSwitch.setX((float)(-gap));
         switchParams.addRule(RelativeLayout.CENTER_VERTICAL);
         switchParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
         toggleSwitch.setChecked(false);
         dialog.addView(toggleSwitch);
         // Unlike battery saver, this preference maps directly: true shows the switch on with the
         // enabled text, and when unset it defaults to false, showing off.
         if(!state.toggle.getBoolean2(R.string.pref_key__wallpaper_change, false)) {
            toggleSwitch.setChecked(false);
         } else {
            status.setText(state.launcher.getResources().getString(R.string.enabled));
            toggleSwitch.setChecked(true);
         }

         toggleSwitch.setThumbTintList(ColorStateList.valueOf(-3355444));
         int[][] thumbStates = new int[][]{{-android.R.attr.state_enabled}, {android.R.attr.state_checked}, new int[0]};
         int[] thumbColors = new int[]{-16776961, ViewUtils.appendParseColor(new StringBuilder("#"), state.accentColor), Color.parseColor("#D0D0D0")};
         ColorStateList thumbList = new ColorStateList(thumbStates, thumbColors);
         int[][] trackStates = new int[][]{{-android.R.attr.state_enabled}, {android.R.attr.state_checked}, new int[0]};
         int[] trackColors = new int[]{-16776961, -7829368, -7829368};
         ColorStateList trackList = new ColorStateList(trackStates, trackColors);
         toggleSwitch.getThumbDrawable().setTintList(thumbList);
         toggleSwitch.getTrackDrawable().setTintList(trackList);
         // WallpaperCheckedListener gets the same state and status view but no mode code, and like
         // the others it is attached after the initial setChecked.
         toggleSwitch.setOnCheckedChangeListener(new WallpaperCheckedListener(state, status));
         container.addView(state.wallpaperOverlay);
         break;
      }
      // Wallpaper brightness opens a full page, not an overlay, pushed under the key
      // WALLPAPER_BRIGHTNESS, the same string as the row tag.
      case 5:
         LauncherHelper.showAndPushView((new WallpaperBrightnessPage()).createView(), "WALLPAPER_BRIGHTNESS");
         break;
      // Restart confirmation in a fixed-height dialog. At width 1080, dialogHeight is 900 * 70 /
      // 100 = 630 and textWidth below is 765.
      case 6: {
         Launcher.instance.restoreBackground();
         int width = state.width;
         int gap = width / 40;
         int dialogWidth = width - width / 6;
         int dialogHeight = dialogWidth * 70 / 100;
         int topPad = dialogWidth / 15;
         state.restartOverlay = new RelativeLayout(state.launcher);
         ViewUtils.setLayoutSize(-1, -1, state.restartOverlay);
         state.restartOverlay.setBackgroundColor(Color.parseColor("#B9000000"));
         // Scrim taps use code 3, Yes code 4 and No code 5.
         state.restartOverlay.setOnClickListener(new SettingsClickListener(state, 3));
         DecorIconView dialog = new DecorIconView(state.launcher, dialogWidth, dialogHeight, state.themeColor);
         RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
         dialogParams.addRule(RelativeLayout.CENTER_IN_PARENT);
         dialog.setLayoutParams(dialogParams);
         dialog.setClickable(true);
         dialog.setBackgroundColor(Color.TRANSPARENT);
         state.restartOverlay.addView(dialog);
         TextView heading = new TextView(state.launcher);
         int textWidth = dialogWidth * 85 / 100;
         RelativeLayout.LayoutParams headingParams = new RelativeLayout.LayoutParams(textWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
         // The heading starts topPad * 3 / 2 below the dialog top, 90 at topPad 60.
         headingParams.setMargins(gap, topPad * 3 / 2, gap, gap);
         heading.setLayoutParams(headingParams);
         headingParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
         heading.setGravity(Gravity.CENTER_HORIZONTAL);
         ViewUtils.setTextRes(state.launcher, R.string.are_you_sure, heading);
         LauncherHelper.styleText(heading, 18, state.fontStyle, state.accentColor, state.typeface, Typeface.BOLD);
         heading.setMaxLines(2);
         dialog.addView(heading);
         TextView question = new TextView(state.launcher);
         RelativeLayout.LayoutParams questionParams = new RelativeLayout.LayoutParams(textWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
         question.setLayoutParams(questionParams);
         questionParams.addRule(RelativeLayout.CENTER_IN_PARENT);
         question.setGravity(Gravity.CENTER_HORIZONTAL);
         // The question is centred in the dialog and then lifted by one gap, 27 at width 1080.
         question.setY((float)(-gap));
         ViewUtils.setTextRes(state.launcher, R.string.do_you_want_restart_launcher, question);
         LauncherHelper.styleText(question, 14, state.fontStyle, state.accentColor, state.typeface, Typeface.NORMAL);
         question.setMaxLines(2);
         dialog.addView(question);
         int buttonWidth = dialogWidth / 4;
         GlyphView yesButton = new GlyphView(buttonWidth, state.height * 5 / 100, state.launcher, state.themeColor);
         RelativeLayout.LayoutParams yesButtonParams = new RelativeLayout.LayoutParams(buttonWidth, state.height * 5 / 100);
         yesButton.setLayoutParams(yesButtonParams);
         int padding = gap * 2;
         yesButton.setPadding(padding, 0, padding, 0);
         int negativePad = -topPad;
         int halfPad = topPad / 2;
         // Both buttons start at the bottom centre through their rules and are then pulled apart
         // by translations. With topPad 60 and halfPad 30, Yes moves up 90 and left 2 * 60 + 30 =
         // 150.
         yesButton.setY((float)(negativePad - halfPad));
         yesButton.setX((float)(negativePad * 2 - halfPad));
         yesButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
         yesButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
         yesButton.setBackgroundColor(Color.TRANSPARENT);
         dialog.addView(yesButton);
         TextView yesText = new TextView(state.launcher);
         RelativeLayout.LayoutParams yesParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
         yesParams.addRule(RelativeLayout.CENTER_IN_PARENT);
         yesText.setLayoutParams(yesParams);
         ViewUtils.setTextRes(state.launcher, R.string.yes, yesText);
         LauncherHelper.styleText(yesText, 14, state.fontStyle, state.accentColor, state.typeface, Typeface.NORMAL);
         yesButton.addView(yesText);
         yesButton.setOnClickListener(new SettingsClickListener(state, 4));
         GlyphView noButton = new GlyphView(buttonWidth, state.height * 5 / 100, state.launcher, state.themeColor);
         RelativeLayout.LayoutParams noButtonParams = new RelativeLayout.LayoutParams(buttonWidth, state.height * 5 / 100);
         noButton.setLayoutParams(noButtonParams);
         noButton.setPadding(padding, 0, padding, 0);
         // No uses a float half while Yes uses the int halfPad, so an odd topPad puts them half a
         // pixel apart vertically: topPad 61 gives Yes a Y of -91 and No a Y of -91.5.
         float halfPadFloat = topPad / 2.0F;
         noButton.setY(negativePad - halfPadFloat);
         // At topPad 60, No moves right by 150, mirroring Yes about the centre.
         noButton.setX(topPad * 2 + halfPadFloat);
         noButton.setBackgroundColor(Color.TRANSPARENT);
         noButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
         noButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
         dialog.addView(noButton);
         TextView noText = new TextView(state.launcher);
         RelativeLayout.LayoutParams noParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
         noParams.addRule(RelativeLayout.CENTER_IN_PARENT);
         noText.setLayoutParams(noParams);
         ViewUtils.setTextRes(state.launcher, R.string.no, noText);
         LauncherHelper.styleText(noText, 14, state.fontStyle, state.accentColor, state.typeface, Typeface.NORMAL);
         noButton.addView(noText);
         noButton.setOnClickListener(new SettingsClickListener(state, 5));
         container.addView(state.restartOverlay);
         break;
      }
      // Reached for -1, the value of every unrecognised tag.
      default:
         break;
      }

   }
}
