/*
 * Builds the keyboard settings screen: a content panel with a use-default-keyboard label, a switch
 * placed on the root layout, and a one-column list of keyboard numbers 1 to 51 backed by
 * KeyboardListAdapter. The list is attached to the panel only while the theme does not use the
 * default keyboard. KeyboardSwitchListener mode 0 then attaches or detaches it as the switch flips
 * and stores the choice. buildContent returns the root layout, and isActive and isLocked both
 * leave the screen and return false.
 */
package keyboard;

import app.util.ViewUtils;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;
import com.alvaria.advancedlauncher.utils.WrapContentGridLayoutManager;

import app.actions.PatternIconView;
import app.actions.ThemedScreen;
import app.config.LauncherHelper;
import app.config.ToggleState;
import compat.ClickHandler;

import java.util.ArrayList;

/**
 * Settings panel for selecting the active input keyboard layout.
 */
public final class KeyboardSettingsPage extends ThemedScreen implements ToggleState {

    public PatternIconView contentLayout;
    public RecyclerView keyboardList;
    /**
     * buildContent appends to this list without clearing it, so each call on the same instance
     * adds another 51 entries. The adapter is given this list itself.
     */
    public final ArrayList keyboardIds = new ArrayList();

    public final View buildContent() {
        // initialize() runs first; fields such as launcher, rootLayout, width and theme are read
        // only after it.
        initialize();

        // Numbers 1 to 51, boxed as Integer, in the order the list displays them.
        keyboardIds.add(1);
        keyboardIds.add(2);
        keyboardIds.add(3);
        keyboardIds.add(4);
        keyboardIds.add(5);
        keyboardIds.add(6);
        keyboardIds.add(7);
        keyboardIds.add(8);
        keyboardIds.add(9);
        keyboardIds.add(10);
        keyboardIds.add(11);
        keyboardIds.add(12);
        keyboardIds.add(13);
        keyboardIds.add(14);
        keyboardIds.add(15);
        keyboardIds.add(16);
        keyboardIds.add(17);
        keyboardIds.add(18);
        keyboardIds.add(19);
        keyboardIds.add(20);
        keyboardIds.add(21);
        keyboardIds.add(22);
        keyboardIds.add(23);
        keyboardIds.add(24);
        keyboardIds.add(25);
        keyboardIds.add(26);
        keyboardIds.add(27);
        keyboardIds.add(28);
        keyboardIds.add(29);
        keyboardIds.add(30);
        keyboardIds.add(31);
        keyboardIds.add(32);
        keyboardIds.add(33);
        keyboardIds.add(34);
        keyboardIds.add(35);
        keyboardIds.add(36);
        keyboardIds.add(37);
        keyboardIds.add(38);
        keyboardIds.add(39);
        keyboardIds.add(40);
        keyboardIds.add(41);
        keyboardIds.add(42);
        keyboardIds.add(43);
        keyboardIds.add(44);
        keyboardIds.add(45);
        keyboardIds.add(46);
        keyboardIds.add(47);
        keyboardIds.add(48);
        keyboardIds.add(49);
        keyboardIds.add(50);
        keyboardIds.add(51);

        // Registers this page as the launcher's active dialog.
        Launcher.instance.activeDialog = this;

        contentLayout = new PatternIconView(
                Launcher.instance.screenWidth,
                Launcher.instance.screenWidth / 5,
                this.launcher, this.themeColor);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // The panel starts one rowHeight down. primaryColor needs the '#' prefix that
        // Color.parseColor expects.
        params2.setMargins(0, this.rowHeight, 0, 0);
        contentLayout.setLayoutParams(params2);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setBackgroundColor(Color.parseColor("#" + this.primaryColor));
        this.rootLayout.addView(contentLayout);


        // ── Header ──────────────────────────────────────────────────────────
        addHeader(this.launcher.getResources().getString(R.string.keyboard));

        // "Use default keyboard" label
        Launcher context = this.launcher;
        TextView toggleLabel = new TextView(context);
        toggleLabel.setLayoutParams(
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
        toggleLabel.setGravity(Gravity.LEFT);
        toggleLabel.setText(R.string.use_default_keyboard);
        LauncherHelper.styleText(toggleLabel, 15, this.fontStyle, this.textColor, this.typeface, Typeface.NORMAL);
        // Label padding is 7% of the width on the left, 4.5 small units above and 3 below. For
        // width 1080 and smallUnit 20 that is 75, 90 and 60 px.
        toggleLabel.setPadding(
                this.width * 7 / 100,
                (int) (this.smallUnit * 4.5f),
                0,
                this.smallUnit * 3);
        this.contentLayout.addView(toggleLabel);

        // ── Keyboard grid ────────────────────────────────────────────────────
        keyboardList = new RecyclerView(this.launcher, null);
        // The list created above is added to contentLayout only while the default keyboard is off.
        // Weight 1 lets it fill the height left under the label.
        LinearLayout.LayoutParams keyboardListParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1);
        keyboardListParams.gravity = Gravity.CENTER_HORIZONTAL;
        keyboardList.setLayoutParams(keyboardListParams);
        // Shifts the list down by 27% of rowHeight, which is 27 px for rowHeight 100.
        keyboardList.setY((float) this.rowHeight * 27 / 100);
        keyboardList.setHasFixedSize(true);

        // "Use default keyboard" switch, placed on the root layout
        ViewGroup rootLayout = this.rootLayout;
        // The switch goes on the root layout with RelativeLayout rules: aligned right, moved left
        // by one small unit, and down by 1.42 rowHeights (142 px for 100).
        SwitchCompat switchView = new SwitchCompat(this.launcher);
        RelativeLayout.LayoutParams switchParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        switchView.setLayoutParams(switchParams);
        switchView.setX((float) -this.smallUnit);
        switchView.setY((float) this.rowHeight * 142 / 100);
        switchParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        switchView.setTextOff(this.launcher.getResources().getString(R.string.off));
        switchView.setTextOn(this.launcher.getResources().getString(R.string.on));

        // The list created above has no parent yet, so in the default-keyboard case the parent
        // check is false and the list simply stays detached.
        if (this.theme.useDefaultKeyboard()) {
            if (keyboardList.getParent() == contentLayout) {
                contentLayout.removeView(keyboardList);
            }
            switchView.setChecked(true);
        } else {
            contentLayout.addView(keyboardList);
            switchView.setChecked(false);
        }

        ColorStateList thumbColor = ColorStateList.valueOf(Color.BLUE);
        switchView.setThumbTintList(thumbColor);

        // ColorStateList takes the first matching state set. Disabled gives blue, checked gives
        // themeColor, and the empty set matches every other state with light grey.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled},
                new int[]{android.R.attr.state_checked},
                new int[0]
        };
        ColorStateList trackColor = new ColorStateList(states, new int[]{
                Color.BLUE, ViewUtils.appendParseColor(new StringBuilder("#"), this.themeColor), Color.parseColor("#D0D0D0")
        });
        // This state list is applied to the thumb drawable after the plain blue thumb tint set
        // above.
        switchView.getThumbDrawable().setTintList(trackColor);

