package com.alvaria.advancedlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config.LauncherInstance;

/**
 * The start's package check: onCreate compares the launcher's package name with the one sealed in
 * the app (RsaUtils.decrypt) and sets up the app list only when they match. This build's name
 * does not match, so the start stops there.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {
    @Test
    public void startStopsAtThePackageCheck() {
        // This is cleared so that the check below shows the stopped start never sets it.
        LauncherInstance.instance = null;
        RuntimeException error = assertThrows(RuntimeException.class,
                () -> Robolectric.buildActivity(Launcher.class).setup());
        // LauncherHost.start() catches this same stop.
        assertEquals("Setup has not been initialised!", error.getMessage());
        assertNull(LauncherInstance.instance);
    }
}
