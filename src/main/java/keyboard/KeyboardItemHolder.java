/*
 * Row holder for the keyboard list; clicking a row opens the apply-keyboard page for that row.
 * onClick reads the keyboard number from the row's tag, creates a KeyboardConfirmPage and records
 * the selected and applied numbers on it. It then builds the page's view tree: a padded holder
 * with the preview band, a title row with the apply button, a divider, and a hidden dimmed
 * overlay. Finally it replaces what the launcher's fragment holder shows with the page's root
 * layout. preview and label are filled by KeyboardListAdapter, which creates and binds this
 * holder.
 */
package keyboard;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;
import com.alvaria.advancedlauncher.customkeyboard.KeyboardFactory;

import app.actions.GlyphView;
import app.allapps.ActionClickListener2;
import app.config.LauncherHelper;

public final class KeyboardItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public ImageView preview;
    public TextView  label;

    public KeyboardItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onClick(View v) {
        // The number comes from the tag that KeyboardListAdapter.onBindViewHolder puts on the row;
        // it is stored as an Integer and unboxed here.
        int keyboardNumber = (int) v.getTag(R.string.TAG_KEYBOARD_NUMBER);

        // Each tap gets a fresh page. hasChanges starts false, and initialize() runs before any of
        // the panel's fields such as launcher, rootLayout, width or theme are read below.
        KeyboardConfirmPage panel = new KeyboardConfirmPage();
        panel.hasChanges = false;
        panel.initialize();
        LauncherHelper.applyLocale();

        panel.selectedKeyboard = keyboardNumber;
        // Registers the page as the launcher's active dialog before its views exist.
        Launcher.instance.activeDialog = panel;
        // Read now so the button label below can tell whether the chosen keyboard is already in
        // use.
        panel.appliedKeyboard = panel.theme.getKeyboardNumber();

        // ── Build module + chrome ────────────────────────────────────────
        RelativeLayout moduleHolder = new RelativeLayout(panel.launcher);
        moduleHolder.setLayoutParams(panel.rootLayout.getLayoutParams());
        moduleHolder.setPadding(0, panel.rowHeight, 0, panel.smallUnit);
        panel.rootLayout.addView(moduleHolder);

        LinearLayout moduleLayout = new LinearLayout(panel.launcher);
        moduleLayout.setLayoutParams(
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                              LinearLayout.LayoutParams.MATCH_PARENT));
        moduleLayout.setOrientation(LinearLayout.VERTICAL);
        // primaryColor holds the hex digits without '#', which Color.parseColor needs as a prefix.
        moduleLayout.setBackgroundColor(Color.parseColor("#" + panel.primaryColor));
        moduleHolder.addView(moduleLayout);

        // Hidden overlay that hosts the confirm card
        panel.confirmOverlay = new RelativeLayout(panel.launcher);
        // Added after moduleHolder, so it draws above it once visible. It is clickable so taps on
        // the dimmed area are consumed, and it starts GONE.
        RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        panel.confirmOverlay.setLayoutParams(overlayParams);
        panel.confirmOverlay.setBackgroundColor(Color.parseColor("#D9000000"));
        panel.confirmOverlay.setClickable(true);
        panel.rootLayout.addView(panel.confirmOverlay);
        panel.confirmOverlay.setVisibility(View.GONE);

        panel.addHeader(panel.launcher.getResources()
                .getString(R.string.apply_keyboard));

        // ── Content ──────────────────────────────────────────────────────
        ScrollView scrollView = new ScrollView(panel.launcher);
        scrollView.setLayoutParams(
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                             LinearLayout.LayoutParams.WRAP_CONTENT));
        moduleLayout.addView(scrollView);

        LinearLayout contentLayout = new LinearLayout(panel.launcher);
        contentLayout.setLayoutParams(
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                              LinearLayout.LayoutParams.MATCH_PARENT));
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        scrollView.addView(contentLayout);

        // Keyboard preview
        RelativeLayout artBg = new RelativeLayout(panel.launcher);
        // The black band is 35% of the screen height and the keyboard picture is 30%, centred
        // inside it. For height = 2000 that is 700 px and 600 px, leaving 50 px of black above and
        // below.
        artBg.setLayoutParams(
                new RelativeLayout.LayoutParams(
                        panel.width,
                        panel.height * 35 / 100));
        artBg.setBackgroundColor(Color.parseColor("#000000"));
        contentLayout.addView(artBg);

        int thumbW = panel.width;
        int thumbH = panel.height * 30 / 100;

        // The drawable for the selected number is used as a background, so it is stretched to
        // thumbW by thumbH.
        Drawable keyboardDll = KeyboardFactory.getKeyboard(panel.selectedKeyboard);
        RelativeLayout icon = new RelativeLayout(panel.launcher);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(thumbW, thumbH);
        icon.setLayoutParams(iconParams);
        icon.setBackgroundColor(Color.TRANSPARENT);
        icon.setBackground(keyboardDll);
        iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        artBg.addView(icon);

        // Title row
        LinearLayout titleLayout = new LinearLayout(panel.launcher);
        // The title row is 96% of the screen width and 11 small units high; it holds the title
        // text followed by the apply button.
        titleLayout.setLayoutParams(
                new LinearLayout.LayoutParams(
                        panel.width * 96 / 100,
                        panel.smallUnit * 11));
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        titleLayout.setGravity(Gravity.CENTER_VERTICAL);
        titleLayout.setBackgroundColor(Color.TRANSPARENT);
        contentLayout.addView(titleLayout);

        TextView titleText = new TextView(panel.launcher);
        // Weight 1 lets the title take whatever width the apply button, added last, leaves over.
        LinearLayout.LayoutParams titleParams =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1);
        titleParams.setMargins(panel.smallUnit * 2, panel.smallUnit, panel.smallUnit, panel.smallUnit);
        titleText.setLayoutParams(titleParams);
        LauncherHelper.styleText(titleText,
                17, panel.fontStyle, panel.textColor, panel.typeface, Typeface.BOLD);
        titleText.setPadding(panel.smallUnit, panel.smallUnit, panel.smallUnit, panel.smallUnit);
        titleText.setGravity(Gravity.CENTER_VERTICAL);
        titleText.setText(panel.launcher.getResources().getString(R.string.keyboard) + " " + keyboardNumber);
        titleLayout.addView(titleText);

        // Apply button
        Launcher launcher = panel.launcher;
        Typeface typeface = panel.typeface;
        int unit = panel.smallUnit;
        // The button is a third of the screen wide and 6 units high; for width 1080 and unit 20
        // that is 360 by 120 px.
        int btnW = panel.width / 3;
        int btnH = unit * 6;

        panel.applyButton = new GlyphView(btnW, btnH, launcher, panel.themeColor);
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(btnW, btnH);
        btnParams.setMargins(unit, unit, unit * 2, unit);
        panel.applyButton.setLayoutParams(btnParams);
        panel.applyButton.setGravity(Gravity.CENTER);
        panel.applyButton.setBackgroundColor(Color.TRANSPARENT);
        panel.applyButton.setOnClickListener(new ActionClickListener2(7, panel, launcher));

        // The row reads as applied when the tapped keyboard is the one the theme has in use, and
        // as apply otherwise. applyButton is assigned above, as addAppliedRow requires.
        if (panel.appliedKeyboard == panel.selectedKeyboard) {
            panel.addAppliedRow(unit, launcher, typeface,
                    launcher.getResources().getString(R.string.applied));
        } else {
            panel.addAppliedRow(unit, launcher, typeface,
                    launcher.getResources().getString(R.string.apply));
        }

        titleLayout.addView(panel.applyButton);

        // Divider + back button
        contentLayout.addView(panel.createDivider());
        // Mode 0 of the listener pops the back stack and refreshes the launcher cache.
        panel.backButton.setOnClickListener(new KeyboardPanelClickListener(panel, 0));

        // Show
        Launcher.instance.fragmentHolder.removeAllViews();
        // The fragment holder is emptied first, then the page's root layout is shown and pushed
        // under the name APPLY_KEYBOARD.
        LauncherHelper.showAndPushView(panel.rootLayout, "APPLY_KEYBOARD");
    }
}
