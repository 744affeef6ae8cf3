/*
 * Draws a faceted triangle mosaic over the whole view on a black background. The constructor turns
 * the pixel width and height into fixed percentage coordinates and picks a palette. onDraw strokes
 * each triangle or quad outline in a palette color chosen at random, then marks the vertices with
 * three passes of dots. The palette comes either from a key string expanded by ViewUtils helpers
 * or from the preset list getPossibleColorList returns; setBrightness rebuilds it from the key and
 * calls invalidate, so onDraw runs again with the new colors. One Path and one stroke Paint are
 * shared by every drawing step, so onDraw must keep its order: stroke setup, facets, dots, then
 * the paint reset at the end.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import app.util.ViewUtils;

/**
 * Plugs into ColorPickerBase through the brightness, palette and color-change overrides below. All
 * geometry fields are final and set in the constructor, so an instance keeps drawing at the size
 * it was built with.
 */
public final class PatternView4 extends ColorPickerBase {

    /**
     * Covers the view from (0,0) to (width,height); onDraw fills it with fillPaint before any
     * facet, so the mosaic sits on black.
     */
    public final RectF bounds;
    /**
     * Rounds path corners with a radius of twice unit, for example 20 px when width is 800. onDraw
     * attaches it to strokePaint so facet outlines get soft joins, and the Paint.reset at the end
     * of onDraw removes it again.
     */
    public final CornerPathEffect cornerEffect;
    /**
     * Opaque black fill, used only for the background rectangle.
     */
    public final Paint fillPaint;
    /**
     * Single path reused for every facet. onDraw resets it once before the first facet and then
     * relies on the CanvasPathOps calls between facets. A facet inserted between two of those
     * calls must start with its own moveTo, as the existing ones do.
     */
    public final Path path;
    /**
     * Shared paint that onDraw reconfigures several times: stroke style with the corner effect for
     * facets, fill style for the dots, then a blur mask for the last dot pass. Its state at any
     * point depends on every call made before it in the same onDraw.
     */
    public final Paint strokePaint;
    /**
     * Color text the palette is derived from, both in the constructor when index is -1 and in
     * every setBrightness call. It is stored even when the preset branch is taken, so a later
     * setBrightness still builds its palette from it.
     */
    public final String key;
    /**
     * View height in pixels as passed to the constructor. The heightPct fields and the 24.5, 80.5,
     * 82.5 and 95.5 percent values computed inline in onDraw all scale from it.
     */
    public final float height;
    /**
     * Each heightPctN holds N percent of height, computed once in the constructor. At height 1000,
     * heightPct10 is 100 and heightPct73 is 730.
     */
    public final float heightPct10;
    public final float heightPct100;
    public final float heightPct12;
    public final float heightPct15;
    public final float heightPct16;
    public final float heightPct19;
    public final float heightPct22;
    public final float heightPct25;
    public final float heightPct30;
    public final float heightPct35;
    public final float heightPct40;
    public final float heightPct45;
    public final float heightPct5;
    public final float heightPct50;
    public final float heightPct59;
    public final float heightPct60;
    /**
     * Same value as heightPct60, assigned from it in the constructor. onDraw uses it for the row
     * of vertices at x = 0, widthPct28, widthPct40 and widthPct59.
     */
    public final float heightPct60Copy;
    public final float heightPct7;
    public final float heightPct70;
    public final float heightPct73;
    public final float heightPct75;
    public final float heightPct80;
    public final float heightPct85;
    public final float heightPct90;
    public final float heightPct95;
    /**
     * Normal-style blur with a fixed 8 px radius, applied only in the third dot pass so those dots
     * spread into a soft halo. The radius is in pixels and does not scale with width.
     */
    public final BlurMaskFilter blurFilter;
    /**
     * Base length equal to width / 80, so 10 px at width 800. It sets the facet stroke width (unit
     * / 8), the corner radius (unit * 2) and the dot radius (unit).
     */
    public final float unit;
    /**
     * View width in pixels. The widthPct fields and the inline 24.5 percent x coordinate used in
     * onDraw scale from it.
     */
    public final float width;
    /**
     * Each widthPctN holds N percent of width. At width 800, widthPct15 is 120 and widthPct59 is
     * 472.
     */
    public final float widthPct10;
    public final float widthPct100;
    public final float widthPct15;
    public final float widthPct20;
    public final float widthPct22;
    public final float widthPct25;
    public final float widthPct28;
    public final float widthPct30;
    public final float widthPct35;
    public final float widthPct40;
    public final float widthPct50;
    public final float widthPct55;
    public final float widthPct59;
    public final float widthPct60;
    public final float widthPct65;
    public final float widthPct70;
    public final float widthPct75;
    public final float widthPct80;
    public final float widthPct85;
    public final float widthPct90;
    /**
     * Palette entries read by index in onDraw, each appended after a "#" prefix. randomIndex
     * yields 1 to 7 and slot 4 is read directly, so any palette in use needs at least eight
     * entries. setBrightness replaces the whole array rather than editing entries.
     */
    public String[] colors;

