/*
 * Draws a mirrored figure of filled and outlined paths over random dots on a black background,
 * coloring it from a four-entry palette held in colors. The constructor chooses that palette and
 * computes the fixed width and height fractions used as coordinates. onDraw rebuilds the whole
 * picture on each call in one shared Path with one shared Paint, so every piece resets the path
 * and sets up the paint before drawing. Many pieces are drawn twice, the second time in colors[0]
 * through a blur mask. setBrightness swaps in a new palette and calls invalidate so that onDraw
 * runs again.
 */
package app.pattern;

import app.util.ViewUtils;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;


public final class ShapeColorView extends ColorPickerBase {
    /**
     * Fixed fractions of the height, computed once in the constructor: yAtN is N percent of
     * height, so a 600-pixel-high view gives yAt20 = 120 and yAt92 = 552.
     */
    public final float yAt20;
    public final float yAt22;
    public final float yAt28;
    public final float yAt35;
    public final float yAt40;
    public final float yAt60;
    public final float yAt63;
    public final float yAt70;
    public final float yAt75;
    public final float yAt92;
    /**
     * Fixed fractions of the width. Right-hand pieces use width minus these values to mirror the
     * left-hand ones: for width 400, xAt40 = 160 on the left and 240 on the right.
     */
    public final float xAt20;
    public final float xAt22;
    public final float xAt26;
    public final float xAt28;
    public final float xAt30;
    public final float xAt35;
    public final float xAt38;
    public final float xAt40;
    public final float xAt42;
    public final float xAt45;
    public final float xAt46;
    public final float xAt48;
    public final float xAt60;
    public final float width;
    public final float height;
    /**
     * One fortieth of the width, the base size for stroke widths, corner rounding and blur. For
     * width 400, unit is 10: strokes are unit/6 (about 1.67) or unit/10, corners round by 5 and
     * the blur radius is 10.
     */
    public final float unit;
    public final Paint p;
    public final Path path;
    public final CornerPathEffect cornerEffect;
    /**
     * Ordered base, main, second, third. onDraw reads indices 0 to 3, so the array must hold at
     * least four entries when it draws.
     */
    public String[] colors;
    public float centerX;
    public final String baseColor;
    public float dotRadius;
    public final BlurMaskFilter blurFilter;
    public final Random random;

