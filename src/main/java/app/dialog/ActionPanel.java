/*
 * Builds the root settings screen. createView fills the row list in display order, with three
 * section header rows each followed by their entries. It then stacks a header bar and the list in
 * a vertical layout inside the root layout. A SettingsAdapter renders the rows and is given this
 * screen and its root layout. The header's back and menu buttons pass their taps to
 * ActionClickListener with codes 3 and 4.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import java.util.ArrayList;

import app.actions.LineIconView;
import app.actions.ListItem;
import app.actions.SettingsAdapter;
import app.actions.ThemedScreen;
import app.config.LauncherHelper;
import app.config.ToggleState;

/**
 * The settings root screen (Launcher rebuilds it for the "SETTING" tag). A header with back and
 * menu buttons over a list of ListItem rows; each row's packageName is the key that
 * SettingsAdapter.openSettingsPage switches on. The menu button builds the link overlay through
 * ActionClickListener code 4.
 */
public final class ActionPanel extends ThemedScreen implements ToggleState {
    /**
     * Filled by createView and never cleared, so calling createView twice on the same object adds
     * every row again.
     */
    public final ArrayList<ListItem> items = new ArrayList<>();
    /**
     * One guard per screen, so every caller that checks it shares the same 500 ms window.
     */
    public final ClickGuard clickGuard = new ClickGuard();
    /**
     * Set in createView from launcher and width; null and 0 until then.
     */
    public Context context;
    public int screenWidth;
    /**
     * Not assigned in this class; isLocked removes this overlay and resets the field to null.
     */
    public RelativeLayout menuOverlay;

    /** A 3 px bar as wide as given, in the divider colour of the theme. */
    public final RelativeLayout createDivider(int width) {
        // Uses context, so this works only after createView has set it.
        RelativeLayout divider = new RelativeLayout(this.context);
        divider.setLayoutParams(new RelativeLayout.LayoutParams(width, 3));
        divider.setBackgroundColor(Color.parseColor("#" + this.backgroundColor));
        return divider;
    }

    // A row with selected set is a section header; hidden marks the row with a description line.
    public final void addItem(int iconResId, int titleResId, String key, boolean header, boolean described) {
        // The title is resolved now; header rows pass icon 0 and an empty key.
        ListItem item = new ListItem(iconResId, this.launcher.getResources().getString(titleResId), key);
        item.selected = header;
        item.hidden = described;
        this.items.add(item);
    }

