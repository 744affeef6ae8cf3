/*
 * Paints a fixed keyboard preview as an opaque drawable, scaled to its bounds. The draw method
 * fills a black base and a diagonal cyan gradient, then adds decorative circles and outlined
 * shapes. It then draws the key caps and, only for instances built with the flag set to true,
 * their labels. Every position is a multiple of two grid units taken from the bounds: one
 * hundredth of the width and one hundred-and-second of the height. The draw method computes these
 * units on each call before the private helpers run, and the helpers rely on them. The two static
 * colour fields are shared by all instances, so setColor affects every instance.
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

public class CustomKeyboard43 extends Drawable {

    /**
     * Static, so shared by every instance. Index 0 is the translucent tint for the decorative
     * circles and the stroke paint. Index 1 is the fill for the small dot circles. The
     * constructors read index 0 once, so a later setColor does not recolour _paintBlur in
     * instances that already exist.
     */
    private static String[] colors = new String[]{"#26ff0000", "#4DFFFFFF"};
    /**
     * Held without a leading hash and joined to a prefix wherever it is used, as in setColor and
     * the path-builder colour in draw.
     */
    private static String themeColor = "00FF00";
    /**
     * One stroke paint reused for several stages. Each stage calls reset first, so no shader, path
     * effect or stroke width carries over from the stage before.
     */
    final private Paint paint;
    /**
     * Fill paint for the key bodies, painted under the stroke of the same shape. Its shader is
     * replaced before every shape is drawn.
     */
    final private Paint paint2;
    final private TextPaint textPaint;
    /**
     * Shared by the key paints, so all keys get the same corner rounding. The radius is 10 pixels
     * and does not scale with the bounds.
     */
    final private CornerPathEffect cornerPathEffect;
    /**
     * Scratch path reused for every rectangle and every label baseline. Each use resets it first,
     * so no segments pile up between shapes.
     */
    private Path path;
    private Paint _paintBlur, paintFill;
    /**
     * Set at the start of every draw. drawKeyDesign and getKeys read them, so they hold valid
     * values only while called from draw after the grid units are computed.
     */
    private float width, height, borderWidth, borderHeight;
    private LinearGradient linearGradient;
    /**
     * Defaults to false and is set only by the boolean constructor. It decides whether draw calls
     * getKeys to add the key labels.
     */
    private boolean isLoadStaticData;

    /**
     * Builds an instance that draws key shapes but no labels. Here the corner effect comes from
     * the helper that also styles _paintBlur, and paintFill is a plain new paint.
     */
    public CustomKeyboard43() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        _paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        _paintBlur.setColor(Color.parseColor(colors[0]));
        // Besides creating the shared corner effect, this call is given _paintBlur and the fill
        // style, so the blur paint is configured and the effect obtained in one step.
        cornerPathEffect = ViewUtils.styleAndCornerEffect(_paintBlur, Paint.Style.FILL, 10);
        paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    /**
     * Same paints as the no-argument constructor, with two differences. The corner effect is built
     * directly, and paintFill comes from a helper seeded with _paintBlur. Passing true makes draw
     * also render the labels.
     */
    public CustomKeyboard43(boolean isLoadStaticData) {
        this.isLoadStaticData = isLoadStaticData;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        cornerPathEffect = new CornerPathEffect(10);
        _paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        _paintBlur.setColor(Color.parseColor(colors[0]));
        paintFill = ViewUtils.styleAndNewPaint(_paintBlur, Paint.Style.FILL, 1);
        path = new Path();
    }

    /**
     * Replaces the static theme for all instances. The circle tint becomes the "#25" prefix joined
     * with the given colour, while the dot colour stays fixed. Existing instances see the change
     * in their stroke paint on the next draw, but their _paintBlur keeps its old colour. A value
     * that Color.parseColor cannot read fails at draw time, not here.
     */
    public static void setColor(String color) {
        themeColor = color;
        colors = new String[]{ViewUtils.concat("#25", themeColor), "#4DFFFFFF"};
    }

    @Override
    public void draw(final Canvas canvas) {
        // Fills the whole clip with black first. This backs the OPAQUE reported by getOpacity,
        // even though the gradient drawn next covers the same area.
        canvas.drawColor(Color.BLACK);

        // Shapes are placed from the canvas origin using only the size of the bounds, not their
        // left and top offsets.
        Rect r = getBounds();
        this.width = r.width();
        this.height = r.height();

        // Grid units. For 1000 by 510 bounds, borderWidth is 10 and borderHeight is 5. The height
        // is split into 102 parts so the bottom row, which ends at 101.8 units, still fits inside.
        borderWidth = width / 100;
        borderHeight = height / 102;

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        // The gradient runs along the diagonal from the top-left to the bottom-right corner. It
        // holds the first colour up to 40 percent of the way, blends until 90 percent, and clamps
        // to the second colour beyond that.
        linearGradient = new LinearGradient(0, 0, width, height, new int[]{Color.parseColor("#80ffff"), Color.parseColor("#00bfff")}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawRect(0, 0, width, height, paint);

        // Resets the paint to drop the background shader. Without this, the stroke drawn next
        // would be filled with the gradient instead of colours[0].
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 10.0f);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);

        paintFill.reset();
        paintFill.setAntiAlias(true);
        paintFill.setColor(Color.parseColor(colors[1]));

        // The decorative layer uses borderWidth for both x and y, so it scales with width only.
        // For a width of 1000, the first circle sits at (150, 150) with a radius of 100.
        float widthValue = borderWidth;
        path.reset();
        canvas.drawCircle(widthValue * 15.0f, widthValue * 15.0f, this.borderWidth * 10.0f, _paintBlur);
        canvas.drawCircle(widthValue * 40.0f, widthValue * 25.0f, this.borderWidth * 20.0f, _paintBlur);
        // Each dot is a pair. A tinted circle of radius borderWidth/4 is drawn first, then a
        // larger paintFill circle of radius borderWidth/2 on the same centre. Because paintFill is
        // drawn second and is larger, it lies over the tinted one.
        canvas.drawCircle(widthValue * 20.0f, widthValue * 3.0f, this.borderWidth / 4.0f, _paintBlur);
        canvas.drawCircle(widthValue * 20.0f, widthValue * 3.0f, this.borderWidth / 2.0f, paintFill);
        canvas.drawCircle(widthValue * 32.0f, widthValue * 13.0f, this.borderWidth / 4.0f, _paintBlur);
        canvas.drawCircle(widthValue * 32.0f, widthValue * 13.0f, this.borderWidth / 2.0f, paintFill);
        canvas.drawCircle(widthValue * 39.0f, widthValue * 29.0f, this.borderWidth / 4.0f, _paintBlur);
        canvas.drawCircle(widthValue * 39.0f, widthValue * 29.0f, this.borderWidth / 2.0f, paintFill);
        canvas.drawCircle(widthValue * 24.0f, widthValue * 17.0f, this.borderWidth / 4.0f, _paintBlur);
        canvas.drawCircle(widthValue * 24.0f, widthValue * 17.0f, this.borderWidth / 2.0f, paintFill);
        canvas.drawCircle(widthValue * 14.0f, widthValue * 25.0f, this.borderWidth / 4.0f, _paintBlur);
        canvas.drawCircle(widthValue * 14.0f, widthValue * 25.0f, this.borderWidth / 2.0f, paintFill);
        canvas.drawCircle(widthValue * 37.0f, widthValue * 11.0f, this.borderWidth / 4.0f, _paintBlur);
        canvas.drawCircle(widthValue * 37.0f, widthValue * 11.0f, this.borderWidth / 2.0f, paintFill);
        canvas.drawCircle(widthValue * 42.0f, widthValue * 22.0f, this.borderWidth / 4.0f, _paintBlur);
        canvas.drawCircle(widthValue * 42.0f, widthValue * 22.0f, this.borderWidth / 2.0f, paintFill);
        canvas.drawCircle(widthValue * 48.0f, widthValue * 15.0f, this.borderWidth / 4.0f, _paintBlur);
        canvas.drawCircle(widthValue * 48.0f, widthValue * 15.0f, this.borderWidth / 2.0f, paintFill);
        // The last dot pair is larger, with radii of half and three quarters of borderWidth.
        canvas.drawCircle(widthValue * 19.0f, widthValue * 15.0f, this.borderWidth / 2.0f, _paintBlur);
        canvas.drawCircle(widthValue * 19.0f, widthValue * 15.0f, 3*this.borderWidth / 4.0f, paintFill);

        // This is still the STROKE paint from the earlier reset, now with a thinner line. The
        // helper is handed this paint along with a "#35" prefix and the theme colour.
        paint.setStrokeWidth(borderWidth / 6.0f);
        PathBuilder p = ViewUtils.colorAndPathBuilder(new StringBuilder("#35"), themeColor, paint);
        // Each build takes a centre x, a centre y, a size of 5 units and the argument 6, all in
        // borderWidth units like the circles above.
        p.build(14 * widthValue, 15 * widthValue, 5 * widthValue, 6);
        // The path reference is read once and drawn after each later build. Each drawing therefore
        // relies on build refilling this same path object.
        Path p1 = p.path;
        canvas.drawPath(p1, paint);
        p.build(22 * widthValue, 20 * widthValue, 5 * widthValue, 6);
        canvas.drawPath(p1, paint);
        p.build(14 * widthValue, 25 * widthValue, 5 * widthValue, 6);
        canvas.drawPath(p1, paint);
        p.build(22 * widthValue, 10 * widthValue, 5 * widthValue, 6);
        canvas.drawPath(p1, paint);

        // Key shapes go over the decoration, and labels go over the keys. This order keeps the
        // text visible.
        drawKeyDesign(canvas);
        if (isLoadStaticData) {
            getKeys(canvas);
        }
    }

    /**
     * Draws every key twice on the same shape. First a fill with a grey-to-pink gradient, then an
     * outline with a black-to-grey gradient. Each shader spans roughly the key's own box, so every
     * key shows the full colour ramp. Because a shader replaces the paint colour, the white set on
     * the stroke paint only supplies its opacity.
     */
    private void drawKeyDesign(final Canvas canvas) {
        paint.reset();
        paint.setAntiAlias(true);
        // Outline width is a third of a width unit; for a width of 1000 that is about 3.3 pixels.
        paint.setStrokeWidth(borderWidth / 3.0f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(cornerPathEffect);
        paint.setColor(Color.parseColor("#FFFFFF"));

        paint2.setStyle(Paint.Style.FILL);
        paint2.setColor(Color.BLACK);
        paint2.setPathEffect(cornerPathEffect);
        float startPos = 1;
        // First
        for (int i = 1; i <= 100; i = i + 10) {

            linearGradient = new LinearGradient(borderWidth * i, borderHeight, borderWidth * (i + 8), borderHeight * 18, new int[]{Color.GRAY, Color.parseColor("#ff80d5")}, new float[]{0.3f, 0.9f}, Shader.TileMode.CLAMP);
            paint2.setShader(linearGradient);
            canvas.drawCircle(borderWidth * (i + 4), (19) * borderHeight / 2, 8 * borderHeight, paint2);

            linearGradient = new LinearGradient(borderWidth * i, borderHeight, borderWidth * (i + 8), borderHeight * 18, new int[]{Color.BLACK, Color.GRAY}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawCircle(borderWidth * (i + 4), (19) * borderHeight / 2, 8 * borderHeight, paint);
        }
        // Second
        for (int i = (int) startPos; i <= 100; i = i + 10) {
            linearGradient = new LinearGradient(borderWidth * i, 22 * borderHeight, borderWidth * (i + 8), borderHeight * 39, new int[]{Color.GRAY, Color.parseColor("#ff80d5")}, new float[]{0.3f, 0.9f}, Shader.TileMode.CLAMP);
            paint2.setShader(linearGradient);
            canvas.drawCircle(borderWidth * (i + 4), (22 * 2 + 17) * borderHeight / 2, 8 * borderHeight, paint2);

            linearGradient = new LinearGradient(borderWidth * i, 22 * borderHeight, borderWidth * (i + 8), borderHeight * 39, new int[]{Color.BLACK, Color.GRAY}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawCircle(borderWidth * (i + 4), (22 * 2 + 17) * borderHeight / 2, 8 * borderHeight, paint);
        }
        // Third
        for (int i = 6; i <= 90; i = i + 10) {

            linearGradient = new LinearGradient(borderWidth * i, 43 * borderHeight, borderWidth * (i + 8), 60 * borderHeight, new int[]{Color.GRAY, Color.parseColor("#ff80d5")}, new float[]{0.3f, 0.9f}, Shader.TileMode.CLAMP);
            paint2.setShader(linearGradient);
            canvas.drawCircle(borderWidth * (i + 4), (103) * borderHeight / 2, 8 * borderHeight, paint2);

            linearGradient = new LinearGradient(borderWidth * i, 43 * borderHeight, borderWidth * (i + 8), 60 * borderHeight, new int[]{Color.BLACK, Color.GRAY}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawCircle(borderWidth * (i + 4), (103) * borderHeight / 2, 8 * borderHeight, paint);
        }

        // Caps
        path.reset();
        // A rectangle from x 1 to 14 and y 64 to 81, with its corners rounded by the shared path
        // effect. It takes the left slot of the fourth row.
        path.moveTo(borderWidth, borderHeight * 64);
        path.lineTo(borderWidth * 14, borderHeight * 64);
        path.lineTo(borderWidth * 14, borderHeight * 81);
        path.lineTo(borderWidth, borderHeight * 81);
        path.close();
        linearGradient = new LinearGradient(borderWidth, borderHeight * 64, borderWidth * 15, borderHeight * 81, new int[]{Color.GRAY, Color.parseColor("#ff80d5")}, new float[]{0.3f, 0.9f}, Shader.TileMode.CLAMP);
        paint2.setShader(linearGradient);
        canvas.drawPath(path, paint2);
        linearGradient = new LinearGradient(borderWidth, borderHeight * 64, borderWidth * 15, borderHeight * 81, new int[]{Color.BLACK, Color.GRAY}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);

        // Z to M
        for (int i = 16; i <= 85; i = i + 10) {

            linearGradient = new LinearGradient(borderWidth * i, borderHeight * 64, borderWidth * (i + 8), borderHeight * (64 + 17), new int[]{Color.GRAY, Color.parseColor("#ff80d5")}, new float[]{0.3f, 0.9f}, Shader.TileMode.CLAMP);
            paint2.setShader(linearGradient);
            canvas.drawCircle(borderWidth * (i + 4), (145) * borderHeight / 2, 8 * borderHeight, paint2);

            linearGradient = new LinearGradient(borderWidth * i, borderHeight * 64, borderWidth * (i + 8), borderHeight * (64 + 17), new int[]{Color.BLACK, Color.GRAY}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawCircle(borderWidth * (i + 4), (145) * borderHeight / 2, 8 * borderHeight, paint);
        }
        // Del
        path.reset();
        // Mirrors the left rectangle on the right side, from x 86 to 99, in the same vertical
        // band.
        path.moveTo(borderWidth * 86, borderHeight * 64);
        path.lineTo(borderWidth * 99, borderHeight * 64);
        path.lineTo(borderWidth * 99, borderHeight * 81);
        path.lineTo(borderWidth * 86, borderHeight * 81);
        path.close();
        linearGradient = new LinearGradient(borderWidth * 86, borderHeight * 64, borderWidth * 99, borderHeight * 81, new int[]{Color.GRAY, Color.parseColor("#ff80d5")}, new float[]{0.3f, 0.9f}, Shader.TileMode.CLAMP);
        paint2.setShader(linearGradient);
        canvas.drawPath(path, paint2);
        linearGradient = new LinearGradient(borderWidth * 86, borderHeight * 64, borderWidth * 99, borderHeight * 81, new int[]{Color.BLACK, Color.GRAY}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);


        // Last
        path.reset();
        // The bottom row runs from y 85 to 101.8, just inside the 102-unit height. The left
        // rectangle uses the same x span as the one above it.
        path.moveTo(borderWidth, borderHeight * 85);
        path.lineTo(borderWidth * 14, borderHeight * 85);
        path.lineTo(borderWidth * 14, borderHeight * (85 + 16.8f));
        path.lineTo(borderWidth, borderHeight * (85 + 16.8f));
        path.close();
        linearGradient = new LinearGradient(borderWidth, borderHeight * 85, borderWidth * 15, borderHeight * (85 + 16.8f), new int[]{Color.GRAY, Color.parseColor("#ff80d5")}, new float[]{0.3f, 0.9f}, Shader.TileMode.CLAMP);
        paint2.setShader(linearGradient);
        canvas.drawPath(path, paint2);
        linearGradient = new LinearGradient(borderWidth, borderHeight * 85, borderWidth * 15, borderHeight * (85 + 16.8f), new int[]{Color.BLACK, Color.GRAY}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);


        //Symbols left
        linearGradient = new LinearGradient(borderWidth * 16, borderHeight * 85, borderWidth * 24, borderHeight * (85 + 16.8f), new int[]{Color.GRAY, Color.parseColor("#ff80d5")}, new float[]{0.3f, 0.9f}, Shader.TileMode.CLAMP);
        paint2.setShader(linearGradient);
        canvas.drawCircle(borderWidth * (16 + 4), (85 * 2 + 16.8f) * borderHeight / 2, 8 * borderHeight, paint2);

        linearGradient = new LinearGradient(borderWidth * 16, borderHeight * 85, borderWidth * 24, borderHeight * (85 + 16.8f), new int[]{Color.BLACK, Color.GRAY}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawCircle(borderWidth * (16 + 4), (85 * 2 + 16.8f) * borderHeight / 2, 8 * borderHeight, paint);

        //Symbols left II
        linearGradient = new LinearGradient(borderWidth * 26, borderHeight * 85, borderWidth * 34, borderHeight * (85 + 16.8f), new int[]{Color.GRAY, Color.parseColor("#ff80d5")}, new float[]{0.3f, 0.9f}, Shader.TileMode.CLAMP);
        paint2.setShader(linearGradient);
        canvas.drawCircle(borderWidth * (26 + 4), (85 * 2 + 16.8f) * borderHeight / 2, 8 * borderHeight, paint2);

        linearGradient = new LinearGradient(borderWidth * 26, borderHeight * 85, borderWidth * 34, borderHeight * (85 + 16.8f), new int[]{Color.BLACK, Color.GRAY}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawCircle(borderWidth * (26 + 4), (85 * 2 + 16.8f) * borderHeight / 2, 8 * borderHeight, paint);

        //Space
        path.reset();
        // A wide rectangle from x 36 to 74, between the left round keys and the right round key.
        path.moveTo(borderWidth * 36, borderHeight * 85);
        path.lineTo(borderWidth * 74, borderHeight * 85);
        path.lineTo(borderWidth * 74, borderHeight * (85 + 16.8f));
        path.lineTo(borderWidth * 36, borderHeight * (85 + 16.8f));
        path.close();
        linearGradient = new LinearGradient(borderWidth * 36, borderHeight * 85, borderWidth * 74, borderHeight * (85 + 16.8f), new int[]{Color.GRAY, Color.parseColor("#ff80d5")}, new float[]{0.3f, 0.9f}, Shader.TileMode.CLAMP);
        paint2.setShader(linearGradient);
        canvas.drawPath(path, paint2);
        linearGradient = new LinearGradient(borderWidth * 36, borderHeight * 85, borderWidth * 74, borderHeight * (85 + 16.8f), new int[]{Color.BLACK, Color.GRAY}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);


        //Symbols right
        linearGradient = new LinearGradient(borderWidth * 76, borderHeight * 85, borderWidth * 84, borderHeight * (85 + 16.8f), new int[]{Color.GRAY, Color.parseColor("#ff80d5")}, new float[]{0.3f, 0.9f}, Shader.TileMode.CLAMP);
        paint2.setShader(linearGradient);
        canvas.drawCircle(borderWidth * (76 + 4), (85 * 2 + 16.8f) * borderHeight / 2, 8 * borderHeight, paint2);

        linearGradient = new LinearGradient(borderWidth * 76, borderHeight * 85, borderWidth * 84, borderHeight * (85 + 16.8f), new int[]{Color.BLACK, Color.GRAY}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawCircle(borderWidth * (76 + 4), (85 * 2 + 16.8f) * borderHeight / 2, 8 * borderHeight, paint);

        // Enter
        path.reset();
        // The right rectangle of the bottom row, from x 86 to 99.
        path.moveTo(borderWidth * 86, borderHeight * 85);
        path.lineTo(borderWidth * 99, borderHeight * 85);
        path.lineTo(borderWidth * 99, borderHeight * (85 + 16.8f));
        path.lineTo(borderWidth * 86, borderHeight * (85 + 16.8f));
        path.close();
        linearGradient = new LinearGradient(borderWidth * 86, borderHeight * 85, borderWidth * 99, borderHeight * (85 + 16.8f), new int[]{Color.GRAY, Color.parseColor("#ff80d5")}, new float[]{0.3f, 0.9f}, Shader.TileMode.CLAMP);
        paint2.setShader(linearGradient);
        canvas.drawPath(path, paint2);
        linearGradient = new LinearGradient(borderWidth * 86, borderHeight * 85, borderWidth * 99, borderHeight * (85 + 16.8f), new int[]{Color.BLACK, Color.GRAY}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);
    }

    /**
     * Writes a label on each key. Each label sits on a short horizontal path spanning the key and
     * is centred by the CENTER alignment, so the text lands at the middle of the segment. For
     * example, "1" uses x 1 to 9, whose midpoint 5 is the centre of the first circle. The text is
     * white and drawn over the shapes. The baseline is placed a few height units below each key's
     * centre.
     */
    private void getKeys(final Canvas canvas) {
        //first
        textPaint.setStyle(Paint.Style.FILL);
        // Sets the size for single-character labels. The longer word labels switch to the smaller
        // argument 6 and then switch back to 10. Removing a switch-back would shrink every later
        // single-character label.
        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        path.reset();
        // Row-one baseline at 13 height units, 3.5 below the key centre of 9.5.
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
        //second
        path.reset();
        // Row-two baseline at 34 units, 3.5 below the centre of 30.5.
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
        //third
        path.reset();
        // Segments begin at 6 so that their midpoints, at 10 to 90, match the offset keys of the
        // third row.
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

        //CAPS and DEL
        ViewUtils.setScaledTextSize(height, 6, 100, textPaint);
        path.reset();
        path.moveTo(borderWidth, borderHeight * 76);
        path.lineTo(borderWidth * 14, borderHeight * 76);
        canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 76);
        path.lineTo(borderWidth * 99, borderHeight * 76);
        canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);

        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);

        //fourth
        path.reset();
        // Row-four baseline at 76 units, 3.5 below the centre of 72.5. The segments match the
        // seven round keys from x 20 to 80.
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

        ViewUtils.setScaledTextSize(height, 6, 100, textPaint);
        path.reset();
        // Bottom-row baseline at 97 units, 3.6 below the centre of 93.4. The word labels on the
        // three rectangles use the smaller size.
        path.moveTo(borderWidth, borderHeight * 97);
        path.lineTo(borderWidth * 14, borderHeight * 97);
        canvas.drawTextOnPath("DONE", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 36, borderHeight * 97);
        path.lineTo(borderWidth * 74, borderHeight * 97);
        canvas.drawTextOnPath("SPACE", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 97);
        path.lineTo(borderWidth * 99, borderHeight * 97);
        canvas.drawTextOnPath("ENTER", path, 0, 0, textPaint);

        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);
        path.reset();
        // The single-symbol keys in the bottom row go back to the larger size and are centred at x
        // 20, 30 and 80.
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

    /**
     * A no-op: the requested alpha is ignored and nothing is stored.
     */
    @Override
    public void setAlpha(int i) {
    }

    /**
     * A no-op: any colour filter passed in is ignored.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    /**
     * Reports OPAQUE, which matches the black fill that starts every draw.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    /**
     * Requests a redraw on any level change and returns true to report that the appearance may
     * have changed. The level value itself is never read.
     */
    @Override
    public boolean onLevelChange(int i) {
        invalidateSelf();
        return true;
    }

}
