/*
 * Bundles the preferences singleton with one shared AppListLoader, creating the loader on the
 * first construction and reusing it after that. getInstance throws until some caller has assigned
 * the static instance, which the constructor itself does not set.
 */
package app.config;

import app.database.LauncherDatabase;
import com.alvaria.advancedlauncher.Launcher;

public final class LauncherInstance 
{
    public static LauncherInstance instance;

    public final AppListLoader appLoader;
    public final AppPreferences preferences;

    public LauncherInstance(Launcher context) 
    {
        preferences = AppPreferences.instance;

        String s = LauncherDatabase.databaseName;
        AppListLoader appLoader = AppListLoader.instance;
        if (appLoader == null) 
        {
            appLoader = new AppListLoader(context);
            AppListLoader.instance = appLoader;
        }
        this.appLoader = appLoader;
    }

    public static LauncherInstance getInstance() 
    {
        if (instance == null) 
        {
            throw new RuntimeException("Setup has not been initialised!");
        }
        return instance;
    }
}
