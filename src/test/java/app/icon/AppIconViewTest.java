/*
 * Draws a quick-search result cell into a native-graphics bitmap and checks that its icon paints
 * pixels and its label is drawn whole. The anonymous canvas records every string passed to
 * drawText, so a shortened or split label would show up as a different list.
 */
package app.icon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.allapps.AllAppsListTest;
import app.config.HomeTestApps;
import app.config.LauncherInstance;
import app.launcher.menu.AppSearchPanel;
import com.alvaria.advancedlauncher.Launcher;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppIconViewTest {

    @Test
    public void quickSearchResultDrawsItsIconAndWholeLabel() throws Exception {
        AllAppsListTest.installApps();
        // Notes is installed as well so that its label is unique in the search results.
        AllAppsListTest.install("org.example.notes", "Notes");
        Launcher launcher = HomeTestApps.startWithApps();
        LauncherInstance.getInstance().appLoader.reload();
        AllAppsListTest.settle();
        launcher.handleShortcutAction("QUICK_SEARCH");
        AppSearchPanel search = (AppSearchPanel) launcher.activeDialog;
        View cell = AllAppsListTest.row(search.recyclerView, AllAppsListTest.labels(search.host.apps).indexOf("Notes"));
        int w = cell.getWidth(), h = cell.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        List<String> texts = new ArrayList<>();
        cell.draw(new Canvas(bitmap) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
                super.drawText(text, x, y, paint);
            }
        });
        // The icon shows in the middle of its square at the top, the whole label under it.
        assertNotEquals(0, bitmap.getPixel(w / 2, Math.min(w, h) * 80 / 100 / 2));
        // Exactly one drawText call with the full label: no ellipsis, no split lines, no other
        // text in the cell.
        assertEquals(Arrays.asList("Notes"), texts);
    }
}
