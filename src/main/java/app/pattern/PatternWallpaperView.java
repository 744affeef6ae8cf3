/*
 * Draws an animated circuit-board style wallpaper on a black background. Straight and bent traces
 * run in from the left and right edges toward the middle, each group ending in glowing round
 * nodes, while five pulsing crosses appear at random spots among scattered random dots. The
 * constructor fixes a two-entry color palette and precomputes every horizontal length from the
 * width and every row from the height, so drawing only reads them. onDraw paints the background,
 * calls setWallPaper165 to advance and draw the crosses, then draws traces with palette entry 0
 * and nodes with entry 1. Both paints are shared across frames, so each drawing step resets or
 * overwrites the paint state the previous step left behind.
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

import java.util.LinkedList;
import java.util.List;
import java.util.Random;


/**
 * Overrides setBrightness, onColorChanged, getDefaultBrightness and getPossibleColorList from
 * ColorPickerBase and does all its own drawing in onDraw.
 */
public final class PatternWallpaperView extends ColorPickerBase
{
    /**
     * Size in pixels as given to the constructor, not measured from layout. Both also serve as
     * bounds for Random.nextInt after an int cast, so each must be at least 1, since nextInt
     * rejects a bound of zero.
     */
    public final float height;
    public final float width;
    /**
     * Cross positions start at (0,0) and are replaced only when a cross finishes shrinking to its
     * floor value.
     */
    public float dot4X;
    public float dot4Y;
    /**
     * One hundredth of the width, the base for every horizontal length; for a 1080 px width it is
     * 10.8, which is also the radius of each node circle.
     */
    public final float unit;
    public final float centerX;
    public final Paint linePaint;
    public final Path linePath;
    public final Paint dotPaint;
    public final Random random;
    /**
     * Radius of the scattered background dots, width/200, for example 5.4 px at 1080 px.
     */
    public final float dotRadius;
    /**
     * Passed to drawCross as its dotRadius argument, where it only sets stroke widths that the
     * cross arms then override.
     */
    public final float crossStrokeWidth;
    /**
     * Peak progress a cross grows to, half of crossStrokeWidth, that is width/80; 13.5 for a 1080
     * px width.
     */
    public final float progressLimit;
    public float dot5Y;
    public float dot5X;
    public float dot1Y;
    public float dot1X;
    /**
     * Staggered starting progress values. Together with the different floors in setWallPaper165,
     * they give each cross its own cycle length, so the five pulses drift out of step.
     */
    public float dot1Progress = 0f;
    public float dot2Progress = -4f;
    public float dot3Progress = -2f;
    public float dot4Progress = -6f;
    public float dot5Progress = -8f;
    /**
     * True while the matching cross is shrinking and false while it grows.
     */
    public Boolean dot1Reversing = false;
    public Boolean dot2Reversing = false;
    public Boolean dot3Reversing = false;
    public Boolean dot4Reversing = false;
    public Boolean dot5Reversing = false;
    public float dot3X;
    public float dot3Y;
    public float dot2X;
    public float dot2Y;
    /**
     * Arm half-length, rewritten on every drawCross call as progress + 2.
     */
    public float crossArm;
    public final String colorSuffix;
    /**
     * Entry 0 colors traces, dots and crosses, and entry 1 colors the nodes. Every entry goes
     * through Color.parseColor, so each must be #RRGGBB or #AARRGGBB.
     */
    public String[] colorPalette;
    /**
     * A 30 px blur softens the cross arms and a 15 px blur gives the nodes their halo.
     */
    public final BlurMaskFilter outerBlur;
    public final BlurMaskFilter innerBlur;

