package com.alvaria.advancedlauncher.wallpaper;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * The still pattern of live wallpaper 30: a mesh of triangles filled with shades of the theme
 * colour. The model carries its own fill colours; the paint handed to draw outlines the cells.
 */
public class WallPaperSettings {
    private final String colorHex;
    private final int width, height;
    // Alpha prefixes of the fills, one per cell in turn.
    private final String[] shades = {"1A", "33", "4D", "26", "40", "0D"};

    public WallPaperSettings(String colorHex, int width, int height) {
        this.colorHex = colorHex;
        this.width = width;
        this.height = height;
    }

    public void draw(Canvas canvas, Paint outline) {
        // Six columns across; the max keeps cell at least 1 so the loops always advance, even when
        // width is under 6. Width 1080 gives cell 180.
        int cell = Math.max(1, width / 6);
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        fill.setStyle(Paint.Style.FILL);
        // The caller's paint is left set to STROKE after this returns.
        outline.setStyle(Paint.Style.STROKE);
        Path triangle = new Path();
        int index = 0;
        // When the size is not a multiple of cell, the last cells run past the right or bottom
        // edge and are clipped by the canvas.
        for (int y = 0; y < height; y += cell) {
            for (int x = 0; x < width; x += cell) {
                // Each square is split along its top-left to bottom-right diagonal: half 0 is the
                // upper-right triangle, half 1 the lower-left.
                for (int half = 0; half < 2; half++) {
                    triangle.reset();
                    triangle.moveTo(x, y);
                    if (half == 0) {
                        triangle.lineTo(x + cell, y);
                    } else {
                        triangle.lineTo(x, y + cell);
                    }
                    triangle.lineTo(x + cell, y + cell);
                    triangle.close();
                    // index runs on across rows. When width divides by 6, a row has 12 triangles,
                    // so every row starts on the same shade.
                    fill.setColor(Color.parseColor("#" + shades[index++ % shades.length] + colorHex));
                    canvas.drawPath(triangle, fill);
                    canvas.drawPath(triangle, outline);
                }
            }
        }
    }
}
