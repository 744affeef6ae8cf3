/*
 * Draws a black background, a circular radial gradient centred in the view, and then one path of
 * filled four-point shapes tiled over the whole view in colors[2]. The constructor picks the three
 * colours from the seed colour or from the palette and builds the gradient from colors[0] fading
 * to colors[1]. setBrightness rebuilds both from the seed. onDraw resets the shared path, adds
 * every shape through buildPolygonPath, and fills them all with a single drawPath call.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;


/**
 * Draws a radial glow covered by a tiled pattern of polygon shapes.
 */
public final class RadialGlowView extends ColorPickerBase {
    public final Paint paint;
    public final String seed;
    public RadialGradient gradient;
    public final int width;
    public final int height;
    /**
     * Gap between neighbouring shapes; onDraw sets it to 4 before tiling.
     */
    public float offset;
    public final Path path;
    public final Paint gradientPaint;
    /**
     * Degrees between the points that buildPolygonPath places.
     */
    public final double angleStep;
    public String[] colors;

    public RadialGlowView(int viewWidth, int viewHeight, int colorIndex, Context context, String seedColor) {
        super(context);
        seed = seedColor;
        List<String[]> palette;
        // An index of -1 with a seed builds the colours from the seed, and a valid index takes
        // that palette entry. Anything else, including -1 without a seed or an index past the end,
        // falls back to entry 0.
        if (colorIndex == -1 && seedColor != null) {
            colors = new String[]{ViewUtils.appendValueText(50, new StringBuilder("#"), seedColor), "#000000", "#101010"};
        } else if ((palette = getPossibleColorList()) != null && colorIndex >= 0 && colorIndex < palette.size()) {
            colors = palette.get(colorIndex);
        } else {
            colors = palette.get(0);
        }
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        width = viewWidth;
        height = viewHeight;
        // Integer division truncates the centre and radius, so a width of 301 puts the centre at x
        // 150.
        gradient = new RadialGradient(width / 2, height / 2, height / 2, Color.parseColor(colors[0]), Color.parseColor(colors[1]), Shader.TileMode.CLAMP);
        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setShader(gradient);
        paint.setColor(Color.parseColor(colors[2]));
        paint.setStyle(Paint.Style.FILL);
        angleStep = 60.0;
    }

    @Override
    public final void setBrightness(int brightness) {
        String[] arr = new String[3];
        // Alpha comes from the brightness percentage and the RGB digits from seed. With a null
        // seed the text cannot be parsed, so Color.parseColor throws.
        arr[0] = "#" + LauncherHelper.percentToHexAlpha(brightness) + seed;
        arr[1] = "#000000";
        arr[2] = "#101010";
        colors = arr;
        // This replaces the shader object, so onDraw must set it on gradientPaint again; the paint
        // still holds the shader it was given at construction.
        gradient = new RadialGradient((float) width / 2.0f, (float) height / 2.0f, (float) height / 2.0f, Color.parseColor(colors[0]), Color.parseColor(colors[1]), Shader.TileMode.CLAMP);
        invalidate();
    }

    @Override
    public final void onColorChanged() {
    }

    /**
     * Appends a closed shape through four points spaced by the angle step on a circle around the centre.
     */
    public final void buildPolygonPath(float centerX, float centerY, float radius) {
        // Points sit at 60, 120, 180 and 240 degrees. With radius 40 around (0,0), x runs 20, -20,
        // -40, -20, and y comes from ViewUtils.polarY with the same angle and radius. Nothing
        // resets path here, so the caller owns the reset.
        for (int i = 1; i <= 4; i++) {
            double angle = ((double) i) * angleStep * Math.PI / 180.0;
            float x = (float) ((Math.cos(angle) * ((double) radius)) + ((double) centerX));
            float y = (float) ViewUtils.polarY(angle, (double) radius, centerY);
            if (i == 1) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }

    @Override
    public int getDefaultBrightness() {
        return 50;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#8000FFFF", "#FF000000", "#101010"});
        colors.add(new String[]{"#80f0f00a", "#FF000000", "#101010"});
        colors.add(new String[]{"#808acf40", "#FF000000", "#101010"});
        colors.add(new String[]{"#802bbf28", "#FF000000", "#101010"});
        colors.add(new String[]{"#8020ace3", "#FF000000", "#101010"});
        colors.add(new String[]{"#800d58d1", "#FF000000", "#101010"});
        colors.add(new String[]{"#808359f0", "#FF000000", "#101010"});
        colors.add(new String[]{"#80ab04ba", "#FF000000", "#101010"});
        colors.add(new String[]{"#80d90f60", "#FF000000", "#101010"});
        colors.add(new String[]{"#80cc0e18", "#FF000000", "#101010"});
        return colors;
    }

    @Override
    public final void onDraw(Canvas canvas){
        super.onDraw(canvas);
        paint.setColor(Color.parseColor(colors[2]));
        gradientPaint.setShader(gradient);
        // Integer division happens before widening: a width of 1080 gives 43, not 43.2.
        float size = width / 25;
        offset = 4.0f;
        canvas.drawColor(Color.BLACK);
        canvas.drawCircle(width / 2, height / 2, height / 2, gradientPaint);
        path.reset();
        // Tile the shapes row by row until the whole view is covered
        float y = 0.0f;
        do {
            float x = 0.0f;
            do {
                buildPolygonPath(x, y, size);
                // cos(0) is 1, so this is x + size. The constants 1.047… and 2.094… are π/3 and
                // 2π/3 radians, that is 60 and 120 degrees.
                float centerX = (float) (((double) x) + (((double) size) * Math.cos(0.0d)));
                float valAt = (float) ViewUtils.polarY(0.0d, size, y);
                float valAt2 = (float) ViewUtils.polarX(1.0471975511965976d, size, centerX);
                float y2 = (float) ViewUtils.polarY(1.0471975511965976d, size, valAt);
                float f = offset;
                buildPolygonPath(f + valAt2, f + y2, size);
                buildPolygonPath(x, y, size);
                // Each column advances by three sizes plus two gaps, which is 137 pixels for a
                // size of 43. The loop condition lets one more shape start past the right edge so
                // that edge is covered, and even with a size of 0 the gap keeps moving x forward.
                x += (offset * 2.0f) + (size * 3.0f);
            } while (x <= ((float) width) + size);
            // The next row's y chains ViewUtils.polarY at 0, 60 and 120 degrees from the current
            // y, adding one gap partway and half a gap at the end.
            y = (float) ViewUtils.polarY(2.0943951023931953d, size, (float) ViewUtils.polarY(1.0471975511965976d, size, (float) ViewUtils.polarY(0.0d, size, y)) + offset) + (offset / 2.0f);
        } while (y <= ((float) height) + size);
        // One fill draws every shape added since the reset.
        canvas.drawPath(path, paint);
    }
}
