/*
 * Holds the state of the launcher's search UI and of the long-press menu overlay: the list, the
 * search field and its icons, the overlay and the expanded flag, all public and filled in from
 * outside. createMenuItem builds the outlined icon-and-text rows used by the long-press menu. As a
 * ToggleState it never reports itself active, and isLocked doubles as a dismiss step.
 */
package app.launcher.menu;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import java.util.ArrayList;

import app.allapps.SearchTextWatcher;
import androidx.core.content.ContextCompat;
import app.config.LauncherHelper;
import app.config.ToggleState;
import app.folder.FolderAppAdapter;
import app.widget.OutlinedBadgeLayout;

public final class AppSearchPanel implements ToggleState {

    public final Launcher launcherCopy;
    public RecyclerView recyclerView;
    public FolderAppAdapter host;
    public RelativeLayout container;
    public final Launcher launcher = Launcher.instance;
    public RelativeLayout overlay;
    public final ArrayList items = new ArrayList();
    public SearchTextWatcher textWatcher;
    public EditText searchField;
    public ImageView searchIcon;
    public ImageView clearIcon;
    public RelativeLayout header;
    /**
     * Cleared both by isLocked and by SearchClickListener mode 1.
     */
    public boolean expanded;

    {
        this.launcherCopy = this.launcher;
    }

    /**
     * The row is centred horizontally by x alone: with menuWidth 900 and itemWidth 720, x = 450 -
     * 360 = 90. The icon is a square of itemHeight - padding, for example 128 - 27 = 101.
     */
    public static OutlinedBadgeLayout createMenuItem(Launcher launcher, Typeface typeface, int padding, int menuWidth, int itemWidth, int itemHeight, int iconRes, String label, String outlineColor, int fontSize, String fontStyle) {
        OutlinedBadgeLayout item = new OutlinedBadgeLayout(launcher, outlineColor);
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(itemWidth, itemHeight);
        item.setLayoutParams(itemParams);
        item.setOrientation(LinearLayout.HORIZONTAL);
        item.setX((float) (menuWidth / 2 - itemWidth / 2));
        item.setGravity(Gravity.CENTER_VERTICAL);
        item.setBackgroundColor(Color.TRANSPARENT);

        ImageView icon = new ImageView(launcher);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(itemHeight - padding, itemHeight - padding);
        iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        icon.setLayoutParams(iconParams);
        icon.setImageResource(iconRes);
        item.addView(icon);
        icon.setPadding(padding, 0, 0, 0);
        // The icon is tinted white whatever the outline colour passed in.
        icon.setColorFilter(ContextCompat.getColor(launcher, R.color.white));

        TextView text = new TextView(launcher);
        text.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        text.setText(label);
        text.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        text.setPadding(padding, 0, 0, 0);
        LauncherHelper.styleText(text, 14, fontSize, fontStyle, typeface, Typeface.BOLD);
        item.addView(text);

        return item;
    }

    @Override
    public boolean isActive() {
        // Always false.
        return false;
    }

    @Override
    public boolean isLocked() {
        removeOverlay();
        if (expanded) {
            LauncherHelper.hideKeyboardWithCustom();
            expanded = false;
            return true;
        }
        return false;
    }

    public void removeOverlay() {
        // The overlay is removed and its reference dropped only while it is a direct child of
        // container; otherwise both stay as they are.
        if (container != null && overlay != null && overlay.getParent() == container) {
            container.removeView(overlay);
            overlay = null;
        }
    }
}
