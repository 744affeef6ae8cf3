/*
 * Draws a fixed circuit-style pattern centred in the view: a black background, two thick coloured
 * rings, a grid of small dots, a thinner inner circle and eighteen labelled groups of accent
 * traces, most of them ending in filled dots. The colours come from colorPair. The constructor
 * picks it either from a hex code or from the twenty-entry colour list, and setBrightness rebuilds
 * it from colorHex and redraws. onDraw derives nearly every length from size and reuses the
 * pointOffset, armWidth, patternSize, pointX and pointY fields as scratch values, so each accent
 * depends on what the steps before it left in them. The two paints are reconfigured in a fixed
 * order on each pass, and one shared Path is reset before each trace.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;


/**
 * Extends ColorPickerBase by supplying its colour list, default brightness and brightness hook;
 * all geometry is recomputed in onDraw, and only the drawing objects are reused between frames.
 */
public final class ColorIconView2 extends ColorPickerBase {
    /**
     * Scratch length reused throughout onDraw: it holds a ring's half-side, then the grid dot
     * radius, then the current accent's offset, so each use reads the value most recently assigned
     * above it.
     */
    public float pointOffset;
    /**
     * Coordinates of the latest vertex computed by ViewUtils.polarX and polarY in L16 to L18;
     * moveTo or lineTo consumes each pair right away.
     */
    public float pointX;
    public float pointY;
    /**
     * Second offset that L1 and L2 use alongside pointOffset.
     */
    public float armWidth;
    /**
     * Radius of the accent end dots, size / 110, so about 6.36 px for size 700.
     */
    public float dotRadius;
    /**
     * Scale for the accents from L3 onward; it changes between groups, and L17 reuses the value
     * set for L16.
     */
    public float patternSize;
    /**
     * Spacing of the background dot grid, computed as size * 4 / 100 in integer arithmetic, so it
     * is zero whenever size is below 25.
     */
    public int gridStep;
    /**
     * Hex colour passed to the constructor; setBrightness prefixes it with an alpha string.
     */
    public final String colorHex;
    /**
     * Colour strings parsed with Color.parseColor: entry 0 paints the rings and the inner circle,
     * entry 1 the accents and their dots.
     */
    public String[] colorPair;
    public int size;
    /**
     * Base stroke width, size / 35 with integer division: 20 for size 700, and 0 below 35, which
     * Paint draws as a hairline.
     */
    public final int strokeUnit;
    /**
     * Single path shared by every accent trace; each trace calls reset first, so segments never
     * join across traces.
     */
    public final Path path;
    public final Paint strokePaint;
    /**
     * View height; only centerY and the vertical extent of the grid use it.
     */
    public final int height;
    /**
     * Fills the accent end dots.
     */
    public final Paint fillPaint;
    public final float centerX;
    public final float centerY;
    /**
     * Rectangle reused by both drawArc calls.
     */
    public final RectF bounds;

    /**
     * Chooses colorPair. A colorIndex of -1 with a non-null colorHex builds a custom pair; any
     * other input picks from getPossibleColorList and falls back to entry 0 when the index is out
     * of range (for example colorIndex 25, or -1 with a null colorHex).
     */
    public ColorIconView2(Context context, int size, int height, int colorIndex, String colorHex, boolean colorFlag) {
        super(context);
        System.currentTimeMillis();
        this.colorHex = colorHex;

        if (colorIndex == -1 && colorHex != null) {
            if (colorFlag) {
                // With colorFlag set, the pair is colorHex behind a #4D prefix, plus a fixed
                // translucent white.
                this.colorPair = new String[]{ViewUtils.concat("#4D", colorHex), "#25ffffff"};
            } else {
                // Otherwise ViewUtils.appendValueText supplies the prefixes, with 10 for colorHex
                // and 5 for white.
                this.colorPair = new String[]{ViewUtils.appendValueText(10, new StringBuilder("#"), colorHex), ViewUtils.appendValueText(5, new StringBuilder("#"), "ffffff")};
            }
        } else {
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
                this.colorPair = colorList.get(colorIndex);
            } else {
                this.colorPair = colorList.get(0);
            }
        }
        this.size = size;
        this.strokeUnit = size / 35;

