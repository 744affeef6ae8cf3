package com.alvaria.advancedlauncher;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host's part of a start: launches the activity named by -Dactivity (default Launcher) under Robolectric,
 * lets the main looper run and writes the window to target/screens/<activity>.png.
 * Not part of the test run; started by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        // Set with -Dactivity; without it the Launcher is started.
        String name = System.getProperty("activity", "com.alvaria.advancedlauncher.Launcher");
        // Throws if the class is missing or is not an Activity.
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type);
        try {
            // A stopped start is caught so the window it built is still drawn and written.
            controller.setup().visible();
        } catch (RuntimeException stopped) {
            // The program stops here as it would on a device (Launcher: its package check); show what it built.
            System.out.println("The start of " + name + " stopped: " + stopped);
        }
        Activity activity = controller.get();
        // 20 rounds of 100 ms let delayed posts run for about 2 s.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        View root = activity.getWindow().getDecorView();
        // A window that was never laid out has width 0, and createBitmap throws on a zero size, so
        // it is laid out at a fixed 1080 by 2340.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 2340);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Named by the simple class name, so Launcher gives Launcher.png.
        File out = new File("target/screens/" + type.getSimpleName() + ".png");
        // Creates target/screens on the first run.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Started " + name + ", window written to " + out.getAbsolutePath());
    }
}
