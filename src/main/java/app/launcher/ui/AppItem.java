/*
 * Plain mutable holder for an app entry's icon, label, package and class names and category; every
 * field starts null.
 */
package app.launcher.ui;

import android.graphics.drawable.Drawable;

public final class AppItem {
    public Drawable icon;
    public String label;
    public String packageName;
    public String className;
    public String category;
}
