/*
 * Draws concentric rings around a point two thirds of the way across and down the view. Each ring
 * is overlaid with a thicker partial arc whose start angle turns 20° per ring. The constructor
 * picks the colour from the palette by index or builds it from a suffix, then fixes the centre and
 * unit and sets up both paints. setBrightness swaps the colour and invalidates, and onDraw
 * re-applies colors[0] to both paints each frame.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;


public final class RingsView extends ColorPickerBase {
    public String[] colors;
    public final int unit;
    public final int centerX;
    public final int centerY;
    public final String colorSuffix;
    public final Paint ringPaint;
    public final Paint arcPaint;
    public final RectF outerBounds;
    public final RectF ringBounds;

    public RingsView(Context context, int width, int height, int i, String str, boolean alternate) {
        super(context);
        System.currentTimeMillis();
        this.colorSuffix = str;
        if (i != -1 || str == null) {
            List<String[]> possibleColorList = getPossibleColorList();
            // An index outside the palette falls back to the first entry.
            if (possibleColorList == null || i < 0 || i >= possibleColorList.size()) {
                this.colors = possibleColorList.get(0);
            } else {
                this.colors = possibleColorList.get(i);
            }
        }else {
            this.colors = new String[]{ViewUtils.appendValueText(20, new StringBuilder( "#" ), colorSuffix)};
            // alternate replaces the one-entry array with two fixed-prefix colours; only index 0
            // is drawn.
            if (alternate) {
                this.colors = new String[]{ViewUtils.concat("#73", colorSuffix), ViewUtils.concat("#66", colorSuffix)};
            }
        }
        // Integer arithmetic: width 1080 and height 1920 give unit 27 and centre (720, 1280).
        this.unit = width / 40;
        this.centerX = width - (width / 3);
        this.centerY = height - (height / 3);
        this.ringPaint = new Paint(1);
        this.ringPaint.setColor(Color.parseColor(colors[0]));
        // Integer division: unit 27 gives a ring stroke of 5 here and an arc stroke of 9 below.
        this.ringPaint.setStrokeWidth(unit / 5);
        this.arcPaint = ViewUtils.styleAndNewPaint(ringPaint, Paint.Style.STROKE, 1);
        this.arcPaint.setColor(Color.parseColor(colors[0]));
        this.arcPaint.setStrokeWidth(unit / 3);
        this.arcPaint.setStyle(Paint.Style.STROKE);
        this.outerBounds = new RectF();
        // Small box reaching unit / 2 (13 for unit 27) to each side of the centre, for the centre
        // mark drawn first in onDraw.
        this.outerBounds.set(centerX - (unit / 2), centerY - (unit / 2), centerX + (unit / 2), centerY + (unit / 2));
        this.ringBounds = new RectF();
    }

    @Override
    public final void setBrightness(int percent) {
        colors = new String[] {"#" + LauncherHelper.percentToHexAlpha(percent) + colorSuffix};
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
        List<String[]> linkedList = new LinkedList<>();
        linkedList.add(new String[]{"#260BD318", "#1A0BD318"});
        linkedList.add(new String[]{"#26FFCD02", "#1AFFCD02"});
        linkedList.add(new String[]{"#26FF0000", "#1AFF0000"});
        linkedList.add(new String[]{"#2687CEFA", "#1A87CEFA"});
        linkedList.add(new String[]{"#2601FDD7", "#1A01FDD7"});
        linkedList.add(new String[]{"#26FF2D55", "#1AFF2D55"});
        linkedList.add(new String[]{"#26C86EDF", "#1AC86EDF"});
        linkedList.add(new String[]{"#26808000", "#1A808000"});
        linkedList.add(new String[]{"#26F0A30A", "#1AF0A30A"});
        linkedList.add(new String[]{"#26A04000", "#1AA04000"});
        linkedList.add(new String[]{"#26CCCCCC", "#1ACCCCCC"});
        linkedList.add(new String[]{"#2676608A", "#1A76608A"});
        linkedList.add(new String[]{"#2687794E", "#1A87794E"});
        linkedList.add(new String[]{"#26D80073", "#1AD80073"});
        linkedList.add(new String[]{"#266D8764", "#1A6D8764"});
        linkedList.add(new String[]{"#26825A2C", "#1A825A2C"});
        linkedList.add(new String[]{"#264d79ff", "#1A4d79ff"});
        linkedList.add(new String[]{"#26ff6600", "#1Aff6600"});
        linkedList.add(new String[]{"#266A00FF", "#1A6A00FF"});
        linkedList.add(new String[]{"#261BA1E2", "#1A1BA1E2"});
        return linkedList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(-16777216);
        // Colours are re-read here so a setBrightness change shows on the next frame.
        ringPaint.setColor(Color.parseColor(colors[0]));
        canvas.drawArc(outerBounds, 0.0f, 360.0f, false, ringPaint);
        arcPaint.setColor(Color.parseColor(colors[0]));
        int sweepAngle = 0;
        // i runs 2, 4, …, 98, giving 49 rings of radius unit × i: 54 to 2646 px for unit 27,
        // reaching past the view edges.
        for (int i = 2; i < 100; i += 2) {
            ringBounds.set(centerX - (unit * i), centerY - (unit * i), centerX + (unit * i), centerY + (unit * i));
            canvas.drawArc(ringBounds, 0.0f, 360.0f, false, ringPaint);
            // Each arc sweeps 210° from a start angle that drops 20° per ring: 100, 80, 60, … down
            // to −860 on the last ring, so the arcs turn around the centre.
            canvas.drawArc(ringBounds, 100 - sweepAngle, -210.0f, false, arcPaint);
            sweepAngle += 20;
        }
    }
}
