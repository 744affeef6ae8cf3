/*
 * Paints a black starfield. First come 150 white specks of three sizes, then 45 filled hexagons in
 * three colour layers drawn over them. Positions come from one shared Random, so each redraw
 * differs. The constructor sets a three-entry colour array, from the seed or from the single
 * palette entry, and derives sizes from the width. setBrightness replaces the colours and forces a
 * redraw.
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

public final class StarPatternView extends ColorPickerBase {

    public final int starSize;
    public final int dotSize;

    public final int width;
    public final int height;

    public final Path path;
    public final Paint paint;
    public final Random random;

    public double angle;
    public final String colorSeed;

    public String[] colors;

    public StarPatternView(Context context, int width, int height, int patternIndex,
                           String colorSeed, boolean name) {
        super(context);
        this.colorSeed = colorSeed;

        // The seeded colours pass 15, 10 and 5 to appendValueText. If name is true they are
        // replaced by the seed behind three fixed alpha prefixes. Without a seed, any index other
        // than 0 falls back to the palette's only entry.
        if (patternIndex == -1 && colorSeed != null) {
            String normalizedSeed = ViewUtils.appendValueText(15, new StringBuilder("#"),
                    colorSeed);
            String normalizedSeed1 = ViewUtils.appendValueText(10, new StringBuilder("#"),
                    colorSeed);
            String normalizedSeed2 = ViewUtils.appendValueText(5, new StringBuilder("#"),
                    colorSeed);
            colors = new String[] { normalizedSeed, normalizedSeed1, normalizedSeed2 };
            if (name) {
                colors = new String[] { ViewUtils.concat("#66", colorSeed),
                        ViewUtils.concat("#59", colorSeed),
                        ViewUtils.concat("#4D", colorSeed)};
            }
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
        // For width 1080, dotSize is 30 and starSize is 54 px.
        dotSize = width / 35;
        starSize = width * 5 / 100;
        path = new Path();
        random = new Random();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public final void setBrightness(int progress){
        // Layer 0 takes the hex alpha for progress. Layers 1 and 2 come from appendDifferenceText
        // with 5 and 10.
        colors = new String[] {
                "#"+LauncherHelper.percentToHexAlpha(progress)+ colorSeed,
                ViewUtils.appendDifferenceText(progress, 5, new StringBuilder("#"),
                        colorSeed),
                ViewUtils.appendDifferenceText(progress, 10, new StringBuilder("#"),
                        colorSeed)
        };
        invalidate();
    }

    @Override
    public final void onColorChanged() {}

    /**
     * Fills a hexagon rather than a pointed star: six vertices at 0, 60, ..., 300 degrees around
     * (cx, cy) at radius r, passed in radians to polarX/polarY. It uses the shared path and angle
     * fields and the colour the caller set on the paint.
     */
    public final void drawStar(Canvas canvas, float cx, float cy, float r) {
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        angle = 0;
        path.moveTo((float) ViewUtils.polarX(0.0, r, cx),
                (float) ViewUtils.polarY(angle, r, cy));
        for (int i = 1; i < 6; i++) {
            angle = i * 60 * Math.PI / 180.0;
            path.lineTo((float) ViewUtils.polarX(angle, r, cx),
                    (float) ViewUtils.polarY(angle, r, cy));
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public int getDefaultBrightness() {
        return 15;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#2600ff00", "#1A00ff00", "#0D00ff00"});
        return colorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        paint.setStrokeWidth(3);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);

        // Speck radii use integer division, so dotSize 30 gives 2, 1 and 1. nextInt needs a
        // positive bound, so width and height must be at least 1.
        for (int i = 0; i < 50; i++) {
            int x = random.nextInt(width);
            int y = random.nextInt(height);
            canvas.drawCircle(x, y, dotSize / 15, paint);

            int x1 = random.nextInt(width);
            int y1 = random.nextInt(height);
            canvas.drawCircle(x1, y1, dotSize / 20, paint);

            int x2 = random.nextInt(width);
            int y2 = random.nextInt(height);
            canvas.drawCircle(x2, y2, dotSize / 25, paint);
        }

        // Star centres fall in x [0, 3 * width / 4), and that bound is 0 at width 1, which nextInt
        // rejects. The 15 and 20 stars of later layers paint over earlier ones.
        for (int i = 0; i < 10; i++) {
            paint.setColor(Color.parseColor(colors[0]));
            int cx = (random.nextInt((width * 3) / 4));
            int cy = random.nextInt(height);
            drawStar(canvas, cx, cy, starSize);
         }

        for (int i = 0; i < 15; i++) {
            paint.setColor(Color.parseColor(colors[1]));
            int cx = (random.nextInt((width * 3) / 4));
            int cy = random.nextInt(height);
            drawStar(canvas, cx, cy, starSize);
        }

        for (int i = 0; i < 20; i++) {
            paint.setColor(Color.parseColor(colors[2]));
            int cx = (random.nextInt((width * 3) / 4));
            int cy = random.nextInt(height);
            drawStar(canvas, cx, cy, starSize);
        }
    }
}
