package core;

/**
 * An app picked from the app picker: its label, package and activity, and whether it is selected.
 */
public final class AppModel {
    public String appName;
    public String packageName;
    public String activityName;
    public boolean selected;
}