    /**
     * Picks the palette first, then derives all sizes from widthPx and heightPx.
     */
    public PatternWallpaperView(Context context,
                                int widthPx,
                                int heightPx,
                                int selectedColorIndex,
                                String colorSuffix,
                                boolean isWhiteStatusBar)
    {
        super(context);
        this.colorSuffix = colorSuffix;

        // An index of -1 together with a non-null suffix builds the palette from the suffix, with
        // "#" plus the suffix as the node color. Every other combination picks a preset.
        if (selectedColorIndex == -1 && colorSuffix != null)
        {
            colorPalette = new String[]{ViewUtils.appendValueText(20, new StringBuilder("#"), colorSuffix), ViewUtils.concat("#", colorSuffix)};
            // With isWhiteStatusBar the first entry is replaced, using the fixed prefix "#73"
            // before the suffix.
            if (isWhiteStatusBar)
                colorPalette = new String[]{ViewUtils.concat("#73", colorSuffix), ViewUtils.concat("#", colorSuffix)};
        }
        else
        {
            List<String[]> colorPalette = getPossibleColorList();

            // An index outside the list falls back to the first preset. For example, 25 with
            // twenty presets gives entry 0, as does -1 with a null suffix.
            if (colorPalette != null && (selectedColorIndex >= 0 && selectedColorIndex < colorPalette.size()))
                this.colorPalette = colorPalette.get(selectedColorIndex);
            else
                this.colorPalette = colorPalette.get(0);
        }

        width = widthPx;
        height = heightPx;

        // Example with 1080 px: unit 10.8 and centerX 540, so longLine below becomes 378 and
        // midSpan 486.
        unit = width / 100;
        centerX = width / 2;

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePath = new Path();

        random = new Random();
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotRadius = width / 200;
        crossStrokeWidth = width / 40;
        progressLimit = crossStrokeWidth / 2;

        outerBlur = new BlurMaskFilter(30, BlurMaskFilter.Blur.NORMAL);
        innerBlur = new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL);

