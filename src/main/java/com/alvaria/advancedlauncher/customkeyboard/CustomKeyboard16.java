/*
 * Renders a themed keyboard picture as an Android Drawable. It paints a black background with a
 * translucent grid, decorative dots and hexagon outlines, then open-bottomed key outlines stroked
 * with vertical gradients, and optionally white key labels. All geometry is measured in units of
 * one hundredth of the bounds' width and one hundred-and-second of its height, recomputed at the
 * start of every draw, so the picture scales with its bounds. The theme colour lives in static
 * fields changed by setColor, so every instance shares it. draw calls drawKeyDesign and then, only
 * for instances built with true, getKeys; both helpers rely on the unit sizes that draw sets
 * first.
 */
package com.alvaria.advancedlauncher.customkeyboard;


import app.util.ViewUtils;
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
import android.text.TextPaint;


import shapes.PathBuilder;

public class CustomKeyboard16 extends Drawable {

    private final Paint paint;
    private final Paint blurPaint;
    private final TextPaint textPaint;
    /**
     * Index 0 is the translucent colour of the grid lines, and of blurPaint's dot centres when an
     * instance is built; index 1 is the translucent white fill of the dots. Being static, setColor
     * replaces it for every instance at once.
     */
    private static String[] colors = new String[]{"#26ff0000", "#4DFFFFFF"};
    private final CornerPathEffect cornerPathEffect;
    private Paint paintFill;
    /**
     * Set at the top of draw from the bounds; borderWidth is a hundredth of the width and
     * borderHeight a hundred-and-second of the height, so bounds of 1000 by 510 give 10 and 5.
     */
    private float width;
    private float height;
    private float borderWidth;
    private float borderHeight;
    /**
     * Only the boolean constructor can make this true; when it is true, draw also paints the key
     * labels.
     */
    private boolean isLoadStaticData;
    /**
     * One Path reused for every grid line, key outline and label baseline; each use begins with
     * reset so earlier segments never carry over into the next shape.
     */
    private Path path;
    private LinearGradient linearGradient;
    /**
     * Six hex digits without a leading '#': drawKeyDesign prefixes "#" and the hexagon step
     * prefixes "#35" before the colour is parsed.
     */
    private static String themeColor = "00FF00";

