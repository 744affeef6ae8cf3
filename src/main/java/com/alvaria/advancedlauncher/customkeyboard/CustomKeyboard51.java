/*
 * Draws a keyboard picture as an Android Drawable. draw() derives a 100-by-102 unit grid from the
 * current bounds, paints a black backdrop and a blurred filled rectangle, then calls
 * drawKeyDesign() to fill five rows of rounded key rectangles with a two-tone vertical gradient.
 * When the boolean constructor was given true, getKeys() then writes centred labels over the same
 * key spans. Both helpers read the unit sizes that draw() stores and reuse one Path field, so they
 * only work when called from draw() after those sizes are set. Key colours come from static fields
 * that setColor() changes for every instance at once.
 */
package com.alvaria.advancedlauncher.customkeyboard;


import app.util.ViewUtils;
import android.graphics.BlurMaskFilter;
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


public class CustomKeyboard51 extends Drawable {
    /**
     * Shared by draw() and drawKeyDesign(); it accumulates a shader, shadow and path effect while
     * keys are painted, which is why draw() resets it at the start of each frame.
     */
    private final Paint paint;
    /**
     * Rebuilt for every key because each gradient's end points depend on that key's top and bottom
     * edges.
     */
    private LinearGradient linearGradient;
    private final TextPaint textPaint;
    private float width;
    private float height;
    /**
     * One vertical grid unit, height / 102; set in draw() and read by both helpers, so its value
     * is stale or zero until the first draw() call.
     */
    private float borderHeight;
    /**
     * One horizontal grid unit, width / 100; key columns are 10 units apart and 8 units wide,
     * leaving 2-unit gaps.
     */
    private float borderWidth;
    /**
     * Single scratch path reused for every key shape and every label baseline; each use starts
     * with reset() so earlier segments are not drawn again.
     */
    private Path path;
    /**
     * Applied to the key paint so each key rectangle is drawn with rounded corners instead of
     * sharp ones.
     */
    private final CornerPathEffect cornerPathEffect;
    private final Paint _paintBlur;
    private Paint paintFill;
    /**
     * Static and shared by all instances; index 0 supplies the colour of _paintBlur at
     * construction and of the key paint at the start of every draw(). setColor() replaces the
     * whole array.
     */
    private static String[] colors = new String[]{ "#26ff0000", "#4DFFFFFF" };
    /**
     * Hex digits without the leading '#'; drawKeyDesign() prepends '#' before parsing, so a value
     * that already includes '#' or holds non-hex text makes Color.parseColor throw during drawing.
     */
    private static String themeColor = "00FF00";

    /**
     * When false (the no-argument constructor's default), only key shapes are drawn and getKeys()
     * is skipped.
     */
    private boolean isLoadStaticData;

