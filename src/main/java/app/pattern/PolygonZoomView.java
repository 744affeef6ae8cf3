/*
 * Draws nested octagon outlines centered on the view, growing geometrically from a size of 1 until
 * they pass the canvas height by a fifth. The constructor picks one color from a custom suffix or
 * the palette and configures a round-jointed stroke paint. setBrightness replaces colors and
 * invalidates, and onDraw parses colors[0] on each pass and reuses one Path for every ring.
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

public final class PolygonZoomView extends ColorPickerBase {

    public String[] colors;
    public final Paint paint;

    public final float sizeUnit;
    public final float centerX;
    public final float centerY;
    public final String colorSuffix;
    public Path path;
    public PolygonZoomView(int canvasWidth, int canvasHeight, int primaryIndex, Context context, String colorSuffix) {
        super(context);

        this.colorSuffix = colorSuffix;

        // The custom color uses appendValueText with 30, the same value getDefaultBrightness
        // returns; an out-of-range palette index falls back to entry 0.
        if (primaryIndex == -1 && colorSuffix != null) {
            colors = new String[]{ViewUtils.appendValueText(30, new StringBuilder("#"), colorSuffix)};

        } else {
            final List<String[]> colorList = getPossibleColorList();
            if (colorList == null || primaryIndex < 0 || primaryIndex >= colorList.size()) {
                colors = colorList.get(0);
            } else {
                colors = colorList.get(primaryIndex);
            }
        }


        // Ring sizes are measured against the height alone. The center sits at half the width and
        // half the height, whatever the aspect ratio.
        sizeUnit = canvasHeight;

        centerX = canvasWidth / 2f;
        centerY = sizeUnit / 2f;



        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        ViewUtils.applyPaintColor(colors[0], paint, 2f);
        paint.setStyle(Paint.Style.STROKE);
        // Round joins and caps soften the eight corners of each octagon.
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        path=new Path();
    }

    @Override
    public final void onColorChanged() {
    }

    @Override
    public final void setBrightness(int brightness) {

        colors = new String[]{"#" + LauncherHelper.percentToHexAlpha(brightness) + colorSuffix};

        invalidate();
    }


    @Override
    public int getDefaultBrightness() {
        return 30;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#2687CEFA"});
        colorList.add(new String[]{"#26FFCD02"});
        colorList.add(new String[]{"#260BD318"});
        colorList.add(new String[]{"#26FF0000"});
        colorList.add(new String[]{"#2601FDD7"});
        colorList.add(new String[]{"#26FF2D55"});
        colorList.add(new String[]{"#26C86EDF"});
        colorList.add(new String[]{"#26808000"});
        colorList.add(new String[]{"#26F0A30A"});
        colorList.add(new String[]{"#26A04000"});
        colorList.add(new String[]{"#26CCCCCC"});
        colorList.add(new String[]{"#2676608A"});
        colorList.add(new String[]{"#2687794E"});
        colorList.add(new String[]{"#26D80073"});
        colorList.add(new String[]{"#266D8764"});
        colorList.add(new String[]{"#26825A2C"});
        colorList.add(new String[]{"#264d79ff"});
        colorList.add(new String[]{"#26ff6600"});
        colorList.add(new String[]{"#266A00FF"});
        colorList.add(new String[]{"#261BA1E2"});

        return colorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);
        paint.setColor(Color.parseColor(colors[0]));
        // concentric octagons whose size grows by 9% each step
        for (float length = 1; length < sizeUnit * 1.2; length += length * 0.09f) {

            // There are eight vertices spaced π/4 apart. With 9% growth from 1 up to 1.2*height, a
            // height of 1920 gives 90 rings, since 1.09^89 is about 2143 and 1.09^90 about 2336
            // passes the limit of 2304.
            final double step = Math.PI*2 / 8;
            path.reset();
            // Each vertex comes from ViewUtils.polarX and polarY, given the angle step*i, the
            // current length and the center. Vertex 0 is the move, and vertices 1 to 7 are added
            // as lines.
            path.moveTo((float)ViewUtils.polarX(0, length, centerX), (float)ViewUtils.polarY(0, length, centerY));
            for (int i = 1; i < 8; i++){
                path.lineTo((float)ViewUtils.polarX(step*i, length, centerX),(float) ViewUtils.polarY(step * i, length, centerY));
            }
            // close adds the eighth edge back to vertex 0, and the reset above clears the previous
            // ring, so each drawPath strokes only one octagon.
            path.close();
            canvas.drawPath(path, paint);



        }
    }
}