    /**
     * Redraws the whole mosaic on every call. randomIndex is consulted for every facet color, so
     * each redraw shows a fresh color arrangement, including the redraw that setBrightness
     * triggers through invalidate.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        // Lets ColorPickerBase draw first; everything below paints over it, starting with the
        // opaque background.
        super.onDraw(canvas);
        // The black backing keeps the gaps between stroked outlines black.
        canvas.drawRect(bounds, fillPaint);
        // Each facet is stroked in a randomly chosen palette color; the vertices are dotted afterwards.
        strokePaint.setStrokeWidth(unit / 8.0F);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        // The corner effect must be on the paint before the first facet is drawn. It stays
        // attached through the dot passes until the reset at the end of onDraw.
        strokePaint.setPathEffect(cornerEffect);
        // Chooses the color for the first facet before the path exists. Each later facet's color
        // is passed to the helper call that finishes the previous facet, so colors are settled one
        // facet ahead.
        ViewUtils.appendPaintColor(new StringBuilder("#"), colors[randomIndex()], strokePaint);
        // The same Path object survives between frames, so this clears whatever the previous
        // onDraw left in it.
        path.reset();
        // The first row hugs the top edge. This triangle joins the top-left corner to (widthPct15,
        // heightPct10) and (0, heightPct15), which are (120,100) and (0,150) at 800 by 1000.
        path.moveTo(0, 0);
        path.lineTo(widthPct15, heightPct10);
        path.lineTo(0, heightPct15);
        // Facets that end with plain lineTo calls, like this one, go through
        // closeDrawAndStartBuilder, which also receives the path as its first argument. Facets
        // already finished with path.close() or closeTriangle go through drawAndStartBuilder. Keep
        // that pairing when adding a facet. The result then goes to appendColorAndReset together
        // with the next random palette entry.
        CanvasPathOps.appendColorAndReset(CanvasPathOps.closeDrawAndStartBuilder(path, canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // From here on, the moveTo point plus the two points passed to closeTriangle are each
        // triangle's corners. This one spans (widthPct15, heightPct10), (widthPct22, 0) and the
        // origin.
        path.moveTo(widthPct15, heightPct10);
        ViewUtils.closeTriangle(path, widthPct22, 0, 0, 0);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // Sits under the first two triangles and shares their (widthPct15, heightPct10) point. At
        // 800 by 1000 its corners are (120,100), (176,120) and (0,150).
        path.moveTo(widthPct15, heightPct10);
        path.lineTo(widthPct22, heightPct12);
        path.lineTo(0, heightPct15);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.closeDrawAndStartBuilder(path, canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // Closes the gap between the previous facets and the vertical at widthPct22, with corners
        // (176,120), (120,100) and (176,0) at 800 by 1000.
        path.moveTo(widthPct22, heightPct12);
        ViewUtils.closeTriangle(path, widthPct15, heightPct10, widthPct22, 0);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // The triangles from here to the top-right corner tile the strip between y = 0 and about
        // heightPct12, stepping left to right along x = 22, 30, 40, 50, 60, 70, 90 and 100
        // percent.
        path.moveTo(widthPct22, heightPct12);
        ViewUtils.closeTriangle(path, widthPct30, heightPct5, widthPct22, 0);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // Top-edge triangle whose apex dips to heightPct5, which is 50 px at height 1000. Its base
        // runs along y = 0 from widthPct40 back to widthPct22.
        path.moveTo(widthPct30, heightPct5);
        ViewUtils.closeTriangle(path, widthPct40, 0, widthPct22, 0);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // Uses 24.5 percent of width computed inline instead of a field, so the vertex sits at x =
        // 196 at width 800. Because it ends with path.close(), it takes the drawAndStartBuilder
        // route.
        path.moveTo(widthPct40, 0);
        path.lineTo(widthPct40, heightPct10);
        path.lineTo(width * 24.5F / 100.0F, heightPct10);
        path.close();
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // Shares the inline 24.5 percent vertex with the facet above. Both must use the same
        // expression, or the seam between them shifts.
        path.moveTo(widthPct40, heightPct10);
        path.lineTo(widthPct22, heightPct12);
        path.lineTo(width * 24.5F / 100.0F, heightPct10);
        path.close();
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        path.moveTo(widthPct40, heightPct10);
        ViewUtils.closeTriangle(path, widthPct50, heightPct7, widthPct40, 0);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // Apex at (widthPct50, heightPct7), with its base on the top edge from widthPct60 back to
        // widthPct40: (400,70), (480,0) and (320,0) at 800 by 1000.
        path.moveTo(widthPct50, heightPct7);
        ViewUtils.closeTriangle(path, widthPct60, 0, widthPct40, 0);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // Hangs below the previous triangle, reaching down to (widthPct55, heightPct12) and back
        // to (widthPct40, heightPct10).
        path.moveTo(widthPct50, heightPct7);
        ViewUtils.closeTriangle(path, widthPct55, heightPct12, widthPct40, heightPct10);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // Fills between the two apexes on the heightPct7 line, giving corners (560,70), (480,0)
        // and (400,70) at 800 by 1000.
        path.moveTo(widthPct70, heightPct7);
        ViewUtils.closeTriangle(path, widthPct60, 0, widthPct50, heightPct7);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        path.moveTo(widthPct70, heightPct7);
        ViewUtils.closeTriangle(path, widthPct50, heightPct7, widthPct55, heightPct12);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // Wide top-edge triangle from (widthPct70, heightPct7) to the edge points at widthPct90
        // and widthPct60, which are 720 and 480 at width 800.
        path.moveTo(widthPct70, heightPct7);
        ViewUtils.closeTriangle(path, widthPct90, 0, widthPct60, 0);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // Fills the top-right corner with (widthPct90, heightPct7), (widthPct100, heightPct12) and
        // (widthPct100, 0), which are (720,70), (800,120) and (800,0) at 800 by 1000.
        path.moveTo(widthPct90, heightPct7);
        ViewUtils.closeTriangle(path, widthPct100, heightPct12, widthPct100, 0);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        path.moveTo(widthPct70, heightPct7);
        ViewUtils.closeTriangle(path, widthPct80, heightPct10, widthPct55, heightPct12);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // The closeTriangle points come after two explicit lineTo steps, so this outline has five
        // corners rather than three. It covers the band under the top-right triangles.
        path.moveTo(widthPct80, heightPct10);
        path.lineTo(widthPct90, heightPct7);
        path.lineTo(widthPct100, 0);
        ViewUtils.closeTriangle(path, widthPct90, 0, widthPct70, heightPct7);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // Four corners: two explicit points, then the two closeTriangle points, tying the right
        // edge at heightPct12 to the inner row.
        path.moveTo(widthPct100, heightPct12);
        path.lineTo(widthPct90, heightPct16);
        ViewUtils.closeTriangle(path, widthPct80, heightPct10, widthPct90, heightPct7);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // Joins the right-side point (widthPct90, heightPct16) to the middle of the row at
        // widthPct55 and widthPct80, stitching the first band to the second.
        path.moveTo(widthPct90, heightPct16);
        ViewUtils.closeTriangle(path, widthPct55, heightPct12, widthPct80, heightPct10);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // The second band, roughly 12 to 25 percent of height, starts at the left edge with (0,
        // heightPct15).
        path.moveTo(0, heightPct15);
        ViewUtils.closeTriangle(path, widthPct20, heightPct19, widthPct22, heightPct12);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        path.moveTo(0, heightPct15);
        ViewUtils.closeTriangle(path, widthPct20, heightPct19, widthPct22, heightPct12);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // Second-band triangles fan out from (widthPct20, heightPct19), which is (160,190) at 800
        // by 1000, toward first-band points at widthPct22, 40 and 55.
        path.moveTo(widthPct20, heightPct19);
        ViewUtils.closeTriangle(path, widthPct40, heightPct10, widthPct22, heightPct12);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        path.moveTo(widthPct20, heightPct19);
        ViewUtils.closeTriangle(path, widthPct55, heightPct12, widthPct40, heightPct10);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // Corners (440,120), (480,220) and (720,160) at 800 by 1000 link the middle of the first
        // band to the right side of the second.
        path.moveTo(widthPct55, heightPct12);
        ViewUtils.closeTriangle(path, widthPct60, heightPct22, widthPct90, heightPct16);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        path.moveTo(widthPct60, heightPct22);
        ViewUtils.closeTriangle(path, widthPct35, heightPct16, widthPct55, heightPct12);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        path.moveTo(widthPct20, heightPct19);
        ViewUtils.closeTriangle(path, widthPct35, heightPct16, widthPct60, heightPct22);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // Right-edge triangle reaching down from heightPct12 to (widthPct100, heightPct25).
        path.moveTo(widthPct90, heightPct16);
        ViewUtils.closeTriangle(path, widthPct100, heightPct25, widthPct100, heightPct12);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // The left-edge facets from here step down the x = 0 edge through 15, 30, 45 and 50
        // percent of height.
        path.moveTo(widthPct20, heightPct19);
        path.lineTo(0, heightPct30);
        path.lineTo(0, heightPct15);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.closeDrawAndStartBuilder(path, canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // Left-edge wedge with corners (0,300), (80,400) and (0,450) at 800 by 1000.
        path.moveTo(0, heightPct30);
        path.lineTo(widthPct10, heightPct40);
        path.lineTo(0, heightPct45);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.closeDrawAndStartBuilder(path, canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // Uses the inline 24.5 percent of height, 245 at height 1000, as a vertex on the
        // widthPct10 line. The same expression recurs in later facets and in all three dot lists,
        // and every copy must agree.
        path.moveTo(0, heightPct30);
        path.lineTo(widthPct10, heightPct40);
        path.lineTo(widthPct10, height * 24.5F / 100.0F);
        path.close();
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // Reaches from (widthPct20, heightPct19) across to (widthPct60, heightPct22) and down to
        // (widthPct30, heightPct30), which is (240,300) at 800 by 1000.
        path.moveTo(widthPct20, heightPct19);
        ViewUtils.closeTriangle(path, widthPct60, heightPct22, widthPct30, heightPct30);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // Built from lineTo calls only, so it takes the closeDrawAndStartBuilder route.
        path.moveTo(widthPct20, heightPct19);
        path.lineTo(widthPct30, heightPct30);
        path.lineTo(widthPct10, height * 24.5F / 100.0F);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.closeDrawAndStartBuilder(path, canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // No moveTo comes before this call. Its second argument comes from lineToScaledRatio,
        // which is given the path, height, 24.5 and 100, the same ratio as the inline 24.5 percent
        // vertex.
        ViewUtils.closeTriangle(path, widthPct10,
                ViewUtils.lineToScaledRatio(path, widthPct30, heightPct30, height, 24.5F, 100.0F),
                widthPct10, heightPct40);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // Four-corner piece against the left edge between heightPct45 and heightPct50, with its
        // inner side on widthPct10.
        path.moveTo(0, heightPct45);
        path.lineTo(0, heightPct50);
        ViewUtils.closeTriangle(path, widthPct10, heightPct50, widthPct10, heightPct40);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // The third band runs roughly 25 to 50 percent down. It fans between the right edge at
        // heightPct25, heightPct40 and heightPct50 and inner points at widthPct30 and widthPct80.
        path.moveTo(widthPct100, heightPct25);
        ViewUtils.closeTriangle(path, widthPct60, heightPct22, widthPct90, heightPct16);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // Right-edge wedge between heightPct25 and heightPct40, with its inner point at
        // (widthPct80, heightPct35), which is (640,350) at 800 by 1000.
        path.moveTo(widthPct100, heightPct25);
        ViewUtils.closeTriangle(path, widthPct80, heightPct35, widthPct100, heightPct40);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        path.moveTo(widthPct80, heightPct35);
        ViewUtils.closeTriangle(path, widthPct70, heightPct25, widthPct30, heightPct30);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        path.moveTo(widthPct30, heightPct30);
        ViewUtils.closeTriangle(path, widthPct40, heightPct35, widthPct10, heightPct40);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        path.moveTo(widthPct40, heightPct35);
        ViewUtils.closeTriangle(path, widthPct10, heightPct50, widthPct10, heightPct45);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        path.moveTo(widthPct40, heightPct35);
        ViewUtils.closeTriangle(path, widthPct80, heightPct35, widthPct30, heightPct30);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        path.moveTo(widthPct100, heightPct40);
        ViewUtils.closeTriangle(path, widthPct70, heightPct45, widthPct80, heightPct35);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        path.moveTo(widthPct70, heightPct45);
        ViewUtils.closeTriangle(path, widthPct70, heightPct50, widthPct100, heightPct50);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // Five-corner outline made of three explicit points and the two closeTriangle points,
        // tracing the region between heightPct22 and heightPct35.
        path.moveTo(widthPct60, heightPct22);
        path.lineTo(widthPct100, heightPct25);
        path.lineTo(widthPct80, heightPct35);
        ViewUtils.closeTriangle(path, widthPct70, heightPct25, widthPct30, heightPct30);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        path.moveTo(widthPct100, heightPct50);
        ViewUtils.closeTriangle(path, widthPct70, heightPct45, widthPct100, heightPct40);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        path.moveTo(widthPct10, heightPct45);
        ViewUtils.closeTriangle(path, widthPct10, heightPct40, widthPct40, heightPct35);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        path.moveTo(widthPct70, heightPct45);
        ViewUtils.closeTriangle(path, widthPct60, heightPct35, widthPct80, heightPct35);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        path.moveTo(widthPct70, heightPct45);
        ViewUtils.closeTriangle(path, widthPct40, heightPct35, widthPct60, heightPct35);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // The fourth band, about 45 to 60 percent down, starts with (widthPct10, heightPct50),
        // (widthPct25, heightPct60) and (widthPct20, heightPct45).
        path.moveTo(widthPct10, heightPct50);
        ViewUtils.closeTriangle(path, widthPct25, heightPct60, widthPct20, heightPct45);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // Left-side triangle with corners (200,600), (0,500) and (80,500) at 800 by 1000.
        path.moveTo(widthPct25, heightPct60);
        ViewUtils.closeTriangle(path, 0, heightPct50, widthPct10, heightPct50);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        path.moveTo(widthPct25, heightPct60);
        path.lineTo(widthPct40, heightPct45);
        ViewUtils.closeTriangle(path, widthPct30, heightPct40, widthPct20, heightPct45);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        path.moveTo(widthPct40, heightPct45);
        ViewUtils.closeTriangle(path, widthPct40, heightPct35, widthPct30, heightPct40);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        path.moveTo(widthPct40, heightPct45);
        ViewUtils.closeTriangle(path, widthPct40, heightPct35, widthPct70, heightPct45);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // Four corners, spanning from (widthPct25, heightPct60) across to widthPct70 on the 45 and
        // 50 percent lines.
        path.moveTo(widthPct25, heightPct60);
        path.lineTo(widthPct70, heightPct50);
        ViewUtils.closeTriangle(path, widthPct70, heightPct45, widthPct40, heightPct45);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // Right-edge triangle from heightPct50 down to heightPct75, with its inner tip at
        // (widthPct85, heightPct70). It ends with lineTo, so it takes the closeDrawAndStartBuilder
        // route.
        path.moveTo(widthPct100, heightPct50);
        path.lineTo(widthPct85, heightPct70);
        path.lineTo(widthPct100, heightPct75);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.closeDrawAndStartBuilder(path, canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        path.moveTo(widthPct70, heightPct50);
        ViewUtils.closeTriangle(path, widthPct75, heightPct60, widthPct100, heightPct50);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        path.moveTo(widthPct85, heightPct70);
        ViewUtils.closeTriangle(path, widthPct75, heightPct60, widthPct100, heightPct50);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        path.moveTo(widthPct100, heightPct75);
        ViewUtils.closeTriangle(path, widthPct80, heightPct80, widthPct85, heightPct70);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // Right-edge triangle with corners (640,800), (800,900) and (800,750) at 800 by 1000.
        path.moveTo(widthPct80, heightPct80);
        path.lineTo(widthPct100, heightPct90);
        path.lineTo(widthPct100, heightPct75);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.closeDrawAndStartBuilder(path, canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // Bottom-right corner: (widthPct100, heightPct90), (widthPct90, heightPct100) and
        // (widthPct100, heightPct100).
        path.moveTo(widthPct100, heightPct90);
        ViewUtils.closeTriangle(path, widthPct90, heightPct100, widthPct100, heightPct100);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        path.moveTo(widthPct90, heightPct100);
        ViewUtils.closeTriangle(path, widthPct100, heightPct90, widthPct80, heightPct80);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // The fifth band, about 50 to 80 percent down, splits the left edge at heightPct50,
        // heightPct60 and heightPct85.
        path.moveTo(widthPct25, heightPct60);
        ViewUtils.closeTriangle(path, 0, heightPct60, 0, heightPct50);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // Wide triangle from (widthPct25, heightPct60) to (widthPct50, heightPct59) and
        // (widthPct70, heightPct50), which are (200,600), (400,590) and (560,500) at 800 by 1000.
        path.moveTo(widthPct25, heightPct60);
        ViewUtils.closeTriangle(path, widthPct50, heightPct59, widthPct70, heightPct50);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        path.moveTo(widthPct50, heightPct59);
        ViewUtils.closeTriangle(path, widthPct70, heightPct50, widthPct75, heightPct60);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        path.moveTo(widthPct75, heightPct60);
        ViewUtils.closeTriangle(path, widthPct85, heightPct70, widthPct80, heightPct80);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        path.moveTo(widthPct50, heightPct59);
        ViewUtils.closeTriangle(path, widthPct75, heightPct60, widthPct80, heightPct80);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // heightPct60Copy equals heightPct60, so the two closeTriangle points coincide and this
        // outline renders as a triangle.
        path.moveTo(widthPct25, heightPct60);
        path.lineTo(widthPct10, heightPct70);
        ViewUtils.closeTriangle(path, 0, heightPct60Copy, 0, heightPct60);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        path.moveTo(widthPct10, heightPct70);
        ViewUtils.closeTriangle(path, widthPct50, heightPct59, widthPct25, heightPct60);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // Triangle on the 60 percent row, from (widthPct50, heightPct59) down-left to widthPct28
        // and right to widthPct59. At 800 by 1000 that is (400,590), (224,600) and (472,600).
        path.moveTo(widthPct50, heightPct59);
        path.lineTo(widthPct28, heightPct60Copy);
        path.lineTo(widthPct59, heightPct60Copy);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.closeDrawAndStartBuilder(path, canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // Corners (80,700), (320,800) and (224,600) at 800 by 1000 link the left side to the 60
        // percent row.
        path.moveTo(widthPct10, heightPct70);
        path.lineTo(widthPct40, heightPct80);
        path.lineTo(widthPct28, heightPct60Copy);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.closeDrawAndStartBuilder(path, canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        path.moveTo(widthPct40, heightPct80);
        path.lineTo(widthPct40, heightPct60Copy);
        path.lineTo(widthPct28, heightPct60Copy);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.closeDrawAndStartBuilder(path, canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        path.moveTo(widthPct40, heightPct80);
        path.lineTo(widthPct40, heightPct60Copy);
        path.lineTo(widthPct28, heightPct60Copy);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.closeDrawAndStartBuilder(path, canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // Corners (320,800), (400,730) and (320,600) at 800 by 1000, where heightPct73 gives 730.
        path.moveTo(widthPct40, heightPct80);
        ViewUtils.closeTriangle(path, widthPct50, heightPct73, widthPct40, heightPct60Copy);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        path.moveTo(widthPct50, heightPct73);
        path.lineTo(widthPct40, heightPct60Copy);
        path.lineTo(widthPct59, heightPct60Copy);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.closeDrawAndStartBuilder(path, canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        path.moveTo(widthPct50, heightPct73);
        ViewUtils.closeTriangle(path, widthPct59, heightPct60Copy, widthPct80, heightPct80);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        path.moveTo(widthPct50, heightPct73);
        ViewUtils.closeTriangle(path, widthPct80, heightPct80, widthPct40, heightPct80);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // The bottom band, about 70 to 100 percent down, begins at the left edge between
        // heightPct60 and heightPct85.
        path.moveTo(widthPct10, heightPct70);
        ViewUtils.closeTriangle(path, 0, heightPct85, 0, heightPct60Copy);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        path.moveTo(widthPct10, heightPct70);
        ViewUtils.closeTriangle(path, widthPct15, heightPct80, 0, heightPct85);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        path.moveTo(widthPct15, heightPct80);
        ViewUtils.closeTriangle(path, widthPct10, heightPct70, widthPct40, heightPct80);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        path.moveTo(0, heightPct85);
        ViewUtils.closeTriangle(path, widthPct15, heightPct80, widthPct40, heightPct80);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        path.moveTo(0, heightPct85);
        ViewUtils.closeTriangle(path, widthPct15, heightPct100, 0, heightPct100);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // Triangles along the bottom edge point upward. Their bases sit on heightPct100 at
        // widthPct15, 35, 65 and 90, and their apexes reach heightPct85 or heightPct90.
        path.moveTo(widthPct15, heightPct100);
        path.lineTo(widthPct25, heightPct85);
        path.lineTo(widthPct35, heightPct100);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.closeDrawAndStartBuilder(path, canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        path.moveTo(widthPct35, heightPct100);
        path.lineTo(widthPct50, heightPct90);
        path.lineTo(widthPct65, heightPct100);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.closeDrawAndStartBuilder(path, canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        path.moveTo(widthPct65, heightPct100);
        ViewUtils.closeTriangle(path, widthPct85, heightPct90, widthPct90, heightPct100);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // Four corners. The last one uses 82.5 percent of height computed inline, which is 825 at
        // height 1000.
        path.moveTo(0, heightPct85);
        path.lineTo(widthPct15, heightPct100);
        path.lineTo(widthPct25, heightPct85);
        path.lineTo(widthPct20, 82.5F * height / 100.0F);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.closeDrawAndStartBuilder(path, canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // Corners (200,850), (280,1000) and (400,900) at 800 by 1000 fill between the first two
        // bottom-edge triangles.
        path.moveTo(widthPct25, heightPct85);
        ViewUtils.closeTriangle(path, widthPct35, heightPct100, widthPct50, heightPct90);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // Corners (320,800), (400,900) and (640,800) at 800 by 1000 join the fifth band to the
        // bottom row.
        path.moveTo(widthPct40, heightPct80);
        ViewUtils.closeTriangle(path, widthPct50, heightPct90, widthPct80, heightPct80);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        path.moveTo(widthPct50, heightPct90);
        ViewUtils.closeTriangle(path, widthPct70, heightPct95, widthPct80, heightPct80);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.drawAndStartBuilder(canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // No moveTo comes before these lineTo calls. The y value comes from lineToScaledRatio with
        // height, 82.5 and 100, the same ratio as the inline 82.5 percent vertex above.
        path.lineTo(widthPct20, ViewUtils.lineToScaledRatio(path, widthPct25, heightPct85, height, 82.5F, 100.0F));
        path.lineTo(widthPct40, heightPct80);
        path.lineTo(widthPct50, heightPct90);
        // This helper call gets a fresh "#" builder instead of one returned by a draw helper, and
        // it still uses up one random palette entry.
        CanvasPathOps.appendColorAndReset(new StringBuilder("#"), colors[randomIndex()], strokePaint, path);
        // Uses 95.5 percent of height through lineToScaledRatio, the same height as the inline dot
        // drawn at widthPct75, which is 955 at height 1000.
        path.lineTo(widthPct75, ViewUtils.lineToScaledRatio(path, widthPct50, heightPct90, height, 95.5F, 100.0F));
        path.lineTo(widthPct65, heightPct100);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.closeDrawAndStartBuilder(path, canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // Bottom-right facet joining (widthPct80, heightPct80) to the bottom edge at widthPct65 by
        // way of (widthPct85, heightPct90).
        path.moveTo(widthPct80, heightPct80);
        path.lineTo(widthPct85, heightPct90);
        path.lineTo(widthPct65, heightPct100);
        CanvasPathOps.appendColorAndReset(CanvasPathOps.closeDrawAndStartBuilder(path, canvas, path, strokePaint, "#"), colors[randomIndex()], strokePaint, path);

        // The last facet is drawn with canvas.drawPath directly, so no color is chosen after it.
        // The path keeps this facet until the reset at the start of the next onDraw.
        path.lineTo(widthPct20, ViewUtils.lineToScaledRatio(path, widthPct25, heightPct85, height, 82.5F, 100.0F));
        ViewUtils.closeTriangle(path, widthPct40, heightPct80, widthPct50, heightPct90);
        canvas.drawPath(path, strokePaint);

        // Switches the shared paint to FILL for the dots. The same style value is applied again
        // after the reset at the end.
        Paint.Style style = Paint.Style.FILL;
        strokePaint.setStyle(style);
        // The first dot pass uses a translucent black given as an ARGB string, so each dot darkens
        // what lies beneath it. A point listed more than once is painted more than once and comes
        // out darker, so removing a repeat changes how that dot looks.
        strokePaint.setColor(Color.parseColor("#50000000"));
        // The dot radius equals unit, 10 px at width 800. All three passes repeat the same
        // coordinate list, so a vertex added to one list must be added to the other two to keep
        // them matched.
        canvas.drawCircle(widthPct10, heightPct70, unit, strokePaint);
        // 95.5 and 80.5 percent of height are computed inline. At height 1000 they are 955 and
        // 805.
        canvas.drawCircle(widthPct75, 95.5F * height / 100.0F, unit, strokePaint);
        canvas.drawCircle(widthPct70, heightPct95, unit, strokePaint);
        canvas.drawCircle(widthPct20, 80.5F * height / 100.0F, unit, strokePaint);
        canvas.drawCircle(widthPct85, heightPct90, unit, strokePaint);
        canvas.drawCircle(widthPct90, heightPct100, unit, strokePaint);
        canvas.drawCircle(widthPct50, heightPct90, unit, strokePaint);
        canvas.drawCircle(widthPct65, heightPct100, unit, strokePaint);
        canvas.drawCircle(widthPct25, heightPct85, unit, strokePaint);
        canvas.drawCircle(widthPct35, heightPct100, unit, strokePaint);
        canvas.drawCircle(widthPct15, heightPct100, unit, strokePaint);
        canvas.drawCircle(widthPct15, heightPct80, unit, strokePaint);
        canvas.drawCircle(0, heightPct85, unit, strokePaint);
        canvas.drawCircle(widthPct50, heightPct73, unit, strokePaint);
        canvas.drawCircle(widthPct40, heightPct60Copy, unit, strokePaint);
        canvas.drawCircle(widthPct40, heightPct80, unit, strokePaint);
        canvas.drawCircle(widthPct28, heightPct60Copy, unit, strokePaint);
        canvas.drawCircle(0, heightPct60Copy, unit, strokePaint);
        canvas.drawCircle(0, heightPct60, unit, strokePaint);
        canvas.drawCircle(widthPct85, heightPct70, unit, strokePaint);
        canvas.drawCircle(widthPct75, heightPct60, unit, strokePaint);
        canvas.drawCircle(widthPct50, heightPct59, unit, strokePaint);
        canvas.drawCircle(widthPct70, heightPct50, unit, strokePaint);
        canvas.drawCircle(0, heightPct60, unit, strokePaint);
        canvas.drawCircle(0, heightPct50, unit, strokePaint);
        canvas.drawCircle(widthPct25, heightPct60, unit, strokePaint);
        canvas.drawCircle(widthPct90, heightPct100, unit, strokePaint);
        canvas.drawCircle(widthPct100, heightPct90, unit, strokePaint);
        canvas.drawCircle(widthPct80, heightPct80, unit, strokePaint);
        canvas.drawCircle(widthPct100, heightPct75, unit, strokePaint);
        canvas.drawCircle(widthPct85, heightPct70, unit, strokePaint);
        canvas.drawCircle(widthPct70, heightPct50, unit, strokePaint);
        canvas.drawCircle(widthPct85, heightPct70, unit, strokePaint);
        canvas.drawCircle(widthPct100, heightPct75, unit, strokePaint);
        canvas.drawCircle(widthPct70, heightPct45, unit, strokePaint);
        canvas.drawCircle(widthPct30, heightPct40, unit, strokePaint);
        canvas.drawCircle(widthPct25, heightPct60, unit, strokePaint);
        canvas.drawCircle(0, heightPct50, unit, strokePaint);
        canvas.drawCircle(widthPct10, heightPct50, unit, strokePaint);
        canvas.drawCircle(widthPct10, heightPct50, unit, strokePaint);
        canvas.drawCircle(widthPct25, heightPct60, unit, strokePaint);
        canvas.drawCircle(widthPct20, heightPct45, unit, strokePaint);
        canvas.drawCircle(widthPct40, heightPct45, unit, strokePaint);
        canvas.drawCircle(widthPct60, heightPct35, unit, strokePaint);
        canvas.drawCircle(widthPct70, heightPct45, unit, strokePaint);
        canvas.drawCircle(widthPct60, heightPct22, unit, strokePaint);
        canvas.drawCircle(widthPct100, heightPct25, unit, strokePaint);
        canvas.drawCircle(widthPct75, heightPct25, unit, strokePaint);
        canvas.drawCircle(widthPct70, heightPct45, unit, strokePaint);
        canvas.drawCircle(widthPct70, heightPct50, unit, strokePaint);
        canvas.drawCircle(widthPct100, heightPct50, unit, strokePaint);
        canvas.drawCircle(widthPct80, heightPct35, unit, strokePaint);
        canvas.drawCircle(widthPct80, heightPct35, unit, strokePaint);
        canvas.drawCircle(widthPct10, heightPct45, unit, strokePaint);
        canvas.drawCircle(widthPct40, heightPct35, unit, strokePaint);
        canvas.drawCircle(widthPct75, heightPct25, unit, strokePaint);
        canvas.drawCircle(widthPct30, heightPct30, unit, strokePaint);
        canvas.drawCircle(widthPct85, heightPct35, unit, strokePaint);
        canvas.drawCircle(widthPct100, heightPct40, unit, strokePaint);
        canvas.drawCircle(widthPct100, heightPct25, unit, strokePaint);
        canvas.drawCircle(0, heightPct45, unit, strokePaint);
        canvas.drawCircle(0, heightPct50, unit, strokePaint);
        canvas.drawCircle(widthPct10, heightPct50, unit, strokePaint);
        canvas.drawCircle(widthPct10, heightPct40, unit, strokePaint);
        canvas.drawCircle(widthPct30, heightPct30, unit, strokePaint);
        canvas.drawCircle(widthPct10, height * 24.5F / 100.0F, unit, strokePaint);
        canvas.drawCircle(0, heightPct30, unit, strokePaint);
        canvas.drawCircle(widthPct10, heightPct40, unit, strokePaint);
        canvas.drawCircle(0, heightPct45, unit, strokePaint);
        canvas.drawCircle(0, heightPct30, unit, strokePaint);
        canvas.drawCircle(0, heightPct12, unit, strokePaint);
        canvas.drawCircle(widthPct100, heightPct25, unit, strokePaint);
        canvas.drawCircle(widthPct100, heightPct12, unit, strokePaint);
        canvas.drawCircle(widthPct35, heightPct16, unit, strokePaint);
        canvas.drawCircle(widthPct60, heightPct22, unit, strokePaint);
        canvas.drawCircle(widthPct55, heightPct12, unit, strokePaint);
        canvas.drawCircle(widthPct40, heightPct10, unit, strokePaint);
        canvas.drawCircle(widthPct40, heightPct10, unit, strokePaint);
        canvas.drawCircle(widthPct20, heightPct19, unit, strokePaint);
        canvas.drawCircle(widthPct22, heightPct12, unit, strokePaint);
        canvas.drawCircle(widthPct90, heightPct16, unit, strokePaint);
        canvas.drawCircle(widthPct80, heightPct10, unit, strokePaint);
        canvas.drawCircle(widthPct90, heightPct7, unit, strokePaint);
        canvas.drawCircle(widthPct100, heightPct12, unit, strokePaint);
        canvas.drawCircle(widthPct70, heightPct7, unit, strokePaint);
        canvas.drawCircle(widthPct55, heightPct12, unit, strokePaint);
        canvas.drawCircle(widthPct50, heightPct7, unit, strokePaint);
        canvas.drawCircle(widthPct40, heightPct10, unit, strokePaint);
        canvas.drawCircle(width * 24.5F / 100.0F, heightPct10, unit, strokePaint);
        canvas.drawCircle(widthPct30, heightPct5, unit, strokePaint);
        canvas.drawCircle(widthPct22, heightPct12, unit, strokePaint);
        canvas.drawCircle(widthPct15, heightPct10, unit, strokePaint);

        // The second pass paints the same points in palette slot 4. That index is fixed rather
        // than random, so these dots keep their color across redraws as long as the palette stays
        // the same.
        ViewUtils.appendPaintColor(new StringBuilder("#"), colors[4], strokePaint);
        canvas.drawCircle(widthPct10, heightPct70, unit, strokePaint);
        canvas.drawCircle(widthPct75, 95.5F * height / 100.0F, unit, strokePaint);
        canvas.drawCircle(widthPct70, heightPct95, unit, strokePaint);
        canvas.drawCircle(widthPct20, 80.5F * height / 100.0F, unit, strokePaint);
        canvas.drawCircle(widthPct85, heightPct90, unit, strokePaint);
        canvas.drawCircle(widthPct90, heightPct100, unit, strokePaint);
        canvas.drawCircle(widthPct50, heightPct90, unit, strokePaint);
        canvas.drawCircle(widthPct65, heightPct100, unit, strokePaint);
        canvas.drawCircle(widthPct25, heightPct85, unit, strokePaint);
        canvas.drawCircle(widthPct35, heightPct100, unit, strokePaint);
        canvas.drawCircle(widthPct15, heightPct100, unit, strokePaint);
        canvas.drawCircle(widthPct15, heightPct80, unit, strokePaint);
        canvas.drawCircle(0, heightPct85, unit, strokePaint);
        canvas.drawCircle(widthPct50, heightPct73, unit, strokePaint);
        canvas.drawCircle(widthPct40, heightPct60Copy, unit, strokePaint);
        canvas.drawCircle(widthPct40, heightPct80, unit, strokePaint);
        canvas.drawCircle(widthPct28, heightPct60Copy, unit, strokePaint);
        canvas.drawCircle(0, heightPct60Copy, unit, strokePaint);
        canvas.drawCircle(0, heightPct60, unit, strokePaint);
        canvas.drawCircle(widthPct85, heightPct70, unit, strokePaint);
        canvas.drawCircle(widthPct75, heightPct60, unit, strokePaint);
        canvas.drawCircle(widthPct50, heightPct59, unit, strokePaint);
        canvas.drawCircle(widthPct70, heightPct50, unit, strokePaint);
        canvas.drawCircle(0, heightPct60, unit, strokePaint);
        canvas.drawCircle(0, heightPct50, unit, strokePaint);
        canvas.drawCircle(widthPct25, heightPct60, unit, strokePaint);
        canvas.drawCircle(widthPct90, heightPct100, unit, strokePaint);
        canvas.drawCircle(widthPct100, heightPct90, unit, strokePaint);
        canvas.drawCircle(widthPct80, heightPct80, unit, strokePaint);
        canvas.drawCircle(widthPct100, heightPct75, unit, strokePaint);
        canvas.drawCircle(widthPct85, heightPct70, unit, strokePaint);
        canvas.drawCircle(widthPct70, heightPct50, unit, strokePaint);
        canvas.drawCircle(widthPct85, heightPct70, unit, strokePaint);
        canvas.drawCircle(widthPct100, heightPct75, unit, strokePaint);
        canvas.drawCircle(widthPct70, heightPct45, unit, strokePaint);
        canvas.drawCircle(widthPct30, heightPct40, unit, strokePaint);
        canvas.drawCircle(widthPct25, heightPct60, unit, strokePaint);
        canvas.drawCircle(0, heightPct50, unit, strokePaint);
        canvas.drawCircle(widthPct10, heightPct50, unit, strokePaint);
        canvas.drawCircle(widthPct10, heightPct50, unit, strokePaint);
        canvas.drawCircle(widthPct25, heightPct60, unit, strokePaint);
        canvas.drawCircle(widthPct20, heightPct45, unit, strokePaint);
        canvas.drawCircle(widthPct40, heightPct45, unit, strokePaint);
        canvas.drawCircle(widthPct60, heightPct35, unit, strokePaint);
        canvas.drawCircle(widthPct70, heightPct45, unit, strokePaint);
        canvas.drawCircle(widthPct60, heightPct22, unit, strokePaint);
        canvas.drawCircle(widthPct100, heightPct25, unit, strokePaint);
        canvas.drawCircle(widthPct75, heightPct25, unit, strokePaint);
        canvas.drawCircle(widthPct70, heightPct45, unit, strokePaint);
        canvas.drawCircle(widthPct70, heightPct50, unit, strokePaint);
        canvas.drawCircle(widthPct100, heightPct50, unit, strokePaint);
        canvas.drawCircle(widthPct80, heightPct35, unit, strokePaint);
        canvas.drawCircle(widthPct80, heightPct35, unit, strokePaint);
        canvas.drawCircle(widthPct10, heightPct45, unit, strokePaint);
        canvas.drawCircle(widthPct40, heightPct35, unit, strokePaint);
        canvas.drawCircle(widthPct75, heightPct25, unit, strokePaint);
        canvas.drawCircle(widthPct30, heightPct30, unit, strokePaint);
        canvas.drawCircle(widthPct85, heightPct35, unit, strokePaint);
        canvas.drawCircle(widthPct100, heightPct40, unit, strokePaint);
        canvas.drawCircle(widthPct100, heightPct25, unit, strokePaint);
        canvas.drawCircle(0, heightPct45, unit, strokePaint);
        canvas.drawCircle(0, heightPct50, unit, strokePaint);
        canvas.drawCircle(widthPct10, heightPct50, unit, strokePaint);
        canvas.drawCircle(widthPct10, heightPct40, unit, strokePaint);
        canvas.drawCircle(widthPct30, heightPct30, unit, strokePaint);
        canvas.drawCircle(widthPct10, height * 24.5F / 100.0F, unit, strokePaint);
        canvas.drawCircle(0, heightPct30, unit, strokePaint);
        canvas.drawCircle(widthPct10, heightPct40, unit, strokePaint);
        canvas.drawCircle(0, heightPct45, unit, strokePaint);
        canvas.drawCircle(0, heightPct30, unit, strokePaint);
        canvas.drawCircle(0, heightPct12, unit, strokePaint);
        canvas.drawCircle(widthPct100, heightPct25, unit, strokePaint);
        canvas.drawCircle(widthPct100, heightPct12, unit, strokePaint);
        canvas.drawCircle(widthPct35, heightPct16, unit, strokePaint);
        canvas.drawCircle(widthPct60, heightPct22, unit, strokePaint);
        canvas.drawCircle(widthPct55, heightPct12, unit, strokePaint);
        canvas.drawCircle(widthPct40, heightPct10, unit, strokePaint);
        canvas.drawCircle(widthPct40, heightPct10, unit, strokePaint);
        canvas.drawCircle(widthPct20, heightPct19, unit, strokePaint);
        canvas.drawCircle(widthPct22, heightPct12, unit, strokePaint);
        canvas.drawCircle(widthPct90, heightPct16, unit, strokePaint);
        canvas.drawCircle(widthPct80, heightPct10, unit, strokePaint);
        canvas.drawCircle(widthPct90, heightPct7, unit, strokePaint);
        canvas.drawCircle(widthPct100, heightPct12, unit, strokePaint);
        canvas.drawCircle(widthPct70, heightPct7, unit, strokePaint);
        canvas.drawCircle(widthPct55, heightPct12, unit, strokePaint);
        canvas.drawCircle(widthPct50, heightPct7, unit, strokePaint);
        canvas.drawCircle(widthPct40, heightPct10, unit, strokePaint);
        canvas.drawCircle(width * 24.5F / 100.0F, heightPct10, unit, strokePaint);
        canvas.drawCircle(widthPct30, heightPct5, unit, strokePaint);
        canvas.drawCircle(widthPct22, heightPct12, unit, strokePaint);
        canvas.drawCircle(widthPct15, heightPct10, unit, strokePaint);

        // The third pass keeps slot 4's color and adds the blur mask, giving a soft 8 px halo
        // around each dot on top of the sharp second pass. The mask stays on strokePaint until the
        // reset below.
        strokePaint.setMaskFilter(blurFilter);
        canvas.drawCircle(widthPct10, heightPct70, unit, strokePaint);
        canvas.drawCircle(widthPct75, 95.5F * height / 100.0F, unit, strokePaint);
        canvas.drawCircle(widthPct70, heightPct95, unit, strokePaint);
        canvas.drawCircle(widthPct20, 80.5F * height / 100.0F, unit, strokePaint);
        canvas.drawCircle(widthPct85, heightPct90, unit, strokePaint);
        canvas.drawCircle(widthPct90, heightPct100, unit, strokePaint);
        canvas.drawCircle(widthPct50, heightPct90, unit, strokePaint);
        canvas.drawCircle(widthPct65, heightPct100, unit, strokePaint);
        canvas.drawCircle(widthPct25, heightPct85, unit, strokePaint);
        canvas.drawCircle(widthPct35, heightPct100, unit, strokePaint);
        canvas.drawCircle(widthPct15, heightPct100, unit, strokePaint);
        canvas.drawCircle(widthPct15, heightPct80, unit, strokePaint);
        canvas.drawCircle(0, heightPct85, unit, strokePaint);
        canvas.drawCircle(widthPct50, heightPct73, unit, strokePaint);
        canvas.drawCircle(widthPct40, heightPct60Copy, unit, strokePaint);
        canvas.drawCircle(widthPct40, heightPct80, unit, strokePaint);
        canvas.drawCircle(widthPct28, heightPct60Copy, unit, strokePaint);
        canvas.drawCircle(0, heightPct60Copy, unit, strokePaint);
        canvas.drawCircle(0, heightPct60, unit, strokePaint);
        canvas.drawCircle(widthPct85, heightPct70, unit, strokePaint);
        canvas.drawCircle(widthPct75, heightPct60, unit, strokePaint);
        canvas.drawCircle(widthPct50, heightPct59, unit, strokePaint);
        canvas.drawCircle(widthPct70, heightPct50, unit, strokePaint);
        canvas.drawCircle(0, heightPct60, unit, strokePaint);
        canvas.drawCircle(0, heightPct50, unit, strokePaint);
        canvas.drawCircle(widthPct25, heightPct60, unit, strokePaint);
        canvas.drawCircle(widthPct90, heightPct100, unit, strokePaint);
        canvas.drawCircle(widthPct100, heightPct90, unit, strokePaint);
        canvas.drawCircle(widthPct80, heightPct80, unit, strokePaint);
        canvas.drawCircle(widthPct100, heightPct75, unit, strokePaint);
        canvas.drawCircle(widthPct85, heightPct70, unit, strokePaint);
        canvas.drawCircle(widthPct70, heightPct50, unit, strokePaint);
        canvas.drawCircle(widthPct85, heightPct70, unit, strokePaint);
        canvas.drawCircle(widthPct100, heightPct75, unit, strokePaint);
        canvas.drawCircle(widthPct70, heightPct45, unit, strokePaint);
        canvas.drawCircle(widthPct30, heightPct40, unit, strokePaint);
        canvas.drawCircle(widthPct25, heightPct60, unit, strokePaint);
        canvas.drawCircle(0, heightPct50, unit, strokePaint);
        canvas.drawCircle(widthPct10, heightPct50, unit, strokePaint);
        canvas.drawCircle(widthPct10, heightPct50, unit, strokePaint);
        canvas.drawCircle(widthPct25, heightPct60, unit, strokePaint);
        canvas.drawCircle(widthPct20, heightPct45, unit, strokePaint);
        canvas.drawCircle(widthPct40, heightPct45, unit, strokePaint);
        canvas.drawCircle(widthPct60, heightPct35, unit, strokePaint);
        canvas.drawCircle(widthPct70, heightPct45, unit, strokePaint);
        canvas.drawCircle(widthPct60, heightPct22, unit, strokePaint);
        canvas.drawCircle(widthPct100, heightPct25, unit, strokePaint);
        canvas.drawCircle(widthPct75, heightPct25, unit, strokePaint);
        canvas.drawCircle(widthPct70, heightPct45, unit, strokePaint);
        canvas.drawCircle(widthPct70, heightPct50, unit, strokePaint);
        canvas.drawCircle(widthPct100, heightPct50, unit, strokePaint);
        canvas.drawCircle(widthPct80, heightPct35, unit, strokePaint);
        canvas.drawCircle(widthPct80, heightPct35, unit, strokePaint);
        canvas.drawCircle(widthPct10, heightPct45, unit, strokePaint);
        canvas.drawCircle(widthPct40, heightPct35, unit, strokePaint);
        canvas.drawCircle(widthPct75, heightPct25, unit, strokePaint);
        canvas.drawCircle(widthPct30, heightPct30, unit, strokePaint);
        canvas.drawCircle(widthPct85, heightPct35, unit, strokePaint);
        canvas.drawCircle(widthPct100, heightPct40, unit, strokePaint);
        canvas.drawCircle(widthPct100, heightPct25, unit, strokePaint);
        canvas.drawCircle(0, heightPct45, unit, strokePaint);
        canvas.drawCircle(0, heightPct50, unit, strokePaint);
        canvas.drawCircle(widthPct10, heightPct50, unit, strokePaint);
        canvas.drawCircle(widthPct10, heightPct40, unit, strokePaint);
        canvas.drawCircle(widthPct30, heightPct30, unit, strokePaint);
        canvas.drawCircle(widthPct10, height * 24.5F / 100.0F, unit, strokePaint);
        canvas.drawCircle(0, heightPct30, unit, strokePaint);
        canvas.drawCircle(widthPct10, heightPct40, unit, strokePaint);
        canvas.drawCircle(0, heightPct45, unit, strokePaint);
        canvas.drawCircle(0, heightPct30, unit, strokePaint);
        canvas.drawCircle(0, heightPct12, unit, strokePaint);
        canvas.drawCircle(widthPct100, heightPct25, unit, strokePaint);
        canvas.drawCircle(widthPct100, heightPct12, unit, strokePaint);
        canvas.drawCircle(widthPct35, heightPct16, unit, strokePaint);
        canvas.drawCircle(widthPct60, heightPct22, unit, strokePaint);
        canvas.drawCircle(widthPct55, heightPct12, unit, strokePaint);
        canvas.drawCircle(widthPct40, heightPct10, unit, strokePaint);
        canvas.drawCircle(widthPct40, heightPct10, unit, strokePaint);
        canvas.drawCircle(widthPct20, heightPct19, unit, strokePaint);
        canvas.drawCircle(widthPct22, heightPct12, unit, strokePaint);
        canvas.drawCircle(widthPct90, heightPct16, unit, strokePaint);
        canvas.drawCircle(widthPct80, heightPct10, unit, strokePaint);
        canvas.drawCircle(widthPct90, heightPct7, unit, strokePaint);
        canvas.drawCircle(widthPct100, heightPct12, unit, strokePaint);
        canvas.drawCircle(widthPct70, heightPct7, unit, strokePaint);
        canvas.drawCircle(widthPct55, heightPct12, unit, strokePaint);
        canvas.drawCircle(widthPct50, heightPct7, unit, strokePaint);
        canvas.drawCircle(widthPct40, heightPct10, unit, strokePaint);
        canvas.drawCircle(width * 24.5F / 100.0F, heightPct10, unit, strokePaint);
        canvas.drawCircle(widthPct30, heightPct5, unit, strokePaint);
        canvas.drawCircle(widthPct22, heightPct12, unit, strokePaint);
        canvas.drawCircle(widthPct15, heightPct10, unit, strokePaint);

        // Paint.reset drops the stroke width, corner effect, blur mask and the anti-alias flag the
        // constructor set, so anti-aliasing is switched on again here. The paint is left as a fill
        // in slot 4's color, and the next onDraw restores the stroke settings before drawing
        // facets.
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.parseColor("#" + colors[4]));
        strokePaint.setStyle(style);
    }

    /**
     * Brightness the base class starts from. For every slot that setBrightness offsets, the value
     * the constructor passes equals 40 minus that slot's offset (15 = 40 - 25, 20 = 40 - 20, 35 =
     * 40 - 5, 10 = 40 - 30, 25 = 40 - 15). The two unoffset slots get 40 itself.
     */
    @Override
    public int getDefaultBrightness() {
        return 40;
    }

