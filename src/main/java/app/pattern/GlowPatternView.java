/*
 * Draws a left-right symmetric pattern of straight line traces that end in small ring nodes on a
 * black background. It also draws a blurred glow under some short segments and hands a top-corner
 * triangle path to CanvasPathOps with colors[2] and colors[3]. The constructor fixes the colour
 * strings and works out every coordinate once, as a percentage of the given size (x) and height
 * (y), so onDraw only reads fields. onDraw reuses one Path and two Paints in a fixed order: glow,
 * outer traces in colors[0], inner traces and centre column in colors[1], then the triangles. The
 * ring helpers share strokePaint with onDraw and leave its style and colour as the next path draw
 * expects, while setBrightness replaces the colour array and invalidates.
 */
package app.pattern;

import app.config.LauncherHelper;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.ViewUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * Overrides ColorPickerBase's colour hooks alongside the onDraw drawing callback. Every coordinate
 * field is final and derived only from the size and height passed to the constructor. A different
 * drawing area therefore needs a new instance rather than a setter call.
 */
public final class GlowPatternView extends ColorPickerBase {

    /**
     * Raw colour text with no leading '#'. setBrightness writes it after '#' and the alpha text,
     * so the combined string must be one Color.parseColor accepts. The constructor uses it only
     * when colorIndex is -1, and it may be null on the palette path.
     */
    public final String hexColor;

    /**
     * Colour strings read by index: [0] for the main traces, the sharp glow pass and primary
     * rings, [1] for the inner traces, centre column and secondary rings, [2] and [3] for the two
     * corner-triangle passes. Each is parsed with Color.parseColor at draw time, so an entry that
     * is not a valid colour string throws during drawing rather than when stored. setBrightness
     * swaps in a whole new array instead of editing this one.
     */
    public String[] colors;

    /**
     * Width and height of the pattern in canvas units. X positions are fractions of size and Y
     * positions fractions of height, so a non-square area stretches the pattern instead of keeping
     * its proportions.
     */
    public final float size;
    public final float height;
    /**
     * unitSize is one fiftieth of size and halfUnit half of that, so size 500 gives 10 and 5.
     * halfUnit is the radius of most ring nodes, and unitSize is the radius of the larger nodes.
     * unitSize also sets the blur radius.
     */
    public final float unitSize;
    public final float halfUnit;

    /**
     * Each sizeAtN is N percent of size; for size 400, sizeAt18 is 72. A point at size - sizeAtN
     * is its mirror image across the vertical centre line, which is how the right half reuses
     * these same fields.
     */
    public final float sizeAt2;
    public final float sizeAt4;
    public final float sizeAt10;
    public final float sizeAt15;
    public final float sizeAt18;
    public final float sizeAt20;
    public final float sizeAt22;
    public final float sizeAt25;
    public final float sizeAt30;
    public final float sizeAt34;
    public final float sizeAt35;
    public final float sizeAt38;
    public final float sizeAt40;
    public final float sizeAt45;
    public final float sizeAt50;
    public final float sizeAt55;
    public final float sizeAt7;
    public final float sizeAt5;
    public final float sizeAt8;
    public final float sizeAt12;
    public final float sizeAt17;
    public final float sizeAt19;
    public final float sizeAt23;
    public final float sizeAt24;
    public final float sizeAt27;
    public final float sizeAt29;
    public final float sizeAt31;
    public final float sizeAt32;
    public final float sizeAt36;
    public final float sizeAt37;
    public final float sizeAt39;
    public final float sizeAt41;
    public final float sizeAt42;
    public final float sizeAt43;
    public final float sizeAt44;
    public final float sizeAt47;
    public final float sizeAt48;
    public final float sizeAt52;
    public final float sizeAt53;
    public final float sizeAt56;
    public final float sizeAt59;

    /**
     * Each heightAtN is N percent of height; for height 400, heightAt51 is 204. Only percentages
     * the pattern needs are stored. A few others, such as 18, 52, 54, 72, 83 and 9, are computed
     * as locals inside onDraw.
     */
    public final float heightAt2;
    public final float heightAt3;
    public final float heightAt5;
    public final float heightAt6;
    public final float heightAt8;
    public final float heightAt10;
    public final float heightAt13;
    public final float heightAt30;
    public final float heightAt23;
    public final float heightAt25;
    public final float heightAt28;
    public final float heightAt20;
    public final float heightAt38;
    public final float heightAt40;
    public final float heightAt42;
    public final float heightAt50;
    public final float heightAt51;
    public final float heightAt53;
    public final float heightAt58;
    public final float heightAt59;
    public final float heightAt63;
    public final float heightAt65;
    public final float heightAt67;
    public final float heightAt68;
    public final float heightAt70;
    public final float heightAt75;
    public final float heightAt76;
    public final float heightAt78;
    public final float heightAt79;
    public final float heightAt85;
    public final float heightAt88;
    public final float heightAt90;
    public final float heightAt92;
    public final float heightAt93;
    public final float heightAt95;

    public final float heightAt80;
    public final float heightAt35;
    public final float heightAt16;
    public final float heightAt15;
    public final float heightAt12;
    public final float heightAt22;
    public final float heightAt31;
    public final float heightAt32;
    public final float heightAt33;
    public final float heightAt44;
    public final float heightAt57;
    public final float heightAt62;
    public final float heightAt71;
    public final float heightAt77;
    public final float heightAt82;
    public final float heightAt97;

    /**
     * One Path serves every drawing group in onDraw. Each group resets it before adding segments,
     * so nothing from a previous group or frame is drawn twice.
     */
    public final Path path;
    /**
     * Anti-aliased paint for traces, rings and the triangles. drawRingPrimary and
     * drawRingSecondary change its style and colour as well. They leave it in STROKE style with
     * colors[0] or colors[1], which is the state onDraw has set at the points where it calls each
     * of them.
     */
    public final Paint strokePaint;
    /**
     * Paint for the glow segments only. onDraw calls reset on it in the middle of the glow block,
     * so every setting it needs, anti-aliasing included, is applied again there rather than kept
     * from the constructor.
     */
    public final Paint glowPaint;

    /**
     * Recomputed at the start of every onDraw as size / 40. Traces are stroked at a third of it
     * and the glow at three quarters of it.
     */
    public float strokeWidth;
    /**
     * Blur radius is 1.5 × unitSize, which is 15 for size 500. The NORMAL style blurs both inside
     * and outside the stroke edge, so the halo spreads past the line's own width.
     */
    public final BlurMaskFilter blurFilter;

