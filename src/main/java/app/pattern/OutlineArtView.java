/*
 * Draws a fixed picture on black: branching polylines placed by percentages of the view size, each
 * drawn with a blurred glow paint and a thin sharp stroke. After the lines, a black disc with a
 * glowing rim is painted at the centre, covering any line segments inside it. A closed zigzag
 * shape is then filled on top. Vertex positions come from unitX and unitY, one hundredth of the
 * width and height, and the constructor caches common multiples in fields. setWallPaper23 restores
 * both paints at the start of each draw because the end of a frame leaves them changed.
 */
package app.pattern;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.ViewUtils;

import java.util.LinkedList;
import java.util.List;

@SuppressLint("ViewConstructor")
public final class OutlineArtView extends ColorPickerBase {

    /**
     * Hex colour digits used by setBrightness to rebuild the palette. Stored even when a preset is
     * chosen.
     */
    public final String colorSeed;
    /**
     * Entry 0 colours the sharp strokes and the filled shape, and entry 1 colours the glow.
     */
    public String[] palette;
    public final float width;
    public final float height;
    /**
     * Shared by the crisp outlines, the black disc and the filled shape. Its style and colour
     * change during a frame, so each frame starts by setting them again.
     */
    public final Paint strokePaint;
    /**
     * Two blur radii in pixels. The wide one softens the line glow, and the narrow one is swapped
     * in for the disc rim and the final shape.
     */
    public final BlurMaskFilter blurWide;
    public final BlurMaskFilter blurNarrow;
    public final Paint glowPaint;
    /**
     * One Path reused for every polyline. Calling reset() before each new polyline stops earlier
     * segments from being drawn again with the next one.
     */
    public final Path outlinePath;
    /**
     * One percent of the width and height. For example, a 1080 x 1920 view gives 10.8 and 19.2.
     */
    public final float unitX;
    public final float unitY;

    // Coordinates as percentages of the view size
    public final float xpos25;
    public final float xpos28;
    public final float xpos30;
    public final float xpos35;
    public final float xpos40;
    public final float xpos43;
    public final float xpos45;
    public final float xpos48;
    public final float xpos50;
    public final float xpos70;
    public final float xpos73;
    public final float ypos25;
    public final float ypos27;
    public final float ypos28;
    public final float ypos29;
    public final float ypos30;
    public final float ypos34;
    public final float ypos35;
    public final float ypos55;
    public final float ypos60;
    public final float ypos69;
    public final float ypos71;
    public final float ypos73;
    public final float ypos74;
    public final float ypos75;
    public final float ypos78;
    public final float ypos79;
    public final float ypos80;
    public final float ypos81;
    public final float ypos82;
    public final float ypos83;
    public final float ypos85;
    public final float ypos90;
    public final float ypos95;

