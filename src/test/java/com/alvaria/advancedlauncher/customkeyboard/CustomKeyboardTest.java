/*
 * Drives the launcher's custom keyboard under Robolectric with native graphics. One test types a
 * quick search through simulated taps and checks the filtered app list. Others apply a style
 * through the keyboard picker's confirm page, and rasterise each style's background to check that
 * it paints. The helpers register fake launchable apps with the shadow package manager, start the
 * launcher with its window attached, and draw a drawable into a 200 by 80 pixel array.
 */
package com.alvaria.advancedlauncher.customkeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.LauncherHost;
import com.alvaria.advancedlauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.appfilter.AppInfo;
import app.config.AppPreferences;
import app.config.LauncherHelper;
import app.config.LauncherInstance;
import app.launcher.menu.AppSearchPanel;
import keyboard.KeyboardConfirmPage;
import keyboard.KeyboardItemHolder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomKeyboardTest {

    /** Taps the middle of the key with this code, as a finger would. */
    static void tap(KeyboardView view, int code) {
        // Uses the first key whose primary code matches. Key positions exclude the view's padding,
        // so padding is added. For example, a key at x 0 and width 100 with left padding 8 is
        // tapped at x 58.
        for (Keyboard.Key key : view.getKeyboard().getKeys()) {
            if (key.codes[0] == code) {
                float x = key.x + key.width / 2f + view.getPaddingLeft();
                float y = key.y + key.height / 2f + view.getPaddingTop();
                // Down and up land on the same point 50 ms apart. Idling afterwards lets anything
                // the view posted run before the next tap.
                long t = SystemClock.uptimeMillis();
                view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                view.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        fail("no key " + code);
    }

    static void install(String label) {
        // Registers a MAIN/LAUNCHER match, so launcher queries see the app. "Camera" becomes
        // package com.example.camera with activity com.example.camera.Main. The label itself is
        // the name that search filters on.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example." + label.toLowerCase();
        info.activityInfo.name = info.activityInfo.packageName + ".Main";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = info.activityInfo.packageName;
        info.activityInfo.nonLocalizedLabel = label;
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(main, info);
    }

    static Launcher startLauncher() {
        Launcher launcher = LauncherHost.start();
        // The window is shown as the system shows a resumed activity, so the keyboard is attached.
        ReflectionHelpers.setField(launcher, "mDecor", launcher.getWindow().getDecorView());
        ReflectionHelpers.callInstanceMethod(Activity.class, launcher, "makeVisible");
        ShadowLooper.idleMainLooper();
        return launcher;
    }

    static int[] draw(Drawable drawable) {
        // The bounds match the bitmap, so the whole drawable is painted. Pixels come back row by
        // row with a stride of 200.
        Bitmap bitmap = Bitmap.createBitmap(200, 80, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 200, 80);
        drawable.draw(new Canvas(bitmap));
        int[] pixels = new int[200 * 80];
        bitmap.getPixels(pixels, 0, 200, 0, 0, 200, 80);
        return pixels;
    }

    @Test
    public void quickSearchTypesThroughTheCustomKeyboardAndFilters() throws Exception {
        install("Camera");
        install("Calendar");
        install("Clock");
        Launcher launcher = startLauncher();
        LauncherInstance.getInstance().appLoader.reload();
        // The list is loaded in the background and handed over on the main thread.
        for (int i = 0; i < 100 && LauncherInstance.getInstance().appLoader.apps.size() < 3; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        launcher.handleShortcutAction("QUICK_SEARCH");
        ShadowLooper.idleMainLooper();
        KeyboardView keyboard = launcher.findViewById(R.id.keyboardview);
        assertEquals(View.VISIBLE, keyboard.getVisibility());

        // -1 is the framework's shift code. Shift and then 'c' gives "C", while 'a' and 'l' stay
        // lowercase. 'x' is then erased by -5, leaving "Cal", which matches only Calendar among
        // the three apps.
        tap(keyboard, -1);
        tap(keyboard, 'c');
        tap(keyboard, -1);
        tap(keyboard, 'a');
        tap(keyboard, 'l');
        tap(keyboard, 'x');
        tap(keyboard, -5);
        AppSearchPanel panel = (AppSearchPanel) launcher.activeDialog;
        assertEquals("Cal", panel.searchField.getText().toString());
        List<String> labels = new ArrayList<>();
        for (Object app : panel.host.apps) {
            labels.add(((AppInfo) app).label);
        }
        assertEquals(Arrays.asList("Calendar"), labels);

        // The -4 key hides the keyboard, setting it to GONE.
        tap(keyboard, -4);
        assertEquals(View.GONE, keyboard.getVisibility());
        // A tap on the field brings it back; a page change hides it through a fresh controller.
        panel.searchField.performClick();
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        LauncherHelper.hideKeyboardWithCustom();
        assertEquals(View.GONE, keyboard.getVisibility());
    }

    @Test
    public void appliedStyleBecomesTheKeyboardFace() {
        Launcher launcher = startLauncher();
        View row = new View(launcher);
        // The holder reads the style number from this tag and opens the confirm page as the active
        // dialog. Applying then stores 37 in AppPreferences.
        row.setTag(R.string.TAG_KEYBOARD_NUMBER, 37);
        new KeyboardItemHolder(row).onClick(row);
        KeyboardConfirmPage page = (KeyboardConfirmPage) launcher.activeDialog;
        page.applyButton.performClick();
        assertEquals(37, AppPreferences.instance.getKeyboardNumber());

        launcher.handleShortcutAction("QUICK_SEARCH");
        KeyboardView keyboard = launcher.findViewById(R.id.keyboardview);
        assertTrue(keyboard.getBackground() instanceof CustomKeyboard37);
    }

    @Test
    public void everyStyleDrawsAKeyboardFace() {
        // Transparent plus one fill gives two colours, so requiring more than two rejects each
        // style from 1 to 51 that paints nothing or only a flat colour.
        for (int n = 1; n <= 51; n++) {
            long colours = Arrays.stream(draw(KeyboardFactory.getKeyboard(n))).distinct().count();
            assertTrue("style " + n + " draws " + colours + " colours", colours > 2);
        }
    }

    @Test
    public void themeColourReachesTheStylesAfterThirty() {
        // Drawing style 41 after two different theme colours and getting different pixels shows
        // the colour reaches that style's drawing.
        KeyboardFactoryUpdateThemeColor.updateKeyboard(41, "0000FF");
        int[] blue = draw(KeyboardFactory.getKeyboard(41));
        KeyboardFactoryUpdateThemeColor.updateKeyboard(41, "FF0000");
        int[] red = draw(KeyboardFactory.getKeyboard(41));
        assertFalse(Arrays.equals(blue, red));
    }
}