        // The listener is attached after setChecked, so setting the initial state neither fires it
        // nor rewrites the preference.
        switchView.setOnCheckedChangeListener(new KeyboardSwitchListener(this, 0));
        rootLayout.addView(switchView);

        // A span count of 1 gives a single vertical column.
        LinearLayoutManager manager = new WrapContentGridLayoutManager(this.launcher, 1);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        keyboardList.setLayoutManager(manager);

        // The adapter receives keyboardIds itself, the launcher as context and homeLauncher as
        // activity.
        KeyboardListAdapter adapter = new KeyboardListAdapter(
                this.launcher, this.homeLauncher, this.width, this.height,
                keyboardIds, this.themeColor, this.textColor, this.fontStyle, this.typeface, this.theme);
        keyboardList.setAdapter(adapter);

        // ─ Back ──────────────────────────────────────────────────────
        backButton.setOnClickListener(new ClickHandler(this, 13));

        return this.rootLayout;
    }

    @Override
    public boolean isActive() {
        // Always returns to the home screen and reports false.
        LauncherHelper.resetToHomeScreen();
        return false;
    }

    @Override
    public boolean isLocked() {
        // Empties the fragment holder and reports false.
        Launcher.instance.fragmentHolder.removeAllViews();
        return false;
    }

}
