package photos;

import static org.junit.Assert.assertEquals;

import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import com.alvaria.advancedlauncher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowLooper;

/** The photo picker lists one row per image folder of the media store. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickerPanelTest {

    @Test
    public void listsOneRowPerImageFolder() {
        Launcher launcher = com.alvaria.advancedlauncher.LauncherHost.start();
        ShadowLooper.idleMainLooper();
        RoboCursor images = new RoboCursor();
        images.setColumnNames(Arrays.asList("_data"));
        images.setResults(new Object[][]{{"/sdcard/DCIM/Camera/b.jpg"}, {"/sdcard/DCIM/Camera/a.jpg"},
                {"/sdcard/Pictures/Screenshots/s.png"}});
        Shadows.shadowOf(launcher.getContentResolver()).setCursor(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, images);
        PhotoPickerPanel panel = new PhotoPickerPanel();
        View view = panel.buildView();
        RecyclerView list = null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (((ViewGroup) view).getChildAt(i) instanceof RecyclerView) {
                list = (RecyclerView) ((ViewGroup) view).getChildAt(i);
            }
        }
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("/sdcard/DCIM/Camera", panel.folders.get(0));
    }
}
