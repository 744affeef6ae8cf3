/*
 * Holds one gesture shortcut row and turns a tap on it into a saved choice. The tapped row's
 * TAG_CLICK string is stored under the preference for the gesture named by the adapter's list
 * field. The current screen is then popped and a new gesture page is shown.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import androidx.recyclerview.widget.RecyclerView;

import app.actions.PatternIconView;
import app.config.AppPreferences;
import app.config.LauncherHelper;

public final class ShortcutHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final TextView label;

    public final ShortcutAdapter adapter;

    public ShortcutHolder(ShortcutAdapter adapter, PatternIconView view) {
        super(view);
        this.adapter = adapter;
        // The label must be the container's first child, which is where the adapter adds it.
        label = (TextView) view.getChildAt(0);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        String shortcut = (String) view.getTag(R.string.TAG_CLICK);
        // Any other gesture name stores nothing, but the handler still returns to the gesture
        // page.
        switch ((String) adapter.list) {
            case "SWIPE_UP":
                ((AppPreferences) adapter.listener).setString(R.string.pref_key__swipe_up_shortcut, shortcut);
                break;
            case "SWIPE_DOWN":
                ((AppPreferences) adapter.listener).setString(R.string.pref_key__swipe_down_shortcut, shortcut);
                break;
            case "DOUBLE_TAP":
                ((AppPreferences) adapter.listener).setString(R.string.pref_key__double_tap_shortcut, shortcut);
                break;
        }
        Launcher.screenStack.pop();
        LauncherHelper.showAndPushView(new GesturePage().createView(), "GESTURE");
    }
}
