/*
 * Paints a keyboard preview as a Drawable: a black background, six rows of wave-like arcs, five
 * rows of glowing key rectangles and, when enabled, the key labels. draw is the single entry
 * point. It measures the bounds and derives a grid of 100 by 102 units, then calls designView,
 * drawKeyDesign and, if the flag is set, getKeys in that order, each painting over the one before.
 * The three helpers share one Path and two Paints, resetting the path before every shape, and they
 * rely on the sizes and the RectF that draw sets up first. The theme colour lives in static
 * fields, so setColor affects every instance's later draws.
 */
package com.alvaria.advancedlauncher.customkeyboard;


import app.util.ViewUtils;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;


public class CustomKeyboard49 extends Drawable {
    /**
     * Scratch values for designView: the arc centre and radius in pixels, rewritten on every draw
     * and meaningful only during it.
     */
    private  int cx, cy, radius;
    private final Paint paint;
    private final TextPaint textPaint;
    private Path path;
    private final Paint blurPaint;
    private final CornerPathEffect cornerPathEffect;
    private final BlurMaskFilter blurMaskFilter;
    private Paint paintFill;
    /**
     * Theme colour held statically as hex digits with no leading '#', as the default shows, and
     * shared by all instances; drawKeyDesign hands it to ViewUtils together with a "#" builder.
     */
    private static String themeColor = "00FF00";
    /**
     * Colour strings for Color.parseColor. Index 0 colours blurPaint at construction and paint in
     * draw, so it must always parse, or those calls throw IllegalArgumentException.
     */
    private static String[] colors = {"#26ff0000", "#4DFFFFFF"};
    /**
     * Bounds size in pixels, refreshed at the start of each draw.
     */
    private float width, height;
    /**
     * Size of one grid unit: the width split into 100 columns and the height into 102 rows, so
     * bounds of 1000 by 510 give units of 10 by 5 pixels. Every key and label position is a
     * multiple of these.
     */
    private float borderWidth, borderHeight;
    /**
     * Reused arc rectangle for designView; it stays null until draw creates it, so designView
     * cannot run before draw.
     */
    private RectF rectF;
    /**
     * Set only by the boolean constructor; when true, draw also paints the key labels, otherwise
     * the keys stay blank.
     */
    private boolean isLoadStaticData;

