/*
 * Animates a sparkle wallpaper. Each onDraw call paints a black background, scatters faint random
 * dots, advances five pulsing sparkles by one step, and then outlines a set of angular shapes with
 * a softly blurred stroke. The constructor picks a three-entry palette and precomputes coordinates
 * as fractions of width and height. The sparkle state lives in the pulse, position and visibility
 * fields, which persist between calls; setWallPaper165 advances that state, and drawDot renders
 * each sparkle on the shared fillPaint. setBrightness replaces the palette and invalidates the
 * view.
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


/**
 * strokePaint draws the outlines and fillPaint draws the dots and sparkles; both are reused across
 * calls and reconfigured at the start of each use.
 */
public final class SparkleWallpaperView extends ColorPickerBase {

    /**
     * Entry 0 colours the outlines and the blurred sparkle cross, entry 1 the sparkle centres, and
     * entry 2 the background dots.
     */
    public String[] palette;
    public final float width;
    public final float height;

    public final Paint strokePaint;
    public final Paint fillPaint;

    public final BlurMaskFilter blurFilter;
    public final BlurMaskFilter softBlurFilter;

    public final Random random;

    public final Path path;

    public final float halfHeight;
    /**
     * Radius of the background dots: 5.4 for a width of 1080.
     */
    public final float dotRadius;

    // Precomputed coordinates
    public final float lineWidth;                  // width / 40
    /**
     * The peak a pulse must reach before it turns back; for a width of 1080, lineWidth is 27 and
     * this is 13.5.
     */
    public final float halfLineWidth;              // lineWidth / 2
    public final float leftX;                      // width * 48 / 100
    public final float rightX;                     // width * 51 / 100
    public final float innerLeftX;                 // width * 45 / 100
    public final float innerRightX;                // width * 47 / 100
    public final float centerX;                    // width * 55 / 100
    public final float farRightX;                  // width * 60 / 100
    public final float thirdLeftX;                 // width * 35 / 100
    public final float edgeX;                      // width * 90 / 100
    public final float topY;                       // height * 48 / 100
    public final float upperY;                     // height * 46 / 100
    public final float middleY;                    // height * 54 / 100
    public final float lowerY;                     // height * 49 / 100
    public final float bottomY;                    // height * 51 / 100

    // Fields for sparkles
    public float pulseOne = 0;
    /**
     * The negative starting values delay each sparkle. For example, pulseTwo needs four more
     * growth steps than pulseOne to reach the same size, which staggers the five cycles.
     */
    public float pulseTwo = -4;
    public float pulseThree = -2;
    public float pulseFour = -6;
    public float pulseFive = -8;
    /**
     * Sparkle centres. They start at 0, so each sparkle's first cycle is drawn at the top-left
     * corner until it shrinks and is moved.
     */
    public float dotOneX, dotOneY;
    public float dotTwoX, dotTwoY;
    public float dotThreeX, dotThreeY;
    public float dotFourX, dotFourY;
    public float dotFiveX, dotFiveY;
    /**
     * Half-length of the cross arms, overwritten by each drawDot call.
     */
    public float crossSize;

    /**
     * True while a sparkle is shrinking and false while it is growing.
     */
    public Boolean dotOneVisible = false;
    public Boolean dotTwoVisible = false;
    public Boolean dotThreeVisible = false;
    public Boolean dotFourVisible = false;
    public Boolean dotFiveVisible = false;

    public final String hexColor;

