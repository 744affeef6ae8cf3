/*
 * Builds the notification settings screen as a view tree and closes its overlays. buildView picks
 * four hex colours from the theme's dark mode and adds three entries to items. It then assembles a
 * root layout that holds a header, with a back button and a title, above a RecyclerView driven by
 * SettingsAdapter. The overlayFirst and overlaySecond fields are shared with the click and radio
 * listeners, which remove them; code here detaches one only while rootContainer is still its
 * parent. createDivider reads panelColor, so buildView must run first.
 */
package app.settings;

import app.util.ViewUtils;
import android.content.Intent;
import android.content.pm.PackageManager;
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

import app.actions.SettingsAdapter;
import app.actions.LineIconView;
import app.actions.ListItem;
import app.actions.ThemedScreen;
import app.launcher.menu.LauncherClickListener;
import app.config.LauncherHelper;
import app.config.ToggleState;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;


import java.util.ArrayList;

public final class NotificationSettings extends ThemedScreen implements ToggleState {
    /**
     * Raw list of ListItem rows handed to SettingsAdapter; each buildView call appends three more
     * entries to it.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Each colour is six hex digits without the leading '#', which is prepended at every
     * Color.parseColor call here.
     */
    public String accentColor;
    public String panelColor;
    public String iconColor;
    public String textColor2;
    public RelativeLayout rootContainer;
    /**
     * Optional overlays on rootContainer; code here removes one only while its parent is
     * rootContainer, and then nulls the field.
     */
    public RelativeLayout overlayFirst;
    public RelativeLayout overlaySecond;