    /**
     * Builds an instance that leaves isLoadStaticData false, so no labels are drawn.
     */
    public CustomKeyboard51() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        _paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        _paintBlur.setColor(Color.parseColor(colors[0]));
        // Here the corner effect is obtained from ViewUtils using _paintBlur and a radius argument
        // of 15, unlike the other constructor, which builds the effect directly.
        cornerPathEffect = ViewUtils.styleAndCornerEffect(_paintBlur, Paint.Style.FILL, 15);
        paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

    }

    /**
     * Builds an instance whose flag decides whether draw() also writes key labels.
     */
    public CustomKeyboard51(boolean isLoadStaticData) {
        this.isLoadStaticData = isLoadStaticData;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        // A 15-pixel corner radius, fixed in pixels rather than grid units, so corners look
        // relatively rounder on small bounds.
        cornerPathEffect = new CornerPathEffect(15);

        _paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        _paintBlur.setColor(Color.parseColor(colors[0]));
        // paintFill comes from ViewUtils here; draw() resets it before use, so only the object
        // itself carries over into drawing.
        paintFill = ViewUtils.styleAndNewPaint(_paintBlur, Paint.Style.FILL, 1);
        path = new Path();

    }
    /**
     * Paints every key as a closed four-point path in grid units, row by row from the top. The key
     * bodies show the theme colour only through the shadow, because each shader sets the visible
     * fill.
     */
    private void drawKeyDesign(Canvas canvas){

        // Colour is parsed on every frame, so a bad themeColor fails here rather than in
        // setColor().
        paint.setColor(Color.parseColor("#"+themeColor));
        paint.setStrokeWidth(borderWidth / 4);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(cornerPathEffect);
        // Blur radius 10 and a 15-pixel downward offset give each key a drop shadow; with a shader
        // set, the shadow still uses the colour given here.
        paint.setShadowLayer(10.0f, 0.0f, 15.0f, 0xFF000000);
        // Key_XS and Key_YS are a key's left and top in grid units; Key_xE and Key_YE are its
        // width and height in units.
        int Key_XS = 1;
        int Key_YS = 1;
        int Key_xE = 8;
        int Key_YE = 17;

        // First row: ten keys. For i = 3 the key spans x 31 to 39 and y 1 to 18 units; on 1000 by
        // 510 bounds (unit 10 by 5) that is x 310 to 390 px and y 5 to 90 px.
        for (int i = 0; i < 10; i++) {
            path.reset();
            path.moveTo((Key_XS + (i*10)) * borderWidth, Key_YS *borderHeight);
            path.lineTo((Key_XS + Key_xE + (i*10)) * borderWidth, Key_YS *borderHeight);
            // The bottom edge is 18 units, which equals Key_YS + Key_YE for this row.
            path.lineTo((Key_XS + Key_xE + (i*10)) * borderWidth, Key_YS * borderHeight * 18);
            path.lineTo((Key_XS + (i*10)) * borderWidth, Key_YS * borderHeight * 18);
            path.close();
            // Both end points share one x value, so the gradient runs purely top to bottom and the
            // x value has no effect. Both colour stops sit at 0.5, giving a hard split: the top
            // half is the lighter colour, the bottom half black.
            linearGradient = new LinearGradient((Key_XS + Key_xE + (i*10)) * borderWidth / 2, Key_YS *borderHeight, (Key_XS + Key_xE + (i*10)) * borderWidth / 2, Key_YS * borderHeight * 18, new int[]{Color.parseColor("#54524d"), Color.parseColor("#000000")}, new float[]{0.5f, 0.5f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawPath(path, paint);
        }

        // Second row: ten keys spanning y 22 to 39 units, leaving a 4-unit gap below the first
        // row.
        Key_XS = 1;
        Key_YS = 22;
        Key_xE = 8;
        Key_YE = 17;

        for (int i = 0; i < 10; i++) {
            path.reset();
            path.moveTo((Key_XS + (i*10)) * borderWidth, Key_YS *borderHeight);
            path.lineTo((Key_XS + Key_xE + (i*10)) * borderWidth, Key_YS *borderHeight);
            path.lineTo((Key_XS + Key_xE + (i*10)) * borderWidth, borderHeight * (Key_YS + Key_YE));
            path.lineTo((Key_XS + (i*10)) * borderWidth, borderHeight * (Key_YS + Key_YE));
            path.close();
            linearGradient = new LinearGradient((Key_XS + Key_xE + (i*10)) * borderWidth / 2, Key_YS *borderHeight, (Key_XS + Key_xE + (i*10)) * borderWidth / 2, borderHeight * (Key_YS + Key_YE), new int[]{Color.parseColor("#54524d"), Color.parseColor("#000000")}, new float[]{0.5f, 0.5f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawPath(path, paint);
        }

        // Third row: nine keys shifted 5 units right, so they are centred under the ten-key rows;
        // y 43 to 60.
        Key_XS = 6;
        Key_YS = 43;
        Key_xE = 8;
        Key_YE = 17;

        for (int i = 0; i < 9; i++) {
            path.reset();
            path.moveTo((Key_XS + (i*10)) * borderWidth, Key_YS *borderHeight);
            path.lineTo((Key_XS + Key_xE + (i*10)) * borderWidth, Key_YS *borderHeight);
            path.lineTo((Key_XS + Key_xE + (i*10)) * borderWidth, borderHeight * (Key_YS + Key_YE));
            path.lineTo((Key_XS + (i*10)) * borderWidth, borderHeight * (Key_YS + Key_YE));
            path.close();
            linearGradient = new LinearGradient((Key_XS + Key_xE + (i*10)) * borderWidth / 2, Key_YS *borderHeight, (Key_XS + Key_xE + (i*10)) * borderWidth / 2, borderHeight * (Key_YS + Key_YE), new int[]{Color.parseColor("#54524d"), Color.parseColor("#000000")}, new float[]{0.5f, 0.5f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawPath(path, paint);
        }

        // Fourth row starts with a wide key 13 units across, x 1 to 14, y 64 to 81.
        Key_XS = 1;
        Key_YS = 64;
        Key_xE = 13;
        Key_YE = 17;

        path.reset();
        // The (0 * 9) terms are zero, so this single key sits exactly at Key_XS.
        path.moveTo((Key_XS + (0 * 9)) * borderWidth, Key_YS * borderHeight);
        path.lineTo((Key_XS + Key_xE + (0 * 9)) * borderWidth, Key_YS * borderHeight);
        path.lineTo((Key_XS + Key_xE + (0 * 9)) * borderWidth, borderHeight * (Key_YS + Key_YE));
        path.lineTo((Key_XS + (0 * 9)) * borderWidth, borderHeight * (Key_YS + Key_YE));
        path.close();
        // Adding Key_XS twice gives the key's horizontal centre, (1 + 1 + 13) / 2 = 7.5 units; as
        // with the loops, only the vertical span changes the colour.
        linearGradient = new LinearGradient((Key_XS + Key_XS + Key_xE + (0 * 9)) * borderWidth / 2, Key_YS * borderHeight, (Key_XS + Key_XS + Key_xE + (0 * 9)) * borderWidth / 2, borderHeight * (Key_YS + Key_YE), new int[]{Color.parseColor("#54524d"), Color.parseColor("#000000")}, new float[]{0.5f, 0.5f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);

        // Seven regular keys fill the middle of the fourth row, x 16 to 24 through 76 to 84.
        Key_XS = 16;
        Key_YS = 64;
        Key_xE = 8;
        Key_YE = 17;
        for (int i = 0; i < 7; i++) {
            path.reset();
            path.moveTo((Key_XS + (i * 10)) * borderWidth, Key_YS * borderHeight);
            path.lineTo((Key_XS + Key_xE + (i * 10)) * borderWidth, Key_YS * borderHeight);
            path.lineTo((Key_XS + Key_xE + (i * 10)) * borderWidth, borderHeight * (Key_YS + Key_YE));
            path.lineTo((Key_XS + (i * 10)) * borderWidth, borderHeight * (Key_YS + Key_YE));
            path.close();
            linearGradient = new LinearGradient((Key_XS + Key_xE + (i * 10)) * borderWidth / 2, Key_YS  * borderHeight, (Key_XS + Key_xE + (i * 10)) * borderWidth / 2, borderHeight * (Key_YS + Key_YE), new int[]{Color.parseColor("#54524d"), Color.parseColor("#000000")}, new float[]{0.5f, 0.5f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawPath(path, paint);
        }


        // A wide key mirrors the left one on the right side of the fourth row, x 86 to 99.
        Key_XS = 86;
        Key_YS = 64;
        Key_xE = 13;
        Key_YE = 17;

        path.reset();
        path.moveTo((Key_XS + (0 * 9)) * borderWidth, Key_YS * borderHeight);
        path.lineTo((Key_XS + Key_xE + (0 * 9)) * borderWidth, Key_YS * borderHeight);
        path.lineTo((Key_XS + Key_xE + (0 * 9)) * borderWidth, borderHeight * (Key_YS + Key_YE));
        path.lineTo((Key_XS + (0 * 9)) * borderWidth, borderHeight * (Key_YS + Key_YE));
        path.close();
        linearGradient = new LinearGradient((Key_XS + Key_XS + Key_xE + (0 * 9)) * borderWidth / 2, Key_YS * borderHeight, (Key_XS + Key_XS + Key_xE + (0 * 9)) * borderWidth / 2, borderHeight * (Key_YS + Key_YE), new int[]{Color.parseColor("#54524d"), Color.parseColor("#000000")}, new float[]{0.5f, 0.5f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);

        // Fifth row keys are 16 units tall plus 0.8, so the bottom edge is 85 + 16 + 0.8 = 101.8
        // units, just inside the 102-unit height.
        Key_XS = 1;
        Key_YS = 85;
        Key_xE = 13;
        Key_YE = 16;

        path.reset();
        path.moveTo((Key_XS + (0 * 9)) * borderWidth, Key_YS * borderHeight);
        path.lineTo((Key_XS + Key_xE + (0 * 9)) * borderWidth, Key_YS * borderHeight);
        path.lineTo((Key_XS + Key_xE + (0 * 9)) * borderWidth, borderHeight * (Key_YS + Key_YE + 0.8f));
        path.lineTo((Key_XS + (0 * 9)) * borderWidth, borderHeight * (Key_YS + Key_YE + 0.8f));
        path.close();
        linearGradient = new LinearGradient((Key_XS + Key_XS + Key_xE + (0 * 9)) * borderWidth / 2, Key_YS * borderHeight, (Key_XS + Key_XS + Key_xE + (0 * 9)) * borderWidth / 2, borderHeight * (Key_YS + Key_YE + 0.8f), new int[]{Color.parseColor("#54524d"), Color.parseColor("#000000")}, new float[]{0.5f, 0.5f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);

        // Narrow fifth-row key at x 16 to 24.
        Key_XS = 16;
        Key_YS = 85;
        Key_xE = 8;
        Key_YE = 16;

        path.reset();
        path.moveTo((Key_XS + (0 * 9)) * borderWidth, Key_YS * borderHeight);
        path.lineTo((Key_XS + Key_xE + (0 * 9)) * borderWidth, Key_YS * borderHeight);
        path.lineTo((Key_XS + Key_xE + (0 * 9)) * borderWidth, borderHeight * (Key_YS + Key_YE + 0.8f));
        path.lineTo((Key_XS + (0 * 9)) * borderWidth, borderHeight * (Key_YS + Key_YE + 0.8f));
        path.close();
        linearGradient = new LinearGradient((Key_XS + Key_XS + Key_xE + (0 * 9)) * borderWidth / 2, Key_YS * borderHeight, (Key_XS + Key_XS + Key_xE + (0 * 9)) * borderWidth / 2, borderHeight * (Key_YS + Key_YE + 0.8f), new int[]{Color.parseColor("#54524d"), Color.parseColor("#000000")}, new float[]{0.5f, 0.5f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);

        // Narrow fifth-row key at x 26 to 34.
        Key_XS = 26;
        Key_YS = 85;
        Key_xE = 8;
        Key_YE = 16;

        path.reset();
        path.moveTo((Key_XS + (0 * 9)) * borderWidth, Key_YS * borderHeight);
        path.lineTo((Key_XS + Key_xE + (0 * 9)) * borderWidth, Key_YS * borderHeight);
        path.lineTo((Key_XS + Key_xE + (0 * 9)) * borderWidth, borderHeight * (Key_YS + Key_YE + 0.8f));
        path.lineTo((Key_XS + (0 * 9)) * borderWidth, borderHeight * (Key_YS + Key_YE + 0.8f));
        path.close();
        linearGradient = new LinearGradient((Key_XS + Key_XS + Key_xE + (0 * 9)) * borderWidth / 2, Key_YS * borderHeight, (Key_XS + Key_XS + Key_xE + (0 * 9)) * borderWidth / 2, borderHeight * (Key_YS + Key_YE + 0.8f), new int[]{Color.parseColor("#54524d"), Color.parseColor("#000000")}, new float[]{0.5f, 0.5f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);

        // Widest key, 38 units across, x 36 to 74.
        Key_XS = 36;
        Key_YS = 85;
        Key_xE = 38;
        Key_YE = 16;

        path.reset();
        path.moveTo((Key_XS + (0 * 9)) * borderWidth, Key_YS * borderHeight);
        path.lineTo((Key_XS + Key_xE + (0 * 9)) * borderWidth, Key_YS * borderHeight);
        path.lineTo((Key_XS + Key_xE + (0 * 9)) * borderWidth, borderHeight * (Key_YS + Key_YE + 0.8f));
        path.lineTo((Key_XS + (0 * 9)) * borderWidth, borderHeight * (Key_YS + Key_YE + 0.8f));
        path.close();
        linearGradient = new LinearGradient((Key_XS + Key_XS + Key_xE + (0 * 9)) * borderWidth / 2, Key_YS * borderHeight, (Key_XS + Key_XS + Key_xE + (0 * 9)) * borderWidth / 2, borderHeight * (Key_YS + Key_YE + 0.8f), new int[]{Color.parseColor("#54524d"), Color.parseColor("#000000")}, new float[]{0.5f, 0.5f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);

        // Narrow fifth-row key at x 76 to 84, right after the wide key.
        Key_XS = 76;
        Key_YS = 85;
        Key_xE = 8;
        Key_YE = 16;

        path.reset();
        path.moveTo((Key_XS + (0 * 9)) * borderWidth, Key_YS * borderHeight);
        path.lineTo((Key_XS + Key_xE + (0 * 9)) * borderWidth, Key_YS * borderHeight);
        path.lineTo((Key_XS + Key_xE + (0 * 9)) * borderWidth, borderHeight * (Key_YS + Key_YE + 0.8f));
        path.lineTo((Key_XS + (0 * 9)) * borderWidth, borderHeight * (Key_YS + Key_YE + 0.8f));
        path.close();
        linearGradient = new LinearGradient((Key_XS + Key_XS + Key_xE + (0 * 9)) * borderWidth / 2, Key_YS * borderHeight, (Key_XS + Key_XS + Key_xE + (0 * 9)) * borderWidth / 2, borderHeight * (Key_YS + Key_YE + 0.8f), new int[]{Color.parseColor("#54524d"), Color.parseColor("#000000")}, new float[]{0.5f, 0.5f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);

        // Wide key at x 86 to 99, matching the fourth row's right key.
        Key_XS = 86;
        Key_YS = 85;
        Key_xE = 13;
        Key_YE = 16;

        path.reset();
        path.moveTo((Key_XS + (0 * 9)) * borderWidth, Key_YS * borderHeight);
        path.lineTo((Key_XS + Key_xE + (0 * 9)) * borderWidth, Key_YS * borderHeight);
        path.lineTo((Key_XS + Key_xE + (0 * 9)) * borderWidth, borderHeight * (Key_YS + Key_YE + 0.8f));
        path.lineTo((Key_XS + (0 * 9)) * borderWidth, borderHeight * (Key_YS + Key_YE + 0.8f));
        path.close();
        linearGradient = new LinearGradient((Key_XS + Key_XS + Key_xE + (0 * 9)) * borderWidth / 2, Key_YS * borderHeight, (Key_XS + Key_XS + Key_xE + (0 * 9)) * borderWidth / 2, borderHeight * (Key_YS + Key_YE + 0.8f), new int[]{Color.parseColor("#54524d"), Color.parseColor("#000000")}, new float[]{0.5f, 0.5f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);
    }

    /**
     * Writes one label per key by drawing text along a horizontal path segment that spans the key.
     * With centre alignment each label lands at the segment's midpoint; baselines sit at 13, 34,
     * 55, 76 and 97 units, 4 to 5 units above each key's bottom edge.
     */
    private void getKeys(Canvas canvas){
        textPaint.setStyle(Paint.Style.FILL);
        // Text size is derived from the current height through ViewUtils, so labels scale with the
        // bounds. Arguments of 10 are used for single characters and 6 for word labels.
        ViewUtils.setScaledTextSize(height, 10, 100,textPaint);
        textPaint.setColor(Color.WHITE);
        // Centre alignment on a path centres the text on the path's length, so the segment ends,
        // not the text width, set the label position.
        textPaint.setTextAlign(Paint.Align.CENTER);

        path.reset();
        // Example: segment 1 to 9 units centres "1" at x 5 units, the middle of the first key (x 1
        // to 9).
        path.moveTo(borderWidth * (1), borderHeight * (13));
        path.lineTo(borderWidth * (9), borderHeight * (13));
        canvas.drawTextOnPath("1", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (11), borderHeight * (13));
        path.lineTo(borderWidth * (19), borderHeight * (13));
        canvas.drawTextOnPath("2", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (21), borderHeight * (13));
        path.lineTo(borderWidth * (29), borderHeight * (13));
        canvas.drawTextOnPath("3", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (31), borderHeight * (13));
        path.lineTo(borderWidth * (39), borderHeight * (13));
        canvas.drawTextOnPath("4", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (41), borderHeight * (13));
        path.lineTo(borderWidth * (49), borderHeight * (13));
        canvas.drawTextOnPath("5", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (51), borderHeight * (13));
        path.lineTo(borderWidth * (59), borderHeight * (13));
        canvas.drawTextOnPath("6", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (61), borderHeight * (13));
        path.lineTo(borderWidth * (69), borderHeight * (13));
        canvas.drawTextOnPath("7", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (71), borderHeight * (13));
        path.lineTo(borderWidth * (79), borderHeight * (13));
        canvas.drawTextOnPath("8", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (81), borderHeight * (13));
        path.lineTo(borderWidth * (89), borderHeight * (13));
        canvas.drawTextOnPath("9", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (91), borderHeight * (13));
        path.lineTo(borderWidth * (99), borderHeight * (13));
        canvas.drawTextOnPath("0", path, 0, 0, textPaint);

        // Second-row labels reuse the same x spans with the baseline moved down to 34 units.
        path.reset();
        path.moveTo(borderWidth * (1), borderHeight * (34));
        path.lineTo(borderWidth * (9), borderHeight * (34));
        canvas.drawTextOnPath("Q", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (11), borderHeight * (34));
        path.lineTo(borderWidth * (19), borderHeight * (34));
        canvas.drawTextOnPath("W", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (21), borderHeight * (34));
        path.lineTo(borderWidth * (29), borderHeight * (34));
        canvas.drawTextOnPath("E", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (31), borderHeight * (34));
        path.lineTo(borderWidth * (39), borderHeight * (34));
        canvas.drawTextOnPath("R", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (41), borderHeight * (34));
        path.lineTo(borderWidth * (49), borderHeight * (34));
        canvas.drawTextOnPath("T", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (51), borderHeight * (34));
        path.lineTo(borderWidth * (59), borderHeight * (34));
        canvas.drawTextOnPath("Y", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (61), borderHeight * (34));
        path.lineTo(borderWidth * (69), borderHeight * (34));
        canvas.drawTextOnPath("U", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (71), borderHeight * (34));
        path.lineTo(borderWidth * (79), borderHeight * (34));
        canvas.drawTextOnPath("I", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (81), borderHeight * (34));
        path.lineTo(borderWidth * (89), borderHeight * (34));
        canvas.drawTextOnPath("O", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (91), borderHeight * (34));
        path.lineTo(borderWidth * (99), borderHeight * (34));
        canvas.drawTextOnPath("P", path, 0, 0, textPaint);

        path.reset();
        // Third-row labels follow the 5-unit right shift of the third key row, so "A" centres at x
        // 10 units.
        path.moveTo(borderWidth * (6), borderHeight * (55));
        path.lineTo(borderWidth * (14), borderHeight * (55));
        canvas.drawTextOnPath("A", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (16), borderHeight * (55));
        path.lineTo(borderWidth * (24), borderHeight * (55));
        canvas.drawTextOnPath("S", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (26), borderHeight * (55));
        path.lineTo(borderWidth * (34), borderHeight * (55));
        canvas.drawTextOnPath("D", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (36), borderHeight * (55));
        path.lineTo(borderWidth * (44), borderHeight * (55));
        canvas.drawTextOnPath("F", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (46), borderHeight * (55));
        path.lineTo(borderWidth * (54), borderHeight * (55));
        canvas.drawTextOnPath("G", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (56), borderHeight * (55));
        path.lineTo(borderWidth * (64), borderHeight * (55));
        canvas.drawTextOnPath("H", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (66), borderHeight * (55));
        path.lineTo(borderWidth * (74), borderHeight * (55));
        canvas.drawTextOnPath("J", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (76), borderHeight * (55));
        path.lineTo(borderWidth * (84), borderHeight * (55));
        canvas.drawTextOnPath("K", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (86), borderHeight * (55));
        path.lineTo(borderWidth * (94), borderHeight * (55));
        canvas.drawTextOnPath("L", path, 0, 0, textPaint);


        // The smaller size lets four-letter labels fit the 13-unit wide keys; the larger size must
        // be restored before the single letters that follow.
        ViewUtils.setScaledTextSize(height, 6, 100, textPaint);

        path.reset();
        path.moveTo(borderWidth * (1), borderHeight * (76));
        path.lineTo(borderWidth * (14), borderHeight * (76));
        canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (86), borderHeight * (76));
        path.lineTo(borderWidth * (99), borderHeight * (76));
        canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);

        // Back to the single-character size for Z through M.
        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);

        path.reset();
        path.moveTo(borderWidth * (16), borderHeight * (76));
        path.lineTo(borderWidth * (24), borderHeight * (76));
        canvas.drawTextOnPath("Z", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (26), borderHeight * (76));
        path.lineTo(borderWidth * (34), borderHeight * (76));
        canvas.drawTextOnPath("X", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (36), borderHeight * (76));
        path.lineTo(borderWidth * (44), borderHeight * (76));
        canvas.drawTextOnPath("C", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (46), borderHeight * (76));
        path.lineTo(borderWidth * (54), borderHeight * (76));
        canvas.drawTextOnPath("V", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (56), borderHeight * (76));
        path.lineTo(borderWidth * (64), borderHeight * (76));
        canvas.drawTextOnPath("B", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (66), borderHeight * (76));
        path.lineTo(borderWidth * (74), borderHeight * (76));
        canvas.drawTextOnPath("N", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (76), borderHeight * (76));
        path.lineTo(borderWidth * (84), borderHeight * (76));
        canvas.drawTextOnPath("M", path, 0, 0, textPaint);

        // Word labels on the bottom row use the smaller size again. SPACE spans 36 to 74 units, so
        // it centres at 55.
        ViewUtils.setScaledTextSize(height, 6, 100, textPaint);

        path.reset();
        path.moveTo(borderWidth * (1), borderHeight * (97));
        path.lineTo(borderWidth * (14), borderHeight * (97));
        canvas.drawTextOnPath("DONE", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (36), borderHeight * (97));
        path.lineTo(borderWidth * (74), borderHeight * (97));
        canvas.drawTextOnPath("SPACE", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (86), borderHeight * (97));
        path.lineTo(borderWidth * (99), borderHeight * (97));
        canvas.drawTextOnPath("ENTER", path, 0, 0, textPaint);

        // Restored for the remaining single-character labels.
        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);

        path.reset();
        path.moveTo(borderWidth * (16), borderHeight * (97));
        path.lineTo(borderWidth * (24), borderHeight * (97));
        canvas.drawTextOnPath("#", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (26), borderHeight * (97));
        path.lineTo(borderWidth * (34), borderHeight * (97));
        canvas.drawTextOnPath(",", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (76), borderHeight * (97));
        path.lineTo(borderWidth * (84), borderHeight * (97));
        canvas.drawTextOnPath(".", path, 0, 0, textPaint);

    }

    /**
     * Static, so it changes colours for every instance. Nothing is invalidated here, so shown
     * drawables update only on their next draw(). _paintBlur colours already set in constructors
     * are not refreshed. The string is not validated; parsing happens later, during drawing.
     */
    public static void setColor(String color){
        themeColor = color;
        colors = new String[]{ViewUtils.concat("#25",color), "#4DFFFFFF"};
    }

    /**
     * Draws in a fixed order: backdrop, blurred rectangle, key shapes, then optional labels. The
     * unit sizes must be computed first because both helpers read them.
     */
    @Override
    public void draw(Canvas canvas) {
        canvas.drawColor(Color.BLACK);
        Rect rect = getBounds();
        width = rect.width();
        height = rect.height();
        // Example: bounds 1000 by 510 give a horizontal unit of 10 px and a vertical unit of 5 px.
        // Empty bounds give zero units, which collapses every key to a point.
        borderWidth = (width / 100);
        borderHeight = (height / 102);

        // Reset clears the shader, shadow and corner effect left on this paint by the previous
        // frame's last key. drawKeyDesign() sets its own colour, style and stroke width
        // afterwards.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 10);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);


        paintFill.reset();
        paintFill.setAntiAlias(true);
        // A SOLID blur keeps the shape fully filled and adds a soft halo 20 px wide outside its
        // edges.
        paintFill.setMaskFilter(new BlurMaskFilter(20, BlurMaskFilter.Blur.SOLID));
        paintFill.setColor(Color.parseColor("#d4af37"));
        // Drawn from the canvas origin using only the bounds' size, so bounds with a nonzero left
        // or top are not offset here.
        canvas.drawRect(0, 0, width, height, paintFill);

        path.reset();
        drawKeyDesign(canvas);
        // Labels go on after the shapes so the text sits above the key fills.
        if(isLoadStaticData){
            getKeys(canvas);
        }
    }

    @Override
    public void setAlpha(int i) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    /**
     * Reported opaque because draw() first fills the canvas with black, leaving no transparent
     * pixels in the drawn area.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    /**
     * draw() never reads the level, so the forced redraw repeats the same picture.
     */
    @Override
    public boolean onLevelChange(int level) {
        invalidateSelf(); //when you setLevel() you should always do this
        return true;   // the level  of drawable as changed
    }
}