    public OutlineArtView(Context context, float width, float height, int predefinedColor, String colorSeed,
                          boolean secondColor) {
        super(context);

        this.colorSeed = colorSeed;

        // Custom colours apply only with index -1 and a non-null seed. secondColor gives three
        // fixed alpha prefixes; otherwise appendValueText builds the three entries from the seed.
        if (predefinedColor == -1 && colorSeed != null) {
            if (secondColor) {
                palette = new String[3];
                palette[0] = "#4D" + colorSeed;
                palette[1] = "#99" + colorSeed;
                palette[2] = "#BF" + colorSeed;
            } else {
                palette = new String[3];
                palette[0] = ViewUtils.appendValueText(15, new StringBuilder("#"), colorSeed);
                palette[1] = ViewUtils.appendValueText(60, new StringBuilder("#"), colorSeed);
                palette[2] = ViewUtils.appendValueText(50, new StringBuilder("#"), colorSeed);
            }
        } else {
            List<String[]> colorList = getPossibleColorList();

            // An index outside the preset list, or -1 with no seed, selects preset 0.
            if (colorList != null && predefinedColor >= 0 && predefinedColor < colorList.size())
                palette = colorList.get(predefinedColor);
            else
                palette = colorList.get(0);
        }

        this.width = width;
        this.height = height;

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Both blur radii are fixed pixel values and do not scale with the view size.
        blurWide = new BlurMaskFilter(20, BlurMaskFilter.Blur.NORMAL);
        blurNarrow = new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL);
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint.setMaskFilter(blurWide);
        // CornerPathEffect rounds each polyline joint with a 5 px radius. Both paints share the
        // same instance, so glow and stroke bend alike.
        CornerPathEffect corners = new CornerPathEffect(5);
        glowPaint.setPathEffect(corners);
        // The width, colour and style set here are all replaced at the start of every
        // setWallPaper23 call.
        strokePaint.setStrokeWidth(3);
        strokePaint.setColor(Color.parseColor(palette[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setPathEffect(corners);
        outlinePath = new Path();
        // Float division keeps fractional pixel units. Computed once because width and height are
        // final.
        unitX = width / 100;
        unitY = height / 100;

        xpos25 = unitX * 25;
        xpos28 = unitX * 28;
        xpos30 = unitX * 30;
        xpos35 = unitX * 35;
        xpos40 = unitX * 40;
        xpos43 = unitX * 43;
        xpos45 = unitX * 45;
        xpos48 = unitX * 48;
        xpos50 = unitX * 50;
        xpos70 = unitX * 70;
        xpos73 = unitX * 73;
        ypos25 = unitY * 25;
        ypos27 = unitY * 27;
        ypos28 = unitY * 28;
        ypos29 = unitY * 29;
        ypos30 = unitY * 30;
        ypos34 = unitY * 34;
        ypos35 = unitY * 35;
        ypos55 = unitY * 55;
        ypos60 = unitY * 60;
        ypos69 = unitY * 69;
        ypos71 = unitY * 71;
        ypos73 = unitY * 73;
        ypos74 = unitY * 74;
        ypos75 = unitY * 75;
        ypos78 = unitY * 78;
        ypos79 = unitY * 79;
        ypos80 = unitY * 80;
        ypos81 = unitY * 81;
        ypos82 = unitY * 82;
        ypos83 = unitY * 83;
        ypos85 = unitY * 85;
        ypos90 = unitY * 90;
        ypos95 = unitY * 95;
    }

    @Override
    public final void setBrightness(int brightness) {
        // Replaces the palette with three strings built from colorSeed and the given brightness,
        // including when a preset was chosen at construction. invalidate() then requests a redraw
        // with them.
        palette = new String[3];
        StringBuilder builder = new StringBuilder("#");
        ViewUtils.appendDifference(brightness, 45, builder);
        palette[0] = builder.append(colorSeed).toString();
        palette[1] = ViewUtils.appendValueText(brightness, new StringBuilder("#"), colorSeed);
        palette[2] = ViewUtils.appendDifferenceText(brightness, 10, new StringBuilder("#"), colorSeed);

        invalidate();
    }

    @Override
    public final void onColorChanged() {
    }

    @Override
    public int getDefaultBrightness() {
        // Equals the 60 passed to appendValueText for palette[1] in the constructor's custom
        // branch.
        return 60;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#2687CEFA", "#9987CEFA", "#7387CEFA"}); //light skyblue
        list.add(new String[]{"#26FFCD02", "#99FFCD02", "#73FFCD02"});
        list.add(new String[]{"#260BD318", "#990BD318", "#730BD318"}); //elf green
        list.add(new String[]{"#26FF0000", "#99FF0000", "#73FF0000"}); //scarlet red
        list.add(new String[]{"#2601FDD7", "#9901FDD7", "#7301FDD7"}); //aquamarine
        list.add(new String[]{"#26FF2D55", "#99FF2D55", "#73FF2D55"}); //fuchsia-madder-lake-crimson
        list.add(new String[]{"#26C86EDF", "#99C86EDF", "#73C86EDF"}); //medium orchid
        list.add(new String[]{"#26808000", "#99808000", "#73808000"});//olive
        list.add(new String[]{"#26F0A30A", "#99F0A30A", "#73F0A30A"});//Cobalt yellow
        list.add(new String[]{"#26A04000", "#99A04000", "#73A04000"});//mars brown-golden brown
        list.add(new String[]{"#26CCCCCC", "#99CCCCCC", "#73CCCCCC"});//silver
        list.add(new String[]{"#2676608A", "#9976608A", "#7376608A"});//purple mountain
        list.add(new String[]{"#2687794E", "#9987794E", "#7387794E"});//beaver
        list.add(new String[]{"#26D80073", "#99D80073", "#73D80073"});//crimson
        list.add(new String[]{"#266D8764", "#996D8764", "#736D8764"});//castleton green-willow green
        list.add(new String[]{"#26825A2C", "#99825A2C", "#73825A2C"});//mars brown
        list.add(new String[]{"#264d79ff", "#994d79ff", "#734d79ff"});//royal blue
        list.add(new String[]{"#26ff6600", "#99ff6600", "#73ff6600"});//safety orange
        list.add(new String[]{"#266A00FF", "#996A00FF", "#736A00FF"});//purple blue
        list.add(new String[]{"#261BA1E2", "#991BA1E2", "#731BA1E2"});  //cyan
        return list;
    }

    /**
     * Paints the picture in a fixed order: line polylines, then the central disc, then the filled
     * shape. Later layers cover earlier ones, so changing the order changes what stays visible.
     */
    private void setWallPaper23(Canvas c) {
        // Restores paint state that the previous frame left as FILL style, black colour and narrow
        // blur. Without this, the first polylines would be drawn filled.
        strokePaint.setColor(Color.parseColor(palette[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        // At width 1080 the sharp stroke is 3.6 px wide and the glow 5.4 px before blurring.
        strokePaint.setStrokeWidth(unitX / 3);
        glowPaint.setMaskFilter(blurWide);
        glowPaint.setColor(Color.parseColor(palette[1]));
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setStrokeWidth(unitX / 2);

        // Short local aliases of unitX and unitY for the inline multiples below.
        float fraction = unitX;
        float funit = unitY;

        outlinePath.reset();

        // Top branch, starting on the top edge at 70% across and winding down to (49%, 35%). The
        // glow is drawn first, so the sharp line sits on top of its halo.
        outlinePath.moveTo(xpos70, 0);
        outlinePath.lineTo(xpos70, 4 * funit);
        outlinePath.lineTo(xpos73, 6 * funit);
        outlinePath.lineTo(xpos73, 8 * funit);
        outlinePath.lineTo(xpos70, 10 * funit);
        outlinePath.lineTo(xpos70, 12 * funit);
        outlinePath.lineTo(68 * fraction, 15 * funit);
        outlinePath.lineTo(65 * fraction, 17 * funit);
        outlinePath.lineTo(xpos50, 18 * funit);
        outlinePath.lineTo(xpos48, 19 * funit);
        outlinePath.lineTo(xpos48, ypos25);
        outlinePath.lineTo(xpos50, ypos25);
        outlinePath.lineTo(xpos50, ypos27);
        outlinePath.lineTo(49 * fraction, ypos35);
        c.drawPath(outlinePath, glowPaint);
        c.drawPath(outlinePath, strokePaint);

        outlinePath.reset();

        // Side branch leaving the top branch at (50%, 27%). Here the stroke is drawn before the
        // glow, so the halo lies over the line.
        outlinePath.moveTo(xpos50, ypos27);
        outlinePath.lineTo(53 * fraction, ypos28);
        outlinePath.lineTo(53 * fraction, ypos29);
        outlinePath.lineTo(55 * fraction, ypos30);
        outlinePath.lineTo(57 * fraction, 38 * funit);
        c.drawPath(outlinePath, strokePaint);
        c.drawPath(outlinePath, glowPaint);

        outlinePath.reset();

        // Starts at (68%, 15%), a vertex of the top branch, so the two branches meet there.
        outlinePath.moveTo(68 * fraction, 15 * funit);
        outlinePath.lineTo(65 * fraction, 17 * funit);
        outlinePath.lineTo(66 * fraction, 18 * funit);
        outlinePath.lineTo(68 * fraction, 20 * funit);
        outlinePath.lineTo(xpos70, 23 * funit);
        outlinePath.lineTo(xpos73, 23 * funit);
        outlinePath.lineTo(75 * fraction, 24 * funit);
        outlinePath.lineTo(xpos73, ypos28);
        outlinePath.lineTo(xpos73, ypos35);
        c.drawPath(outlinePath, strokePaint);
        c.drawPath(outlinePath, glowPaint);

        outlinePath.reset();

        // Runs from (73%, 28%) on the previous branch out to the right edge at 36% height.
        outlinePath.moveTo(xpos73, ypos28);
        outlinePath.lineTo(75 * fraction, ypos29);
        outlinePath.lineTo(78 * fraction, ypos30);
        outlinePath.lineTo(80 * fraction, ypos29);
        outlinePath.lineTo(83 * fraction, ypos30);
        outlinePath.lineTo(87 * fraction, 31 * funit);
        outlinePath.lineTo(89 * fraction, 32 * funit);
        outlinePath.lineTo(92 * fraction, ypos34);
        outlinePath.lineTo(95 * fraction, ypos34);
        outlinePath.lineTo(97 * fraction, ypos35);
        outlinePath.lineTo(100 * fraction, 36 * funit);
        c.drawPath(outlinePath, glowPaint);
        c.drawPath(outlinePath, strokePaint);

        outlinePath.reset();

        // Leaves the top branch at (48%, 19%) and runs down and left to (27%, 38%).
        outlinePath.moveTo(xpos48, 19 * funit);
        outlinePath.lineTo(xpos45, 20 * funit);
        outlinePath.lineTo(xpos40, 21 * funit);
        outlinePath.lineTo(38 * fraction, 24 * funit);
        outlinePath.lineTo(xpos35, ypos25);
        outlinePath.lineTo(33 * fraction, ypos27);
        outlinePath.lineTo(xpos30, ypos30);
        outlinePath.lineTo(xpos30, 32 * funit);
        outlinePath.lineTo(xpos28, ypos34);
        outlinePath.lineTo(27 * fraction, 38 * funit);
        c.drawPath(outlinePath, glowPaint);
        c.drawPath(outlinePath, strokePaint);

        outlinePath.reset();

        // This polyline and the next two share their first three vertices, (40%, 55%) to (43%,
        // 71%), so they form one trunk that splits. Each of the three ends on the bottom edge at y
        // = height.
        outlinePath.moveTo(xpos40, ypos55);
        outlinePath.lineTo(xpos40, ypos69);
        outlinePath.lineTo(xpos43, ypos71);
        outlinePath.lineTo(xpos43, ypos73);
        outlinePath.lineTo(xpos40, ypos75);
        outlinePath.lineTo(xpos40, 77 * funit);
        outlinePath.lineTo(38 * fraction, ypos80);
        outlinePath.lineTo(xpos35, ypos82);
        outlinePath.lineTo(xpos25, ypos83);
        outlinePath.lineTo(23 * fraction, 84 * funit);
        outlinePath.lineTo(23 * fraction, ypos90);
        outlinePath.lineTo(xpos25, ypos90);
        outlinePath.lineTo(xpos25, 92 * funit);
        outlinePath.lineTo(24 * fraction, height);
        c.drawPath(outlinePath, glowPaint);
        c.drawPath(outlinePath, strokePaint);

        outlinePath.reset();

        outlinePath.moveTo(xpos40, ypos55);
        outlinePath.lineTo(xpos40, ypos69);
        outlinePath.lineTo(xpos43, ypos71);
        outlinePath.lineTo(xpos45, ypos73);
        outlinePath.lineTo(47 * fraction, ypos73);
        outlinePath.lineTo(47 * fraction, ypos75);
        outlinePath.lineTo(49 * fraction, ypos79);
        outlinePath.lineTo(52 * fraction, ypos79);
        outlinePath.lineTo(52 * fraction, ypos82);
        outlinePath.lineTo(xpos50, ypos85);
        outlinePath.lineTo(51 * fraction, 88 * funit);
        outlinePath.lineTo(xpos48, ypos90);
        outlinePath.lineTo(xpos45, 93 * funit);
        outlinePath.lineTo(xpos43, ypos95);
        outlinePath.lineTo(41 * fraction, height);
        c.drawPath(outlinePath, glowPaint);
        c.drawPath(outlinePath, strokePaint);

        outlinePath.reset();

        outlinePath.moveTo(xpos40, ypos55);
        outlinePath.lineTo(xpos40, ypos69);
        outlinePath.lineTo(xpos43, ypos71);
        outlinePath.lineTo(44 * fraction, ypos74);
        outlinePath.lineTo(46 * fraction, ypos75);
        outlinePath.lineTo(xpos45, ypos78);
        outlinePath.lineTo(47 * fraction, ypos80);
        outlinePath.lineTo(xpos50, ypos81);
        outlinePath.lineTo(xpos50, ypos83);
        outlinePath.lineTo(47 * fraction, ypos85);
        outlinePath.lineTo(xpos48, 87 * funit);
        outlinePath.lineTo(46 * fraction, 92 * funit);
        outlinePath.lineTo(42 * fraction, ypos95);
        outlinePath.lineTo(xpos40, 97 * funit);
        outlinePath.lineTo(xpos35, height);
        c.drawPath(outlinePath, glowPaint);
        c.drawPath(outlinePath, strokePaint);

        outlinePath.reset();

        // Two more strands start at 60% height. This one ends on the bottom edge at 13% across,
        // and the next ends on the left edge at 95% height.
        outlinePath.moveTo(xpos35, ypos60);
        outlinePath.lineTo(xpos35, 65 * funit);
        outlinePath.lineTo(32 * fraction, 67 * funit);
        outlinePath.lineTo(xpos30, ypos69);
        outlinePath.lineTo(xpos28, 72 * funit);
        outlinePath.lineTo(xpos28, 76 * funit);
        outlinePath.lineTo(26 * fraction, ypos78);
        outlinePath.lineTo(24 * fraction, ypos81);
        outlinePath.lineTo(22 * fraction, ypos83);
        outlinePath.lineTo(20 * fraction, ypos85);
        outlinePath.lineTo(19 * fraction, ypos90);
        outlinePath.lineTo(15 * fraction, 93 * funit);
        outlinePath.lineTo(13 * fraction, height);
        c.drawPath(outlinePath, glowPaint);
        c.drawPath(outlinePath, strokePaint);

        outlinePath.reset();

        outlinePath.moveTo(xpos30, ypos60);
        outlinePath.lineTo(xpos28, 65 * funit);
        outlinePath.lineTo(26 * fraction, 70 * funit);
        outlinePath.lineTo(24 * fraction, 72 * funit);
        outlinePath.lineTo(22 * fraction, ypos74);
        outlinePath.lineTo(21 * fraction, ypos74);
        outlinePath.lineTo(21 * fraction, ypos78);
        outlinePath.lineTo(20 * fraction, 79 * funit);
        outlinePath.lineTo(18 * fraction, ypos81);
        outlinePath.lineTo(15 * fraction, ypos82);
        outlinePath.lineTo(13 * fraction, 84 * funit);
        outlinePath.lineTo(10 * fraction, 88 * funit);
        outlinePath.lineTo(7 * fraction, ypos90);
        outlinePath.lineTo(5 * fraction, ypos95);
        outlinePath.lineTo(0, ypos95);
        c.drawPath(outlinePath, glowPaint);
        c.drawPath(outlinePath, strokePaint);

        // Switches the glow to the narrow blur for the disc rim and the shape outline.
        glowPaint.setMaskFilter(blurNarrow);
        glowPaint.setColor(Color.parseColor(palette[1]));
        // The black fill first covers the line segments inside the disc, then the same circle is
        // stroked and glowed to form the rim. The radius is 45% of width: at 1080 x 1920 that is
        // 486 px, centred at (540, 960).
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.BLACK);
        c.drawCircle(width / 2, height / 2, width * 45 / 100, strokePaint);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(palette[0]));
        c.drawCircle(width / 2, height / 2, width * 45 / 100, strokePaint);
        c.drawCircle(width / 2, height / 2, width * 45 / 100, glowPaint);

        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.BLACK);

        outlinePath.reset();

        // Closed zigzag of ten points, finished by a lineTo back to (25%, 25%) rather than
        // close(). The shared CornerPathEffect rounds its bends.
        outlinePath.moveTo(xpos25, ypos25);
        outlinePath.lineTo(xpos50, 45 * funit);
        outlinePath.lineTo(xpos35, 44 * funit);
        outlinePath.lineTo(55 * fraction, ypos60);
        outlinePath.lineTo(xpos40, 59 * funit);
        outlinePath.lineTo(xpos70, ypos80);
        outlinePath.lineTo(55 * fraction, 63 * funit);
        outlinePath.lineTo(xpos70, 64 * funit);
        outlinePath.lineTo(xpos50, 48 * funit);
        outlinePath.lineTo(65 * fraction, 49 * funit);
        outlinePath.lineTo(xpos25, ypos25);
        // Filled black first, then filled again in palette[0] while the style is still FILL. A
        // translucent preset colour therefore shows as a tint over black rather than over the
        // lines beneath. The narrow glow then outlines the shape.
        c.drawPath(outlinePath, strokePaint);
        strokePaint.setColor(Color.parseColor(palette[0]));
        c.drawPath(outlinePath, strokePaint);
        c.drawPath(outlinePath, glowPaint);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Black background on each draw. The black disc and shape fills in setWallPaper23 rely on
        // it to blend in.
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        setWallPaper23(canvas);
    }
}