    /**
     * Opens the system notification-listener settings if an activity resolves the intent, removing
     * overlayFirst from rootContainer first. When nothing resolves, nothing is started or removed,
     * but the launcher cache is refreshed in both cases.
     */
    public static void openNotificationSettings(NotificationSettings settings) {
        // Throws NullPointerException at once when settings is null.
        settings.getClass();
        Intent intent = new Intent();
        intent.setAction("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        // 268435456 is the value of Intent.FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(268435456);
        PackageManager pm = settings.launcher.getPackageManager();
        if (pm.resolveActivity(intent, 0) != null) {
            if (settings.rootContainer != null && settings.overlayFirst != null && settings.overlayFirst.getParent() == settings.rootContainer) {
                settings.rootContainer.removeView(settings.overlayFirst);
                settings.overlayFirst = null;
            }
            settings.launcher.startActivity(intent);
        }
        com.alvaria.advancedlauncher.Launcher.instance.refreshCache();
    }

    /**
     * Returns a strip width pixels wide and 3 pixels tall in panelColor; if panelColor is unset,
     * parsing "#null" throws IllegalArgumentException.
     */
    public final RelativeLayout createDivider(int width) {
        RelativeLayout divider = new RelativeLayout(this.launcher);
        divider.setLayoutParams(new RelativeLayout.LayoutParams(width, 3));
        divider.setBackgroundColor(Color.parseColor("#" + this.panelColor));
        return divider;
    }

    /**
     * Appends one unselected, visible row; the icon resource id goes into kind and the tag string
     * into packageName.
     */
    public final void addItem(int iconResId, String label, String tag) {
        ListItem item = new ListItem();
        item.title = label;
        item.packageName = tag;
        item.kind = iconResId;
        item.selected = false;
        item.hidden = false;
        this.items.add(item);
    }

    /**
     * Sets the colour fields that the adapter and createDivider read, registers this screen as the
     * launcher's activeDialog, and returns rootContainer.
     */
    public final View buildView() {
        initialize();
        // Dark mode pairs a black background with white text and light grey icons; light mode is
        // the reverse, with a pale grey panel.
        if (this.theme.isDarkMode()) {
            this.theme.getClass();
            this.accentColor = "000000";
            this.theme.getClass();
            this.textColor2 = "FFFFFF";
            this.theme.getClass();
            this.iconColor = "D3D3D3";
            this.theme.getClass();
            this.panelColor = "282828";
        } else {
            this.theme.getClass();
            this.accentColor = "FFFFFF";
            this.theme.getClass();
            this.textColor2 = "000000";
            this.theme.getClass();
            this.iconColor = "000000";
            this.theme.getClass();
            this.panelColor = "E8E8E8";
        }
        // Both system bars take the background colour.
        LauncherHelper.setSystemBarColors(this.accentColor, this.accentColor);
        LauncherHelper.applyLocale();
        // The third argument is the row's tag, which is stored in packageName.
        addItem(R.drawable.ic_notification, com.alvaria.advancedlauncher.Launcher.instance.getResources().getString(R.string.notification), "NOTIFICATION");
        addItem(R.drawable.set_notification_color, com.alvaria.advancedlauncher.Launcher.instance.getResources().getString(R.string.notification_color), "NOTIFICATION_COLOR");
        addItem(R.drawable.set_notification_dot, com.alvaria.advancedlauncher.Launcher.instance.getResources().getString(R.string.notification_type), "NOTIFICATION_TYPE");

        this.rootContainer = new RelativeLayout(com.alvaria.advancedlauncher.Launcher.instance);
        ViewUtils.setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, this.rootContainer);
        // Clicks on empty root space go to LauncherClickListener with code 4.
        this.rootContainer.setOnClickListener(new LauncherClickListener(4));
        com.alvaria.advancedlauncher.Launcher.instance.activeDialog = this;

        LinearLayout contentLayout = new LinearLayout(com.alvaria.advancedlauncher.Launcher.instance);
        contentLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentLayout.setBackgroundColor(Color.parseColor("#" + this.accentColor));
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        this.rootContainer.addView(contentLayout);

        // The header height and the back-button size are a sixth of the screen width. At 1080 px
        // that is 180, with a header 1036 px wide (96 percent, truncated) that is shifted right by
        // 2 percent of width.
        int paddingVal = com.alvaria.advancedlauncher.Launcher.instance.screenWidth / 6;
        LineIconView headerView = new LineIconView(this.launcher, com.alvaria.advancedlauncher.Launcher.instance.screenWidth * 96 / 100, paddingVal, this.themeColor, this.theme);
        headerView.setLayoutParams(new LinearLayout.LayoutParams(com.alvaria.advancedlauncher.Launcher.instance.screenWidth * 96 / 100, paddingVal));
        headerView.setOrientation(LinearLayout.HORIZONTAL);
        headerView.setX((this.width * 2) / 100.0f);
        headerView.setBackgroundColor(Color.parseColor("#" + this.accentColor));
        contentLayout.addView(headerView);

        // Quarter padding keeps the icon inside the square: 180 px gives 45 px on each side,
        // leaving a 90 px icon.
        int innerPadding = paddingVal / 4;
        ImageView backButton = new ImageView(com.alvaria.advancedlauncher.Launcher.instance);
        backButton.setLayoutParams(new LinearLayout.LayoutParams(paddingVal, paddingVal));
        backButton.setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        backButton.setImageResource(R.drawable.ic_back);
        backButton.setColorFilter(Color.parseColor("#" + this.iconColor));
        headerView.addView(backButton);
        backButton.setOnClickListener(new LauncherClickListener(5));

        TextView titleText = new TextView(com.alvaria.advancedlauncher.Launcher.instance);
        // The title takes the remaining weight, and its right margin equals the back button's
        // width, so the centred text is offset by the same amount as the button on the left.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(com.alvaria.advancedlauncher.Launcher.instance.screenWidth - (com.alvaria.advancedlauncher.Launcher.instance.screenWidth / 12), paddingVal, 1.0f);
        titleParams.setMargins(0, 0, paddingVal, 0);
        titleText.setLayoutParams(titleParams);
        titleText.setText(com.alvaria.advancedlauncher.Launcher.instance.getResources().getString(R.string.notification) + " " + com.alvaria.advancedlauncher.Launcher.instance.getResources().getString(R.string.settings));
        LauncherHelper.styleText(titleText, 18, this.fontStyle, this.textColor2, this.typeface, Typeface.BOLD);
        titleText.setGravity(Gravity.CENTER);
        headerView.addView(titleText);
        // Tapping the title opens the overlay card of SettingsClickListener option 4, which
        // appears only when styleConfig.advance() returns true.
        titleText.setOnClickListener(new SettingsClickListener(this, 4));

        LinearLayout scrollerLayout = new LinearLayout(com.alvaria.advancedlauncher.Launcher.instance);
        scrollerLayout.setLayoutParams(new LinearLayout.LayoutParams(com.alvaria.advancedlauncher.Launcher.instance.screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        scrollerLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.addView(scrollerLayout);

        int variableSize = com.alvaria.advancedlauncher.Launcher.instance.screenWidth / 6;
        RecyclerView preferencesList = new RecyclerView(com.alvaria.advancedlauncher.Launcher.instance, null);
        preferencesList.setLayoutParams(new LinearLayout.LayoutParams(com.alvaria.advancedlauncher.Launcher.instance.screenWidth, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
        // The text size passed is a fifteenth of the screen width, 72 px at 1080.
        SettingsAdapter adapter = new SettingsAdapter(this.items, com.alvaria.advancedlauncher.Launcher.instance, com.alvaria.advancedlauncher.Launcher.instance.screenWidth, this.typeface, this.fontStyle, com.alvaria.advancedlauncher.Launcher.instance.screenWidth / 15, this.textColor2, this.panelColor, this.iconColor, this.theme, this.rootContainer, this, this.themeColor);
        preferencesList.setLayoutManager(new LinearLayoutManager(this.launcher));
        preferencesList.setAdapter(adapter);
        contentLayout.addView(preferencesList);

        return this.rootContainer;
    }

    /**
     * Sends the launcher back to its home screen and always reports false.
     */
    @Override
    public final boolean isActive() {
        LauncherHelper.resetToHomeScreen();
        return false;
    }

    /**
     * Closes at most one overlay per call, overlayFirst before overlaySecond, and returns true
     * only when it removed one. The launcher cache is refreshed on every path, including when
     * nothing was open.
     */
    @Override
    public final boolean isLocked() {
        if (this.overlayFirst != null && this.overlayFirst.getParent() != null && this.overlayFirst.getParent() == this.rootContainer) {
            this.rootContainer.removeView(this.overlayFirst);
            this.overlayFirst = null;
            Launcher launcher = com.alvaria.advancedlauncher.Launcher.instance;
            com.alvaria.advancedlauncher.Launcher.instance.refreshCache();
            return true;
        }
        if (this.overlaySecond != null && this.overlaySecond.getParent() != null && this.overlaySecond.getParent() == this.rootContainer) {
            this.rootContainer.removeView(this.overlaySecond);
            this.overlaySecond = null;
            Launcher launcher = com.alvaria.advancedlauncher.Launcher.instance;
            com.alvaria.advancedlauncher.Launcher.instance.refreshCache();
            return true;
        }
        Launcher launcher = com.alvaria.advancedlauncher.Launcher.instance;
        com.alvaria.advancedlauncher.Launcher.instance.refreshCache();
        return false;
    }
}