    /**
     * Leaves isLoadStaticData false, so instances built this way draw outlines without labels.
     * blurPaint takes colors[0] as it stands now, and a later setColor never reaches it.
     */
    public CustomKeyboard16() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        blurPaint  = new Paint(Paint.ANTI_ALIAS_FLAG);
        blurPaint.setColor(Color.parseColor(colors[0]));
        // The ViewUtils helper is handed blurPaint, the fill style and a radius of 15, and its
        // result becomes the corner effect later applied to key outlines.
        cornerPathEffect = ViewUtils.styleAndCornerEffect(blurPaint, Paint.Style.FILL, 15f);
        paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    /**
     * Same setup, but the flag passed here decides whether getKeys runs; the corner effect is
     * built directly and paintFill comes from a ViewUtils helper fed blurPaint. Whatever either
     * constructor sets on paintFill is cleared by the reset at the top of draw.
     */
    public CustomKeyboard16(boolean isLoadStaticData) {
        this.isLoadStaticData = isLoadStaticData;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        cornerPathEffect = new CornerPathEffect(15f);
        blurPaint  = new Paint(Paint.ANTI_ALIAS_FLAG);
        blurPaint.setColor(Color.parseColor(colors[0]));
        paintFill = ViewUtils.styleAndNewPaint(blurPaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    /**
     * Expects six hex digits with no '#': the value is later prefixed and given to
     * Color.parseColor, which throws IllegalArgumentException on a string it cannot read, so a bad
     * value fails at the next draw rather than here. The change reaches all instances on their
     * next draw, except each blurPaint, whose colour was fixed in its constructor.
     */
    public static void setColor(String color) {
        themeColor = color;
        colors = new String[]{ViewUtils.concat("#25",color), "#4DFFFFFF"};
    }

    /**
     * Draws the grid background, the decorative dots and hexagons and the key outlines.
     *
     * @param canvas The Canvas to draw into
     */
    @Override
    public void draw(Canvas canvas) {
        // Filling the canvas first is what lets getOpacity report an opaque result.
        canvas.drawColor(Color.BLACK);
        Rect bounds = getBounds();
        this.width = bounds.width();
        this.height = bounds.height();
        // Units are recomputed from the current bounds every frame, so a size change needs no
        // extra handling; with empty bounds both units are 0 and every shape collapses to a point.
        borderWidth = width/100;
        borderHeight = height/102;
        // Needed because drawKeyDesign leaves a gradient shader, corner effect and thicker stroke
        // on this shared paint; without the reset the next frame's grid would be drawn with them.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth/10);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        // This also wipes whatever the constructor set on paintFill; the default fill style then
        // applies to the dots.
        paintFill.reset();
        paintFill.setAntiAlias(true);
        paintFill.setColor(Color.parseColor(colors[1]));
        // Both grid directions step by the width unit, so cells stay square: 40 horizontal lines
        // from y 0 to 39 units and 60 vertical lines from x 0 to 59 units. With a width of 1000
        // the grid covers 590 by 390 pixels, and lines below the bounds fall outside when the
        // height is under 39 width units.
        float unit = borderWidth;

        path.reset();

        for(int i=0;i<40;i++) {
            path.reset();
            path.moveTo(0,i*unit);
            path.lineTo(width,i*unit);
            canvas.drawPath(path, paint);
        }

        for(int i=0;i<60;i++) {
            path.reset();
            path.moveTo(i*unit,0);
            path.lineTo(i*unit,height);
            canvas.drawPath(path, paint);
        }

        // Each dot is a small disc in blurPaint's colour under a disc of twice the radius in the
        // translucent white of colors[1], drawn second so it lies on top. Like the grid, y
        // positions use the width unit, so dots keep their place relative to the width when only
        // the height changes.
        canvas.drawCircle(7*borderWidth,10*borderWidth,borderWidth/4,blurPaint);
        canvas.drawCircle(7*borderWidth,10*borderWidth,borderWidth/2,paintFill);

        canvas.drawCircle(5*borderWidth,20*borderWidth,borderWidth/4,blurPaint);
        canvas.drawCircle(5*borderWidth,20*borderWidth,borderWidth/2,paintFill);

        canvas.drawCircle(20*borderWidth,3*borderWidth,borderWidth/4,blurPaint);
        canvas.drawCircle(20*borderWidth,3*borderWidth,borderWidth/2,paintFill);

        canvas.drawCircle(32*borderWidth,13*borderWidth,borderWidth/4,blurPaint);
        canvas.drawCircle(32*borderWidth,13*borderWidth,borderWidth/2,paintFill);

        canvas.drawCircle(39*borderWidth,29*borderWidth,borderWidth/4,blurPaint);
        canvas.drawCircle(39*borderWidth,29*borderWidth,borderWidth/2,paintFill);

        canvas.drawCircle(24*borderWidth,17*borderWidth,borderWidth/4,blurPaint);
        canvas.drawCircle(24*borderWidth,17*borderWidth,borderWidth/2,paintFill);

        canvas.drawCircle(14*borderWidth,25*borderWidth,borderWidth/4,blurPaint);
        canvas.drawCircle(14*borderWidth,25*borderWidth,borderWidth/2,paintFill);

        canvas.drawCircle(37*borderWidth,11*borderWidth,borderWidth/4,blurPaint);
        canvas.drawCircle(37*borderWidth,11*borderWidth,borderWidth/2,paintFill);

        canvas.drawCircle(42*borderWidth,22*borderWidth,borderWidth/4,blurPaint);
        canvas.drawCircle(42*borderWidth,22*borderWidth,borderWidth/2,paintFill);

        canvas.drawCircle(48*borderWidth,15*borderWidth,borderWidth/4,blurPaint);
        canvas.drawCircle(48*borderWidth,15*borderWidth,borderWidth/2,paintFill);

        // The last dot is larger: radii of a half and three quarters of a unit instead of a
        // quarter and a half.
        canvas.drawCircle(19*borderWidth,15*borderWidth,borderWidth/2,blurPaint);
        canvas.drawCircle(19*borderWidth,15*borderWidth,(3*borderWidth)/4,paintFill);

        // paint keeps the STROKE style set above, so the hexagons are outlines; only the stroke
        // width changes, to a sixth of a unit.
        paint.setStrokeWidth(borderWidth/6);
        // sets the paint to the translucent theme colour and returns a builder for the hexagons
        PathBuilder pathBuilder = ViewUtils.colorAndPathBuilder(new StringBuilder("#35"), themeColor, paint);
        // Each call is given a centre in width units, 5 units and the count 6; the four centres
        // are (14,15), (22,20), (14,25) and (22,10).
        pathBuilder.build(14*borderWidth,15*borderWidth, 5*borderWidth, 6);
        // The path is read once and drawn after every later build, which relies on build writing
        // into this same Path object rather than replacing it.
        Path polygonPath = pathBuilder.path;
        canvas.drawPath(polygonPath, paint);
        pathBuilder.build(22*borderWidth,20*borderWidth, 5*borderWidth, 6);
        canvas.drawPath(polygonPath, paint);
        pathBuilder.build(14*borderWidth, 25*borderWidth, 5*borderWidth, 6);
        canvas.drawPath(polygonPath, paint);
        pathBuilder.build(22*borderWidth,10*borderWidth, 5*borderWidth, 6);
        canvas.drawPath(polygonPath, paint);

        // Order matters: key outlines go on top of the grid and decorations, and labels, when
        // enabled, are drawn last over the outlines.
        drawKeyDesign(canvas);

        if(isLoadStaticData) {
            getKeys(canvas);
        }
    }

    /**
     * Draws every key as three sides of a rectangle, left, top and right, leaving the bottom open,
     * with the corner effect rounding the top corners. Each key gets its own vertical gradient
     * from its top edge to its bottom edge: theme colour up to 30%, blending to white at 60% and
     * to black at 90%, clamped beyond. The gradient's x is the same at both ends, so its value has
     * no effect; only the y range matters. The shader, corner effect and stroke stay on paint
     * afterwards until the reset in the next draw.
     */
    private void drawKeyDesign(Canvas canvas) {

        paint.setColor(Color.parseColor("#"+themeColor));
        paint.setStrokeWidth(borderWidth/4);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(cornerPathEffect);
        //keys
        //row 1
        int mPadding = 1;
        // Keys are 8 units wide with a 2-unit gap: i runs 1, 11, up to 91, giving 10 keys, the
        // last spanning 91 to 99; the next value, 101, fails the bound. This row spans y 1 to 18
        // height units.
        for(int i=mPadding;i<=100;i+=10) {
            path.reset();
            path.moveTo(i*borderWidth, 18*borderHeight);// start point
            path.lineTo(i*borderWidth, borderHeight);
            path.lineTo((i+(10-2))*borderWidth, borderHeight);
            path.lineTo((i+(10-2))*borderWidth, 18*borderHeight);
            linearGradient = new LinearGradient((i+(10-2))*borderWidth/2, borderHeight, (i+(10-2))*borderWidth/2, 18*borderHeight,
                    new int[]{Color.parseColor("#"+themeColor), Color.parseColor("#FFFFFF"), Color.parseColor("#000000")},
                    new float[]{0.3f, 0.6f, 0.9f},
                    Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawPath(path, paint);
        }

        //row 2
        mPadding = 1;
        // The same 10 keys, spanning y 22 to 39 height units.
        for(int i=mPadding;i<=100;i+=10) {
            path.reset();
            path.moveTo(i*borderWidth, 39*borderHeight);// start point
            path.lineTo(i*borderWidth, 22*borderHeight);
            path.lineTo((i+(10-2))*borderWidth, 22*borderHeight);
            path.lineTo((i+(10-2))*borderWidth, 39*borderHeight);
            linearGradient = new LinearGradient((i+(10-2))*borderWidth/2, 22*borderHeight, (i+(10-2))*borderWidth/2, 39*borderHeight,
                    new int[]{Color.parseColor("#"+themeColor), Color.parseColor("#FFFFFF"), Color.parseColor("#000000")},
                    new float[]{0.3f, 0.6f, 0.9f},
                    Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawPath(path, paint);
        }

        //row 3
        mPadding = 6;
        // Offset by half a key: i runs 6 to 86, giving 9 keys, the last spanning 86 to 94; 96
        // fails i < 90. This row spans y 43 to 60.
        for(int i=mPadding;i<10*9;i+=10) {
            path.reset();
            path.moveTo(i*borderWidth, 60*borderHeight);// start point
            path.lineTo(i*borderWidth, 43*borderHeight);
            path.lineTo((i+(10-2))*borderWidth, 43*borderHeight);
            path.lineTo((i+(10-2))*borderWidth, 60*borderHeight);
            linearGradient = new LinearGradient((i+(10-2))*borderWidth/2, 43*borderHeight, (i+(10-2))*borderWidth/2, 60*borderHeight,
                    new int[]{Color.parseColor("#"+themeColor), Color.parseColor("#FFFFFF"), Color.parseColor("#000000")},
                    new float[]{0.3f, 0.6f, 0.9f},
                    Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawPath(path, paint);
        }

        // caps
        path.reset();
        // A wider key, 13 units from x 1 to 14, on the fourth row from y 64 to 81.
        path.moveTo(1*borderWidth, 81*borderHeight);// start point
        path.lineTo(1*borderWidth, 64*borderHeight);
        path.lineTo(14*borderWidth, 64*borderHeight);
        path.lineTo(14*borderWidth, 81*borderHeight);
        linearGradient = new LinearGradient(15*borderWidth/2, 64*borderHeight, 15*borderWidth/2, 81*borderHeight,
                new int[]{Color.parseColor("#"+themeColor), Color.parseColor("#FFFFFF"), Color.parseColor("#000000")},
                new float[]{0.3f, 0.6f, 0.9f},
                Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);

        mPadding=16;
        // i runs 16 to 76, giving 7 keys that end at 84; 86 fails i <= 85, which leaves room for
        // the wide key from 86 to 99.
        for(int i=mPadding;i<=85;i+=10) {
            path.reset();
            path.moveTo(i*borderWidth, 81*borderHeight);// start point
            path.lineTo(i*borderWidth, 64*borderHeight);
            path.lineTo((i+(10-2))*borderWidth, 64*borderHeight);
            path.lineTo((i+(10-2))*borderWidth, 81*borderHeight);
            linearGradient = new LinearGradient((i+(10-2))*borderWidth/2, 64*borderHeight, (i+(10-2))*borderWidth/2, 81*borderHeight,
                    new int[]{Color.parseColor("#"+themeColor), Color.parseColor("#FFFFFF"), Color.parseColor("#000000")},
                    new float[]{0.3f, 0.6f, 0.9f},
                    Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawPath(path, paint);
        }

        // del
        path.reset();
        path.moveTo(86*borderWidth, 81*borderHeight);// start point
        path.lineTo(86*borderWidth, 64*borderHeight);
        path.lineTo(99*borderWidth, 64*borderHeight);
        path.lineTo(99*borderWidth, 81*borderHeight);
        linearGradient = new LinearGradient(185*borderWidth/2, 64*borderHeight, 185*borderWidth/2, 81*borderHeight,
                new int[]{Color.parseColor("#"+themeColor), Color.parseColor("#FFFFFF"), Color.parseColor("#000000")},
                new float[]{0.3f, 0.6f, 0.9f},
                Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);

        //new row
        path.reset();
        // The bottom row spans y 85 to 101.8 units, just inside the 102 units of height; its keys
        // span x 1 to 14, 16 to 24, 26 to 34, 36 to 74, 76 to 84 and 86 to 99.
        path.moveTo(1*borderWidth, 101.8f*borderHeight);// start point
        path.lineTo(1*borderWidth, 85*borderHeight);
        path.lineTo(14*borderWidth, 85*borderHeight);
        path.lineTo(14*borderWidth, 101.8f*borderHeight);
        linearGradient = new LinearGradient(15*borderWidth/2, 85*borderHeight, 15*borderWidth/2, 101.8f*borderHeight,
                new int[]{Color.parseColor("#"+themeColor), Color.parseColor("#FFFFFF"), Color.parseColor("#000000")},
                new float[]{0.3f, 0.6f, 0.9f},
                Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(16*borderWidth, 101.8f*borderHeight);// start point
        path.lineTo(16*borderWidth, 85*borderHeight);
        path.lineTo(24*borderWidth, 85*borderHeight);
        path.lineTo(24*borderWidth, 101.8f*borderHeight);
        // From this key on the white stop moves to 80%, so the fade from theme colour to white is
        // longer and the fade to black shorter than on every other key.
        linearGradient = new LinearGradient(40*borderWidth/2, 85*borderHeight, 40*borderWidth/2, 101.8f*borderHeight,
                new int[]{Color.parseColor("#"+themeColor), Color.parseColor("#FFFFFF"), Color.parseColor("#000000")},
                new float[]{0.3f, 0.8f, 0.9f},
                Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(26*borderWidth, 101.8f*borderHeight);// start point
        path.lineTo(26*borderWidth, 85*borderHeight);
        path.lineTo(34*borderWidth, 85*borderHeight);
        path.lineTo(34*borderWidth, 101.8f*borderHeight);
        linearGradient = new LinearGradient(60*borderWidth/2, 85*borderHeight, 60*borderWidth/2, 101.8f*borderHeight,
                new int[]{Color.parseColor("#"+themeColor), Color.parseColor("#FFFFFF"), Color.parseColor("#000000")},
                new float[]{0.3f, 0.8f, 0.9f},
                Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(36*borderWidth, 101.8f*borderHeight);// start point
        path.lineTo(36*borderWidth, 85*borderHeight);
        // The widest key, 38 units from x 36 to 74.
        path.lineTo(74*borderWidth, 85*borderHeight);
        path.lineTo(74*borderWidth, 101.8f*borderHeight);
        linearGradient = new LinearGradient(110*borderWidth/2, 85*borderHeight, 110*borderWidth/2, 101.8f*borderHeight,
                new int[]{Color.parseColor("#"+themeColor), Color.parseColor("#FFFFFF"), Color.parseColor("#000000")},
                new float[]{0.3f, 0.8f, 0.9f},
                Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(76*borderWidth, 101.8f*borderHeight);// start point
        path.lineTo(76*borderWidth, 85*borderHeight);
        path.lineTo(84*borderWidth, 85*borderHeight);
        path.lineTo(84*borderWidth, 101.8f*borderHeight);
        linearGradient = new LinearGradient(160*borderWidth/2, 85*borderHeight, 160*borderWidth/2, 101.8f*borderHeight,
                new int[]{Color.parseColor("#"+themeColor), Color.parseColor("#FFFFFF"), Color.parseColor("#000000")},
                new float[]{0.3f, 0.8f, 0.9f},
                Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(86*borderWidth, 101.8f*borderHeight);// start point
        path.lineTo(86*borderWidth, 85*borderHeight);
        path.lineTo(99*borderWidth, 85*borderHeight);
        path.lineTo(99*borderWidth, 101.8f*borderHeight);
        linearGradient = new LinearGradient(185*borderWidth/2, 85*borderHeight, 185*borderWidth/2, 101.8f*borderHeight,
                new int[]{Color.parseColor("#"+themeColor), Color.parseColor("#FFFFFF"), Color.parseColor("#000000")},
                new float[]{0.3f, 0.8f, 0.9f},
                Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);

    }

    /**
     * Writes one white label per key, centred on it. Each label is drawn on a horizontal path
     * spanning its key's width; with centre alignment the text is centred along that path, and
     * with zero offsets its baseline lies on the path. It reads height, borderWidth and
     * borderHeight, so it only works after draw has set them, which is where it is called.
     */
    private void getKeys(Canvas canvas) {
        textPaint.setStyle(Paint.Style.FILL);
        // The second argument picks the size: 10 for single characters, 6 for word labels further
        // down. Each group sets its size before drawing, so the order of these calls decides which
        // labels are small.
        ViewUtils.setScaledTextSize(height,10f,100f,textPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        //first row
        path.reset();
        // Row 1 baselines sit at y 13 height units inside keys spanning 1 to 18; each path covers
        // the same 8-unit span as its outline.
        path.moveTo(1*borderWidth,13*borderHeight);
        path.lineTo(9*borderWidth,13*borderHeight);
        canvas.drawTextOnPath("1", path, 0,0,textPaint);

        path.reset();
        path.moveTo(11*borderWidth,13*borderHeight);
        path.lineTo(19*borderWidth,13*borderHeight);
        canvas.drawTextOnPath("2", path, 0,0,textPaint);

        path.reset();
        path.moveTo(21*borderWidth,13*borderHeight);
        path.lineTo(29*borderWidth,13*borderHeight);
        canvas.drawTextOnPath("3", path, 0,0,textPaint);

        path.reset();
        path.moveTo(31*borderWidth,13*borderHeight);
        path.lineTo(39*borderWidth,13*borderHeight);
        canvas.drawTextOnPath("4", path, 0,0,textPaint);

        path.reset();
        path.moveTo(41*borderWidth,13*borderHeight);
        path.lineTo(49*borderWidth,13*borderHeight);
        canvas.drawTextOnPath("5", path, 0,0,textPaint);

        path.reset();
        path.moveTo(51*borderWidth,13*borderHeight);
        path.lineTo(59*borderWidth,13*borderHeight);
        canvas.drawTextOnPath("6", path, 0,0,textPaint);

        path.reset();
        path.moveTo(61*borderWidth,13*borderHeight);
        path.lineTo(69*borderWidth,13*borderHeight);
        canvas.drawTextOnPath("7", path, 0,0,textPaint);

        path.reset();
        path.moveTo(71*borderWidth,13*borderHeight);
        path.lineTo(79*borderWidth,13*borderHeight);
        canvas.drawTextOnPath("8", path, 0,0,textPaint);

        path.reset();
        path.moveTo(81*borderWidth,13*borderHeight);
        path.lineTo(89*borderWidth,13*borderHeight);
        canvas.drawTextOnPath("9", path, 0,0,textPaint);

        path.reset();
        path.moveTo(91*borderWidth,13*borderHeight);
        path.lineTo(99*borderWidth,13*borderHeight);
        canvas.drawTextOnPath("0", path, 0,0,textPaint);


        //second row
        path.reset();
        // Row 2 baselines sit at 34, inside keys spanning 22 to 39.
        path.moveTo(1*borderWidth,34*borderHeight);
        path.lineTo(9*borderWidth,34*borderHeight);
        canvas.drawTextOnPath("Q", path, 0,0,textPaint);

        path.reset();
        path.moveTo(11*borderWidth,34*borderHeight);
        path.lineTo(19*borderWidth,34*borderHeight);
        canvas.drawTextOnPath("W", path, 0,0,textPaint);

        path.reset();
        path.moveTo(21*borderWidth,34*borderHeight);
        path.lineTo(29*borderWidth,34*borderHeight);
        canvas.drawTextOnPath("E", path, 0,0,textPaint);

        path.reset();
        path.moveTo(31*borderWidth,34*borderHeight);
        path.lineTo(39*borderWidth,34*borderHeight);
        canvas.drawTextOnPath("R", path, 0,0,textPaint);

        path.reset();
        path.moveTo(41*borderWidth,34*borderHeight);
        path.lineTo(49*borderWidth,34*borderHeight);
        canvas.drawTextOnPath("T", path, 0,0,textPaint);

        path.reset();
        path.moveTo(51*borderWidth,34*borderHeight);
        path.lineTo(59*borderWidth,34*borderHeight);
        canvas.drawTextOnPath("Y", path, 0,0,textPaint);

        path.reset();
        path.moveTo(61*borderWidth,34*borderHeight);
        path.lineTo(69*borderWidth,34*borderHeight);
        canvas.drawTextOnPath("U", path, 0,0,textPaint);

        path.reset();
        path.moveTo(71*borderWidth,34*borderHeight);
        path.lineTo(79*borderWidth,34*borderHeight);
        canvas.drawTextOnPath("I", path, 0,0,textPaint);

        path.reset();
        path.moveTo(81*borderWidth,34*borderHeight);
        path.lineTo(89*borderWidth,34*borderHeight);
        canvas.drawTextOnPath("O", path, 0,0,textPaint);

        path.reset();
        path.moveTo(91*borderWidth,34*borderHeight);
        path.lineTo(99*borderWidth,34*borderHeight);
        canvas.drawTextOnPath("P", path, 0,0,textPaint);

        //third row
        path.reset();
        // Row 3 labels follow the half-key offset: nine spans from 6 to 14 through 86 to 94,
        // baseline 55 within 43 to 60.
        path.moveTo(6*borderWidth,55*borderHeight);
        path.lineTo(14*borderWidth,55*borderHeight);
        canvas.drawTextOnPath("A", path, 0,0,textPaint);

        path.reset();
        path.moveTo(16*borderWidth,55*borderHeight);
        path.lineTo(24*borderWidth,55*borderHeight);
        canvas.drawTextOnPath("S", path, 0,0,textPaint);

        path.reset();
        path.moveTo(26*borderWidth,55*borderHeight);
        path.lineTo(34*borderWidth,55*borderHeight);
        canvas.drawTextOnPath("D", path, 0,0,textPaint);

        path.reset();
        path.moveTo(36*borderWidth,55*borderHeight);
        path.lineTo(44*borderWidth,55*borderHeight);
        canvas.drawTextOnPath("F", path, 0,0,textPaint);

        path.reset();
        path.moveTo(46*borderWidth,55*borderHeight);
        path.lineTo(54*borderWidth,55*borderHeight);
        canvas.drawTextOnPath("G", path, 0,0,textPaint);

        path.reset();
        path.moveTo(56*borderWidth,55*borderHeight);
        path.lineTo(64*borderWidth,55*borderHeight);
        canvas.drawTextOnPath("H", path, 0,0,textPaint);

        path.reset();
        path.moveTo(66*borderWidth,55*borderHeight);
        path.lineTo(74*borderWidth,55*borderHeight);
        canvas.drawTextOnPath("J", path, 0,0,textPaint);

        path.reset();
        path.moveTo(76*borderWidth,55*borderHeight);
        path.lineTo(84*borderWidth,55*borderHeight);
        canvas.drawTextOnPath("K", path, 0,0,textPaint);

        path.reset();
        path.moveTo(86*borderWidth,55*borderHeight);
        path.lineTo(94*borderWidth,55*borderHeight);
        canvas.drawTextOnPath("L", path, 0,0,textPaint);


        //fourth row
        ViewUtils.setScaledTextSize(height,6f,100f,textPaint);
        // CAPS and DEL use the smaller size and the wide 13-unit spans, baseline 76 within 64 to
        // 81.
        path.reset();
        path.moveTo(1*borderWidth,76*borderHeight);
        path.lineTo(14*borderWidth,76*borderHeight);
        canvas.drawTextOnPath("CAPS", path, 0,0,textPaint);

        path.reset();
        path.moveTo(86*borderWidth,76*borderHeight);
        path.lineTo(99*borderWidth,76*borderHeight);
        canvas.drawTextOnPath("DEL", path, 0,0,textPaint);

        // Back to the full size for the seven letters between the two wide keys.
        ViewUtils.setScaledTextSize(height,10f,100f,textPaint);
        path.reset();
        path.moveTo(16*borderWidth,76*borderHeight);
        path.lineTo(24*borderWidth,76*borderHeight);
        canvas.drawTextOnPath("Z", path, 0,0,textPaint);

        path.reset();
        path.moveTo(26*borderWidth,76*borderHeight);
        path.lineTo(34*borderWidth,76*borderHeight);
        canvas.drawTextOnPath("X", path, 0,0,textPaint);

        path.reset();
        path.moveTo(36*borderWidth,76*borderHeight);
        path.lineTo(44*borderWidth,76*borderHeight);
        canvas.drawTextOnPath("C", path, 0,0,textPaint);

        path.reset();
        path.moveTo(46*borderWidth,76*borderHeight);
        path.lineTo(54*borderWidth,76*borderHeight);
        canvas.drawTextOnPath("V", path, 0,0,textPaint);

        path.reset();
        path.moveTo(56*borderWidth,76*borderHeight);
        path.lineTo(64*borderWidth,76*borderHeight);
        canvas.drawTextOnPath("B", path, 0,0,textPaint);

        path.reset();
        path.moveTo(66*borderWidth,76*borderHeight);
        path.lineTo(74*borderWidth,76*borderHeight);
        canvas.drawTextOnPath("N", path, 0,0,textPaint);

        path.reset();
        path.moveTo(76*borderWidth,76*borderHeight);
        path.lineTo(84*borderWidth,76*borderHeight);
        canvas.drawTextOnPath("M", path, 0,0,textPaint);

        ViewUtils.setScaledTextSize(height,6f,100f,textPaint);
        path.reset();
        // Bottom row baseline 97 within 85 to 101.8; the word labels come first at the small size,
        // then the size goes back up for the single characters.
        path.moveTo(1*borderWidth,97*borderHeight);
        path.lineTo(14*borderWidth,97*borderHeight);
        canvas.drawTextOnPath("DONE", path, 0,0,textPaint);

        path.reset();
        path.moveTo(36*borderWidth,97*borderHeight);
        path.lineTo(74*borderWidth,97*borderHeight);
        canvas.drawTextOnPath("SPACE", path, 0,0,textPaint);

        path.reset();
        path.moveTo(86*borderWidth,97*borderHeight);
        path.lineTo(99*borderWidth,97*borderHeight);
        canvas.drawTextOnPath("ENTER", path, 0,0,textPaint);

        ViewUtils.setScaledTextSize(height,10f,100f,textPaint);
        path.reset();
        path.moveTo(16*borderWidth, 97*borderHeight);
        path.lineTo(24*borderWidth,97*borderHeight);
        canvas.drawTextOnPath("#", path, 0,0,textPaint);

        path.reset();
        path.moveTo(26*borderWidth,97*borderHeight);
        path.lineTo(34*borderWidth,97*borderHeight);
        canvas.drawTextOnPath(",", path, 0,0,textPaint);

        path.reset();
        path.moveTo(76*borderWidth,97*borderHeight);
        path.lineTo(84*borderWidth,97*borderHeight);
        canvas.drawTextOnPath(".", path, 0,0,textPaint);
    }

    /**
     * Alpha is ignored by this drawable.
     *
     * @param alpha
     */
    @Override
    public void setAlpha(int alpha) {

    }

    /**
     * Color filters are ignored by this drawable.
     *
     * @param colorFilter
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }


    /**
     * This drawable is always opaque.
     */
    @Override
    public int getOpacity() {
        // Consistent with draw, which starts by filling the whole canvas black.
        return PixelFormat.OPAQUE;
    }

    /**
     * Redraws on every level change.
     *
     * @param level The new level
     * @return always <code>true</code>
     */
    @Override
    public boolean onLevelChange(int level) {
        // invalidateSelf asks the attached callback to redraw; draw never reads the level, so the
        // picture is repainted unchanged.
        invalidateSelf();
        return true;
    }
}