    /**
     * Builds a new list on every call, holding four three-entry presets. The constructor takes the
     * entry at index and falls back to the first entry when index is out of range.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#000000", "#000000", "#000000"});
        list.add(new String[]{"#bf491f", "#f7a98d", "#bf491f"});
        list.add(new String[]{"#276652", "#83ccb4", "#276652"});
        list.add(new String[]{"#85527a", "#ebabdd", "#85527a"});
        return list;
    }

    /**
     * Returns 1 to 7 inclusive: nextInt(7) gives 0 to 6 and one is added, so slot 0 is never
     * picked and slot 4 can be. Each call creates its own Random, and onDraw calls this for every
     * facet color.
     */
    public static int randomIndex() {
        return new Random().nextInt(7) + 1;
    }

    /**
     * Picks the palette first, then derives every coordinate from width and height. The geometry
     * fields are final, so a different size needs a new instance.
     */
    public PatternView4(int width, int height, final int index, final Context con,
                        final String key) {
        super(con);
        this.key = key;
        // Only index -1 with a non-null key builds the eight-entry palette from the key. Every
        // other case, including -1 without a key, goes to the preset list.
        if (index == -1 && key != null) {
            // Slot 4 joins the fixed "4D" text with the key. The other seven slots pass 15, 20,
            // 35, 40, 10, 25 and 40 to appendValueText. onDraw picks slots 1 to 7 at random for
            // facets and reads slot 4 for the dots.
            colors = new String[]{
                    ViewUtils.appendValueText(15, new StringBuilder(), key),
                    ViewUtils.appendValueText(20, new StringBuilder(), key),
                    ViewUtils.appendValueText(35, new StringBuilder(), key),
                    ViewUtils
                            .appendValueText(40, new StringBuilder(), key),
                    ViewUtils.concat("4D", key),
                    ViewUtils.appendValueText(10, new StringBuilder(), key),
                    ViewUtils.appendValueText(25, new StringBuilder(), key),
                    ViewUtils.appendValueText(40, new StringBuilder(), key),

            };
        } else {
            List<String[]> list = this.getPossibleColorList();
            // An index outside the preset list, such as 5 against four entries or -2, falls back
            // to entry 0, the all-black preset.
            if (list == null || index < 0 || index >= list.size()) {
                colors = list.get(0);
            } else {
                colors = list.get(index);
            }
        }

        // width and height are ints, so each percentage below multiplies in int and then divides
        // by a float. Width 333 gives 333 * 15 = 4995, and then 49.95 for widthPct15.
        this.width = width;
        this.height = height;
        // Dividing by a float literal keeps the fraction: width 100 gives unit 1.25 rather than a
        // truncated 1.
        this.unit = this.width / 80.0f;
        this.widthPct10 = width * 10 / 100f;
        this.widthPct15 = width * 15 / 100f;
        this.widthPct20 = width * 20 / 100f;
        this.widthPct22 = width * 22 / 100f;
        this.widthPct25 = width * 25 / 100f;
        this.widthPct28 = width * 28 / 100f;
        this.widthPct30 = width * 30 / 100f;
        this.widthPct35 = width * 35 / 100f;
        this.widthPct40 = width * 40 / 100f;
        this.widthPct50 = width * 50 / 100f;
        this.widthPct55 = width * 55 / 100f;
        this.widthPct59 = width * 59 / 100f;
        this.widthPct60 = width * 60 / 100f;
        this.widthPct65 = width * 65 / 100f;
        this.widthPct70 = width * 70 / 100f;
        this.widthPct75 = width * 75 / 100f;
        this.widthPct80 = width * 80 / 100f;
        this.widthPct85 = width * 85 / 100f;
        this.widthPct90 = width * 90 / 100f;
        this.widthPct100 = width * 100 / 100f;
        this.heightPct5 = height * 5 / 100f;
        this.heightPct7 = height * 7 / 100f;
        this.heightPct10 = height * 10 / 100f;
        this.heightPct12 = height * 12 / 100f;
        this.heightPct15 = height * 15 / 100f;
        this.heightPct16 = height * 16 / 100f;
        this.heightPct19 = height * 19 / 100f;
        this.heightPct22 = height * 22 / 100f;
        this.heightPct25 = height * 25 / 100f;
        this.heightPct30 = height * 30 / 100f;
        this.heightPct35 = height * 35 / 100f;
        this.heightPct40 = height * 40 / 100f;
        this.heightPct45 = height * 45 / 100f;
        this.heightPct50 = height * 50 / 100f;
        this.heightPct59 = height * 59 / 100f;
        this.heightPct60 = height * 60 / 100f;
        this.heightPct60Copy = this.heightPct60;
        this.heightPct70 = height * 70 / 100f;
        this.heightPct73 = height * 73 / 100f;
        this.heightPct75 = height * 75 / 100f;
        this.heightPct80 = height * 80 / 100f;
        this.heightPct85 = height * 85 / 100f;
        this.heightPct90 = height * 90 / 100f;
        this.heightPct95 = height * 95 / 100f;
        this.heightPct100 = height * 100 / 100f;
        this.blurFilter = new BlurMaskFilter(8.0F, BlurMaskFilter.Blur.NORMAL);
        // Depends on unit, so it has to be created after unit is assigned.
        this.cornerEffect = new CornerPathEffect(this.unit * 2);
        this.fillPaint = new Paint();
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(Color.BLACK);
        // Built from the stored width and height, so its edges match the coordinate fields.
        this.bounds = new RectF(0, 0, this.width, this.height);
        this.path = new Path();
        // Created with anti-aliasing. The reset at the end of onDraw clears that flag, and onDraw
        // sets it again by hand.
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Does nothing. Palette changes reach this view through setBrightness, which replaces colors
     * and requests a redraw itself.
     */
    @Override
    public final void onColorChanged() {

    }

    /**
     * Rebuilds the eight-slot palette from key for the given brightness, then redraws. Slots 0, 1,
     * 2, 5 and 6 pass the brightness with offsets 25, 20, 5, 30 and 15. Slots 3 and 7 pass the
     * brightness alone, and slot 4 is the same fixed "4D" entry as in the constructor.
     */
    @Override
    public final void setBrightness(final int brightness) {
        String[] array = new String[8];
        StringBuilder builder = new StringBuilder();
        // Slot 0 is built in two steps, the offset text first and the key appended afterwards. The
        // other offset slots use appendDifferenceText in a single call.
        ViewUtils.appendDifference(brightness, 25, builder);
        array[0] = builder.append(key).toString();
        array[1] = ViewUtils.appendDifferenceText(brightness, 20, new StringBuilder(), key);
        array[2] = ViewUtils.appendDifferenceText(brightness, 5, new StringBuilder(), key);
        array[3] = ViewUtils
                .appendValueText(brightness, new StringBuilder(), key);
        array[4] = ViewUtils.concat("4D", key);
        array[5] = ViewUtils.appendDifferenceText(brightness, 30, new StringBuilder(), key);
        array[6] = ViewUtils.appendDifferenceText(brightness, 15, new StringBuilder(), key);
        array[7] = ViewUtils
                .appendValueText(brightness, new StringBuilder(), key);
        // Assigning a freshly built array replaces the palette in one step. invalidate then
        // schedules onDraw, which also picks new random facet colors.
        colors = array;
        invalidate();
    }

}
