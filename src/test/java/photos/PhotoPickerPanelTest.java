/*
 * Covers the two ways the GALLERY settings row lets the user pick a photo. The first test opens
 * the row and inspects the chooser started for a result: it wraps an ACTION_GET_CONTENT limited to
 * JPEG and PNG, and the screen stack stays on SETTING. The second test inserts four images into
 * the media store and builds a PhotoPickerPanel directly. It checks that the panel groups them
 * into one row per folder, newest first, leaving the GIF out.
 */
package photos;

import static com.alvaria.advancedlauncher.Views.findList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.Arrays;

import com.alvaria.advancedlauncher.Launcher;

import app.actions.SettingsAdapter;
import app.dialog.ActionPanel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The gallery row: the system chooser from API 33, else the in-app picker of media-store folders. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickerPanelTest {


    @Test
    public void galleryRowHandsThePickToTheSystemChooserFromApi33() {
        Launcher launcher = com.alvaria.advancedlauncher.LauncherHost.start();
        launcher.fragmentHolder.addView(new ActionPanel().createView());
        Launcher.screenStack.push("SETTING");
        ((SettingsAdapter) findList(launcher.fragmentHolder).getAdapter()).openSettingsPage("GALLERY");
        // The started intent is the chooser, and the pick request it wraps travels in its
        // EXTRA_INTENT extra.
        Intent chooser = Shadows.shadowOf(launcher).getNextStartedActivityForResult().intent;
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals(Arrays.asList("image/jpeg", "image/png"), Arrays.asList(pick.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)));
        // SETTING stays on top because the chooser is a separate activity, not a screen pushed on
        // the stack.
        assertEquals("SETTING", Launcher.screenStack.peek());
    }

    /** The in-app picker, as the GALLERY row builds it below API 33 once storage may be read. */
    @Test
    public void listsOneRowPerImageFolder() {
        Launcher launcher = com.alvaria.advancedlauncher.LauncherHost.start();
        // Runs the main-looper tasks queued by start before any media rows are added.
        ShadowLooper.idleMainLooper();
        // Two camera images, a newer screenshot between them, and a GIF, which the picker leaves out.
        String[][] images = {{"DCIM/Camera/", "b.jpg", "image/jpeg", "300"}, {"DCIM/Camera/", "a.jpg", "image/jpeg", "100"},
                {"Pictures/Screenshots/", "s.png", "image/png", "200"}, {"Pictures/Gifs/", "g.gif", "image/gif", "400"}};
        for (String[] image : images) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, image[0]);
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, image[1]);
            values.put(MediaStore.MediaColumns.MIME_TYPE, image[2]);
            // DATE_MODIFIED sets the order: b.jpg at 300 is the newest camera image, and s.png at
            // 200 sits between it and a.jpg at 100.
            values.put(MediaStore.MediaColumns.DATE_MODIFIED, Long.parseLong(image[3]));
            // Each insert adds one row to Robolectric's media store for the panel to find when it
            // is built.
            launcher.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        PhotoPickerPanel panel = new PhotoPickerPanel();
        View view = panel.buildView();
        // Two rows, for DCIM/Camera and Pictures/Screenshots; the Gifs folder holds only a GIF, so
        // it adds none.
        assertEquals(2, findList(view).getAdapter().getItemCount());
        // Newest first: each folder once, with its newest image as the cover.
        File storage = Environment.getExternalStorageDirectory();
        // Folder paths are absolute under external storage, without RELATIVE_PATH's trailing
        // slash, and Camera comes first because its newest image (300) is newer than the
        // screenshot (200).
        assertEquals(new File(storage, "DCIM/Camera").getPath(), panel.folders.get(0));
        assertEquals(new File(storage, "Pictures/Screenshots").getPath(), panel.folders.get(1));
        // selectedPaths yields plain Objects, hence the cast; the cover at index 0 is b.jpg, the
        // newer of the two camera images.
        assertTrue(new File((String) panel.selectedPaths.get(0)).getName().startsWith("b"));
    }
}
