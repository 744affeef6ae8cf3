/*
 * Draws a fan of translucent ovals on a black canvas, all pivoting on one point four units below
 * the centre, with a small dot on that pivot. onDraw calls drawSpoke repeatedly; each call rotates
 * the canvas about the pivot and draws one oval reaching out from it. colors supplies the narrow
 * spokes (index 0), the wide spokes (1) and the dot (2).
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.util.ViewUtils;

import java.util.LinkedList;
import java.util.List;

public final class SpokeLoader extends ColorPickerBase {

    public final Paint paint;
    public final int width;
    public final int height;
    /**
     * Integer division: width 350 gives 10, and so does width 360.
     */
    public final int unit;
    public final String seed;

    public String[] colors;

    public SpokeLoader(int width, int height, int colorPosition, Context context, String colorSeed) {
        super(context);

        seed = colorSeed;

        // Position -1 with a seed builds the three colours from the seed; otherwise the single
        // preset is used whatever the position.
        if (colorPosition == -1 && colorSeed != null) {
            colors = new String[]{
                    ViewUtils.appendValueText(5, new StringBuilder().append("#"), colorSeed),
                    ViewUtils.concat("#00", colorSeed),
                    ViewUtils.appendValueText(20, new StringBuilder().append("#"), colorSeed)
            };
        } else {
            List<String[]> colorsList = getPossibleColorList();

            if (colorsList != null && colorPosition >= 0 && colorPosition < colorsList.size()) {
                colors = colorsList.get(colorPosition);
            } else {
                colors = colorsList.get(0);
            }
        }

        this.width = width;
        this.height = height;
        unit = width / 35;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * The canvas state is saved and restored around each oval so rotations do not add up; the oval
     * spans spokeWidth * 22 outward from the pivot and spokeWidth * 14 across, centred on the
     * pivot line.
     */
    public final void drawSpoke(float centerX, float centerY, float spokeWidth, float angle,
                                int color, Canvas canvas) {
        canvas.save();
        canvas.rotate(angle, centerX, centerY);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);

        float halfHeight = spokeWidth * 7f;
        canvas.drawOval(centerX, centerY - halfHeight, centerX + (spokeWidth * 22f), centerY + halfHeight, paint);

        canvas.restore();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        float rotation = 0.0F;
        float increment = 0.0F;

        // Wide layer: spokeWidth six units, angle step a quarter unit in degrees, offset by unit
        // degrees. At width 350 that is 2.5 degrees and 145 ovals each 1320 px long.
        while (rotation <= 360.0F) {
            drawSpoke((float) width / 2.0F, (float) unit * 4 + (float) height / 2.0F,
                    (float) unit * 6, rotation + (float) unit, Color.parseColor(colors[1]), canvas);
            rotation += (float) unit * (float) 25 / 100.0F;
        }

        // Narrow layer on top: spokeWidth one unit, step 0.71 unit degrees; at width 350, 7.1
        // degrees and about 51 ovals each 220 px long.
        while (increment <= 360.0F) {
            drawSpoke((float) width / 2.0F, (float) unit * 4 + (float) height / 2.0F,
                    (float) unit, increment, Color.parseColor(colors[0]), canvas);
            increment += (float) unit * 71 / 100.0F;
        }

        // Paint still holds the anti-aliased FILL state left by the last drawSpoke call, so only
        // the colour changes for the dot.
        paint.setColor(Color.parseColor(colors[2]));
        canvas.drawCircle((float) width / 2.0F, (float) height / 2.0F + (float) unit * 4,
                (float) unit, paint);
    }

    @Override
    public final void onColorChanged() {
        // no-op
    }

    @Override
    public int getDefaultBrightness() {
        // Matches the 20 the seed branch of the constructor passes for colors[2].
        return 20;
    }

    @Override
    public final void setBrightness(int brightness) {
        StringBuilder builder = new StringBuilder().append("#");
        // colors[0] comes from appendDifference with brightness and 15 followed by the seed;
        // colors[1] keeps the fixed "#00" prefix.
        ViewUtils.appendDifference(brightness, 15, builder);
        colors = new String[]{
                builder.append(seed).toString(),
                ViewUtils.concat("#00", seed),
                ViewUtils.appendValueText(brightness, new StringBuilder().append("#"), seed)
        };
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> colorsList = new LinkedList<>();
        colorsList.add(new String[]{"#ff66ff", "#ff66ff", "#ff66ff"});
        return colorsList;
    }
}