    public final View createView() {
        initialize();
        this.context = this.launcher;
        this.screenWidth = this.width;
        // Both system bars take the header's primary colour.
        LauncherHelper.setSystemBarColors(this.primaryColor, this.primaryColor);
        addItem(0, R.string.personalize, "", true, false);
        addItem(R.drawable.set_theme, R.string.themeColor, "THEME", false, false);
        addItem(R.drawable.set_wallpaper, R.string.wallpaper, "WALLPAPER", false, false);
        addItem(R.drawable.set_wallpaper, R.string.wallpaper_brightness, "WALLPAPER_BRIGHTNESS", false, false);
        addItem(R.drawable.ic_icon_pack, R.string.icon_pack, "ICONPACK", false, false);
        addItem(R.drawable.ic_grid_apps, R.string.icon_size, "ICONSIZE", false, false);
        addItem(R.drawable.ic_grid_apps, R.string.grid_size, "GRID", false, false);
        addItem(R.drawable.ic_font_type, R.string.font_type, "FONT_TYPE", false, false);
        addItem(R.drawable.set_animation, R.string.pager_animation, "PAGER_ANIMATION", false, false);
        addItem(R.drawable.set_keyboard, R.string.keyboard, "KEYBOARD", false, false);
        addItem(R.drawable.set_language, R.string.language, "LANGUAGE", false, false);
        addItem(R.drawable.set_gallery, R.string.gallery, "GALLERY", false, false);
        addItem(0, R.string.apps, "", true, false);
        addItem(R.drawable.set_hideapp, R.string.hiddenApps, "HIDDEN_APPS", false, false);
        addItem(R.drawable.ic_lock, R.string.locked_apps, "LOCKED_APPS", false, false);
        addItem(R.drawable.ic_notification, R.string.notification, "NOTIFICATION", false, false);
        addItem(R.drawable.set_gesture, R.string.gestures, "GESTURE", false, false);
        addItem(R.drawable.mic, R.string.voice_assistant, "VOICE", false, false);
        addItem(R.drawable.set_weather, R.string.weather, "WEATHER", false, false);
        addItem(R.drawable.set_boost, R.string.memory, "MEMORY_BOOST", false, false);
        addItem(R.drawable.settings, R.string.miscellaneous, "MISCELLANEOUS", false, false);
        addItem(0, R.string.about, "", true, false);
        // The only row built with a description line.
        addItem(R.drawable.home, R.string.default_launcher, "DEFAULT_LAUNCHER", false, true);
        addItem(R.drawable.set_support, R.string.support, "SUPPORT", false, false);
        addItem(R.drawable.ic_version, R.string.about, "ABOUT", false, false);
        addItem(R.drawable.set_terms_cond, R.string.terms_and_conditions, "TERMS", false, false);
        addItem(R.drawable.set_privacy, R.string.privacy_policy, "PRIVACY", false, false);

        Launcher.instance.activeDialog = this;
        LinearLayout contentLayout = new LinearLayout(this.context);
        contentLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        this.rootLayout.addView(contentLayout);

        // 96 % wide and shifted 2 % right, which centres it: at 1080 px, 1036 px wide at x 21.6.
        LineIconView headerView = new LineIconView(this.launcher, this.width * 96 / 100, this.rowHeight, this.themeColor, this.theme);
        headerView.setLayoutParams(new LinearLayout.LayoutParams(this.width * 96 / 100, this.rowHeight));
        headerView.setOrientation(LinearLayout.HORIZONTAL);
        headerView.setX(this.width * 2 / 100.0f);
        headerView.setBackgroundColor(Color.parseColor("#" + this.primaryColor));
        contentLayout.addView(headerView);
        // A quarter-row inset on every side leaves the icon half the row; a 150 px row gives a 37
        // px inset.
        int inset = this.rowHeight / 4;
        // A new view is assigned, so the field now points to this header's button, the one wired
        // to code 3.
        this.backButton = new ImageView(this.context);
        this.backButton.setLayoutParams(new LinearLayout.LayoutParams(this.rowHeight, this.rowHeight));
        this.backButton.setPadding(inset, inset, inset, inset);
        this.backButton.setImageResource(R.drawable.ic_back);
        this.backButton.setColorFilter(Color.parseColor("#" + this.textColor));
        headerView.addView(this.backButton);
        this.backButton.setOnClickListener(new ActionClickListener(this, 3));
        TextView titleText = new TextView(this.context);
        // Width 0 with weight 1 lets the title fill what the two square buttons leave.
        titleText.setLayoutParams(new LinearLayout.LayoutParams(0, this.rowHeight, 1.0f));
        titleText.setText(R.string.settings);
        LauncherHelper.styleText(titleText, 18, this.fontStyle, this.textColor, this.typeface, Typeface.BOLD);
        titleText.setGravity(Gravity.CENTER);
        headerView.addView(titleText);
        ImageView menuButton = new ImageView(this.context);
        menuButton.setLayoutParams(new LinearLayout.LayoutParams(this.rowHeight, this.rowHeight));
        menuButton.setPadding(inset, inset, inset, inset);
        menuButton.setImageResource(R.drawable.dots_vertical);
        menuButton.setColorFilter(Color.parseColor("#" + this.textColor));
        headerView.addView(menuButton);
        menuButton.setOnClickListener(new ActionClickListener(this, 4));

        RecyclerView settingsList = new RecyclerView(this.context, null);
        // Height 0 with weight 1 gives the list all the height below the header.
        settingsList.setLayoutParams(new LinearLayout.LayoutParams(this.width, 0, 1.0f));
        settingsList.setLayoutManager(new LinearLayoutManager(this.context));
        settingsList.setAdapter(new SettingsAdapter(this.items, this.launcher, this.width, this.typeface, this.fontStyle,
                this.width / 15, this.textColor, this.backgroundColor, this.dividerColor, this.theme, this.rootLayout, this, this.themeColor));
        contentLayout.addView(settingsList);
        return this.rootLayout;
    }

    /** Home closes settings and returns to the home page. */
    @Override
    public final boolean isActive() {
        // Goes to the home screen, then reports the key as not handled.
        LauncherHelper.resetToHomeScreen();
        return false;
    }

    /** Back first closes the menu overlay; otherwise the launcher pops the screen. */
    @Override
    public final boolean isLocked() {
        // The parent check means an overlay already detached another way is not removed again, and
        // back then falls through.
        if (this.menuOverlay != null && this.menuOverlay.getParent() == this.rootLayout) {
            this.rootLayout.removeView(this.menuOverlay);
            // Cleared so the next back press returns false and the launcher pops the screen.
            this.menuOverlay = null;
            return true;
        }
        return false;
    }
}
