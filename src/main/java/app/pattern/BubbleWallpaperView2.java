/*
 * Draws an animated scene on a black background. The scene has stroked polylines that rise from
 * the bottom edge, each ending in a filled dot, plus a fresh scatter of random speckles and five
 * pulsing glow spots on every frame. The constructor picks the palette in colors, either derived
 * from a custom base colour or taken from a preset by index, and builds the two shared paints;
 * setBrightness later replaces the palette and invalidates. onDraw clears the canvas, recolours
 * both paints from colors[1] and hands off to setWallPaper19, which advances the glow-spot fields
 * and reuses the one path field for every trace. colors[0] is kept as a bare hex string and gets
 * its "#" through ViewUtils.appendPaintColor, while colors[1] to colors[3] go straight to
 * Color.parseColor and so must be complete colour strings.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.ViewUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class BubbleWallpaperView2 extends ColorPickerBase {

    /**
     * Fixed pixel size taken at construction; all geometry in setWallPaper19 is computed from
     * these, not from the view's measured size.
     */
    public final int width;
    public final int height;

    /**
     * One path reused for every trace in a frame; each block resets it or starts a new contour
     * with moveTo before adding points.
     */
    public final Path path;
    public String[] colors;
    public final Paint strokePaint;
    public final Paint fillPaint;
    public final Random random;
    public final String baseColor;

    /**
     * Each phase counter is used as its glow spot's current core radius. The negative starts make
     * spots 2 to 5 climb through non-positive values before they first grow.
     */
    public int circle1Phase = 0;
    public int circle2Phase = -4;
    public int circle3Phase = -2;
    public int circle4Phase = -6;
    public int circle5Phase = -8;
    /**
     * Spot centres keep the int default 0,0, the top-left corner, until a spot finishes its first
     * shrink and is given random coordinates.
     */
    public int circle1X;
    public int circle1Y;
    public int circle2X;
    public int circle2Y;
    public int circle3X;
    public int circle3Y;
    public int circle4X;
    public int circle4Y;
    public int circle5X;
    public int circle5Y;
    /**
     * True while the matching spot is shrinking, false while it is growing.
     */
    public Boolean circle1Done=false;
    public Boolean circle2Done=false;
    public Boolean circle3Done=false;
    public Boolean circle4Done=false;
    public Boolean circle5Done=false;

    /**
     * The custom palette is used only when pos is -1 and a base colour is given. Any other pos
     * indexes the preset list, and an out-of-range index such as 25 falls back to preset 0.
     */
    public BubbleWallpaperView2(Context context, int width, int height, final int pos, String baseColor, boolean isAnimated) {
        super(context);

        this.baseColor = baseColor;
        if (pos == -1 && baseColor != null) {
            // The animated and static variants differ only in how the three tints are built; both
            // keep the base colour itself in colors[0].
            if (isAnimated) {
                colors = new String[]{
                        baseColor,
                        ViewUtils.concat("#59", baseColor),
                        ViewUtils.concat("#4D", baseColor),
                        ViewUtils.concat("#99", baseColor),
                };
            } else {
                colors = new String[]{
                        baseColor,
                        ViewUtils.appendValueText(20, new StringBuilder("#"), baseColor),
                        ViewUtils.appendValueText(15, new StringBuilder("#"), baseColor),
                        ViewUtils.appendValueText(45, new StringBuilder("#"), baseColor),
                };
            }
        } else {
            // Preset entries hold a single string, the base colour, so colors[1] to colors[3]
            // during drawing are out of range for them; only the custom-color path and
            // setBrightness fill all four slots.
            List<String[]> possibleColorList = getPossibleColorList();
            if (possibleColorList != null && pos >= 0 && pos < possibleColorList.size()) {
                colors = possibleColorList.get(pos);
            } else {
                colors = possibleColorList.get(0);
            }
        }

        this.width = width;
        this.height = height;

        path = new Path();

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Integer division: a width of 1080 gives a 7-pixel stroke (1080 / 150 = 7.2, truncated).
        // Below 150 pixels the width is 0, which Android draws as a hairline.
        strokePaint.setStrokeWidth(width / 150);
        // Both paints start in the base colour colors[0] (the one a preset holds) and take
        // colors[1] in onDraw.
        ViewUtils.appendPaintColor(new StringBuilder("#"), colors[0], strokePaint);

        // fillPaint draws the dot at the end of each trace; the FILL style set below overrides
        // whatever style this helper gave it.
        fillPaint = ViewUtils.styleAndNewPaint(strokePaint, Paint.Style.STROKE, Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStrokeWidth(width / 100);
        ViewUtils.appendPaintColor(new StringBuilder("#"), colors[0], fillPaint);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setDither(true);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        // SOLID blur keeps the dot's interior solid and adds an 8-pixel soft halo outside it, so
        // dots glow but keep their edge.
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(8, BlurMaskFilter.Blur.SOLID);
        fillPaint.setMaskFilter(blurMaskFilter);

        // Unseeded generator shared by speckles and spot repositioning, so each view and each
        // frame scatters differently.
        random = new Random();
    }

    /**
     * Draws one frame and mutates the glow-spot fields, so each onDraw call advances the animation
     * by exactly one step; within this class only setBrightness requests a redraw. radius (width /
     * 40) scales everything. For width 1080 it is 27, giving a spot peak of 13, trace dots of
     * radius 13 and trace offsets of 108 and 54.
     */
    private void setWallPaper19(Canvas canvas) {
        int radius = width / 40;
        int rad1 = width / 200;

        // Per-frame local paint, used first for the speckles and then passed to every
        // drawGlowCircle call.
        final Paint glowPaint;
        {
            glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            glowPaint.setStyle(Paint.Style.FILL);
            glowPaint.setDither(true);
            glowPaint.setStrokeJoin(Paint.Join.ROUND);
            glowPaint.setStrokeCap(Paint.Cap.ROUND);
            glowPaint.setStrokeWidth(3);
            glowPaint.setColor(Color.parseColor(colors[3]));
            {
                int height = this.height;
                int width = this.width;

                // The speckle count grows with width: 1080 pixels gives 360 dots of radius 5 (1080
                // / 200) at new random spots each frame, so the field twinkles between frames.
                for (int i = 0; i < width / 3; i++) {
                    canvas.drawCircle(random.nextInt(width), random.nextInt(height), rad1, glowPaint);
                }
            }
        }

        ViewUtils.appendPaintColor(new StringBuilder("#"), colors[0], glowPaint);
        glowPaint.setStrokeWidth(radius / 2f);

        int height = this.height;
        int width = this.width;

        // Each glow circle grows up to half the radius, then shrinks and reappears at a random spot
        if (!circle1Done) {
            {
                // Worked at radius 27: spot 1 grows from 0 to 13 over 13 frames, flips to
                // shrinking, falls back to 0 and is moved to a new random position.
                int phase = ++circle1Phase;
                if (phase >= radius / 2) {
                    circle1Done = true;
                }
            }
        } else {
            {
                int phase = --circle1Phase;
                if (phase <= 0) {
                    circle1Done = false;
                    circle1X = random.nextInt(width);
                    circle1Y = random.nextInt(height);
                }
            }
        }
        if (!circle2Done) {
            {
                int phase = ++circle2Phase;
                if (phase >= radius / 2) {
                    circle2Done = true;
                }
            }
        } else {
            {
                int phase = --circle2Phase;
                // The shrink floors differ per spot (0, -2, -5, -6, -8), so the cycle lengths
                // differ. At radius 27, spot 1 repeats every 26 frames, spot 2 every 30, spot 3
                // every 36, spot 4 every 38 and spot 5 every 42, and the pulses drift apart.
                if (phase <= -2) {
                    circle2Done = false;
                    circle2X = random.nextInt(width);
                    circle2Y = random.nextInt(height);
                }

            }
        }

        if (!circle3Done) {
            {
                int phase = ++circle3Phase;
                if (phase >= radius / 2) {
                    circle3Done = true;
                }
            }
        } else {
            {
                int phase = --circle3Phase;
                if (phase <= -5) {
                    circle3Done = false;
                    circle3X = random.nextInt(width);
                    circle3Y = random.nextInt(height);
                }
            }
        }

        if (!circle4Done) {
            {
                int phase = ++circle4Phase;
                if (phase >= radius / 2) {
                    circle4Done = true;
                }
            }
        } else {
            {
                int phase = --circle4Phase;
                if (phase <= -6) {
                    circle4Done = false;
                    circle4X = random.nextInt(width);
                    circle4Y = random.nextInt(height);
                }
            }
        }

        if (!circle5Done) {
            {
                int phase = ++circle5Phase;
                if (phase >= radius / 2) {
                    circle5Done = true;
                }
            }
        } else {
            {
                int phase = --circle5Phase;
                if (phase <= -8) {
                    circle5Done = false;
                    circle5X = random.nextInt(width);
                    circle5Y = random.nextInt(height);
                }
            }
        }
        // Drawn only after all five states are updated, so each spot uses this frame's phase as
        // its core radius.
        drawGlowCircle(circle1X, circle1Y, circle1Phase, radius, canvas, glowPaint);

        drawGlowCircle(circle2X, circle2Y, circle2Phase, radius, canvas, glowPaint);

        drawGlowCircle(circle3X, circle3Y, circle3Phase, radius, canvas, glowPaint);

        drawGlowCircle(circle4X, circle4Y, circle4Phase, radius, canvas, glowPaint);

        drawGlowCircle(circle5X, circle5Y, circle5Phase, radius, canvas, glowPaint);

        Path path = this.path;

        path.lineTo(ViewUtils.lineToIntRatio(path, ViewUtils.lineToIntRatio(path, ViewUtils.lineToIntRatio(path, ViewUtils.lineToIntRatio(path, CanvasPathOps.moveToAndMulDiv(path, width * 3 / 4, height, width, 3, 4), height - height / 6, width, 65, 100), height - height / 6, width, 65, 100), height - height / 3, width, 3, 4), height - height / 3, width, 3, 4), height / 2);

        //noinspection UnnecessaryLocalVariable
        Paint strokePaint1 = strokePaint;
        {
            float cx = CanvasPathOps.drawAndMulDiv(canvas, path, strokePaint1, width, 3, 4);
            // height / 2 is integer division, matching the int y of the trace's last vertex so the
            // dot sits on that end point.
            float cy = height / 2;
            Paint fillPaint1 = fillPaint;
            canvas.drawCircle(cx, cy, radius / 2, fillPaint1);
        }
        // steps and offset feed the CanvasPathOps helpers for the next two traces. Each trace's
        // start x is shifted right by offset, which is 108 and then 54 pixels at width 1080.
        int steps = 2;
        {
            int offset = radius * 4;
            path.moveTo(CanvasPathOps.resetAndMulDiv(path, width, 3, 4) + offset, height);
            path.lineTo(CanvasPathOps.lineToAndDivAdd(path, CanvasPathOps.lineToAndDivAdd(path, CanvasPathOps.lineToAndDivAdd(path, 3 * width / 4 + offset, height - height / 7, width, steps, offset), height - height / 7, width, steps, offset), height * 3 / 5, width, steps, offset), height * 3 / 5);
        }

        // The dot below is placed on its own at (width / 2 + offset, height * 3 / 5), not read
        // from the path, so changing the trace's end means changing these coordinates too.
        canvas.drawPath(path, strokePaint);
        {
            int offset = radius * 4;
            float cx = width / 2 + offset;
            float cy = height * 3 / 5;
            Paint fillPaint2 = this.fillPaint;
            canvas.drawCircle(cx, cy, radius / 2, fillPaint2);
        }

        {
            int offset = radius * 2;
            path.moveTo(CanvasPathOps.resetAndMulDiv(path, width, 3, 4) + offset, height);
            path.lineTo(CanvasPathOps.lineToAndDivAdd(path, CanvasPathOps.lineToAndDivAdd(path, CanvasPathOps.lineToAndDivAdd(path, 3 * width / 4 + offset, height - height / 9, width, steps, offset), height - height / 9, width, steps, offset), height * 57 / 100, width, steps, offset), height * 57 / 100);
        }

        canvas.drawPath(path, strokePaint);
        {
            int offset = radius * 2;
            float cx = width / 2 + offset;
            float cy = height * 57 / 100;
            Paint fillPaint2 = this.fillPaint;
            canvas.drawCircle(cx, cy, radius / 2, fillPaint2);
        }

        // This trace clears the path first, so only its own contour is stroked. At 1080 by 1920 it
        // starts at (702, 1920) and its dot sits at (891, 1056).
        path.reset();
        path.moveTo(3 * width / 4 - 4 * radius, height);
        path.lineTo(ViewUtils.lineToIntRatio(path, 3 * width / 4 - 4 * radius, height - height / 8, width, 3, 4) + 3 * radius, height - height / 8);
        path.lineTo(3 * width / 4 + 3 * radius, height * 55 / 100);
        path.lineTo(3 * width / 4 + 3 * radius, height * 55 / 100);
        canvas.drawPath(path, strokePaint);
        {
            float cx = 3 * width / 4 + 3 * radius;
            float cy = height * 55 / 100;
            Paint fillPaint2 = this.fillPaint;
            // radius / 3 is integer division, 9 at radius 27, so these two traces get smaller dots
            // than the others.
            canvas.drawCircle(cx, cy, radius / 3, fillPaint2);
        }

        path.reset();
        path.moveTo(width / 2 - radius, height);
        path.lineTo(ViewUtils.lineToIntRatio(path, width / 2 - radius, height - height / 4, width, 3, 4) + 3 * radius / 2, height - height / 4);

        path.lineTo(3 * width / 4 + 3 * radius / 2, height * 52 / 100);
        path.lineTo(3 * width / 4 + 3 * radius / 2, height * 52 / 100);
        canvas.drawPath(path, strokePaint);
        {
            float cx = 3 * width / 4 + 3 * radius / 2;
            float cy = height * 52 / 100;
            Paint fillPaint2 = this.fillPaint;
            canvas.drawCircle(cx, cy, radius / 3, fillPaint2);
        }

        path.reset();
        path.moveTo(width / 2 - 2 * radius, height);
        path.lineTo(width / 2 - 2 * radius, height - height / 5);
        path.lineTo(CanvasPathOps.lineToAndDivSubtract(path, CanvasPathOps.lineToAndDivSubtract(path, CanvasPathOps.lineToAndDivSubtract(path, width / 2 - 5 * radius, height - height / 5, width, 2, 5 * radius), height - height / 3, width, 2, 3 * radius), height - height / 3, width, 2, 3 * radius), height * 48 / 100);
        canvas.drawPath(path, strokePaint);
        {
            float cx = width / 2 - 3 * radius;

            float cy = height * 48 / 100;
            Paint fillPaint2 = this.fillPaint;
            canvas.drawCircle(cx, cy, radius / 2, fillPaint2);
        }

        // This trace starts at the same bottom point as the previous one, and its dot uses the
        // same centre, so the second dot paints over the first.
        path.reset();
        path.moveTo(width / 2 - 2 * radius, height);
        path.lineTo(CanvasPathOps.lineToAndDivSubtract(path, CanvasPathOps.lineToAndDivSubtract(path, CanvasPathOps.lineToAndDivSubtract(path, CanvasPathOps.lineToAndDivSubtract(path, width / 2 - 2 * radius, height - height / 5, width, 2, 5 * radius), height - height / 5, width, 2, 5 * radius), height - height / 3, width, 2, 3 * radius), height - height / 3, width, 2, 3 * radius), height * 48 / 100);
        canvas.drawPath(path, strokePaint);
        {
            float cx = width / 2 - 3 * radius;
            float cy = height * 48 / 100;
            Paint fillPaint2 = this.fillPaint;
            canvas.drawCircle(cx, cy, radius / 2, fillPaint2);
        }

        path.reset();
        path.moveTo(width / 2 + 2 * radius, height);
        path.lineTo(CanvasPathOps.lineToAndDivSubtract(path, CanvasPathOps.lineToAndDivSubtract(path, CanvasPathOps.lineToAndDivSubtract(path, CanvasPathOps.lineToAndDivSubtract(path, width / 2 + 2 * radius, height - height / 10, width, 3, 5 * radius), height - height / 10, width, 3, 5 * radius), height - height / 3, width, 3, 3 * radius), height - height / 3, width, 3, 3 * radius), height * 58 / 100);
        canvas.drawPath(path, strokePaint);
        {
            float cx = width / 3 - 3 * radius;
            float cy = height * 58 / 100;
            Paint fillPaint2 = this.fillPaint;
            canvas.drawCircle(cx, cy, radius / 2, fillPaint2);
        }

        path.reset();
        // All coordinates are explicit here. Worked at 1080 by 1920 with radius 27, the trace goes
        // (1053, 1920) up to (1053, 1728), left to (945, 1728), up to (945, 1280), right to (999,
        // 1280), then up to (999, 1113), where the dot sits.
        path.moveTo(width - radius, height);
        path.lineTo(width - radius, height - height / 10);
        path.lineTo(width - 5 * radius, height - height / 10);
        path.lineTo(width - 5 * radius, height - height / 3);
        path.lineTo(width - 3 * radius, height - height / 3);
        path.lineTo(width - 3 * radius, height * 58 / 100);
        canvas.drawPath(path, strokePaint);
        {
            float cx = width - 3 * radius;
            float cy = height * 58 / 100;
            Paint fillPaint2 = this.fillPaint;
            canvas.drawCircle(cx, cy, radius / 2, fillPaint2);
        }

        path.moveTo(width - 3 * radius, height);
        path.lineTo(width - 3 * radius, height - height / 4);
        path.lineTo(width - radius, height - height / 4);
        path.lineTo(width - radius, height * 54 / 100);
        canvas.drawPath(path, strokePaint);
        {
            float cx = width - radius;
            float cy = height * 54 / 100;
            Paint fillPaint2 = this.fillPaint;
            canvas.drawCircle(cx, cy, radius / 2, fillPaint2);
        }
        path.reset();
        path.moveTo(width / 2 - radius, height);
        path.lineTo(width / 2 - radius, height - height / 6);
        path.lineTo(CanvasPathOps.lineToAndDivSubtract(path, width / 3 - 10 * radius, height - height / 6, width, 3, 10 * radius), height - height / 3);

        path.lineTo(CanvasPathOps.lineToAndDivSubtract(path, width / 3 - 7 * radius, height - height / 3, width, 3, 7 * radius), height * 50 / 100);
        canvas.drawPath(path, strokePaint);
        {
            float cx = width / 3 - 7 * radius;
            float cy = height * 50 / 100;
            Paint fillPaint2 = this.fillPaint;
            canvas.drawCircle(cx, cy, radius / 2, fillPaint2);
        }
        path.reset();
        path.moveTo(width / 3 - radius, height);
        path.lineTo(CanvasPathOps.lineToAndDivAdd(path, CanvasPathOps.lineToAndDivAdd(path, width / 3 - radius, height * 65 / 100, width, 3, radius), height * 65 / 100, width, 3, radius), height * 52 / 100);
        canvas.drawPath(path, strokePaint);
        {
            float cx = width / 3 + radius;
            float cy = height * 52 / 100;
            Paint fillPaint2 = this.fillPaint;
            canvas.drawCircle(cx, cy, radius / 2, fillPaint2);
        }
        path.reset();

        // The last two traces end in dots at width / 3 + radius (52% height) and width / 3 -
        // radius (55% height), one built with lineToAndDivAdd and one with lineToAndDivSubtract.
        path.moveTo(width / 5, height);
        path.lineTo(CanvasPathOps.lineToAndDivSubtract(path, CanvasPathOps.lineToAndDivSubtract(path, width / 5, height * 65 / 100, width, 3, radius), height * 65 / 100, width, 3, radius), height * 55 / 100);
        canvas.drawPath(path, strokePaint);
        {
            float cx = width / 3 - radius;
            float cy = height * 55 / 100;
            Paint fillPaint2 = this.fillPaint;
            canvas.drawCircle(cx, cy, radius / 2, fillPaint2);
        }

    }

    /**
     * Rebuilds all four palette slots from the stored base colour and invalidates, so a brightness
     * change also triggers the next animation frame.
     */
    @Override
    public final void setBrightness(int brightness) {
        // A fresh array is filled completely and only then assigned, so the field never holds a
        // partly built palette.
        String[] colors = new String[4];
        StringBuilder builder = new StringBuilder("#");
        ViewUtils.appendDifference(brightness, 25, builder);
        String tempBaseColor = baseColor;
        {
            colors[0] = tempBaseColor;
            // The builder already holds "#" plus what appendDifference wrote for brightness and
            // 25; the base colour is appended after that.
            colors[1] = builder.append(tempBaseColor).toString();
            colors[2] = ViewUtils.appendDifferenceText(brightness, 30, new StringBuilder("#"), tempBaseColor);
            colors[3] = ViewUtils.appendValueText(brightness, new StringBuilder("#"), tempBaseColor);
            this.colors = colors;
            invalidate();
        }
    }

    /**
     * Nothing to refresh here; the palette changes only through setBrightness.
     */
    @Override
    public final void onColorChanged() {

    }

    /**
     * Draws one glow spot as a base-colour core of radius circleWidth under a blurred colors[2]
     * cross. The cross's arms reach circleWidth + 2 each way and are 8 times that wide, so with
     * round caps it spreads into a soft blob; at circleWidth 5 the arms span 7 each way with width
     * 56. The paint is reset first because the previous call leaves the NORMAL blur and colors[2]
     * on it; without the reset the next core would be blurred too.
     */
    public final void drawGlowCircle(int circleX, int circleY, int circleWidth, int rad, Canvas canvas, Paint glowPaint) {
        final int glowCircleWidth;
        {
            glowCircleWidth = circleWidth + 2;
            glowPaint.reset();
            glowPaint.setAntiAlias(true);

            glowPaint.setStyle(Paint.Style.FILL);
            glowPaint.setDither(true);
            glowPaint.setStrokeJoin(Paint.Join.ROUND);
            glowPaint.setStrokeCap(Paint.Cap.ROUND);
            glowPaint.setStrokeWidth(rad / 2f);

            ViewUtils.appendPaintColor(new StringBuilder("#"), colors[0], glowPaint);

            canvas.drawCircle(circleX, circleY, circleWidth, glowPaint);
            glowPaint.setColor(Color.parseColor(colors[2]));
            int widthFactor = 8;
            glowPaint.setStrokeWidth(widthFactor * glowCircleWidth);
            glowPaint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.NORMAL));
            canvas.drawLine(circleX - glowCircleWidth, circleY, circleX + glowCircleWidth, circleY, glowPaint);
            canvas.drawLine(circleX, circleY - glowCircleWidth, circleX, circleY + glowCircleWidth, glowPaint);

            glowPaint.setStrokeWidth(rad / 3f);
        }
    }

    /**
     * At 45, setBrightness builds colors[3] with the same appendValueText call that the
     * constructor's static custom palette uses.
     */
    @Override
    public int getDefaultBrightness() {
        return 45;
    }

    /**
     * Builds a new list on every call; list indices are the pos values the constructor accepts,
     * and index 0 is also the fallback.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> ret = new LinkedList<>();
        // Presets are single-entry arrays of the bare base colour (no "#"), as colors[0] is kept.
        ret.add(new String[]{"87CEFA"});
        ret.add(new String[]{"FFCD02"});
        ret.add(new String[]{"0BD318"});
        ret.add(new String[]{"FF0000"});
        ret.add(new String[]{"01FDD7"});
        ret.add(new String[]{"FF2D55"});
        ret.add(new String[]{"C86EDF"});
        ret.add(new String[]{"808000"});
        ret.add(new String[]{"F0A30A"});
        ret.add(new String[]{"A04000"});
        ret.add(new String[]{"CCCCCC"});
        ret.add(new String[]{"76608A"});
        ret.add(new String[]{"87794E"});
        ret.add(new String[]{"D80073"});
        ret.add(new String[]{"6D8764"});
        ret.add(new String[]{"825A2C"});
        ret.add(new String[]{"4d79ff"});
        ret.add(new String[]{"ff6600"});
        ret.add(new String[]{"6A00FF"});
        ret.add(new String[]{"1BA1E2"});
        return ret;
    }

    /**
     * Both trace paints take colors[1] every frame, overriding the colors[0] set in the
     * constructor. The opaque black fill wipes the previous frame, speckles included, before
     * setWallPaper19 redraws everything.
     */
    @Override
    public final void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        System.currentTimeMillis();

        //noinspection MagicNumber
        canvas.drawColor(0xff000000);
        strokePaint.setColor(Color.parseColor(colors[1]));
        fillPaint.setColor(Color.parseColor(colors[1]));
        setWallPaper19(canvas);
    }
}
