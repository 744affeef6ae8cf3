/*
 * Paints a static preview of a QWERTY keyboard as an Android Drawable: a pale yellow background,
 * five rows of keys and, optionally, the key labels. Every coordinate is a multiple of a grid unit
 * that draw derives from the current bounds: one hundredth of the width and one hundred-and-second
 * of the height. The whole layout therefore scales with the bounds. Each key is split into two
 * halves, filled in gold and in black, either along its diagonal or, for the wider keys, across
 * its middle. draw fills the background, then calls drawKeyDesign, then calls getKeys only when
 * the flag from the second constructor is true, so labels land on top of the key shapes. One Path
 * object is reset and rebuilt for every shape and every label baseline.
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


public class CustomKeyboard42
        extends Drawable {

    /**
     * Set only by the second constructor. When it is false, draw paints the key shapes without any
     * labels.
     */
    private boolean isLoadStaticData;
    private float width;
    private float height;
    /**
     * Grid units recomputed on each draw: borderWidth is width/100 and borderHeight is height/102.
     * Every x and y in the drawing code is a count of these units.
     */
    private float borderWidth;
    private float borderHeight;
    /**
     * paint fills the upper or left half of each key in gold, and paint2 fills the lower or right
     * half in black. Both are configured again at the start of every drawKeyDesign call.
     */
    private final Paint paint, paint2;
    private final TextPaint textPaint;
    /**
     * Scratch path shared by drawKeyDesign and getKeys. Every shape and label baseline calls reset
     * before moveTo, so no outline from an earlier key carries over.
     */
    private Path path;

    private final Paint _paintBlur;

    private final CornerPathEffect cornerPathEffect;
    private final Paint paintFill;
    /**
     * Static, so every instance shares it. Constructors read colors[0] when they run, which means
     * setColor only affects instances created after it.
     */
    private static String[] colors = new String[]{"#26ff0000", "#4DFFFFFF"};
    /**
     * Holds the last value passed to setColor. It starts as a six-digit hex string with no '#'.
     */
    private static String themeColor = "00FF00";

    /**
     * Builds an instance whose label flag stays false, so draws show key shapes only. colors[0] is
     * parsed here; if setColor left a value that Color.parseColor cannot read, construction throws
     * IllegalArgumentException.
     */
    public CustomKeyboard42() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        _paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        _paintBlur.setColor(Color.parseColor(colors[0]));
        cornerPathEffect = ViewUtils.styleAndCornerEffect(_paintBlur, Paint.Style.FILL, 10);
        paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();


    }

    /**
     * Same setup as the no-argument constructor, plus the flag that decides whether getKeys runs.
     * Pass true to draw the key labels.
     */
    public CustomKeyboard42(boolean isLoadStaticData) {
        this.isLoadStaticData = isLoadStaticData;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        cornerPathEffect = new CornerPathEffect(10);
        _paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        _paintBlur.setColor(Color.parseColor(colors[0]));
        paintFill = ViewUtils.styleAndNewPaint(_paintBlur,Paint.Style.FILL,1);
        path = new Path();
    }

    /**
     * Any level change schedules a redraw through invalidateSelf and returns true to report that
     * the appearance may have changed. draw never reads the level.
     */
    @Override
    public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    /**
     * Left empty: the alpha passed in is not stored, so drawing is unaffected by it. The same
     * holds for the colour filter below.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    /**
     * Reported as opaque because draw begins by filling the whole canvas clip with a solid colour,
     * so nothing behind the drawable shows through.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override
    public void draw(Canvas canvas) {
        // The background is painted first so that the keys drawn next cover it.
        canvas.drawColor(Color.parseColor("#ffffb3"));
        Rect drawBounds = getBounds();
        width = drawBounds.width();
        height = drawBounds.height();
        // Worked example: bounds of 500 by 204 give units of 5 and 2 px, so the first key spans x
        // 5 to 45 and y 2 to 36. Dividing the height by 102 rather than 100 keeps the bottom row,
        // which ends at 101.8 units, just inside the bounds. Only the width and height of the
        // bounds are used, and positions are measured from the canvas origin.
        borderWidth = width / 100;
        borderHeight = height / 102;

        drawKeyDesign(canvas);

        // Labels are drawn after the shapes so they sit on top of them.
        if (isLoadStaticData)
            getKeys(canvas);
    }

    //Keys drawing
    private void drawKeyDesign(Canvas canvas) {
        // reset clears any state from earlier draws before the gold paint is configured. paint2 is
        // not reset, but its style, width and colour are set on every call.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 3);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#d9ca00"));

        paint2.setStrokeWidth(borderWidth / 3);
        paint2.setStyle(Paint.Style.FILL);
        paint2.setColor(Color.BLACK);

        // Number row: i takes 1, 11, ..., 91, giving ten keys, each eight units wide with a
        // two-unit gap. The row runs from y 1 to 18.
        for (int i = 1; i <= 100; i += 10) {
            path.reset();
            // The first triangle joins the top-left, top-right and bottom-left corners and is
            // filled gold. The second triangle fills the remaining half in black, so together they
            // cover the key, split along its top-right to bottom-left diagonal.
            path.moveTo(borderWidth * i, 1 * borderHeight);
            path.lineTo(borderWidth * (i + 8), 1 * borderHeight);
            path.lineTo(borderWidth * i, 18 * borderHeight);
            path.close();
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(borderWidth * (i + 8), 1 * borderHeight);
            path.lineTo(borderWidth * (i + 8), 18 * borderHeight);
            path.lineTo(borderWidth * i, 18 * borderHeight);
            path.close();
            canvas.drawPath(path, paint2);
        }

        // The second row repeats the same ten diagonal keys between y 22 and 39.
        for (int i = 1; i <= 100; i += 10) {
            path.reset();
            path.moveTo(borderWidth * i, 22 * borderHeight);
            path.lineTo(borderWidth * (i + 8), 22 * borderHeight);
            path.lineTo(borderWidth * i, 39 * borderHeight);
            path.close();
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(borderWidth * (i + 8), 22 * borderHeight);
            path.lineTo(borderWidth * (i + 8), 39 * borderHeight);
            path.lineTo(borderWidth * i, 39 * borderHeight);
            path.close();
            canvas.drawPath(path, paint2);
        }


        // The third row starts five units in: i takes 6, 16, ..., 86, because 96 fails the bound
        // of 90. That gives nine keys between y 43 and 60.
        for (int i = 6; i <= 90; i += 10) {
            path.reset();
            path.moveTo(borderWidth * i, 43 * borderHeight);
            path.lineTo(borderWidth * (i + 8), 43 * borderHeight);
            path.lineTo(borderWidth * i, 60 * borderHeight);
            path.close();
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(borderWidth * (i + 8), 43 * borderHeight);
            path.lineTo(borderWidth * (i + 8), 60 * borderHeight);
            path.lineTo(borderWidth * i, 60 * borderHeight);
            path.close();
            canvas.drawPath(path, paint2);
        }

        // Fourth row, left wide key: it spans x 1 to 14 and is split horizontally at y 72.5, the
        // midpoint of 64 and 81, with gold on top and black below.
        path.reset();
        path.moveTo(borderWidth * 1, 64 * borderHeight);
        path.lineTo(borderWidth * 14, 64 * borderHeight);
        path.lineTo(borderWidth * 14, 72.5f * borderHeight);
        path.lineTo(borderWidth * 1, 72.5f * borderHeight);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth * 1, 72.5f * borderHeight);
        path.lineTo(borderWidth * 14, 72.5f * borderHeight);
        path.lineTo(borderWidth * 14, 81 * borderHeight);
        path.lineTo(borderWidth * 1, 81 * borderHeight);
        path.close();
        canvas.drawPath(path, paint2);

        // Seven diagonal keys sit between the wide keys: i takes 16, 26, ..., 76, since 86 exceeds
        // the bound of 85, so the last key ends at x 84.
        for (int i = 16; i <= 85; i += 10) {
            path.reset();
            path.moveTo(borderWidth * i, 64 * borderHeight);
            path.lineTo(borderWidth * (i + 8), 64 * borderHeight);
            path.lineTo(borderWidth * i, 81 * borderHeight);
            path.close();
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(borderWidth * (i + 8), 64 * borderHeight);
            path.lineTo(borderWidth * (i + 8), 81 * borderHeight);
            path.lineTo(borderWidth * i, 81 * borderHeight);
            path.close();
            canvas.drawPath(path, paint2);
        }

        // The right wide key mirrors the left one at x 86 to 99.
        path.reset();
        path.moveTo(borderWidth * 86, 64 * borderHeight);
        path.lineTo(borderWidth * 99, 64 * borderHeight);
        path.lineTo(borderWidth * 99, 72.5f * borderHeight);
        path.lineTo(borderWidth * 86, 72.5f * borderHeight);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth * 86, 72.5f * borderHeight);
        path.lineTo(borderWidth * 99, 72.5f * borderHeight);
        path.lineTo(borderWidth * 99, 81 * borderHeight);
        path.lineTo(borderWidth * 86, 81 * borderHeight);
        path.close();
        canvas.drawPath(path, paint2);

        // Bottom row, from y 85 to 101.8: its rectangular keys are split at y 93.4, the midpoint.
        // This first one spans x 1 to 14.
        path.reset();
        path.moveTo(borderWidth * 1, 85 * borderHeight);
        path.lineTo(borderWidth * 14, 85 * borderHeight);
        path.lineTo(borderWidth * 14, 93.4f * borderHeight);
        path.lineTo(borderWidth * 1, 93.4f * borderHeight);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth * 1, 93.4f * borderHeight);
        path.lineTo(borderWidth * 14, 93.4f * borderHeight);
        path.lineTo(borderWidth * 14, 101.8f * borderHeight);
        path.lineTo(borderWidth * 1, 101.8f * borderHeight);
        path.close();
        canvas.drawPath(path, paint2);

        // Two diagonal keys follow, at x 16 to 24 and 26 to 34, drawn the same way as the letter
        // keys.
        path.reset();
        path.moveTo(borderWidth * 16, 85 * borderHeight);
        path.lineTo(borderWidth * 24, 85 * borderHeight);
        path.lineTo(borderWidth * 16, 101.8f * borderHeight);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth * 24, 85 * borderHeight);
        path.lineTo(borderWidth * 24, 101.8f * borderHeight);
        path.lineTo(borderWidth * 16, 101.8f * borderHeight);
        path.close();
        canvas.drawPath(path, paint2);

        path.reset();
        path.moveTo(borderWidth * 26, 85 * borderHeight);
        path.lineTo(borderWidth * 34, 85 * borderHeight);
        path.lineTo(borderWidth * 26, 101.8f * borderHeight);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth * 34, 85 * borderHeight);
        path.lineTo(borderWidth * 34, 101.8f * borderHeight);
        path.lineTo(borderWidth * 26, 101.8f * borderHeight);
        path.close();
        canvas.drawPath(path, paint2);

        // Wide key from x 36 to 74, again split horizontally at 93.4.
        path.reset();
        path.moveTo(borderWidth * 36, 85 * borderHeight);
        path.lineTo(borderWidth * 74, 85 * borderHeight);
        path.lineTo(borderWidth * 74, 93.4f * borderHeight);
        path.lineTo(borderWidth * 36, 93.4f * borderHeight);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth * 36, 93.4f * borderHeight);
        path.lineTo(borderWidth * 74, 93.4f * borderHeight);
        path.lineTo(borderWidth * 74, 101.8f * borderHeight);
        path.lineTo(borderWidth * 36, 101.8f * borderHeight);
        path.close();
        canvas.drawPath(path, paint2);


        // A diagonal key at x 76 to 84, then a wide split key at x 86 to 99, closes the row.
        path.reset();
        path.moveTo(borderWidth * 76, 85 * borderHeight);
        path.lineTo(borderWidth * 84, 85 * borderHeight);
        path.lineTo(borderWidth * 76, 101.8f * borderHeight);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth * 84, 85 * borderHeight);
        path.lineTo(borderWidth * 84, 101.8f * borderHeight);
        path.lineTo(borderWidth * 76, 101.8f * borderHeight);
        path.close();
        canvas.drawPath(path, paint2);


        path.reset();
        path.moveTo(borderWidth * 86, 85 * borderHeight);
        path.lineTo(borderWidth * 99, 85 * borderHeight);
        path.lineTo(borderWidth * 99, 93.4f * borderHeight);
        path.lineTo(borderWidth * 86, 93.4f * borderHeight);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth * 86, 93.4f * borderHeight);
        path.lineTo(borderWidth * 99, 93.4f * borderHeight);
        path.lineTo(borderWidth * 99, 101.8f * borderHeight);
        path.lineTo(borderWidth * 86, 101.8f * borderHeight);
        path.close();
        canvas.drawPath(path, paint2);
    }


    /**
     * Draws one label per key along a horizontal path from the key's left edge to its right edge.
     * With centre alignment and zero offsets, each label is centred on that segment's midpoint
     * with its baseline on the path. The positions here must match those in drawKeyDesign by hand.
     */
    private void getKeys(Canvas canvas) {
        textPaint.setStyle(Paint.Style.FILL);
        // Text size is scaled from the drawable height through ViewUtils. The 10f setting is used
        // for single characters and 6f for the longer words.
        ViewUtils.setScaledTextSize(height,10f,100f,textPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Number labels sit on baseline y 13, inside the 1 to 18 key row. For the first key the
        // segment runs from x 1 to 9, which centres '1' at x 5.
        path.reset();
        path.moveTo(1 * borderWidth, 13 * borderHeight);
        path.lineTo(9 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("1", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(11 * borderWidth, 13 * borderHeight);
        path.lineTo(19 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("2", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(21 * borderWidth, 13 * borderHeight);
        path.lineTo(29 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("3", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(31 * borderWidth, 13 * borderHeight);
        path.lineTo(39 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("4", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(41 * borderWidth, 13 * borderHeight);
        path.lineTo(49 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("5", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(51 * borderWidth, 13 * borderHeight);
        path.lineTo(59 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("6", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(61 * borderWidth, 13 * borderHeight);
        path.lineTo(69 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("7", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(71 * borderWidth, 13 * borderHeight);
        path.lineTo(79 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("8", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(81 * borderWidth, 13 * borderHeight);
        path.lineTo(89 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("9", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(91 * borderWidth, 13 * borderHeight);
        path.lineTo(99 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("0", path, 0, 0, textPaint);

        // Second-row letter labels use baseline y 34, inside its 22 to 39 band.
        path.reset();
        path.moveTo(1 * borderWidth, 34 * borderHeight);
        path.lineTo(9 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("Q", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(11 * borderWidth, 34 * borderHeight);
        path.lineTo(19 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("W", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(21 * borderWidth, 34 * borderHeight);
        path.lineTo(29 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("E", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(31 * borderWidth, 34 * borderHeight);
        path.lineTo(39 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("R", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(41 * borderWidth, 34 * borderHeight);
        path.lineTo(49 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("T", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(51 * borderWidth, 34 * borderHeight);
        path.lineTo(59 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("Y", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(61 * borderWidth, 34 * borderHeight);
        path.lineTo(69 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("U", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(71 * borderWidth, 34 * borderHeight);
        path.lineTo(79 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("I", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(81 * borderWidth, 34 * borderHeight);
        path.lineTo(89 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("O", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(91 * borderWidth, 34 * borderHeight);
        path.lineTo(99 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("P", path, 0, 0, textPaint);

        // Third-row labels keep that row's five-unit offset and use baseline y 55.
        path.reset();
        path.moveTo(6 * borderWidth, 55 * borderHeight);
        path.lineTo(14 * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("A", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(16 * borderWidth, 55 * borderHeight);
        path.lineTo(24 * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("S", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(26 * borderWidth, 55 * borderHeight);
        path.lineTo(34 * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("D", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(36 * borderWidth, 55 * borderHeight);
        path.lineTo(44 * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("F", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(46 * borderWidth, 55 * borderHeight);
        path.lineTo(54 * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("G", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(56 * borderWidth, 55 * borderHeight);
        path.lineTo(64 * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("H", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(66 * borderWidth, 55 * borderHeight);
        path.lineTo(74 * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("J", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(76 * borderWidth, 55 * borderHeight);
        path.lineTo(84 * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("K", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(86 * borderWidth, 55 * borderHeight);
        path.lineTo(94 * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("L", path, 0, 0, textPaint);

        // The smaller size is set before the two wide labels of the fourth row. Their segments
        // span 13 units instead of 8.
        ViewUtils.setScaledTextSize(height,6f,100f,textPaint);
        path.reset();
        path.moveTo(1 * borderWidth, 76 * borderHeight);
        path.lineTo(14 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(86 * borderWidth, 76 * borderHeight);
        path.lineTo(99 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);

        // The size goes back to 10f before the single letters. textPaint keeps whatever size was
        // last set, so without this Z to M would be drawn at the small size.
        ViewUtils.setScaledTextSize(height,10f,100f,textPaint);
        path.reset();
        path.moveTo(16 * borderWidth, 76 * borderHeight);
        path.lineTo(24 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("Z", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(26 * borderWidth, 76 * borderHeight);
        path.lineTo(34 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("X", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(36 * borderWidth, 76 * borderHeight);
        path.lineTo(44 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("C", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(46 * borderWidth, 76 * borderHeight);
        path.lineTo(54 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("V", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(56 * borderWidth, 76 * borderHeight);
        path.lineTo(64 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("B", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(66 * borderWidth, 76 * borderHeight);
        path.lineTo(74 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("N", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(76 * borderWidth, 76 * borderHeight);
        path.lineTo(84 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("M", path, 0, 0, textPaint);


        // Bottom-row labels use baseline y 97, and the three word labels are drawn together at the
        // small size.
        ViewUtils.setScaledTextSize(height,6f,100f,textPaint);
        path.reset();
        path.moveTo(1 * borderWidth, 97 * borderHeight);
        path.lineTo(14 * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath("DONE", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(36 * borderWidth, 97 * borderHeight);
        path.lineTo(74 * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath("SPACE", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(86 * borderWidth, 97 * borderHeight);
        path.lineTo(99 * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath("ENTER", path, 0, 0, textPaint);

        // Restored to the larger size for the remaining single characters.
        ViewUtils.setScaledTextSize(height,10f,100f,textPaint);
        path.reset();
        path.moveTo(16 * borderWidth, 97 * borderHeight);
        path.lineTo(24 * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath("#", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(26 * borderWidth, 97 * borderHeight);
        path.lineTo(34 * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath(",", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(76 * borderWidth, 97 * borderHeight);
        path.lineTo(84 * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath(".", path, 0, 0, textPaint);

    }

    /**
     * Changes static state shared by all instances. themeColor receives the argument as given.
     */
    public static void setColor(String color) {
        themeColor = color;
        // colors[0] becomes the result of ViewUtils.concat on '#25' and the argument. It is parsed
        // only when a constructor next runs, so an argument that does not yield a valid colour
        // string fails there, not here.
        colors = new String[]{ViewUtils.concat("#25",color), "#4DFFFFFF"};
    }

}
