/*
 * Draws a keyboard frame: each draw reads the current bounds, builds a rounded rectangle inset
 * from them and strokes it with a gradient from the theme color to white. The color comes from the
 * static themeColor, which every instance shares and which is parsed only at draw time;
 * onLevelChange forces the redraw that picks up a new value.
 */
package com.alvaria.advancedlauncher.customkeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CustomKeyboardView1 extends Drawable {
    private final Paint paintFg = new Paint(Paint.ANTI_ALIAS_FLAG);

    Context context;
    int width, height, borderHeight, borderWidth;
    CornerPathEffect cornerPathEffect;
    Path path;
    LinearGradient linearGradient;
    /**
     * Hex digits without the '#', which draw prepends; Color.parseColor throws
     * IllegalArgumentException if the result is not a valid color.
     */
    static String themeColor = "80FF0000";

    public CustomKeyboardView1(){
        path = new Path();
        cornerPathEffect = new CornerPathEffect(15);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        final Rect bounds = getBounds();
        width = bounds.width();
        height = bounds.height();
        borderWidth = width / 60;
        borderHeight = height / 60;

        // The theme color sits at the top-left and white at the centre of the bounds; MIRROR
        // reflects the ramp, so it returns to the theme color at the far corner.
        linearGradient = new LinearGradient(0, 0, width/2, height/2, Color.parseColor("#"+themeColor), 0xFFFFFFFF, Shader.TileMode.MIRROR);

        paintFg.setShader(linearGradient);
        paintFg.setStyle(Paint.Style.STROKE);
        paintFg.setPathEffect(cornerPathEffect);
        paintFg.setColor(Color.parseColor("#"+themeColor));
        paintFg.setStrokeWidth(height/30);

        path.reset();
        // With 600x300 bounds, borderHeight is 5, so the path spans x 45 to 555 and y 2 to 295
        // with a 10 px stroke, all by integer division.
        path.moveTo(borderHeight*9, borderHeight/2);
        path.lineTo(width-borderHeight*9, borderHeight/2);
        path.lineTo(width - borderHeight*9, height- borderHeight);
        path.lineTo(borderHeight*9, height-borderHeight);
        path.close();
        canvas.drawPath(path, paintFg);

        paintFg.reset();
        paintFg.setAntiAlias(true);
        paintFg.setStyle(Paint.Style.FILL);
        paintFg.setPathEffect(cornerPathEffect);
        // The theme color's RGB with alpha 0x55; this line works with a 6- or 8-digit color.
        paintFg.setColor((Color.parseColor("#"+themeColor) & 0x00FFFFFF) | 0x55000000);
        paintFg.setStrokeWidth(height/30);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
    @Override
    public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }
    /**
     * Static, so it affects every instance at its next draw.
     */
    public static void setColor(String color){
        themeColor = color;
    }
}
