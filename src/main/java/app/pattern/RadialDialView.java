/*
 * Draws a glowing dial on black: six arc segments and six ringed dots on an outer circle, six
 * spokes, chevron and slanted tick strokes, two full rings, and a scatter of five-pointed
 * sparkles. Every radius and size is a fixed fraction of the width, computed once in the
 * constructor. onDraw reuses one Paint, Path and RectF, so the paint's colour, style and mask
 * filter carry over from one step to the next. colorPair[0] colours the outer arcs, dots and
 * spokes, and colorPair[1] colours everything from the ticks on, sparkles included. Sparkle
 * positions come from a Random created once, so they change on every redraw.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;


public final class RadialDialView extends ColorPickerBase {
    public int spikeWidth;
    public int spikeLength;
    public int spikeOffset;
    public final float size, height;
    public final float unit;
    public final float centerX, centerY;
    public final float dotSizeLarge, dotSizeMedium, dotSizeSmall, dotSizeTiny;
    public final float strokeWidth, outerRadius, dotRadius, ringRadius;
    public final float tickSmall, tickLarge, innerRadius;
    public final Paint paint;
    public final Path path;
    public final RectF arcRect;
    public final BlurMaskFilter blurFilter;
    public final Random random;
    public final String colorCode;
    public String[] colorPair;

    public float pointX, pointY, currentRadius, angleDeg;

    public RadialDialView(int WIDTH, int HEIGHT, int IdColor, Context context, String code) {
        super(context);
        colorCode = code;

        // A -1 id with a code builds both colours from the code using 30 and 10, the first
        // matching getDefaultBrightness. Otherwise the id selects one of the 20 listed pairs,
        // falling back to the first when it is out of range.
        if (IdColor == -1 && code != null) {
            colorPair = new String[]{
                ViewUtils.appendValueText(30, new StringBuilder("#"), code),
                ViewUtils.appendValueText(10, new StringBuilder("#"), code)
            };
        } else {
            List<String[]> colors = getPossibleColorList();
            colorPair = (colors != null && IdColor >= 0 && IdColor < colors.size())
                ? colors.get(IdColor)
                : colors.get(0);
        }
        size = WIDTH;
        height = HEIGHT;

        // For a 1000 px width this gives unit 10, outerRadius 300, ringRadius 250, innerRadius
        // 200, dotRadius 50, strokeWidth 5, tickSmall 20 and tickLarge 90. All radii scale from
        // the width alone, never the height.
        unit = size / 100f;
        centerX = size / 2f;
        centerY = height / 2f;

        // Sparkle sides use width over 80 instead: 12.5 for 1000 px gives 50, 37.5, 25 and 6.25,
        // which drawSparkle receives truncated to 50, 37, 25 and 6.
        float unitX2 = size / 80f;
        dotSizeLarge = unitX2 * 4f;
        dotSizeMedium = unitX2 * 3f;
        dotSizeSmall = unitX2 * 2f;
        dotSizeTiny = unitX2 / 2f;

        strokeWidth = unit / 2f;
        outerRadius = unit * 30f;
        dotRadius = unit * 5f;
        ringRadius = unit * 25f;
        tickSmall = unit * 2f;
        tickLarge = unit * 9f;
        innerRadius = unit * 20f;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        arcRect = new RectF();

        // SOLID keeps each shape opaque and adds an 8 px blur outside it. onDraw puts the filter
        // on the paint and never removes it, so everything drawn afterwards, sparkles included,
        // glows.
        blurFilter = new BlurMaskFilter(8f, BlurMaskFilter.Blur.SOLID);

        random = new Random();
    }

    @Override public int getDefaultBrightness() {
        return 30;
    }

    /**
     * The first colour takes the alpha for percent directly, and the second is built by
     * ViewUtils.appendDifferenceText from percent and 20. invalidate schedules the redraw that
     * reads both.
     */
    @Override
    public final void setBrightness(int percent) {
        String alpha = LauncherHelper.percentToHexAlpha(percent);
        colorPair = new String[]{
            "#" + alpha + colorCode,
            ViewUtils.appendDifferenceText(percent, 20, new StringBuilder("#"), colorCode)
        };
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#4D00FFFF", "#1A00FFFF"});
        list.add(new String[]{"#4DFF0000", "#1AFF0000"});
        list.add(new String[]{"#4DFFCD02", "#1AFFCD02"});
        list.add(new String[]{"#4D0BD318", "#1A0BD318"});
        list.add(new String[]{"#4D87CEFA", "#1A87CEFA"});
        list.add(new String[]{"#1Ab3ffb3", "#4Db3ffb3"});
        list.add(new String[]{"#1AC86EDF", "#4DC86EDF"});
        list.add(new String[]{"#4D808000", "#1A808000"});
        list.add(new String[]{"#4DF0A30A", "#1AF0A30A"});
        list.add(new String[]{"#4DA04000", "#1AA04000"});
        list.add(new String[]{"#4DCCCCCC", "#1ACCCCCC"});
        list.add(new String[]{"#4D76608A", "#1A76608A"});
        list.add(new String[]{"#4D87794E", "#1A87794E"});
        list.add(new String[]{"#4DD80073", "#1AD80073"});
        list.add(new String[]{"#4D6D8764", "#1A6D8764"});
        list.add(new String[]{"#4D825A2C", "#1A825A2C"});
        list.add(new String[]{"#4D4d79ff", "#1A4d79ff"});
        list.add(new String[]{"#4Dff6600", "#1Aff6600"});
        list.add(new String[]{"#4D6A00FF", "#1A6A00FF"});
        list.add(new String[]{"#4D1BA1E2", "#1A1BA1E2"});
        return list;
    }

    @Override
    public final void onColorChanged() {}

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        // Arcs
        paint.setColor(Color.parseColor(colorPair[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setMaskFilter(blurFilter);
        arcRect.set(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);
        // Six 40 degree arcs starting every 60 degrees from 10 leave 20 degree gaps centred on 0,
        // 60, 120 and so on, the same angles the dot loop passes to ViewUtils.
        canvas.drawArc(arcRect, 10, 40, false, paint);
        canvas.drawArc(arcRect, 70, 40, false, paint);
        canvas.drawArc(arcRect, 130, 40, false, paint);
        canvas.drawArc(arcRect, 190, 40, false, paint);
        canvas.drawArc(arcRect, 250, 40, false, paint);
        canvas.drawArc(arcRect, 310, 40, false, paint);

        // Dots
        for (float angle = 0; angle < 360; angle += 60) {
            currentRadius = outerRadius;
            pointX = (float) ViewUtils.polarXDegrees(angle, currentRadius, centerX);
            pointY = (float) ViewUtils.polarYDegrees(angle, currentRadius, centerY);
            // Style and width are reset inside the loop because the filled centre at the end of
            // each pass leaves the paint on FILL.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            canvas.drawCircle(pointX, pointY, dotRadius, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(pointX, pointY, strokeWidth, paint);
        }

        // Lines
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        for (float angle = 0; angle < 360; angle += 60) {
            currentRadius = ringRadius;
            pointX = (float) ViewUtils.polarXDegrees(angle, currentRadius, centerX);
            pointY = (float) ViewUtils.polarYDegrees(angle, currentRadius, centerY);
            canvas.drawLine(pointX, pointY, centerX, centerY, paint);
        }

        paint.setColor(Color.parseColor(colorPair[1]));

        // Ticks
        path.reset();
        path.moveTo(centerX - ringRadius, centerY + tickSmall);
        // Arguments are evaluated before the outer call, so lineToAndAdd first adds (centerX,
        // centerY + tickLarge) and then returns centerX + ringRadius as this lineTo's x. With the
        // 1000 px numbers the chevron runs (250, cy+20) to (500, cy+90) to (750, cy+20).
        path.lineTo(CanvasPathOps.lineToAndAdd(centerY, tickLarge, path, centerX, centerX, ringRadius), centerY + tickSmall);
        // The new sub-path's x comes from ViewUtils.drawPathAndDiff, evaluated before moveTo. The
        // path is not reset here, so the draw below includes the lower chevron as well as this
        // upper one.
        path.moveTo(ViewUtils.drawPathAndDiff(canvas, path, paint, centerX, ringRadius), centerY - tickSmall);
        path.lineTo(centerX, centerY - tickLarge);
        path.lineTo(centerX + ringRadius, centerY - tickSmall);
        canvas.drawPath(path, paint);

        // Angular ticks
        path.reset();
        // Each of the four strokes starts on the ring at one angle, bends through a point near the
        // centre, and ends on the ring 190 or 170 degrees further on (55 to 245, 65 to 235, 115 to
        // 305, 125 to 295).
        angleDeg = 55; currentRadius = ringRadius;
        pointX = (float) ViewUtils.polarXDegrees(angleDeg, currentRadius, centerX);
        pointY = (float) ViewUtils.polarYDegrees(angleDeg, currentRadius, centerY);
        path.moveTo(pointX, pointY);
        path.lineTo(centerX + tickLarge, centerY - unit);
        angleDeg = 245;
        pointX = (float) ViewUtils.polarXDegrees(angleDeg, currentRadius, centerX);
        pointY = (float) ViewUtils.polarYDegrees(angleDeg, currentRadius, centerY);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);

        path.reset();
        angleDeg = 65; currentRadius = ringRadius;
        pointX = (float) ViewUtils.polarXDegrees(angleDeg, currentRadius, centerX);
        pointY = (float) ViewUtils.polarYDegrees(angleDeg, currentRadius, centerY);
        path.moveTo(pointX, pointY);
        path.lineTo(centerX - tickLarge, centerY + unit);
        angleDeg = 235;
        pointX = (float) ViewUtils.polarXDegrees(angleDeg, currentRadius, centerX);
        pointY = (float) ViewUtils.polarYDegrees(angleDeg, currentRadius, centerY);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);

        path.reset();
        angleDeg = 115; currentRadius = ringRadius;
        pointX = (float) ViewUtils.polarXDegrees(angleDeg, currentRadius, centerX);
        pointY = (float) ViewUtils.polarYDegrees(angleDeg, currentRadius, centerY);
        path.moveTo(pointX, pointY);
        path.lineTo(centerX + dotRadius, centerY + dotRadius);
        angleDeg = 305;
        pointX = (float) ViewUtils.polarXDegrees(angleDeg, currentRadius, centerX);
        pointY = (float) ViewUtils.polarYDegrees(angleDeg, currentRadius, centerY);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);

        path.reset();
        angleDeg = 125; currentRadius = ringRadius;
        pointX = (float) ViewUtils.polarXDegrees(angleDeg, currentRadius, centerX);
        pointY = (float) ViewUtils.polarYDegrees(angleDeg, currentRadius, centerY);
        path.moveTo(pointX, pointY);
        path.lineTo(centerX - dotRadius, centerY - dotRadius);
        angleDeg = 295;
        pointX = (float) ViewUtils.polarXDegrees(angleDeg, currentRadius, centerX);
        pointY = (float) ViewUtils.polarYDegrees(angleDeg, currentRadius, centerY);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);

        // Arcs and circles
        arcRect.set(centerX - ringRadius, centerY - ringRadius, centerX + ringRadius, centerY + ringRadius);
        // A 360 degree sweep with useCenter false draws a full circle outline; the shared rect is
        // set to the ring radius and then to the inner radius.
        canvas.drawArc(arcRect, 0f, 360f, false, paint);

        arcRect.set(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);
        canvas.drawArc(arcRect, 0f, 360f, false, paint);

        // Dust / particles
        paint.setStyle(Paint.Style.FILL);
        // This draws 73 sparkles per frame: 15 large, 10 medium, 8 small and 40 tiny. nextInt
        // needs a positive bound, so width and height must each be at least 1.
        for (int i = 0; i < 15; i++) {
            drawSparkle(
                random.nextInt((int) size),
                random.nextInt((int) height),
                (int) dotSizeLarge, canvas
            );
        }
        for (int i = 0; i < 10; i++) {
            drawSparkle(
                random.nextInt((int) size),
                random.nextInt((int) height),
                (int) dotSizeMedium, canvas
            );
        }
        for (int i = 0; i < 8; i++) {
            drawSparkle(
                random.nextInt((int) size),
                random.nextInt((int) height),
                (int) dotSizeSmall, canvas
            );
        }
        for (int i = 0; i < 40; i++) {
            drawSparkle(
                random.nextInt((int) size),
                random.nextInt((int) height),
                (int) dotSizeTiny, canvas
            );
        }
    }

    /**
     * Builds a five-pointed star inside the side-by-side box whose top-left is (x, y) and draws it
     * with the current paint, which onDraw has set to FILL. For side 50 the values are spikeWidth
     * 5, spikeLength 12 and spikeOffset 3. The points run (x+25, y), (x+31, y+15), (x+50, y+15),
     * (x+35, y+31), (x+40, y+50), (x+25, y+38), (x+10, y+50) and back up the left side.
     */
    public final void drawSparkle(float x, float y, int side, Canvas c) {
        // Integer division applies here: below side 9 spikeWidth is 0, so for side 6 the points
        // fold onto x+3 apart from a crossbar at y+1 from x to x+6.
        spikeWidth = side / 9;
        spikeLength = side / 4;
        spikeOffset = side / 15;
        path.reset();
        path.moveTo((int) (x + side / 2), (int) y);
        path.lineTo(
            (int) (x + side / 2 + spikeWidth + spikeOffset / 2),
            (int) (y + spikeLength + spikeOffset)
        );
        path.lineTo((int) (x + side), (int) (y + spikeLength + spikeOffset));
        path.lineTo((int) (x + side / 2 + spikeWidth * 2), (int) (y + side / 2 + spikeLength / 2));
        path.lineTo((int) (x + side / 2 + spikeWidth * 3), (int) (y + side));
        path.lineTo((int) (x + side / 2), (int) (y + side - spikeLength));
        path.lineTo((int) (x + side / 2 - spikeWidth * 3), (int) (y + side));
        path.lineTo((int) (x + side / 2 - spikeWidth * 2), (int) (y + side / 2 + spikeLength / 2));
        path.lineTo((int) (x), (int) (y + spikeLength + spikeOffset));
        path.lineTo(
            (int) (x + side / 2 - spikeWidth - spikeOffset / 2),
            (int) (y + spikeLength + spikeOffset)
        );
        path.close();
        c.drawPath(path, paint);
    }
}
