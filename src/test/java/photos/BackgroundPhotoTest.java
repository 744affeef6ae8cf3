/*
 * Checks two results the launcher handles for the settings background-image row. The first test
 * opens the GALLERY page from the settings list and takes the chooser the launcher started for a
 * result. It answers with the Uri of a temp file, and the WallpaperManager shadow records the
 * bytes passed to setStream. The second test feeds a granted storage-permission result with
 * request code 24 and expects the in-app picker on top of the screen stack.
 */
package photos;

import static com.alvaria.advancedlauncher.Views.findList;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import app.actions.SettingsAdapter;
import app.dialog.ActionPanel;
import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.LauncherHost;

/** The settings "Background image" row's results: the photo picked in the system chooser, the storage permission. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BackgroundPhotoTest.RecordingWallpaperManager.class)
public class BackgroundPhotoTest {

    /** Records the wallpaper; Robolectric 4.18.1's own WallpaperManager shadow needs an SDK 36 class. */
    @Implements(WallpaperManager.class)
    public static class RecordingWallpaperManager {
        /**
         * Static so the test can read it without a manager instance; it holds the bytes of the
         * last stream set and is never cleared between tests.
         */
        static byte[] wallpaper;

        @Implementation
        protected void setStream(InputStream stream) throws IOException {
            // The whole stream is read so the test can compare exact bytes with the file it wrote.
            wallpaper = stream.readAllBytes();
        }
    }

    @Test
    public void photoPickedInTheSystemChooserBecomesTheWallpaper() throws IOException {
        Launcher launcher = LauncherHost.start();
        // The settings panel's view is added so findList can reach its list, and SETTING is pushed
        // as the screen the page opens from.
        launcher.fragmentHolder.addView(new ActionPanel().createView());
        Launcher.screenStack.push("SETTING");
        ((SettingsAdapter) findList(launcher.fragmentHolder).getAdapter()).openSettingsPage("GALLERY");
        File photo = File.createTempFile("photo", ".png");
        // Three arbitrary bytes: only that they arrive unchanged is checked, not that they decode
        // as an image.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // The chooser started for a result is answered with RESULT_OK and the file's Uri, which
        // hands the pick to the launcher's result handling.
        Intent chooser = shadowOf(launcher).getNextStartedActivityForResult().intent;
        shadowOf(launcher).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertArrayEquals(new byte[]{1, 2, 3}, RecordingWallpaperManager.wallpaper);
    }

    @Test
    public void grantedStoragePermissionOpensTheInAppPicker() {
        Launcher launcher = LauncherHost.start();
        // A single granted READ_EXTERNAL_STORAGE result under request code 24 is delivered
        // straight away, without the launcher asking for it first.
        launcher.onRequestPermissionsResult(24, new String[]{"android.permission.READ_EXTERNAL_STORAGE"},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("IMAGEPICKER", Launcher.screenStack.peek());
    }
}
