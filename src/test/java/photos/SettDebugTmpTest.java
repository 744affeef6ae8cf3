package photos;

import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import java.util.Arrays;
import com.alvaria.advancedlauncher.Launcher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboCursor;

@RunWith(RobolectricTestRunner.class)
public class SettDebugTmpTest {
    static void dump(View v, String ind) {
        System.out.println(ind + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
    @Test
    public void dbg() {
        Launcher launcher = com.alvaria.advancedlauncher.LauncherHost.start();
        for (String path : new String[]{"DCIM/Camera/|b.jpg", "DCIM/Camera/|a.jpg", "Pictures/Screenshots/|s.png"}) {
            android.content.ContentValues v = new android.content.ContentValues();
            v.put("relative_path", path.split("\\|")[0]); v.put("_display_name", path.split("\\|")[1]); v.put("mime_type", "image/jpeg"); v.put("date_modified", path.length());
            System.out.println("INS " + launcher.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v));
        }
        PhotoPickerPanel panel = new PhotoPickerPanel(); panel.buildView();
        System.out.println("FOLDERS " + panel.folders);
        new app.actions.SettingsAdapterTest();
        app.actions.SettingsAdapter a = (app.actions.SettingsAdapter) ((androidx.recyclerview.widget.RecyclerView) find(new app.dialog.ActionPanel().createView())).getAdapter();
        a.openSettingsPage("FONT_TYPE");
        View page = launcher.fragmentHolder.getChildAt(0);
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 5000);
        dump(page, "");
    }
    static View find(View v) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) { View f = find(((ViewGroup) v).getChildAt(i)); if (f != null) return f; }
        return null;
    }
}
