/*
 * Paints rhombuses in one color, colors[0], on a black background: filled ones hugging the left
 * and right edges, plus nested and thick outlines. Most colored rhombuses are drawn just after a
 * black one, and all positions and sizes are multiples of unitWidth or unitHeight, set in the
 * constructor. The constructor picks the color from a custom base color or a row of
 * getPossibleColorList, and setBrightness swaps it for one built from hexSuffix. onDraw routes
 * every shape through drawDiamond with one shared Paint whose style it switches between fill and
 * stroke.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;


import java.util.LinkedList;
import java.util.List;

public final class ShadedShapeView extends ColorPickerBase {
    public final float unitWidth;
    public final float unitHeight;
    public final CornerPathEffect cornerEffect;
    public final String hexSuffix;
    /**
     * Every rhombus in onDraw uses this one object, so each group must set its style before it
     * draws.
     */
    public final Paint shapePaint;
    public final float cornerRadius;
    public final float smallSize;
    public final float mediumSize;
    public int width;
    public final int height;
    public String[] colors;
    public final float largeSize;
    public final float sideSize;
    public final float topOffset;
    public Paint gradientPaint;

    public ShadedShapeView(Context context, int width, int height, int patternType,
                           String baseColor, boolean rowColor) {
        super(context);
        long timestamp = System.currentTimeMillis();
        this.hexSuffix = baseColor;
        // A custom color needs patternType -1 and a non-null baseColor. rowColor selects a fixed
        // two-digit alpha prefix; otherwise ViewUtils.appendValueText builds the text with 10, the
        // value getDefaultBrightness returns. onDraw parses the result with Color.parseColor.
        if (patternType == -1 && baseColor != null) {
            if (rowColor) {
                this.colors = new String[]{"#4D" + baseColor};
            } else {
                this.colors = new String[]{ViewUtils.appendValueText(10, new StringBuilder("#"), baseColor)};
            }
        } else {
            List<String[]> colorList = getPossibleColorList();
            // A patternType outside 0 to 19 falls back to the first row.
            if (colorList == null || patternType < 0 || patternType >= colorList.size()) {
                colors = colorList.get(0);
            } else {
                colors = colorList.get(patternType);
            }
        }
        this.width = width;
        int widthDiv35 = width / 35;
        int halfWidth = width / 2;
        int thirdWidth = width / 3;
        int fifthWidth = width / 5;
        int sixthWidth = width / 6;
        int eighthWidth = width / 8;
        int fourFifthsWidth = width * 4 / 5;
        int fiveSixthsWidth = width * 5 / 6;
        int sevenEighthsWidth = width * 7 / 8;
        int halfHeight = height / 2;
        int twoThirdsHeight = height * 2 / 3;
        int thirdHeight = height / 3;
        int fifthHeight = height / 5;
        int eighthHeight = height / 8;
        int sevenEighthsHeight = height * 7 / 8;
        Path path = new Path();
        shapePaint = new Paint(1);
        this.width = width;
        this.height = height;
        gradientPaint = new Paint(1);
        // Float division keeps fractions: width 1000 gives unitWidth 10.0, and width 250 gives
        // 2.5.
        unitWidth = width / 100.0f;
        unitHeight = height / 100.0f;
        RectF rect = new RectF();

        // With unitWidth 10 these are cornerRadius 30, smallSize 250, largeSize 700, mediumSize
        // 550 and sideSize 450, while topOffset is 12 percent of the height. onDraw also uses
        // several of these as x coordinates.
        cornerRadius = unitWidth * 3.0f;
        cornerEffect = new CornerPathEffect(cornerRadius);
        smallSize = unitWidth * 25.0f;
        largeSize = unitWidth * 70.0f;
        mediumSize = unitWidth * 55.0f;
        sideSize = unitWidth * 45.0f;
        topOffset = unitHeight * 12.0f;
    }

    @Override
    public final void setBrightness(int progress) {
        // Replaces colors with one entry built from the alpha text for progress and the stored
        // base color, and then schedules a redraw.
        this.colors = new String[]{"#" + LauncherHelper.percentToHexAlpha(progress) + this.hexSuffix};
        invalidate();
    }

    @Override
    public final void onColorChanged() {

    }

    /**
     * Draws a rhombus whose vertices lie half of size above, below, left and right of the centre.
     * It keeps the caller's style and stroke width but sets the color and the shared corner
     * effect. The right vertex and the return to the bottom are handed to ViewUtils.closeTriangle,
     * and each call builds a new Path.
     */
    public final void drawDiamond(Canvas canvas, Paint paint, float centerX, float centerY,
                                  float size, String color) {
        Path path = new Path();
        paint.setPathEffect(cornerEffect);
        paint.setColor(Color.parseColor(color));
        // The half-size is truncated: size 555 gives 277.0, not 277.5.
        float halfSize = (int) (size / 2.0f);
        path.moveTo(centerX, centerY + halfSize);
        path.lineTo(centerX - halfSize, centerY);
        path.lineTo(centerX, centerY - halfSize);
        ViewUtils.closeTriangle(path, halfSize + centerX, centerY, centerX, centerY + halfSize);
        canvas.drawPath(path, paint);
        paint.setPathEffect(cornerEffect);
    }

    @Override
    public int getDefaultBrightness() {
        return 10;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> list = new LinkedList<>();
        // Twenty one-color rows indexed by patternType 0 to 19, each eight hex digits with the
        // same leading alpha pair.
        list.add(new String[]{"#30FFCD02"});
        list.add(new String[]{"#30FF0000"});
        list.add(new String[]{"#300BD318"});
        list.add(new String[]{"#3087CEFA"});
        list.add(new String[]{"#3001FDD7"});
        list.add(new String[]{"#30b3ffb3"});
        list.add(new String[]{"#30C86EDF"});
        list.add(new String[]{"#30808000"});
        list.add(new String[]{"#30F0A30A"});
        list.add(new String[]{"#30A04000"});
        list.add(new String[]{"#30CCCCCC"});
        list.add(new String[]{"#3076608A"});
        list.add(new String[]{"#3087794E"});
        list.add(new String[]{"#30D80073"});
        list.add(new String[]{"#306D8764"});
        list.add(new String[]{"#30825A2C"});
        list.add(new String[]{"#304d79ff"});
        list.add(new String[]{"#30ff6600"});
        list.add(new String[]{"#306A00FF"});
        list.add(new String[]{"#301BA1E2"});
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Both stops are black, so the rectangle fills the view solid black; every later layer
        // sits on it.
        LinearGradient gradient = new LinearGradient(width / 2, 0.0f, width / 2, height,
                new int[]{Color.parseColor("#000000"), Color.parseColor("#000000")},
                new float[]{1.0f, 1.0f}, Shader.TileMode.CLAMP);
        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setShader(gradient);
        gradientPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0.0f, 0.0f, width, height, gradientPaint);

        // fillPaint and strokePaint below are both shapePaint, so the most recently set style
        // applies to every following call.
        Paint fillPaint = shapePaint;
        fillPaint.setStyle(Paint.Style.FILL);
        // Centres at x = cornerRadius put each rhombus mostly right of the left edge. A colored
        // rhombus overdrawn by black ones slightly higher is cut to a band: with height 1000, the
        // colored one at y 550 is covered by black at 520 and 505 and by color at 505, leaving a
        // 45-pixel strip of its lower edge.
        drawDiamond(canvas, fillPaint, cornerRadius, unitHeight * 55.0f, mediumSize, colors[0]);
        drawDiamond(canvas, fillPaint, cornerRadius, unitHeight * 52.0f, mediumSize, "#000000");
        drawDiamond(canvas, fillPaint, cornerRadius, unitHeight * 50.5f, mediumSize, "#000000");
        drawDiamond(canvas, fillPaint, cornerRadius, unitHeight * 50.5f, mediumSize, colors[0]);
        // Drawing black and then color at the same spot blanks the layers beneath, so the color
        // shows over black instead of blending with them.
        drawDiamond(canvas, fillPaint, cornerRadius, unitHeight * 40.0f, unitWidth * 68.0f, "#000000");
        drawDiamond(canvas, fillPaint, cornerRadius, unitHeight * 40.0f, unitWidth * 68.0f, colors[0]);
        drawDiamond(canvas, fillPaint, unitWidth * 24.0f, unitHeight * 45.0f, unitWidth * 20.0f, "#000000");
        drawDiamond(canvas, fillPaint, unitWidth * 24.0f, unitHeight * 45.0f, unitWidth * 20.0f, colors[0]);
        drawDiamond(canvas, fillPaint, cornerRadius, unitHeight * 30.0f, mediumSize, "#000000");
        drawDiamond(canvas, fillPaint, cornerRadius, unitHeight * 24.0f, mediumSize, "#000000");
        drawDiamond(canvas, fillPaint, cornerRadius, unitHeight * 24.0f, mediumSize, colors[0]);

        Paint strokePaint = shapePaint;
        // Switches to outlines with a stroke 0.4 percent of the width.
        strokePaint.setStyle(Paint.Style.STROKE);
        float strokeWidth = unitWidth * 0.4f;
        strokePaint.setStrokeWidth(strokeWidth);
        // Six nested outlines share the centre 25 percent across and 12 percent down, sized 75 to
        // 99 percent of the width.
        drawDiamond(canvas, strokePaint, smallSize, topOffset, unitWidth * 75.0f, colors[0]);
        drawDiamond(canvas, strokePaint, smallSize, topOffset, unitWidth * 79.0f, colors[0]);
        drawDiamond(canvas, strokePaint, smallSize, topOffset, unitWidth * 84.0f, colors[0]);
        drawDiamond(canvas, strokePaint, smallSize, topOffset, unitWidth * 89.0f, colors[0]);
        drawDiamond(canvas, strokePaint, smallSize, topOffset, unitWidth * 94.0f, colors[0]);
        drawDiamond(canvas, strokePaint, smallSize, topOffset, unitWidth * 99.0f, colors[0]);

        strokePaint.setStrokeWidth(unitWidth * 4.0f);
        drawDiamond(canvas, strokePaint, unitWidth * 67.0f, unitHeight * 15.0f, unitWidth * 69.0f, "#000000");
        drawDiamond(canvas, strokePaint, unitWidth * 67.0f, unitHeight * 15.0f, unitWidth * 69.0f, colors[0]);

        // Must return to FILL, because the previous group left the shared paint on STROKE.
        fillPaint.setStyle(Paint.Style.FILL);
        drawDiamond(canvas, fillPaint, cornerRadius, unitHeight * 16.0f, mediumSize, "#000000");
        drawDiamond(canvas, fillPaint, cornerRadius, topOffset, mediumSize, "#000000");
        drawDiamond(canvas, fillPaint, cornerRadius, topOffset, mediumSize, colors[0]);
        drawDiamond(canvas, fillPaint, cornerRadius, unitHeight * 3.0f, unitWidth * 65.0f, "#000000");
        drawDiamond(canvas, fillPaint, cornerRadius, unitHeight * 3.0f, unitWidth * 65.0f, colors[0]);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unitWidth * 0.3f);
        // Six thin nested outlines centred on the bottom edge at 70 percent across, so only their
        // upper halves show.
        drawDiamond(canvas, strokePaint, largeSize, height, sideSize, colors[0]);
        drawDiamond(canvas, strokePaint, largeSize, height, unitWidth * 50.0f, colors[0]);
        drawDiamond(canvas, strokePaint, largeSize, height, mediumSize, colors[0]);
        drawDiamond(canvas, strokePaint, largeSize, height, unitWidth * 60.0f, colors[0]);
        drawDiamond(canvas, strokePaint, largeSize, height, unitWidth * 66.0f, colors[0]);
        drawDiamond(canvas, strokePaint, largeSize, height, unitWidth * 72.0f, colors[0]);

        fillPaint.setStyle(Paint.Style.FILL);
        // Centres at x = width leave only the left half of each rhombus visible; as on the left,
        // black rhombuses without a colored partner cut the colored one beneath them down to a
        // band.
        drawDiamond(canvas, fillPaint, width, unitHeight * 93.0f, sideSize, "#000000");
        drawDiamond(canvas, fillPaint, width, unitHeight * 93.0f, sideSize, colors[0]);
        drawDiamond(canvas, fillPaint, width, unitHeight * 90.0f, sideSize, "#000000");

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unitWidth * 4.0f);
        drawDiamond(canvas, strokePaint, largeSize, unitHeight * 90.0f, unitWidth * 43.0f, "#000000");
        drawDiamond(canvas, strokePaint, largeSize, unitHeight * 90.0f, unitWidth * 43.0f, colors[0]);

        fillPaint.setStyle(Paint.Style.FILL);
        drawDiamond(canvas, fillPaint, width, unitHeight * 89.0f, sideSize, "#000000");
        drawDiamond(canvas, fillPaint, width, unitHeight * 89.0f, sideSize, colors[0]);
        drawDiamond(canvas, fillPaint, width, unitHeight * 79.0f, unitWidth * 65.0f, "#000000");
        drawDiamond(canvas, fillPaint, width, unitHeight * 79.0f, unitWidth * 65.0f, colors[0]);
        drawDiamond(canvas, fillPaint, width, unitHeight * 72.0f, sideSize, "#000000");
        drawDiamond(canvas, fillPaint, width, unitHeight * 68.0f, sideSize, "#000000");
        drawDiamond(canvas, fillPaint, width, unitHeight * 68.0f, sideSize, colors[0]);
        drawDiamond(canvas, fillPaint, width, unitHeight * 62.0f, sideSize, "#000000");
        drawDiamond(canvas, fillPaint, width, unitHeight * 59.0f, sideSize, "#000000");
        drawDiamond(canvas, fillPaint, width, unitHeight * 59.0f, sideSize, colors[0]);
        drawDiamond(canvas, fillPaint, width, unitHeight * 51.0f, unitWidth * 49.0f, "#000000");
        drawDiamond(canvas, fillPaint, width, unitHeight * 51.0f, unitWidth * 49.0f, colors[0]);
    }

}