    public GlowPatternView(
            Context context,
            float size,
            float height,
            int colorIndex,
            String color) {
        super(context);
        this.hexColor = color;
        final List<String[]> list;
        // A colorIndex of -1 with a non-null colour builds four entries: the given colour twice,
        // then white and black, all through ViewUtils.appendValueText. It passes 20 for entries 0,
        // 2 and 3 and 15 for entry 1. The 20 matches getDefaultBrightness. Any other combination
        // goes to the palette list.
        if (colorIndex == -1 && color != null) {
            this.colors = new String[]{
                    ViewUtils.appendValueText(20, new StringBuilder("#"), color),
                    ViewUtils.appendValueText(15, new StringBuilder("#"), color),
                    ViewUtils.appendValueText(20, new StringBuilder("#"), "ffffff"),
                    ViewUtils.appendValueText(20, new StringBuilder("#"), "000000"),
            };
        }
        else if ((list = this.getPossibleColorList()) != null && (colorIndex) >= 0 && ((colorIndex) < list.size())) {
            this.colors = list.get(colorIndex);
        }
        else {
            this.colors = list.get(0);
        }
        this.size = size;
        this.height = height;
        // Both values are plain float divisions, so a size of 0 yields 0 for each, and rings and
        // blur then have zero radius.
        this.unitSize = (size / 50);
        this.halfUnit = (unitSize / 2f);

        // Each product is formed in float before dividing by 100, so there is no integer
        // truncation. The operand order varies between lines, but the values are the same
        // percentages up to float rounding.
        sizeAt2 = size * 2 / 100;
        sizeAt4 = 4 * size / 100;
        sizeAt10 = size * 10 / 100;
        sizeAt15 = size * 15 / 100;
        sizeAt18 = 18 * size / 100;
        sizeAt20 = size * 20 / 100;
        sizeAt22 = size * 22 / 100;
        sizeAt25 = size * 25 / 100;
        sizeAt30 = size * 30 / 100;
        sizeAt34 = 34 * size / 100;
        sizeAt35 = size * 35 / 100;
        sizeAt38 = size * 38 / 100;
        sizeAt40 = size * 40 / 100;
        sizeAt45 = 45 * size / 100;
        sizeAt50 = size * 50 / 100;
        sizeAt55 = 55 * size / 100;
        sizeAt7 = 7 * size / 100;
        sizeAt5 = size * 5 / 100;
        sizeAt8 = size * 8 / 100;
        sizeAt12 = size * 12 / 100;
        sizeAt17 = 17 * size / 100;
        sizeAt19 = 19 * size / 100;
        sizeAt23 = size * 23 / 100;
        sizeAt24 = 24 * size / 100;
        sizeAt27 = 27 * size / 100;
        sizeAt29 = 29 * size / 100;
        sizeAt31 = size * 31 / 100;
        sizeAt32 = size * 32 / 100;
        sizeAt36 = 36 * size / 100;
        sizeAt37 = 37 * size / 100;
        sizeAt39 = 39 * size / 100;
        sizeAt41 = 41 * size / 100;
        sizeAt42 = size * 42 / 100;
        sizeAt43 = 43 * size / 100;
        sizeAt44 = 44 * size / 100;
        sizeAt47 = 47 * size / 100;
        sizeAt48 = 48 * size / 100;
        sizeAt52 = 52 * size / 100;
        sizeAt53 = 53 * size / 100;
        sizeAt56 = 56 * size / 100;
        sizeAt59 = size * 59 / 100;

        // Same percentage scheme along the vertical axis. It is computed once here so that
        // repeated frames do the multiplication only for the few locals onDraw defines.
        heightAt2 = height * 2 / 100;
        heightAt3 = 3 * height / 100;
        heightAt5 = height * 5 / 100;
        heightAt6 = 6 * height / 100;
        heightAt8 = height * 8 / 100;
        heightAt10 = height * 10 / 100;
        heightAt13 = 13 * height / 100;
        heightAt30 = height * 30 / 100;
        heightAt23 = height * 23 / 100;
        heightAt25 = height * 25 / 100;
        heightAt28 = 28 * height / 100;
        heightAt20 = height * 20 / 100;
        heightAt38 = 38 * height / 100;
        heightAt40 = height * 40 / 100;
        heightAt42 = 42 * height / 100;
        heightAt50 = 50 * height / 100;
        heightAt51 = 51 * height / 100;
        heightAt53 = 53 * height / 100;
        heightAt58 = 58 * height / 100;
        heightAt59 = 59 * height / 100;
        heightAt63 = 63 * height / 100;
        heightAt65 = 65 * height / 100;
        heightAt67 = 67 * height / 100;
        heightAt68 = 68 * height / 100;
        heightAt70 = 70 * height / 100;
        heightAt75 = 75 * height / 100;
        heightAt76 = 76 * height / 100;
        heightAt78 = 78 * height / 100;
        heightAt79 = 79 * height / 100;
        heightAt85 = 85 * height / 100;
        heightAt88 = 88 * height / 100;
        heightAt90 = 90 * height / 100;
        heightAt92 = 92 * height / 100;
        heightAt93 = 93 * height / 100;
        heightAt95 = 95 * height / 100;

        heightAt80 = 80 * height / 100;
        heightAt35 = 35 * height / 100;
        heightAt16 = 16 * height / 100;
        heightAt15 = 15 * height / 100;
        heightAt12 = 12 * height / 100;
        heightAt22 = 22 * height / 100;
        heightAt31 = 31 * height / 100;
        heightAt32 = 32 * height / 100;
        heightAt33 = 33 * height / 100;
        heightAt44 = 44 * height / 100;
        heightAt57 = 57 * height / 100;
        heightAt62 = 62 * height / 100;
        heightAt71 = 71 * height / 100;
        heightAt77 = 77 * height / 100;
        heightAt82 = 82 * height / 100;
        heightAt97 = 97 * height / 100;

        // Paths and paints are created once and kept across frames, and onDraw only changes their
        // settings. Drawing a frame therefore creates no new Path or Paint objects.
        this.path = new Path();
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Parsing here makes an invalid colors[0] fail at construction time. onDraw sets the
        // colour again before its first stroke anyway.
        this.strokePaint.setColor(Color.parseColor(this.colors[0]));
        this.glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.blurFilter = new BlurMaskFilter(unitSize * 3f / 2f, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public final void onColorChanged() {
    }

    @Override
    public int getDefaultBrightness() {
        // Fixed default of 20. It matches the first argument the constructor's -1 branch passes to
        // ViewUtils for entries 0, 2 and 3.
        return 20;
    }

    @Override
    public final void setBrightness(int brightness) {
        // Builds a fresh four-entry array and assigns the field only after all slots are filled. A
        // palette that came from the list loses its fifth entry at this point.
        final String[] colors = new String[4];
        final String alpha = LauncherHelper.percentToHexAlpha(brightness);
        // The alpha text goes between '#' and the colour. When hexColor holds six hex digits and
        // the alpha text two, this gives the #AARRGGBB form Color.parseColor reads in onDraw.
        colors[0] = "#" + alpha + this.hexColor;
        // The secondary colour comes from ViewUtils.appendDifferenceText with brightness and 5.
        // Entries 2 and 3 use appendValueText with brightness on white and black, filling the same
        // slots the constructor's -1 branch fills.
        colors[1] = ViewUtils.appendDifferenceText(brightness, 5, new StringBuilder("#"), this.hexColor);
        colors[2] = ViewUtils.appendValueText(brightness, new StringBuilder("#"), "ffffff");
        colors[3] = ViewUtils.appendValueText(brightness, new StringBuilder("#"), "000000");
        this.colors = colors;
        // invalidate schedules a redraw, so the new strings are parsed on the next onDraw rather
        // than here.
        this.invalidate();
    }

    /**
     * Draws one node in two steps: first a filled disc that covers any trace end under it, then a
     * colors[0] outline of the same radius. It uses the shared strokePaint at whatever stroke
     * width onDraw last set, and leaves it in STROKE style with colors[0].
     */
    public final void drawRingPrimary(float centerX, float centerY, float radius, Canvas canvas) {
        var paint = strokePaint;
        paint.setStyle(Paint.Style.FILL);
        // -0x1000000 is the int 0xFF000000: full alpha with zero red, green and blue, the same as
        // the background onDraw paints.
        paint.setColor(-0x1000000);
        canvas.drawCircle(centerX, centerY, radius, paint);
        paint.setColor(Color.parseColor(this.colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    /**
     * Same two steps as drawRingPrimary, but outlined in colors[1]. It leaves strokePaint coloured
     * colors[1], which onDraw has already switched to before the inner traces, so paths drawn
     * between these calls keep one colour.
     */
    public final void drawRingSecondary(float centerX, float centerY, float radius, Canvas canvas) {
        var paint = strokePaint;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(-0x1000000);
        canvas.drawCircle(centerX, centerY, radius, paint);
        paint.setColor(Color.parseColor(this.colors[1]));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#3300ff00", "#2600ff00", "#33ffffff", "#33000000", "#8000ff00",});
        return colors;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The whole canvas is filled black each frame before any line. The black ring fills then
        // blend into the background wherever no trace runs.
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        final var size = this.size;
        final var height = this.height;
        final float halfUnit = this.halfUnit;
        final float unitSize = this.unitSize;

        // size / 40 is negative only when size is, and then the fallback of 2 applies; zero stays
        // zero. For size 400 the result is 10, giving traces about 3.33 wide and glow strokes 7.5
        // wide.
        this.strokeWidth = size / 40f;
        if (this.strokeWidth < 0) {
            this.strokeWidth = 2;
        }
        final Paint strokePaint = this.strokePaint;
        // Style, colour and width must be set again here. The previous frame left strokePaint in
        // FILL style after the corner triangles, and the ring helpers may have left colors[1].
        strokePaint.setColor(Color.parseColor(this.colors[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(this.strokeWidth / 3f);
        final Paint glowPaint = this.glowPaint;
        glowPaint.setStyle(Paint.Style.STROKE);
        // Opaque white for the blurred pass only. The sharp pass further down redraws the same
        // path in colors[0].
        glowPaint.setColor(Color.parseColor("#FFFFFFFF"));
        var path = this.path;
        path.reset();
        // Short glowing strokes, drawn once blurred and once sharp
        {
            // Each left segment added here has its mirror at x = size - x later in this same path,
            // so one draw call covers both sides. Several segments repeat pieces of the traces
            // drawn later, such as sizeAt18 from heightAt38 to heightAt51, so the glow lies along
            // those lines.
            final var sizeAt18 = this.sizeAt18;
            final var heightAt51 = this.heightAt51;
            path.moveTo(sizeAt18, heightAt38);
            path.lineTo(sizeAt18, heightAt51);
            final var sizeAt24 = this.sizeAt24;
            path.moveTo(sizeAt24, heightAt85);
            path.lineTo(sizeAt24, heightAt79);
            final var sizeAt2 = this.sizeAt2;
            path.moveTo(sizeAt2, 45 * height / 100);
            path.lineTo(sizeAt2, heightAt51);
            final var sizeAt15 = this.sizeAt15;
            final var heightAt59 = this.heightAt59;
            path.moveTo(sizeAt15, heightAt59);
            path.lineTo(sizeAt15, heightAt63);
            final var sizeAt20 = this.sizeAt20;
            path.moveTo(sizeAt20, heightAt88);
            path.lineTo(sizeAt20, heightAt90);
            final var sizeAt25 = this.sizeAt25;
            path.moveTo(sizeAt25, heightAt59);
            path.lineTo(sizeAt25, heightAt67);
            final var heightAt76 = this.heightAt76;
            path.moveTo(sizeAt2, heightAt76);
            path.lineTo(sizeAt2, heightAt80);
            final var heightAt30 = this.heightAt30;
            final var sizeAt8 = this.sizeAt8;
            path.moveTo(sizeAt8, heightAt30);
            path.lineTo(sizeAt8, heightAt35);
            final var heightAt65 = this.heightAt65;
            // Horizontal segment starting on the left edge; its mirror starts at x = size and runs
            // inward by the same sizeAt8.
            path.moveTo(0, heightAt65);
            path.lineTo(sizeAt8, heightAt65);
            final var heightAt20 = this.heightAt20;
            final var sizeAt22 = this.sizeAt22;
            path.moveTo(sizeAt22, heightAt20);
            final var heightAt28 = this.heightAt28;
            path.lineTo(sizeAt22, heightAt28);
            path.moveTo(size - sizeAt18, heightAt38);
            path.lineTo(size - sizeAt18, heightAt51);
            path.moveTo(size - sizeAt24, heightAt85);
            path.lineTo(size - sizeAt24, heightAt79);
            path.moveTo(size - sizeAt2, 45 * height / 100);
            path.lineTo(size - sizeAt2, heightAt51);
            path.moveTo(size - sizeAt15, heightAt59);
            path.lineTo(size - sizeAt15, heightAt63);
            path.moveTo(size - sizeAt20, heightAt88);
            path.lineTo(size - sizeAt20, heightAt90);
            path.moveTo(size - sizeAt25, heightAt59);
            path.lineTo(size - sizeAt25, heightAt67);
            path.moveTo(size - sizeAt2, heightAt76);
            path.lineTo(size - sizeAt2, heightAt80);
            path.moveTo(size - sizeAt8, heightAt30);
            path.lineTo(size - sizeAt8, heightAt35);
            path.moveTo(size, heightAt65);
            path.lineTo(size - sizeAt8, heightAt65);
            path.moveTo(size - sizeAt22, heightAt20);
            path.lineTo(size - sizeAt22, heightAt28);
            // The blurred pass goes first so the sharp pass lands on top of its halo. Reversing
            // the order would soften the line itself.
            glowPaint.setStrokeWidth(this.strokeWidth * 3 / 4f);
            glowPaint.setMaskFilter(this.blurFilter);
            canvas.drawPath(path, glowPaint);
            // reset clears the mask filter, so the sharp pass draws without blur. It also clears
            // anti-aliasing, width, colour and style, which is why each is set again before the
            // second draw. The next frame sets the blur filter again inside this block.
            glowPaint.reset();
            glowPaint.setAntiAlias(true);
            glowPaint.setStrokeWidth(this.strokeWidth * 3 / 4f);
            glowPaint.setColor(Color.parseColor(this.colors[0]));
            glowPaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, glowPaint);
        }
        {
            // Four strands drop from the top edge and converge on the centre line. The inner pair
            // meets at 13% of height and the outer pair at 18%. They are drawn with strokePaint in
            // colors[0] and STROKE style, as set at the top of onDraw.
            path.reset();
            path.moveTo(sizeAt45, 0);
            path.lineTo(sizeAt45, heightAt10);
            path.lineTo(sizeAt50, heightAt13);

            path.moveTo(sizeAt55, 0);
            path.lineTo(sizeAt55, heightAt10);
            path.lineTo(sizeAt50, heightAt13);

            path.moveTo(sizeAt35, 0);
            path.lineTo(sizeAt35, heightAt10);
            final var heightAt18 = 18 * height / 100;
            path.lineTo(sizeAt50, heightAt18);

            path.moveTo(65 * size / 100, 0);
            path.lineTo(65 * size / 100, heightAt10);
            path.lineTo(sizeAt50, heightAt18);
            canvas.drawPath(path, strokePaint);
        }
        {
            // Central figure: two short bars at 35% and 40% of height, with strands from their
            // ends that close on the centre line at 54% and 57%. The rings come after the path so
            // their black fills cover the line ends.
            path.reset();
            path.moveTo(sizeAt47, heightAt35);
            path.lineTo(sizeAt53, heightAt35);
            path.moveTo(sizeAt48, heightAt40);
            path.lineTo(sizeAt52, heightAt40);
            path.moveTo(sizeAt48, heightAt40);
            path.lineTo(sizeAt45, heightAt42);

            final var heightAt52 = 52 * height / 100;
            path.lineTo(sizeAt45, heightAt52);

            final var heightAt54 = 54 * height / 100;
            path.lineTo(sizeAt50, heightAt54);

            path.moveTo(sizeAt52, heightAt40);
            path.lineTo(sizeAt55, heightAt42);
            path.lineTo(sizeAt55, heightAt52);
            path.lineTo(sizeAt50, heightAt54);

            path.moveTo(sizeAt41, heightAt42);
            path.lineTo(sizeAt41, heightAt53);
            path.lineTo(sizeAt50, heightAt57);

            path.moveTo(sizeAt59, heightAt42);
            path.lineTo(sizeAt59, heightAt53);
            path.lineTo(sizeAt50, heightAt57);
            canvas.drawPath(path, strokePaint);

            // Rings use halfUnit as radius, 5 when size is 500. The black fill hides the trace end
            // beneath, so each trace seems to stop at the ring's edge.
            drawRingPrimary(sizeAt47, heightAt35, halfUnit, canvas);
            drawRingPrimary(sizeAt53, heightAt35, halfUnit, canvas);

            drawRingPrimary(sizeAt48, heightAt40, halfUnit, canvas);
            drawRingPrimary(sizeAt52, heightAt40, halfUnit, canvas);

            drawRingPrimary(sizeAt41, heightAt42, halfUnit, canvas);
            drawRingPrimary(sizeAt59, heightAt42, halfUnit, canvas);
        }
        {
            // Lower centre figure, symmetric about sizeAt50. Here both halves are written out
            // directly with the sizeAtN fields instead of through mirrored locals.
            path.reset();
            path.moveTo(sizeAt50, heightAt70);
            path.lineTo(sizeAt41, heightAt75);
            path.lineTo(sizeAt41, heightAt85);
            path.lineTo(sizeAt44, heightAt88);

            path.moveTo(sizeAt50, heightAt70);
            path.lineTo(sizeAt59, heightAt75);
            path.lineTo(sizeAt59, heightAt85);
            path.lineTo(sizeAt56, heightAt88);

            final var heightAt72 = height * 72 / 100;
            path.moveTo(sizeAt50, heightAt72);
            path.lineTo(sizeAt44, heightAt75);

            path.moveTo(sizeAt50, heightAt72);
            path.lineTo(sizeAt56, heightAt75);

            path.moveTo(sizeAt47, heightAt97);
            path.lineTo(sizeAt53, heightAt97);
            canvas.drawPath(path, strokePaint);

            drawRingPrimary(sizeAt47, heightAt97, halfUnit, canvas);
            drawRingPrimary(sizeAt53, heightAt97, halfUnit, canvas);

            drawRingPrimary(sizeAt44, heightAt88, halfUnit, canvas);
            drawRingPrimary(sizeAt56, heightAt88, halfUnit, canvas);

            drawRingPrimary(sizeAt44, heightAt75, halfUnit, canvas);
            drawRingPrimary(sizeAt56, heightAt75, halfUnit, canvas);
        }
        // Left half
        {
            // Left-edge brackets: three open shapes starting at x = 0. The first is a rectangle
            // one unitSize wide between 8% and 20% of height, and the others reach 4% and 7% of
            // size inward.
            path.reset();
            path.moveTo(0, heightAt8);
            path.lineTo(unitSize, heightAt8);
            path.lineTo(unitSize, heightAt20);
            path.lineTo(0, heightAt20);
            path.moveTo(0, heightAt5);
            // The right-half block draws this point's counterpart as two explicit lineTo calls, to
            // 7% and then 21% of height at the mirrored x. Any edit to either side needs the
            // matching edit on the other.
            path.lineTo(sizeAt4, ViewUtils.lineToScaledRatio(path, sizeAt4, 7 * height / 100f, height, 21f, 100f));
            path.lineTo(0, heightAt23);
            path.moveTo(0, heightAt3);
            path.lineTo(sizeAt7, heightAt6);
            path.lineTo(sizeAt7, heightAt22);
            path.lineTo(0, heightAt25);
            canvas.drawPath(path, strokePaint);

            // Second left group: strands from the top edge that step down and inward. A long trace
            // then runs from (sizeAt30, heightAt20) through several bends down to (sizeAt23,
            // heightAt75).
            path.reset();
            path.moveTo(sizeAt5, 0);
            path.lineTo(sizeAt5, heightAt3);
            path.lineTo(sizeAt12, heightAt6);
            path.lineTo(sizeAt12, heightAt23);
            path.lineTo(sizeAt2, heightAt28);
            path.lineTo(sizeAt2, heightAt33);
            path.moveTo(sizeAt10, heightAt2);
            path.lineTo(sizeAt17, heightAt5);
            path.lineTo(sizeAt17, heightAt23);
            path.lineTo(sizeAt8, heightAt28);
            // In the right-half block the matching steps are a lineTo to (size - sizeAt8,
            // heightAt35) and then a moveTo to 16% of size in from the right edge at y = 0. Here
            // the ViewUtils result supplies the x of that moveTo.
            path.moveTo(ViewUtils.lineToScaledRatio(path, sizeAt8, heightAt35, size, 16f, 100f), 0);
            path.lineTo(sizeAt20, heightAt2);
            path.lineTo(sizeAt20, heightAt15);
            path.moveTo(sizeAt20, 0);
            path.lineTo(sizeAt24, heightAt2);
            path.lineTo(sizeAt24, heightAt12);
            path.moveTo(sizeAt30, 0);
            path.lineTo(sizeAt30, heightAt13);
            path.lineTo(sizeAt22, heightAt20);
            path.lineTo(sizeAt22, heightAt28);
            path.moveTo(sizeAt19, heightAt31);
            path.lineTo(sizeAt12, heightAt35);
            path.moveTo(sizeAt30, heightAt20);
            path.lineTo(sizeAt34, heightAt22);
            path.lineTo(sizeAt34, heightAt35);
            path.lineTo(sizeAt25, heightAt42);
            path.lineTo(sizeAt25, heightAt53);
            path.lineTo(sizeAt34, heightAt58);
            path.lineTo(sizeAt34, heightAt68);
            path.lineTo(sizeAt30, heightAt71);
            path.lineTo(sizeAt23, heightAt75);
            path.moveTo(sizeAt25, heightAt42);
            path.lineTo(sizeAt29, heightAt44);
            path.lineTo(sizeAt29, heightAt53);
            path.lineTo(sizeAt38, heightAt58);
            path.lineTo(sizeAt38, heightAt65);
            canvas.drawPath(path, strokePaint);

            // Rings mark the ends and bends of the strands just drawn, and every one in this list
            // uses halfUnit.
            drawRingPrimary(sizeAt2, heightAt33, halfUnit, canvas);
            drawRingPrimary(sizeAt5, heightAt3, halfUnit, canvas);
            drawRingPrimary(sizeAt10, heightAt2, halfUnit, canvas);
            drawRingPrimary(sizeAt8, heightAt35, halfUnit, canvas);
            drawRingPrimary(sizeAt20, heightAt15, halfUnit, canvas);
            drawRingPrimary(sizeAt24, heightAt12, halfUnit, canvas);
            // Placed at 1% of height rather than at y = 0, where the strand above starts, so the
            // ring sits just inside the top edge.
            drawRingPrimary(sizeAt30, 1 * height / 100, halfUnit, canvas);
            drawRingPrimary(sizeAt22, heightAt20, halfUnit, canvas);
            drawRingPrimary(sizeAt22, heightAt28, halfUnit, canvas);
            drawRingPrimary(sizeAt19, heightAt31, halfUnit, canvas);
            drawRingPrimary(sizeAt12, heightAt35, halfUnit, canvas);
            drawRingPrimary(sizeAt30, heightAt20, halfUnit, canvas);
            drawRingPrimary(sizeAt25, heightAt53, halfUnit, canvas);
            drawRingPrimary(sizeAt30, heightAt71, halfUnit, canvas);
            drawRingPrimary(sizeAt23, heightAt75, halfUnit, canvas);
            drawRingPrimary(sizeAt38, heightAt65, halfUnit, canvas);
        }
        {
            // Lower-left traces reaching the bottom edge at y = height and the left edge at x = 0.
            // Several start points repeat the glow segments' coordinates.
            path.reset();
            path.moveTo(sizeAt18, heightAt38);
            path.lineTo(sizeAt18, heightAt51);
            path.lineTo(sizeAt30, heightAt58);
            path.lineTo(sizeAt30, heightAt68);
            path.lineTo(sizeAt15, heightAt77);
            path.lineTo(sizeAt15, heightAt90);
            path.lineTo(sizeAt25, heightAt95);
            path.lineTo(sizeAt25, height);
            path.moveTo(sizeAt20, heightAt80);
            path.lineTo(sizeAt20, heightAt90);
            path.lineTo(26 * size / 100, heightAt93);
            path.moveTo(sizeAt24, heightAt90);
            // On the right the counterpart is lineTo (mirrorAt24, heightAt79) and then lineTo to
            // 28% of size in from the right edge at heightAt76. Here the ViewUtils result becomes
            // the x of that last lineTo.
            path.lineTo(ViewUtils.lineToScaledRatio(path, sizeAt24, heightAt79, size, 28f, 100f), heightAt76);
            path.moveTo(sizeAt12, heightAt42);
            path.lineTo(sizeAt12, heightAt51);
            path.lineTo(sizeAt25, heightAt59);
            path.lineTo(sizeAt25, heightAt67);
            path.lineTo(sizeAt10, heightAt76);
            path.lineTo(sizeAt10, heightAt85);
            path.moveTo(sizeAt2, heightAt42);
            path.lineTo(sizeAt2, heightAt51);
            path.lineTo(sizeAt15, heightAt59);
            path.lineTo(sizeAt15, heightAt67);
            path.lineTo(sizeAt2, heightAt76);
            path.lineTo(sizeAt2, heightAt90);
            path.moveTo(0, heightAt65);
            path.lineTo(sizeAt8, heightAt65);
            path.lineTo(sizeAt10, heightAt63);
            path.moveTo(0, heightAt62);
            // The right-side counterpart is lineTo (mirrorAt4, heightAt62) and then lineTo (size -
            // 6% of size, 60% of height). Here the inner call's result is passed to
            // ViewUtils.lineToRatioY along with height, 60 and 100.
            ViewUtils.lineToRatioY(height, 60f, 100f, path,
                    ViewUtils.lineToScaledRatio(path, sizeAt4, heightAt62, size, 6f, 100f));
            path.lineTo(sizeAt2, heightAt58);
            path.lineTo(sizeAt2, heightAt53);
            path.moveTo(sizeAt18, height);
            path.lineTo(sizeAt10, heightAt95);
            path.moveTo(sizeAt12, height);
            path.lineTo(sizeAt4, heightAt95);
            path.moveTo(0, heightAt92);
            path.lineTo(sizeAt10, heightAt92);
            canvas.drawPath(path, strokePaint);

            // Unlike the group above, this ring list includes points at the bottom edge, such as
            // (sizeAt18, height), where traces leave the pattern.
            drawRingPrimary(sizeAt18, heightAt38, halfUnit, canvas);
            drawRingPrimary(sizeAt15, heightAt77, halfUnit, canvas);
            drawRingPrimary(sizeAt25, heightAt95, halfUnit, canvas);
            drawRingPrimary(sizeAt20, heightAt90, halfUnit, canvas);
            drawRingPrimary(sizeAt24, heightAt79, halfUnit, canvas);
            drawRingPrimary(sizeAt12, heightAt42, halfUnit, canvas);
            drawRingPrimary(sizeAt10, heightAt85, halfUnit, canvas);
            drawRingPrimary(sizeAt2, heightAt42, halfUnit, canvas);
            drawRingPrimary(sizeAt15, heightAt59, halfUnit, canvas);
            drawRingPrimary(sizeAt2, heightAt90, halfUnit, canvas);
            drawRingPrimary(sizeAt10, heightAt63, halfUnit, canvas);
            drawRingPrimary(sizeAt18, height, halfUnit, canvas);
            drawRingPrimary(sizeAt10, heightAt95, halfUnit, canvas);
            drawRingPrimary(sizeAt4, heightAt95, halfUnit, canvas);
            drawRingPrimary(sizeAt10, heightAt92, halfUnit, canvas);
            drawRingPrimary(sizeAt7, heightAt58, halfUnit, canvas);
            drawRingPrimary(size * 3 / 100, heightAt68, halfUnit, canvas);
        }
        // Right half, mirrored around size
        {
            // Right half: each x is size minus the left side's x, with mirrorAtN locals for the
            // repeated ones, and y values stay the same. For size 400, the left point sizeAt18 =
            // 72 maps to mirrorAt18 = 328.
            path.reset();
            path.moveTo(size, heightAt8);
            path.lineTo(size - unitSize, heightAt8);
            path.lineTo(size - unitSize, heightAt20);
            path.lineTo(size, heightAt20);
            path.moveTo(size, heightAt5);
            // mirrorAt4 is declared once here and reused by the lower-right path and its rings
            // later in this same block.
            final var mirrorAt4 = size - sizeAt4;
            path.lineTo(mirrorAt4, 7 * height / 100);
            path.lineTo(mirrorAt4, 21 * height / 100);
            path.lineTo(size, heightAt23);
            path.moveTo(size, heightAt3);
            path.lineTo(size - sizeAt7, heightAt6);
            path.lineTo(size - sizeAt7, heightAt22);
            path.lineTo(size, heightAt25);
            canvas.drawPath(path, strokePaint);

            path.reset();
            path.moveTo(size - sizeAt5, 0);
            path.lineTo(size - sizeAt5, heightAt3);
            final var mirrorAt12 = size - sizeAt12;
            path.lineTo(mirrorAt12, heightAt6);
            path.lineTo(mirrorAt12, heightAt23);
            final var mirrorAt2 = size - sizeAt2;
            path.lineTo(mirrorAt2, heightAt28);
            path.lineTo(mirrorAt2, heightAt33);
            final var mirrorAt10 = size - sizeAt10;
            path.moveTo(mirrorAt10, heightAt2);
            path.lineTo(size - sizeAt17, heightAt5);
            path.lineTo(size - sizeAt17, heightAt23);
            path.lineTo(size - sizeAt8, heightAt28);
            path.lineTo(size - sizeAt8, heightAt35);
            path.moveTo(size - 16 * size / 100, 0);
            final var mirrorAt20 = size - sizeAt20;
            path.lineTo(mirrorAt20, heightAt2);
            path.lineTo(mirrorAt20, heightAt15);
            path.moveTo(mirrorAt20, 0);
            final var mirrorAt24 = size - sizeAt24;
            path.lineTo(mirrorAt24, heightAt2);
            path.lineTo(mirrorAt24, heightAt12);
            final var mirrorAt30 = size - sizeAt30;
            path.moveTo(mirrorAt30, 0);
            path.lineTo(mirrorAt30, heightAt13);
            path.lineTo(size - sizeAt22, heightAt20);
            path.lineTo(size - sizeAt22, heightAt28);
            path.moveTo(size - sizeAt19, heightAt31);
            path.lineTo(mirrorAt12, heightAt35);
            path.moveTo(mirrorAt30, heightAt20);
            path.lineTo(size - sizeAt34, heightAt22);
            path.lineTo(size - sizeAt34, heightAt35);
            final var mirrorAt25 = size - sizeAt25;
            path.lineTo(mirrorAt25, heightAt42);
            path.lineTo(mirrorAt25, heightAt53);
            path.lineTo(size - sizeAt34, heightAt58);
            path.lineTo(size - sizeAt34, heightAt68);
            path.lineTo(mirrorAt30, heightAt71);
            path.lineTo(size - sizeAt23, heightAt75);
            path.moveTo(mirrorAt25, heightAt42);
            path.lineTo(size - sizeAt29, heightAt44);
            path.lineTo(size - sizeAt29, heightAt53);
            path.lineTo(size - sizeAt38, heightAt58);
            path.lineTo(size - sizeAt38, heightAt65);
            canvas.drawPath(path, strokePaint);

            // Same ring list as the upper-left group, in the same order, with every x mirrored.
            drawRingPrimary(mirrorAt2, heightAt33, halfUnit, canvas);
            drawRingPrimary(size - sizeAt5, heightAt3, halfUnit, canvas);
            drawRingPrimary(mirrorAt10, heightAt2, halfUnit, canvas);
            drawRingPrimary(size - sizeAt8, heightAt35, halfUnit, canvas);
            drawRingPrimary(mirrorAt20, heightAt15, halfUnit, canvas);
            drawRingPrimary(mirrorAt24, heightAt12, halfUnit, canvas);
            drawRingPrimary(mirrorAt30, 1 * height / 100, halfUnit, canvas);
            drawRingPrimary(size - sizeAt22, heightAt20, halfUnit, canvas);
            drawRingPrimary(size - sizeAt22, heightAt28, halfUnit, canvas);
            drawRingPrimary(size - sizeAt19, heightAt31, halfUnit, canvas);
            drawRingPrimary(mirrorAt12, heightAt35, halfUnit, canvas);
            drawRingPrimary(mirrorAt30, heightAt20, halfUnit, canvas);
            drawRingPrimary(mirrorAt25, heightAt53, halfUnit, canvas);
            drawRingPrimary(mirrorAt30, heightAt71, halfUnit, canvas);
            drawRingPrimary(size - sizeAt23, heightAt75, halfUnit, canvas);
            drawRingPrimary(size - sizeAt38, heightAt65, halfUnit, canvas);

            // Lower-right traces and rings, the mirror of the lower-left group. Explicit lineTo
            // calls stand where the left side calls ViewUtils.
            path.reset();
            final var mirrorAt18 = size - sizeAt18;
            path.moveTo(mirrorAt18, heightAt38);
            path.lineTo(mirrorAt18, heightAt51);
            path.lineTo(mirrorAt30, heightAt58);
            path.lineTo(mirrorAt30, heightAt68);
            final var mirrorAt15 = size - sizeAt15;
            path.lineTo(mirrorAt15, heightAt77);
            path.lineTo(mirrorAt15, heightAt90);
            path.lineTo(mirrorAt25, heightAt95);
            path.lineTo(mirrorAt25, height);
            path.moveTo(mirrorAt20, heightAt80);
            path.lineTo(mirrorAt20, heightAt90);
            path.lineTo(size - 26 * size / 100, heightAt93);
            path.moveTo(mirrorAt24, heightAt90);
            path.lineTo(mirrorAt24, heightAt79);
            path.lineTo(size - 28 * size / 100, heightAt76);
            path.moveTo(mirrorAt12, heightAt42);
            path.lineTo(mirrorAt12, heightAt51);
            path.lineTo(mirrorAt25, heightAt59);
            path.lineTo(mirrorAt25, heightAt67);
            path.lineTo(mirrorAt10, heightAt76);
            path.lineTo(mirrorAt10, heightAt85);
            path.moveTo(mirrorAt2, heightAt42);
            path.lineTo(mirrorAt2, heightAt51);
            path.lineTo(mirrorAt15, heightAt59);
            path.lineTo(mirrorAt15, heightAt67);
            path.lineTo(mirrorAt2, heightAt76);
            path.lineTo(mirrorAt2, heightAt90);
            path.moveTo(size, heightAt65);
            path.lineTo(size - sizeAt8, heightAt65);
            path.lineTo(mirrorAt10, heightAt63);
            path.moveTo(size, heightAt62);
            path.lineTo(mirrorAt4, heightAt62);
            path.lineTo(size - 6 * size / 100, 60 * height / 100);
            path.lineTo(mirrorAt2, heightAt58);
            path.lineTo(mirrorAt2, heightAt53);
            path.moveTo(mirrorAt18, height);
            path.lineTo(mirrorAt10, heightAt95);
            path.moveTo(mirrorAt12, height);
            path.lineTo(mirrorAt4, heightAt95);
            path.moveTo(size, heightAt92);
            path.lineTo(mirrorAt10, heightAt92);
            canvas.drawPath(path, strokePaint);

            drawRingPrimary(mirrorAt18, heightAt38, halfUnit, canvas);
            drawRingPrimary(mirrorAt15, heightAt77, halfUnit, canvas);
            drawRingPrimary(mirrorAt25, heightAt95, halfUnit, canvas);
            drawRingPrimary(mirrorAt20, heightAt90, halfUnit, canvas);
            drawRingPrimary(mirrorAt24, heightAt79, halfUnit, canvas);
            drawRingPrimary(mirrorAt12, heightAt42, halfUnit, canvas);
            drawRingPrimary(mirrorAt10, heightAt85, halfUnit, canvas);
            drawRingPrimary(mirrorAt2, heightAt42, halfUnit, canvas);
            drawRingPrimary(mirrorAt15, heightAt59, halfUnit, canvas);
            drawRingPrimary(mirrorAt2, heightAt90, halfUnit, canvas);
            drawRingPrimary(mirrorAt10, heightAt63, halfUnit, canvas);
            drawRingPrimary(mirrorAt18, height, halfUnit, canvas);
            drawRingPrimary(mirrorAt10, heightAt95, halfUnit, canvas);
            drawRingPrimary(mirrorAt4, heightAt95, halfUnit, canvas);
            drawRingPrimary(mirrorAt10, heightAt92, halfUnit, canvas);
            drawRingPrimary(size - sizeAt7, heightAt58, halfUnit, canvas);
            drawRingPrimary(size - size * 3 / 100, heightAt68, halfUnit, canvas);
        }

        // From here on traces use colors[1]. drawRingSecondary sets the same colour after each
        // ring, so the path colour stays the same across the calls below.
        strokePaint.setColor(Color.parseColor(this.colors[1]));
        {
            // Inner left traces between the side groups and the centre, running from 16% of height
            // down to the bottom edge.
            path.reset();
            path.moveTo(sizeAt35, heightAt50);
            path.lineTo(sizeAt35, heightAt44);
            path.lineTo(sizeAt32, heightAt42);
            path.lineTo(sizeAt40, heightAt38);
            path.lineTo(sizeAt40, heightAt30);
            path.lineTo(sizeAt42, heightAt28);
            path.lineTo(sizeAt42, heightAt20);
            path.lineTo(sizeAt36, heightAt16);
            path.moveTo(sizeAt40, heightAt30);
            path.lineTo(sizeAt38, heightAt28);
            path.lineTo(sizeAt38, heightAt23);
            path.moveTo(sizeAt35, heightAt50);
            path.lineTo(sizeAt35, heightAt53);
            path.lineTo(sizeAt43, heightAt57);
            path.lineTo(sizeAt43, heightAt65);
            path.lineTo(sizeAt37, heightAt68);
            path.lineTo(sizeAt37, heightAt75);
            path.moveTo(sizeAt43, heightAt65);
            path.lineTo(sizeAt43, heightAt70);
            path.moveTo(sizeAt43, height);
            path.lineTo(sizeAt43, heightAt93);
            path.moveTo(sizeAt39, height);
            path.lineTo(sizeAt39, heightAt88);
            path.moveTo(sizeAt35, height);
            path.lineTo(sizeAt35, heightAt85);
            path.lineTo(sizeAt30, heightAt82);
            path.lineTo(sizeAt30, heightAt78);
            path.moveTo(sizeAt30, heightAt82);
            path.lineTo(sizeAt27, heightAt82);
            path.lineTo(sizeAt27, heightAt85);
            path.lineTo(sizeAt30, heightAt88);
            path.moveTo(sizeAt35, heightAt85);
            path.lineTo(sizeAt35, heightAt78);
            path.moveTo(sizeAt31, height);
            path.lineTo(sizeAt31, heightAt90);
            canvas.drawPath(path, strokePaint);

            // Rings at branch points, such as (sizeAt35, heightAt50), use unitSize, twice
            // halfUnit, so they draw as larger nodes; end points use halfUnit.
            drawRingSecondary(sizeAt35, heightAt50, unitSize, canvas);
            drawRingSecondary(sizeAt32, heightAt42, halfUnit, canvas);
            drawRingSecondary(sizeAt40, heightAt38, unitSize, canvas);
            drawRingSecondary(sizeAt40, heightAt30, halfUnit, canvas);
            drawRingSecondary(sizeAt36, heightAt16, halfUnit, canvas);
            drawRingSecondary(sizeAt38, heightAt23, halfUnit, canvas);
            drawRingSecondary(sizeAt43, heightAt65, unitSize, canvas);
            drawRingSecondary(sizeAt43, heightAt70, halfUnit, canvas);
            drawRingSecondary(sizeAt43, heightAt93, halfUnit, canvas);
            drawRingSecondary(sizeAt39, heightAt88, halfUnit, canvas);
            drawRingSecondary(sizeAt35, heightAt85, unitSize, canvas);
            drawRingSecondary(sizeAt30, heightAt78, halfUnit, canvas);
            drawRingSecondary(sizeAt31, heightAt90, halfUnit, canvas);
        }
        {
            // Mirror of the inner left traces. mirrorAt30 is declared again here because the
            // earlier local of that name belongs to the right-half block's scope.
            path.reset();
            final var mirrorAt35 = size - sizeAt35;
            path.moveTo(mirrorAt35, heightAt50);
            path.lineTo(mirrorAt35, heightAt44);
            path.lineTo(size - sizeAt32, heightAt42);
            final var mirrorAt40 = size - sizeAt40;
            path.lineTo(mirrorAt40, heightAt38);
            path.lineTo(mirrorAt40, heightAt30);
            path.lineTo(size - sizeAt42, heightAt28);
            path.lineTo(size - sizeAt42, heightAt20);
            path.lineTo(size - sizeAt36, heightAt16);
            path.moveTo(mirrorAt40, heightAt30);
            final var mirrorAt38 = size - sizeAt38;
            path.lineTo(mirrorAt38, heightAt28);
            path.lineTo(mirrorAt38, heightAt23);
            path.moveTo(mirrorAt35, heightAt50);
            path.lineTo(mirrorAt35, heightAt53);
            final var mirrorAt43 = size - sizeAt43;
            path.lineTo(mirrorAt43, heightAt57);
            path.lineTo(mirrorAt43, heightAt65);
            path.lineTo(size - sizeAt37, heightAt68);
            path.lineTo(size - sizeAt37, heightAt75);
            path.moveTo(mirrorAt43, heightAt65);
            path.lineTo(mirrorAt43, heightAt70);
            path.moveTo(mirrorAt43, height);
            path.lineTo(mirrorAt43, heightAt93);
            final var mirrorAt39 = size - sizeAt39;
            path.moveTo(mirrorAt39, height);
            path.lineTo(mirrorAt39, heightAt88);
            path.moveTo(mirrorAt35, height);
            path.lineTo(mirrorAt35, heightAt85);
            final var mirrorAt30 = size - sizeAt30;
            path.lineTo(mirrorAt30, heightAt82);
            path.lineTo(mirrorAt30, heightAt78);
            path.moveTo(mirrorAt30, heightAt82);
            path.lineTo(size - sizeAt27, heightAt82);
            path.lineTo(size - sizeAt27, heightAt85);
            path.lineTo(mirrorAt30, heightAt88);
            path.moveTo(mirrorAt35, heightAt85);
            path.lineTo(mirrorAt35, heightAt78);
            path.moveTo(size - sizeAt31, height);
            path.lineTo(size - sizeAt31, heightAt90);
            canvas.drawPath(path, strokePaint);

            drawRingSecondary(mirrorAt35, heightAt50, unitSize, canvas);
            drawRingSecondary(size - sizeAt32, heightAt42, halfUnit, canvas);
            drawRingSecondary(mirrorAt40, heightAt38, unitSize, canvas);
            drawRingSecondary(mirrorAt40, heightAt30, halfUnit, canvas);
            drawRingSecondary(size - sizeAt36, heightAt16, halfUnit, canvas);
            drawRingSecondary(mirrorAt38, heightAt23, halfUnit, canvas);
            drawRingSecondary(mirrorAt43, heightAt65, unitSize, canvas);
            drawRingSecondary(mirrorAt43, heightAt70, halfUnit, canvas);
            drawRingSecondary(mirrorAt43, heightAt93, halfUnit, canvas);
            drawRingSecondary(mirrorAt39, heightAt88, halfUnit, canvas);
            drawRingSecondary(mirrorAt35, heightAt85, unitSize, canvas);
            drawRingSecondary(mirrorAt30, heightAt78, halfUnit, canvas);
            drawRingSecondary(size - sizeAt31, heightAt90, halfUnit, canvas);
        }
        // Center column
        {
            // Centre column on x = sizeAt50, drawn as separate vertical runs with gaps near 9–20%,
            // 30–43%, 51–59% and 68–76% of height. Forks branch off near 30% and 85% of height.
            path.reset();
            path.moveTo(sizeAt50, heightAt20);
            path.lineTo(sizeAt50, heightAt30);
            path.lineTo(sizeAt48, heightAt32);
            path.lineTo(sizeAt45, heightAt32);
            path.moveTo(sizeAt50, heightAt30);
            path.lineTo(sizeAt52, heightAt32);
            // The value ViewUtils returns is used as the y of the next moveTo and of a ring below,
            // so it decides where the second run starts.
            final var heightAt43 = ViewUtils.lineToScaledRatio(path, sizeAt55, heightAt32, height, 43f, 100f);
            path.moveTo(sizeAt50, heightAt43);
            path.lineTo(sizeAt50, heightAt51);
            path.moveTo(sizeAt50, heightAt59);
            path.lineTo(sizeAt50, heightAt68);
            path.moveTo(sizeAt50, heightAt85);
            final var heightAt83 = 83 * height / 100;
            path.lineTo(sizeAt45, heightAt83);
            path.lineTo(sizeAt45, heightAt78);
            path.moveTo(sizeAt50, heightAt85);
            path.lineTo(sizeAt55, heightAt83);
            path.lineTo(sizeAt55, heightAt78);
            path.moveTo(sizeAt50, heightAt76);
            path.lineTo(sizeAt50, heightAt90);
            path.moveTo(sizeAt50, 0);
            final var heightAt9 = 9 * height / 100;
            path.lineTo(sizeAt50, heightAt9);
            canvas.drawPath(path, strokePaint);

            drawRingSecondary(sizeAt50, heightAt30, halfUnit, canvas);
            // This ring at 25% sits midway along the run from 20% to 30% rather than at one of its
            // ends.
            drawRingSecondary(sizeAt50, heightAt25, halfUnit, canvas);
            drawRingSecondary(sizeAt50, heightAt43, halfUnit, canvas);
            drawRingSecondary(sizeAt50, heightAt51, halfUnit, canvas);
            drawRingSecondary(sizeAt50, heightAt59, halfUnit, canvas);
            drawRingSecondary(sizeAt50, heightAt68, halfUnit, canvas);
            // The ring at 85% joins the lower fork's two strands and uses the larger unitSize
            // radius.
            drawRingSecondary(sizeAt50, heightAt85, unitSize, canvas);
            drawRingSecondary(sizeAt50, heightAt90, halfUnit, canvas);
            drawRingSecondary(sizeAt50, heightAt76, halfUnit, canvas);
            drawRingSecondary(sizeAt50, heightAt9, halfUnit, canvas);
        }
        // FILL style for the triangles. The next frame sets STROKE again at the start of onDraw,
        // and the ring helpers set their own style, so this leftover does not reach any line
        // drawing.
        strokePaint.setStyle(Paint.Style.FILL);
        // Filled corner triangles at the top
        {
            // Top-left triangle with corners (sizeAt40, 0), (0, heightAt25) and (0, 0), closed.
            // The top-right one starts at 60% of size, its mirror.
            path.reset();
            path.moveTo(sizeAt40, 0);
            path.lineTo(0, heightAt25);
            path.lineTo(0, 0);
            path.close();

            path.moveTo(size * 60 / 100, 0);
            // The arguments after path are the remaining corners of the right triangle, (size,
            // heightAt25) and (size, 0), matching the left one's (0, heightAt25) and (0, 0).
            ViewUtils.closeTriangle(path, size, heightAt25, size, 0);
            // CanvasPathOps.setPaint runs twice on the same two-triangle path, with colors[2]
            // first and colors[3] second. Both constructor branches and setBrightness leave at
            // least four entries, so both indexes exist.
            CanvasPathOps.setPaint(colors[2], strokePaint, canvas, path, strokePaint);
            CanvasPathOps.setPaint(colors[3], strokePaint, canvas, path, strokePaint);
        }
    }
}
