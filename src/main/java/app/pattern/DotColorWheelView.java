/*
 * Draws a fixed pattern of dotted diagonal strokes over an opaque black fill. The pattern has a
 * dotted diamond motif repeated down the vertical centre line, the same motif repeated along the
 * horizontal centre line, and an ornament of short ticks around the view centre. Every length is a
 * multiple of unit, which is one hundredth of the size argument and is fixed at construction. The
 * two colour strings in colors can change later. The constructor chooses colors either from the
 * suffix and brightness or from a preset list, setBrightness rebuilds them and requests a redraw,
 * and onDraw reads colors[0] and colors[1] while moving the shared cursorY field through each
 * stroke.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;


import java.util.LinkedList;
import java.util.List;

/**
 * Overrides the colour hooks of ColorPickerBase and draws everything in onDraw from geometry that
 * is final after construction.
 */
public final class DotColorWheelView extends ColorPickerBase
{
    /**
     * Hex colour body placed after an alpha prefix in the constructor and in setBrightness. When
     * it is null, the constructor uses the preset list instead.
     */
    public final String colorSuffix;
    /**
     * Horizontal extent in pixels; unit, centerX and every length field come from it.
     */
    public final float size;
    /**
     * Vertical extent; only centerY and the bound of the vertical repeat loop in onDraw use it.
     */
    public final float width;
    /**
     * One hundredth of size, so each length below is a count of units; with size 1000, unit is 10
     * px.
     */
    public final float unit;
    public final float centerX;
    public final float centerY;
    /**
     * Half a unit, so dots placed one unit apart have a diameter equal to their spacing and just
     * touch, and each run reads as a solid stroke.
     */
    public final float dotRadius;
    /**
     * The lengths from here down are fixed multiples of unit set once in the constructor; spanFar
     * (28 units) limits how far sideways the strokes of the outer diamond arms start.
     */
    public final float spanFar;
    /**
     * Nine units: a five-dot stroke moves the cursor 5 units down and the 4-unit spanNear gap adds
     * 4 more, so strokes start 9 units apart both across and down and stay on one 45 degree line.
     */
    public final float stepWide;
    /**
     * Four units: the inner loops run from offset 0 to 4 inclusive, which gives five dots, and the
     * same value is the vertical gap added after each such stroke.
     */
    public final float spanNear;
    /**
     * Twenty-seven units, used as both the bound and the step of the accent loops, so each of
     * those loops places strokes only at offsets 0 and 27.
     */
    public final float spanOuter;
    /**
     * Twenty-two units: the 5 units of an accent stroke plus this gap make 27, matching spanOuter,
     * so the second accent stroke stays on the same diagonal.
     */
    public final float gapOuter;
    public final float spanInner;
    public final float offsetNear;
    public final float limitNear;
    /**
     * Eight units: a four-dot stroke moves 4 units down and the spanNear gap adds 4, so this step
     * across keeps the small strokes on one diagonal.
     */
    public final float stepNarrow;
    /**
     * Three units, so the small strokes run from offset 0 to 3 and have four dots.
     */
    public final float countNear;
    public final float offsetFar;
    public final float offsetMid;
    public final float offsetSmall;
    public final float offsetTiny;
    public final float offsetC;
    public final float offsetD;
    public final float limitOuter;
    public final float offsetE;
    public final float limitFar;
    /**
     * One anti-aliased Paint shared by every stroke; onDraw only changes its colour between
     * groups.
     */
    public final Paint paint;

    /**
     * Index 0 paints the diamond arms and most ornament ticks, and index 1 paints the accent
     * strokes; onDraw reads both entries, and setBrightness replaces the whole array.
     */
    public String[] colors;
    /**
     * Scratch vertical position moved while a stroke is drawn. Each block of onDraw resets it
     * before use, so no value carries over from one block to the next.
     */
    public float cursorY;

