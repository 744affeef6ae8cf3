/*
 * Draws, on black, twenty pairs of binary text rows bending around a horizontal eye, then the
 * eye's lids, then a disc at the centre ringed by four circles of text. All shapes and text use
 * the single colour colors[0], apart from a translucent white glow, black overlays and a final
 * dark outline. Sizes derive from the view width through unit, one thirty-fifth of it, while
 * halfHeight sets the vertical centre line. The constructor picks the colour from the seed or the
 * palette, and setBrightness replaces it with a seed-based colour and redraws. onDraw reuses one
 * path, paint and bounds rectangle for every shape, so each step resets what it needs first.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;

import java.util.LinkedList;
import java.util.List;


/**
 * Draws rows of binary text bent around a central eye shape with ringed text in its middle.
 */
public final class TextRingView extends ColorPickerBase {
    public final String seed;
    /**
     * Base length of one thirty-fifth of the width; text size, stroke widths, blur and corner
     * radius all scale with it.
     */
    public final float unit;
    public final float size;
    public final float halfWidth;
    public final float halfHeight;
    public final Paint paint;
    /**
     * Vertical distance between successive text rows: two units.
     */
    public final float step;
    public final TextPaint textPaint;
    public final String[] textRows;
    public final Path path;
    public final String[] labels;
    public final BlurMaskFilter blurFilter;
    public final CornerPathEffect cornerEffect;
    public final RectF bounds;
    /**
     * radius, pivotX and pivotY are working values that onDraw rewrites as it goes.
     */
    public float radius;
    public float pivotX;
    public float pivotY;
    public String[] colors;

