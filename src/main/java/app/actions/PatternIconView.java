/*
 * Draws a frame behind a LinearLayout in one of two styles fixed at construction. Mode 0 builds a
 * notched outline from a width and height given up front, with corner ticks and two trapezoids.
 * Mode 1 reads the view's size on every draw and builds a bordered panel with corner triangles,
 * bars and hatching. Both styles scale every coordinate from an integer unit derived from the
 * width. Both pass label, behind a '#'-style prefix, to ViewUtils.appendPaintColor before
 * painting. setLabel swaps label and invalidates so the next onDraw repaints; the shared path and
 * paint are reset and restyled inside each pass.
 */
package app.actions;

import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.LinearLayout;

import com.alvaria.advancedlauncher.Launcher;

import app.pattern.CanvasPathOps;
import app.theme.AppListItemUpdater;

/**
 * Of the AppListItemUpdater methods overridden here, only setLabel changes anything.
 */
public final class PatternIconView extends LinearLayout implements AppListItemUpdater {
    /**
     * Fixed by the mode 0 constructor; overwritten from getWidth() on each mode 1 draw.
     */
    public int width;
    /**
     * Scale step for every coordinate: width/60 in mode 0 and width/40 in mode 1, recomputed per
     * draw. Integer division means a 130-pixel mode 0 width gives 2, and a width below the divisor
     * gives 0, which collapses every unit offset.
     */
    public int unit;
    /**
     * Fixed by the mode 0 constructor; overwritten from getHeight() on each mode 1 draw.
     */
    public int height;
    /**
     * Passed to appendPaintColor with a '#', '#30' or '#4D' builder before the fills and strokes,
     * so changing it alters the next draw.
     */
    public String label;
    /**
     * Reused for every shape; each shape starts after reset(), so segments from the previous shape
     * or frame never carry over.
     */
    public final Path path;
    /**
     * Keeps style, colour and stroke width between shapes and across frames. Each branch sets fill
     * style and a base colour before its first draw, so nothing left from the previous frame is
     * read.
     */
    public final Paint paint;

    // 0: sized frame drawn from the given width and height, 1: frame filling the view
    public final int mode;



