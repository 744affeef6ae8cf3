/*
 * Draws a fixed pattern of nested semicircles on black in one colour, taken either from a palette
 * or from a brightness value plus a hex suffix. The constructor picks the colour, sets up four
 * paints and builds two paths once: upper half-arcs go into topArcs and lower half-arcs into
 * bottomArcs. onDraw re-applies colors[0] to the paints and then draws each path twice, first as a
 * blurred halo and then as an inner-blurred stroke. setBrightness replaces the colour array and
 * invalidates the view, so the new colour appears on the next onDraw.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;


/**
 * Draws nested glowing arcs around the middle of the view.
 */
public final class ArcPatternView extends ColorPickerBase {

    /**
     * Scratch bounding box; the constructor re-sets it before every addArc call.
     */
    public final RectF rect;
    public final Paint strokePaint;
    public final Paint outerPaint;
    public final Paint innerPaint;
    public final Paint glowPaint;
    public final Path topArcs;
    public final Path bottomArcs;
    /**
     * Integer half of the height, stored as a float; setPhase uses it as both the dash gap and the
     * phase scale.
     */
    public final float halfHeight;
    public final String suffix;

    /**
     * Only element 0 is read; setBrightness replaces the whole array rather than editing it.
     */
    public String[] colors;

    public ArcPatternView(int availableWidth, int availableHeight, int colorIndex, Context context, String hexColorSuffix) {
        super(context);
        this.suffix = hexColorSuffix;

        // A custom colour is built only when colorIndex is -1 and a suffix exists; the 25 here is
        // the same value getDefaultBrightness returns.
        if (colorIndex == -1 && suffix != null) {
            this.colors = new String[] { ViewUtils.appendValueText(25, new StringBuilder("#"), suffix) };
        }
        else {
            List<String[]> possibleColorList = getPossibleColorList();

            // An index outside 0..19 falls back to palette entry 0, and so does -1 when the suffix
            // is null.
            if (possibleColorList == null || colorIndex < 0 || colorIndex >= possibleColorList.size()) {
                this.colors = possibleColorList.get(0);
            }
            else {
                this.colors = possibleColorList.get(colorIndex);
            }
        }

        int centerX, centerY;

        // Integer division, so an odd width of 801 gives a centre of 400.
        centerX = availableWidth / 2;
        centerY = availableHeight / 2;
        halfHeight = centerY;

        rect = new RectF();
        strokePaint = new Paint();
        innerPaint = new Paint();
        outerPaint = new Paint();
        glowPaint = new Paint();
        topArcs = new Path();
        bottomArcs = new Path();

        // A thin 4px stroke blurred by 8px forms the soft halo that is drawn under the arcs.
        strokePaint.setStrokeWidth(4.0f);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setMaskFilter(new BlurMaskFilter(8.0f, BlurMaskFilter.Blur.NORMAL));

        // Float division here but integer division for step below; a width of 800 gives 10.0 for
        // both.
        float strokeWidth = (float) availableWidth / 80.0f;
        innerPaint.setStrokeWidth(strokeWidth);
        innerPaint.setColor(Color.parseColor(colors[0]));
        innerPaint.setStyle(Paint.Style.STROKE);
        innerPaint.setDither(true);
        innerPaint.setStrokeJoin(Paint.Join.ROUND);
        innerPaint.setStrokeCap(Paint.Cap.ROUND);
        // INNER blur softens only the inside of the stroke edge, so the line keeps a crisp outline
        // over the halo.
        innerPaint.setMaskFilter(new BlurMaskFilter(4.0f, BlurMaskFilter.Blur.INNER));

        outerPaint.setStrokeWidth(strokeWidth);
        outerPaint.setColor(Color.parseColor(colors[0]));
        outerPaint.setStyle(Paint.Style.STROKE);
        outerPaint.setDither(true);
        outerPaint.setStrokeJoin(Paint.Join.ROUND);
        outerPaint.setStrokeCap(Paint.Cap.ROUND);
        outerPaint.setMaskFilter(new BlurMaskFilter(4.0f, BlurMaskFilter.Blur.NORMAL));

        glowPaint.setStrokeWidth((float) availableWidth / 160.0f);
        glowPaint.setColor(Color.parseColor(colors[0]));
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setDither(true);
        glowPaint.setStrokeJoin(Paint.Join.ROUND);
        glowPaint.setStrokeCap(Paint.Cap.ROUND);
        glowPaint.setMaskFilter(new BlurMaskFilter(10.0f, BlurMaskFilter.Blur.NORMAL));

        // With a width under 80, step becomes 0 and every arc collapses to a point.
        int step = availableWidth / 80;
        int offset = step;

        // each pass adds an upper arc and a wider lower arc
        for (int i = 0; i <= 21; ++i) {
            // Only the first upper arc is centred one step right of the centre; later ones sit two
            // steps right, so the upper and lower sets do not share a centre.
            int arcX = i == 0 ? centerX + step : centerX + step * 2;
            rect.set(arcX - offset, centerY - offset, arcX + offset, centerY + offset);
            // Android measures angles clockwise with y pointing down, so a sweep from 180 degrees
            // runs across the top. The extra half degree makes each arc go slightly past a half
            // circle.
            topArcs.addArc(rect, 180.0f, 180.5f);
            offset = i == 0 ? offset + step : offset + step * 2;
            rect.set(centerX - offset, centerY - offset, centerX + offset, centerY + offset);
            // Starting at 0 degrees, the sweep covers the lower half, centred exactly on the view
            // centre.
            bottomArcs.addArc(rect, 0.0f, 180.5f);
            offset += step * 2;
        }
    }

