/*
 * Draws a keyboard picture as an Android Drawable: a black background, a thin translucent grid,
 * small glowing dots, four large outlined hexagons, then rows of black hexagonal and
 * chamfered-rectangle keys outlined in the theme colour, and optionally their labels. Every size
 * is scaled from the current bounds, with borderWidth a hundredth of the width and borderHeight a
 * hundred-and-second of the height. draw computes these sizes and resets the paints, then calls
 * drawKeyDesign and, when the constructor flag is set, getKeys. Both of those rely on the fields
 * draw has just filled in. The static setColor changes colours that every instance shares.
 */
package com.alvaria.advancedlauncher.customkeyboard;


import app.util.ViewUtils;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;


import shapes.PathBuilder;

public class CustomKeyboard6 extends Drawable {

    /**
     * Shared by every instance. Index 0 is the grid stroke colour, read on each draw, and also the
     * dot colour, read once per constructor. Index 1 is the translucent white fill of the dot
     * halos. setColor replaces the whole array.
     */
    private static String[] colors = new String[]{
            "#26ff0000",
            "#4DFFFFFF",
    };

    /**
     * Kept without a leading '#': draw and setColor always put "#", "#35" or "#25" in front of it
     * before it is used as a colour.
     */
    private static String themeColor = "00FF00";


    /**
     * Shared paint. draw resets it each frame, and it is then reconfigured for the grid, the
     * hexagons and every key, so each drawing step sets style, colour and width before using it.
     */
    private final Paint paint;

    /**
     * Used only by getKeys for the labels, which sets its size from height.
     */
    private final TextPaint textPaint;


    /**
     * Its colour is fixed at construction from colors[0], and it draws the inner disc of each dot.
     * Because it is set only once, a later setColor changes the grid of an existing instance but
     * not its dots.
     */
    private final Paint _paintBlur;
    /**
     * Built from _paintBlur by ViewUtils, but draw resets it each frame and gives it colors[1].
     * Only that colour and anti-aliasing carry into drawing.
     */
    private Paint paintFill;

    /**
     * Single scratch Path reused by the grid, shape, the key outlines and every label; each user
     * resets it first.
     */
    private Path path;

    /**
     * Bounds size in pixels, refreshed at the start of each draw and read again by getKeys.
     */
    private float height;
    private float width;
    /**
     * Layout units of width/100 and height/102. Example: bounds of 1000 by 510 give 10 and 5
     * pixels.
     */
    private float borderWidth;
    private float borderHeight;
    /**
     * When true, draw also paints the key labels.
     */
    private boolean isLoadStaticData;
    /**
     * Scratch values that shape overwrites for each vertex.
     */
    private float angle;
    /**
     * Set by drawKeyDesign to half of 19 height units. rad is radius minus one borderHeight and is
     * the hexagon size used for every key row.
     */
    private float radius;
    private float startX;
    private float startY;
    /**
     * Centre that shape draws around; callers set both fields before each shape call.
     */
    private float midX;
    private float midY;
    private float rad;



