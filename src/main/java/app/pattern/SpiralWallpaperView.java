/*
 * Draws a still, centred pattern: a blurred outline around a filled shape, thirty outlines of
 * growing size whose strokes thicken outward, six black spokes and a small glowing core. Every
 * shape is built by the one PathBuilder around (centerX, centerY) with six segments, and later
 * draws cover earlier ones. The palette has three slots: [0] for outlines and fills, [1] for the
 * inner fill and [2] for blurred highlights. The constructor fills it from a custom seed or a
 * preset, and setBrightness replaces it and invalidates. Sizes derive from the width passed in,
 * with strokeUnit at width / 35 and petalStep at width / 20.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import shapes.PathBuilder;
import app.util.ViewUtils;

import java.util.LinkedList;
import java.util.List;

public final class SpiralWallpaperView extends ColorPickerBase {

    public final float strokeUnit;
    public final float centerX;
    public final float centerY;
    public final Paint paint;
    public final float petalStep;
    public final PathBuilder pathBuilder;
    public final String seedColor;
    public final CornerPathEffect cornerEffect;
    public final BlurMaskFilter glowFilter;
    public float curX;
    public float curY;
    public String[] colors;
    public float endX;

    /**
     * At width 1080, strokeUnit is about 30.86 and petalStep is 54. If pos is not -1 or no seed is
     * given, pos selects a preset, an out-of-range pos falls back to preset 0, and a null list
     * yields an empty palette. Slot 2 of the custom palette is derived from white rather than from
     * the seed.
     */
    public SpiralWallpaperView(Context context, float width, float height, int pos, String seedColor) {
        super(context);

        this.seedColor = seedColor;

        strokeUnit = width / 35;
        centerX = width / 2f;
        centerY = height / 2f;

        petalStep = centerX / 10f;


        if (pos == -1 && seedColor != null) {
            colors = new String[]{
                    ViewUtils.appendValueText(20, new StringBuilder("#"), seedColor),
                    ViewUtils.appendValueText(5, new StringBuilder("#"), seedColor),
                    ViewUtils.appendValueText(50, new StringBuilder("#"), "FFFFFF"),
            };
        } else {
            String[] fixedColors;
            {
                List<String[]> possibleColorList = getPossibleColorList();
                if (possibleColorList != null && pos >= 0 && pos < possibleColorList.size()) {
                    fixedColors = possibleColorList.get(pos);
                } else {
                    if (possibleColorList != null) {
                        fixedColors = possibleColorList.get(0);
                    } else {
                        fixedColors = new String[0];
                    }
                }
            }
            colors = fixedColors;
        }

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2.2f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        pathBuilder = new PathBuilder();

        // Both the corner rounding and the blur radius are half a strokeUnit, about 15 pixels at
        // width 1080.
        cornerEffect = new CornerPathEffect(strokeUnit / 2f);
        glowFilter = new BlurMaskFilter(strokeUnit / 2f, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public final void setBrightness(int brightness) {
        String baseColor = seedColor;
        {
            String[] colors = new String[3];
            {
                StringBuilder builder = new StringBuilder("#");
                // colors[0] becomes "#" plus what appendDifference writes for brightness and 30,
                // followed by the seed.
                ViewUtils.appendDifference(brightness, 30, builder);
                String colorStr2 = builder.append(baseColor).toString();
                String colorStr3 = ViewUtils.appendDifferenceText(brightness, 45, new StringBuilder("#"), baseColor);
                String colorWhite = ViewUtils.appendValueText(brightness, new StringBuilder("#"), "FFFFFF");
                {
                    colors[0] = colorStr2;
                    colors[1] = colorStr3;
                    colors[2] = colorWhite;
                }
            }
            this.colors = colors;
        }
        {
            invalidate();
        }
    }

    @Override
    public final void onColorChanged() {

    }

    @Override
    public int getDefaultBrightness() {
        // At 50, setBrightness builds colors[2] with the same white-derived appendValueText call
        // the constructor uses.
        return 50;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Presets already carry "#" in the eight-hex-digit form that Color.parseColor reads as
        // alpha plus RGB; a new list is built on every call.
        List<String[]> ret = new LinkedList<>();
        ret.add(new String[]{"#26FF0000"});
        ret.add(new String[]{"#26FFCD02"});
        ret.add(new String[]{"#260BD318"});
        ret.add(new String[]{"#2687CEFA"});
        ret.add(new String[]{"#2601FDD7"});
        ret.add(new String[]{"#26FF2D55"});
        ret.add(new String[]{"#26C86EDF"});
        ret.add(new String[]{"#26808000"});
        ret.add(new String[]{"#26F0A30A"});
        ret.add(new String[]{"#26A04000"});
        ret.add(new String[]{"#26CCCCCC"});
        ret.add(new String[]{"#2676608A"});
        ret.add(new String[]{"#2687794E"});
        ret.add(new String[]{"#26D80073"});
        ret.add(new String[]{"#266D8764"});
        ret.add(new String[]{"#26825A2C"});
        ret.add(new String[]{"#264d79ff"});
        ret.add(new String[]{"#26ff6600"});
        ret.add(new String[]{"#266A00FF"});
        ret.add(new String[]{"#261BA1E2"});
        return ret;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float strokeUnit = this.strokeUnit;
        float centerX = this.centerX;
        float centerY = this.centerY;
        Paint paint = this.paint;
        float petalStep = this.petalStep;
        //noinspection MagicNumber
        canvas.drawColor(0xff000000);
        paint.setStrokeWidth(strokeUnit / 6f);

        paint.setPathEffect(cornerEffect);
        // At width 1080 the blurred outline is built at about 355 and the fill at 324, so the
        // outline sits one strokeUnit outside the filled shape.
        float petalSize = strokeUnit + petalStep * 6;
        PathBuilder pathBuilder = this.pathBuilder;
        pathBuilder.build(centerX, centerY, petalSize, 6);
        paint.setMaskFilter(glowFilter);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit / 2);
        paint.setColor(Color.parseColor(colors[0]));
        // the builder refills this same path on every setPolygon call
        Path path = pathBuilder.path;
        canvas.drawPath(path, paint);
        petalSize = petalStep * 6;
        pathBuilder.build(centerX, centerY, petalSize, 6);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[1]));
        canvas.drawPath(path, paint);
        // reset also clears the corner effect and blur, so everything after this has sharp
        // corners; the next lines restore only anti-aliasing, width, style and colour.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeUnit / 6);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));

        {
            for (int i = 1; i <= 30; i++) {
                // Each step adds 1.8 strokeUnits to the size: at width 1080, outline 1 is about
                // 109.5 and outline 30 about 1720.
                final float radius = petalStep + 90 * strokeUnit / 100f * 2 * i;
                final int noOfSegments = 6;
                pathBuilder.build(centerX, centerY, radius, noOfSegments);
                int linesDrawn = 8;
                // Only outlines 1 to 7 get a blurred colors[2] underlay. Its width is strokeUnit /
                // 12 + i * strokeUnit / 20, narrower than the sharp stroke drawn over it, so
                // mainly its halo shows.
                if (i < linesDrawn) {
                    paint.setMaskFilter(glowFilter);
                    //noinspection MagicNumber
                    float strokeWidth = strokeUnit / 12f + strokeUnit / 20f * i;
                    paint.setStrokeWidth(strokeWidth);
                    paint.setColor(Color.parseColor(colors[2]));
                    canvas.drawPath(path, paint);
                    // Removes the blur again so the following colors[0] stroke is sharp.
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setStrokeWidth(strokeWidth);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(Color.parseColor(colors[0]));
                }
                paint.setStrokeWidth(strokeUnit / 8f + strokeUnit / 20f * i);
                canvas.drawPath(path, paint);
            }
        }
        // Black spokes of width strokeUnit / 2 are drawn at 0, 60, ..., 300 degrees. length is two
        // strokeUnits, and the end points come from ViewUtils' degree helpers.
        paint.setStrokeWidth(strokeUnit / 2f);
        //noinspection MagicNumber
        paint.setColor(0xff000000);
        {
            int noOfLines = 6;
            float angle = 0, length = strokeUnit * 2;
            for (int i = 1; i <= noOfLines; i++) {
                curX = (float) (ViewUtils.cosDegrees(angle, 0) + centerX);
                curY = (float) (ViewUtils.sinDegrees(angle, 0) + centerY);
                endX = (float) (ViewUtils.polarXDegrees(angle, centerY + length, centerX));
                float endY = (float) (ViewUtils.polarYDegrees(angle, centerY + length, centerY));

                canvas.drawLine(curX, curY, endX, endY, paint);
                angle += 60;

            }
        }

        {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor(colors[0]));
            // The core is drawn last, over the spokes: a colors[0] fill at 0.75 strokeUnit +
            // petalStep, then a blurred colors[2] spot at half a petalStep (27 at width 1080).
            petalSize = strokeUnit * 3 / 4f + petalStep;
            pathBuilder.build(centerX, centerY, petalSize, 6);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            petalSize = petalStep / 2f;


            pathBuilder.build(centerX, centerY, petalSize, 6);
            paint.setMaskFilter(glowFilter);
            paint.setColor(Color.parseColor(colors[2]));
            canvas.drawPath(path, paint);
            // Clears the blur before the final call, which receives the half-petalStep path with
            // colors[0].
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStrokeWidth(strokeUnit / 2f);
            paint.setStyle(Paint.Style.FILL);
            CanvasPathOps.setPaint(colors[0], paint, canvas, path, paint);
        }
    }
}