    /**
     * Mode 1 stores no size: width, height and unit stay 0 until onDraw reads the view's size. The
     * activity serves only as the Context.
     */
    public PatternIconView(Launcher drawerActivity, String mirrorOrder){
        super(drawerActivity);
        mode=1;
        this.label=mirrorOrder;
        path=new Path();
        paint=new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * targetUnit becomes width and iconSize becomes height; mode 0 never updates them, so drawing
     * ignores the size the view is laid out at.
     */
    public PatternIconView(int targetUnit, int iconSize, final Context context, final String label) {
        super(context);
        mode=0;
        this.width=targetUnit;
        this.height=iconSize;
        this.label=label;


        path=new Path();
        paint=new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Both cases do the same thing. mode is final and the constructors set it only to 0 or 1, so
     * every call replaces label and schedules a redraw through invalidate().
     */
    @Override
    public void setLabel(String patternName){
        switch (mode){
            case 0:this.label=patternName;
                invalidate();
                break;
            case 1:this.label=patternName;
                invalidate();
        }
    }

    /**
     * Empty: the drawing code paints only paths, rectangles and lines, never text, so a typeface
     * has nothing to apply to.
     */
    @Override
    public void setTypeface(Typeface typeface){

    }

    /**
     * Empty as well; each onDraw reads label afresh, so there is no cached state to refresh.
     */
    @Override
    public void refreshLabels(){

    }

    /**
     * Both branches go to afterViewLoaded, which does its own switch on mode; onDraw adds no logic
     * of its own.
     */
    @Override public void onDraw(Canvas canvas) {
        switch (mode){
            case 0: afterViewLoaded(canvas);
            break;
                     default:afterViewLoaded(canvas);
                    break;
        }
    }

    /**
     * Rebuilds every shape from width, height and unit on each call, so repeated draws give the
     * same picture for the same size and label.
     */
    private void afterViewLoaded(Canvas canvas) {
        switch (this.mode){
            case 0:
                super.onDraw(canvas);
                // Integer division: width 120 gives unit 2, so the left edge sits at unit/4 = 0.5
                // and the outline begins at (0.5, 6).
                this.unit= width/ 60;
                this.path.reset();
                float f=(float)this.unit;
                this.path.moveTo(f/ 4.0f, (float)(this.unit *3));
                // The top edge runs left to right through fixed fractions of the width, 15%, 25%,
                // 40% and 70%, with a one-unit step after each so the notches scale with the view;
                // for width 120 these fall at x = 18, 30, 48, 84.
                CanvasPathOps.lineToQuotientPlus((float)this.unit, 4.0f, (float)this.unit, this.path, (float)(this.unit *2));
                CanvasPathOps.lineToQuotientPlus((float)this.unit, 4.0f, (float)this.unit, this.path, ((float)width)* 15.0f/ 100.0f);
                CanvasPathOps.lineToQuotientPlus((float)this.unit, 4.0f, (float)this.unit, this.path, (((float)width)* 15.0f/ 100.0f)+((float)this.unit));
                CanvasPathOps.lineToQuotientPlus((float)this.unit, 2.0f, (float)this.unit, this.path, ((float)width)* 25.0f/ 100.0f);
                CanvasPathOps.lineToQuotientPlus((float)this.unit, 4.0f, (float)this.unit, this.path, (((float)width)* 25.0f/ 100.0f)+((float)this.unit));
                CanvasPathOps.lineToQuotientPlus((float)this.unit, 4.0f, (float)this.unit, this.path, ((float)width)* 40.0f/ 100.0f);
                // Between 40% and 70% of the width the edge is straight at y = 2·unit, which is y
                // = 4 for width 120.
                this.path.lineTo((((float)width)* 40.0f/ 100.0f) +((float)this.unit),(float)this.unit+(float)this.unit);
                this.path.lineTo((float)(width*70)/100.0f,(float)this.unit+(float)this.unit);
                CanvasPathOps.lineToQuotientPlus((float)this.unit, 4.0f, (float)this.unit, this.path, ((float)(width*70)/ 100.0f)+(float)this.unit);
                CanvasPathOps.lineToQuotientPlus((float)this.unit, 4.0f, (float)this.unit, this.path, ((float)width)- (float)(this.unit *2));
                // The right side uses width minus the left side's offsets, such as width − unit/4
                // against unit/4, with vertical breaks at 25% and 70% of the height.
                this.path.lineTo(((float)width)-(((float)this.unit)/4.0f),(float)(this.unit *2)+(float)this.unit);
                CanvasPathOps.lineToQuotientPlus((float)(height*25), 100.0f, (float)this.unit, this.path, ((float)width)-(((float)this.unit)/4.0f));
                this.path.lineTo((float)width - (((float)(this.unit *2))/ 3.0f),(((float)this.unit)/ 2.0f)+(((float)((height*25))/ 100.0f))+((float)this.unit));
                this.path.lineTo(((float)width)-(((float)(this.unit *2))/ 3.0f),(((float)(height*70))/ 100.0f)-((float)this.unit));
                this.path.lineTo(((float)width)-(((float)this.unit)/ 4.0f),(((float)(height*70))/ 100.0f)+(((float)this.unit)/ 2.0f)-((float)this.unit));
                // The bottom edge runs back from right to left; its middle stretch, from 70% to
                // 35% of the width, sits at height − 2·unit.
                this.path.lineTo(((float)width)-(((float)this.unit)/ 4.0f),((float)height)-((float)(this.unit *2))-(float)this.unit);
                this.path.lineTo(((float)width)-(float)(this.unit *2), CanvasPathOps.subtractQuotient((float)this.unit, 4.0f, (float)height, (float)this.unit));
                this.path.lineTo((((float)width)* 70.0f)/ 100.0f, CanvasPathOps.subtractQuotient((float)this.unit, 4.0f, (float)height, (float)this.unit));
                this.path.lineTo(((((float)width)* 70.0f)/ 100.0f)-((float)this.unit),((float)height)-(float)this.unit-(float)this.unit);
                this.path.lineTo(((((float)width)* 35.0f)/ 100.0f)+((float)this.unit),((float)height)-(float)this.unit-(float)this.unit);
                this.path.lineTo((((float)width)* 35.0f)/ 100.0f, CanvasPathOps.subtractQuotient((float)this.unit, 4.0f, (float)height, (float)this.unit));
                this.path.lineTo((float)((this.unit *2)), CanvasPathOps.subtractQuotient((float)this.unit, 4.0f, (float)height, (float)this.unit));
                // The left side climbs back up through the same 70% and 25% height breaks, ending
                // where moveTo started so close() seals the outline.
                this.path.lineTo(((float)this.unit)/ 4.0f,((float)height)-(float)(this.unit *2)-(float)this.unit);
                this.path.lineTo(((float)this.unit)/ 4.0f,(((float)(height*70))/ 100.0f)+(((float)this.unit)/ 2.0f)-((float)this.unit));
                this.path.lineTo(((float)(this.unit *2))/ 3.0f,(((float)(height*70))/ 100.0f)-((float)this.unit));
                this.path.lineTo(((float)(this.unit *2))/ 3.0f,(((float)this.unit)/ 2.0f)+(((float)((height*25))/ 100.0f))+((float)this.unit));
                CanvasPathOps.lineToQuotientPlus((float)(height*25), 100.0f, (float)this.unit, this.path, ((float)this.unit)/ 4.0f);
                this.path.lineTo(((float)this.unit)/ 4.0f,(float)(this.unit *2)+(float)this.unit);
                this.path.close();
                // Fill pass: the paint is set to black fill. drawAndStartBuilder receives the
                // canvas, the outline, this paint and '#4D'. The builder it returns goes with
                // label to appendPaintColor before the outline is filled again.
                this.paint.setStyle(Paint.Style.FILL);
                this.paint.setColor(Color.parseColor("#000000"));
                ViewUtils.appendPaintColor(CanvasPathOps.drawAndStartBuilder(canvas, this.path, this.paint, "#4D"), this.label, this.paint);
                canvas.drawPath(this.path, this.paint);
                // Stroke pass over the same outline. The stroke width is unit/6 in float, so width
                // 120 gives about 0.33 px; appendPaintColor gets a bare '#' builder this time.
                this.paint.setStyle(Paint.Style.STROKE);
                this.paint.setStrokeWidth(((float)this.unit)/ 6.0f);
                ViewUtils.appendPaintColor(new StringBuilder("#"), this.label, this.paint);
                canvas.drawPath(this.path, this.paint);
                this.path.reset();
                // Four separate corner ticks share one path: each moveTo opens a new subpath, so
                // one drawPath strokes all four without joining them. The right pair uses width
                // minus the left pair's x values.
                CanvasPathOps.moveToQuotientPlus((float)(this.unit *3), 2.0f, (float)this.unit, this.path, ((float)this.unit)/ 3.0f);
                CanvasPathOps.lineToQuotientPlus((float)this.unit, 4.0f, (float)this.unit, this.path, ((float)(this.unit *3))/ 2.0f);
                this.path.moveTo(((float)this.unit)/ 3.0f, CanvasPathOps.subtractQuotient((float)(this.unit *3), 2.0f, (float)height, (float)this.unit));
                this.path.lineTo(((float)(this.unit *3))/ 2.0f, CanvasPathOps.subtractQuotient((float)this.unit, 4.0f, (float)height, (float)this.unit));
                CanvasPathOps.moveToQuotientPlus((float)(this.unit *3), 2.0f, (float)this.unit, this.path, ((float)width)-(((float)this.unit)/ 3.0f));
                CanvasPathOps.lineToQuotientPlus((float)this.unit, 4.0f, (float)this.unit, this.path, ((float)width)-(((float)(this.unit *3))/ 2.0f));
                this.path.moveTo(((float)width)-(((float)this.unit)/ 3.0f), CanvasPathOps.subtractQuotient((float)(this.unit *3), 2.0f, (float)height, (float)this.unit));
                this.path.lineTo(((float)width)-(((float)(this.unit *3))/ 2.0f), CanvasPathOps.subtractQuotient((float)this.unit, 4.0f, (float)height, (float)this.unit));
                canvas.drawPath(this.path, this.paint);
                this.path.reset();
                // A trapezoid spans 41% to 70.5% of the width near the top edge, with its lower
                // side inset unit/2 at each end; width 120 gives x from 49.2 to 84.6.
                CanvasPathOps.moveToQuotientPlus((float)this.unit, 4.0f, (float)this.unit, this.path, ((float)(width*41))/ 100.0f);
                CanvasPathOps.lineToQuotientPlus((float)this.unit, 4.0f, (float)this.unit, this.path, ((float)width)* 70.5f/ 100.0f);
                CanvasPathOps.lineToQuotientPlus((float)(this.unit *2), 3.0f, (float)this.unit, this.path, (((float)width)* 70.5f/ 100.0f)-(((float)this.unit)/ 2.0f));
                CanvasPathOps.lineToQuotientPlus((float)(this.unit *2), 3.0f, (float)this.unit, this.path, (((float)this.unit)/ 2.0f)+(((float)(width*41))/ 100.0f));
                this.path.lineTo(((float)(width*41))/ 100.0f,(((float)this.unit)/ 4.0f)+((float)this.unit));
                this.path.close();
                // styleAndStartBuilder is passed Paint.Style.FILL and '#'; its builder goes with
                // label to appendPaintColor. The paint is not touched again before the bottom
                // trapezoid, so both use these settings.
                ViewUtils.appendPaintColor(ViewUtils.styleAndStartBuilder(this.paint, Paint.Style.FILL, "#"), this.label, this.paint);
                canvas.drawPath(this.path, this.paint);
                this.path.reset();
                // The bottom counterpart spans 36% to 69% of the width, 43.2 to 82.8 for width
                // 120.
                this.path.moveTo(((float)(width*36))/ 100.0f, CanvasPathOps.subtractQuotient((float)this.unit, 4.0f, (float)height, (float)this.unit));
                this.path.lineTo(((float)(width*69))/ 100.0f, CanvasPathOps.subtractQuotient((float)this.unit, 4.0f, (float)height, (float)this.unit));
                this.path.lineTo((((float)(width*69))/ 100.0f)-(((float)this.unit)/ 2.0f), CanvasPathOps.subtractQuotient((float)(this.unit *2), 3.0f, (float)height, (float)this.unit));
                this.path.lineTo((((float)this.unit)/ 2.0f)+(((float)(width*36))/ 100.0f), CanvasPathOps.subtractQuotient((float)(this.unit *2), 3.0f, (float)height, (float)this.unit));
                this.path.close();
                canvas.drawPath(this.path, this.paint);
                break;
            default:
                super.onDraw(canvas);
                // Size is read on every draw, so the frame follows layout changes. A 400×200 view
                // gives unit 10, and the examples below use those numbers.
                this.width = getWidth();
                this.height=getHeight();
                this.unit = this.width / 40;
                this.paint.setStyle(Paint.Style.FILL);
                this.paint.setColor(Color.BLACK);
                // Background: an opaque black rectangle first, then a second full-size rectangle
                // over it after appendPaintColor gets label with '#30'.
                canvas.drawRect((float) 0,(float) 0, (float) this.width,(float) this.height, this.paint);
                ViewUtils.appendPaintColor(new StringBuilder("#30"), this.label, this.paint);
                canvas.drawRect(0.0f,0.0f, (float) this.width,(float) this.height, this.paint);


                // Sets the colour for every stroke and fill that follows; nothing later in this
                // branch changes it.
                ViewUtils.appendPaintColor(new StringBuilder("#"), this.label, this.paint);

                this.paint.setStyle(Paint.Style.STROKE);
                // Integer division happens before the float cast: unit 10 gives stroke width 1,
                // and a unit below 6 gives 0, which Android draws as a one-pixel hairline.
                this.paint.setStrokeWidth((float) (this.unit / 6));
                this.path.reset();
                // Top-left outline: from (2u, 4u) up the diagonal to (5u, u/2), along the top to
                // 15u, then down to (16u, 1.5u). With unit 10 that is (20,40), (50,5), (150,5),
                // (160,15). unit/2 is integer division, so unit 15 gives 7, not 7.5.
                this.path.moveTo((float) (this.unit * 2), (float) (this.unit * 4));
                this.path.lineTo((float) (this.unit * 5),(float) (this.unit / 2));
                this.path.lineTo((float) (this.unit * 15), (float) (this.unit / 2));
                this.path.lineTo((float) (this.unit * 16),(float) (this.unit) * 1.5f);
                canvas.drawPath(this.path, this.paint);
                this.path.reset();
                // An inner line just under the top edge, running from 12u back to 4u at y = 1.5u.
                this.path.moveTo((float) (this.unit * 12), (float) (this.unit / 2));
                this.path.lineTo((float) (this.unit * 11),(float) (this.unit) * 1.5f);
                this.path.lineTo((float) (this.unit * 4),(float) (this.unit) * 1.5f);
                canvas.drawPath(this.path, this.paint);
                // Slanted parallelograms along the top, each spanning 2·unit. With unit 10 the
                // bound is 22·10 + 10/4 = 222, so i takes 160, 180, 200, 220 and four are drawn.
                for (int i = this.unit * 16; i <= (this.unit / 4) + (this.unit * 22); i += this.unit * 2) {
                    this.path.reset();
                    this.path.moveTo((float) i, (float) (this.unit / 2));
                    this.path.lineTo((float) (i + this.unit), (float) (this.unit / 2));
                    this.path.lineTo((float) (this.unit * 2 + i),(float) (this.unit ) * 1.5f);
                    this.path.lineTo((float) (i + this.unit),(float) (this.unit) * 1.5f);
                    this.path.close();
                    canvas.drawPath(this.path, this.paint);
                }
                this.path.reset();
                // Top-right run: a notch from 24u to 29u, then the edge out to width − u, then the
                // inner line back from width − 2u to 34u.
                this.path.moveTo((float) (this.unit * 24), (float) (this.unit / 2));
                this.path.lineTo((float) (this.unit * 25),(float) (this.unit ) * 1.5f);
                this.path.lineTo((float) (this.unit * 28),(float) (this.unit ) * 1.5f);
                this.path.lineTo((float) (this.unit * 29), (float) (this.unit / 2));
                this.path.lineTo(((float) this.width) - ((float) this.unit), (float) (this.unit / 2));
                this.path.lineTo(((float) this.width) - ((float) (this.unit * 2)),(float) (this.unit ) * 1.5f);
                this.path.lineTo((float) (this.unit * 34),(float) (this.unit ) * 1.5f);
                this.path.lineTo((float) (this.unit * 33),(float) (this.unit / 2));
                canvas.drawPath(this.path, this.paint);
                this.path.reset();
                // The right side is one stroke: from the notch near y = 9.5u up to the top, down
                // to 60% of the height, then leftwards along the bottom edge to 23u.
                this.path.moveTo((float) (this.width - this.unit / 2),(float) (this.unit ) * 9.5f);
                this.path.lineTo(((float) this.width) - (((float) this.unit) * 1.5f),(float) (this.unit ) * 7.5f);
                this.path.lineTo(((float) this.width) - (((float) this.unit) * 1.5f), (((float) this.unit) * 1.5f) + ((float) (this.unit / 4)));
                this.path.lineTo((float) (this.width - this.unit / 2), (float) (this.unit / 4 + this.unit / 2));
                this.path.lineTo((float) (this.width - this.unit / 2),(float) (this.height * 60 / 100));
                this.path.lineTo(((float) this.width) - ((float) this.unit), ViewUtils.subtractMulDiv(this.height, 60, 100, this.unit));
                ViewUtils.lineToRatioOffset(this.unit, 1.5f, this.height, this.path, this.width - this.unit);
                ViewUtils.lineToRatioOffset(this.unit, 1.5f, this.height, this.path, this.unit * 35);
                this.path.lineTo((float) (this.unit * 34), (float) (this.height - this.unit / 2));
                this.path.lineTo((float) (this.unit * 29), (float) (this.height - this.unit / 2));
                ViewUtils.lineToRatioOffset(this.unit, 1.5f, this.height, this.path, this.unit * 28);
                ViewUtils.lineToRatioOffset(this.unit, 1.5f, this.height, this.path, this.unit * 24);
                this.path.lineTo((float) (this.unit * 23), (float) (this.height - this.unit / 2));
                canvas.drawPath(this.path, this.paint);
                this.path.reset();
                // The bottom-left run continues from 23u to 2u along the bottom edge and then up
                // to (2u, 4u), where the top-left outline began, so the separate paths meet as one
                // border.
                ViewUtils.moveToRatioOffset(this.unit, 1.5f, this.height, this.path, this.unit * 23);
                this.path.lineTo((float) (this.unit * 22), (float) (this.height - this.unit / 2));
                this.path.lineTo((float) (this.unit * 16), (float) (this.height - this.unit / 2));
                ViewUtils.lineToRatioOffset(this.unit, 1.5f, this.height, this.path, this.unit * 15);
                ViewUtils.lineToRatioOffset(this.unit, 1.5f, this.height, this.path, this.unit * 8);
                this.path.lineTo((float) (this.unit * 7), (float) (this.height - this.unit / 2));
                this.path.lineTo((float) (this.unit * 2), (float) (this.height - this.unit / 2));
                this.path.lineTo((float) (this.unit * 2), (float) (this.unit * 4));
                canvas.drawPath(this.path, this.paint);
                this.path.reset();
                // A short bracket in the bottom-left corner, one unit outside the main border,
                // reaching up to 75% of the height.
                this.path.moveTo((float) (this.unit * 2), (float) (this.height - this.unit / 2));
                this.path.lineTo(((float) this.unit), (float) (this.height - this.unit / 2));
                this.path.lineTo(((float) this.unit),(float) (this.height * 75 / 100));
                this.path.lineTo((float) (this.unit * 2), CanvasPathOps.mulDivSubtract(this.height, 75, 100, this.unit));
                canvas.drawPath(this.path, this.paint);
                this.path.reset();
                // Two small right triangles with 2·unit legs inside the bottom corners. The right
                // one has its right angle at (width − 2u, height − 2u); the one that follows is
                // mirrored with its right angle at (3u, height − 2u).
                this.path.moveTo(((float) this.width) - ((float) (this.unit * 2)), ((float) this.height) - ((float) (this.unit * 2)));
                this.path.lineTo(((float) this.width) - ((float) (this.unit * 2)), ((float) this.height) - ((float) (this.unit * 4)));
                this.path.lineTo(((float) this.width) - ((float) (this.unit * 4)), ((float) this.height) - ((float) (this.unit * 2)));
                this.path.close();
                canvas.drawPath(this.path, this.paint);
                this.path.reset();
                this.path.moveTo((float) (this.unit * 3), ((float) this.height) - ((float) (this.unit * 2)));
                this.path.lineTo((float) (this.unit * 3), ((float) this.height) - ((float) (this.unit * 4)));
                this.path.lineTo((float) (this.unit * 5), ((float) this.height) - ((float) (this.unit * 2)));
                this.path.close();
                canvas.drawPath(this.path, this.paint);
                // From here shapes are filled; the stroke width stays unit/6 until the hatch lines
                // reset it.
                this.paint.setStyle(Paint.Style.FILL);
                // Four small quads along the bottom edge: with unit 10, i2 is 350, 360, 370, 380.
                for (int i2 = this.unit * 35; i2 <= this.unit * 38; i2 += this.unit) {
                    this.path.reset();
                    this.path.moveTo((float) i2, (float) (this.height - this.unit / 2));
                    this.path.lineTo((((float) this.unit) * 0.3f) + i2, ((float) this.height) - ((float) this.unit));
                    this.path.lineTo((((float) this.unit) * 0.8f) + i2, ((float) this.height) - ((float) this.unit));
                    this.path.lineTo((((float) this.unit) * 0.5f) + i2, (float) (this.height - this.unit / 2));
                    this.path.close();
                    canvas.drawPath(this.path, this.paint);
                }
                // Counts down with step unit + unit/4. Unit 10 gives step 12, so i3 is 220, 208,
                // 196, 184, 172, and five slanted quads are drawn between height − 2u and height −
                // u.
                for (int i3 = this.unit * 22; i3 >= this.unit * 17; i3 -= (this.unit / 4) + this.unit) {
                    this.path.reset();
                    this.path.moveTo((float) i3, ((float) this.height) - ((float) (this.unit * 2)));
                    this.path.lineTo(i3 - (((float) this.unit) * 0.6f), ((float) this.height) - ((float) this.unit));
                    this.path.lineTo(i3 - (((float) this.unit) * 1.1f), ((float) this.height) - ((float) this.unit));
                    this.path.lineTo(i3 - (((float) this.unit) * 0.5f), ((float) this.height) - ((float) (this.unit * 2)));
                    this.path.close();
                    canvas.drawPath(this.path, this.paint);
                }
                // A solid strip along the bottom between 8u and 15u, its lower side inset half a
                // unit at each end.
                this.path.reset();
                this.path.moveTo((float) (this.unit * 15), (float) (this.height - this.unit / 2));
                this.path.lineTo((float) (this.unit * 8), (float) (this.height - this.unit / 2));
                this.path.lineTo(this.unit * 8.5f, ((float) this.height) - ((float) this.unit));
                this.path.lineTo(this.unit * 14.5f, ((float) this.height) - ((float) this.unit));
                this.path.close();
                canvas.drawPath(this.path, this.paint);
                this.path.reset();
                // A left bar from 73% of the height up to half the height, filling x from unit to
                // unit + unit/2. For 400×200 that is y 146 to 100 and x 10 to 15.
                this.path.moveTo((float) this.unit, (float) (this.height * 73 / 100));
                this.path.lineTo((float) this.unit, (float) (this.height / 2));
                this.path.lineTo((float) (this.unit / 2 + this.unit), (float) (this.height / 2 + this.unit));
                this.path.lineTo((float) (this.unit / 2 + this.unit), CanvasPathOps.mulDivSubtract(this.height, 73, 100, this.unit));
                this.path.close();
                canvas.drawPath(this.path, this.paint);
                // drawLine ignores the paint's style, so these hatch lines use this stroke width
                // of unit/2 even though the style is FILL.
                this.paint.setStrokeWidth((float) (this.unit / 2));
                // Diagonal hatch strokes run from (2u, i4) to (u, i4 − u). For 400×200, i4 starts
                // at 5 + 70 = 75 with limit 100 + 10 = 110 and step 10, giving 75, 85, 95, 105.
                for (int i4 = this.unit / 2 + this.height * 35 / 100; i4 <= this.height / 2 + this.unit; i4 += this.unit) {
                    canvas.drawLine((float) (this.unit * 2), (float) i4, (float) this.unit, (float) (i4 - this.unit), this.paint);
                }
                this.path.reset();
                // An upper left bar between 35% of the height and y = 4u, on the same x span as
                // the lower bar, with its top inner corner stepped down to 5u.
                this.path.moveTo((float) this.unit, CanvasPathOps.mulDivSubtract(this.height, 35, 100, this.unit));
                this.path.lineTo((float) this.unit, (float) (this.unit * 4));
                this.path.lineTo((float) (this.unit / 2 + this.unit), (float) (this.unit * 5));
                this.path.lineTo((float) (this.unit / 2 + this.unit), (float) (this.height * 35 / 100 - this.unit * 2));
                this.path.close();
                canvas.drawPath(this.path, this.paint);

                break;
        }
    }

}
