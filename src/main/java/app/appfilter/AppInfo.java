/*
 * Mutable data record for one launchable app: its label, package, activity, icon path, shortcut
 * and tags, plus a count, an icon and hidden and locked flags that other code sets directly.
 * getKey joins the activity and package names with "##", so two entries share a key only when both
 * names match.
 */
package app.appfilter;

import android.graphics.drawable.Drawable;

import java.util.AbstractList;
import java.util.List;

public final class AppInfo {
    public int id;
    public String label;
    public String packageName;
    public String activityName;
    public String iconPath;
    public String shortcut;
    public List tags;
    public int count;
    public Drawable icon;
    public boolean hidden;
    public boolean locked;

    public final String getKey() {
        // A null name appears as the text null inside the key.
        return activityName + "##" + packageName;
    }

    public AppInfo(int id, String label, String packageName, String activityName, String iconPath, String shortcut, AbstractList tags) {
        this.id = id;
        this.label = label;
        this.packageName = packageName;
        this.activityName = activityName;
        this.iconPath = iconPath;
        this.shortcut = shortcut;
        this.tags = tags;
    }

    public AppInfo() {
    }
}
