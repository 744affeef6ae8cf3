/*
 * Callback that AppLoadTask invokes on the UI thread with the sorted app list.
 */
package app.config;

import java.util.ArrayList;

public interface AppsLoadedListener 
{
    void onAppsLoaded(ArrayList apps);
}