    /**
     * Leaves isLoadStaticData false, so draw paints the keys without labels.
     */
    public CustomKeyboard6() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        _paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        _paintBlur.setColor(Color.parseColor(colors[0]));
        paintFill = ViewUtils.styleAndNewPaint(_paintBlur, Paint.Style.FILL, 1);
        path = new Path();
    }

    /**
     * Passing true makes draw add the labels through getKeys.
     */
    public CustomKeyboard6(boolean isLoadStaticData) {
        this.isLoadStaticData = isLoadStaticData;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        _paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        _paintBlur.setColor(Color.parseColor(colors[0]));
        paintFill = ViewUtils.styleAndNewPaint(_paintBlur, Paint.Style.FILL, 1);
        path = new Path();
    }

    @Override
    public void draw(Canvas canvas) {
        // Fills the whole clip, not just the bounds, with black before anything else is drawn.
        canvas.drawColor(Color.BLACK);
        Rect bounds = getBounds();
        width = bounds.width();
        height = bounds.height();
        // Example: bounds of 1000 by 510 give borderWidth 10 and borderHeight 5. Every coordinate
        // below is a multiple of these.
        borderWidth = width / 100;
        borderHeight = height / 102;
        // Reset first because drawKeyDesign leaves paint in the theme colour with a quarter-unit
        // stroke. Without the reset, the grid would inherit the previous frame's settings.
        paint.reset();
        paint.setAntiAlias(true);
        // Hair-thin grid lines of a tenth of a unit, which is 1 pixel in the example.
        paint.setStrokeWidth(borderWidth / 10);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        // The reset also returns the style to FILL, which the halo circles need.
        paintFill.reset();
        paintFill.setAntiAlias(true);
        paintFill.setColor(Color.parseColor(colors[1]));


        //Base Grids
        float i = borderWidth;
        path.reset();
        // Both grid directions step by borderWidth, not borderHeight, so the cells are square. The
        // 40 horizontal lines cover y 0 to 39 units and the 60 vertical lines cover x 0 to 59
        // units. With a 1000-pixel width that is 390 by 590 pixels from the top-left corner.
        for (int j = 0; j < 40; j++) {
            // Reset for each line so drawPath strokes only the current segment and not every
            // earlier one again.
            path.reset();
            path.moveTo(0, j * i);
            path.lineTo(width, j * i);
            canvas.drawPath(path, paint);
        }
        for (int k = 0; k < 60; k++) {
            path.reset();
            path.moveTo(k * i, 0);
            path.lineTo(k * i, height);
            canvas.drawPath(path, paint);
        }
        float x, y, w;

        //Light Points Up
        x = 7 * i;
        y = 10 * i;
        // Each dot is a disc of radius w in _paintBlur with a translucent halo of radius 2w drawn
        // over it. Example: borderWidth 10 gives a 2.5-pixel disc and a 5-pixel halo.
        w = borderWidth / 4;
        canvas.drawCircle(x, y, w, _paintBlur);
        canvas.drawCircle(x, y, 2 * w, paintFill);

        x = 5 * i;
        y = 20 * i;
        w = borderWidth / 4;
        canvas.drawCircle(x, y, w, _paintBlur);
        canvas.drawCircle(x, y, 2 * w, paintFill);

        x = 20 * i;
        y = 3 * i;
        w = borderWidth / 4;
        canvas.drawCircle(x, y, w, _paintBlur);
        canvas.drawCircle(x, y, 2 * w, paintFill);

        x = 32 * i;
        y = 13 * i;
        w = borderWidth / 4;
        canvas.drawCircle(x, y, w, _paintBlur);
        canvas.drawCircle(x, y, 2 * w, paintFill);

        x = 39 * i;
        y = 29 * i;
        w = borderWidth / 4;
        canvas.drawCircle(x, y, w, _paintBlur);
        canvas.drawCircle(x, y, 2 * w, paintFill);

        x = 24 * i;
        y = 17 * i;
        w = borderWidth / 4;
        canvas.drawCircle(x, y, w, _paintBlur);
        canvas.drawCircle(x, y, 2 * w, paintFill);

        x = 14 * i;
        y = 25 * i;
        w = borderWidth / 4;
        canvas.drawCircle(x, y, w, _paintBlur);
        canvas.drawCircle(x, y, 2 * w, paintFill);

        x = 37 * i;
        y = 11 * i;
        w = borderWidth / 4;
        canvas.drawCircle(x, y, w, _paintBlur);
        canvas.drawCircle(x, y, 2 * w, paintFill);

        x = 42 * i;
        y = 22 * i;
        w = borderWidth / 4;
        canvas.drawCircle(x, y, w, _paintBlur);
        canvas.drawCircle(x, y, 2 * w, paintFill);

        x = 48 * i;
        y = 15 * i;
        w = borderWidth / 4;
        canvas.drawCircle(x, y, w, _paintBlur);
        canvas.drawCircle(x, y, 2 * w, paintFill);

        x = 19 * i;
        y = 15 * i;
        w = borderWidth / 4;
        // This last dot is drawn larger, with a 2w disc and a 3w halo.
        canvas.drawCircle(x, y, 2 * w, _paintBlur);
        canvas.drawCircle(x, y, 3 * w, paintFill);

        //Hexagons
        paint.setStrokeWidth(borderWidth / 6);
        // paint and the "#35"-prefixed theme colour are handed to ViewUtils, which returns the
        // PathBuilder used for the four outlines below, stroked a sixth of a unit wide.
        PathBuilder mPathBuilder = ViewUtils.colorAndPathBuilder(new StringBuilder("#35"), themeColor, paint);
        float radius;
        // This local radius hides the field of the same name. It is 5 units, which is 50 pixels
        // when borderWidth is 10.
        radius = 5 * i;
        mPathBuilder.build(14 * i, 15 * i, radius, 6);
        // The Path reference is read once, after the first build, and drawn again after each later
        // build call with a new centre.
        Path hexagonPath = mPathBuilder.path;
        canvas.drawPath(hexagonPath, paint);
        mPathBuilder.build(22 * i, 20 * i, radius, 6);
        canvas.drawPath(hexagonPath, paint);
        mPathBuilder.build(14 * i, 25 * i, radius, 6);
        canvas.drawPath(hexagonPath, paint);
        mPathBuilder.build(22 * i, 10 * i, radius, 6);
        canvas.drawPath(hexagonPath, paint);

        //Bottom Design

        drawKeyDesign(canvas);

        //Keys
        if (isLoadStaticData) {
            // Labels are drawn last so they sit on top of the black key fills.
            getKeys(canvas);
        }
    }

    /**
     * Each key is painted twice: first a black fill that hides the grid and dots behind it, then a
     * theme-coloured outline a quarter unit wide. shape uses whatever paint state was set just
     * before it, so this fill-then-stroke order must stay.
     */
    private void drawKeyDesign(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);

        // radius is 9.5 height units, so rad below is 8.5 units, or 42.5 pixels when borderHeight
        // is 5. rad is assigned only in this first loop, which always runs, and every later row
        // reuses it.
        radius = (19 * borderHeight)/ 2;
        // Top row: xC takes 5, 15, ..., 95, giving ten hexagons 10 width units apart, all at y 9.5
        // height units.
        for(float xC = 5;xC<105;xC+=10){
            midX = (xC) * borderWidth;
            midY = (19 * borderHeight)/ 2;

            paint.setColor(Color.parseColor("#000000"));
            paint.setStyle(Paint.Style.FILL);
            rad = radius - borderHeight;
            shape(canvas, rad);
            paint.setStyle(Paint.Style.STROKE);
            ViewUtils.appendPaintColor(new StringBuilder("#"), themeColor, paint);
            paint.setStrokeWidth(borderWidth/4);
            shape(canvas, rad);
        }

        // Second row: ten hexagons at the same x centres, at y 30.5 height units.
        for(float xC = 5;xC<105;xC+=10){
            midX = (xC) * borderWidth;
            midY = (61 * borderHeight)/ 2;

            paint.setColor(Color.parseColor("#000000"));
            paint.setStyle(Paint.Style.FILL);
            shape(canvas, rad);

            paint.setStyle(Paint.Style.STROKE);
            ViewUtils.appendPaintColor(new StringBuilder("#"), themeColor, paint);
            paint.setStrokeWidth(borderWidth/4);
            shape(canvas, rad);
        }

        // Third row starts at 10, giving nine hexagons from 10 to 90 units at y 51.5 height units,
        // offset half a key from the rows above.
        for(float xC = 10;xC<100;xC+=10){
            midX = (xC) * borderWidth;
            midY = (103 * borderHeight)/ 2;

            paint.setColor(Color.parseColor("#000000"));
            paint.setStyle(Paint.Style.FILL);
            shape(canvas, rad);


            paint.setStyle(Paint.Style.STROKE);
            ViewUtils.appendPaintColor(new StringBuilder("#"), themeColor, paint);
            paint.setStrokeWidth(borderWidth/4);
            shape(canvas, rad);
        }

        // Left wide key of the fourth row: an eight-point outline spanning x 1 to 14 width units
        // and y 64 to 81 height units, with its corners cut by 2 units.
        path.reset();
        path.moveTo(1 * borderWidth, 66 * borderHeight);
        path.lineTo(3 * borderWidth, 64 * borderHeight);
        path.lineTo(12 * borderWidth, 64 * borderHeight);
        path.lineTo(14 * borderWidth, 66 * borderHeight);
        path.lineTo(14 * borderWidth, (66+13) * borderHeight);
        path.lineTo(12 * borderWidth, (66+15) * borderHeight);
        path.lineTo(3 * borderWidth, (66+15) * borderHeight);
        path.lineTo(1 * borderWidth, (66+13) * borderHeight);
        path.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        ViewUtils.appendPaintColor(new StringBuilder("#"), themeColor, paint);
        paint.setStrokeWidth(borderWidth/4);
        canvas.drawPath(path, paint);
        // Fourth row: seven hexagons at 20 to 80 width units and y 72.5 height units, between the
        // two wide keys.
        for(float xC = 20;xC<90;xC+=10){
            midX = (xC) * borderWidth;
            midY = (145 * borderHeight)/ 2;

            paint.setColor(Color.parseColor("#000000"));
            paint.setStyle(Paint.Style.FILL);
            shape(canvas, rad);


            paint.setStyle(Paint.Style.STROKE);
            ViewUtils.appendPaintColor(new StringBuilder("#"), themeColor, paint);
            paint.setStrokeWidth(borderWidth/4);
            shape(canvas, rad);
        }


        // Right wide key of the fourth row, the same shape moved to x 86 to 99 units.
        path.reset();
        path.moveTo(86 * borderWidth, 66 * borderHeight);
        path.lineTo(88 * borderWidth, 64 * borderHeight);
        path.lineTo(97 * borderWidth, 64 * borderHeight);
        path.lineTo(99 * borderWidth, 66 * borderHeight);
        path.lineTo(99 * borderWidth, (66+13) * borderHeight);
        path.lineTo(97 * borderWidth, (66+15) * borderHeight);
        path.lineTo(88 * borderWidth, (66+15) * borderHeight);
        path.lineTo(86 * borderWidth, (66+13) * borderHeight);
        path.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        ViewUtils.appendPaintColor(new StringBuilder("#"), themeColor, paint);
        paint.setStrokeWidth(borderWidth/4);
        canvas.drawPath(path, paint);


        // Bottom-row keys span y 85 to 101.8 height units, which stays inside the 102-unit height.
        // Their hexagons sit at the midpoint, y 93.4 units.
        path.reset();
        path.moveTo(1 * borderWidth, 87 * borderHeight);
        path.lineTo(3 * borderWidth, 85 * borderHeight);
        path.lineTo(12 * borderWidth, 85 * borderHeight);
        path.lineTo(14 * borderWidth, 87 * borderHeight);
        path.lineTo(14 * borderWidth, (87+12.8f) * borderHeight);
        path.lineTo(12 * borderWidth, (87+14.8f) * borderHeight);
        path.lineTo(3 * borderWidth, (87+14.8f) * borderHeight);
        path.lineTo(1 * borderWidth, (87+12.8f) * borderHeight);
        path.close();

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        ViewUtils.appendPaintColor(new StringBuilder("#"), themeColor, paint);
        paint.setStrokeWidth(borderWidth/4);
        canvas.drawPath(path, paint);

        // Hexagons at x 20 and 30 units, between the left wide key and the long centre key.
        midX = (20) * borderWidth;
        midY = (186.8f)/ 2 * borderHeight;

        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        shape(canvas, rad);


        paint.setStyle(Paint.Style.STROKE);
        ViewUtils.appendPaintColor(new StringBuilder("#"), themeColor, paint);
        paint.setStrokeWidth(borderWidth/4);
        shape(canvas, rad);

        midX = (30) * borderWidth;
        midY = (186.8f)/ 2 * borderHeight;

        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        shape(canvas, rad);


        paint.setStyle(Paint.Style.STROKE);
        ViewUtils.appendPaintColor(new StringBuilder("#"), themeColor, paint);
        paint.setStrokeWidth(borderWidth/4);
        shape(canvas, rad);

        // Long centre key spanning x 36 to 74 units.
        path.reset();
        path.moveTo(36 * borderWidth, 87 * borderHeight);
        path.lineTo(38 * borderWidth, 85 * borderHeight);
        path.lineTo(72 * borderWidth, 85 * borderHeight);
        path.lineTo(74 * borderWidth, 87 * borderHeight);
        path.lineTo(74 * borderWidth, (87+12.8f) * borderHeight);
        path.lineTo(72 * borderWidth, (87+14.8f) * borderHeight);
        path.lineTo(38 * borderWidth, (87+14.8f) * borderHeight);
        path.lineTo(36 * borderWidth, (87+12.8f) * borderHeight);
        path.close();

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        ViewUtils.appendPaintColor(new StringBuilder("#"), themeColor, paint);
        paint.setStrokeWidth(borderWidth/4);
        canvas.drawPath(path, paint);


        // Single hexagon at x 80 units, between the long key and the right wide key.
        midX = (80) * borderWidth;
        midY = (186.8f)/ 2 * borderHeight;

        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        shape(canvas, rad);


        paint.setStyle(Paint.Style.STROKE);
        ViewUtils.appendPaintColor(new StringBuilder("#"), themeColor, paint);
        paint.setStrokeWidth(borderWidth/4);
        shape(canvas, rad);


        // Right wide key of the bottom row, spanning x 86 to 99 units.
        path.reset();
        path.moveTo(86 * borderWidth, 87 * borderHeight);
        path.lineTo(88 * borderWidth, 85 * borderHeight);
        path.lineTo(97 * borderWidth, 85 * borderHeight);
        path.lineTo(99 * borderWidth, 87 * borderHeight);
        path.lineTo(99 * borderWidth, (87+12.8f) * borderHeight);
        path.lineTo(97 * borderWidth, (87+14.8f) * borderHeight);
        path.lineTo(88 * borderWidth, (87+14.8f) * borderHeight);
        path.lineTo(86 * borderWidth, (87+12.8f) * borderHeight);
        path.close();

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        ViewUtils.appendPaintColor(new StringBuilder("#"), themeColor, paint);
        paint.setStrokeWidth(borderWidth/4);
        canvas.drawPath(path, paint);
    }

    // Draws a hexagon of the given radius centred on (midX, midY).
    private void shape(Canvas canvas,float radius) {
        // Builds the outline in the shared path from the fields midX and midY, so callers must set
        // those first. It also overwrites angle, startX and startY.
        path.reset();
        // The vertices are taken at 30, 90, ..., 330 degrees, 60 degrees apart. Each is placed by
        // ViewUtils' polar helpers from the angle, radius and centre coordinate.
        angle = 30;
        startX = (float) ViewUtils.polarXDegrees(angle, radius, midX);
        startY = (float) ViewUtils.polarYDegrees(angle, radius, midY);
        path.moveTo(startX, startY);
        angle = 90;
        startX = (float) ViewUtils.polarXDegrees(angle, radius, midX);
        startY = (float) ViewUtils.polarYDegrees(angle, radius, midY);
        path.lineTo(startX, startY);
        angle = 150;
        startX = (float) ViewUtils.polarXDegrees(angle, radius, midX);
        startY = (float) ViewUtils.polarYDegrees(angle, radius, midY);
        path.lineTo(startX, startY);
        angle = 210;
        startX = (float) ViewUtils.polarXDegrees(angle, radius, midX);
        startY = (float) ViewUtils.polarYDegrees(angle, radius, midY);
        path.lineTo(startX, startY);
        angle = 270;
        startX = (float) ViewUtils.polarXDegrees(angle, radius, midX);
        startY = (float) ViewUtils.polarYDegrees(angle, radius, midY);
        path.lineTo(startX, startY);
        angle = 330;
        startX = (float) ViewUtils.polarXDegrees(angle, radius, midX);
        startY = (float) ViewUtils.polarYDegrees(angle, radius, midY);
        path.lineTo(startX, startY);

        // close adds the last edge back to the 30-degree vertex. Drawing uses the current paint
        // style, so the same call serves for both the fill and the outline.
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Must run after draw has set height, borderWidth and borderHeight. Each label is drawn along
     * a short horizontal path whose midpoint matches a key centre. With Align.CENTER and zero
     * offsets, drawTextOnPath centres the text on the path length and puts its baseline on the
     * line. Example: "1" uses x 1 to 9 units, midpoint 5, the centre of the first top-row hexagon.
     */
    private void getKeys(Canvas canvas) {
        textPaint.setStyle(Paint.Style.FILL);
        // Single-character labels use the 10.0f setting. The word labels below switch to 6.0f and
        // the calls after them switch back, so the order of these size changes matters.
        ViewUtils.setScaledTextSize(height, 10.0f, 100.0f, textPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        path.reset();
        // Baselines sit 3.5 to 3.6 height units below each row's hexagon centre: 13 here against
        // 9.5, then 34, 55, 76 and 97.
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
        path.moveTo(71 * borderWidth,13 * borderHeight);
        path.lineTo(79 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("8", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(81 * borderWidth, 13 * borderHeight);
        path.lineTo(89 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("9", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(91 * borderWidth, 13 * borderHeight);
        path.lineTo(99 * borderWidth,13 * borderHeight);
        canvas.drawTextOnPath("0", path, 0, 0, textPaint);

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
        path.lineTo(99 * borderWidth,34 * borderHeight);
        canvas.drawTextOnPath("P", path, 0, 0, textPaint);

        path.reset();
        // Third-row paths start at 6, which centres the labels at 10 to 90 units to match the nine
        // offset hexagons.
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

        // Smaller size for the word labels. CAPS and DEL are centred over the wide keys at 7.5 and
        // 92.5 units.
        ViewUtils.setScaledTextSize(height, 6.0f, 100.0f, textPaint);
        path.reset();
        path.moveTo(1 * borderWidth, 76 * borderHeight);
        path.lineTo(14 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(86 * borderWidth, 76 * borderHeight);
        path.lineTo(99 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);

        // Back to the single-character size before Z to M.
        ViewUtils.setScaledTextSize(height, 10.0f, 100.0f, textPaint);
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

        // Word labels for the bottom row; SPACE is centred at 55 units on the long key.
        ViewUtils.setScaledTextSize(height, 6.0f, 100.0f, textPaint);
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

        // Single-character size again for #, comma and period, centred on the hexagons at 20, 30
        // and 80 units.
        ViewUtils.setScaledTextSize(height, 10.0f, 100.0f, textPaint);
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
     * Any level change requests a redraw and returns true to report that the appearance may have
     * changed, though draw itself does not read the level.
     */
    @Override
    public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    /**
     * OPAQUE matches draw starting with a solid black drawColor.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    /**
     * Changes the theme colour for every instance and rebuilds colors, with index 0 built from
     * "#25" and the new value. Existing instances pick up the new grid and outline colours on
     * their next draw, but their dots keep the colour read by the constructor. If the combined
     * string is not a valid colour, the next draw throws IllegalArgumentException from
     * Color.parseColor(colors[0]). No redraw is requested here.
     */
    public static void setColor(String themeColor) {
        CustomKeyboard6.themeColor = themeColor;
        colors = new String[]{
                ViewUtils.concat("#25",  themeColor),
                "#4DFFFFFF",
        };
    }
}