        longLine = 35f * unit;
        mediumLine = 30f * unit;
        shortLine = 15f * unit;
        tinyLine = 18f * unit;
        wideSpan = 21f * unit;
        widerSpan = 42f * unit;
        midSpan = 45f * unit;
        span24 = 24f * unit;
        span40 = unit * 40f;
        // Rows are percentages of heightPx. heightPx * 22 is computed in int before the float
        // division, so 2340 px gives 51480 / 100f = 514.8.
        lineY22 = heightPx * 22 / 100f;
        lineY24 = heightPx * 24 / 100f;
        lineY28 = heightPx * 28 / 100f;
        lineY30 = heightPx * 30 / 100f;
        lineY34 = heightPx * 34 / 100f;
        lineY36 = heightPx * 36 / 100f;
        lineY41 = heightPx * 41 / 100f;
        lineY44 = heightPx * 44 / 100f;
        lineY50 = heightPx * 50 / 100f;
        lineY47 = heightPx * 47 / 100f;
        lineY55 = heightPx * 55 / 100f;
        lineY57 = heightPx * 57 / 100f;
        lineY63 = heightPx * 63 / 100f;
        lineY69 = heightPx * 69 / 100f;
        lineY73 = heightPx * 73 / 100f;
        lineY61 = heightPx * 61 / 100f;
        lineY67 = heightPx * 67 / 100f;
    }

    /**
     * Advances each cross one step and draws it over freshly placed random dots. Called once per
     * onDraw, so the animation speed follows the redraw rate.
     */
    private void setWallPaper165(Canvas canvas)
    {
        // Clears the outerBlur left on dotPaint by the last drawCross of the previous frame.
        // Without this, the background dots would be blurred from the second frame on.
        dotPaint.setMaskFilter(null);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setDither(true);
        dotPaint.setStrokeJoin(Paint.Join.ROUND);
        dotPaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint.setStrokeWidth(3f);
        dotPaint.setColor(Color.parseColor(colorPalette[0]));

        // scattered background dots at random positions
        for (int i = 0; i < width / 3; i++)
        {
            canvas.drawCircle(random.nextInt((int) width), random.nextInt((int) height), dotRadius, dotPaint);
        }

        dotPaint.setColor(Color.parseColor(colorPalette[0]));

        dotPaint.setStrokeWidth(crossStrokeWidth / 2);

        // Triangle-wave step. With progressLimit 13.5, dot1 climbs from 0 to 14 in 14 frames,
        // reverses, falls back to 0 in 14 more, and then jumps to a new random spot, giving a
        // 28-frame cycle.
        if (!dot1Reversing)
        {
            dot1Progress += 1;
            if (dot1Progress >= progressLimit) // 'progress' is limit
                dot1Reversing = true;
        }
        else
        {
            dot1Progress -= 1;
            if (dot1Progress <= 0f) // 0 is minimum
            {
                dot1Reversing = false;
                // new coordinate!
                dot1X = random.nextInt((int) width);
                dot1Y = random.nextInt((int) height);
            }
        }

        if (!dot2Reversing)
        {
            dot2Progress += 1;
            if (dot2Progress >= progressLimit) // 'progress' is limit
                dot2Reversing = true;
        }
        else
        {
            dot2Progress -= 1;
            // dot2 bottoms out at -2 instead of 0. With limit 13.5 it runs from -2 up to 14 and
            // back, a 32-frame cycle, so it stops coinciding with dot1.
            if (dot2Progress <= -2f)
            {
                dot2Reversing = false;
                // new coordinate!
                dot2X = random.nextInt((int) width);
                dot2Y = random.nextInt((int) height);
            }
        }

        if (!dot3Reversing)
        {
            dot3Progress += 1;
            if (dot3Progress >= progressLimit) // 'progress' is limit
                dot3Reversing = true;
        }
        else
        {
            dot3Progress -= 1;
            // Floors of -5 here and -6 and -8 below lengthen the cycles further, to 38, 40 and 44
            // frames at limit 13.5.
            if (dot3Progress <= -5f)
            {
                dot3Reversing = false;
                // new coordinate!
                dot3X = random.nextInt((int) width);
                dot3Y = random.nextInt((int) height);
            }
        }

        if (!dot4Reversing)
        {
            dot4Progress += 1;
            if (dot4Progress >= progressLimit) // 'progress' is limit
                dot4Reversing = true;
        }
        else
        {
            dot4Progress -= 1;
            if (dot4Progress <= -6f)
            {
                dot4Reversing = false;
                // new coordinate!
                dot4X = random.nextInt((int) width);
                dot4Y = random.nextInt((int) height);
            }
        }

        if (!dot5Reversing)
        {
            dot5Progress += 1;
            if (dot5Progress >= progressLimit) // 'progress' is limit
                dot5Reversing = true;
        }
        else
        {
            dot5Progress -= 1;
            if (dot5Progress <= -8f)
            {
                dot5Reversing = false;
                // new coordinate!
                dot5X = random.nextInt((int) width);
                dot5Y = random.nextInt((int) height);
            }
        }

        // Drawn only after all five updates, so every cross appears with its new progress and
        // position.
        drawCross(dot1X, dot1Y, dot1Progress, crossStrokeWidth, canvas, dotPaint);
        drawCross(dot2X, dot2Y, dot2Progress, crossStrokeWidth, canvas, dotPaint);
        drawCross(dot3X, dot3Y, dot3Progress, crossStrokeWidth, canvas, dotPaint);
        drawCross(dot4X, dot4Y, dot4Progress, crossStrokeWidth, canvas, dotPaint);
        drawCross(dot5X, dot5Y, dot5Progress, crossStrokeWidth, canvas, dotPaint);
    }

    /**
     * Rebuilds the palette from colorSuffix even if a preset was chosen. The value from
     * LauncherHelper.percentToHexAlpha goes between "#" and the suffix in the first entry.
     * invalidate triggers a redraw, which also advances the crosses one step.
     */
    @Override
    public final void setBrightness(int brightness)
    {
        colorPalette = new String[]{"#" + LauncherHelper.percentToHexAlpha(brightness) + colorSuffix, "#" + colorSuffix};
        invalidate();
    }

    @Override
    public final void onColorChanged()
    {

    }

    /**
     * Draws a filled circle of radius progress at the point and a blurred plus sign with arms
     * crossArm long around it. The parameters dotRadius and dotPaint hide the fields of the same
     * names; callers pass crossStrokeWidth and the shared dotPaint.
     */
    public final void drawCross(float dotX, float dotY, float progress, float dotRadius, Canvas canvas, Paint dotPaint)
    {
        crossArm = progress + 2;
        // Reset wipes whatever the caller set, including a mask filter left by the previous cross,
        // so the circle below is drawn sharp.
        dotPaint.reset();
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setDither(true);
        dotPaint.setStrokeJoin(Paint.Join.ROUND);
        dotPaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint.setStrokeWidth(dotRadius / 2);
        dotPaint.setColor(Color.parseColor(colorPalette[0]));
        canvas.drawCircle(dotX, dotY, progress, dotPaint);
        dotPaint.setColor(Color.parseColor(colorPalette[0]));
        // Stroke width grows with the arm: progress 13 gives an arm of 15 and a width of 120 px,
        // which the blur spreads into a soft glow.
        dotPaint.setStrokeWidth(crossArm * 8);
        // The blur stays set on the shared paint after this call. The next drawCross resets it,
        // and setWallPaper165 clears it at the start of the next frame.
        dotPaint.setMaskFilter(outerBlur);
        canvas.drawLine(dotX - crossArm, dotY, dotX + crossArm, dotY, dotPaint); // x
        canvas.drawLine(dotX, dotY - crossArm, dotX, dotY + crossArm, dotPaint); // y
        dotPaint.setStrokeWidth(dotRadius / 3);
    }

    @Override
    public int getDefaultBrightness()
    {
        return 20;
    }

    /**
     * Twenty presets, in the order the constructor indexes them. Each pair holds an #AARRGGBB
     * entry with alpha byte 33 and the same RGB as #RRGGBB, which parseColor treats as fully
     * opaque. A new list is built on every call.
     */
    @Override
    public List<String[]> getPossibleColorList()
    {
        List<String[]> colorPalette = new LinkedList<>();
        colorPalette.add(new String[]{"#336e52ec", "#6e52ec"});
        colorPalette.add(new String[]{"#33FF0000", "#FF0000"});
        colorPalette.add(new String[]{"#33FFCD02", "#FFCD02"});
        colorPalette.add(new String[]{"#330BD318", "#0BD318"});
        colorPalette.add(new String[]{"#3387CEFA", "#87CEFA"});
        colorPalette.add(new String[]{"#33b3ffb3", "#b3ffb3"});
        colorPalette.add(new String[]{"#33C86EDF", "#C86EDF"});
        colorPalette.add(new String[]{"#33808000", "#808000"});
        colorPalette.add(new String[]{"#33F0A30A", "#F0A30A"});
        colorPalette.add(new String[]{"#33A04000", "#A04000"});
        colorPalette.add(new String[]{"#33CCCCCC", "#CCCCCC"});
        colorPalette.add(new String[]{"#3376608A", "#76608A"});
        colorPalette.add(new String[]{"#3387794E", "#87794E"});
        colorPalette.add(new String[]{"#33D80073", "#D80073"});
        colorPalette.add(new String[]{"#336D8764", "#6D8764"});
        colorPalette.add(new String[]{"#33825A2C", "#825A2C"});
        colorPalette.add(new String[]{"#334d79ff", "#4d79ff"});
        colorPalette.add(new String[]{"#33ff6600", "#ff6600"});
        colorPalette.add(new String[]{"#336A00FF", "#6A00FF"});
        colorPalette.add(new String[]{"#331BA1E2", "#1BA1E2"});
        return colorPalette;
    }

    /**
     * Horizontal lengths as multiples of unit, measured from the left edge for left traces and
     * back from width for right ones.
     */
    public final float longLine;
    public final float mediumLine;
    public final float shortLine;
    public final float tinyLine;
    public final float wideSpan;
    public final float widerSpan;
    public final float midSpan;
    public final float span24;
    public final float span40;
    /**
     * Row positions as fixed percentages of the height; the number in each name is that
     * percentage.
     */
    public final float lineY22;
    public final float lineY24;
    public final float lineY28;
    public final float lineY30;
    public final float lineY34;
    public final float lineY36;
    public final float lineY41;
    public final float lineY44;
    public final float lineY50;
    public final float lineY47;
    public final float lineY55;
    public final float lineY57;
    public final float lineY63;
    public final float lineY69;
    public final float lineY73;
    public final float lineY61;
    public final float lineY67;

    /**
     * Nothing in this class schedules the next frame except setBrightness. Redraws requested
     * elsewhere drive the animation.
     */
    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // The opaque black fill erases the previous frame, including the old dots and crosses.
        canvas.drawColor(Color.BLACK);

        // Crosses and dots are painted before the traces, so traces and nodes lie on top of them.
        setWallPaper165(canvas);

        //left
        linePaint.setStyle(Paint.Style.STROKE);
        // The mask filter is not set here. The traces rely on the reset at the end of the previous
        // onDraw having removed innerBlur.
        linePaint.setColor(Color.parseColor(colorPalette[0]));
        linePaint.setStrokeWidth(unit / 2);

        canvas.drawLine(0f, lineY22, longLine, lineY22, linePaint);

        canvas.drawLine(0f, lineY24, mediumLine, lineY24, linePaint);

        // One Path is reused for every bent trace. Each reset drops earlier segments, which would
        // otherwise be stroked again along with the new ones.
        linePath.reset();
        linePath.moveTo(0f, lineY28);
        linePath.lineTo(shortLine, lineY28);
        linePath.lineTo(tinyLine, lineY30);
        linePath.lineTo(centerX, lineY30);
        canvas.drawPath(linePath, linePaint);

        canvas.drawLine(0f, lineY34, mediumLine, lineY34, linePaint);

        canvas.drawLine(0f, lineY36, longLine, lineY36, linePaint);

        linePath.reset();
        linePath.moveTo(0f, lineY41);
        linePath.lineTo(shortLine, lineY41);
        ViewUtils.lineToRatioY(height, 43, 100, linePath, tinyLine);
        linePath.lineTo(wideSpan, lineY41);
        linePath.lineTo(mediumLine, lineY41);
        canvas.drawPath(linePath, linePaint);

        canvas.drawLine(0f, lineY44, shortLine, lineY44, linePaint);

        linePath.reset();
        linePath.moveTo(0f, lineY50);
        linePath.lineTo(tinyLine, lineY50);
        linePath.lineTo(wideSpan, lineY47);
        linePath.lineTo(widerSpan, lineY47);
        linePath.lineTo(midSpan, lineY50);
        linePath.lineTo(centerX, lineY50);
        canvas.drawPath(linePath, linePaint);

        canvas.drawLine(0f, lineY55, tinyLine, lineY55, linePaint);
        canvas.drawLine(0f, lineY57, longLine, lineY57, linePaint);

        canvas.drawLine(0f, lineY63, longLine, lineY63, linePaint);

        linePath.reset();
        linePath.moveTo(0f, lineY69);
        linePath.lineTo(tinyLine, lineY69);
        linePath.lineTo(wideSpan, 72f * height / 100f);
        linePath.lineTo(span24, lineY69);
        linePath.lineTo(span40, lineY69);
        linePath.lineTo(midSpan, lineY73);
        linePath.lineTo(centerX, lineY73);
        canvas.drawPath(linePath, linePaint);

        //right
        linePath.reset();
        // Right-side traces mirror the left scheme, with x computed as width minus a length, and
        // end at centerX or at a node.
        linePath.moveTo(width, lineY22);
        linePath.lineTo(width - tinyLine, lineY22);
        ViewUtils.lineToRatioY(height, 19, 100, linePath, width - wideSpan);
        linePath.lineTo(width - span24, lineY22);
        linePath.lineTo(width - span40, lineY22);
        linePath.lineTo(width - midSpan, 18f * height / 100f);
        linePath.lineTo(centerX, 18f * height / 100f);
        canvas.drawPath(linePath, linePaint);

        canvas.drawLine(width, lineY28, width - longLine, lineY28, linePaint);

        canvas.drawLine(width, lineY36, width - tinyLine, lineY36, linePaint);
        canvas.drawLine(width, lineY34, width - longLine, lineY34, linePaint);

        linePath.reset();
        linePath.moveTo(width, lineY41);
        linePath.lineTo(width - tinyLine, lineY41);
        linePath.lineTo(width - wideSpan, lineY44);
        linePath.lineTo(width - widerSpan, lineY44);
        linePath.lineTo(width - midSpan, lineY41);
        linePath.lineTo(centerX, lineY41);
        canvas.drawPath(linePath, linePaint);

        canvas.drawLine(width, lineY47, width - shortLine, lineY47, linePaint);

        linePath.reset();
        linePath.moveTo(width, lineY50);
        linePath.lineTo(width - shortLine, lineY50);
        linePath.lineTo(width - tinyLine, 48f * height / 100f);
        linePath.lineTo(width - wideSpan, lineY50);
        linePath.lineTo(width - mediumLine, lineY50);
        canvas.drawPath(linePath, linePaint);

        canvas.drawLine(width, lineY55, width - longLine, lineY55, linePaint);
        canvas.drawLine(width, lineY57, width - mediumLine, lineY57, linePaint);

        linePath.reset();
        linePath.moveTo(width, lineY63);
        linePath.lineTo(width - shortLine, lineY63);
        linePath.lineTo(width - tinyLine, lineY61);
        linePath.lineTo(centerX, lineY61);
        canvas.drawPath(linePath, linePaint);

        canvas.drawLine(width, lineY67, width - mediumLine, lineY67, linePaint);

        canvas.drawLine(width, lineY69, width - longLine, lineY69, linePaint);

        // Each of these sixteen circles sits on the end point of a trace drawn above, in the
        // second palette color.
        linePaint.setColor(Color.parseColor(colorPalette[1]));
        linePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(longLine, lineY22, unit, linePaint);
        canvas.drawCircle(centerX, lineY30, unit, linePaint);
        canvas.drawCircle(longLine, lineY36, unit, linePaint);
        canvas.drawCircle(mediumLine, lineY41, unit, linePaint);
        canvas.drawCircle(centerX, lineY50, unit, linePaint);
        canvas.drawCircle(longLine, lineY63, unit, linePaint);
        canvas.drawCircle(centerX, lineY73, unit, linePaint);
        canvas.drawCircle(centerX, 18f * height / 100f, unit, linePaint);

        canvas.drawCircle(width - longLine, lineY28, unit, linePaint);
        canvas.drawCircle(width - longLine, lineY34, unit, linePaint);
        canvas.drawCircle(centerX, lineY41, unit, linePaint);
        canvas.drawCircle(width - mediumLine, lineY50, unit, linePaint);
        canvas.drawCircle(width - longLine, lineY55, unit, linePaint);
        canvas.drawCircle(centerX, lineY61, unit, linePaint);
        canvas.drawCircle(width - longLine, lineY69, unit, linePaint);
        canvas.drawCircle(longLine, lineY57, unit, linePaint);

        linePaint.setColor(Color.parseColor(colorPalette[1]));
        // Repeats the same circles with innerBlur, so a soft halo is drawn over each sharp node.
        linePaint.setMaskFilter(innerBlur);

        canvas.drawCircle(longLine, lineY22, unit, linePaint);
        canvas.drawCircle(centerX, lineY30, unit, linePaint);
        canvas.drawCircle(longLine, lineY36, unit, linePaint);
        canvas.drawCircle(mediumLine, lineY41, unit, linePaint);
        canvas.drawCircle(centerX, lineY50, unit, linePaint);
        canvas.drawCircle(longLine, lineY63, unit, linePaint);
        canvas.drawCircle(centerX, lineY73, unit, linePaint);
        canvas.drawCircle(centerX, 18f * height / 100f, unit, linePaint);

        canvas.drawCircle(width - longLine, lineY28, unit, linePaint);
        canvas.drawCircle(width - longLine, lineY34, unit, linePaint);
        canvas.drawCircle(centerX, lineY41, unit, linePaint);
        canvas.drawCircle(width - mediumLine, lineY50, unit, linePaint);
        canvas.drawCircle(width - longLine, lineY55, unit, linePaint);
        canvas.drawCircle(centerX, lineY61, unit, linePaint);
        canvas.drawCircle(width - longLine, lineY69, unit, linePaint);
        canvas.drawCircle(longLine, lineY57, unit, linePaint);

        // Reset removes innerBlur so next frame's traces are not blurred; anti-aliasing, which
        // reset also clears, is switched back on.
        linePaint.reset();
        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.parseColor(colorPalette[1]));
        linePaint.setStyle(Paint.Style.FILL);
    }
}
