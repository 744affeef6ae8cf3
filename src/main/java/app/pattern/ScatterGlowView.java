/*
 * Paints a black background with randomly scattered dots and glowing specks, then fixed outlined
 * circles and stroked ellipses that each get a blurred white halo. The constructor chooses a
 * three-entry colour palette and derives every radius from width. onDraw reads palette index 1 for
 * dots, 2 for specks and 0 for outlines. drawArcGroup and drawRotatedRings/drawRing share the
 * single Paint and arcBounds, resetting the paint after each blurred pass. setBrightness rebuilds
 * the palette and invalidates, and because new Random instances are created during drawing, the
 * dots and specks land in new places on every redraw.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import app.util.ViewUtils;

// A design which is messy and random, but with some interesting pars too...

public final class ScatterGlowView extends ColorPickerBase {
    /**
     * Used as the bound for Random.nextInt in onDraw, which throws IllegalArgumentException unless
     * the bound is positive, so width and height must be at least 1.
     */
    public final int width;
    public final int height;
    public final Paint paint;

    /**
     * All radii come from width by integer division; for width 700 they are blur 20, tiny 35,
     * small 105, medium 140 and large 175.
     */
    public final int blurRadius;
    public final int tinyRadius;
    public final int smallRadius;
    public final int mediumRadius;
    public final int largeRadius;

    /**
     * Built once from blurRadius and attached to the paint for halo passes; a width below 35 makes
     * blurRadius 0.
     */
    public final BlurMaskFilter blurFilter;
    /**
     * Shared by every ellipse draw; each helper sets it immediately before drawing, so no call
     * relies on a previous value.
     */
    public final RectF arcBounds;

    /**
     * Kept without a leading '#' so setBrightness can rebuild the palette entries from it later.
     */
    public final String colorHex;
    public String[] colorPalette;
    /**
     * Scratch centre coordinates that onDraw overwrites before each shape; they hold the last
     * centre after drawing.
     */
    public int cursorX, cursorY;


    public ScatterGlowView(Context context, int width, int height, int brightness, String color, boolean strongTint) {
        super(context);

        colorHex = color;
        // The supplied colour is used only when brightness is -1; a null colour with brightness -1
        // falls through to the default list.
        if (brightness == -1 && color != null) {
            // Entries are built by ViewUtils helpers, with the last entry being the colour itself
            // as an opaque hex string.
            colorPalette = new String[]{ViewUtils.appendValueText(20, new StringBuilder("#"), color), ViewUtils.appendValueText(30, new StringBuilder("#"), "ffffff"), ViewUtils.concat("#", color)};
            if (strongTint) {
                // If color is six hex digits, these become eight-digit #AARRGGBB strings that
                // Color.parseColor accepts.
                colorPalette = new String[]{ViewUtils.concat("#73", color), "#8Cffffff", ViewUtils.concat("#", color)};
            }
        } else {
            List<String[]> defaultColors = getPossibleColorList();

            // The default list has one entry, so only brightness 0 selects directly, and any other
            // value lands on entry 0 anyway.
            if (defaultColors != null && brightness >= 0 && brightness < defaultColors.size()) {
                colorPalette = defaultColors.get(brightness);
            } else {
                colorPalette = defaultColors.get(0);
            }
        }

        this.width = width;
        this.height = height;

        this.blurRadius = width / 35;
        this.tinyRadius = 5 * width / 100;
        this.smallRadius = 15 * width / 100;
        this.mediumRadius = 20 * width / 100;
        this.largeRadius = 25 * width / 100;

        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.arcBounds = new RectF();

        this.blurFilter = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public int getDefaultBrightness() {
        return 30;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Entry order matches onDraw: outline colour, dot colour, speck colour.
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#3300ff00", "#4Dffffff", "#00ff00"});

        return list;
    }

    @Override
    public final void setBrightness(int i) {
        // Entry 0 is the ViewUtils.appendDifference output for i followed by colorHex; entry 2
        // stays the opaque colour.
        StringBuilder builder = new StringBuilder("#");
        ViewUtils.appendDifference(i, 10, builder);
        colorPalette = new String[]{builder.append(colorHex).toString(), ViewUtils.appendValueText(i, new StringBuilder("#"), "ffffff"), ViewUtils.concat("#", colorHex)};
        // The palette is read only at draw time, so invalidating is what makes the new colours
        // appear.
        invalidate();
    }

    @Override
    public final void onColorChanged() {

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        // With width 700 the dots get radius 20/15 = 1 pixel because of integer division.
        paint.setStyle(Style.FILL);
        paint.setColor(Color.parseColor(colorPalette[1]));

        for(int i=0; i <100; i++) {
            // A fresh Random per coordinate means the positions cannot be reproduced between
            // frames.
            canvas.drawCircle(new Random().nextInt(width), new Random().nextInt(height), blurRadius / 15, paint);
        }

        paint.setColor(Color.parseColor(colorPalette[1]));
        // The mask filter stays set through the next two loops, so both the glow circles and the
        // palette[2] specks are blurred until the reset below.
        paint.setMaskFilter(blurFilter);

        for(int i=0; i <5; i++) {
            canvas.drawCircle(new Random().nextInt(width), new Random().nextInt(height), blurRadius, paint);
        }

        paint.setColor(Color.parseColor(colorPalette[2]));
        for(int i=0; i <25; i++) {
            canvas.drawCircle(new Random().nextInt(width), new Random().nextInt(height), blurRadius / 2, paint);
        }


        // reset also clears the anti-alias flag and the mask filter, which is why anti-aliasing is
        // turned back on.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(blurRadius / 8);
        paint.setStyle(Style.STROKE);
        paint.setColor(Color.parseColor(colorPalette[0]));

        // Some centres sit on or near an edge, so those circles are clipped; the one at (width,
        // height) shows only a quarter.
        cursorX = width * 95 / 100;
        cursorY = height * 45 / 100;
        canvas.drawCircle(cursorX, cursorY, mediumRadius, paint);

        cursorX = width * 50 / 100;
        cursorY = height * 3 / 100;
        canvas.drawCircle(cursorX, cursorY, smallRadius, paint);

        cursorX = tinyRadius ;
        cursorY = height * 75 / 100;
        canvas.drawCircle(cursorX, cursorY, mediumRadius, paint);

        cursorX = tinyRadius ;
        cursorY = height * 45 / 100;
        canvas.drawCircle(cursorX, cursorY, mediumRadius, paint);

        cursorX = width;
        cursorY = height;
        canvas.drawCircle(cursorX, cursorY, mediumRadius, paint);

        cursorX = width * 90 / 100;
        cursorY = height * 5 / 100;

        // save/restore confine the rotation to one arc group, and rotating about the group centre
        // keeps that centre in place.
        canvas.save();
        canvas.rotate(-35, cursorX, cursorY);
        drawArcGroup(canvas, cursorX, cursorY, largeRadius, smallRadius, tinyRadius, paint);
        canvas.restore();

        cursorX = width * 30 / 100;
        cursorY = height * 90 / 100;

        canvas.save();
        canvas.rotate(35, cursorX, cursorY);
        drawArcGroup(canvas, cursorX, cursorY, largeRadius, smallRadius, tinyRadius, paint);
        canvas.restore();

        cursorX = 0;
        cursorY = height * 30 / 100;

        canvas.save();
        canvas.rotate(35, cursorX, cursorY);
        drawArcGroup(canvas, cursorX, cursorY, largeRadius, smallRadius, tinyRadius, paint);
        canvas.restore();

        cursorX = width * 50 / 100;
        cursorY = height * 50 / 100;
        // For width 700 the central rings are 420 wide and 140 tall.
        int drawingRadius = width * 30 / 100;
        int drawingRadius2 = width * 10 / 100;

        drawRotatedRings(canvas, cursorX, cursorY, drawingRadius, drawingRadius2, paint);

        cursorX = smallRadius;
        cursorY = height * 5 / 100;

        canvas.save();
        canvas.rotate(30, cursorX, cursorY);
        drawRotatedRings(canvas, cursorX, cursorY, mediumRadius, tinyRadius, paint);
        canvas.restore();

        cursorX = width * 55 / 100;
        cursorY = height * 25 / 100;

        canvas.save();
        canvas.rotate(-45, cursorX, cursorY);
        drawRotatedRings(canvas, cursorX, cursorY, mediumRadius, tinyRadius, paint);
        canvas.restore();

        cursorX = width * 85 / 100;
        cursorY = height * 75 / 100;

        canvas.save();
        canvas.rotate(-45, cursorX, cursorY);
        drawRotatedRings(canvas, cursorX, cursorY, mediumRadius, tinyRadius, paint);
        canvas.restore();
    }

    // Three concentric ellipses sharing the horizontal radius, with heights radius, radius2 and radius3
    public final void drawArcGroup(Canvas canvas, int cursorX, int cursorY, int radius, int radius2, int radius3, Paint paint) {
        // The stroke width here is whatever the caller left, which is blurRadius/8 from onDraw;
        // only the first ellipse gets an extra palette[0] pass before its halo.
        paint.setStyle(Style.STROKE);
        paint.setColor(Color.BLACK);

        arcBounds.set(cursorX - radius, cursorY - radius, cursorX + radius, cursorY + radius);
        canvas.drawArc(arcBounds, 0, 360, false, paint);

        paint.setStyle(Style.STROKE);
        paint.setColor(Color.parseColor(colorPalette[0]));
        canvas.drawArc(arcBounds, 0, 360, false, paint);

        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.WHITE);
        canvas.drawArc(arcBounds, 0, 360, false, paint);

        // Resetting drops the blur, so the following ellipse outline is drawn sharp.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Style.STROKE);
        paint.setStrokeWidth(blurRadius / 8);
        paint.setStyle(Style.STROKE);
        paint.setColor(Color.parseColor(colorPalette[0]));

        // The second ellipse keeps the full horizontal radius but uses radius2 for height; with
        // width 700 it is 350 by 210.
        arcBounds.set(cursorX - radius, cursorY - radius2, cursorX + radius, cursorY + radius2);

        paint.setColor(Color.BLACK);
        canvas.drawArc(arcBounds, 0, 360, false, paint);

        paint.setStyle(Style.STROKE);
        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.WHITE);
        canvas.drawArc(arcBounds, 0, 360, false, paint);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Style.STROKE);
        paint.setStrokeWidth(blurRadius / 8);
        paint.setStyle(Style.STROKE);
        paint.setColor(Color.parseColor(colorPalette[0]));
        canvas.drawArc(arcBounds, 0, 360, false, paint);

        // The innermost ellipse uses radius3; with width 700 it is 350 wide and 70 tall.
        arcBounds.set(cursorX - radius, cursorY - radius3, cursorX + radius, cursorY + radius3);

        paint.setColor(Color.BLACK);
        canvas.drawArc(arcBounds, 0, 360, false, paint);
        paint.setStyle(Style.STROKE);
        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.WHITE);
        canvas.drawArc(arcBounds, 0, 360, false, paint);

        // The paint ends without a mask filter, so later shapes start unblurred.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Style.STROKE);
        paint.setStrokeWidth(blurRadius / 8);
        paint.setColor(Color.parseColor(colorPalette[0]));
        canvas.drawArc(arcBounds, 0, 360, false, paint);
    }

    /**
     * Draws one ring shape at 45, -45 and 0 degrees about the same centre, giving a three-petal
     * star; rotate(0) leaves the canvas unchanged.
     */
    public final void drawRotatedRings(Canvas canvas, int cursorX, int cursorY, int radius, int radius2, Paint paint) {
        canvas.save();
        canvas.rotate(45, cursorX, cursorY);
        drawRing(canvas, cursorX, cursorY, radius, radius2, paint);
        canvas.restore();

        canvas.save();
        canvas.rotate(-45, cursorX, cursorY);
        drawRing(canvas, cursorX, cursorY, radius, radius2, paint);
        canvas.restore();

        canvas.save();
        canvas.rotate(0, cursorX, cursorY);
        drawRing(canvas, cursorX, cursorY, radius, radius2, paint);
        canvas.restore();
    }

    /**
     * Draws each ellipse in the same layer order: a black stroke, a blurred white halo, and after
     * a reset a sharp palette[0] stroke of width blurRadius/8 on top.
     */
    public final void drawRing(Canvas canvas, int cursorX, int cursorY, int radius, int radius2, Paint paint) {
        arcBounds.set(cursorX - radius, cursorY - radius2, cursorX + radius, cursorY + radius2);

        paint.setStyle(Style.STROKE);
        paint.setColor(Color.BLACK);
        canvas.drawArc(arcBounds, 0, 360, false, paint);

        paint.setStyle(Style.STROKE);
        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.WHITE);
        canvas.drawArc(arcBounds, 0, 360, false, paint);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Style.STROKE);
        paint.setStrokeWidth(blurRadius / 8);
        paint.setColor(Color.parseColor(colorPalette[0]));
        canvas.drawArc(arcBounds, 0, 360, false, paint);
    }
}
