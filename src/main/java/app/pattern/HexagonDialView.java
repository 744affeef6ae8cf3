/*
 * Draws a layered pattern on black: six black-stroked hexagon shapes around the centre,
 * criss-crossing lines, a large dashed-outline shape filled black, 250 random dots, a filled
 * triangle and a six-petal rosette of circles. The constructor picks the color strings and derives
 * unit and step from width. setBrightness replaces colors and invalidates the view. onDraw reuses
 * one paint whose path effect and style carry over between steps until paint.reset(). angle is
 * shared between the hexagon loop and the circle loop.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import app.config.LauncherHelper;
import shapes.PathBuilder;
import app.util.ViewUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Draws a pattern of hexagons, diagonal lines, scattered dots and a triangle in the chosen color.
 */
public final class HexagonDialView extends ColorPickerBase {

    public final PathBuilder pb;
    public final Path p;

    public final Paint paint;
    /**
     * Fixed at construction: width 1050 and height 1800 give unit 30, centre (525, 900) and step
     * 131.25, so step * 4 equals centerX.
     */
    public final float unit, centerX, centerY, step, width, height;
    public String[] colors;
    public final Random random;
    public final String colorSuffix;
    public final DashPathEffect dpe;

    //inits the colors palette
    public HexagonDialView(Context context, float width, float height, int colorResId, String colorSuffix, boolean isPastColor) {
        super(context);

        this.colorSuffix = colorSuffix;

        // The suffix branch builds two strings, level 30 then 10, or alpha 0x80 then 0x4D when
        // isPastColor.
        if (colorResId == -1 && colorSuffix != null) {
            if (isPastColor) {
                colors = new String[]{ViewUtils.concat("#80", colorSuffix), ViewUtils.concat("#4D", colorSuffix),};
            } else {
                colors = new String[]{ViewUtils.appendValueText(30, new StringBuilder("#"), colorSuffix), ViewUtils.appendValueText(10, new StringBuilder("#"), colorSuffix),};
            }
        } else {
            List<String[]> possibleColors = getPossibleColorList();
            if (possibleColors != null && colorResId >= 0 && colorResId < possibleColors.size()) {
                colors = possibleColors.get(colorResId);
            } else {
                colors = possibleColors.get(0);
            }
        }

        this.width = width;
        this.height = height;
        unit = width / 35;
        centerX = width / 2;
        centerY = height / 2;
        step = centerX / 4;
        p = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2.2f);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        pb = new PathBuilder();
        // Dashes 10 on and 25 off, applied from the big hexagon onward.
        final float[] interval = new float[]{10.0f, 25.0f};
        dpe = new DashPathEffect(interval, 0.0f);
        random = new Random();
    }

    @Override
    public final  void setBrightness(int brightness) {
        String defaultSaturation = LauncherHelper.percentToHexAlpha(brightness);
        // First color from percentToHexAlpha, second from appendDifferenceText with brightness and
        // 20; invalidate makes onDraw reparse both.
        colors = new String[]{"#" + defaultSaturation + colorSuffix, ViewUtils.appendDifferenceText(brightness, 20, new StringBuilder("#"), colorSuffix),};
        this.invalidate();
    }

    @Override
    public final void onColorChanged() {

    }

    @Override
    public int getDefaultBrightness() {
        // Matches the level 30 the constructor uses for the first suffix color.
        return 30;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#26FF0000",});
        colorList.add(new String[]{"#26FFCD02",});
        colorList.add(new String[]{"#260BD318",});
        colorList.add(new String[]{"#2687CEFA",});
        colorList.add(new String[]{"#2601FDD7",});
        colorList.add(new String[]{"#26FF2D55",});
        colorList.add(new String[]{"#26C86EDF",});
        colorList.add(new String[]{"#26808000",});
        colorList.add(new String[]{"#26F0A30A",});
        colorList.add(new String[]{"#26A04000",});
        colorList.add(new String[]{"#26CCCCCC",});
        colorList.add(new String[]{"#2676608A",});
        colorList.add(new String[]{"#2687794E",});
        colorList.add(new String[]{"#26D80073",});
        colorList.add(new String[]{"#266D8764",});
        colorList.add(new String[]{"#26825A2C",});
        colorList.add(new String[]{"#264d79ff",});
        colorList.add(new String[]{"#26ff6600"});
        colorList.add(new String[]{"#266A00FF",});
        colorList.add(new String[]{"#261BA1E2",});
        return colorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final Paint paint = this.paint;
        final PathBuilder pb = this.pb;
        final float width = this.width;
        final float step = this.step;
        final float unit = this.unit;
        final float centerX = this.centerX;
        final float centerY = this.centerY;
        canvas.drawColor(Color.BLACK);
        //ring of hexagons
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 6);
        paint.setColor(Color.BLACK);
        // the angle keeps counting on into the circle loop below
        float angle = 90;
        for (int i = 1; i <= 6; i++, angle += 60) {
            // Centres lie step * 4 from the middle at 60 degree spacing; each build gets size step
            // * 2.2 and the count 6.
            pb.build((float) (centerX + ViewUtils.cosDegrees(angle, step * 4)), (float) (centerY + ViewUtils.sinDegrees(angle, step * 4)), step * 220 / 100,
                    6);
            canvas.drawPath(pb.path, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 10);
        paint.setColor(Color.parseColor(colors[0]));
        int x = 0;
        // Each line joins (x, 0) to (width - x, height), so all of them cross at the centre; width
        // 1050 with unit 30 gives 35 lines. x is an int, so a unit below 1 would leave it stuck at
        // 0.
        while (x < width) {
            canvas.drawLine(x, 0, width - x, this.height, paint);
            x += unit;
        }
        //bigger hexagon
        paint.setPathEffect(dpe);
        // Sized by centerX; the black fill hides the lines behind it before the outline is drawn
        // in colors[0].
        pb.build(centerX, centerY, centerX, 6);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(pb.path, paint);
        paint.setStrokeWidth(unit / 4);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(pb.path, paint);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.FILL);
        // scatter dots around the center
        for (int i = 0; i < 250; i++) {
            // The nextInt bound reduces to 4 * step (525 here), so x spans 262.5 to 787.5; that
            // bound must be at least 1 or nextInt throws.
            float q = centerX - step * 2 + random.nextInt((int) (step * 2 + centerX - (centerX - step * 2)));
            float w = centerY - step * 2 + random.nextInt((int) (step * 2 + centerY - (centerY - step * 2)));
            float r = unit / 8;
            canvas.drawCircle(q, w, r, paint);
        }
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 6);
        paint.setColor(Color.parseColor(colors[0]));
        Path p = this.p;
        p.reset();
        // Apex 3 * step above centre; base corners 2.5 * step + unit to each side and 1.5 * step +
        // unit below: (525, 506.25), (883.125, 1126.875) and (166.875, 1126.875) in the example.
        p.moveTo(centerX, centerY - step * 3);
        p.lineTo(centerX + step * 5 / 2 + unit, centerY + step * 3 / 2 + unit);
        p.lineTo(centerX - step * 5 / 2 - unit, centerY + step * 3 / 2 + unit);
        p.close();
        paint.setStyle(Paint.Style.FILL);
        // The triangle uses the second color; the width set next applies to the circle rings.
        paint.setColor(Color.parseColor(colors[1]));
        canvas.drawPath(p, paint);
        paint.setStrokeWidth(unit / 3);
        for (int i = 1; i <= 6; i++, angle += 60) {
            paint.setStyle(Paint.Style.STROKE);
            // Each ring's centre is 1.5 * step from the middle, with the same radius, so all six
            // pass through the centre; the small filled dots repeat this at step / 4.
            canvas.drawCircle((float) (centerX + ViewUtils.cosDegrees(angle, step * 3 / 2)), (float) (centerY + ViewUtils.sinDegrees(angle,
                    step * 3 / 2)), step * 3 / 2, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle((float) (centerX + ViewUtils.cosDegrees(angle, step / 4)), (float) (centerY + ViewUtils.sinDegrees(angle,
                    step / 4)), step / 4, paint);
        }
    }
}