    /**
     * width and height are the drawing size. selectedColorIndex -1 together with a non-null sccp2
     * derives the palette from that base color string; any other combination selects an entry of
     * getPossibleColorList.
     */
    public ShapeColorView(final int width, final int height, final int selectedColorIndex, final Context context, final String sccp2) {
        super(context);
        baseColor = sccp2;
        // Example: index 25 with the twenty-entry list, or index -1 with a null base, both fail
        // this test and the next one, so they fall through to entry 0.
        if (selectedColorIndex == -1 && sccp2 != null) {
            colors = new String[]{
                ViewUtils.concat("#", baseColor),
                ViewUtils.appendValueText(50, new StringBuilder("#"), baseColor),
                ViewUtils.appendValueText(30, new StringBuilder("#"), baseColor),
                ViewUtils.appendValueText(10, new StringBuilder("#"), baseColor),
            };
        } else {
            final List<String[]> possibleColorList = getPossibleColorList();
            if (possibleColorList != null && selectedColorIndex >= 0 && selectedColorIndex < possibleColorList.size()) {
                colors = possibleColorList.get(selectedColorIndex);
            } else {
                colors = possibleColorList.get(0);
            }
        }
        this.width = width;
        this.height = height;
        // In the constructor, width and height are the int parameters, not the fields. Each
        // fraction is an int product divided by a float, so for width 400, xAt22 = 8800 / 100f =
        // 88.0.
        unit = this.width / 40f;
        xAt20 = width * 20/100f;
        xAt22 = width * 22/100f;
        xAt26 = width * 26/100f;
        xAt28 = width * 28/100f;
        xAt30 = width * 30/100f;
        xAt35 = width * 35/100f;
        xAt38 = width * 38/100f;
        xAt40 = width * 40/100f;
        xAt42 = width * 42/100f;
        xAt45 = width * 45/100f;
        xAt46 = width * 46/100f;
        xAt48 = width * 48/100f;
        xAt60 = width * 60/100f;
        yAt20 = height * 20/100f;
        yAt22 = height * 22/100f;
        yAt28 = height * 28/100f;
        yAt35 = height * 35/100f;
        yAt40 = height * 40/100f;
        yAt60 = height * 60/100f;
        yAt63 = height * 63/100f;
        yAt70 = height * 70/100f;
        yAt75 = height * 75/100f;
        yAt92 = height * 92/100f;
        p = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        // CornerPathEffect rounds path corners with radius unit/2. BlurMaskFilter NORMAL blurs
        // both inside and outside the edge by unit. Both take effect only while they are set on p.
        cornerEffect = new CornerPathEffect(unit/2);
        random = new Random();
        blurFilter = new BlurMaskFilter(unit, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public int getDefaultBrightness() {
        // Matches the constructor: setBrightness(50) builds index 1 with the same
        // appendValueText(50, ...) call the constructor uses for its index 1.
        return 50;
    }

    @Override
    public final void setBrightness(final int brightness) {
        // base, main, second, third
        colors = new String[]{
                "#" + baseColor,
                ViewUtils.appendValueText(brightness, new StringBuilder("#"), baseColor),
                ViewUtils.appendDifferenceText(brightness, 20, new StringBuilder("#"), baseColor),
                ViewUtils.appendDifferenceText(brightness, 40, new StringBuilder("#"), baseColor)
        };
        invalidate();
    }

    /**
     * Left empty: this view does nothing on a color change.
     */
    @Override
    public final void onColorChanged() {
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Twenty palette entries, each a one-element array holding an #AARRGGBB string. All of
        // them share the alpha byte 26 and differ only in RGB.
        final LinkedList<String[]> possibleColors = new LinkedList<>();
        possibleColors.add(new String[]{"#26FFCD02"});
        possibleColors.add(new String[]{"#26FF0000"});
        possibleColors.add(new String[]{"#260BD318"});
        possibleColors.add(new String[]{"#2687CEFA"});
        possibleColors.add(new String[]{"#2601FDD7"});
        possibleColors.add(new String[]{"#26b3ffb3"});
        possibleColors.add(new String[]{"#26C86EDF"});
        possibleColors.add(new String[]{"#26808000"});
        possibleColors.add(new String[]{"#26F0A30A"});
        possibleColors.add(new String[]{"#26A04000"});
        possibleColors.add(new String[]{"#26CCCCCC"});
        possibleColors.add(new String[]{"#2676608A"});
        possibleColors.add(new String[]{"#2687794E"});
        possibleColors.add(new String[]{"#26D80073"});
        possibleColors.add(new String[]{"#266D8764"});
        possibleColors.add(new String[]{"#26825A2C"});
        possibleColors.add(new String[]{"#264d79ff"});
        possibleColors.add(new String[]{"#26ff6600"});
        possibleColors.add(new String[]{"#266A00FF"});
        possibleColors.add(new String[]{"#261BA1E2"});
        return possibleColors;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Clears the previous frame to black, so pieces from an earlier draw don't stay behind.
        canvas.drawColor(Color.BLACK);
        p.setColor(Color.parseColor(colors[1]));
        p.setStyle(Paint.Style.FILL);
        p.setStrokeWidth(unit / 6f);
        dotRadius = width / 200f;
        // About width/3 dots: 134 for width 400, since i stops once it reaches 133.33. They get
        // new random positions on every redraw. nextInt needs a positive bound, so height must be
        // at least 1 whenever this loop runs.
        for (int i = 0; i < width / 3; i++) { // random dots in the background
            canvas.drawCircle(random.nextInt((int) width), random.nextInt((int) height), dotRadius, p);
        }

        p.setColor(Color.parseColor(colors[1]));
        centerX = width / 2f;

        p.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(centerX, yAt92);
        // Java evaluates arguments before making the call, so the ViewUtils calls nested as
        // arguments run before the path.lineTo that wraps them, innermost first. Every nested
        // chain below therefore reads inside-out.
        path.lineTo(ViewUtils.lineToScaledRatio(path, xAt28, height, width, 72, 100), height);
        path.lineTo(centerX, yAt92);
        path.close();
        canvas.drawPath(path, p);
        p.setColor(Color.parseColor(colors[0]));
        // The same path is drawn again in colors[0] with the blur mask, laid over the sharp
        // colors[1] shape drawn just before.
        p.setMaskFilter(blurFilter);
        canvas.drawPath(path, p);
        // reset clears the blur mask and any path effect. Without it, every later shape would be
        // blurred too. It also clears the anti-alias flag, so the next line turns that flag back
        // on.
        p.reset();
        p.setAntiAlias(true);

        p.setColor(Color.parseColor(colors[1]));
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(unit / 6f);

        path.reset();
        path.moveTo(xAt38, yAt92);
        // The innermost lineToScaledRatio runs first and moveToScaledRatio next; their results
        // become the x of the final lineTo, at yAt75.
        path.lineTo(ViewUtils.moveToScaledRatio(path, ViewUtils.lineToScaledRatio(path, xAt42, yAt75, width, 62, 100), yAt92, width, 58, 100), yAt75);
        canvas.drawPath(path, p);

        //mask the previous one with very blurry version
        p.setColor(Color.parseColor(colors[0]));
        p.setMaskFilter(blurFilter);
        canvas.drawPath(path, p);
        p.reset();
        p.setAntiAlias(true);

        //wing
        p.setColor(Color.parseColor(colors[1]));
        p.setStrokeWidth(unit / 6f);
        p.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(centerX, 88*height/100f);
        path.lineTo(xAt35, ViewUtils.lineToScaledRatio(path, xAt35, 93*height/100f, height, 95, 100));
        path.lineTo(centerX, 90*height/100f);
        path.lineTo(65*width/100f, 95*height/100f);
        path.lineTo(65*width/100f, 93*height/100f);
        path.close();
        canvas.drawPath(path, p);

        //mask the previous one with very blurry version
        p.setColor(Color.parseColor(colors[0]));
        p.setMaskFilter(blurFilter);
        canvas.drawPath(path, p);
        p.reset();
        p.setAntiAlias(true);

        p.setStyle(Paint.Style.FILL);
        p.setStrokeWidth(unit / 6f);

        p.setColor(Color.BLACK);

        //body
        p.setPathEffect(cornerEffect);
        path.reset();
        path.moveTo(xAt60, yAt70);
        path.lineTo(ViewUtils.lineToScaledRatio(path, xAt48, ViewUtils.lineToScaledRatio(path, xAt40, ViewUtils.lineToScaledRatio(path, xAt40, yAt70, height, 76, 100), height, 84, 100), width, 52, 100), 84 * height/100f);
        path.lineTo(xAt60, height*76/100f);
        path.close();
        // The body is filled black first and then stroked in colors[1] along the same path, giving
        // a dark shape with a light outline.
        canvas.drawPath(path, p);
        p.setStyle(Paint.Style.STROKE);
        p.setColor(Color.parseColor(colors[1]));
        canvas.drawPath(path, p);

        // body middle shade
        p.setStrokeWidth(unit / 10f);
        path.reset();
        // A V shape from (xAt40, yAt70) down to the center at yAt75 and back up to (xAt60, yAt70),
        // stroked at the thinner unit/10.
        path.moveTo(xAt40, yAt70);
        path.lineTo(50*width/100f, yAt75);
        path.lineTo(xAt60, yAt70);
        canvas.drawPath(path, p);

        //under thigh
        p.setColor(Color.parseColor(colors[2]));
        p.setStyle(Paint.Style.FILL);
        path.reset();
        // The path was just reset, so the inner moveToScaledRatio runs before this lineTo and
        // supplies its y value.
        path.lineTo(xAt40, ViewUtils.lineToScaledRatio(path, xAt48, ViewUtils.moveToScaledRatio(path, xAt40, 71 * height / 100f, height, 76, 100), height, 76, 100));
        path.close();
        canvas.drawPath(path, p);

        // mask
        p.setMaskFilter(blurFilter);
        p.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(path, p);
        p.reset();
        p.setAntiAlias(true);

        // other thigh
        p.setColor(Color.parseColor(colors[2]));
        p.setStyle(Paint.Style.FILL);
        p.setStrokeWidth(unit / 10f);


        // to the right
        path.reset();
        // Mirror of the under thigh: for width 400, width - xAt40 = 240 and width - xAt48 = 208.
        path.moveTo(width - xAt40, 71 * height / 100f);
        path.lineTo(width - xAt48, 76 * height / 100f);
        path.lineTo(width - xAt40, 76 * height / 100f);
        path.close();
        canvas.drawPath(path, p);

        // mask the previous one with very blurry version
        p.setMaskFilter(blurFilter);
        p.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(path, p);
        p.reset();
        p.setAntiAlias(true);


        p.setColor(Color.parseColor(colors[1]));
        p.setStrokeWidth(unit / 6f);
        p.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(xAt40, 71 * height / 100f);
        // Stroked in colors[1] at unit/6. The innermost call runs first, so the points run from
        // (xAt40, 71%) toward (xAt60, 71%) at the end.
        path.lineTo(ViewUtils.lineToScaledRatio(path, xAt48, ViewUtils.lineToScaledRatio(path, xAt48, 76 * height / 100f, height, 80, 100), width, 52, 100), 80 * height / 100f);
        path.lineTo(52 * width / 100f, 76 * height / 100f);
        path.lineTo(xAt60, 71 * height / 100f);
        canvas.drawPath(path, p);

        //lower leg
        // to the left

        path.reset();
        path.lineTo(ViewUtils.moveToScaledRatio(path, xAt40, 72 * height / 100f, width, 36, 100), yAt70);
        ViewUtils.closeTriangle(path, ViewUtils.lineToScaledRatio(path, xAt22, yAt70, width, 32, 100), yAt75, xAt40, yAt75);
        canvas.drawPath(path, p);

        // to the right
        path.reset();
        // The right lower leg starts from the innermost moveToScaledRatio at (xAt60, 72% of
        // height), then adds points outward before returning to (xAt60, yAt75).
        path.lineTo(ViewUtils.lineToScaledRatio(path, ViewUtils.lineToScaledRatio(path, ViewUtils.moveToScaledRatio(path, xAt60, 72 * height / 100f, width, 64, 100), yAt70, width, 78, 100), yAt70, width, 68, 100), yAt75);
        path.lineTo(xAt60, yAt75);
        path.close();
        canvas.drawPath(path, p);

        // A fresh paint, black fill at unit/6, shared by all the pieces that follow. None of them
        // sets a mask filter.
        p.reset();
        p.setAntiAlias(true);
        p.setStrokeWidth(unit / 6f);
        p.setColor(Color.parseColor("#000000"));
        p.setStyle(Paint.Style.FILL); // paint for below

        //tail tall
        path.reset();
        // The nested calls take the same points that the right-hand tall tail lists with plain
        // lineTo calls, as left-side x values: (xAt42, yAt20), (xAt42, 10%), (xAt40, 9%).
        path.lineTo(xAt40, ViewUtils.lineToScaledRatio(path, xAt42, ViewUtils.moveToScaledRatio(path, xAt42, yAt20, height, 10, 100), height, 9, 100));
        path.lineTo(xAt40, yAt20);
        path.close();
        canvas.drawPath(path, p);
        p.setStyle(Paint.Style.FILL);
        // Each wing, tail and leg piece is filled black first. It is then handed to
        // CanvasPathOps.setPaint twice: with colors[3] while p is in FILL style, then with
        // colors[2] while p is in STROKE style.
        CanvasPathOps.setPaint(colors[3], p, canvas, path, p);
        p.setStyle(Paint.Style.STROKE);
        CanvasPathOps.setPaint(colors[2], p, canvas, path, p);
        // Puts p back to black fill so that the next piece starts from the same paint state.
        p.setColor(Color.parseColor("#000000"));
        p.setStyle(Paint.Style.FILL);

        //wing1
        path.reset();
        path.moveTo(xAt28, yAt40);
        path.lineTo(xAt46, ViewUtils.lineToScaledRatio(path, xAt46, ViewUtils.lineToScaledRatio(path, xAt28, yAt28, height, 18, 100), height, 17, 100));
        ViewUtils.closeTriangle(path, xAt26, yAt28, xAt26, yAt40);
        canvas.drawPath(path, p);
        p.setStyle(Paint.Style.FILL);
        CanvasPathOps.setPaint(colors[3], p, canvas, path, p);
        p.setStyle(Paint.Style.STROKE);
        CanvasPathOps.setPaint(colors[2], p, canvas, path, p);
        p.setColor(Color.parseColor("#000000"));
        p.setStyle(Paint.Style.FILL);

        //wing2
        path.reset();
        path.lineTo(xAt40, ViewUtils.moveToScaledRatio(path, xAt30, 45 * height / 100f, height, 42, 100));
        path.lineTo(xAt45, ViewUtils.lineToScaledRatio(path, xAt45, ViewUtils.lineToScaledRatio(path, xAt40, yAt35, height, 32, 100), height, 31, 100));
        path.lineTo(xAt30, ViewUtils.lineToScaledRatio(path, xAt38, ViewUtils.lineToScaledRatio(path, xAt38, yAt35, height, 41, 100), height, 43, 100));
        path.close();
        canvas.drawPath(path, p);
        p.setStyle(Paint.Style.FILL);
        CanvasPathOps.setPaint(colors[3], p, canvas, path, p);
        p.setStyle(Paint.Style.STROKE);
        CanvasPathOps.setPaint(colors[2], p, canvas, path, p);
        p.setColor(Color.parseColor("#000000"));
        p.setStyle(Paint.Style.FILL);

        //tail tall
        path.reset();
        // Mirror of the left tall tail: each x is width minus the left x, while the y values stay
        // the same.
        path.moveTo(width - xAt42, yAt20);
        path.lineTo(width - xAt42, 10 * height / 100f);
        path.lineTo(width - xAt40, 9 * height / 100f);
        path.lineTo(width - xAt40, yAt20);
        path.close();
        canvas.drawPath(path, p);
        p.setStyle(Paint.Style.FILL);
        CanvasPathOps.setPaint(colors[3], p, canvas, path, p);
        p.setStyle(Paint.Style.STROKE);
        CanvasPathOps.setPaint(colors[2], p, canvas, path, p);
        p.setColor(Color.parseColor("#000000"));
        p.setStyle(Paint.Style.FILL);

        //wing1
        path.reset();
        path.moveTo(width - xAt28, yAt40);
        path.lineTo(width - xAt28, yAt28);
        ViewUtils.lineToRatioY(height, 18, 100, path, width - xAt46);
        path.lineTo(width - xAt46, 17 * height / 100f);
        path.lineTo(width - xAt26, yAt28);
        path.lineTo(width - xAt26, yAt40);
        path.close();
        canvas.drawPath(path, p);
        p.setStyle(Paint.Style.FILL);
        CanvasPathOps.setPaint(colors[3], p, canvas, path, p);
        p.setStyle(Paint.Style.STROKE);
        CanvasPathOps.setPaint(colors[2], p, canvas, path, p);
        p.setColor(Color.parseColor("#000000"));
        p.setStyle(Paint.Style.FILL);

        //wing2
        path.reset();
        path.moveTo(width - xAt30, 45 * height / 100f);
        path.lineTo(width - xAt40, 42 * height / 100f);
        path.lineTo(width - xAt40, yAt35);
        ViewUtils.lineToRatioY(height, 32, 100, path, width - xAt45);
        path.lineTo(width - xAt45, 31 * height / 100f);
        path.lineTo(width - xAt38, yAt35);
        path.lineTo(width - xAt38, 41 * height / 100f);
        path.lineTo(width - xAt30, 43.5f * height / 100f);
        path.close();
        canvas.drawPath(path, p);
        p.setStyle(Paint.Style.FILL);
        CanvasPathOps.setPaint(colors[3], p, canvas, path, p);
        p.setStyle(Paint.Style.STROKE);
        CanvasPathOps.setPaint(colors[2], p, canvas, path, p);
        p.setColor(Color.parseColor("#000000"));
        p.setStyle(Paint.Style.FILL);

        //leg
        path.reset();
        // Five nested calls: the innermost moveToScaledRatio at (xAt48, yAt70) runs first. The
        // argument pairs then match the right leg below point by point, up to the closing corner
        // at (xAt40, yAt70).
        ViewUtils.closeTriangle(path, xAt38, ViewUtils.lineToScaledRatio(path, xAt38, ViewUtils.lineToScaledRatio(path, xAt42, ViewUtils.lineToScaledRatio(path, xAt42, ViewUtils.moveToScaledRatio(path, xAt48, yAt70, height, 67, 100), height, 50, 100), height, 52, 100), height, 69, 100), xAt40, yAt70);
        canvas.drawPath(path, p);
        p.setStyle(Paint.Style.FILL);
        CanvasPathOps.setPaint(colors[3], p, canvas, path, p);
        p.setStyle(Paint.Style.STROKE);
        CanvasPathOps.setPaint(colors[2], p, canvas, path, p);
        p.setColor(Color.parseColor("#000000"));
        p.setStyle(Paint.Style.FILL);

        //leg
        path.reset();
        path.moveTo(width - xAt48, yAt70);
        path.lineTo(width - xAt42, 67 * height / 100f);
        path.lineTo(width - xAt42, 50 * height / 100f);
        path.lineTo(width - xAt38, 52 * height / 100f);
        path.lineTo(width - xAt38, 69 * height / 100f);
        path.lineTo(width - xAt40, yAt70);
        path.close();
        canvas.drawPath(path, p);
        p.setStyle(Paint.Style.FILL);
        CanvasPathOps.setPaint(colors[3], p, canvas, path, p);
        p.setStyle(Paint.Style.STROKE);
        CanvasPathOps.setPaint(colors[2], p, canvas, path, p);
        p.setColor(Color.parseColor("#000000"));
        p.setStyle(Paint.Style.FILL);

        //tail short
        path.reset();
        // The inner moveToScaledRatio at (xAt38, yAt60) runs before this lineTo and supplies its y
        // value, so the outline starts there as the right short tail does.
        path.lineTo(xAt30, ViewUtils.moveToScaledRatio(path, xAt38, yAt60, height, 55, 100));
        path.lineTo(xAt30, yAt40);
        path.lineTo(xAt22, yAt35);
        path.lineTo(xAt35, ViewUtils.lineToScaledRatio(path, xAt35, ViewUtils.lineToScaledRatio(path, xAt22, yAt22, height, 15, 100), height, 14, 100));
        path.lineTo(xAt20, ViewUtils.lineToScaledRatio(path, xAt20, yAt22, height, 36, 100));
        path.lineTo(xAt26, yAt40);
        path.lineTo(xAt26, height * 56 / 100f);
        path.lineTo(xAt38, yAt63);
        path.close();
        canvas.drawPath(path, p);
        p.setStyle(Paint.Style.FILL);
        CanvasPathOps.setPaint(colors[3], p, canvas, path, p);
        p.setStyle(Paint.Style.STROKE);
        CanvasPathOps.setPaint(colors[2], p, canvas, path, p);
        p.setColor(Color.parseColor("#000000"));
        p.setStyle(Paint.Style.FILL);

        //tail short
        path.reset();
        // Mirrors the left short tail: the same height fractions, with each x taken as width minus
        // the left value.
        path.moveTo(width - xAt38, yAt60);
        path.lineTo(width - xAt30, height * 55 / 100f);
        path.lineTo(width - xAt30, yAt40);
        path.lineTo(width - xAt22, yAt35);
        path.lineTo(width - xAt22, yAt22);
        ViewUtils.lineToRatioY(height, 15, 100, path, width - xAt35);
        ViewUtils.lineToRatioY(height, 14, 100, path, width - xAt35);
        path.lineTo(width - xAt20, yAt22);
        path.lineTo(width - xAt20, 36 * height / 100f);
        path.lineTo(width - xAt26, yAt40);
        path.lineTo(width - xAt26, height * 56 / 100f);
        path.lineTo(width - xAt38, yAt63);
        path.close();
        canvas.drawPath(path, p);
        p.setStyle(Paint.Style.FILL);
        CanvasPathOps.setPaint(colors[3], p, canvas, path, p);
        p.setStyle(Paint.Style.STROKE);
        CanvasPathOps.setPaint(colors[2], p, canvas, path, p);

        //body mask (another circle on top of the body)
        p.setStyle(Paint.Style.FILL);
        // A circle of radius 5% of the width at (centerX, yAt60): radius 20 on a 400-wide view. It
        // is drawn sharp first, then again blurred in colors[0].
        canvas.drawCircle(centerX, yAt60, 5 * width / 100f, p);
        p.setColor(Color.parseColor(colors[0]));
        p.setMaskFilter(blurFilter);
        canvas.drawCircle(centerX, yAt60, 5 * width / 100f, p);
        // This final reset leaves p anti-aliased, as a colors[0] fill with stroke width unit/6.
        p.reset();
        p.setAntiAlias(true);
        p.setColor(Color.parseColor(colors[0]));
        p.setStyle(Paint.Style.FILL);
        p.setStrokeWidth(unit / 6f);
    }
}
