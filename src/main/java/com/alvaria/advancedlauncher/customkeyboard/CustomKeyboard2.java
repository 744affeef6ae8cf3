/*
 * Paints a static on-screen keyboard image as a Drawable. Each draw fills the canvas black, lays a
 * square line grid, dots and four theme-colored outlines over it, then draws the key shapes and,
 * when enabled, their labels. All positions come from two units computed at the start of each
 * draw: one hundredth of the width and one 102nd of the height. The private key and label methods
 * read these units from fields, so they give correct output only when called after draw has set
 * them. The paints and a single Path are shared and reconfigured by each step in turn, and the
 * static theme color set through setColor is read by every instance on its next draw.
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

public class CustomKeyboard2 extends Drawable {

    /**
     * Chooses whether draw also paints the key labels; only the boolean constructor sets it, so
     * the no-argument constructor leaves it false and draws unlabeled keys.
     */
    private boolean isLoadStaticData;
    /**
     * Shared by the grid, the outlines and the key bodies; draw resets it each frame because
     * drawKeyDesign leaves it with FILL style, a wide stroke, a corner effect and the key color.
     */
    private final Paint strokePaint;
    /**
     * Outlines each key with a vertical gradient; it is never reset, so the style, width and color
     * set on earlier keys carry over to later ones.
     */
    private final Paint fillPaint;
    private final TextPaint textPaint;
    private final CornerPathEffect cornerPathEffect;
    /**
     * Its color is taken from colors[0] once in the constructor, so a later setColor call does not
     * change it on existing instances.
     */
    private final Paint _paintBlur;
    /**
     * Reset and recolored from colors[1] in every draw, which discards whatever styling the helper
     * applied at construction.
     */
    private Paint paintFill;
    /**
     * One Path reused for every line, key and label; each shape calls reset before building so
     * earlier segments are not drawn again.
     */
    private Path path;
    /**
     * Replaced for each key, since every key needs a gradient spanning its own top and bottom.
     */
    private LinearGradient linearGradient;

    /**
     * Bounds size in pixels, refreshed at the start of every draw.
     */
    private float width, height;
    /**
     * Layout units set in draw, one hundredth of the width and one 102nd of the height. With a
     * width of 1000, a key from unit 1 to unit 9 spans pixels 10 to 90.
     */
    private float borderWidth, borderHeight;

    /**
     * Shared by all instances and read at draw time; it is passed to the helpers together with a
     * prefix builder such as "#B3" rather than parsed on its own.
     */
    static String themeColor="00FF00";
    /**
     * colors[0] colors the grid lines and the small dots, and colors[1] colors the larger dots;
     * setColor replaces the whole array.
     */
    static String[] colors = {"#26ff0000", "#4DFFFFFF"};

    /**
     * Builds the same paints as the no-argument constructor and also records whether labels are
     * drawn. The corner radius of 15 is in pixels, so the rounding does not scale with the bounds.
     */
    public CustomKeyboard2(boolean isLoadStaticData) {
        this.isLoadStaticData = isLoadStaticData;
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        cornerPathEffect = new CornerPathEffect(15f);

        _paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Parsed at construction from the current static colors, so setColor must run before
        // construction to affect these dots.
        _paintBlur.setColor(Color.parseColor(colors[0]));
        paintFill = ViewUtils.styleAndNewPaint(_paintBlur, Paint.Style.FILL, 1);
        path = new Path();
    }

    /**
     * Leaves isLoadStaticData at its default of false, so draw paints the key shapes without
     * labels.
     */
    public CustomKeyboard2() {
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        cornerPathEffect = new CornerPathEffect(15f);
        _paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        _paintBlur.setColor(Color.parseColor(colors[0]));
        paintFill = ViewUtils.styleAndNewPaint(_paintBlur, Paint.Style.FILL, 1);
        path = new Path();
    }

    /**
     * Draws every key as a filled rounded rectangle, then strokes the same path with a gradient
     * outline. Normal keys are 8 units wide with 2-unit gaps. Rows cover height units 1-18, 22-39,
     * 43-60, 64-81 and 85-101.8, which keeps them within the 102 units of height.
     */
    private void drawKeyDesign(Canvas canvas) {
        // The key color is derived here from themeColor, replacing the colors[0] stroke color that
        // draw set for the grid.
        ViewUtils.appendPaintColor(new StringBuilder("#B3"), themeColor, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(borderWidth/4);
        // The corner effect rounds the corners of each filled rectangle by 15 pixels.
        strokePaint.setPathEffect(cornerPathEffect);
        int x;
        // x takes 1, 11, ..., 91, giving ten keys; the last one spans units 91 to 99.
        for(x=1; x <= 100; x=x+10) {
            path.reset();
            path.moveTo(borderWidth*x, borderHeight);
            path.lineTo(borderWidth*(x+8), borderHeight);
            path.lineTo(borderWidth*(x+8), borderHeight*18);
            path.lineTo(borderWidth*x, borderHeight*18);
            path.close();
            canvas.drawPath(path, strokePaint);

            // Both endpoints share an x coordinate, so the gradient varies only vertically,
            // running from black at the key top to white at its bottom. The x value itself does
            // not change the result.
            linearGradient = new LinearGradient(borderWidth*(x+8)/2, 0, borderWidth*(x+8)/2, borderHeight*18, Color.parseColor("#000000"),
                    Color.parseColor("#FFFFFF"), Shader.TileMode.MIRROR);
            fillPaint.setShader(linearGradient);
            fillPaint.setStyle(Paint.Style.STROKE);
            fillPaint.setStrokeWidth(borderWidth/4);
            fillPaint.setPathEffect(cornerPathEffect );
            // With a shader set, only this color's alpha is used, and because it is opaque the
            // gradient draws at full opacity.
            fillPaint.setColor(Color.parseColor("#000000"));
            // Drawn after the body so that the outline sits on top of the fill.
            canvas.drawPath(path, fillPaint);
        }
        // Second row: the same ten columns, moved down to height units 22 to 39.
        for(x=1; x <= 100; x=x+10) {
            path.reset();
            path.moveTo(borderWidth*x, borderHeight*22);
            path.lineTo(borderWidth*(x+8), borderHeight*22);
            path.lineTo(borderWidth*(x+8), borderHeight*39);
            path.lineTo(borderWidth*x, borderHeight*39);
            path.close();
            canvas.drawPath(path, strokePaint);

            linearGradient = new LinearGradient(borderWidth*(x+8)/2, borderHeight*22, borderWidth*(x+8)/2, borderHeight*39, Color.parseColor("#000000"),
                    Color.parseColor("#FFFFFF"), Shader.TileMode.MIRROR);
            fillPaint.setShader(linearGradient);
            fillPaint.setStyle(Paint.Style.STROKE);
            fillPaint.setStrokeWidth(borderWidth/4);
            fillPaint.setPathEffect(cornerPathEffect );
            fillPaint.setColor(Color.parseColor("#000000"));
            canvas.drawPath(path, fillPaint);
        }
        // The third row starts at unit 6, half a key pitch in, giving nine keys at 6, 16, ..., 86;
        // the last one ends at unit 94.
        for(x=6; x <= 90; x=x+10) {
            path.reset();
            path.moveTo(borderWidth*x, borderHeight*43);
            path.lineTo(borderWidth*(x+8), borderHeight*43);
            path.lineTo(borderWidth*(x+8), borderHeight*60);
            path.lineTo(borderWidth*x, borderHeight*60);
            path.close();
            canvas.drawPath(path, strokePaint);

            linearGradient = new LinearGradient(borderWidth*(x+8)/2, borderHeight*43, borderWidth*(x+8)/2, borderHeight*60, Color.parseColor("#000000"),
                    Color.parseColor("#FFFFFF"), Shader.TileMode.MIRROR);
            fillPaint.setShader(linearGradient);
            fillPaint.setStyle(Paint.Style.STROKE);
            fillPaint.setStrokeWidth(borderWidth/4);
            fillPaint.setPathEffect(cornerPathEffect );
            fillPaint.setColor(Color.parseColor("#000000"));
            canvas.drawPath(path, fillPaint);
        }
        //vShift
        path.reset();
        // The wide left key is 13 units wide, from 1 to 14, which leaves a 2-unit gap before the
        // key at 16.
        x=1;
        path.moveTo(borderWidth*x, borderHeight*64);
        path.lineTo(borderWidth*(x+13), borderHeight*64);
        path.lineTo(borderWidth*(x+13), borderHeight*81);
        path.lineTo(borderWidth*x, borderHeight*81);
        path.close();
        canvas.drawPath(path, strokePaint);

        linearGradient = new LinearGradient(borderWidth*(x+13)/2, borderHeight*64, borderWidth*(x+13)/2, borderHeight*81, Color.parseColor("#000000"),
                Color.parseColor("#FFFFFF"), Shader.TileMode.MIRROR);
        fillPaint.setShader(linearGradient);
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeWidth(borderWidth/4);
        fillPaint.setPathEffect(new CornerPathEffect(15f));
        fillPaint.setColor(Color.parseColor("#000000"));
        canvas.drawPath(path, fillPaint);
        //vShift inside keys
        for(x=16; x <= 85; x=x+10) {
            path.reset();
            path.moveTo(borderWidth*x, borderHeight*64);
            path.lineTo(borderWidth*(x+8), borderHeight*64);
            path.lineTo(borderWidth*(x+8), borderHeight*81);
            path.lineTo(borderWidth*x, borderHeight*81);
            path.close();
            canvas.drawPath(path, strokePaint);

            linearGradient = new LinearGradient(borderWidth*(x+8)/2, borderHeight*64, borderWidth*(x+8)/2, borderHeight*81, Color.parseColor("#000000"),
                    Color.parseColor("#FFFFFF"), Shader.TileMode.MIRROR);
            // From here on fillPaint only gets a new shader. Its STROKE style, width, corner
            // effect and color come from the wide key drawn above, so that block must stay before
            // these keys.
            fillPaint.setShader(linearGradient);
            canvas.drawPath(path, fillPaint);
        }
        //vDelete
        path.reset();
        // The wide right key runs from 86 to 99, mirroring the left one.
        x=86;
        path.moveTo(borderWidth*x, borderHeight*64);
        path.lineTo(borderWidth*(x+13), borderHeight*64);
        path.lineTo(borderWidth*(x+13), borderHeight*81);
        path.lineTo(borderWidth*x, borderHeight*81);
        path.close();
        canvas.drawPath(path, strokePaint);

        // Only the y range of this gradient matters, as with the first row.
        linearGradient = new LinearGradient(borderWidth*(x+99)/2, borderHeight*64, borderWidth*(x+99)/2, borderHeight*81, Color.parseColor("#000000"),
                Color.parseColor("#FFFFFF"), Shader.TileMode.MIRROR);
        fillPaint.setShader(linearGradient);
        canvas.drawPath(path, fillPaint);
        //vDone
        path.reset();
        // The bottom row ends at 101.8 of the 102 height units, while its gradients run to 102,
        // just past the key edge.
        x=1;
        path.moveTo(borderWidth*x, borderHeight*85);
        path.lineTo(borderWidth*(x+13), borderHeight*85);
        path.lineTo(borderWidth*(x+13), borderHeight*101.8f);
        path.lineTo(borderWidth*x, borderHeight*101.8f);
        path.close();
        canvas.drawPath(path, strokePaint);

        linearGradient = new LinearGradient(borderWidth*(x+13)/2, borderHeight*85, borderWidth*(x+13)/2, borderHeight*102, Color.parseColor("#000000"),
                Color.parseColor("#FFFFFF"), Shader.TileMode.MIRROR);
        fillPaint.setShader(linearGradient);
        canvas.drawPath(path, fillPaint);
        //vSymbol
        path.reset();
        x=16;
        path.moveTo(borderWidth*x, borderHeight*85);
        path.lineTo(borderWidth*(x+8), borderHeight*85);
        path.lineTo(borderWidth*(x+8), borderHeight*101.8f);
        path.lineTo(borderWidth*x, borderHeight*101.8f);
        path.close();
        canvas.drawPath(path, strokePaint);

        linearGradient = new LinearGradient(borderWidth*(x+24)/2, borderHeight*85, borderWidth*(x+24)/2, borderHeight*102, Color.parseColor("#000000"),
                Color.parseColor("#FFFFFF"), Shader.TileMode.MIRROR);
        fillPaint.setShader(linearGradient);
        canvas.drawPath(path, fillPaint);
        //vComma
        path.reset();
        x=26;
        path.moveTo(borderWidth*x, borderHeight*85);
        path.lineTo(borderWidth*(x+8), borderHeight*85);
        path.lineTo(borderWidth*(x+8), borderHeight*101.8f);
        path.lineTo(borderWidth*x, borderHeight*101.8f);
        path.close();
        canvas.drawPath(path, strokePaint);

        linearGradient = new LinearGradient(borderWidth*(x+34)/2, borderHeight*85, borderWidth*(x+34)/2, borderHeight*102, Color.parseColor("#000000"),
                Color.parseColor("#FFFFFF"), Shader.TileMode.MIRROR);
        fillPaint.setShader(linearGradient);
        canvas.drawPath(path, fillPaint);
        //vSpace
        path.reset();
        // The space key spans 38 units, from 36 to 74, which is the room taken by four normal keys
        // and their three gaps.
        x=36;
        path.moveTo(borderWidth*x, borderHeight*85);
        path.lineTo(borderWidth*(x+38), borderHeight*85);
        path.lineTo(borderWidth*(x+38), borderHeight*101.8f);
        path.lineTo(borderWidth*x, borderHeight*101.8f);
        path.close();
        canvas.drawPath(path, strokePaint);

        linearGradient = new LinearGradient(borderWidth*(x+74)/2, borderHeight*85, borderWidth*(x+74)/2, borderHeight*102, Color.parseColor("#000000"),
                Color.parseColor("#FFFFFF"), Shader.TileMode.MIRROR);
        fillPaint.setShader(linearGradient);
        canvas.drawPath(path, fillPaint);
        //vDot
        path.reset();
        x=76;
        path.moveTo(borderWidth*x, borderHeight*85);
        path.lineTo(borderWidth*(x+8), borderHeight*85);
        path.lineTo(borderWidth*(x+8), borderHeight*101.8f);
        path.lineTo(borderWidth*x, borderHeight*101.8f);
        path.close();
        canvas.drawPath(path, strokePaint);

        linearGradient = new LinearGradient(borderWidth*(x+84)/2, borderHeight*85, borderWidth*(x+84)/2, borderHeight*102, Color.parseColor("#000000"),
                Color.parseColor("#FFFFFF"), Shader.TileMode.MIRROR);
        fillPaint.setShader(linearGradient);
        canvas.drawPath(path, fillPaint);
        //vEnter
        path.reset();
        x=86;
        path.moveTo(borderWidth*x, borderHeight*85);
        path.lineTo(borderWidth*(x+13), borderHeight*85);
        path.lineTo(borderWidth*(x+13), borderHeight*101.8f);
        path.lineTo(borderWidth*x, borderHeight*101.8f);
        path.close();
        canvas.drawPath(path, strokePaint);

        linearGradient = new LinearGradient(borderWidth*(x+99)/2, borderHeight*85, borderWidth*(x+99)/2, borderHeight*102, Color.parseColor("#000000"),
                Color.parseColor("#FFFFFF"), Shader.TileMode.MIRROR);
        fillPaint.setShader(linearGradient);
        canvas.drawPath(path, fillPaint);
    }
    /**
     * Draws each label centred in its key. Every label runs along a horizontal path from the key's
     * left edge to its right edge with centre alignment, so "1" on units 1 to 9 is centred at unit
     * 5. Baselines sit about 5 units above each key bottom, at 13, 34, 55, 76 and 97.
     */
    private void getKeys(Canvas canvas) {
        textPaint.setStyle(Paint.Style.FILL);
        // The text size is derived from the bounds height through the shared helper with 10 and
        // 100; single-character labels use this size.
        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        //number row
        path.reset();
        path.moveTo(borderWidth, borderHeight*13);
        path.lineTo(borderWidth*9, borderHeight*13);
        // Offsets of 0 put the baseline on the path line itself.
        canvas.drawTextOnPath("1", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*11, borderHeight*13);
        path.lineTo(borderWidth*19, borderHeight*13);
        canvas.drawTextOnPath("2", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*21, borderHeight*13);
        path.lineTo(borderWidth*29, borderHeight*13);
        canvas.drawTextOnPath("3", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*31, borderHeight*13);
        path.lineTo(borderWidth*39, borderHeight*13);
        canvas.drawTextOnPath("4", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*41, borderHeight*13);
        path.lineTo(borderWidth*49, borderHeight*13);
        canvas.drawTextOnPath("5", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*51, borderHeight*13);
        path.lineTo(borderWidth*59, borderHeight*13);
        canvas.drawTextOnPath("6", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*61, borderHeight*13);
        path.lineTo(borderWidth*69, borderHeight*13);
        canvas.drawTextOnPath("7", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*71, borderHeight*13);
        path.lineTo(borderWidth*79, borderHeight*13);
        canvas.drawTextOnPath("8", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*81, borderHeight*13);
        path.lineTo(borderWidth*89, borderHeight*13);
        canvas.drawTextOnPath("9", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*91, borderHeight*13);
        path.lineTo(borderWidth*99, borderHeight*13);
        canvas.drawTextOnPath("0", path, 0, 0, textPaint);
        //first letter row
        path.reset();
        path.moveTo(borderWidth, borderHeight*34);
        path.lineTo(borderWidth*9, borderHeight*34);
        canvas.drawTextOnPath("Q", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*11, borderHeight*34);
        path.lineTo(borderWidth*19, borderHeight*34);
        canvas.drawTextOnPath("W", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*21, borderHeight*34);
        path.lineTo(borderWidth*29, borderHeight*34);
        canvas.drawTextOnPath("E", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*31, borderHeight*34);
        path.lineTo(borderWidth*39, borderHeight*34);
        canvas.drawTextOnPath("R", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*41, borderHeight*34);
        path.lineTo(borderWidth*49, borderHeight*34);
        canvas.drawTextOnPath("T", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*51, borderHeight*34);
        path.lineTo(borderWidth*59, borderHeight*34);
        canvas.drawTextOnPath("Y", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*61, borderHeight*34);
        path.lineTo(borderWidth*69, borderHeight*34);
        canvas.drawTextOnPath("U", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*71, borderHeight*34);
        path.lineTo(borderWidth*79, borderHeight*34);
        canvas.drawTextOnPath("I", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*81, borderHeight*34);
        path.lineTo(borderWidth*89, borderHeight*34);
        canvas.drawTextOnPath("O", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*91, borderHeight*34);
        path.lineTo(borderWidth*99, borderHeight*34);
        canvas.drawTextOnPath("P", path, 0, 0, textPaint);
        //second letter row
        path.reset();
        // This row starts at unit 6, matching the offset of its key row in drawKeyDesign.
        path.moveTo(borderWidth*6, borderHeight*55);
        path.lineTo(borderWidth*14, borderHeight*55);
        canvas.drawTextOnPath("A", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*16, borderHeight*55);
        path.lineTo(borderWidth*24, borderHeight*55);
        canvas.drawTextOnPath("S", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*26, borderHeight*55);
        path.lineTo(borderWidth*34, borderHeight*55);
        canvas.drawTextOnPath("D", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*36, borderHeight*55);
        path.lineTo(borderWidth*44, borderHeight*55);
        canvas.drawTextOnPath("F", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*46, borderHeight*55);
        path.lineTo(borderWidth*54, borderHeight*55);
        canvas.drawTextOnPath("G", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*56, borderHeight*55);
        path.lineTo(borderWidth*64, borderHeight*55);
        canvas.drawTextOnPath("H", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*66, borderHeight*55);
        path.lineTo(borderWidth*74, borderHeight*55);
        canvas.drawTextOnPath("J", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*76, borderHeight*55);
        path.lineTo(borderWidth*84, borderHeight*55);
        canvas.drawTextOnPath("K", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*86, borderHeight*55);
        path.lineTo(borderWidth*94, borderHeight*55);
        canvas.drawTextOnPath("L", path, 0, 0, textPaint);
        //third letter row, wide keys use a smaller text size
        ViewUtils.setScaledTextSize(height, 6, 100, textPaint);
        path.reset();
        path.moveTo(borderWidth, borderHeight*76);
        path.lineTo(borderWidth*14, borderHeight*76);
        canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*86, borderHeight*76);
        path.lineTo(borderWidth*99, borderHeight*76);
        canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);
        // Restores the normal size before the single letters; without this call Z to M would draw
        // at the smaller size.
        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);
        path.reset();
        path.moveTo(borderWidth*16, borderHeight*76);
        path.lineTo(borderWidth*24, borderHeight*76);
        canvas.drawTextOnPath("Z", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*26, borderHeight*76);
        path.lineTo(borderWidth*34, borderHeight*76);
        canvas.drawTextOnPath("X", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*36, borderHeight*76);
        path.lineTo(borderWidth*44, borderHeight*76);
        canvas.drawTextOnPath("C", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*46, borderHeight*76);
        path.lineTo(borderWidth*54, borderHeight*76);
        canvas.drawTextOnPath("V", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*56, borderHeight*76);
        path.lineTo(borderWidth*64, borderHeight*76);
        canvas.drawTextOnPath("B", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*66, borderHeight*76);
        path.lineTo(borderWidth*74, borderHeight*76);
        canvas.drawTextOnPath("N", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*76, borderHeight*76);
        path.lineTo(borderWidth*84, borderHeight*76);
        canvas.drawTextOnPath("M", path, 0, 0, textPaint);
        //bottom row
        ViewUtils.setScaledTextSize(height, 6, 100, textPaint);
        path.reset();
        path.moveTo(borderWidth, borderHeight*97);
        path.lineTo(borderWidth*14, borderHeight*97);
        canvas.drawTextOnPath("DONE", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*36, borderHeight*97);
        path.lineTo(borderWidth*74, borderHeight*97);
        canvas.drawTextOnPath("SPACE", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*86, borderHeight*97);
        path.lineTo(borderWidth*99, borderHeight*97);
        canvas.drawTextOnPath("ENTER", path, 0, 0, textPaint);
        // Restored again so that the symbol labels that follow use the normal size.
        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);
        //vSymbol
        path.reset();
        path.moveTo(borderWidth*16, borderHeight*97);
        path.lineTo(borderWidth*24, borderHeight*97);
        // These labels sit on the bottom row's symbol, comma and dot keys.
        canvas.drawTextOnPath("#", path, 0, 0, textPaint);
        //vSymbol
        path.reset();
        path.moveTo(borderWidth*26, borderHeight*97);
        path.lineTo(borderWidth*34, borderHeight*97);
        canvas.drawTextOnPath(",", path, 0, 0, textPaint);
        //vSymbol
        path.reset();
        path.moveTo(borderWidth*76, borderHeight*97);
        path.lineTo(borderWidth*84, borderHeight*97);
        canvas.drawTextOnPath(".", path, 0, 0, textPaint);
    }

    /**
     * Stores a new theme color for all instances and rebuilds colors with it. Instances pick up
     * the change on their next draw for the grid, key bodies and outlines, but dots painted with
     * _paintBlur keep the color they got at construction.
     */
    public static void setColor(String _themeColor) {
        themeColor = _themeColor;
        // colors[1] keeps the same value; only colors[0] follows the theme.
        colors = new String[] {ViewUtils.concat("#25", themeColor), "#4DFFFFFF"};
    }

    /**
     * Computes the layout units from the current bounds, then paints the background, grid, dots,
     * outlines, keys and labels in that order, each layer over the previous one.
     */
    @Override
    public void draw(Canvas canvas) {
        // An opaque background covering the canvas, which getOpacity reports as OPAQUE.
        canvas.drawColor(Color.BLACK);
        Rect metrics = getBounds();
        width = metrics.width();
        height = metrics.height();

        // For example, a width of 1000 and a height of 510 give units of 10 and 5 pixels.
        borderWidth = width / 100;
        borderHeight = height / 102;

        // The reset undoes the FILL style, key color and corner effect that drawKeyDesign left in
        // the previous frame.
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(borderWidth / 10);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        // The reset also returns the style to FILL, its default.
        paintFill.reset();
        paintFill.setAntiAlias(true);
        paintFill.setColor(Color.parseColor(colors[1]));
        int x, y;
        // the grid uses the horizontal unit for both directions
        float initX = width / 100;
        path.reset();
        //Horizontal lines
        for (x = 0; x < 40; x += 1) {
            path.reset();
            path.moveTo(0, initX * x);
            path.lineTo(width, initX * x);
            canvas.drawPath(path, strokePaint);
        }
        //Vertical lines
        for (y = 0; y < 60; y += 1) {
            path.reset();
            path.moveTo(initX * y, 0);
            path.lineTo(initX * y, height);
            canvas.drawPath(path, strokePaint);
        }
        // Each dot draws a small disc with _paintBlur, then a disc of twice that radius over it
        // with paintFill.
        canvas.drawCircle(initX * 7, initX * 10, borderWidth / 4, _paintBlur);
        canvas.drawCircle(initX * 7, initX * 10, borderWidth / 2, paintFill);
        canvas.drawCircle(initX * 5, initX * 20, borderWidth / 4, _paintBlur);
        canvas.drawCircle(initX * 5, initX * 20, borderWidth / 2, paintFill);
        canvas.drawCircle(initX * 20, initX * 3, borderWidth / 4, _paintBlur);
        canvas.drawCircle(initX * 20, initX * 3, borderWidth / 2, paintFill);
        canvas.drawCircle(initX * 32, initX * 13, borderWidth / 4, _paintBlur);
        canvas.drawCircle(initX * 32, initX * 13, borderWidth / 2, paintFill);
        canvas.drawCircle(initX * 39, initX * 29, borderWidth / 4, _paintBlur);
        canvas.drawCircle(initX * 39, initX * 29, borderWidth / 2, paintFill);
        canvas.drawCircle(initX * 24, initX * 17, borderWidth / 4, _paintBlur);
        canvas.drawCircle(initX * 24, initX * 17, borderWidth / 2, paintFill);
        canvas.drawCircle(initX * 14, initX * 25, borderWidth / 4, _paintBlur);
        canvas.drawCircle(initX * 14, initX * 25, borderWidth / 2, paintFill);
        canvas.drawCircle(initX * 37, initX * 11, borderWidth / 4, _paintBlur);
        canvas.drawCircle(initX * 37, initX * 11, borderWidth / 2, paintFill);
        canvas.drawCircle(initX * 42, initX * 22, borderWidth / 4, _paintBlur);
        canvas.drawCircle(initX * 42, initX * 22, borderWidth / 2, paintFill);
        canvas.drawCircle(initX * 48, initX * 15, borderWidth / 4, _paintBlur);
        canvas.drawCircle(initX * 48, initX * 15, borderWidth / 2, paintFill);
        // This last dot uses larger radii, half and three quarters of a unit.
        canvas.drawCircle(initX * 19, initX * 15, borderWidth / 2, _paintBlur);
        canvas.drawCircle(initX * 19, initX * 15, borderWidth * 3 / 4, paintFill);
        // A thicker stroke than the grid's tenth of a unit.
        strokePaint.setStrokeWidth(borderWidth / 6);
        // hexagon outlines in the theme color
        PathBuilder hexagon = ViewUtils.colorAndPathBuilder(new StringBuilder("#35"), themeColor, strokePaint);
        // The first two arguments change from call to call as multiples of initX; the other two
        // stay fixed.
        hexagon.build(initX * 14, initX * 15, initX * 5, 6);
        // The reference is read once, and the later draws use it without reading hexagon.path
        // again after each build.
        Path hexagonPath = hexagon.path;
        canvas.drawPath(hexagonPath, strokePaint);
        hexagon.build(initX * 22, initX * 20, initX * 5, 6);
        canvas.drawPath(hexagonPath, strokePaint);
        hexagon.build(initX * 14, initX * 25, initX * 5, 6);
        canvas.drawPath(hexagonPath, strokePaint);
        hexagon.build(initX * 22, initX * 10, initX * 5, 6);
        canvas.drawPath(hexagonPath, strokePaint);

        // Keys are drawn after the background layers so that they cover them.
        drawKeyDesign(canvas);

        // Labels come last so the text sits above the key bodies and outlines.
        if(isLoadStaticData) {
            getKeys(canvas);
        }
    }

    /**
     * Alpha requests are ignored; the drawing always uses its own paint colors.
     */
    @Override
    public void setAlpha(int i) {
    }

    /**
     * Color filter requests are ignored in the same way.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    /**
     * Requests a redraw on any level change and returns true to report that the appearance
     * changed.
     */
    @Override
    public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    /**
     * OPAQUE matches draw, which first fills the canvas with black.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }


}
