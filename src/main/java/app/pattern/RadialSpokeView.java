/*
 * Draws a fan of straight spokes on a black background, running from points along the horizontal
 * centre line out to the top and bottom edges, with a circle and a short horizontal bar at the
 * centre. The constructor picks one color string and derives all geometry from the width and
 * height. onDraw reads that color on every pass, so setBrightness only swaps the string and calls
 * invalidate to repaint.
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

public final class RadialSpokeView extends ColorPickerBase {
    public final Path path;
    public final float spreadFactor = 4F;

    public final int height;
    public final int unit;
    public final int step;
    public final Paint linePaint;
    public final Paint fillPaint;
    public final int spokeLength;
    public final int centerX;
    public final int centerY;
    public final int radius;
    public String[] colorPair;
    public final String colorSuffix;

    public RadialSpokeView(int width, int height, int type, Context context, String oneColor) {
        super(context);
        long start = System.currentTimeMillis();
        this.colorSuffix = oneColor;
        // A type of -1 with a non-null oneColor builds a custom color from the default brightness
        // and oneColor. Any other type indexes the preset list, and an index outside it, such as
        // 25, or -1 with a null oneColor, falls back to entry 0.
        if (type == -1 && oneColor != null) {
            colorPair = new String[]{ViewUtils.appendValueText(getDefaultBrightness(), new StringBuilder("#"), oneColor)};
        } else {

            List<String[]> patternColors = getPossibleColorList();
            if (patternColors != null && type >= 0 && type < patternColors.size()) {
                colorPair = patternColors.get(type);
            } else {
                colorPair = patternColors.get(0);
            }
        }
        this.height = height;
        this.path = new Path();

        // With width 1080: unit 30, spokeLength 150, step 6, centerX 540 and radius 135. Integer
        // division drops remainders, so a width under 35 makes unit, step and spokeLength all 0.
        this.unit = width / 35;
        this.spokeLength = 5 * unit;
        this.step = unit / 5;
        this.centerX = width / 2;
        this.radius = width / 8;
        this.centerY = height / 2;

        this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.linePaint.setStrokeWidth(3);
        this.linePaint.setColor(Color.parseColor(colorPair[0]));

        this.fillPaint = ViewUtils.styleAndNewPaint(linePaint, Paint.Style.STROKE, Paint.ANTI_ALIAS_FLAG);
        this.fillPaint.setStrokeWidth(3);
        this.fillPaint.setColor(Color.BLACK);
        this.fillPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void setBrightness(int brightness) {
        colorPair = new String[]{"#" + LauncherHelper.percentToHexAlpha(brightness) + colorSuffix};
        invalidate();
    }

    @Override
    public void onColorChanged() {
    }

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorPairList = new LinkedList<>();
        colorPairList.add(new String[]{"#26FFCD02"});
        colorPairList.add(new String[]{"#26FF0000"});
        colorPairList.add(new String[]{"#260BD318"});
        colorPairList.add(new String[]{"#2687CEFA"});
        colorPairList.add(new String[]{"#2601FDD7"});
        colorPairList.add(new String[]{"#26FF2D55"});
        colorPairList.add(new String[]{"#26C86EDF"});
        colorPairList.add(new String[]{"#26808000"});
        colorPairList.add(new String[]{"#26F0A30A"});
        colorPairList.add(new String[]{"#26A04000"});
        colorPairList.add(new String[]{"#26CCCCCC"});
        colorPairList.add(new String[]{"#2676608A"});
        colorPairList.add(new String[]{"#2687794E"});
        colorPairList.add(new String[]{"#26D80073"});
        colorPairList.add(new String[]{"#266D8764"});
        colorPairList.add(new String[]{"#26825A2C"});
        colorPairList.add(new String[]{"#264d79ff"});
        colorPairList.add(new String[]{"#26ff6600"});
        colorPairList.add(new String[]{"#266A00FF"});
        colorPairList.add(new String[]{"#261BA1E2"});
        return colorPairList;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        Paint paint = this.linePaint;
        paint.setColor(Color.parseColor(colorPair[0]));
        path.reset();
        // Each i adds four segments (right-up, left-up, right-down, left-down), mirrored about
        // centerX. The start moves out linearly by step, while the far end moves out by
        // (spreadFactor + i) * i * unit, so the spokes fan out faster as i grows; with unit 30 and
        // step 6, i = 1 runs from x 546 to 690 and i = 16 from 636 to 10140, well past a 1080
        // width.
        for (int i = 1; i < 17; i++) {
            path.moveTo(i * step + centerX, centerY);
            path.lineTo((spreadFactor + i) * i * unit + centerX, 0);
            path.moveTo(centerX - i * step, centerY);
            path.lineTo(centerX - (spreadFactor + i) * i * unit, 0);
            path.moveTo(i * step + centerX, centerY);
            path.lineTo((spreadFactor + i) * i * unit + centerX, this.height);
            path.moveTo(centerX - i * step, centerY);
            path.lineTo(centerX - (spreadFactor + i) * i * unit, this.height);
        }
        canvas.drawPath(path, paint);
        // The black disc is drawn before the colored outline so it covers the spoke starts inside
        // the radius; with the sample width the furthest start is 96 from the centre, against a
        // radius of 135.
        canvas.drawCircle(centerX, centerY, radius, fillPaint);
        canvas.drawCircle(centerX, centerY, radius, paint);

        // The path is reset again so the spokes are not drawn a second time along with the bar.
        path.reset();
        path.moveTo(centerX - spokeLength, centerY);
        path.lineTo(centerX + spokeLength, centerY);
        canvas.drawPath(path, paint);
    }
}