        this.path = new Path();
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the arcs and dots.
        this.strokePaint = new Paint(1);
        this.size = size;
        this.height = height;
        this.fillPaint = new Paint(1);

        // The centre takes x from size and y from height, so in a non-square view the pattern
        // centres on each dimension separately.
        this.centerX = size / 2.0F;
        this.centerY = height / 2.0F;
        this.bounds = new RectF();

        new CornerPathEffect(this.centerX * 3.0f);
    }

    @Override
    public final void setBrightness(int brightness) {
        // The accent entry gets its alpha from brightness − 5 and the main entry from brightness
        // itself; invalidate then schedules onDraw so the new pair shows.
        this.colorPair = new String[]{"#" + LauncherHelper.percentToHexAlpha(brightness) + this.colorHex, "#" + LauncherHelper.percentToHexAlpha(brightness - 5) + "ffffff"};
        invalidate();
    }

    @Override
    public final void onColorChanged() {
    }

    @Override
    public int getDefaultBrightness() {
        return 10;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a new list on every call: twenty #AARRGGBB strings that share the 30 alpha byte.
        // Their order defines the colorIndex values the constructor accepts.
        List<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#30FFCD02"});
        colors.add(new String[]{"#30FF0000"});
        colors.add(new String[]{"#300BD318"});
        colors.add(new String[]{"#3087CEFA"});
        colors.add(new String[]{"#3001FDD7"});
        colors.add(new String[]{"#30b3ffb3"});
        colors.add(new String[]{"#30C86EDF"});
        colors.add(new String[]{"#30808000"});
        colors.add(new String[]{"#30F0A30A"});
        colors.add(new String[]{"#30A04000"});
        colors.add(new String[]{"#30CCCCCC"});
        colors.add(new String[]{"#3076608A"});
        colors.add(new String[]{"#3087794E"});
        colors.add(new String[]{"#30D80073"});
        colors.add(new String[]{"#306D8764"});
        colors.add(new String[]{"#30825A2C"});
        colors.add(new String[]{"#304d79ff"});
        colors.add(new String[]{"#30ff6600"});
        colors.add(new String[]{"#306A00FF"});
        colors.add(new String[]{"#301BA1E2"});
        return colors;
    }

    @Override // android.view.View
    public final void onDraw(Canvas c) {
        super.onDraw(c);
        // Clearing to black first gives every later step a fresh background to paint over.
        c.drawColor(Color.BLACK);
        Paint sp = this.strokePaint;

        // Main Ring 1
        sp.setStyle(Paint.Style.STROKE);
        int su = this.strokeUnit;
        // Ring 1 is 12 stroke units wide, so 240 px for size 700.
        sp.setStrokeWidth(su * 12.0f);
        sp.setColor(Color.parseColor(this.colorPair[0]));

        float radius1 = this.size * 8 / 100.0f;
        // The arc rectangle is a square whose half-side is centerX minus 8% of size. For size 700
        // and height 700 that is 350 − 56 = 294, so the rectangle spans 56 to 644 on both axes.
        this.pointOffset = this.centerX - radius1;
        RectF r = this.bounds;
        r.set(this.centerX - this.pointOffset, this.centerY - this.pointOffset, this.centerX + this.pointOffset, this.centerY + this.pointOffset);
        // A full 360-degree sweep with useCenter false draws a closed ring along the stroke only.
        c.drawArc(r, 0.0f, 360.0f, false, sp);

        // Dots Grid
        sp.setColor(Color.BLACK);
        // Grid dots are filled in black, with radius size / 140, which is 5 px for size 700.
        sp.setStyle(Paint.Style.FILL);
        sp.setStrokeWidth(su / 15.0f);
        this.pointOffset = this.size / 140.0f;
        this.gridStep = (this.size * 4) / 100;

        // A zero step would never advance the loops
        if (this.gridStep > 0) {
            // Both loops include their end value, so for size 700 and step 28 there are 26
            // columns, at 0, 28 and so on up to 700.
            for(int i = 0; i <= this.size; i = i + this.gridStep) {
                for(int j = 0; j <= this.height; j = j + this.gridStep) {
                    c.drawCircle((float)i, (float)j, this.pointOffset, sp);
                }
            }
        }

        // Main Ring 2
        sp.setStyle(Paint.Style.STROKE);
        sp.setStrokeWidth(su * 5.0f);
        sp.setColor(Color.parseColor(this.colorPair[0]));

        float radius2 = this.size * 10 / 100.0f;
        // Ring 2's half-side is centerX plus 10% of size: 420 for size 700, so the rectangle spans
        // −70 to 770 and part of the ring falls outside the view.
        this.pointOffset = this.centerX + radius2;
        r.set(this.centerX - this.pointOffset, this.centerY - this.pointOffset, this.centerX + this.pointOffset, this.centerY + this.pointOffset);
        c.drawArc(r, 0.0f, 360.0f, false, sp);

        // Inner Circle
        this.pointOffset = this.size * 40 / 100.0f;
        sp.setStrokeWidth(su * 2.5f);
        c.drawCircle(this.centerX, this.centerY, this.pointOffset, sp);

        // Global dot size
        this.dotRadius = (float)this.size / 110.0f;

        // Accents
        sp.setStyle(Paint.Style.STROKE);
        sp.setStrokeWidth(su / 8.0f);
        // The accents switch both paints to colorPair[1]: sp strokes the traces and fp fills the
        // end dots. The stroke width is strokeUnit / 8, 2.5 px for size 700.
        sp.setColor(Color.parseColor(this.colorPair[1]));
        Paint fp = this.fillPaint;
        fp.setStyle(Paint.Style.FILL);
        fp.setStrokeWidth(su / 8.0f);
        fp.setColor(Color.parseColor(this.colorPair[1]));
        Path p = this.path;

        // L1
        this.pointOffset = this.size * 5 / 100.0f;
        p.reset();
        p.moveTo(this.centerX, this.centerY + this.pointOffset);
        this.pointOffset = this.size * 35 / 100.0f;
        p.lineTo(this.centerX, this.centerY + this.pointOffset);
        this.armWidth = this.size * 8 / 100.0f;
        this.pointOffset = this.size * 39 / 100.0f;
        p.lineTo(this.centerX + this.armWidth, this.centerY + this.pointOffset);
        this.pointOffset = this.size * 50 / 100.0f;
        p.lineTo(this.centerX + this.armWidth, this.centerY + this.pointOffset);
        this.pointOffset = this.size * 54 / 100.0f;
        p.lineTo(this.centerX, this.centerY + this.pointOffset);
        this.pointOffset = this.size * 57 / 100.0f;
        p.lineTo(this.centerX, this.centerY + this.pointOffset);

        c.drawPath(p, sp);
        // This dot must be drawn before pointOffset is reset, because it uses the 57% value left
        // by the last lineTo to mark the bottom end; the next two lines mark the top end.
        c.drawCircle(this.centerX, this.centerY + this.pointOffset, this.dotRadius, fp);
        this.pointOffset = this.size * 5 / 100.0f;
        c.drawCircle(this.centerX, this.centerY + this.pointOffset, this.dotRadius, fp);


        // L2
        this.pointOffset = this.size * 5 / 100.0f;
        this.armWidth = this.size * 25 / 100.0f;
        p.reset();
        // L2 starts diagonally at centre plus 5% on both axes. For size 700 its vertices are (35,
        // 35), (77, 175) and (133, 203) relative to the centre.
        p.moveTo(this.centerX + this.pointOffset, this.centerY + this.pointOffset);
        this.pointOffset = this.size * 11 / 100.0f;
        p.lineTo(this.centerX + this.pointOffset, this.centerY + this.armWidth);
        this.pointOffset = this.size * 19 / 100.0f;
        this.armWidth = this.size * 29 / 100.0f;
        p.lineTo(this.centerX + this.pointOffset, this.centerY + this.armWidth);

        c.drawPath(p, sp);
        // The end dot reuses the 19% and 29% values still held from the last lineTo.
        c.drawCircle(this.centerX + this.pointOffset, this.centerY + this.armWidth, this.dotRadius, fp);
        this.pointOffset = this.size * 5 / 100.0f;
        c.drawCircle(this.centerX + this.pointOffset, this.centerY + this.pointOffset, this.dotRadius, fp);


        // L3
        this.pointOffset = this.size * 5.0f / 100.0f;
        this.patternSize = this.size * 17 / 100.0f;
        p.reset();
        p.moveTo(this.centerX + this.patternSize, this.centerY + this.pointOffset);

        // Each CanvasPathOps.lineToProductPlus call receives pointOffset, a factor, centerY, the
        // path and an x. The closing dot below uses the last call's x and factor, with y = centerY
        // + 9 × pointOffset.
        CanvasPathOps.lineToProductPlus(this.pointOffset, 2.5f, this.centerY, p, this.centerX + (1.6f * this.patternSize));
        CanvasPathOps.lineToProductPlus(this.pointOffset, 7.0f, this.centerY, p, this.centerX + (1.6f * this.patternSize));
        CanvasPathOps.lineToProductPlus(this.pointOffset, 9.0f, this.centerY, p, this.centerX + (this.patternSize / 0.9f));

        c.drawPath(p, sp);
        c.drawCircle(this.centerX + this.patternSize, this.centerY + this.pointOffset, this.dotRadius, fp);
        c.drawCircle(this.centerX + (this.patternSize / 0.9f), this.centerY + (9.0f * this.pointOffset), this.dotRadius, fp);


        // L4
        this.pointOffset = this.size * 5 / 100.0f;
        this.patternSize = this.size * 30 / 100.0f;
        p.reset();
        // L4 starts on the centre row at centerX + 5% and runs right to centerX + 30% (35 to 210
        // px for size 700) before the two helper segments.
        p.moveTo(this.centerX + this.pointOffset, this.centerY);
        p.lineTo(this.centerX + this.patternSize, this.centerY);

        CanvasPathOps.lineToProductPlus(this.pointOffset, 1.5f, this.centerY, p, this.centerX + (this.patternSize * 1.2f));
        CanvasPathOps.lineToProductPlus(this.pointOffset, 1.5f, this.centerY, p, this.centerX + (this.patternSize * 1.5f));

        c.drawPath(p, sp);
        c.drawCircle(this.centerX + this.pointOffset, this.centerY, this.dotRadius, fp);
        // The far dot sits 1.5 × patternSize across and 1.5 × pointOffset below the centre row,
        // the same x and factor as the last helper call.
        c.drawCircle(this.centerX + (this.patternSize * 1.5f), this.centerY + (1.5f * this.pointOffset), this.dotRadius, fp);


        // L5
        this.pointOffset = this.size * 5 / 100.0f;
        // These values equal those of L4, so for any size this path and these dots land on the
        // same coordinates.
        this.patternSize = this.size * 30 / 100.0f;
        p.reset();
        p.moveTo(this.centerX + this.pointOffset, this.centerY);
        p.lineTo(this.centerX + this.patternSize, this.centerY);

        CanvasPathOps.lineToProductPlus(this.pointOffset, 1.5f, this.centerY, p, this.centerX + (this.patternSize * 1.2f));
        CanvasPathOps.lineToProductPlus(this.pointOffset, 1.5f, this.centerY, p, this.centerX + (this.patternSize * 1.5f));

        c.drawPath(p, sp);
        c.drawCircle(this.centerX + this.pointOffset, this.centerY, this.dotRadius, fp);
        c.drawCircle(this.centerX + (this.patternSize * 1.5f), this.centerY + (1.5f * this.pointOffset), this.dotRadius, fp);


        // L6
        this.pointOffset = this.size * 6 / 100.0f;
        this.patternSize = this.size * 28 / 100.0f;
        p.reset();
        // ViewUtils.moveToRatioOffset and lineToRatioOffset receive patternSize, a factor,
        // centerY, the path and an x. The start dot below sits at centerY − patternSize / 4 and
        // the end dot at centerY − patternSize / 2, using the same x values.
        ViewUtils.moveToRatioOffset(this.patternSize, 4.0f, this.centerY, p, this.centerX + this.pointOffset);
        ViewUtils.lineToRatioOffset(this.patternSize, 2.0f, this.centerY, p, this.centerX + (this.pointOffset * 4.0f));
        ViewUtils.lineToRatioOffset(this.patternSize, 2.0f, this.centerY, p, this.centerX + (this.pointOffset * 7.0f));

        c.drawPath(p, sp);
        c.drawCircle(this.centerX + this.pointOffset, this.centerY - (this.patternSize / 4.0f), this.dotRadius, fp);
        c.drawCircle(this.centerX + (this.pointOffset * 7.0f), this.centerY - (this.patternSize / 2.0f), this.dotRadius, fp);

        // The second L6 trace sets pointOffset back to 5% and patternSize to 30%. L7 to L9 keep
        // this pointOffset because they never reassign it.
        this.pointOffset = this.size * 5 / 100.0f;
        this.patternSize = this.size * 30 / 100.0f;

        p.reset();
        ViewUtils.moveToRatioOffset(this.patternSize, 3.0f, this.centerY, p, this.centerX + this.pointOffset);
        // The middle run is horizontal at centerY − patternSize (210 px above the centre for size
        // 700), between x offsets of 4 and 7 times pointOffset.
        p.lineTo(this.centerX + (this.pointOffset * 4.0f), this.centerY - this.patternSize);
        p.lineTo(this.centerX + (this.pointOffset * 7.0f), this.centerY - this.patternSize);
        ViewUtils.lineToRatioOffset(this.patternSize, 1.5f, this.centerY, p, this.centerX + (this.pointOffset * 9.0f));

        c.drawPath(p, sp);
        c.drawCircle(this.centerX + this.pointOffset, this.centerY - (this.patternSize / 3.0f), this.dotRadius, fp);
        c.drawCircle(this.centerX + (this.pointOffset * 9.0f), this.centerY - (this.patternSize / 1.5f), this.dotRadius, fp);


        // L7
        this.patternSize = this.size * 28 / 100.0f;

        p.reset();
        // Only patternSize changes for L7. The trace starts pointOffset above the centre, and its
        // far dot sits at centerY − 1.8 × patternSize, matching the second lineToMinusProduct
        // factor.
        p.moveTo(this.centerX, this.centerY - this.pointOffset);
        p.lineTo(this.centerX, this.centerY - this.patternSize);
        CanvasPathOps.lineToMinusProduct(this.patternSize, 1.3f, this.centerY, p, this.centerX + (this.pointOffset * 2.0f));
        CanvasPathOps.lineToMinusProduct(this.patternSize, 1.8f, this.centerY, p, this.centerX + (this.pointOffset * 2.0f));

        c.drawPath(p, sp);
        c.drawCircle(this.centerX, this.centerY - this.pointOffset, this.dotRadius, fp);
        c.drawCircle(this.centerX + (this.pointOffset * 2.0f), this.centerY - (1.8f * this.patternSize), this.dotRadius, fp);


        // L8
        this.patternSize = this.size * 32 / 100.0f;

        p.reset();
        // L8 starts left of centre at pointOffset / 1.2, and its far dot again repeats the last
        // helper call's x and its 1.8 factor.
        p.moveTo(this.centerX - (this.pointOffset / 1.2f), this.centerY - this.pointOffset);
        p.lineTo(this.centerX - (this.pointOffset * 2.0f), this.centerY - this.patternSize);
        CanvasPathOps.lineToMinusProduct(this.patternSize, 1.5f, this.centerY, p, this.centerX + (this.pointOffset / 3.0f));
        CanvasPathOps.lineToMinusProduct(this.patternSize, 1.8f, this.centerY, p, this.centerX + (this.pointOffset / 3.0f));

        c.drawPath(p, sp);
        c.drawCircle(this.centerX - (this.pointOffset / 1.2f), this.centerY - this.pointOffset, this.dotRadius, fp);
        c.drawCircle(this.centerX + (this.pointOffset / 3.0f), this.centerY - (1.8f * this.patternSize), this.dotRadius, fp);


        // L9
        this.patternSize = this.size * 25 / 100.0f;

        p.reset();
        p.moveTo(this.centerX - (this.pointOffset * 1.8f), this.centerY - this.pointOffset);
        p.lineTo(this.centerX - (this.pointOffset * 4.0f), this.centerY - this.patternSize);
        CanvasPathOps.lineToMinusProduct(this.patternSize, 2.5f, this.centerY, p, this.centerX - this.pointOffset);

        c.drawPath(p, sp);
        c.drawCircle(this.centerX - (1.8f * this.pointOffset), this.centerY - this.pointOffset, this.dotRadius, fp);
        // The end dot sits at centerY − 2.5 × patternSize, 437.5 px above the centre for size 700.
        c.drawCircle(this.centerX - this.pointOffset, this.centerY - (2.5f * this.patternSize), this.dotRadius, fp);


        // L10
        this.pointOffset = this.size * 8 / 100.0f;
        // L10 widens pointOffset to 8% and patternSize to 24%. For size 700 the start point is
        // 106.4 px left of and 56 px above the centre.
        this.patternSize = this.size * 24 / 100.0f;

        p.reset();
        p.moveTo(this.centerX - (this.pointOffset * 1.9f), this.centerY - this.pointOffset);
        CanvasPathOps.lineToMinusProduct(this.pointOffset, 4.0f, this.centerY, p, this.centerX - (this.patternSize * 1.2f));
        CanvasPathOps.lineToMinusProduct(this.pointOffset, 3.0f, this.centerY, p, this.centerX - (this.patternSize * 1.9f));

        c.drawPath(p, sp);
        c.drawCircle(this.centerX - (this.pointOffset * 1.9f), this.centerY - this.pointOffset, this.dotRadius, fp);
        c.drawCircle(this.centerX - (this.patternSize * 1.9f), this.centerY - (3.0f * this.pointOffset), this.dotRadius, fp);

        // The second L10 trace keeps pointOffset at 8% but shrinks patternSize to 14%. For size
        // 700 its horizontal run at centerY − pointOffset goes from 196 to 294 px left of the
        // centre.
        this.patternSize = this.size * 14 / 100.0f;

        p.reset();
        ViewUtils.moveToRatioOffset(this.pointOffset, 2.0f, this.centerY, p, this.centerX - (this.pointOffset * 2.5f));
        p.lineTo(this.centerX - (this.patternSize * 2.0f), this.centerY - this.pointOffset);
        p.lineTo(this.centerX - (this.patternSize * 3.0f), this.centerY - this.pointOffset);

        c.drawPath(p, sp);
        c.drawCircle(this.centerX - (2.5f * this.pointOffset), this.centerY - (this.pointOffset / 2.0f), this.dotRadius, fp);
        c.drawCircle(this.centerX - (this.patternSize * 3.0f), this.centerY - this.pointOffset, this.dotRadius, fp);


        // L11
        this.pointOffset = this.size * 5 / 100.0f;
        this.patternSize = this.size * 20 / 100.0f;

        p.reset();
        // L11 is a single segment on the centre row. For size 700 it runs from 66.5 to 280 px left
        // of the centre, with a dot at each end.
        p.moveTo(this.centerX - (this.pointOffset * 1.9f), this.centerY);
        p.lineTo(this.centerX - (this.patternSize * 2.0f), this.centerY);

        c.drawPath(p, sp);
        c.drawCircle(this.centerX - (this.pointOffset * 1.9f), this.centerY, this.dotRadius, fp);
        c.drawCircle(this.centerX - (this.patternSize * 2.0f), this.centerY, this.dotRadius, fp);


        // L12
        p.reset();
        // L12 and L13 read only pointOffset, still 5% from L11, so any assignment inserted above
        // would move both traces. L12 starts 1.2 × pointOffset left of and one pointOffset below
        // the centre, then runs left to 5 × pointOffset before the helper segments.
        p.moveTo(this.centerX - (this.pointOffset * 1.2f), this.centerY + this.pointOffset);
        p.lineTo(this.centerX - (this.pointOffset * 5.0f), this.centerY + this.pointOffset);

        CanvasPathOps.lineToProductPlus(this.pointOffset, 2.0f, this.centerY, p, this.centerX - (this.pointOffset * 6.0f));
        CanvasPathOps.lineToProductPlus(this.pointOffset, 3.0f, this.centerY, p, this.centerX - (this.pointOffset * 6.0f));
        CanvasPathOps.lineToProductPlus(this.pointOffset, 4.0f, this.centerY, p, this.centerX - (7.0f * this.pointOffset));
        CanvasPathOps.lineToProductPlus(this.pointOffset, 4.0f, this.centerY, p, this.centerX - (this.pointOffset * 9.0f));

        c.drawPath(p, sp);

        c.drawCircle(this.centerX - (this.pointOffset * 1.2f), this.centerY + this.pointOffset, this.dotRadius, fp);
        c.drawCircle(this.centerX - (this.pointOffset * 9.0f), this.centerY + (this.pointOffset * 4.0f), this.dotRadius, fp);


        // L13
        p.reset();
        p.moveTo(this.centerX - (2.0f * this.pointOffset), this.centerY + (2.0f * this.pointOffset));
        // Across the five helper calls the factor rises from 3.5 to 11 while x alternates between
        // 2.9 and 4 times pointOffset left of the centre; the end dot uses 2.9 and 11.
        CanvasPathOps.lineToProductPlus(this.pointOffset, 3.5f, this.centerY, p, this.centerX - (this.pointOffset * 2.9f));
        CanvasPathOps.lineToProductPlus(this.pointOffset, 6.0f, this.centerY, p, this.centerX - (this.pointOffset * 2.9f));
        CanvasPathOps.lineToProductPlus(this.pointOffset, 7.5f, this.centerY, p, this.centerX - (this.pointOffset * 4.0f));
        CanvasPathOps.lineToProductPlus(this.pointOffset, 9.5f, this.centerY, p, this.centerX - (this.pointOffset * 4.0f));
        CanvasPathOps.lineToProductPlus(this.pointOffset, 11.0f, this.centerY, p, this.centerX - (this.pointOffset * 2.9f));
        c.drawPath(p, sp);

        c.drawCircle(this.centerX - (2.0f * this.pointOffset), this.centerY + (2.0f * this.pointOffset), this.dotRadius, fp);
        c.drawCircle(this.centerX - (this.pointOffset * 2.9f), this.centerY + (11.0f * this.pointOffset), this.dotRadius, fp);


        // L14
        this.patternSize = this.size * 15 / 100.0f;

        p.reset();
        // L14 and L15 have no end dots. Both begin with CanvasPathOps.moveToMinusProduct at factor
        // 3.7 and use the 5% pointOffset.
        CanvasPathOps.moveToMinusProduct(this.patternSize, 3.7f, this.centerY, p, this.centerX - (this.pointOffset * 1.5f));
        CanvasPathOps.lineToMinusProduct(this.patternSize, 3.7f, this.centerY, p, this.centerX + (this.pointOffset * 1.5f));
        CanvasPathOps.lineToMinusProduct(this.patternSize, 3.9f, this.centerY, p, this.centerX + (this.pointOffset * 1.5f));
        CanvasPathOps.lineToMinusProduct(this.patternSize, 3.8f, this.centerY, p, this.centerX + (this.pointOffset * 4.0f));
        c.drawPath(p, sp);


        // L15
        this.patternSize = 16.5f * this.size / 100.0f;
        // Multiplying by 16.5f keeps the fractional percentage, giving 115.5 px for size 700.
        p.reset();
        CanvasPathOps.moveToMinusProduct(this.patternSize, 3.7f, this.centerY, p, this.centerX - (this.pointOffset * 1.3f));
        CanvasPathOps.lineToMinusProduct(this.patternSize, 3.7f, this.centerY, p, this.centerX + (this.pointOffset * 1.3f));
        CanvasPathOps.lineToMinusProduct(this.patternSize, 3.9f, this.centerY, p, this.centerX + (this.pointOffset * 1.3f));
        CanvasPathOps.lineToMinusProduct(this.patternSize, 3.8f, this.centerY, p, this.centerX + (this.pointOffset * 3.0f));
        c.drawPath(p, sp);


        // L16
        this.patternSize = this.size * 15 / 100.0f;
        // L16 to L18 build vertices with ViewUtils.polarX and polarY, passing the same first
        // argument and radius to both for each vertex. The radii are multiples of patternSize
        // (15%); for size 700, 4 × 105 = 420 px.
        this.pointX = (float)ViewUtils.polarX(5.1487212933832724d, 4.0f * this.patternSize, this.centerX);
        this.pointY = (float)ViewUtils.polarY(5.1487212933832724d, 4.0f * this.patternSize, this.centerY);
        p.reset();
        p.moveTo(this.pointX, this.pointY);
        this.pointX = (float)ViewUtils.polarX(5.323254218582705d, 4.0f * this.patternSize, this.centerX);
        this.pointY = (float)ViewUtils.polarY(5.323254218582705d, 4.0f * this.patternSize, this.centerY);
        p.lineTo(this.pointX, this.pointY);
        // The first argument stays the same while the radius drops from 4 to 3.8 × patternSize.
        this.pointX = (float)ViewUtils.polarX(5.323254218582705d, 3.8f * this.patternSize, this.centerX);
        this.pointY = (float)ViewUtils.polarY(5.323254218582705d, 3.8f * this.patternSize, this.centerY);
        p.lineTo(this.pointX, this.pointY);
        this.pointX = (float)ViewUtils.polarX(5.497787143782138d, 3.8f * this.patternSize, this.centerX);
        this.pointY = (float)ViewUtils.polarY(5.497787143782138d, 3.8f * this.patternSize, this.centerY);
        p.lineTo(this.pointX, this.pointY);
        c.drawPath(p, sp);


        // L17
        this.pointX = (float)ViewUtils.polarX(0.6981317007977318d, 4.0f * this.patternSize, this.centerX);
        // L17 reuses patternSize from L16 and has the same four-vertex shape: two vertices at
        // radius 4 × patternSize, then two at 3.8 ×.
        this.pointY = (float)ViewUtils.polarY(0.6981317007977318d, 4.0f * this.patternSize, this.centerY);
        p.reset();
        p.moveTo(this.pointX, this.pointY);
        this.pointX = (float)ViewUtils.polarX(0.8726646259971648d, 4.0f * this.patternSize, this.centerX);
        this.pointY = (float)ViewUtils.polarY(0.8726646259971648d, 4.0f * this.patternSize, this.centerY);
        p.lineTo(this.pointX, this.pointY);
        this.pointX = (float)ViewUtils.polarX(0.8726646259971648d, 3.8f * this.patternSize, this.centerX);
        this.pointY = (float)ViewUtils.polarY(0.8726646259971648d, 3.8f * this.patternSize, this.centerY);
        p.lineTo(this.pointX, this.pointY);
        this.pointX = (float)ViewUtils.polarX(1.0471975511965976d, 3.8f * this.patternSize, this.centerX);
        this.pointY = (float)ViewUtils.polarY(1.0471975511965976d, 3.8f * this.patternSize, this.centerY);
        p.lineTo(this.pointX, this.pointY);
        c.drawPath(p, sp);


        // L18
        this.pointX = (float)ViewUtils.polarX(1.9198621771937625d, 3.7f * this.patternSize, this.centerX);
        // L18 changes the radius the other way, from 3.7 to 3.9 × patternSize, between its second
        // and third vertices.
        this.pointY = (float)ViewUtils.polarY(1.9198621771937625d, 3.7f * this.patternSize, this.centerY);
        p.reset();
        p.moveTo(this.pointX, this.pointY);
        this.pointX = (float)ViewUtils.polarX(2.0943951023931953d, 3.7f * this.patternSize, this.centerX);
        this.pointY = (float)ViewUtils.polarY(2.0943951023931953d, 3.7f * this.patternSize, this.centerY);
        p.lineTo(this.pointX, this.pointY);
        this.pointX = (float)ViewUtils.polarX(2.0943951023931953d, 3.9f * this.patternSize, this.centerX);
        this.pointY = (float)ViewUtils.polarY(2.0943951023931953d, 3.9f * this.patternSize, this.centerY);
        p.lineTo(this.pointX, this.pointY);
        this.pointX = (float)ViewUtils.polarX(2.2689280275926285d, 3.9f * this.patternSize, this.centerX);
        this.pointY = (float)ViewUtils.polarY(2.2689280275926285d, 3.9f * this.patternSize, this.centerY);
        p.lineTo(this.pointX, this.pointY);
        c.drawPath(p, sp);

    }

}
