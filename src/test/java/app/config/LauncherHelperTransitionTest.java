/*
 * Asks LauncherHelper.createSortStrategy for the page transformer of each setting number, applies
 * it to a plain view at position 0.5, and checks one view property per effect. The number 9 must
 * give null instead of a transformer.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The page effect numbers of the pager animation setting (1 zoom ... 8 cube, others none). */
@RunWith(RobolectricTestRunner.class)
public class LauncherHelperTransitionTest {

    /**
     * The view is laid out at 1000 by 2000 so any effect that reads the page's size sees non-zero
     * values; position 0.5 is a page half scrolled off.
     */
    private static View halfWay(int type) {
        View page = new View(RuntimeEnvironment.getApplication());
        page.layout(0, 0, 1000, 2000);
        ViewPager.PageTransformer effect = LauncherHelper.createSortStrategy(type);
        effect.transformPage(page, 0.5f);
        return page;
    }

    @Test
    public void eachNumberGivesItsEffectAndOtherNumbersNone() {
        assertEquals(0.925f, halfWay(1).getScaleX(), 0.001f);   // zoom
        assertEquals(-45f, halfWay(2).getRotationY(), 0.001f);  // gate
        assertEquals(0.875f, halfWay(3).getScaleX(), 0.001f);   // depth
        assertEquals(0.5f, halfWay(4).getScaleY(), 0.001f);     // pop
        assertEquals(90f, halfWay(5).getRotationX(), 0.001f);   // vertical flip
        assertEquals(90f, halfWay(6).getRotationY(), 0.001f);   // horizontal flip
        assertEquals(15f, halfWay(7).getRotation(), 0.001f);    // clock
        assertEquals(45f, halfWay(8).getRotationY(), 0.001f);   // cube
        // For 9 the method returns null rather than a do-nothing transformer, so code passing an
        // unknown number has to handle a null result.
        assertNull(LauncherHelper.createSortStrategy(9));
    }
}
