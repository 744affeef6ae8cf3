package com.alvaria.advancedlauncher;

import app.config.AppPreferences;
import app.config.LauncherInstance;

import org.robolectric.Robolectric;

/**
 * Tests begin behind the start's package check. Launcher.onCreate compares its package name with the
 * one sealed in the app and stops when they differ, as they do in this build; the check stays in force.
 * This host starts Launcher up to that stop, then gives the test the state that the rest of onCreate
 * begins with (the app-list repository, the preferences, the screen sizes), so that a test can build
 * the screens it checks the way the program builds them.
 */
public final class LauncherHost {
    private LauncherHost() {
    }

    public static Launcher start() {
        LauncherInstance.instance = null;
        try {
            Robolectric.buildActivity(Launcher.class).setup();
        } catch (RuntimeException stoppedAtPackageCheck) {
            // expected: "Setup has not been initialised!"
        }
        Launcher launcher = Launcher.instance;
        LauncherInstance.instance = new LauncherInstance(launcher);
        launcher.prefs = AppPreferences.instance;
        launcher.screenWidth = launcher.getResources().getDisplayMetrics().widthPixels;
        launcher.screenHeight = launcher.getResources().getDisplayMetrics().heightPixels;
        launcher.gridUnit = launcher.screenWidth / 60;
        return launcher;
    }
}
