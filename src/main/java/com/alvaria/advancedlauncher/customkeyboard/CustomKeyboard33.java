/*
 * Renders a static picture of a five-row keyboard as an Android Drawable, scaled to whatever
 * bounds it is given. Each draw pass splits the bounds into layout units of about one percent in
 * each direction. drawKeyDesign then paints white rounded key backgrounds with a black disc
 * centered in each, plus black rounded bars for the wide keys. When the instance was built with
 * isLoadStaticData set, getKeys then writes white labels centered on those same shapes. Both steps
 * share a single Path and the unit fields, which draw sets before either runs; the color array is
 * static and shared by every instance.
 */
package com.alvaria.advancedlauncher.customkeyboard;


import app.util.ViewUtils;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;


public class CustomKeyboard33 extends Drawable {

    /**
     * paint fills the black discs and wide-key bars; paint2 fills the white key backgrounds
     * underneath them, and both get the same corner effect in drawKeyDesign.
     */
    private final Paint paint, paint2;
    private final TextPaint textPaint;
    /**
     * One Path is reused for every rectangle and every label baseline, so each use must reset it
     * first or the new shape would be joined to the previous ones.
     */
    private Path path;
    /**
     * Recomputed from getBounds on each draw; borderWidth and borderHeight are the units every
     * coordinate below multiplies, so a key spanning x units 1 to 9 sits between 1% and 9% of the
     * width.
     */
    private float width, height, borderHeight, borderWidth;
    /**
     * Set only by the boolean constructor; when false, draw stops after the shapes and no labels
     * are written.
     */
    private boolean isLoadStaticData;

