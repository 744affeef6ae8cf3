/*
 * Draws a black background strewn with small random dots and 100 randomly placed gem shapes, each
 * a blurred five-sided fill with a black outline and facet lines. The constructor picks a
 * two-entry color array, either from a preset list or built from a hex suffix, and fixes a unit of
 * one fortieth of the width for the stroke and blur sizes. setBrightness rebuilds both colors from
 * the stored suffix and calls invalidate, so onDraw repaints with them. Dot positions come from a
 * Random field, so every redraw places the dots anew.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.config.LauncherHelper;
import app.util.ViewUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class TrianglePatternView extends ColorPickerBase {

    /**
     * Suffix kept so setBrightness can rebuild both colors from it.
     */
    public final String hexSuffix;
    /**
     * triangleX, triangleSize and dotRadius are recomputed in every onDraw.
     */
    public float triangleX;
    public float triangleSize;
    public final Path path;
    public final Paint paint;
    public final float width, height;
    public final float unit;
    public float dotRadius;
    /**
     * onDraw uses index 0 for the dots and index 1 for the gem fills.
     */
    public String[] colors;
    public final BlurMaskFilter blurFilter;
    public final Random random;

    public TrianglePatternView(Context context, int size, int canvasHeight, int colorSchemeIndex, String hexSuffix, boolean isFemale) {
        super(context);
        this.hexSuffix = hexSuffix;
        // Presets are used for any index other than -1 or when there is no suffix; an index
        // outside the 20 presets falls back to entry 0.
        if (colorSchemeIndex != -1 || hexSuffix == null) {
            List<String[]> coloursList = getPossibleColorList();
            if (coloursList == null || colorSchemeIndex < 0 || colorSchemeIndex >= coloursList.size()) {
                this.colors = coloursList.get(0);
            } else {
                this.colors = coloursList.get(colorSchemeIndex);
            }
        } else {
            int primaryAlpha = 30;
            int secondaryAlpha = 15;

            if (isFemale) {
                this.colors = new String[]{
                        ViewUtils.concat("#66", hexSuffix),
                        ViewUtils.concat("#4D", hexSuffix)
                };
            } else {
                this.colors = new String[]{
                        ViewUtils.appendValueText(primaryAlpha, new StringBuilder("#"), hexSuffix),
                        ViewUtils.appendValueText(secondaryAlpha, new StringBuilder("#"), hexSuffix)
                };
            }
        }

        this.width = size;
        this.height = canvasHeight;
        // Width 720 gives a unit of 18, a stroke width of 3 and a blur radius of 54.
        this.unit = this.width / 40.0F;
        this.paint = new Paint(1);
        this.path = new Path();
        this.blurFilter = new BlurMaskFilter(this.unit * 3.0F, BlurMaskFilter.Blur.SOLID);
        this.random = new Random();
    }

    @Override
    public int getDefaultBrightness() {
        return 30;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> possibleColorList = new LinkedList<>();
        possibleColorList.add(new String[]{"#26FFCD02"});
        possibleColorList.add(new String[]{"#26FF0000"});
        possibleColorList.add(new String[]{"#260BD318"});
        possibleColorList.add(new String[]{"#2687CEFA"});
        possibleColorList.add(new String[]{"#2601FDD7"});
        possibleColorList.add(new String[]{"#26b3ffb3"});
        possibleColorList.add(new String[]{"#26C86EDF"});
        possibleColorList.add(new String[]{"#26808000"});
        possibleColorList.add(new String[]{"#26F0A30A"});
        possibleColorList.add(new String[]{"#26A04000"});
        possibleColorList.add(new String[]{"#26CCCCCC"});
        possibleColorList.add(new String[]{"#2676608A"});
        possibleColorList.add(new String[]{"#2687794E"});
        possibleColorList.add(new String[]{"#26D80073"});
        possibleColorList.add(new String[]{"#266D8764"});
        possibleColorList.add(new String[]{"#26825A2C"});
        possibleColorList.add(new String[]{"#264d79ff"});
        possibleColorList.add(new String[]{"#26ff6600"});
        possibleColorList.add(new String[]{"#266A00FF"});
        possibleColorList.add(new String[]{"#261BA1E2"});
        return possibleColorList;
    }

    @Override
    public final void onColorChanged() {
    }

    @Override
    public final void setBrightness(int percent) {
        String[] strArr = new String[2];
        // First color is "#", the alpha text from LauncherHelper.percentToHexAlpha, then the
        // suffix; the second comes from ViewUtils.appendDifferenceText with 15.
        String alpha = LauncherHelper.percentToHexAlpha(percent);
        String suffix = this.hexSuffix;

        strArr[0] = "#" + alpha + suffix;
        strArr[1] = ViewUtils.appendDifferenceText(percent, 15, new StringBuilder("#"), suffix);
        this.colors = strArr;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(-16777216);

        Paint paint = this.paint;
        paint.setColor(Color.parseColor(this.colors[0]));
        paint.setStyle(Paint.Style.FILL);
        float dotRadius2 = this.unit;
        float strokeWidth = dotRadius2 / 6.0f;
        paint.setStrokeWidth(strokeWidth);

        // Dots of radius width/200, one for every three pixels of width: width 720 gives 240 dots
        // of radius 3.6. Random.nextInt needs a positive bound, so width and height must be at
        // least 1.
        this.dotRadius = this.width / 200.0f;

        for (int i = 0; i < this.width / 3.0f; i += 1) {
            canvas.drawCircle(this.random.nextInt((int) this.width), this.random.nextInt((int) this.height), this.dotRadius, paint);
        }

        for (int i = 0; i < 100; i += 1) {
            // Gem size s is 2% of the height: 25.6 for height 1280.
            this.triangleSize = (this.height * 2.0f) / 100;
            this.triangleX = LauncherHelper.randomInt((int) this.width);
            float randY = LauncherHelper.randomInt((int) this.height);
            float x = this.triangleX;

            paint.setColor(Color.parseColor(this.colors[1]));
            paint.setStyle(Paint.Style.FILL);
            // The SOLID blur is applied to each gem's fill only.
            paint.setMaskFilter(this.blurFilter);
            Path path = this.path;
            path.reset();
            // Vertices: bottom tip (x, y + s), left shoulder (x - s, y - 2s/3), top corners at x -
            // 2s/3 and x + 2s/3 on y - s, right shoulder, then back to the tip.
            path.moveTo(x, this.triangleSize + randY);
            path.lineTo(this.triangleX - this.triangleSize, randY - ((this.triangleSize * 2.0f) / 3.0f));
            path.lineTo(this.triangleX - ((this.triangleSize * 2.0f) / 3.0f), randY - this.triangleSize);
            path.lineTo(this.triangleX + ((this.triangleSize * 2.0f) / 3.0f), randY - this.triangleSize);
            path.lineTo(this.triangleX + this.triangleSize, randY - ((this.triangleSize * 2.0f) / 3.0f));
            path.lineTo(this.triangleX, randY + this.triangleSize);
            canvas.drawPath(path, paint);
            // reset drops the blur and color so the outline and facets are drawn sharp;
            // antialiasing and stroke width must be set again.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStrokeWidth(strokeWidth);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#000000"));

            canvas.drawPath(path, paint);

            paint.setColor(Color.parseColor(this.colors[1]));
            paint.setColor(Color.parseColor("#000000"));
            // Facets: a line across the two shoulders and lines from each top corner down to the
            // bottom tip, stroked in black over the fill.
            path.reset();
            path.moveTo(this.triangleX - this.triangleSize, randY - ((this.triangleSize * 2.0f) / 3.0f));
            path.lineTo(this.triangleX + this.triangleSize, randY - ((this.triangleSize * 2.0f) / 3.0f));
            path.moveTo(this.triangleX - ((this.triangleSize * 2.0f) / 3.0f), randY - this.triangleSize);
            path.lineTo(this.triangleX, randY + this.triangleSize);
            path.moveTo(this.triangleX + ((this.triangleSize * 2.0f) / 3.0f), randY - this.triangleSize);
            path.lineTo(this.triangleX, randY + this.triangleSize);

            canvas.drawPath(path, paint);
            paint.setColor(Color.parseColor(this.colors[0]));

        }
    }
}
