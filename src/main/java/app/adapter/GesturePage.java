/*
 * Builds the gestures page as a scroll view below the header, holding one vertical layout with a
 * section for each of three gestures. Each section is a bold title naming the gesture's current
 * action, followed by a list of five actions. The current action is read from the theme
 * preferences, with OPEN_SETTING as the default. Each list's adapter gets the gesture name, so its
 * rows know which gesture they set. The header is added last, and the home key returns to the home
 * screen.
 */
package app.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import java.util.ArrayList;

import app.actions.ThemedScreen;
import app.config.LauncherHelper;
import app.config.ToggleState;

/**
 * Gesture settings (Launcher rebuilds it for the "GESTURE" tag): for double tap, swipe up and swipe
 * down, the current action and the list of actions to choose from. A tap on an action stores it
 * under the gesture's preference key (ShortcutHolder).
 */
public final class GesturePage extends ThemedScreen implements ToggleState {

    public final void addGesture(LinearLayout content, String gesture, int titleResId, int prefKey) {
        TextView title = new TextView(this.launcher);
        title.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Three small units on the top and sides but one at the bottom, so the title sits close to
        // its own list.
        title.setPadding(this.smallUnit * 3, this.smallUnit * 3, this.smallUnit * 3, this.smallUnit);
        // getString2 falls back to OPEN_SETTING when nothing is stored, which is also the first
        // entry in the list below.
        title.setText(this.launcher.getResources().getString(titleResId) + " : "
                + LauncherHelper.getShortcutLabel(this.launcher, this.theme.getString2(prefKey, "OPEN_SETTING")));
        LauncherHelper.styleText(title, 16, this.fontStyle, this.textColor, this.typeface, Typeface.BOLD);
        content.addView(title);
        // Action keys in display order; a new list is made per gesture, so no two adapters share
        // one.
        ArrayList<String> actions = new ArrayList<>();
        actions.add("OPEN_SETTING");
        actions.add("OPEN_SYSTEM_SETTING");
        actions.add("QUICK_SEARCH");
        actions.add("DIALER");
        actions.add("NONE");
        RecyclerView list = new RecyclerView(this.launcher, null);
        list.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Indents the list by 2 % of the width, 21 px at 1080 px.
        list.setPadding(this.width * 2 / 100, 0, 0, 0);
        list.setLayoutManager(new LinearLayoutManager(this.launcher));
        // The gesture name is the last argument; it is what separates the three otherwise
        // identical lists.
        list.setAdapter(new ShortcutAdapter(this.launcher, this.width, this.themeColor, this.fontStyle, actions, this.theme, this.typeface, gesture));
        content.addView(list);
    }

    public final View createView() {
        initialize();
        Launcher.instance.activeDialog = this;
        ScrollView scrollView = new ScrollView(this.launcher);
        RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The extra pixel leaves the divider under the header row uncovered.
        scrollParams.setMargins(0, this.rowHeight + 1, 0, 0);
        scrollView.setLayoutParams(scrollParams);
        this.rootLayout.addView(scrollView);
        LinearLayout content = new LinearLayout(this.launcher);
        content.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        content.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(content);
        // Preference keys are string resource ids; the call order here is the order on screen.
        addGesture(content, "DOUBLE_TAP", R.string.double_tap, R.string.pref_key__double_tap_shortcut);
        addGesture(content, "SWIPE_UP", R.string.swipe_up, R.string.pref_key__swipe_up_shortcut);
        addGesture(content, "SWIPE_DOWN", R.string.swipe_down, R.string.pref_key__swipe_down_shortcut);
        // Added after the scroll view so the header is drawn on top of it.
        addHeader(this.launcher.getResources().getString(R.string.gestures));
        this.backButton.setOnClickListener(v -> Launcher.instance.onBackPressed());
        return this.rootLayout;
    }

    @Override
    public final boolean isActive() {
        // Goes to the home screen, then reports the key as not handled.
        LauncherHelper.resetToHomeScreen();
        return false;
    }

    @Override
    public final boolean isLocked() {
        return false;
    }
}
