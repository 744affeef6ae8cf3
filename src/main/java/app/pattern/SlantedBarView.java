/*
 * Paints a fixed arrangement of rounded bars tilted 45 degrees on black, each shaded by one of two
 * horizontal two-colour gradients. The constructor picks a pair of colour strings and builds both
 * gradients from them. setBrightness rebuilds the pair and both gradients. onDraw places each bar
 * through drawLeftBar or drawRightBar, which differ only in the gradient they install and share
 * one RectF.
 */
package app.pattern;

import app.config.LauncherHelper;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;


import java.util.LinkedList;
import java.util.List;

public final class SlantedBarView
        extends ColorPickerBase {

    /**
     * Two entries: index 0 is each gradient's start colour and index 1 its end colour.
     */
    public String[] colors;
    public final String suffix;

    public final int width;
    public final int height;

    public final Paint paint;
    public final int unit;
    public final RectF rect;
    public LinearGradient leftGradient, rightGradient;

    public SlantedBarView(int width, int height, int id, Context context, String suffix) {
        super(context);

        this.suffix = suffix;
        // A custom pair is the suffix with the brightness-derived alpha part, plus the bare suffix
        // after '#'. The preset list holds one pair, so every other id, in range or not, ends up
        // with entry 0.
        if (id == -1 && suffix != null) {
            /**
             * Build a custom color string
             */
            colors = new String[]{"#" + LauncherHelper.percentToHexAlpha(getDefaultBrightness()) + suffix, "#" + suffix};
        } else {
            List<String[]> possibleColors = getPossibleColorList();
            colors = (possibleColors != null && (id >= 0 && id < possibleColors.size()))
                    ? possibleColors.get(id)
                    : possibleColors.get(0);
        }
        this.width = width;
        this.height = height;

        // Integer division: width 700 gives unit 20, and the bar sizes below are whole multiples
        // of it.
        unit = this.width / 35;
        int sixthUnit = unit / 6;

        rect = new RectF();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // leftGradient ramps from x 0 to width and rightGradient from width / 2 to 2 * width;
        // MIRROR reflects the ramp past those ends. Both are evaluated in the canvas coordinates
        // current when a bar is drawn, so the ramps turn with each bar.
        leftGradient = new LinearGradient(0, 0, width, 0, Color.parseColor(colors[0]), Color.parseColor(colors[1]), Shader.TileMode.MIRROR);
        rightGradient = new LinearGradient(width / 2f, 0, width * 2, 0, Color.parseColor(colors[0]), Color.parseColor(colors[1]), Shader.TileMode.MIRROR);
    }

    @Override
    public int getDefaultBrightness() {
        // Default brightness for the custom colour pair.
        return 15;
    }

    @Override
    public final void setBrightness(int value) {
        String customColorProper = "#" + LauncherHelper.percentToHexAlpha(value) + suffix;
        String customColorFull = "#" + suffix;
        colors = new String[]{customColorProper, customColorFull};

        // Rebuilt here because the existing gradients hold the previous colours; otherwise
        // invalidate would redraw unchanged bars.
        leftGradient = new LinearGradient(0, 0, width, 0, Color.parseColor(colors[0]), Color.parseColor(colors[1]), Shader.TileMode.MIRROR);
        rightGradient = new LinearGradient(width / 2f, 0, width * 2, 0, Color.parseColor(colors[0]), Color.parseColor(colors[1]), Shader.TileMode.MIRROR);

        invalidate();
    }

    @Override
    public final void onColorChanged() {
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A single preset pair, used for every id except a custom one.
        List<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#3300ff00", "#1A00ff00"});
        return colors;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        // Once a draw helper installs a shader, the gradient supplies the colour. The paint colour
        // set next mainly contributes its alpha.
        paint.setStyle(Paint.Style.FILL);

        paint.setColor(Color.parseColor(colors[0]));

        // Each call passes centre x, centre y, half-length and half-thickness. For width 700 and
        // height 1400, bars are 320 px long each side of centre and 30 px thick each side, and 8%
        // of height is 112.
        int offset = width / 2;
        drawLeftBar(offset, 0, unit * 16, (unit / 2) + unit, canvas, paint);
        drawLeftBar(offset, height * 8 / 100, unit * 16, (unit / 2) + unit, canvas, paint);
        drawLeftBar(width * 40 / 100, (height * 21) / 100, unit * 16, (unit / 2) + unit, canvas, paint);
        drawLeftBar(width / 2 + unit * 3, (height * 21) / 100, unit * 16, (unit / 2) + unit, canvas, paint);
        drawLeftBar(width * 55 / 100 + unit, (height * 30) / 100, unit * 16, (unit / 2) + unit, canvas, paint);

        //5
        drawRightBar(width * 85 / 100 + unit, (height * 25) / 100, unit * 16, (unit / 2) + unit, canvas, paint);
        drawLeftBar(width * 75 / 100 + unit, (height * 39) / 100, unit * 16, (unit / 2) + unit, canvas, paint);
        // Bars centred at x = width or at a negative x extend past the edge and are cut off by the
        // view.
        drawRightBar(width, (height * 42) / 100, unit * 16, (unit / 2) + unit, canvas, paint);
        drawRightBar(width, (height * 50) / 100, unit * 16, (unit / 2) + unit, canvas, paint);
        drawRightBar(width, (height * 58) / 100, unit * 16, (unit / 2) + unit, canvas, paint);

        drawRightBar(-unit * 2, (height * 52) / 100, unit * 14, (unit / 2) + unit, canvas, paint);
        drawRightBar((int) (-unit * 1.2), (height * 59) / 100, unit * 14, (unit / 2) + unit, canvas, paint);
        drawRightBar(0, (height * 66) / 100, unit * 14, (unit / 2) + unit, canvas, paint);

        drawLeftBar(0, (height * 77) / 100, unit * 19, (unit / 2) + unit, canvas, paint);
        drawLeftBar(0, (height * 87) / 100, unit * 33, (unit / 2) + unit, canvas, paint);
        drawLeftBar(0, (height * 96) / 100, unit * 28, (unit / 2) + unit, canvas, paint);

        drawLeftBar(width / 4, (height * 93) / 100, unit * 20, (unit / 2) + unit, canvas, paint);
        drawLeftBar(width / 2, (height * 93) / 100, unit * 20, (unit / 2) + unit, canvas, paint);

        drawRightBar(width, (height * 80) / 100, unit * 16, (unit / 2) + unit, canvas, paint);
        drawRightBar(width, (height * 88) / 100, unit * 16, (unit / 2) + unit, canvas, paint);
    }

    /**
     * The width and height parameters shadow the fields and mean this bar's half-length and
     * half-thickness. save and restore keep the -45 degree turn about the bar's centre from piling
     * up on later bars. On screen the turn tilts the long axis up toward the right.
     */
    public final void drawLeftBar(int dx, int dy, int width, int height, Canvas canvas, Paint paint) {
        canvas.save();
        canvas.rotate(-45, dx, dy);
        paint.setShader(leftGradient);
        rect.set(dx - width, dy - height, dx + width, dy + height);
        // Both corner radii equal the half-length, far beyond the half-thickness, so the bar ends
        // come out rounded.
        canvas.drawRoundRect(rect, width, width, paint);
        canvas.restore();
    }

    /**
     * Same as drawLeftBar except that it shades with rightGradient, whose ramp starts at width /
     * 2.
     */
    public final void drawRightBar(int dx, int dy, int width, int height, Canvas canvas, Paint paint) {
        canvas.save();
        canvas.rotate(-45, dx, dy);
        paint.setShader(rightGradient);
        rect.set(dx - width, dy - height, dx + width, dy + height);
        canvas.drawRoundRect(rect, width, width, paint);
        canvas.restore();
    }

}