    /**
     * Builds a 1px dash with a gap of halfHeight/2 and a phase of halfHeight×fraction; a negative
     * fraction clamps the phase to 0. ComposePathEffect applies the corner rounding first and then
     * the dashing. One shared effect goes onto three paints, so a single call changes all of them.
     */
    private void setPhase(float fraction) {
        float[] intervals = { 1.0f, this.halfHeight / 2.0f };
        float phase = Math.max(this.halfHeight * fraction, 0.0f);
        DashPathEffect effect1 = new DashPathEffect(intervals, phase);
        CornerPathEffect effect2 = new CornerPathEffect(30.0f);
        ComposePathEffect effect3 = new ComposePathEffect(effect1, effect2);
        this.innerPaint.setPathEffect(effect3);
        this.outerPaint.setPathEffect(effect3);
        this.glowPaint.setPathEffect(effect3);
    }

    /**
     * Order matters: the blurred halo is drawn first and the sharper inner-blurred strokes go on
     * top. Reversing the order would wash the lines out under the halo.
     */
    private void drawWallpaper(Canvas canvas) {
        canvas.drawPath(this.topArcs, this.strokePaint);
        canvas.drawPath(this.bottomArcs, this.strokePaint);
        canvas.drawPath(this.topArcs, this.innerPaint);
        canvas.drawPath(this.bottomArcs, this.innerPaint);
    }

    @Override
    public final void setBrightness(int i) {
        // The paints keep their old colour until onDraw copies colors[0] into them again, which is
        // why invalidate follows.
        this.colors = new String[] { "#" + LauncherHelper.percentToHexAlpha(i) + this.suffix };
        invalidate();
    }

    @Override
    public final void onColorChanged() {
    }

    @Override
    public int getDefaultBrightness() {
        // Same value the constructor passes when it builds a custom colour from the suffix.
        return 25;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A new list is built on every call; the constructor indexes into it with colorIndex.
        LinkedList<String[]> colors = new LinkedList<>();
        colors.add(new String[]{ "#33FF0000" });  // 20% opacity red            0
        colors.add(new String[]{ "#33FFCD02" });  // yellow                     1
        colors.add(new String[]{ "#330BD318" });  // green                      2
        colors.add(new String[]{ "#3387CEFA" });  // sky / light blue           3
        colors.add(new String[]{ "#3301FDD7" });  // aquamarine                 4
        colors.add(new String[]{ "#33FF2D55" });  // bright red                 5
        colors.add(new String[]{ "#33C86EDF" });  // lilacish rose              6
        colors.add(new String[]{ "#33808000" });  // olive                      7
        colors.add(new String[]{ "#33F0A30A" });  // orange / gold              8
        colors.add(new String[]{ "#33A04000" });  // dark orange                9
        colors.add(new String[]{ "#33CCCCCC" });  // light grey                10
        colors.add(new String[]{ "#3376608A" });  // mauve                     11
        colors.add(new String[]{ "#3387794E" });  // green dark / moss         12
        colors.add(new String[]{ "#33D80073" });  // red dark / crimson        13
        colors.add(new String[]{ "#336D8764" });  // dark grey green           14
        colors.add(new String[]{ "#33825A2C" });  // brown                     15
        colors.add(new String[]{ "#334d79ff" });  // azure                     16
        colors.add(new String[]{ "#33ff6600" });  // orange                    17
        colors.add(new String[]{ "#336A00FF" });  // indigo                    18
        colors.add(new String[]{ "#331BA1E2" });  // ocean                     19
        return colors;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Paint colours are set once in the constructor, so copying colors[0] here on each draw is
        // what lets setBrightness take effect.
        strokePaint.setColor(Color.parseColor(colors[0]));
        innerPaint.setColor(Color.parseColor(colors[0]));
        outerPaint.setColor(Color.parseColor(colors[0]));
        glowPaint.setColor(Color.parseColor(colors[0]));

        // An opaque black base; the translucent palette colours are blended over it.
        canvas.drawColor(Color.BLACK);
        drawWallpaper(canvas);
    }
}
