/*
 * Draws a static, circuit-board-like glow pattern that fills the view. The constructor picks the
 * stroke colour from either a palette entry chosen by accentColor or a string built from the
 * colour seed. It then traces every line once into a single Path, using fractions of the given
 * width and height plus multiples of a width-derived unit. onDraw paints the background black and
 * strokes that prebuilt path with a round-capped, outer-blurred paint. It re-reads colors[0] each
 * time, so setBrightness only has to replace the array and call invalidate.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;


import java.util.LinkedList;
import java.util.List;

public final class CircuitPatternView extends ColorPickerBase {
    /**
     * Colour array with a single entry; only element 0 is read, and setBrightness replaces the
     * whole array rather than editing it in place.
     */
    public String[] colors;
    /**
     * Holds every trace as its own subpath, one per moveTo; it is built only in the constructor,
     * so other dimensions need a new view.
     */
    public Path path;
    public final Paint paint;
    /**
     * Colour seed kept for setBrightness, which prefixes it with a computed alpha text.
     */
    public final String seed;

    public CircuitPatternView(Context context, int width, int height, int accentColor, String colorSeed, boolean lightTheme) {
        super(context);
        System.currentTimeMillis();
        this.seed = colorSeed;
        // The palette branch runs whenever an accent index is given or there is no seed, so only
        // accentColor == -1 with a non-null seed uses the seed. An out-of-range index falls back
        // to the first palette entry: -1 with a null seed yields "#400BD318".
        if (accentColor != -1 || colorSeed == null) {
            List<String[]> list = getPossibleColorList();
            if (list == null || accentColor < 0 || accentColor >= list.size()) {
                this.colors = list.get(0);
            } else {
                this.colors = list.get(accentColor);
            }
        } else {
            this.colors = new String[]{ViewUtils.appendValueText(50, new StringBuilder("#"), colorSeed)};
            // With a light theme the seeded colour is rebuilt with the fixed "BF" prefix,
            // discarding the string built on the line above.
            if (lightTheme) {
                this.colors = new String[]{ViewUtils.concat("#BF", colorSeed)};
            }
        }
        this.path = new Path();
        // Integer division sets the grid step for every jog below. Width 1080 gives 30 (not
        // 30.86), so fourUnits is 120; widths under 35 give 0 and the jogs collapse into straight
        // lines.
        int unit = width / 35;
        int twoUnits = unit * 2;
        int threeUnits = unit * 3;
        int fourUnits = unit * 4;
        int fiveUnits = unit * 5;
        int sixUnits = unit * 6;
        int sevenUnits = unit * 7;
        int tenUnits = unit * 10;
        // These fractions are truncated integers too, so for a 1080×1920 view halfWidth is 540,
        // sixthWidth 180 and thirteenthHeight 147.
        int halfWidth = width / 2;
        int thirdWidth = width / 3;
        int fifthWidth = width / 5;
        int sixthWidth = width / 6;
        int eighthWidth = width / 8;
        int fourFifthsWidth = (width * 4) / 5;
        int fiveSixthsWidth = (width * 5) / 6;
        int sevenEighthsWidth = (width * 7) / 8;
        int halfHeight = height / 2;
        int twoThirdsHeight = (height * 2) / 3;
        int thirdHeight = height / 3;
        int quarterHeight = height / 4;
        int fifthHeight = height / 5;
        int sixthHeight = height / 6;
        int eighthHeight = height / 8;
        int eleventhHeight = height / 11;
        int thirteenthHeight = height / 13;
        int threeQuartersHeight = (height * 3) / 4;
        int fourFifthsHeight = (height * 4) / 5;
        int sevenEighthsHeight = (height * 7) / 8;
        int tenEleventhsHeight = (height * 10) / 11;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. The OUTER blur set below draws only the glow outside
        // each 5-pixel stroke, not the stroke's interior.
        this.paint = new Paint(1);
        this.paint.setColor(Color.parseColor(this.colors[0]));
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(5.0f);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setMaskFilter(new BlurMaskFilter(5.0f, BlurMaskFilter.Blur.OUTER));
        this.path = new Path();
        // The first trace enters from the top edge at a sixth of the width and steps down in
        // right-angled jogs. At 1080×1920 it runs from (180,0) to (180,147) to (270,147) and so
        // on, ending at (210,1160).
        this.path.moveTo((float) sixthWidth, 0.0f);
        this.path.lineTo((float) sixthWidth, (float) thirteenthHeight);
        this.path.lineTo((float) (sixthWidth + threeUnits), (float) thirteenthHeight);
        this.path.lineTo((float) (sixthWidth + threeUnits), (float) sixthHeight);
        this.path.lineTo((float) (sixthWidth + fiveUnits), (float) sixthHeight);
        this.path.lineTo((float) (sixthWidth + fiveUnits), (float) (quarterHeight + twoUnits));
        this.path.lineTo((float) (sixthWidth + twoUnits), (float) (quarterHeight + twoUnits));
        this.path.lineTo((float) (sixthWidth + twoUnits), (float) (quarterHeight + sevenUnits));
        this.path.lineTo((float) (sixthWidth - unit), (float) (quarterHeight + sevenUnits));
        this.path.lineTo((float) (sixthWidth - unit), (float) (halfHeight - fourUnits));
        this.path.lineTo((float) (sixthWidth + unit), (float) (halfHeight - fourUnits));
        this.path.lineTo((float) (sixthWidth + unit), (float) (twoThirdsHeight - fourUnits));
        // The second trace drops from the top centre and ends one unit below mid-height; its last
        // two points share the same x, so together they extend one vertical run.
        this.path.moveTo((float) halfWidth, 0.0f);
        this.path.lineTo((float) halfWidth, (float) eleventhHeight);
        this.path.lineTo((float) (halfWidth + fiveUnits), (float) eleventhHeight);
        this.path.lineTo((float) (halfWidth + fiveUnits), (float) quarterHeight);
        this.path.lineTo((float) (halfWidth + twoUnits), (float) quarterHeight);
        this.path.lineTo((float) (halfWidth + twoUnits), (float) (quarterHeight + sevenUnits));
        this.path.lineTo((float) halfWidth, (float) (quarterHeight + sevenUnits));
        this.path.lineTo((float) halfWidth, (float) (halfHeight - fourUnits));
        this.path.lineTo((float) halfWidth, (float) (halfHeight + unit));
        // The third trace starts three units left of the right edge and jogs down to two thirds of
        // the height.
        this.path.moveTo((float) (width - threeUnits), 0.0f);
        this.path.lineTo((float) (width - threeUnits), (float) eleventhHeight);
        this.path.lineTo((float) (width - unit), (float) eleventhHeight);
        this.path.lineTo((float) (width - unit), (float) (quarterHeight - fourUnits));
        this.path.lineTo((float) (width - fourUnits), (float) (quarterHeight - fourUnits));
        // The helper extends the trace and yields the x position the following segments continue from
        float jogX = ViewUtils.lineToTwiceDiff(this.path, (float) (width - fourUnits), (float) (quarterHeight - fourUnits), (float) (width - fourUnits), (float) quarterHeight, width, sevenUnits);
        this.path.lineTo(jogX, (float) quarterHeight);
        this.path.lineTo(jogX, (float) (quarterHeight + sixUnits));
        this.path.lineTo((float) (width - fiveUnits), (float) (quarterHeight + sixUnits));
        this.path.lineTo((float) (width - fiveUnits), (float) (quarterHeight + tenUnits));
        this.path.lineTo((float) (width - threeUnits), (float) (quarterHeight + tenUnits));
        this.path.lineTo((float) (width - threeUnits), (float) twoThirdsHeight);
        // The remaining long traces rise from the bottom edge; this one starts at five sixths of
        // the width and ends at mid-height.
        this.path.moveTo((float) fiveSixthsWidth, (float) height);
        this.path.lineTo((float) fiveSixthsWidth, (float) (height - threeUnits));
        this.path.lineTo((float) (fiveSixthsWidth - fourUnits), (float) (height - threeUnits));
        this.path.lineTo((float) (fiveSixthsWidth - fourUnits), (float) fourFifthsHeight);
        this.path.lineTo((float) (fiveSixthsWidth - twoUnits), (float) fourFifthsHeight);
        this.path.lineTo((float) (fiveSixthsWidth - twoUnits), (float) twoThirdsHeight);
        this.path.lineTo((float) fiveSixthsWidth, (float) twoThirdsHeight);
        this.path.lineTo((float) fiveSixthsWidth, (float) halfHeight);
        // This trace starts at the bottom, three units left of centre, and climbs in jogs up to a
        // third of the height.
        this.path.moveTo((float) (halfWidth - threeUnits), (float) height);
        this.path.lineTo((float) (halfWidth - threeUnits), (float) tenEleventhsHeight);
        this.path.lineTo((float) (halfWidth - unit), (float) tenEleventhsHeight);
        this.path.lineTo((float) (halfWidth - unit), (float) (threeQuartersHeight + fourUnits));
        this.path.lineTo((float) (halfWidth - fourUnits), (float) (threeQuartersHeight + fourUnits));
        this.path.lineTo((float) (halfWidth - fourUnits), (float) threeQuartersHeight);
        this.path.lineTo((float) (halfWidth - sevenUnits), (float) threeQuartersHeight);
        this.path.lineTo((float) (halfWidth - sevenUnits), (float) (threeQuartersHeight - sixUnits));
        this.path.lineTo((float) (halfWidth - fiveUnits), (float) (threeQuartersHeight - sixUnits));
        this.path.lineTo((float) (halfWidth - fiveUnits), (float) (threeQuartersHeight - tenUnits));
        this.path.lineTo((float) (halfWidth - threeUnits), (float) (threeQuartersHeight - tenUnits));
        this.path.lineTo((float) (halfWidth - threeUnits), (float) thirdHeight);
        new PathMeasure(this.path, false).getLength();
        // Six short stubs follow, each opened with its own moveTo so it is not joined to the
        // previous trace; each starts on an edge of the view and points inward.
        this.path.moveTo(0.0f, (float) fifthHeight);
        this.path.lineTo((float) fifthWidth, (float) fifthHeight);
        this.path.moveTo((float) width, (float) sevenEighthsHeight);
        this.path.lineTo((float) fourFifthsWidth, (float) sevenEighthsHeight);
        this.path.moveTo((float) eighthWidth, (float) height);
        this.path.lineTo((float) eighthWidth, (float) (halfHeight + unit));
        this.path.moveTo((float) width, (float) (thirdHeight - twoUnits));
        this.path.lineTo((float) sevenEighthsWidth, (float) (thirdHeight - twoUnits));
        this.path.moveTo(0.0f, (float) sevenEighthsHeight);
        this.path.lineTo((float) thirdWidth, (float) sevenEighthsHeight);
        this.path.moveTo((float) fourFifthsWidth, 0.0f);
        this.path.lineTo((float) fourFifthsWidth, (float) eighthHeight);
    }

    /**
     * Strokes the whole prebuilt path in one call with the current paint, so the colour must
     * already be set, as onDraw does just before calling this.
     */
    private void setWallPaper18(Canvas canvas) {
        canvas.drawPath(this.path, this.paint);
    }

    @Override
    public final void setBrightness(int brightness) {
        // Builds the colour from "#" plus the alpha text derived from the brightness percentage
        // plus the seed. invalidate then schedules onDraw, which parses colors[0] again, so no
        // paint update is needed here.
        this.colors = new String[]{"#" + LauncherHelper.percentToHexAlpha(brightness) + this.seed};
        invalidate();
    }

    @Override
    public final void onColorChanged() {
    }

    @Override
    public int getDefaultBrightness() {
        return 50;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Returns a fresh list on each call, ordered so that accentColor indexes it. All 20
        // entries are single colours with alpha byte 0x40 (64 of 255, about a quarter opacity).
        List<String[]> colorPool = new LinkedList<>();
        colorPool.add(new String[]{"#400BD318"});
        colorPool.add(new String[]{"#40FFCD02"});
        colorPool.add(new String[]{"#40FF0000"});
        colorPool.add(new String[]{"#4087CEFA"});
        colorPool.add(new String[]{"#4001FDD7"});
        colorPool.add(new String[]{"#40FF2D55"});
        colorPool.add(new String[]{"#40C86EDF"});
        colorPool.add(new String[]{"#40808000"});
        colorPool.add(new String[]{"#40F0A30A"});
        colorPool.add(new String[]{"#40A04000"});
        colorPool.add(new String[]{"#40CCCCCC"});
        colorPool.add(new String[]{"#4076608A"});
        colorPool.add(new String[]{"#4087794E"});
        colorPool.add(new String[]{"#40D80073"});
        colorPool.add(new String[]{"#406D8764"});
        colorPool.add(new String[]{"#40825A2C"});
        colorPool.add(new String[]{"#404d79ff"});
        colorPool.add(new String[]{"#40ff6600"});
        colorPool.add(new String[]{"#406A00FF"});
        colorPool.add(new String[]{"#401BA1E2"});
        return colorPool;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The opaque black fill covers the previous frame before the translucent glow is drawn
        // over it.
        canvas.drawColor(Color.BLACK);
        this.paint.setColor(Color.parseColor(this.colors[0]));
        setWallPaper18(canvas);
    }
}