    public TextRingView(Context context, float viewWidth, float viewHeight, int colorIndex, String seedColor, boolean fixedIntensity) {
        super(context);
        seed = seedColor;
        List<String[]> palette;
        // An index of -1 with a seed builds one colour from it. That colour uses a fixed "#66"
        // alpha when fixedIntensity is set; otherwise it comes through ViewUtils from 20, the
        // value getDefaultBrightness returns. An out-of-range index, or -1 without a seed, falls
        // back to palette entry 0.
        if (colorIndex == -1 && seedColor != null) {
            String[] entry = new String[1];
            if (fixedIntensity) {
                entry[0] = ViewUtils.concat("#66", seedColor);
            } else {
                entry[0] = ViewUtils.appendValueText(20, new StringBuilder("#"), seedColor);
            }
            colors = entry;
        } else if ((palette = getPossibleColorList()) != null && colorIndex >= 0 && colorIndex < palette.size()) {
            colors = palette.get(colorIndex);
        } else {
            colors = palette.get(0);
        }

        size = viewWidth;
        // A width of 1050 gives a unit of 30, a step of 60, a text size of 37.5 and a halfWidth of
        // 525.
        unit = size / 35.0f;
        step = unit * 2.0f;
        halfWidth = size / 2.0f;
        halfHeight = viewHeight / 2.0f;
        // onDraw overwrites this before reading it.
        radius = size / 8.0f;
        path = new Path();
        bounds = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2.2f);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor(colors[0]));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(5.0f * unit / 4.0f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Ring texts, outermost first, getting shorter as the rings shrink.
        labels = new String[4];
        labels[0] = "11110000010101011010000101010111000";
        labels[1] = "11000001010101101000010101011101";
        labels[2] = "11000001010101101000001";
        labels[3] = "11000001010101";
        // Row texts; onDraw cycles through all twelve and then wraps to the start.
        textRows = new String[12];
        textRows[0] = "11110000 01010101 10100001 01010111 00010110 11000001 01010111";
        textRows[1] = "11000001 01010110 10100000 01010111 00010110 11000000 00010110";
        textRows[2] = "01011101 01010101 10100000 11000001 01010110 10000101 10100001";
        textRows[3] = "01110000 01010101 10100001 01010110 00010110 01011101 11000001";
        textRows[4] = "11000001 01010110 00000101 01011101 01010101 10100000 10000101";
        textRows[5] = "01011101 00010110 11000001 11000001 01010110 10000101 01010110";
        textRows[6] = "11110000 01010101 00100000 01010111 00010110 01011100 01010101";
        textRows[7] = "11000001 11010110 10000101 01010111 00010110 11000001 11000001";
        textRows[8] = "01011101 01010101 10100001 01010111 01010110 10000100 11000001";
        textRows[9] = "01010110 00010110 11001001 01010110 10000101 01011101 10100000";
        textRows[10] = "01011101 01010101 10100000 01010111 00010110 11000001 11000001";
        textRows[11] = "01011101 01010101 11000001 11000001 01010110 10000100 11000001";
        // Blur radius of half a unit, used for the centre glow and the dark overlays.
        blurFilter = new BlurMaskFilter(unit / 2.0f, BlurMaskFilter.Blur.NORMAL);
        // Rounds the corners of the eye shapes drawn with paint, using a radius of two units.
        cornerEffect = new CornerPathEffect(unit * 2.0f);
    }

    @Override
    public final void setBrightness(int brightness) {
        // Keeps a single colour, since every palette entry holds one. With a null seed, the
        // Color.parseColor calls in onDraw throw.
        String[] arr = new String[1];
        arr[0] = "#" + LauncherHelper.percentToHexAlpha(brightness) + seed;
        colors = arr;
        invalidate();
    }

    @Override
    public final void onColorChanged() {
    }

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Returns a new list on each call with twenty single-colour entries, all at the same 0x26
        // alpha.
        List<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#26FF0000"});
        colors.add(new String[]{"#26FFCD02"});
        colors.add(new String[]{"#260BD318"});
        colors.add(new String[]{"#2687CEFA"});
        colors.add(new String[]{"#2601FDD7"});
        colors.add(new String[]{"#26FF2D55"});
        colors.add(new String[]{"#26C86EDF"});
        colors.add(new String[]{"#26808000"});
        colors.add(new String[]{"#26F0A30A"});
        colors.add(new String[]{"#26A04000"});
        colors.add(new String[]{"#26CCCCCC"});
        colors.add(new String[]{"#2676608A"});
        colors.add(new String[]{"#2687794E"});
        colors.add(new String[]{"#26D80073"});
        colors.add(new String[]{"#266D8764"});
        colors.add(new String[]{"#26825A2C"});
        colors.add(new String[]{"#264d79ff"});
        colors.add(new String[]{"#26ff6600"});
        colors.add(new String[]{"#266A00FF"});
        colors.add(new String[]{"#261BA1E2"});
        return colors;
    }

    @Override
    public final void onDraw(Canvas canvas){
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // The mask filter is cleared because the end of the previous onDraw leaves blurFilter on
        // paint.
        paint.setMaskFilter(null);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setPathEffect(cornerEffect);
        paint.setStrokeWidth(unit/2);
        paint.setStyle(Paint.Style.STROKE);
        // Horizontal inset where the curves bend. It is reset here because later in this method it
        // becomes the centre x.
        pivotX = size/10;

        textPaint.setColor(Color.parseColor(colors[0]));

        // Twenty pairs of text rows curving above and below the horizontal centre line
        int labelIndex = 0;
        // labelIndex wraps after 11, so the twenty pairs use rows 0 to 11 and then rows 0 to 7.
        for (int i = 0; i < 20; i++) {
            path.reset();
            // The curve starts left of the view at minus five units via CanvasPathOps. It rises
            // toward the apex set by size/4 above the centre line and ends five units past the
            // right edge, so the text runs from edge to edge.
            CanvasPathOps.moveToProductPlus(unit, 4.0f, halfHeight, path, -unit * 5);
            path.quadTo(pivotX, halfHeight, pivotX + unit * 3, halfHeight - unit * 2);
            path.quadTo(halfWidth, halfHeight - size / 4, size - pivotX - unit * 3, halfHeight - unit * 2);
            path.quadTo(size - pivotX, halfHeight, size + unit * 5, halfHeight + unit * 4);
            // The vertical offset moves each upper row two units further up: with a unit of 30,
            // row 3 sits 30 + 180 = 210 above its curve. The matching lower row sits 60 + 180 =
            // 240 below.
            canvas.drawTextOnPath(textRows[labelIndex], path, 0.0f, -unit - step * (float)i, textPaint);
            path.reset();
            CanvasPathOps.moveToMinusProduct(unit, 4.0f, halfHeight, path, -unit * 5);
            path.quadTo(pivotX, halfHeight, pivotX + unit * 3, halfHeight + unit * 2);
            path.quadTo(halfWidth, halfHeight + size / 4, size - pivotX - 3 * unit, halfHeight + unit * 2);
            path.quadTo(size - pivotX, halfHeight, size + 5 * unit, halfHeight - unit * 4);
            canvas.drawTextOnPath(textRows[labelIndex], path, 0.0f, unit * 2 + step * (float)i, textPaint);
            if (labelIndex != 11) {
                labelIndex++;
            } else {
                labelIndex = 0;
            }
        }
        // A lid edge one unit higher than the outline below it. Filling closes the curve with a
        // straight line back to its start, so the area between this curve and the centre line is
        // painted.
        path.reset();
        path.moveTo(0.0f, halfHeight);
        path.quadTo(pivotX, halfHeight - unit, pivotX + unit * 3, halfHeight - unit * 2);
        path.quadTo(halfWidth, halfHeight - size / 4 - unit, size - pivotX - unit * 3, halfHeight - unit * 2);
        path.quadTo(size - pivotX, halfHeight - unit, size, halfHeight);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);

        // Upper and lower lids of the eye
        path.reset();
        path.moveTo(0.0f, halfHeight);
        path.quadTo(pivotX, halfHeight, pivotX + unit * 3, halfHeight - unit * 2);
        path.quadTo(halfWidth, halfHeight - size / 4, size - pivotX - unit * 3, halfHeight - unit * 2);
        path.quadTo(size - pivotX, halfHeight, size, halfHeight);
        // The second moveTo starts a separate lower contour in the same path, so both lids fill
        // and stroke together.
        path.moveTo(0.0f, halfHeight);
        path.quadTo(pivotX, halfHeight, pivotX + unit * 3, halfHeight + unit * 2);
        path.quadTo(halfWidth, halfHeight + size / 4, size - pivotX - unit * 3, halfHeight + unit * 2);
        path.quadTo(size - pivotX, halfHeight, size, halfHeight);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        // The outline is stroked in translucent black and then again in colors[0]. When colors[0]
        // is translucent, the black shows through the second stroke.
        paint.setColor(Color.parseColor("#80000000"));
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(path, paint);
        // reset drops the corner effect, the blur, the stroke width and anti-aliasing, which is
        // why anti-aliasing is switched back on next. The stroke width stays at 0, Android's
        // one-pixel hairline, for the final outline.
        paint.reset();

        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.parseColor(colors[0]));
        pivotX = halfWidth;
        pivotY = halfHeight;
        // The disc is one unit wider than the outer text ring: with size 1050 and unit 30, that is
        // 116.7 + 30 = 146.7.
        radius = size / 9.0f + unit;
        canvas.drawCircle(halfWidth, halfHeight, radius, paint);
        paint.setMaskFilter(blurFilter);
        // The same circle drawn again, blurred and in translucent white, lays a soft glow over the
        // disc.
        paint.setColor(Color.parseColor("#1Dffffff"));
        canvas.drawCircle(pivotX, pivotY, radius, paint);
        // Four rings of text, each one unit smaller than the last
        radius = size / 9.0f;
        bounds.set(pivotX - radius, pivotY - radius, pivotX + radius, pivotY + radius);
        path.reset();
        // A 358-degree arc starting at the three o'clock position, leaving a small gap.
        // drawTextOnPath runs the text clockwise from that start.
        path.addArc(bounds, 0.0f, 358.0f);
        canvas.drawTextOnPath(labels[0], path, 0.0f, 0.0f, textPaint);
        // Each ring is one unit smaller than the last: 116.7, 86.7, 56.7 and then 26.7 with the
        // numbers above.
        radius -= unit;
        bounds.set(pivotX - radius, pivotY - radius, pivotX + radius, pivotY + radius);
        path.reset();
        path.addArc(bounds, 0.0f, 358.0f);
        canvas.drawTextOnPath(labels[1], path, 0.0f, 0.0f, textPaint);
        radius -= unit;
        bounds.set(pivotX - radius, pivotY - radius, pivotX + radius, pivotY + radius);
        path.reset();
        path.addArc(bounds, 0.0f, 358.0f);
        canvas.drawTextOnPath(labels[2], path, 0.0f, 0.0f, textPaint);
        radius -= unit;
        bounds.set(pivotX - radius, pivotY - radius, pivotX + radius, pivotY + radius);
        path.reset();
        path.addArc(bounds, 0.0f, 358.0f);
        canvas.drawTextOnPath(labels[3], path, 0.0f, 0.0f, textPaint);

        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.parseColor("#000000"));
        // Uses the innermost ring's radius, so this blurred black disc has 1.5 times that radius
        // (40 pixels in the example) and covers the middle.
        canvas.drawCircle(pivotX, pivotY, radius * 3 / 2, paint);

        paint.setStyle(Paint.Style.STROKE);
        // Same radius as the disc. paint is still black and blurred, so this draws a soft dark
        // outline around the disc at hairline width.
        radius = size / 9.0f + unit;
        canvas.drawCircle(pivotX, pivotY, radius, paint);
    }

}