    /**
     * width and height must be at least 1, since setWallPaper165 passes them to Random.nextInt as
     * bounds. A colorIndex of -1 with a non-null hexColor builds the palette from that colour;
     * otherwise a preset is used, with entry 0 as the fallback for an out-of-range index.
     */
    public SparkleWallpaperView(int width, int height, int colorIndex, Context ctx, String hexColor) {
        super(ctx);
        this.hexColor = hexColor;
        if (colorIndex == -1 && hexColor != null) {
            palette = new String[3];
            palette[0] = ViewUtils.appendValueText(20, new StringBuilder("#"), hexColor);
            // Entry 1 is '#' plus hexColor unchanged; entries 0 and 2 are derived by
            // ViewUtils.appendValueText with 20 and 50.
            palette[1] = ViewUtils.concat("#", hexColor);
            palette[2] = ViewUtils.appendValueText(50, new StringBuilder("#"), hexColor);
        } else {
            List<String[]> possibleColors = getPossibleColorList();
            
            if (possibleColors != null && colorIndex >= 0 && colorIndex < possibleColors.size()) {
                palette = possibleColors.get(colorIndex);
            } else {
                // fallback to first color
                palette = possibleColors.get(0);
            }
        }
        this.width = width;
        this.height = height;
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The wide NORMAL blur (radius 30) softens the sparkle crosses in drawDot; the small SOLID
        // blur (radius 8) is used on the outlines in onDraw.
        blurFilter = new BlurMaskFilter(30, BlurMaskFilter.Blur.NORMAL);
        softBlurFilter = new BlurMaskFilter(8, BlurMaskFilter.Blur.SOLID);
        random = new Random();

        // onDraw resets strokePaint before use, so these settings are replaced there.
        strokePaint.setStrokeWidth(3);
        strokePaint.setColor(Color.parseColor(palette[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setPathEffect(new CornerPathEffect(30));

        path = new Path();

        halfHeight = ((float) height) / 2;
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotRadius = width / 200f;

        // Precompute coordinates
        lineWidth = width / 40f;
        halfLineWidth = lineWidth / 2f;
        // Worked values for width 1080 and height 1920: leftX 518.4, rightX 550.8, topY 921.6,
        // middleY 1036.8.
        leftX = width * 48 / 100f;
        rightX = width * 51 / 100f;
        innerLeftX = width * 45 / 100f;
        innerRightX = width * 47 / 100f;
        centerX = width * 55 / 100f;
        farRightX = width * 60 / 100f;
        thirdLeftX = width * 35 / 100f;
        edgeX = width * 90 / 100f;
        topY = height * 48 / 100f;
        upperY = height * 46 / 100f;
        middleY = height * 54 / 100f;
        lowerY = height * 49 / 100f;
        bottomY = height * 51 / 100f;
    }


    /**
     * Draws width / 3 dots of one color at random places
     * Draws 5 sparkles that grow and shrink, each moving to a random place once it has shrunk
     */
    private void setWallPaper165(Canvas canvas) {
        // dotPaint is the shared fillPaint, the same object that drawDot reconfigures.
        Paint dotPaint = fillPaint;

        // drawDot leaves blurFilter on this paint from the previous call; without clearing it
        // here, the background dots would be drawn blurred.
        dotPaint.setMaskFilter(null);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setDither(true);
        dotPaint.setStrokeJoin(Paint.Join.ROUND);
        dotPaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint.setStrokeWidth(3f);
        dotPaint.setColor(Color.parseColor(palette[2]));

        // Draw dots of a light colour within the image
        float randomX, randomY;
        // The count depends on width, for example 360 dots for a width of 1080, each at a fresh
        // random pixel on every call.
        for (int i = 0; i < (width / 3f); i++) {
            randomX = random.nextInt((int) (width));
            randomY = random.nextInt((int) (height));
            canvas.drawCircle(randomX, randomY, dotRadius, dotPaint);
        }

        // Set the shade of the dots
        dotPaint.setColor(Color.parseColor(palette[1]));
        
        // Set line width for sparkles
        dotPaint.setStrokeWidth(lineWidth / 2f);


        // Draw the sparkles that randomly appear
        if (dotOneVisible == false) {
            // Each sparkle rises by 1 per call until it reaches halfLineWidth, then falls by 1 to
            // its floor, where it flips back and gets a new random position. With halfLineWidth
            // 13.5, pulseOne climbs to 14, falls to 0 and moves, for 28 calls per cycle. The flag
            // only picks the direction; all five sparkles are drawn on every call.
            pulseOne = pulseOne + 1.0f;
            if (pulseOne >= halfLineWidth)
                dotOneVisible = true;
        } else {
            pulseOne = pulseOne - 1.0f;
            if (pulseOne <= 0) {
                dotOneVisible = false;
                // The sparkle is relocated only after its shrink finishes, so it jumps while at
                // its smallest.
                dotOneX = random.nextInt((int) (width));
                dotOneY = random.nextInt((int) (height));

            }
        }

        if (dotTwoVisible == false) {
            pulseTwo = pulseTwo + 1.0f;
            if (pulseTwo >= halfLineWidth)
                dotTwoVisible = true;
        } else {
            pulseTwo = pulseTwo - 1.0f;
            // The floors differ per sparkle (-2, -5, -6, -8), which lengthens their cycles. For
            // halfLineWidth 13.5, pulseTwo goes from -2 up to 14 and back, taking 32 calls.
            if (pulseTwo <= -2) {
                dotTwoVisible = false;
                dotTwoX = random.nextInt((int) (width));
                dotTwoY = random.nextInt((int) (height));
            }
        }


        if (dotThreeVisible == false) {
            pulseThree = pulseThree + 1.0f;
            if (pulseThree >= halfLineWidth)
                dotThreeVisible = true;
        } else {
            pulseThree = pulseThree - 1.0f;
            if (pulseThree <= -5) {
                dotThreeVisible = false;
                dotThreeX = random.nextInt((int) (width));
                dotThreeY = random.nextInt((int) (height));
            }
        }

        if (dotFourVisible == false) {
            pulseFour = pulseFour + 1.0f;
            if (pulseFour >= halfLineWidth)
                dotFourVisible = true;
        } else {
            pulseFour = pulseFour - 1.0f;
            if (pulseFour <= -6) {
                dotFourVisible = false;
                dotFourX = random.nextInt((int) (width));
                dotFourY = random.nextInt((int) (height));

            }
        }

        if (dotFiveVisible == false) {
            pulseFive = pulseFive + 1.0f;
            if (pulseFive >= halfLineWidth)
                dotFiveVisible = true;
        } else {
            pulseFive = pulseFive - 1.0f;
            if (pulseFive <= -8) {
                dotFiveVisible = false;
                dotFiveX = random.nextInt((int) (width));
                dotFiveY = random.nextInt((int) (height));

            }
        }

        // size is the pulse value, so each sparkle's centre radius tracks its counter and is zero
        // or negative near the floor.
        drawDot(dotOneX, dotOneY, pulseOne, lineWidth, canvas, dotPaint);
        drawDot(dotTwoX, dotTwoY, pulseTwo, lineWidth, canvas, dotPaint);
        drawDot(dotThreeX, dotThreeY, pulseThree, lineWidth, canvas, dotPaint);
        drawDot(dotFourX, dotFourY, pulseFour, lineWidth, canvas, dotPaint);
        drawDot(dotFiveX, dotFiveY, pulseFive, lineWidth, canvas, dotPaint);

    }

    /**
     * Rebuilds the palette from the base colour for the given brightness
     */
    @Override
    public final void setBrightness(int brightness) {
        // Entry 1 stays the plain hexColor at every brightness, while entries 0 and 2 depend on
        // brightness. The new array replaces the old one before invalidate requests a redraw.
        String[] newPalette = new String[3];
        StringBuilder builder = new StringBuilder("#");
        ViewUtils.appendDifference(brightness, 30, builder);
        newPalette[0] = builder.append(hexColor).toString();
        newPalette[1] = ViewUtils.concat("#", hexColor);
        newPalette[2] = ViewUtils.appendValueText(brightness, new StringBuilder("#"), hexColor);
        palette = newPalette;
        invalidate();
    }

    @Override
    public final void onColorChanged() {

    }

    /**
     * Paramaters: Horizontal axis, vertical axis, size, stroke width, Canvas and Paint
     * Draws a dot with blurred horizontal and vertical lines
     */
    public final void drawDot(float x, float y, float size, float strokeWidth, Canvas canvas, Paint dotPaint) {


        // The arms reach 2 px past the dot radius. For size 10, crossSize is 12, the arms run from
        // x - 12 to x + 12, and the stroke is 8 * 12 = 96 wide, which blurFilter spreads into a
        // glow.
        crossSize = 2 + size;

        // The reset wipes the caller's settings, including any mask filter, so the centre circle
        // is drawn unblurred.
        dotPaint.reset();

        dotPaint.setAntiAlias(true);

        // Draw center dot of a darker colour
        dotPaint.setColor(Color.parseColor(palette[1]));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setDither(true);
        dotPaint.setStrokeJoin(Paint.Join.ROUND);
        dotPaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint.setStrokeWidth(3f);
        canvas.drawCircle(x, y, size, dotPaint);

        // Draw cross with translucent blurred lines horizontally and vertically
        dotPaint.setColor(Color.parseColor(palette[0]));
        dotPaint.setStrokeWidth(8 * crossSize);
        dotPaint.setMaskFilter(blurFilter);
        canvas.drawLine(x - crossSize, y, x + crossSize, y, dotPaint);
        canvas.drawLine(x, y - crossSize, x, y + crossSize, dotPaint);

        // Set stroke width from the given line width
        dotPaint.setStrokeWidth(strokeWidth / 3f);
    }

    @Override
    public int getDefaultBrightness() {
        return 50;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds 20 presets anew on each call. Each holds an eight-digit '#' colour that
        // Color.parseColor reads as alpha then RGB, the plain colour, and a second eight-digit
        // variant, in the slot order palette uses.
        List<String[]> palettes = new LinkedList<>();

        palettes.add(new String[]{"#2687CEFA", "#87CEFA", "#7387CEFA"});
        palettes.add(new String[]{"#26FFCD02", "#FFCD02", "#73FFCD02"});
        palettes.add(new String[]{"#260BD318", "#0BD318", "#730BD318"});
        palettes.add(new String[]{"#26FF0000", "#FF0000", "#73FF0000"});
        palettes.add(new String[]{"#2601FDD7", "#01FDD7", "#7301FDD7"});
        palettes.add(new String[]{"#26FF2D55", "#FF2D55", "#73FF2D55"});
        palettes.add(new String[]{"#26C86EDF", "#C86EDF", "#73C86EDF"});
        palettes.add(new String[]{"#26808000", "#808000", "#73808000"});
        palettes.add(new String[]{"#26F0A30A", "#F0A30A", "#73F0A30A"});
        palettes.add(new String[]{"#26A04000", "#A04000", "#73A04000"});
        palettes.add(new String[]{"#26CCCCCC", "#CCCCCC", "#73CCCCCC"});
        palettes.add(new String[]{"#2676608A", "#76608A", "#7376608A"});
        palettes.add(new String[]{"#2687794E", "#87794E", "#7387794E"});
        palettes.add(new String[]{"#26D80073", "#D80073", "#73D80073"});
        palettes.add(new String[]{"#266D8764", "#6D8764", "#736D8764"});
        palettes.add(new String[]{"#26825A2C", "#825A2C", "#73825A2C"});
        palettes.add(new String[]{"#264d79ff", "#4d79ff", "#734d79ff"});
        palettes.add(new String[]{"#26ff6600", "#ff6600", "#73ff6600"});
        palettes.add(new String[]{"#266A00FF", "#6A00FF", "#736A00FF"});
        palettes.add(new String[]{"#261BA1E2", "#1BA1E2", "#731BA1E2"});

        return palettes;
    }

    /**
     * Draws all the shapes on the canvas based on the coordinates
     */
    @Override
    public final void onDraw(Canvas canvas) 
    {
        super.onDraw(canvas);

        // The black fill comes first, then the dots and sparkles, then the outlines, so the
        // outlines sit on top of the sparkles.
        canvas.drawColor(Color.BLACK);
        // Draw background dots and sparkles
        setWallPaper165(canvas);

        // Reset paintbrush and configure base paint
        final Paint strokePaint = this.strokePaint;
        final Path path = this.path;
        final float width = this.width;
        final float height = this.height;
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.parseColor(palette[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        // Outline width is width / 150, which is 7.2 for a width of 1080.
        strokePaint.setStrokeWidth(width / 150f);
        // A SOLID blur keeps the stroke opaque and adds an 8 px halo outside it.
        strokePaint.setMaskFilter(softBlurFilter);

        // Draw Shapes using pre-calculated coordinates; the ColorBuilder path helpers
        // add a point to the path and return the next coordinate
        path.reset();
        // The first shape is an open polyline; for width 1080 and height 1920 it starts at (518.4,
        // 921.6).
        path.moveTo(leftX, topY);
        path.lineTo(rightX, upperY);
        path.lineTo(rightX, middleY);
        path.lineTo(innerLeftX, halfHeight);
        path.lineTo(innerRightX, lowerY);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(49 * width / 100f, 47 * height / 100f);
        path.lineTo(innerRightX, upperY);
        path.lineTo(innerRightX, middleY);
        // The nested helper call is evaluated before this lineTo, so the helper acts on the path
        // first and its return value becomes this segment's x.
        path.lineTo(ViewUtils.lineToScaledRatio(path, width * 57 / 100f, halfHeight, width, 53, 100), topY);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(50 * width / 100f, height * 45 / 100f);
        // Java evaluates arguments before making the call, so the innermost lineToScaledRatio runs
        // first and the outermost runs last. The path receives their changes in that order, and
        // then this lineTo ends at lowerY.
        path.lineTo(ViewUtils.lineToScaledRatio(path,
                ViewUtils.lineToScaledRatio(path, centerX,
                        ViewUtils.lineToScaledRatio(path, centerX, height * 43 / 100f, height, 57, 100),
                        width, 40, 100),
                halfHeight, width, 42, 100), lowerY);
        canvas.drawPath(path, strokePaint);

        path.reset();
        // Although reset is followed directly by a lineTo, the argument nesting runs
        // ViewUtils.moveToScaledRatio first, then the two lineToScaledRatio calls, and this lineTo
        // last.
        path.lineTo(innerLeftX, ViewUtils.lineToScaledRatio(path,
                ViewUtils.lineToScaledRatio(path, innerLeftX,
                        ViewUtils.moveToScaledRatio(path, innerLeftX, height * 42 / 100f, height, 40, 100),
                        width, 65, 100),
                halfHeight, height, 60, 100));
        path.lineTo(innerLeftX, bottomY);
        canvas.drawPath(path, strokePaint);

        path.reset();
        // nextY carries the helper's return value into the nested chain below, splitting the same
        // inside-out order across two statements.
        float nextY = ViewUtils.moveToScaledRatio(path, innerLeftX, height * 56 / 100f, height, 63, 100);
        path.lineTo(ViewUtils.lineToScaledRatio(path,
                ViewUtils.lineToScaledRatio(path, farRightX,
                        ViewUtils.lineToScaledRatio(path, farRightX, nextY, height, 37, 100),
                        width, 30, 100),
                halfHeight, width, 32, 100), bottomY);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(38 * width / 100f, height * 69 / 100f);
        // cornerY is computed first so that the nested chain below starts from the helper's
        // result.
        float cornerY = ViewUtils.lineToScaledRatio(path, thirdLeftX, height * 70 / 100f, height, 30, 100);
        path.lineTo(leftX, ViewUtils.lineToScaledRatio(path,
                ViewUtils.lineToScaledRatio(path, thirdLeftX, cornerY, width, 93, 100),
                halfHeight, height, 65, 100));
        canvas.drawPath(path, strokePaint);

        path.reset();
        // moveToScaledRatio runs first as an argument, so the path starts near the right edge
        // before this lineTo.
        path.lineTo(edgeX, ViewUtils.moveToScaledRatio(path, edgeX, height * 90 / 100f, height, 95, 100));
        // An x of -10% of width lies left of the canvas (-108 for a width of 1080), so this
        // segment runs off the left edge.
        path.lineTo(-width * 10 / 100f, halfHeight);
        path.lineTo(edgeX, ViewUtils.lineToScaledRatio(path, edgeX, height * 5 / 100f, height, 55, 100));

        canvas.drawPath(path, strokePaint);
    }
}
