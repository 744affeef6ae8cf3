/*
 * A Drawable whose draw records the current bounds' width and height in fields and paints nothing.
 * It reports itself as opaque and asks for a redraw whenever its level changes. setColor stores a
 * colour string in a static field, shared by every instance.
 */
package com.alvaria.advancedlauncher.customkeyboard;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class CustomKeyboardKeyView extends Drawable {
    private int width, height;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    private static String themeColor = "00FF00";


    @Override
    public void draw(Canvas canvas) {
        // Draw
        final Rect bounds = getBounds();
        width = bounds.width();
        height = bounds.height();


    }

    @Override
    public void setAlpha(int alpha) {
        // Has no effect
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Has no effect
    }

    @Override
    public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    public static void setColor(String themeColor1) {
        themeColor = themeColor1;
    }
}
