package app.actions;

import static com.alvaria.advancedlauncher.Views.findText;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.ActionPanel;
import com.alvaria.advancedlauncher.LauncherHost;
import com.alvaria.advancedlauncher.R;

/** The settings root's section headers show their titles. */
@RunWith(RobolectricTestRunner.class)
public class SettingsHeadersTest {

    @Test
    public void sectionHeadersAreAsTallAsTheirText() {
        LauncherHost.start();
        View root = new ActionPanel().createView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 5000);
        for (int title : new int[]{R.string.personalize, R.string.about}) {
            TextView header = findText(root, root.getResources().getString(title));
            assertTrue(header.getText() + " is " + header.getHeight() + " px tall", header.getHeight() >= header.getLineHeight());
        }
    }
}
