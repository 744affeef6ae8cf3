/*
 * Robolectric tests of the settings root that ActionPanel builds; settingsRoot lays it out at 1080
 * by 5000 px so its children get real sizes. One test checks that the named section headers are at
 * least one text line tall. The other draws the LineIconView header into a bitmap with native
 * graphics and compares pixels inside the cut bottom corners with the top-right corner pixel.
 */
package app.actions;

import static com.alvaria.advancedlauncher.Views.findText;

import static com.alvaria.advancedlauncher.Views.find;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.dialog.ActionPanel;
import com.alvaria.advancedlauncher.LauncherHost;
import com.alvaria.advancedlauncher.R;

/** The settings root's section headers show their titles. */
@RunWith(RobolectricTestRunner.class)
public class SettingsHeadersTest {
    /** The settings root as ActionPanel builds it, laid out on a phone-wide screen. */
    private static View settingsRoot() {
        LauncherHost.start();
        View root = new ActionPanel().createView();
        // Exact specs force these sizes whatever the content asks for; the tall height gives room
        // so headers further down also receive a height.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 5000);
        return root;
    }

    @Test
    public void sectionHeadersAreAsTallAsTheirText() {
        View root = settingsRoot();
        for (int title : new int[]{R.string.personalize, R.string.about}) {
            TextView header = findText(root, root.getResources().getString(title));
            // The failure message carries the header's text and its measured height.
            assertTrue(header.getText() + " is " + header.getHeight() + " px tall", header.getHeight() >= header.getLineHeight());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void darkHeaderBarDrawsItsCornerTriangles() {
        View root = settingsRoot();
        LineIconView header = find(root, LineIconView.class);
        int width = header.getWidth();
        int height = header.getHeight();
        int unit = header.unit;
        Bitmap drawn = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        header.draw(new Canvas(drawn));
        // Inside each cut bottom corner, the small triangle is tinted; the cut top-right corner shows
        // the plain background.
        int background = drawn.getPixel(width - 1, 0);
        // Both sample points lie unit*5/6 in from a side and unit*7/9 up from the bottom. With
        // unit 36 that is 30 px in and 28 px up, inside each bottom triangle.
        assertNotEquals(background, drawn.getPixel(width - unit * 5 / 6, height - unit * 7 / 9));
        assertNotEquals(background, drawn.getPixel(unit * 5 / 6, height - unit * 7 / 9));
    }
}