    /**
     * Alpha and colour filter requests are ignored and nothing is stored, so they never change
     * what draw paints.
     */
    @Override
    public void setAlpha(int i) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // Reported as opaque because draw fills the canvas with solid black before drawing
        // anything else.
        return PixelFormat.OPAQUE;
    }

    /**
     * Replaces the shared theme for all instances. colors[0] is rebuilt from the "#25" prefix and
     * the theme. The blurPaint of instances already built keeps its old colour, while the paint
     * set up in draw picks up the new one on the next draw. The result must be a string
     * Color.parseColor accepts.
     */
    public static void setColor(String theme) {
        themeColor = theme;
        colors = new String[]{ViewUtils.concat("#25", themeColor), "#4DFFFFFF"};
    }

    /**
     * Default constructor: labels stay off because isLoadStaticData keeps its false default. The
     * corner effect comes from ViewUtils, which is also given blurPaint, while paintFill starts as
     * a plain anti-aliased paint.
     */
    public CustomKeyboard49() {
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();

        this.blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The static colour is read once here, so a later setColor does not reach this paint.
        this.blurPaint.setColor(Color.parseColor(colors[0]));
        this.cornerPathEffect = ViewUtils.styleAndCornerEffect(blurPaint, Paint.Style.FILL, 15);
        this.blurMaskFilter = new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL);

        this.paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
    }

    /**
     * Records whether labels are drawn, builds the corner effect directly with radius 15, and
     * obtains paintFill from ViewUtils with blurPaint as input.
     */
    public CustomKeyboard49(boolean isLoadStaticData) {
        this.isLoadStaticData = isLoadStaticData;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.cornerPathEffect = new CornerPathEffect(15);
        this.blurMaskFilter = new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL);

        this.blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.blurPaint.setColor(Color.parseColor(colors[0]));
        this.paintFill = ViewUtils.styleAndNewPaint(blurPaint, Paint.Style.FILL, 1);
        this.path = new Path();
    }

    // Draws rows of alternating half-circle arcs as a wavy background.
    private void designView(Canvas canvas) {
        // Stroke width is half a grid unit. The SOLID blur keeps the stroke itself solid and adds
        // a soft halo of radius 30 outside it.
        paintFill.setColor(Color.parseColor("#ff00e1"));
        paintFill.setStyle(Paint.Style.STROKE);
        paintFill.setStrokeWidth(borderWidth / 2);
        paintFill.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.SOLID));

        // The cast binds to width alone, so the rest is integer arithmetic that truncates: a width
        // of 1080.6 gives 1080 * 5 / 100 = 54. The radius is 5% of the width and the centres are
        // 10% apart, so neighbouring arcs meet end to start.
        radius = (int) width * 5 / 100;
        // counter is not reset per row, but each row has ten arcs, an even count, so every row
        // starts again with an upper arc.
        boolean counter = true;
        // Six rows, at 10, 25, 40, 55, 70 and 85 percent of the height; with a height of 510 the
        // first row sits at y 51.
        for (int i = 10; i <= 85; i += 15) {
            path.reset();
            cy = (int) height * i / 100;
            // Columns at 5, 15 and so on up to 95 percent of the width, giving ten arcs per row.
            for (int j = 5; j <= 100; j += 10) {
                cx = (int) width * j / 100;

                rectF.set(cx - radius, cy - radius, cx + radius, cy + radius);

                // From 180 degrees a positive sweep runs clockwise over the top and a negative
                // sweep runs under the bottom, so the arcs alternate into a wave. With forceMoveTo
                // false each arc joins the end of the previous one, so the row stays one
                // continuous path.
                if (counter) {
                    path.arcTo(rectF, 180, 180, false);
                    counter = false;
                } else {
                    path.arcTo(rectF, 180, -180, false);
                    counter = true;
                }
            }
            // One stroke per row; the path is cleared at the top of the next row.
            canvas.drawPath(path, paintFill);
        }
    }

    // Each key is a blurred glow rectangle with a slightly shorter black rectangle on top.
    private void drawKeyDesign(Canvas canvas) {
        // The settings made here last only until the first paint.reset below. After that, each
        // glow draw sets its colour and mask filter again and each black face redoes
        // anti-aliasing, width and style, so every shape carries the state it needs.
        ViewUtils.appendPaintColor(new StringBuilder("#"), themeColor, paint);
        paint.setStrokeWidth(borderWidth / 4);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(cornerPathEffect);

        // First row: i = 1, 11 and so on up to 91 gives ten keys, each eight units wide with
        // two-unit gaps, spanning x from 1 to 99 units; the bound of 100 stops the loop before
        // 101.
        for (int i = 1; i <= 100; i += 10) {
            path.reset();
            // The glow shape runs from y 1 to 18 units, while the black face drawn next stops at
            // 17. A one-unit strip of glow therefore shows under each key, besides the blur halo.
            path.moveTo(borderWidth * i, borderHeight);
            path.lineTo(borderWidth * (i + 8), borderHeight);

            path.lineTo(borderWidth * (i + 8), borderHeight * 18);
            path.lineTo(borderWidth * i, borderHeight * 18);
            path.close();
            paint.setColor(Color.parseColor("#ff00e1"));
            paint.setStrokeWidth(borderWidth / 4);
            paint.setStyle(Paint.Style.FILL);
            paint.setMaskFilter(blurMaskFilter);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(borderWidth * i, borderHeight);
            path.lineTo(borderWidth * (i + 8), borderHeight);

            path.lineTo(borderWidth * (i + 8), borderHeight * 17);
            path.lineTo(borderWidth * i, borderHeight * 17);
            path.close();
            // reset clears the blur mask filter and the colour, so the black face is drawn sharp
            // over the glow; anti-aliasing has to be set again after it.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStrokeWidth(borderWidth / 4);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLACK);
            canvas.drawPath(path, paint);
        }

        // Second row: the same ten columns, from y 22 to 39 units, with the face ending at 38.
        for (int i = 1; i <= 100; i += 10) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 22);
            path.lineTo(borderWidth * (i + 8), borderHeight * 22);

            path.lineTo(borderWidth * (i + 8), borderHeight * 39);
            path.lineTo(borderWidth * i, borderHeight * 39);
            path.close();
            paint.setColor(Color.parseColor("#ff00e1"));
            paint.setStrokeWidth(borderWidth / 4);
            paint.setStyle(Paint.Style.FILL);
            paint.setMaskFilter(blurMaskFilter);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 22);
            path.lineTo(borderWidth * (i + 8), borderHeight * 22);

            path.lineTo(borderWidth * (i + 8), borderHeight * 38);
            path.lineTo(borderWidth * i, borderHeight * 38);
            path.close();
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStrokeWidth(borderWidth / 4);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLACK);
            canvas.drawPath(path, paint);
        }

        // The third row is shifted half a key to the right: i = 6 up to 86 gives nine keys ending
        // at x 94, matching the A to L labels.
        for (int i = 6; i <= 90; i += 10) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * (43));
            path.lineTo(borderWidth * (i + 8), borderHeight * (43));

            path.lineTo(borderWidth * (i + 8), borderHeight * 60);
            path.lineTo(borderWidth * i, borderHeight * 60);
            path.close();
            // Style and width are not set here; they carry over from the FILL state left by the
            // previous black face.
            paint.setColor(Color.parseColor("#ff00e1"));
            paint.setMaskFilter(blurMaskFilter);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(borderWidth * i, borderHeight * (43));
            path.lineTo(borderWidth * (i + 8), borderHeight * (43));

            path.lineTo(borderWidth * (i + 8), borderHeight * 59);
            path.lineTo(borderWidth * i, borderHeight * 59);
            path.close();
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStrokeWidth(borderWidth / 4);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLACK);
            canvas.drawPath(path, paint);
        }

        // Fourth row, y 64 to 81 units: a wide key from x 1 to 14, then seven normal keys, then a
        // wide key from 86 to 99.
        path.reset();
        path.moveTo(borderWidth, borderHeight * (64));
        path.lineTo(borderWidth * (14), borderHeight * (64));

        path.lineTo(borderWidth * 14, borderHeight * 81);
        path.lineTo(borderWidth, borderHeight * 81);
        path.close();
        paint.setColor(Color.parseColor("#ff00e1"));
        paint.setMaskFilter(blurMaskFilter);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth, borderHeight * (64));
        path.lineTo(borderWidth * (14), borderHeight * (64));

        path.lineTo(borderWidth * 14, borderHeight * 80);
        path.lineTo(borderWidth, borderHeight * 80);
        path.close();
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 4);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);

        // i = 16 up to 76 gives the seven keys between the two wide ones, ending at x 84.
        for (int i = 16; i <= 85; i += 10) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * (64));
            path.lineTo(borderWidth * (i + 8), borderHeight * (64));

            path.lineTo(borderWidth * (i + 8), borderHeight * 81);
            path.lineTo(borderWidth * i, borderHeight * 81);
            path.close();
            paint.setColor(Color.parseColor("#ff00e1"));
            paint.setMaskFilter(blurMaskFilter);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(borderWidth * i, borderHeight * (64));
            path.lineTo(borderWidth * (i + 8), borderHeight * (64));

            path.lineTo(borderWidth * (i + 8), borderHeight * 80);
            path.lineTo(borderWidth * i, borderHeight * 80);
            path.close();
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStrokeWidth(borderWidth / 4);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLACK);
            canvas.drawPath(path, paint);
        }

        path.reset();
        path.moveTo(borderWidth * (86), borderHeight * (64));
        path.lineTo(borderWidth * (99), borderHeight * (64));

        path.lineTo(borderWidth * 99, borderHeight * 81);
        path.lineTo(borderWidth * 86, borderHeight * 81);
        path.close();
        paint.setColor(Color.parseColor("#ff00e1"));
        paint.setMaskFilter(blurMaskFilter);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth * (86), borderHeight * (64));
        path.lineTo(borderWidth * (99), borderHeight * (64));

        path.lineTo(borderWidth * 99, borderHeight * 80);
        path.lineTo(borderWidth * 86, borderHeight * 80);
        path.close();
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 4);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);

        // Fifth row, y 85 to 101.8 units, still inside the 102-unit height. Its keys sit at 1–14,
        // 16–24, 26–34, a wide 36–74, 76–84 and 86–99, each written out by hand, with faces ending
        // at 100.8.
        path.reset();
        path.moveTo(borderWidth, borderHeight * (85));
        path.lineTo(borderWidth * (14), borderHeight * (85));

        path.lineTo(borderWidth * 14, borderHeight * 101.8f);
        path.lineTo(borderWidth, borderHeight * 101.8f);
        path.close();
        paint.setColor(Color.parseColor("#ff00e1"));
        paint.setMaskFilter(blurMaskFilter);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth, borderHeight * (85));
        path.lineTo(borderWidth * (14), borderHeight * (85));

        path.lineTo(borderWidth * 14, borderHeight * 100.8f);
        path.lineTo(borderWidth, borderHeight * 100.8f);
        path.close();
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 4);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth * (16), borderHeight * (85));
        path.lineTo(borderWidth * (24), borderHeight * (85));

        path.lineTo(borderWidth * 24, borderHeight * 101.8f);
        path.lineTo(borderWidth * 16, borderHeight * 101.8f);
        path.close();
        paint.setColor(Color.parseColor("#ff00e1"));
        paint.setMaskFilter(blurMaskFilter);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth * (16), borderHeight * (85));
        path.lineTo(borderWidth * (24), borderHeight * (85));

        path.lineTo(borderWidth * 24, borderHeight * 100.8f);
        path.lineTo(borderWidth * 16, borderHeight * 100.8f);
        path.close();
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 4);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth * (26), borderHeight * (85));
        path.lineTo(borderWidth * (34), borderHeight * (85));

        path.lineTo(borderWidth * 34, borderHeight * 101.8f);
        path.lineTo(borderWidth * 26, borderHeight * 101.8f);
        path.close();
        paint.setColor(Color.parseColor("#ff00e1"));
        paint.setMaskFilter(blurMaskFilter);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth * (26), borderHeight * (85));
        path.lineTo(borderWidth * (34), borderHeight * (85));

        path.lineTo(borderWidth * 34, borderHeight * 100.8f);
        path.lineTo(borderWidth * 26, borderHeight * 100.8f);
        path.close();
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 4);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);

        // The widest key, 38 units, which sits under the SPACE label.
        path.reset();
        path.moveTo(borderWidth * (36), borderHeight * (85));
        path.lineTo(borderWidth * (74), borderHeight * (85));

        path.lineTo(borderWidth * 74, borderHeight * 101.8f);
        path.lineTo(borderWidth * 36, borderHeight * 101.8f);
        path.close();
        paint.setColor(Color.parseColor("#ff00e1"));
        paint.setMaskFilter(blurMaskFilter);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth * (36), borderHeight * (85));
        path.lineTo(borderWidth * (74), borderHeight * (85));

        path.lineTo(borderWidth * 74, borderHeight * 100.8f);
        path.lineTo(borderWidth * 36, borderHeight * 100.8f);
        path.close();
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 4);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth * (76), borderHeight * (85));
        path.lineTo(borderWidth * (84), borderHeight * (85));

        path.lineTo(borderWidth * 84, borderHeight * 101.8f);
        path.lineTo(borderWidth * 76, borderHeight * 101.8f);
        path.close();
        paint.setColor(Color.parseColor("#ff00e1"));
        paint.setMaskFilter(blurMaskFilter);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth * (76), borderHeight * (85));
        path.lineTo(borderWidth * (84), borderHeight * (85));

        path.lineTo(borderWidth * 84, borderHeight * 100.8f);
        path.lineTo(borderWidth * 76, borderHeight * 100.8f);
        path.close();
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 4);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth * (86), borderHeight * (85));
        path.lineTo(borderWidth * (99), borderHeight * (85));

        path.lineTo(borderWidth * 99, borderHeight * 101.8f);
        path.lineTo(borderWidth * 86, borderHeight * 101.8f);
        path.close();
        paint.setColor(Color.parseColor("#ff00e1"));
        paint.setMaskFilter(blurMaskFilter);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth * (86), borderHeight * (85));
        path.lineTo(borderWidth * (99), borderHeight * (85));

        path.lineTo(borderWidth * 99, borderHeight * 100.8f);
        path.lineTo(borderWidth * 86, borderHeight * 100.8f);
        path.close();
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 4);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);
    }

    /**
     * Each label uses drawTextOnPath on a horizontal segment running between its key's left and
     * right edges. With CENTER alignment and zero offsets, the text is centred on that segment
     * with its baseline on it. Baselines sit at y 13, 34, 55, 76 and 97 units, about four units
     * above the bottom of each key face.
     */
    private void getKeys(Canvas canvas) {
        textPaint.setStyle(Paint.Style.FILL);
        // Text size is set through ViewUtils from the bounds height with the values 10 and 100;
        // single-character labels use this setting.
        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        path.reset();
        path.moveTo(borderWidth, borderHeight * 13);
        path.lineTo(borderWidth * 9, borderHeight * 13);
        canvas.drawTextOnPath("1", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 11, borderHeight * 13);
        path.lineTo(borderWidth * 19, borderHeight * 13);
        canvas.drawTextOnPath("2", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 21, borderHeight * 13);
        path.lineTo(borderWidth * 29, borderHeight * 13);
        canvas.drawTextOnPath("3", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 31, borderHeight * 13);
        path.lineTo(borderWidth * 39, borderHeight * 13);
        canvas.drawTextOnPath("4", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 41, borderHeight * 13);
        path.lineTo(borderWidth * 49, borderHeight * 13);
        canvas.drawTextOnPath("5", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 51, borderHeight * 13);
        path.lineTo(borderWidth * 59, borderHeight * 13);
        canvas.drawTextOnPath("6", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 61, borderHeight * 13);
        path.lineTo(borderWidth * 69, borderHeight * 13);
        canvas.drawTextOnPath("7", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 71, borderHeight * 13);
        path.lineTo(borderWidth * 79, borderHeight * 13);
        canvas.drawTextOnPath("8", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 81, borderHeight * 13);
        path.lineTo(borderWidth * 89, borderHeight * 13);
        canvas.drawTextOnPath("9", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 91, borderHeight * 13);
        path.lineTo(borderWidth * 99, borderHeight * 13);
        canvas.drawTextOnPath("0", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth, borderHeight * 34);
        path.lineTo(borderWidth * 9, borderHeight * 34);
        canvas.drawTextOnPath("Q", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 11, borderHeight * 34);
        path.lineTo(borderWidth * 19, borderHeight * 34);
        canvas.drawTextOnPath("W", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 21, borderHeight * 34);
        path.lineTo(borderWidth * 29, borderHeight * 34);
        canvas.drawTextOnPath("E", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 31, borderHeight * 34);
        path.lineTo(borderWidth * 39, borderHeight * 34);
        canvas.drawTextOnPath("R", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 41, borderHeight * 34);
        path.lineTo(borderWidth * 49, borderHeight * 34);
        canvas.drawTextOnPath("T", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 51, borderHeight * 34);
        path.lineTo(borderWidth * 59, borderHeight * 34);
        canvas.drawTextOnPath("Y", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 61, borderHeight * 34);
        path.lineTo(borderWidth * 69, borderHeight * 34);
        canvas.drawTextOnPath("U", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 71, borderHeight * 34);
        path.lineTo(borderWidth * 79, borderHeight * 34);
        canvas.drawTextOnPath("I", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 81, borderHeight * 34);
        path.lineTo(borderWidth * 89, borderHeight * 34);
        canvas.drawTextOnPath("O", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 91, borderHeight * 34);
        path.lineTo(borderWidth * 99, borderHeight * 34);
        canvas.drawTextOnPath("P", path, 0, 0, textPaint);

        // Third-row labels start at x 6 to match the shifted keys drawn in drawKeyDesign.
        path.reset();
        path.moveTo(borderWidth * 6, borderHeight * 55);
        path.lineTo(borderWidth * 14, borderHeight * 55);
        canvas.drawTextOnPath("A", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 16, borderHeight * 55);
        path.lineTo(borderWidth * 24, borderHeight * 55);
        canvas.drawTextOnPath("S", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 26, borderHeight * 55);
        path.lineTo(borderWidth * 34, borderHeight * 55);
        canvas.drawTextOnPath("D", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 36, borderHeight * 55);
        path.lineTo(borderWidth * 44, borderHeight * 55);
        canvas.drawTextOnPath("F", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 46, borderHeight * 55);
        path.lineTo(borderWidth * 54, borderHeight * 55);
        canvas.drawTextOnPath("G", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 56, borderHeight * 55);
        path.lineTo(borderWidth * 64, borderHeight * 55);
        canvas.drawTextOnPath("H", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 66, borderHeight * 55);
        path.lineTo(borderWidth * 74, borderHeight * 55);
        canvas.drawTextOnPath("J", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 76, borderHeight * 55);
        path.lineTo(borderWidth * 84, borderHeight * 55);
        canvas.drawTextOnPath("K", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 55);
        path.lineTo(borderWidth * 94, borderHeight * 55);
        canvas.drawTextOnPath("L", path, 0, 0, textPaint);

        // Word labels switch to the smaller setting 6. textPaint keeps whatever size was set last,
        // so it must go back to 10 before the single letters that follow.
        ViewUtils.setScaledTextSize(height, 6, 100, textPaint);

        path.reset();
        path.moveTo(borderWidth, borderHeight * 76);
        path.lineTo(borderWidth * 14, borderHeight * 76);
        // CAPS and DEL span the wide 13-unit keys, so their centres fall at x 7.5 and 92.5 units.
        canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 76);
        path.lineTo(borderWidth * 99, borderHeight * 76);
        canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);

        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);

        path.reset();
        path.moveTo(borderWidth * 16, borderHeight * 76);
        path.lineTo(borderWidth * 24, borderHeight * 76);
        canvas.drawTextOnPath("Z", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 26, borderHeight * 76);
        path.lineTo(borderWidth * 34, borderHeight * 76);
        canvas.drawTextOnPath("X", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 36, borderHeight * 76);
        path.lineTo(borderWidth * 44, borderHeight * 76);
        canvas.drawTextOnPath("C", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 46, borderHeight * 76);
        path.lineTo(borderWidth * 54, borderHeight * 76);
        canvas.drawTextOnPath("V", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 56, borderHeight * 76);
        path.lineTo(borderWidth * 64, borderHeight * 76);
        canvas.drawTextOnPath("B", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 66, borderHeight * 76);
        path.lineTo(borderWidth * 74, borderHeight * 76);
        canvas.drawTextOnPath("N", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 76, borderHeight * 76);
        path.lineTo(borderWidth * 84, borderHeight * 76);
        canvas.drawTextOnPath("M", path, 0, 0, textPaint);

        // Bottom-row word labels use the smaller size, and the size goes back to 10 afterwards for
        // the symbol keys.
        ViewUtils.setScaledTextSize(height, 6, 100, textPaint);

        path.reset();
        path.moveTo(borderWidth, borderHeight * 97);
        path.lineTo(borderWidth * 14, borderHeight * 97);
        canvas.drawTextOnPath("DONE", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 36, borderHeight * 97);
        path.lineTo(borderWidth * 74, borderHeight * 97);
        // SPACE is centred on the 36–74 key, at x 55 units.
        canvas.drawTextOnPath("SPACE", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 97);
        path.lineTo(borderWidth * 99, borderHeight * 97);
        canvas.drawTextOnPath("ENTER", path, 0, 0, textPaint);

        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);

        path.reset();
        path.moveTo(borderWidth * 16, borderHeight * 97);
        path.lineTo(borderWidth * 24, borderHeight * 97);
        canvas.drawTextOnPath("#", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 26, borderHeight * 97);
        path.lineTo(borderWidth * 34, borderHeight * 97);
        canvas.drawTextOnPath(",", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 76, borderHeight * 97);
        path.lineTo(borderWidth * 84, borderHeight * 97);
        canvas.drawTextOnPath(".", path, 0, 0, textPaint);
    }

    @Override
    public void draw(Canvas canvas) {
        // Sizes are recomputed from getBounds on every call, so a resize needs no other step. The
        // black fill comes first, and the wave, key shapes and labels then paint over one another
        // in call order.
        canvas.drawColor(Color.BLACK);
        Rect bounds = getBounds();
        width = bounds.width();
        height = bounds.height();
        // Zero-sized bounds give zero units, so every shape collapses and nothing but the black
        // fill shows.
        borderWidth = width / 100;
        borderHeight = height / 102;
        // Both paints are reset each draw so that state left by the helpers in the previous frame
        // does not carry in; the stroke setup on paint is replaced again inside drawKeyDesign.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 10);
        // colors[0] is parsed on every draw, so a setColor call takes effect here at the next
        // redraw.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);

        paintFill.reset();
        paintFill.setAntiAlias(true);
        path.reset();

        // Created before designView, which refills it for every arc; draw makes a fresh one each
        // time.
        rectF = new RectF();
        designView(canvas);
        drawKeyDesign(canvas);
        // Labels appear only for instances built with the flag set to true.
        if(isLoadStaticData){
            getKeys(canvas);
        }
    }

    /**
     * Any level change simply requests a redraw and reports that the appearance may have changed;
     * draw never reads the level value itself.
     */
    @Override
    public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }
}