    /**
     * Leaves isLoadStaticData false, so instances built here never draw labels, and corners are
     * rounded with a 15-pixel radius.
     */
    public CustomKeyboard33() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        cornerPathEffect =
                new CornerPathEffect(15
                );
    }

    /**
     * Same setup as the no-argument constructor, but with a 10-pixel corner radius and a choice of
     * whether draw also writes the key labels.
     */
    public CustomKeyboard33(boolean isLoadStaticData) {
        this.isLoadStaticData = isLoadStaticData;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        cornerPathEffect =
                new CornerPathEffect(
                        10
                );
    }

    /**
     * Static, so shared by all instances and replaced as a whole by setColor; the entries are
     * color strings handed to Color.parseColor, and the first one is read in draw.
     */
    private static String[] colors = new String[]{"#26ff0000", "#4DFFFFFF"};
    /**
     * Held without a leading '#'; setColor combines it with "#25" when it rebuilds colors[0].
     */
    private static String themeColor = "00FF00";
    /**
     * Rounds the corners of every rectangle path drawn by both paints; its radius is fixed per
     * instance by the constructor that was used.
     */
    private final CornerPathEffect cornerPathEffect;

    @Override
    public void draw(Canvas canvas) {
        canvas.drawColor(Color.BLACK);
        // Fills every pixel of the canvas with a solid color, which is what lets getOpacity report
        // OPAQUE.
        canvas.drawColor(Color.parseColor("#cccccc"));
        Rect rect = getBounds();
        width = rect.width();
        height = rect.height();
        // The width is split into 100 units; keys span x units 1 to 99, leaving a one-unit margin
        // on each side.
        borderWidth = width / 100;
        // The height is split into 102 parts and then scaled by 99/100, so the lowest edge at
        // 101.8 units stays inside the bounds: for a 510-pixel height the unit is 5 * 99 / 100 =
        // 4.95 pixels, and 101.8 units land at about 503.9.
        borderHeight = (height / 102) * (100 - 1) / 100;
        // reset clears the style and path effect left from the previous pass, so every draw starts
        // from the same paint; drawKeyDesign then sets the style, width, effect and color it fills
        // with.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 10);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        // Shapes are painted first so that the labels written by getKeys land on top of them.
        drawKeyDesign(canvas);
        if (isLoadStaticData) {
            getKeys(canvas);
        }
    }

    /**
     * Paints the keys in two passes: first the white rounded squares of the single-character keys,
     * then the black discs on them and the black bars for the wide keys, so the black pieces sit
     * on top of the white.
     */
    private void drawKeyDesign(Canvas canvas) {
        // Six height units, so each disc is 12 units tall inside a 17-unit key; its horizontal
        // room depends on the bounds' aspect ratio, because the radius uses height units while the
        // key width uses width units.
        float keyRadius = 6 * borderHeight;
        paint.setStrokeWidth(borderWidth / 4);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(cornerPathEffect);
        paint.setColor(Color.BLACK);

        paint2.setStrokeWidth(borderWidth / 10);
        paint2.setPathEffect(
                cornerPathEffect
        );
        paint2.setColor(Color.parseColor("#ffffff"));
        paint2.setStyle(Paint.Style.FILL);
        //Row 1
        for (int i = 1; i <= 100; i = i + 10) {
            // Without this reset the new rectangle would be appended to the earlier ones, and
            // paint2 would refill all of them.
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 1);
            path.lineTo(borderWidth * (i + 8), borderHeight * 1);
            path.lineTo(borderWidth * (i + 8), borderHeight * 18);
            path.lineTo(borderWidth * i, borderHeight * 18);
            path.close();
            canvas.drawPath(path, paint2);
        }
        //Row 2
        for (int i = 1; i <= 100; i = i + 10) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 22);
            path.lineTo(borderWidth * (i + 8), borderHeight * 22);
            path.lineTo(borderWidth * (i + 8), borderHeight * 39);
            path.lineTo(borderWidth * i, borderHeight * 39);
            path.close();
            canvas.drawPath(path, paint2);
        }
        //Row 3
        for (int i = 6; i <= 90; i = i + 10) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 43);
            path.lineTo(borderWidth * (i + 8), borderHeight * 43);
            path.lineTo(borderWidth * (i + 8), borderHeight * 60);
            path.lineTo(borderWidth * i, borderHeight * 60);
            path.close();
            canvas.drawPath(path, paint2);
        }
        //Row 4
        for (int i = 16; i <= 85; i = i + 10) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 64);
            path.lineTo(borderWidth * (i + 8), borderHeight * 64);
            path.lineTo(borderWidth * (i + 8), borderHeight * 81);
            path.lineTo(borderWidth * i, borderHeight * 81);
            path.close();
            canvas.drawPath(path, paint2);
        }
        //Row 5
        //Row 5 Col 1,2
        for (int i = 16; i <= 26; i = i + 10) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 85);
            path.lineTo(borderWidth * (i + 8), borderHeight * 85);
            path.lineTo(borderWidth * (i + 8), borderHeight * 101.8f);
            path.lineTo(borderWidth * i, borderHeight * 101.8f);
            path.close();
            canvas.drawPath(path, paint2);
        }
        //Row 5 Col 12
        for (int i = 76; i <= 84; i = i + 10) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 85);
            path.lineTo(borderWidth * (i + 8), borderHeight * 85);
            path.lineTo(borderWidth * (i + 8), borderHeight * 101.8f);
            path.lineTo(borderWidth * i, borderHeight * 101.8f);
            path.close();
            canvas.drawPath(path, paint2);
        }

        //Row 1
        for (int i = 1; i <= 100; i = i + 10) {
            // Each disc is centered at i + 4, the middle of the key spanning i to i + 8, and at y
            // = 19 / 2 = 9.5, halfway between 1 and 18.
            canvas.drawCircle(borderWidth * (i + 4), (borderHeight * 19) / 2, keyRadius, paint);
        }
        //Row 2
        for (int i = 1; i <= 100; i = i + 10) {
            // The vertical center is 61 / 2 = 30.5, halfway between 22 and 39.
            canvas.drawCircle(borderWidth * (i + 4), (borderHeight * 61) / 2, keyRadius, paint);
        }
        //Row 3
        for (int i = 6; i <= 90; i = i + 10) {
            // 103 / 2 = 51.5 is halfway between 43 and 60; the loop bounds match row 3's squares,
            // so each disc lands on one.
            canvas.drawCircle(borderWidth * (i + 4), (borderHeight * 103) / 2, keyRadius, paint);
        }
        //Row 4
        //Row 4 Col 1
        for (int i = 1; i <= 1; i++) {
            // This wide key from 1 to 14 units is filled with the black paint directly, rather
            // than as a white square with a disc.
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 64);
            path.lineTo(borderWidth * 14, borderHeight * 64);
            path.lineTo(borderWidth * 14, borderHeight * 81);
            path.lineTo(borderWidth * i, borderHeight * 81);
            path.close();
            canvas.drawPath(path, paint);
        }
        for (int i = 16; i <= 85; i = i + 10) {
            // 145 / 2 = 72.5 is the middle of 64 and 81.
            canvas.drawCircle(borderWidth * (i + 4), (borderHeight * 145) / 2, keyRadius, paint);
        }
        //Row 4 Col 12
        for (int i = 86; i <= 86; i++) {
            // Mirror of the left bar, from 86 to 99, ending one unit before the right edge like
            // the other rows.
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 64);
            path.lineTo(borderWidth * 99, borderHeight * 64);
            path.lineTo(borderWidth * 99, borderHeight * 81);
            path.lineTo(borderWidth * i, borderHeight * 81);
            path.close();
            canvas.drawPath(path, paint);
        }
        //Row 5
        //Row 5 Col 1
        for (int i = 1; i <= 1; i++) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 85);
            path.lineTo(borderWidth * 14, borderHeight * 85);
            path.lineTo(borderWidth * 14, borderHeight * 101.8f);
            path.lineTo(borderWidth * i, borderHeight * 101.8f);
            path.close();
            canvas.drawPath(path, paint);
        }
        // 186.8 / 2 = 93.4 is the middle of 85 and 101.8; x = 20 and 30 are i + 4 for the squares
        // at 16 and 26.
        canvas.drawCircle(borderWidth * 20, (borderHeight * 186.8f) / 2, keyRadius, paint);
        canvas.drawCircle(borderWidth * 30, (borderHeight * 186.8f) / 2, keyRadius, paint);
        //Row 5 Col 2 to 9
        for (int i = 36; i <= 36; i++) {
            // A long bar from 36 to 74 fills the space between the square at 26 and the one at 76.
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 85);
            path.lineTo(borderWidth * 74, borderHeight * 85);
            path.lineTo(borderWidth * 74, borderHeight * 101.8f);
            path.lineTo(borderWidth * i, borderHeight * 101.8f);
            path.close();
            canvas.drawPath(path, paint);
        }
        // Disc for the bottom-row square at 76.
        canvas.drawCircle(borderWidth * 80, (borderHeight * 186.8f) / 2, keyRadius, paint);
        //Row 5 Col 12
        for (int i = 86; i <= 86; i++) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 85);
            path.lineTo(borderWidth * 99, borderHeight * 85);
            path.lineTo(borderWidth * 99, borderHeight * 101.8f);
            path.lineTo(borderWidth * i, borderHeight * 101.8f);
            path.close();
            canvas.drawPath(path, paint);
        }

    }

    @Override
    public boolean onLevelChange(int level) {
        // Any level change forces a redraw, and returning true reports to the framework that the
        // drawable's appearance changed.
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        // OPAQUE matches draw, which fills the whole canvas with a solid color before drawing any
        // keys.
        return PixelFormat.OPAQUE;
    }

    /**
     * Writes white labels over the shapes, reading the height and the unit fields that draw set
     * just before. Each label is drawn along a short horizontal path whose midpoint matches its
     * key's center, because CENTER alignment places the text in the middle of the path's length.
     */
    private void getKeys(Canvas canvas) {
        textPaint.setStyle(Paint.Style.FILL);
        // Single-character labels use the arguments 9 and 100; the call is repeated with 6 for the
        // multi-letter labels and then switched back.
        ViewUtils.setScaledTextSize(height, 9, 100, textPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        //Row 1
        //Row 1 Col 1
        for (int i = 1; i <= 1; i++) {
            // A path from i to i + 8 at y = 13 centers the text at x = 5; its baseline sits 3.5
            // units below the disc center at 9.5, inside the 1-to-18 key.
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 13);
            path.lineTo(borderWidth * (i + 8), borderHeight * 13);
            // An hOffset and vOffset of 0 keep the text on the path itself, so the path's y is the
            // text baseline.
            canvas.drawTextOnPath(
                    "1", path, 0, 0, textPaint
            );
        }
        //Row 1 Col 2
        for (int i = 11; i <= 11; i++) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 13);
            path.lineTo(borderWidth * (i + 8), borderHeight * 13);
            canvas.drawTextOnPath(
                    "2", path, 0, 0, textPaint
            );
        }
        //Row 1 Col 3
        for (int i = 21; i <= 21; i++) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 13);
            path.lineTo(borderWidth * (i + 8), borderHeight * 13);
            canvas.drawTextOnPath(
                    "3", path, 0, 0, textPaint
            );
        }
        //Row 1 Col 4
        for (int i = 31; i <= 31; i++) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 13);
            path.lineTo(borderWidth * (i + 8), borderHeight * 13);
            canvas.drawTextOnPath(
                    "4", path, 0, 0, textPaint
            );
        }
        //Row 1 Col 5
        for (int i = 41; i <= 41; i++) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 13);
            path.lineTo(borderWidth * (i + 8), borderHeight * 13);
            canvas.drawTextOnPath(
                    "5", path, 0, 0, textPaint
            );
        }
        //Row 1 Col 6
        for (int i = 51; i <= 51; i++) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 13);
            path.lineTo(borderWidth * (i + 8), borderHeight * 13);
            canvas.drawTextOnPath(
                    "6", path, 0, 0, textPaint
            );
        }
        //Row 1 Col 7
        for (int i = 61; i <= 61; i++) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 13);
            path.lineTo(borderWidth * (i + 8), borderHeight * 13);
            canvas.drawTextOnPath(
                    "7", path, 0, 0, textPaint
            );
        }
        //Row 1 Col 8
        for (int i = 71; i <= 71; i++) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 13);
            path.lineTo(borderWidth * (i + 8), borderHeight * 13);
            canvas.drawTextOnPath(
                    "8", path, 0, 0, textPaint
            );
        }
        //Row 1 Col 9
        for (int i = 81; i <= 81; i++) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 13);
            path.lineTo(borderWidth * (i + 8), borderHeight * 13);
            canvas.drawTextOnPath(
                    "9", path, 0, 0, textPaint
            );
        }
        //Row 1 Col 10
        for (int i = 91; i <= 91; i++) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 13);
            path.lineTo(borderWidth * (i + 8), borderHeight * 13);
            canvas.drawTextOnPath(
                    "0", path, 0, 0, textPaint
            );
        }
        //Row 2
        //Row 2 Col 1
        for (int i = 1; i <= 1; i++) {
            // Baseline 34 in the 22-to-39 row, 3.5 units below the disc center at 30.5, the same
            // offset as row 1.
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 34);
            path.lineTo(borderWidth * (i + 8), borderHeight * 34);
            canvas.drawTextOnPath(
                    "Q", path, 0, 0, textPaint
            );
        }
        //Row 2 Col 2
        for (int i = 11; i <= 11; i++) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 34);
            path.lineTo(borderWidth * (i + 8), borderHeight * 34);
            canvas.drawTextOnPath(
                    "W", path, 0, 0, textPaint
            );
        }
        //Row 2 Col 3
        for (int i = 21; i <= 21; i++) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 34);
            path.lineTo(borderWidth * (i + 8), borderHeight * 34);
            canvas.drawTextOnPath(
                    "E", path, 0, 0, textPaint
            );
        }
        //Row 2 Col 4
        for (int i = 31; i <= 31; i++) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 34);
            path.lineTo(borderWidth * (i + 8), borderHeight * 34);
            canvas.drawTextOnPath(
                    "R", path, 0, 0, textPaint
            );
        }
        //Row 2 Col 5
        for (int i = 41; i <= 41; i++) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 34);
            path.lineTo(borderWidth * (i + 8), borderHeight * 34);
            canvas.drawTextOnPath(
                    "T", path, 0, 0, textPaint
            );
        }
        //Row 2 Col 6
        for (int i = 51; i <= 51; i++) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 34);
            path.lineTo(borderWidth * (i + 8), borderHeight * 34);
            canvas.drawTextOnPath(
                    "Y", path, 0, 0, textPaint
            );
        }
        //Row 2 Col 7
        for (int i = 61; i <= 61; i++) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 34);
            path.lineTo(borderWidth * (i + 8), borderHeight * 34);
            canvas.drawTextOnPath(
                    "U", path, 0, 0, textPaint
            );
        }
        //Row 2 Col 8
        for (int i = 71; i <= 71; i++) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 34);
            path.lineTo(borderWidth * (i + 8), borderHeight * 34);
            canvas.drawTextOnPath(
                    "I", path, 0, 0, textPaint
            );
        }
        //Row 2 Col 9
        for (int i = 81; i <= 81; i++) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 34);
            path.lineTo(borderWidth * (i + 8), borderHeight * 34);
            canvas.drawTextOnPath(
                    "O", path, 0, 0, textPaint
            );
        }
        //Row 2 Col 10
        for (int i = 91; i <= 91; i++) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 34);
            path.lineTo(borderWidth * (i + 8), borderHeight * 34);
            canvas.drawTextOnPath(
                    "P", path, 0, 0, textPaint
            );
        }
        //Row 3
        //Row 3 Col 1
        for (int i = 6; i <= 6; i++) {
            // Baseline 55, again 3.5 units below row 3's center at 51.5; the columns start at 6
            // like the row 3 squares.
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 55);
            path.lineTo(borderWidth * (i + 8), borderHeight * 55);
            canvas.drawTextOnPath(
                    "A", path, 0, 0, textPaint
            );
        }
        //Row 3 Col 2
        for (int i = 16; i <= 16; i++) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 55);
            path.lineTo(borderWidth * (i + 8), borderHeight * 55);
            canvas.drawTextOnPath(
                    "S", path, 0, 0, textPaint
            );
        }
        //Row 3 Col 3
        for (int i = 26; i <= 26; i++) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 55);
            path.lineTo(borderWidth * (i + 8), borderHeight * 55);
            canvas.drawTextOnPath(
                    "D", path, 0, 0, textPaint
            );
        }
        //Row 3 Col 4
        for (int i = 36; i <= 36; i++) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 55);
            path.lineTo(borderWidth * (i + 8), borderHeight * 55);
            canvas.drawTextOnPath(
                    "F", path, 0, 0, textPaint
            );
        }
        //Row 3 Col 5
        for (int i = 46; i <= 46; i++) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 55);
            path.lineTo(borderWidth * (i + 8), borderHeight * 55);
            canvas.drawTextOnPath(
                    "G", path, 0, 0, textPaint
            );
        }
        //Row 3 Col 6
        for (int i = 56; i <= 56; i++) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 55);
            path.lineTo(borderWidth * (i + 8), borderHeight * 55);
            canvas.drawTextOnPath(
                    "H", path, 0, 0, textPaint
            );
        }
        //Row 3 Col 7
        for (int i = 66; i <= 66; i++) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 55);
            path.lineTo(borderWidth * (i + 8), borderHeight * 55);
            canvas.drawTextOnPath(
                    "J", path, 0, 0, textPaint
            );
        }
        //Row 3 Col 8
        for (int i = 76; i <= 76; i++) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 55);
            path.lineTo(borderWidth * (i + 8), borderHeight * 55);
            canvas.drawTextOnPath(
                    "K", path, 0, 0, textPaint
            );
        }
        //Row 3 Col 9
        for (int i = 86; i <= 86; i++) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 55);
            path.lineTo(borderWidth * (i + 8), borderHeight * 55);
            canvas.drawTextOnPath(
                    "L", path, 0, 0, textPaint
            );
        }
        //Row 4 Col 1
        ViewUtils.setScaledTextSize(height, 6, 100, textPaint);
        for (int i = 1; i <= 1; i++) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 76);
            path.lineTo(borderWidth * (i + 13), borderHeight * 76);
            canvas.drawTextOnPath(
                    "CAPS", path, 0, 0, textPaint
            );
        }
        //Row 4 Col 12
        for (int i = 86; i <= 86; i++) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 76);
            path.lineTo(borderWidth * (i + 13), borderHeight * 76);
            canvas.drawTextOnPath(
                    "DEL", path, 0, 0, textPaint
            );
        }
        // Back to the single-character setting before the Z to M keys, which would otherwise be
        // drawn with the setting used for CAPS and DEL.
        ViewUtils.setScaledTextSize(height, 9, 100, textPaint);
        //Row 4 Col 2
        for (int i = 16; i <= 16; i++) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 76);
            path.lineTo(borderWidth * (i + 8), borderHeight * 76);
            canvas.drawTextOnPath(
                    "Z", path, 0, 0, textPaint
            );
        }
        //Row 4 Col 3
        for (int i = 26; i <= 26; i++) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 76);
            path.lineTo(borderWidth * (i + 8), borderHeight * 76);
            canvas.drawTextOnPath(
                    "X", path, 0, 0, textPaint
            );
        }
        //Row 4 Col 4
        for (int i = 36; i <= 36; i++) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 76);
            path.lineTo(borderWidth * (i + 8), borderHeight * 76);
            canvas.drawTextOnPath(
                    "C", path, 0, 0, textPaint
            );
        }
        //Row 4 Col 5
        for (int i = 46; i <= 46; i++) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 76);
            path.lineTo(borderWidth * (i + 8), borderHeight * 76);
            canvas.drawTextOnPath(
                    "V", path, 0, 0, textPaint
            );
        }
        //Row 4 Col 6
        for (int i = 56; i <= 56; i++) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 76);
            path.lineTo(borderWidth * (i + 8), borderHeight * 76);
            canvas.drawTextOnPath(
                    "B", path, 0, 0, textPaint
            );
        }
        //Row 4 Col 7
        for (int i = 66; i <= 66; i++) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 76);
            path.lineTo(borderWidth * (i + 8), borderHeight * 76);
            canvas.drawTextOnPath(
                    "N", path, 0, 0, textPaint
            );
        }
        //Row 4 Col 8
        for (int i = 76; i <= 76; i++) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 76);
            path.lineTo(borderWidth * (i + 8), borderHeight * 76);
            canvas.drawTextOnPath(
                    "M", path, 0, 0, textPaint
            );
        }
        //Row 5 Col 1
        ViewUtils.setScaledTextSize(height, 6, 100, textPaint);
        // Bottom-row labels use baseline 97, 3.6 units below the row center at 93.4; DONE's
        // 13-unit path centers it on the 1-to-14 bar.
        for (int i = 1; i <= 1; i++) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 97);
            path.lineTo(borderWidth * (i + 13), borderHeight * 97);
            canvas.drawTextOnPath(
                    "DONE", path, 0, 0, textPaint
            );
        }
        //Row 5 Col 2 to 9
        for (int i = 36; i <= 36; i++) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 97);
            // The path from 36 to 74 centers SPACE at 55, the middle of the long bar.
            path.lineTo(borderWidth * (i + 38), borderHeight * 97);
            canvas.drawTextOnPath(
                    "SPACE", path, 0, 0, textPaint
            );
        }
        //Row 5 Col 12
        for (int i = 86; i <= 86; i++) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 97);
            path.lineTo(borderWidth * (i + 13), borderHeight * 97);
            canvas.drawTextOnPath(
                    "ENTER", path, 0, 0, textPaint
            );
        }
        // Restored so the #, comma and period keys use the single-character setting.
        ViewUtils.setScaledTextSize(height, 9, 100, textPaint);
        //Row 5 Col 3
        for (int i = 16; i <= 16; i++) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 97);
            path.lineTo(borderWidth * (i + 8), borderHeight * 97);
            canvas.drawTextOnPath(
                    "#", path, 0, 0, textPaint
            );
        }
        //Row 5 Col 4
        for (int i = 26; i <= 26; i++) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 97);
            path.lineTo(borderWidth * (i + 8), borderHeight * 97);
            canvas.drawTextOnPath(
                    ",", path, 0, 0, textPaint
            );
        }
        //Row 5 Col 11
        for (int i = 76; i <= 76; i++) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 97);
            path.lineTo(borderWidth * (i + 8), borderHeight * 97);
            canvas.drawTextOnPath(
                    ".", path, 0, 0, textPaint
            );
        }
    }

    /**
     * Static, so the new color is used by every instance on its next draw pass; it does not
     * invalidate any drawable itself. The value is combined with "#25" through ViewUtils.concat,
     * and the result is later parsed by Color.parseColor, so the argument must yield a parsable
     * color string, as the default "00FF00" does.
     */
    public static void setColor(String color) {
        themeColor = color;
        // Only the first entry follows the theme; the second keeps its fixed value.
        colors = new String[]{ViewUtils.concat("#25", themeColor), "#4DFFFFFF"};
    }

}
