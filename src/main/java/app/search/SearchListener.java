package app.search;

import app.appfilter.AppInfo;

/**
 * Receives the app tapped in an all-apps cell or row (swipe.ViewActionHelper types 5 and 6
 * launch it).
 */
public interface SearchListener {
    void loadIcon(AppInfo appInfo);
}
