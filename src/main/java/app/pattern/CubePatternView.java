/*
 * Draws a black backdrop covered with outlined pseudo-3D cubes in one colour. The constructor
 * picks that colour, either from the seed or from the palette that getPossibleColorList builds,
 * and fixes every layout length as a fraction of the view size. onDraw calls drawCube in fixed
 * diagonal runs that outline a rectangular frame, then adds randomly placed small and large cubes.
 * drawCube reuses the path field and whatever paint onDraw hands it. setBrightness swaps the
 * colour array and forces a redraw.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;


import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class CubePatternView extends ColorPickerBase {
    /**
     * Set to width / 40 here, but every onDraw resets it to width / 30 before using it.
     */
    public int unit;

    /**
     * Integer layout lengths in pixels. For a 1200 x 2000 view: offsetX 400, offsetY 666, gap 100,
     * step 24, cellSize 80, span 240.
     */
    public final int offsetX;
    public final int offsetY;
    public final int gap;
    public final int step;
    public final int cellSize;
    public final int span;

    public final int width;
    public final int height;

    public final Paint paint;
    public final Path path;

    public final String colorSeed;

    /**
     * Only index 0 is read, by onDraw and drawCube. setBrightness replaces the whole array.
     */
    public String[] colors;

    public CubePatternView(int width, int height, int patternIndex, Context context, String colorSeed) {
        super(context);
        this.colorSeed = colorSeed;

        // A pattern index of -1 together with a seed builds a colour from the seed, passing the
        // same 30 that getDefaultBrightness returns. Otherwise the palette is indexed, and an
        // out-of-range index (25 of 20 entries, or -1 with a null seed) falls back to entry 0.
        if (patternIndex == -1 && colorSeed != null) {
            String normalizedSeed = ViewUtils.appendValueText(30, new StringBuilder("#"), colorSeed);
            colors = new String[] { normalizedSeed };
        } else {
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && patternIndex >= 0 && patternIndex < colorList.size()) {
                colors = colorList.get(patternIndex);
            } else {
                colors = colorList.get(0);
            }
        }

        this.width = width;
        this.height = height;
        unit = width / 40;
        cellSize = (int) (width / 15.0f);
        offsetX = width / 3;
        gap = width / 12;
        step = width / 50;
        offsetY = height / 3;
        span = width / 5;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    @Override
    public final void setBrightness(int progress){
        // Joins the hex alpha for progress with colorSeed into one colour. invalidate schedules
        // onDraw, so the cubes are repainted in that colour.
        colors = new String[]{"#"+LauncherHelper.percentToHexAlpha(progress) + colorSeed};
        invalidate();
    }

    @Override
    public final void onColorChanged() {}

    /**
     * Draws one cube as three closed paths on the shared path: a square front face centred on
     * (centerX, centerY), then bottom and right faces reaching to (centerX + width, centerY +
     * height). Each face is filled black before it is outlined in colors[0], so it hides the lines
     * beneath it, and cubes drawn later appear in front. The width and height parameters shadow
     * the fields. The paint is left in STROKE style.
     */
    public final void drawCube(float width, float height, float centerX, float centerY, Canvas canvas, Paint paint) {
        // Front face
        path.reset();
        path.moveTo(centerX - width / 2, centerY - height / 2);
        path.lineTo(centerX + width / 2, centerY - height / 2);
        path.lineTo(centerX + width / 2, centerY + height / 2);
        path.lineTo(centerX - width / 2, centerY + height / 2);
        path.lineTo(centerX - width / 2, centerY - height / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(path, paint);

        // Bottom face
        path.reset();
        // With size 80 at (440, 906), this face spans from the front's bottom edge at y 946 (x
        // 400..480) to the edge at y 986 (x 440..520).
        path.moveTo(centerX + width, centerY + height);
        path.lineTo(centerX, centerY + height);
        path.lineTo(centerX - width / 2, centerY + height / 2);
        path.lineTo(centerX + width / 2, centerY + height / 2);
        path.lineTo(centerX + width, centerY + height);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(path, paint);

        // Right face
        path.reset();
        // Joins the front face's right edge at centerX + width / 2 to the vertical edge at centerX
        // + width.
        path.moveTo(centerX + width / 2, centerY - height / 2);
        path.lineTo(centerX + width, centerY);
        path.lineTo(centerX + width, centerY + height);
        path.lineTo(centerX + width / 2, centerY + height / 2);
        path.lineTo(centerX + width / 2, centerY - height / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(path, paint);
    }

    @Override
    public int getDefaultBrightness() {
        return 30;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#4DFFCD02"});
        colorList.add(new String[]{"#4DFF0000"});
        colorList.add(new String[]{"#4D0BD318"});
        colorList.add(new String[]{"#4D87CEFA"});
        colorList.add(new String[]{"#4D01FDD7"});
        colorList.add(new String[]{"#4Db3ffb3"});
        colorList.add(new String[]{"#4DC86EDF"});
        colorList.add(new String[]{"#4D808000"});
        colorList.add(new String[]{"#4DF0A30A"});
        colorList.add(new String[]{"#4DA04000"});
        colorList.add(new String[]{"#4DCCCCCC"});
        colorList.add(new String[]{"#4D76608A"});
        colorList.add(new String[]{"#2687794E"});
        colorList.add(new String[]{"#4DD80073"});
        colorList.add(new String[]{"#4D6D8764"});
        colorList.add(new String[]{"#4D825A2C"});
        colorList.add(new String[]{"#4D4d79ff"});
        colorList.add(new String[]{"#4Dff6600"});
        colorList.add(new String[]{"#4D6A00FF"});
        colorList.add(new String[]{"#4D1BA1E2"});
        return colorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For width 1200 this gives unit 40, so the stroke width below is 5 px.
        unit = width / 30;
        canvas.drawColor(Color.BLACK);
        Paint paint = this.paint;

        // Row set A – top row and right column
        paint.setTextAlign(Paint.Align.CENTER);
        // Row set A is seven runs along the top at offsetY, with x bases from offsetX - 2 gap to
        // offsetX + 4 gap.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 8f);

        // Each run draws 10 cubes on a diagonal. It starts step * 10 below and right of its base
        // and moves one step up-left per cube. Each new cube covers the one before it, which gives
        // a stacked look. For a 1200 x 2000 view this run goes from (440, 906) at i = 0 to (224,
        // 690) at i = 9.
        for (int i = 0; i < 10; i++) {
            drawCube(cellSize, cellSize, offsetX - gap * 2 + step * 10 - i * step,
                    offsetY + step * 10 - i * step, canvas, paint);
        }

        for (int i = 0; i < 10; i++) {
            drawCube(cellSize, cellSize, offsetX - gap + step * 10 - i * step,
                    offsetY + step * 10 - i * step, canvas, paint);
        }

        for (int i = 0; i < 10; i++) {
            drawCube(cellSize, cellSize, offsetX + step * 10 - i * step,
                    offsetY + step * 10 - i * step, canvas, paint);
        }

        for (int i = 0; i < 10; i++) {
            drawCube(cellSize, cellSize, offsetX + gap + step * 10 - i * step,
                    offsetY + step * 10 - i * step, canvas, paint);
        }

        for (int i = 0; i < 10; i++) {
            drawCube(cellSize, cellSize, offsetX + gap * 2 + step * 10 - i * step,
                    offsetY + step * 10 - i * step, canvas, paint);
        }

        for (int i = 0; i < 10; i++) {
            drawCube(cellSize, cellSize, offsetX + gap * 3 + step * 10 - i * step,
                    offsetY + step * 10 - i * step, canvas, paint);
        }

        for (int i = 0; i < 10; i++) {
            drawCube(cellSize, cellSize, offsetX + gap * 4 + step * 10 - i * step,
                    offsetY + step * 10 - i * step, canvas, paint);
        }

        // Right column: five runs at x base offsetX + 4 gap, moving down one gap at a time to
        // offsetY + 5 gap.
        for (int i = 0; i < 10; i++) {
            drawCube(cellSize, cellSize, offsetX + gap * 4 + step * 10 - i * step,
                    offsetY + gap + step * 10 - i * step, canvas, paint);
        }

        for (int i = 0; i < 10; i++) {
            drawCube(cellSize, cellSize, offsetX + gap * 4 + step * 10 - i * step,
                    offsetY + gap * 2 + step * 10 - i * step, canvas, paint);
        }

        for (int i = 0; i < 10; i++) {
            drawCube(cellSize, cellSize, offsetX + gap * 4 + step * 10 - i * step,
                    offsetY + gap * 3 + step * 10 - i * step, canvas, paint);
        }

        for (int i = 0; i < 10; i++) {
            drawCube(cellSize, cellSize, offsetX + gap * 4 + step * 10 - i * step,
                    offsetY + gap * 4 + step * 10 - i * step, canvas, paint);
        }

        for (int i = 0; i < 10; i++) {
            drawCube(cellSize, cellSize, offsetX + gap * 4 + step * 10 - i * step,
                    offsetY + gap * 5 + step * 10 - i * step, canvas, paint);
        }

        // Row set B – left column and bottom row
        for (int i = 0; i < 10; i++) {
            // Left column base is span - unit. For 1200 x 2000 that is 200, equal to offsetX - 2
            // gap, so it lines up with the top row's first run.
            drawCube(cellSize, cellSize, span - unit + step * 10 - i * step,
                    offsetY + gap + step * 10 - i * step, canvas, paint);
        }

        for (int i = 0; i < 10; i++) {
            drawCube(cellSize, cellSize, span - unit + step * 10 - i * step,
                    offsetY + gap * 2 + step * 10 - i * step, canvas, paint);
        }

        for (int i = 0; i < 10; i++) {
            drawCube(cellSize, cellSize, span - unit + step * 10 - i * step,
                    offsetY + gap * 3 + step * 10 - i * step, canvas, paint);
        }

        for (int i = 0; i < 10; i++) {
            drawCube(cellSize, cellSize, span - unit + step * 10 - i * step,
                    offsetY + gap * 4 + step * 10 - i * step, canvas, paint);
        }

        // Bottom row at offsetY + 5 gap, using the same seven x bases as the top row, which closes
        // the frame.
        for (int i = 0; i < 10; i++) {
            drawCube(cellSize, cellSize, offsetX - gap * 2 + step * 10 - i * step,
                    offsetY + gap * 5 + step * 10 - i * step, canvas, paint);
        }

        for (int i = 0; i < 10; i++) {
            drawCube(cellSize, cellSize, offsetX - gap + step * 10 - i * step,
                    offsetY + gap * 5 + step * 10 - i * step, canvas, paint);
        }

        for (int i = 0; i < 10; i++) {
            drawCube(cellSize, cellSize, offsetX + step * 10 - i * step,
                    offsetY + gap * 5 + step * 10 - i * step, canvas, paint);
        }

        for (int i = 0; i < 10; i++) {
            drawCube(cellSize, cellSize, offsetX + gap + step * 10 - i * step,
                    offsetY + gap * 5 + step * 10 - i * step, canvas, paint);
        }

        for (int i = 0; i < 10; i++) {
            drawCube(cellSize, cellSize, offsetX + gap * 2 + step * 10 - i * step,
                    offsetY + gap * 5 + step * 10 - i * step, canvas, paint);
        }

        for (int i = 0; i < 10; i++) {
            drawCube(cellSize, cellSize, offsetX + gap * 3 + step * 10 - i * step,
                    offsetY + gap * 5 + step * 10 - i * step, canvas, paint);
        }

        for (int i = 0; i < 10; i++) {
            drawCube(cellSize, cellSize, offsetX + gap * 4 + step * 10 - i * step,
                    offsetY + (width / 12) * 5 + step * 10 - i * step, canvas, paint);
        }

        // Scatter noise
        for (int i = 0; i < 50; i++) {
            // Each of the 50 small cubes (side width / 40, so 30 for width 1200) lands anywhere in
            // [0, width] by [0, height]. A fresh Random per call means each redraw scatters them
            // differently.
            int x = new Random().nextInt(width + 1);
            int y = new Random().nextInt(height + 1);
            drawCube(width / 40, width / 40, x, y,  canvas, paint);
        }

        // Row set C – randomly placed large cubes
        int startX = span; // Starting X
        int endX = width - span; // Ending X
        int startY = height / 4; // Starting Y
        int endY = height - offsetY; // Ending Y

        // Large cubes land in x [span, width - span] and y [height / 4, height - offsetY]. For
        // 1200 x 2000 that is x 240..960 and y 500..1334. The + 1 lets nextInt reach both ends.
        for (int i = 0; i < 10; i++) {
            int x = new Random().nextInt(endX - startX + 1) + startX;
            int y = new Random().nextInt(endY - startY + 1) + startY;
            drawCube(width / 12, width / 12, x, y, canvas, paint);
        }
    }
}