    /**
     * Chooses colors, then derives every geometry field from size and width. An index of -1 with a
     * non-null suffix builds colours from the suffix; otherwise the index selects a preset, with
     * entry 0 used when the index is out of range.
     */
    public DotColorWheelView(
            final Context c, final int size, final int width, final int index,
            final String colorSuffix, final boolean bg)
    {
        super(c);
        this.colorSuffix = colorSuffix;

        // A null suffix also goes to the preset branch, where -1 is out of range, so entry 0 is
        // used.
        if (index == -1 && colorSuffix != null) {
            // Both entries pass getDefaultBrightness (30 here) to ViewUtils.appendValueText after
            // a "#": the first entry uses the suffix and the second uses white.
            this.colors = new String[] {
                    ViewUtils.appendValueText(
                            this.getDefaultBrightness(), new StringBuilder("#"),
                            colorSuffix),
                    ViewUtils.appendValueText(
                            this.getDefaultBrightness(), new StringBuilder("#"),
                            "FFFFFF")
            };
            // With bg set, the brightness-based pair is replaced by fixed alpha prefixes: 8C
            // before the suffix, and 4D before white.
            if (bg)
                this.colors = new String[] {
                        ViewUtils.concat("#8C", colorSuffix),
                        "#4DFFFFFF"};
        } else {
            // getPossibleColorList builds a new list and new arrays on each call, so the array
            // chosen here is not shared with other instances.
            final List<String[]> colorPairs = this.getPossibleColorList();
            if (colorPairs != null &&
                    index >= 0 && index < colorPairs.size())
                this.colors = colorPairs.get(index);
            else this.colors = colorPairs.get(0);
        }

        this.size = size;
        this.width = width;
        // Example: size 1000 and width 1600 give unit 10, centerX 500, centerY 800, dotRadius 5,
        // spanFar 280 and stepWide 90 pixels.
        this.unit = this.size / 100f;
        this.centerX = this.size / 2f;
        this.centerY = this.width / 2f;
        this.dotRadius = this.unit / 2f;
        this.spanFar = 28f * this.unit;
        this.stepWide = 9f * this.unit;
        this.spanNear = 4f * this.unit;
        this.spanOuter = 27f * this.unit;
        this.gapOuter = 22f * this.unit;
        this.spanInner = 16f * this.unit;
        this.offsetNear = 2f * this.unit;
        this.limitNear = 10f * this.unit;
        this.stepNarrow = 8f * this.unit;
        this.countNear = 3f * this.unit;
        this.offsetFar = 32f * this.unit;
        this.offsetMid = 15f * this.unit;
        this.offsetSmall = 14f * this.unit;
        this.offsetTiny = 6f * this.unit;
        this.offsetC = 20f * this.unit;
        this.offsetD = 35f * this.unit;
        this.limitOuter = 30f * this.unit;
        this.offsetE = 45f * this.unit;
        this.limitFar = 40f * this.unit;
        // ANTI_ALIAS_FLAG smooths the small circles; the colour is set in onDraw before each group
        // is drawn.
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Rebuilds both colours from value and then redraws.
     */
    @Override
    public final void setBrightness(final int value)
    {
        // colors[0] puts the alpha from LauncherHelper.percentToHexAlpha in front of colorSuffix,
        // and colors[1] builds white through ViewUtils.appendValueText with the same value.
        this.colors = new String[] {
                "#" + LauncherHelper.percentToHexAlpha(value) + this.colorSuffix,
                ViewUtils.appendValueText(
                        value, new StringBuilder("#"), "FFFFFF")
        };
        // Schedules onDraw, which reads the new array on its next pass.
        this.invalidate();
    }

    /**
     * Left empty: besides colors itself, the view keeps no state that depends on colour, so there
     * is nothing to recompute.
     */
    @Override
    public final void onColorChanged()
    {
    }

    /**
     * Brightness passed to ViewUtils.appendValueText in the constructor's suffix branch.
     */
    @Override
    public int getDefaultBrightness()
    {
        return 30;
    }

    /**
     * Returns 20 presets in a new list on every call. Each array holds a single colour string.
     */
    @Override
    public List<String[]> getPossibleColorList()
    {
        final List<String[]> colorPairs = new LinkedList<>();
        colorPairs.add(new String[] {"#4D6e52ec"});
        colorPairs.add(new String[] {"#4DFF0000"});
        colorPairs.add(new String[] {"#4DFFCD02"});
        colorPairs.add(new String[] {"#4D0BD318"});
        colorPairs.add(new String[] {"#4D87CEFA"});
        colorPairs.add(new String[] {"#1Ab3ffb3"});
        colorPairs.add(new String[] {"#1AC86EDF"});
        colorPairs.add(new String[] {"#4D808000"});
        colorPairs.add(new String[] {"#4DF0A30A"});
        colorPairs.add(new String[] {"#4DA04000"});
        colorPairs.add(new String[] {"#4DCCCCCC"});
        colorPairs.add(new String[] {"#4D76608A"});
        colorPairs.add(new String[] {"#4D87794E"});
        colorPairs.add(new String[] {"#4DD80073"});
        colorPairs.add(new String[] {"#4D6D8764"});
        colorPairs.add(new String[] {"#4D825A2C"});
        colorPairs.add(new String[] {"#4D4d79ff"});
        colorPairs.add(new String[] {"#4Dff6600"});
        colorPairs.add(new String[] {"#4D6A00FF"});
        colorPairs.add(new String[] {"#4D1BA1E2"});
        return colorPairs;
    }

    /**
     * Draws the whole pattern on each call from the final geometry fields, colors and the scratch
     * cursorY.
     */
    @Override
    public final void onDraw(final Canvas canvas)
    {
        super.onDraw(canvas);

        // Opaque black fills the canvas first, so the translucent colours are always drawn over
        // black.
        canvas.drawColor(0xFF000000);

        // motifs repeated down the vertical center line
        for (float yUnits = 0f; yUnits <= this.width * 65f / 100f;
             yUnits = ViewUtils.mulDivAdd(this.width, 65f, 100f, yUnits))
        {
            // Each pass draws one diamond motif whose top is at yUnits, and every pair of top and
            // bottom blocks is mirrored about yUnits + 32.5 units. yUnits starts at 0, advances
            // through ViewUtils.mulDivAdd, and passes stop once it is past 65 percent of width.
            // Color.parseColor runs on every pass and throws IllegalArgumentException for a string
            // it cannot parse.
            this.paint.setColor(Color.parseColor(this.colors[0]));
            float yPx;
            float xPx;
            // Top-left arm. The inner variable yPx is the x coordinate of each dot. Strokes start
            // 1, 10, 19 and 28 units left of centre, and the last is kept only if the float steps
            // land on the bound. With unit 10, the first stroke runs from x centerX-10 to
            // centerX-50 while y goes from yUnits to yUnits+40.
            this.cursorY = yUnits;
            for (xPx = this.centerX - this.unit;
                 xPx >= this.centerX - this.spanFar; xPx -= this.stepWide) {
                for (yPx = xPx;
                     yPx >= xPx - this.spanNear; yPx -= this.unit) {
                    canvas.drawCircle(yPx, this.cursorY, this.dotRadius, this.paint);
                    this.cursorY += this.unit;
                }
                // The 4-unit gap after five dots makes the next stroke start 9 units lower,
                // matching the 9-unit step across.
                this.cursorY += this.spanNear;
            }
            // Top-right arm, the mirror of the left: same starting y, with x increasing.
            this.cursorY = yUnits;
            for (xPx = this.centerX + this.unit;
                 xPx <= this.centerX + this.spanFar; xPx += this.stepWide) {
                for (yPx = xPx;
                     yPx <= xPx + this.spanNear; yPx += this.unit) {
                    canvas.drawCircle(yPx, this.cursorY, this.dotRadius, this.paint);
                    this.cursorY += this.unit;
                }
                this.cursorY += this.spanNear;
            }
            // The bottom arms start 65 units below yUnits and climb toward it, so the diamond's
            // lower vertex is 65 units under the top one.
            this.cursorY = yUnits + this.unit * 65f;
            for (xPx = this.centerX - this.unit;
                 xPx >= this.centerX - this.spanFar; xPx -= this.stepWide) {
                for (yPx = xPx;
                     yPx >= xPx - this.spanNear; yPx -= this.unit) {
                    canvas.drawCircle(yPx, this.cursorY, this.dotRadius, this.paint);
                    this.cursorY -= this.unit;
                }
                this.cursorY -= this.spanNear;
            }
            this.cursorY = yUnits + this.unit * 65f;
            for (xPx = this.centerX + this.unit;
                 xPx <= this.centerX + this.spanFar; xPx += this.stepWide) {
                for (yPx = xPx;
                     yPx <= xPx + this.spanNear; yPx += this.unit) {
                    canvas.drawCircle(yPx, this.cursorY, this.dotRadius, this.paint);
                    this.cursorY -= this.unit;
                }
                this.cursorY -= this.spanNear;
            }
            // Accent strokes start one unit below the top at offsets 0 and 27. On the left they
            // satisfy x + (y - yUnits) = centerX + unit, parallel to the main arm's centerX - unit
            // and 2 units from it in that sum.
            this.paint.setColor(Color.parseColor(this.colors[1]));
            this.cursorY = yUnits + this.unit;
            for (xPx = this.centerX;
                 xPx >= this.centerX - this.spanOuter;
                 xPx -= this.spanOuter) {
                for (yPx = xPx;
                     yPx >= xPx - this.spanNear; yPx -= this.unit) {
                    canvas.drawCircle(yPx, this.cursorY, this.dotRadius, this.paint);
                    this.cursorY += this.unit;
                }
                // Five units of dots plus 22 make 27, so the second accent stroke starts 27 units
                // down as well as 27 units across.
                this.cursorY += this.gapOuter;
            }
            this.cursorY = yUnits + this.unit;
            for (xPx = this.centerX;
                 xPx <= this.centerX + this.spanOuter;
                 xPx += this.spanOuter) {
                for (yPx = xPx;
                     yPx <= xPx + this.spanNear; yPx += this.unit) {
                    canvas.drawCircle(yPx, this.cursorY, this.dotRadius, this.paint);
                    this.cursorY += this.unit;
                }
                this.cursorY += this.gapOuter;
            }
            // The lower accents start at 64 units, one unit above the bottom vertex, the mirror of
            // the one-unit offset at the top.
            this.cursorY = yUnits + this.unit * 64f;
            for (xPx = this.centerX;
                 xPx >= this.centerX - this.spanOuter;
                 xPx -= this.spanOuter) {
                for (yPx = xPx;
                     yPx >= xPx - this.spanNear; yPx -= this.unit) {
                    canvas.drawCircle(yPx, this.cursorY, this.dotRadius, this.paint);
                    this.cursorY -= this.unit;
                }
                this.cursorY -= this.gapOuter;
            }
            this.cursorY = yUnits + this.unit * 64f;
            for (xPx = this.centerX;
                 xPx <= this.centerX + this.spanOuter;
                 xPx += this.spanOuter) {
                for (yPx = xPx;
                     yPx <= xPx + this.spanNear; yPx += this.unit) {
                    canvas.drawCircle(yPx, this.cursorY, this.dotRadius, this.paint);
                    this.cursorY -= this.unit;
                }
                this.cursorY -= this.gapOuter;
            }
            // Inner runs of eight dots, 9 to 16 units out, start 17 units down; with unit 10 the
            // left run goes from (centerX-90, yUnits+170) to (centerX-160, yUnits+240).
            this.paint.setColor(Color.parseColor(this.colors[0]));
            this.cursorY = yUnits + this.unit * 17f;
            for (xPx = this.centerX - this.stepWide;
                 xPx >= this.centerX - this.spanInner;
                 xPx -= this.unit)
            {
                canvas.drawCircle(xPx, this.cursorY, this.dotRadius, this.paint);
                this.cursorY += this.unit;
            }
            this.cursorY = yUnits + this.unit * 17f;
            for (xPx = this.centerX + this.stepWide;
                 xPx <= this.centerX + this.spanInner;
                 xPx += this.unit)
            {
                canvas.drawCircle(xPx, this.cursorY, this.dotRadius, this.paint);
                this.cursorY += this.unit;
            }
            // The lower inner runs start at 48 units, the mirror of 17 about 32.5, and climb.
            this.cursorY = yUnits + this.unit * 48f;
            for (xPx = this.centerX - this.stepWide;
                 xPx >= this.centerX - this.spanInner;
                 xPx -= this.unit)
            {
                canvas.drawCircle(xPx, this.cursorY, this.dotRadius, this.paint);
                this.cursorY -= this.unit;
            }
            this.cursorY = yUnits + this.unit * 48f;
            for (xPx = this.stepWide + this.centerX;
                 xPx <= this.centerX + this.spanInner;
                 xPx += this.unit)
            {
                canvas.drawCircle(xPx, this.cursorY, this.dotRadius, this.paint);
                this.cursorY -= this.unit;
            }
            // Small four-dot strokes at offsets 2 and 10 units start 19 units down; the second
            // begins at 27 units, 8 below the first, on the same diagonal.
            this.cursorY = yUnits + this.unit * 19f;
            for (xPx = this.centerX - this.offsetNear;
                 xPx >= this.centerX - this.limitNear;
                 xPx -= this.stepNarrow) {
                for (yPx = xPx;
                     yPx >= xPx - this.countNear; yPx -= this.unit) {
                    canvas.drawCircle(yPx, this.cursorY, this.dotRadius, this.paint);
                    this.cursorY += this.unit;
                }
                this.cursorY += this.spanNear;
            }
            this.cursorY = yUnits + this.unit * 19f;
            for (xPx = this.centerX + this.offsetNear;
                 xPx <= this.centerX + this.limitNear; xPx += this.stepNarrow) {
                for (yPx = xPx;
                     yPx <= xPx + this.countNear; yPx += this.unit) {
                    canvas.drawCircle(yPx, this.cursorY, this.dotRadius, this.paint);
                    this.cursorY += this.unit;
                }
                this.cursorY += this.spanNear;
            }
            // Lower small strokes start at 46 units, the mirror of 19 about 32.5.
            this.cursorY = yUnits + this.unit * 46f;
            for (xPx = this.centerX - this.offsetNear;
                 xPx >= this.centerX - this.limitNear; xPx -= this.stepNarrow) {
                for (yPx = xPx;
                     yPx >= xPx - this.countNear; yPx -= this.unit) {
                    canvas.drawCircle(yPx, this.cursorY, this.dotRadius, this.paint);
                    this.cursorY -= this.unit;
                }
                this.cursorY -= this.spanNear;
            }
            this.cursorY = yUnits + this.unit * 46f;
            for (xPx = this.centerX + this.offsetNear;
                 xPx <= this.centerX + this.limitNear; xPx += this.stepNarrow) {
                for (yPx = xPx;
                     yPx <= xPx + this.countNear; yPx += this.unit) {
                    canvas.drawCircle(yPx, this.cursorY, this.dotRadius, this.paint);
                    this.cursorY -= this.unit;
                }
                this.cursorY -= this.spanNear;
            }
        }

        // motifs repeated along the horizontal center line
        for (float xUnits = -1f * (this.size * 7f / 100f);
             xUnits <= ViewUtils.mulDivAdd(this.size, 7f, 100f, this.size);
             xUnits += 14f * this.size / 100f + this.size)
        {
            // xUnits is a horizontal centre in pixels. It starts 7 units left of the view and
            // steps by 114 units, so the next candidate is 107 units, 7 units past the right edge;
            // the bound from ViewUtils.mulDivAdd decides which centres are drawn. Each pass
            // repeats the vertical motif centred on xUnits, with its top at centerY - 33 units.
            this.paint.setColor(Color.parseColor(this.colors[0]));
            float xPx;
            float yPx;
            // Outer arms run from the top vertex at centerY - 33 units to the bottom vertex at
            // centerY + 32 units (offsetFar), the same 65-unit height as the vertical motif.
            this.cursorY = this.centerY - this.unit * 33f;
            for (xPx = xUnits - this.unit;
                 xPx >= xUnits - this.spanFar; xPx -= this.stepWide) {
                for (yPx = xPx;
                     yPx >= xPx - this.spanNear; yPx -= this.unit) {
                    canvas.drawCircle(yPx, this.cursorY, this.dotRadius, this.paint);
                    this.cursorY += this.unit;
                }
                this.cursorY += this.spanNear;
            }
            this.cursorY = this.centerY - this.unit * 33f;
            for (xPx = xUnits + this.unit;
                 xPx <= xUnits + this.spanFar; xPx += this.stepWide) {
                for (yPx = xPx;
                     yPx <= xPx + this.spanNear; yPx += this.unit) {
                    canvas.drawCircle(yPx, this.cursorY, this.dotRadius, this.paint);
                    this.cursorY += this.unit;
                }
                this.cursorY += this.spanNear;
            }
            this.cursorY = this.centerY + this.offsetFar;
            for (xPx = xUnits - this.unit;
                 xPx >= xUnits - this.spanFar; xPx -= this.stepWide) {
                for (yPx = xPx;
                     yPx >= xPx - this.spanNear; yPx -= this.unit) {
                    canvas.drawCircle(yPx, this.cursorY, this.dotRadius, this.paint);
                    this.cursorY -= this.unit;
                }
                this.cursorY -= this.spanNear;
            }
            this.cursorY = this.centerY + this.offsetFar;
            for (xPx = xUnits + this.unit;
                 xPx <= xUnits + this.spanFar; xPx += this.stepWide) {
                for (yPx = xPx;
                     yPx <= xPx + this.spanNear; yPx += this.unit) {
                    canvas.drawCircle(yPx, this.cursorY, this.dotRadius, this.paint);
                    this.cursorY -= this.unit;
                }
                this.cursorY -= this.spanNear;
            }
            // Accents start at centerY - 32 and centerY + 31 units, one unit inside each vertex as
            // in the vertical loop.
            this.paint.setColor(Color.parseColor(this.colors[1]));
            this.cursorY = this.centerY - this.offsetFar;
            for (xPx = xUnits; xPx >= xUnits - this.spanOuter;
                 xPx -= this.spanOuter)
            {
                for (yPx = xPx;
                     yPx >= xPx - this.spanNear; yPx -= this.unit) {
                    canvas.drawCircle(yPx, this.cursorY, this.dotRadius, this.paint);
                    this.cursorY += this.unit;
                }
                this.cursorY += this.gapOuter;
            }
            this.cursorY = this.centerY - this.offsetFar;
            for (xPx = xUnits; xPx <= xUnits + this.spanOuter;
                 xPx += this.spanOuter)
            {
                for (yPx = xPx;
                     yPx <= xPx + this.spanNear; yPx += this.unit) {
                    canvas.drawCircle(yPx, this.cursorY, this.dotRadius, this.paint);
                    this.cursorY += this.unit;
                }
                this.cursorY += this.gapOuter;
            }
            this.cursorY = this.centerY + this.unit * 31f;
            for (xPx = xUnits; xPx >= xUnits - this.spanOuter;
                 xPx -= this.spanOuter) {
                for (yPx = xPx;
                     yPx >= xPx - this.spanNear; yPx -= this.unit) {
                    canvas.drawCircle(yPx, this.cursorY, this.dotRadius, this.paint);
                    this.cursorY -= this.unit;
                }
                this.cursorY -= this.gapOuter;
            }
            this.cursorY = this.centerY + this.unit * 31f;
            for (xPx = xUnits; xPx <= (xUnits + this.spanOuter);
                 xPx += this.spanOuter) {
                for (yPx = xPx;
                     yPx <= xPx + this.spanNear; yPx += this.unit) {
                    canvas.drawCircle(yPx, this.cursorY, this.dotRadius, this.paint);
                    this.cursorY -= this.unit;
                }
                this.cursorY -= this.gapOuter;
            }
            this.paint.setColor(Color.parseColor(this.colors[0]));
            // Inner eight-dot runs start at centerY - 16 and centerY + 15 units, which are yUnits
            // + 17 and yUnits + 48 with yUnits set to centerY - 33.
            this.cursorY = this.centerY - this.spanInner;
            for (xPx = xUnits - this.stepWide;
                 xPx >= xUnits - this.spanInner; xPx -= this.unit)
            {
                canvas.drawCircle(xPx, this.cursorY, this.dotRadius, this.paint);
                this.cursorY += this.unit;
            }
            this.cursorY = this.centerY - this.spanInner;
            for (xPx = xUnits + this.stepWide;
                 xPx <= xUnits + this.spanInner; xPx += this.unit)
            {
                canvas.drawCircle(xPx, this.cursorY, this.dotRadius, this.paint);
                this.cursorY += this.unit;
            }
            this.cursorY = this.centerY + this.offsetMid;
            for (xPx = xUnits - this.stepWide;
                 xPx >= xUnits - this.spanInner; xPx -= this.unit)
            {
                canvas.drawCircle(xPx, this.cursorY, this.dotRadius, this.paint);
                this.cursorY -= this.unit;
            }
            this.cursorY = this.centerY + this.offsetMid;
            for (xPx = xUnits + this.stepWide;
                 xPx <= xUnits + this.spanInner; xPx += this.unit)
            {
                canvas.drawCircle(xPx, this.cursorY, this.dotRadius, this.paint);
                this.cursorY -= this.unit;
            }
            // Four-dot strokes start at centerY - 14 and centerY + 13 units, the counterparts of
            // yUnits + 19 and yUnits + 46.
            this.cursorY = this.centerY - this.offsetSmall;
            for (xPx = xUnits - this.offsetNear;
                 xPx >= xUnits - this.limitNear; xPx -= this.stepNarrow) {
                for (yPx = xPx;
                     yPx >= xPx - this.countNear; yPx -= this.unit) {
                    canvas.drawCircle(yPx, this.cursorY, this.dotRadius, this.paint);
                    this.cursorY += this.unit;
                }
                this.cursorY += this.spanNear;
            }
            this.cursorY = this.centerY - this.offsetSmall;
            for (xPx = xUnits + this.offsetNear;
                 xPx <= xUnits + this.limitNear; xPx += this.stepNarrow) {
                for (yPx = xPx;
                     yPx <= xPx + this.countNear; yPx += this.unit) {
                    canvas.drawCircle(yPx, this.cursorY, this.dotRadius, this.paint);
                    this.cursorY += this.unit;
                }
                this.cursorY += this.spanNear;
            }
            this.cursorY = this.centerY + this.unit * 13f;
            for (xPx = xUnits - this.offsetNear;
                 xPx >= xUnits - this.limitNear; xPx -= this.stepNarrow) {
                for (yPx = xPx;
                     yPx >= xPx - this.countNear; yPx -= this.unit) {
                    canvas.drawCircle(yPx, this.cursorY, this.dotRadius, this.paint);
                    this.cursorY -= this.unit;
                }
                this.cursorY -= this.spanNear;
            }
            this.cursorY = this.centerY + this.unit * 13f;
            for (xPx = xUnits + this.offsetNear;
                 xPx <= xUnits + this.limitNear; xPx += this.stepNarrow) {
                for (yPx = xPx;
                     yPx <= xPx + this.countNear; yPx += this.unit) {
                    canvas.drawCircle(yPx, this.cursorY, this.dotRadius, this.paint);
                    this.cursorY -= this.unit;
                }
                this.cursorY -= this.spanNear;
            }
        }

        // ornament around the view center
        this.paint.setColor(Color.parseColor(this.colors[0]));
        // Upper chevron: two seven-dot runs start 6 units either side of centre at centerY - 14
        // units, step one unit toward the centre line and one unit down each dot, and meet at
        // (centerX, centerY - 8 units).
        this.cursorY = this.centerY - this.offsetSmall;
        for (float xPx = this.centerX - this.offsetTiny;
             xPx <= this.centerX; xPx += this.unit) {
            canvas.drawCircle(xPx, this.cursorY, this.dotRadius, this.paint);
            this.cursorY += this.unit;
        }
        this.cursorY = this.centerY - this.offsetSmall;
        for (float xPx = this.centerX + this.offsetTiny;
             xPx >= this.centerX; xPx -= this.unit) {
            canvas.drawCircle(xPx, this.cursorY, this.dotRadius, this.paint);
            this.cursorY += this.unit;
        }
        // Lower chevron: the mirror of the upper one, climbing from centerY + 14 units to meet at
        // centerY + 8 units.
        this.cursorY = this.centerY + this.offsetSmall;
        for (float xPx = this.centerX - this.offsetTiny;
             xPx <= this.centerX; xPx += this.unit) {
            canvas.drawCircle(xPx, this.cursorY, this.dotRadius, this.paint);
            this.cursorY -= this.unit;
        }
        this.cursorY = this.centerY + this.offsetSmall;
        for (float xPx = this.centerX + this.offsetTiny;
             xPx >= this.centerX; xPx -= this.unit) {
            canvas.drawCircle(xPx, this.cursorY, this.dotRadius, this.paint);
            this.cursorY -= this.unit;
        }
        // Side chevrons: runs from 14 to 8 units out start at centerY - 6 and centerY + 6 units
        // and meet at (centerX - 8 or + 8 units, centerY). Together with the two above, the four
        // chevrons point at the centre from 8 units away.
        this.cursorY = this.centerY - this.offsetTiny;
        for (float xPx = this.centerX - this.offsetSmall;
             xPx <= this.centerX - this.stepNarrow; xPx += this.unit) {
            canvas.drawCircle(xPx, this.cursorY, this.dotRadius, this.paint);
            this.cursorY += this.unit;
        }
        this.cursorY = this.centerY - this.offsetTiny;
        for (float xPx = this.centerX + this.offsetSmall;
             xPx >= this.centerX + this.stepNarrow; xPx -= this.unit) {
            canvas.drawCircle(xPx, this.cursorY, this.dotRadius, this.paint);
            this.cursorY += this.unit;
        }
        this.cursorY = this.centerY + this.offsetTiny;
        for (float xPx = this.centerX - this.offsetSmall;
             xPx <= this.centerX - this.stepNarrow; xPx += this.unit) {
            canvas.drawCircle(xPx, this.cursorY, this.dotRadius, this.paint);
            this.cursorY -= this.unit;
        }
        this.cursorY = this.centerY + this.offsetTiny;
        for (float xPx = this.centerX + this.offsetSmall;
             xPx >= this.centerX + this.stepNarrow; xPx -= this.unit) {
            canvas.drawCircle(xPx, this.cursorY, this.dotRadius, this.paint);
            this.cursorY -= this.unit;
        }

        // Two six-dot ticks in each upper quadrant step toward the centre: one from (15, 20) to
        // (10, 15) units out and one from (20, 15) to (15, 10). They lie 5 units either side of
        // the quadrant diagonal in x - y.
        this.cursorY = this.centerY - this.offsetC;
        for (float xPx = this.centerX - this.offsetMid;
             xPx <= this.centerX - this.limitNear; xPx += this.unit) {
            canvas.drawCircle(xPx, this.cursorY, this.dotRadius, this.paint);
            this.cursorY += this.unit;
        }
        this.cursorY = this.centerY - this.offsetMid;
        for (float xPx = this.centerX - this.offsetC;
             xPx <= this.centerX - this.offsetMid; xPx += this.unit) {
            canvas.drawCircle(xPx, this.cursorY, this.dotRadius, this.paint);
            this.cursorY += this.unit;
        }
        this.cursorY = this.centerY - this.offsetC;
        for (float xPx = this.centerX + this.offsetMid;
             xPx >= this.centerX + this.limitNear; xPx -= this.unit) {
            canvas.drawCircle(xPx, this.cursorY, this.dotRadius, this.paint);
            this.cursorY += this.unit;
        }
        this.cursorY = this.centerY - this.offsetMid;
        for (float xPx = this.centerX + this.offsetC;
             xPx >= this.centerX + this.offsetMid; xPx -= this.unit) {
            canvas.drawCircle(xPx, this.cursorY, this.dotRadius, this.paint);
            this.cursorY += this.unit;
        }
        // Lower quadrants repeat the same ticks with the starting y mirrored below centerY and the
        // runs climbing.
        this.cursorY = this.centerY + this.offsetC;
        for (float xPx = this.centerX - this.offsetMid;
             xPx <= this.centerX - this.limitNear; xPx += this.unit) {
            canvas.drawCircle(xPx, this.cursorY, this.dotRadius, this.paint);
            this.cursorY -= this.unit;
        }
        this.cursorY = this.centerY + this.offsetMid;
        for (float xPx = this.centerX - this.offsetC;
             xPx <= this.centerX - this.offsetMid; xPx += this.unit) {
            canvas.drawCircle(xPx, this.cursorY, this.dotRadius, this.paint);
            this.cursorY -= this.unit;
        }
        this.cursorY = this.centerY + this.offsetC;
        for (float xPx = this.centerX + this.offsetMid;
             xPx >= this.centerX + this.limitNear; xPx -= this.unit) {
            canvas.drawCircle(xPx, this.cursorY, this.dotRadius, this.paint);
            this.cursorY -= this.unit;
        }
        this.cursorY = this.centerY + this.offsetMid;
        for (float xPx = this.centerX + this.offsetC;
             xPx >= this.centerX + this.offsetMid; xPx -= this.unit) {
            canvas.drawCircle(xPx, this.cursorY, this.dotRadius, this.paint);
            this.cursorY -= this.unit;
        }
        // Accent ticks farther out, six dots each, run from (32, 35) to (27, 30) and from (35, 32)
        // to (30, 27) units out, 3 units either side of the quadrant diagonal.
        this.paint.setColor(Color.parseColor(this.colors[1]));
        this.cursorY = this.centerY - this.offsetD;
        for (float xPx = this.centerX - this.offsetFar;
             xPx <= this.centerX - this.spanOuter; xPx += this.unit) {
            canvas.drawCircle(xPx, this.cursorY, this.dotRadius, this.paint);
            this.cursorY += this.unit;
        }
        this.cursorY = this.centerY - this.offsetFar;
        for (float xPx = this.centerX - this.offsetD;
             xPx <= this.centerX - this.limitOuter; xPx += this.unit) {
            canvas.drawCircle(xPx, this.cursorY, this.dotRadius, this.paint);
            this.cursorY += this.unit;
        }
        this.cursorY = this.centerY - this.offsetD;
        for (float xPx = this.centerX + this.offsetFar;
             xPx >= this.centerX + this.spanOuter; xPx -= this.unit) {
            canvas.drawCircle(xPx, this.cursorY, this.dotRadius, this.paint);
            this.cursorY += this.unit;
        }
        this.cursorY = this.centerY - this.offsetFar;
        for (float xPx = this.centerX + this.offsetD;
             xPx >= this.centerX + this.limitOuter; xPx -= this.unit) {
            canvas.drawCircle(xPx, this.cursorY, this.dotRadius, this.paint);
            this.cursorY += this.unit;
        }
        // Lower accent ticks are the mirror of the upper ones about centerY.
        this.cursorY = this.centerY + this.offsetD;
        for (float xPx = this.centerX - this.offsetFar;
             xPx <= this.centerX - this.spanOuter; xPx += this.unit) {
            canvas.drawCircle(xPx, this.cursorY, this.dotRadius, this.paint);
            this.cursorY -= this.unit;
        }
        this.cursorY = this.centerY + this.offsetFar;
        for (float xPx = this.centerX - this.offsetD;
             xPx <= this.centerX - this.limitOuter; xPx += this.unit) {
            canvas.drawCircle(xPx, this.cursorY, this.dotRadius, this.paint);
            this.cursorY -= this.unit;
        }
        this.cursorY = this.centerY + this.offsetD;
        for (float xPx = this.centerX + this.offsetFar;
             xPx >= this.centerX + this.spanOuter; xPx -= this.unit) {
            canvas.drawCircle(xPx, this.cursorY, this.dotRadius, this.paint);
            this.cursorY -= this.unit;
        }
        this.cursorY = this.centerY + this.offsetFar;
        for (float xPx = this.centerX + this.offsetD;
             xPx >= this.centerX + this.limitOuter; xPx -= this.unit) {
            canvas.drawCircle(xPx, this.cursorY, this.dotRadius, this.paint);
            this.cursorY -= this.unit;
        }
        // Corner ticks lie on the diagonal itself: six dots from 45 to 40 units out in both x and
        // y, one per quadrant. With unit 10, the top-left tick runs from (centerX-450,
        // centerY-450) to (centerX-400, centerY-400).
        this.paint.setColor(Color.parseColor(this.colors[0]));
        this.cursorY = this.centerY - this.offsetE;
        for (float xPx = this.centerX - this.offsetE;
             xPx <= this.centerX - this.limitFar; xPx += this.unit) {
            canvas.drawCircle(xPx, this.cursorY, this.dotRadius, this.paint);
            this.cursorY += this.unit;
        }
        this.cursorY = this.centerY - this.offsetE;
        for (float xPx = this.centerX + this.offsetE;
             xPx >= this.centerX + this.limitFar; xPx -= this.unit) {
            canvas.drawCircle(xPx, this.cursorY, this.dotRadius, this.paint);
            this.cursorY += this.unit;
        }
        // Lower corner ticks start 45 units below centerY and climb to 40.
        this.cursorY = this.centerY + this.offsetE;
        for (float xPx = this.centerX - this.offsetE;
             xPx <= this.centerX - this.limitFar; xPx += this.unit) {
            canvas.drawCircle(xPx, this.cursorY, this.dotRadius, this.paint);
            this.cursorY -= this.unit;
        }
        this.cursorY = this.centerY + this.offsetE;
        for (float xPx = this.centerX + this.offsetE;
             xPx >= this.centerX + this.limitFar; xPx -= this.unit) {
            canvas.drawCircle(xPx, this.cursorY, this.dotRadius, this.paint);
            this.cursorY -= this.unit;
        }
    }
}
