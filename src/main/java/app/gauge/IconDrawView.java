/*
 * Paints one of six small vector shapes, picked by the fixed kind value, inside a RelativeLayout
 * that also takes AppListItemUpdater calls. The constructors set the coordinate fields, a reusable
 * Paint and a Path. For kind 5 they store a second colour string in shape instead of a Path, and
 * kinds 2 and 3 read the view's own size on every draw. setLabel replaces the hex colour and asks
 * for a redraw only while the attached flag is true; the attach and detach callbacks keep that
 * flag current. onDraw builds each shape in the shared Path and paints it with colours made by
 * putting '#', and sometimes an alpha pair, in front of colorHex.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.theme.AppListItemUpdater;

public final class IconDrawView extends RelativeLayout implements AppListItemUpdater
{
    public final int kind; // selects the shape painted in onDraw
    /**
     * In kinds 0, 1 and 4 this holds the horizontal extent passed as width. In kind 5 it is a
     * fiftieth of width, and in kinds 2 and 3 a sixtieth of the measured width, recomputed on each
     * draw.
     */
    public int unit;
    /**
     * In kinds 0, 1 and 4 this is a small step taken from unit and used for stroke widths and
     * insets; otherwise it is the real height.
     */
    public int height;
    /**
     * In kinds 0, 1 and 4 this holds the height argument and serves as the vertical extent.
     */
    public int width;
    /**
     * Six hex digits without '#'. onDraw puts '#' and sometimes an alpha pair in front of it, so
     * an eight-digit value would make the alpha forms fail to parse.
     */
    public String colorHex;
    /**
     * Shared by every pass; onDraw sets style, colour and, except in kind 5, stroke width before
     * each shape.
     */
    public Paint paint;
    /**
     * True only between onAttachedToWindow and onDetachedFromWindow; setLabel checks it before
     * calling invalidate.
     */
    public boolean attached;
    public Object shape; // a Path, or for kind 5 the fill color hex

    // kind 5: circle filled with a second color
    public IconDrawView(int width, int height, Context context, String colorHex, String colorCode)
    {
        super(context);
        kind = 5;
        shape = colorCode;

        // If both sizes are zero, width, height, unit, colorHex and paint stay unset. Example:
        // width 100 gives unit 2, which is both the stroke width and the radius inset used in
        // onDraw.
        if (width != 0 || height != 0)
        {
            this.width = width;
            this.height = height;
            unit = width / 50;
            this.colorHex = colorHex;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(unit);
        }
    }

    // shapes sized from the given dimensions
    public IconDrawView(int width, int height, int kind, Context context, String colorHex)
    {
        super(context);
        this.kind = kind;

        switch (kind)
        {
            case 1:
                this.colorHex = colorHex;
                if (width != 0 || height != 0)
                {
                    // The arguments are rotated: unit takes the width argument, width takes the
                    // height argument, and height becomes a step of unit/29. Example: 290 by 100
                    // gives unit 290, width 100, height 10.
                    this.unit = width;
                    this.width = height;
                    this.height = unit / 29;
                    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    shape = new Path();
                }
                return;
            case 4:
                attached = false;
                this.colorHex = colorHex;
                if (width != 0 || height != 0)
                {
                    this.unit = width;
                    this.width = height;
                    // The step is unit/60 here. A 600 by 600 view gives height 10, so the chevrons
                    // in onDraw use a stroke of 30.
                    this.height = unit / 60;
                    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    shape = new Path();
                }
                return;
            default:
                attached = false;
                this.colorHex = colorHex;
                if (width != 0 || height != 0)
                {
                    unit = width;
                    this.width = height;
                    // Same rotation with a step of unit/40: 400 by 100 gives unit 400, width 100
                    // and height 10, the numbers traced in onDraw case 0.
                    this.height = unit / 40;
                    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    shape = new Path();
                }
                return;
        }
    }

    // shapes sized from the view's own bounds while drawing
    public IconDrawView(Context context, String colorHex, int kind)
    {
        super(context);
        this.kind = kind;

        if (kind != 3)
        {
            attached = false;
        }
        this.colorHex = colorHex;
        // Made without any size check; kinds 2 and 3 reuse this Paint and Path on every pass and
        // size them from the bounds.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shape = new Path();
    }

    /**
     * Empty; colour changes reach this view only through setLabel.
     */
    @Override
    public final void refreshLabels()
    {

    }

    /**
     * Every kind does the same thing: store the new hex colour and, only while attached, call
     * invalidate so onDraw repaints with it. A detached view just keeps the value for its next
     * draw.
     */
    @Override
    public final void setLabel(String colorHex)
    {
        switch (kind)
        {
            case 0:
                this.colorHex = colorHex;
                if (attached) invalidate();
                return;
            case 1:
                this.colorHex = colorHex;
                if (attached) invalidate();
                return;
            case 2:
                this.colorHex = colorHex;
                if (attached) invalidate();
                return;
            case 3:
                this.colorHex = colorHex;
                if (attached) invalidate();
                return;
            case 4:
                this.colorHex = colorHex;
                if (attached) invalidate();
                return;
            default:
                this.colorHex = colorHex;
                if (attached) invalidate();
                return;
        }
    }

    /**
     * Raises attached once the superclass attach work has run; setLabel relies on it to decide
     * whether to invalidate.
     */
    @Override
    public final void onAttachedToWindow()
    {
        switch (kind)
        {
            case 0:
                super.onAttachedToWindow();
                attached = true;
                return;
            case 1:
                super.onAttachedToWindow();
                attached = true;
                return;
            case 2:
                super.onAttachedToWindow();
                attached = true;
                return;
            case 3:
                super.onAttachedToWindow();
                attached = true;
                return;
            case 4:
                super.onAttachedToWindow();
                attached = true;
                return;
            default:
                super.onAttachedToWindow();
                attached = true;
                return;
        }
    }

    /**
     * Clears attached before the superclass detaches, so setLabel requests no invalidate from here
     * on.
     */
    @Override
    public final void onDetachedFromWindow()
    {
        switch (kind)
        {
            case 0:
                attached = false;
                super.onDetachedFromWindow();
                return;
            case 1:
                attached = false;
                super.onDetachedFromWindow();
                return;
            case 2:
                attached = false;
                super.onDetachedFromWindow();
                return;
            case 3:
                attached = false;
                super.onDetachedFromWindow();
                return;
            case 4:
                attached = false;
                super.onDetachedFromWindow();
                return;
            default:
                attached = false;
                super.onDetachedFromWindow();
                return;
        }
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        switch (kind)
        {
            case 0: // bracket lines above and below a hexagon
                super.onDraw(canvas);
                // Integer division: height 10 gives a stroke of 1.
                paint.setStrokeWidth(height / 6);
                paint.setStyle(Paint.Style.STROKE);
                // With unit 400, width 100 and height 10, the top bracket runs (40,50) to (50,5),
                // (160,5), (167,10), (233,10), (240,5), (350,5) and (360,50). It rises from the
                // middle, runs along near the top and steps down slightly at the centre.
                paint.setColor(Color.parseColor('#' + colorHex));
                ((Path) shape).moveTo(unit / 10, width / 2);
                ((Path) shape).lineTo(unit / 8, height / 2);
                ((Path) shape).lineTo(unit / 2 - unit / 10, height / 2);
                ((Path) shape).lineTo(unit / 2 - unit / 12, height);
                ((Path) shape).lineTo(unit - (unit / 2 - unit / 12), height);
                ((Path) shape).lineTo(unit - (unit / 2 - unit / 10), height / 2);
                ((Path) shape).lineTo(unit - unit / 8, height / 2);
                ((Path) shape).lineTo(unit - unit / 10, width / 2);
                // The Path is cleared after this draw so the bracket that follows starts empty.
                // Each of its y values is width minus the matching top value, which mirrors it
                // about the middle line.
                canvas.drawPath((Path) shape, paint);
                ((Path) shape).reset();

                ((Path) shape).moveTo(unit / 10, width - width / 2);
                ((Path) shape).lineTo(unit / 8, width - height / 2);
                ((Path) shape).lineTo(unit / 2 - unit / 10, width - height / 2);
                ((Path) shape).lineTo(unit / 2 - unit / 12, width - height);
                ((Path) shape).lineTo(unit - (unit / 2 - unit / 12), width - height);
                ((Path) shape).lineTo(unit - (unit / 2 - unit / 10), width - height / 2);
                ((Path) shape).lineTo(unit - unit / 8, width - height / 2);
                ((Path) shape).lineTo(unit - unit / 10, width - width / 2);
                canvas.drawPath((Path) shape, paint);

                // The closed six-point shape spans unit/3 to unit - unit/3 across and width/4 to
                // width - width/4 down, with its side points pulled inward by height. Same
                // numbers: (143,50), (133,25), (267,25), (257,50), (267,75), (133,75).
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.parseColor("#000000"));
                ((Path) shape).reset();
                ((Path) shape).moveTo(unit / 3 + height, width / 2);
                ((Path) shape).lineTo(unit / 3, width / 4);
                ((Path) shape).lineTo(unit - unit / 3, width / 4);
                ((Path) shape).lineTo(unit - unit / 3 - height, width / 2);
                ((Path) shape).lineTo(unit - unit / 3, width - width / 4);
                ((Path) shape).lineTo(unit / 3, width - width / 4);
                ((Path) shape).close();
                // Three passes on one Path: first an opaque black fill, so the tint that follows
                // blends against black rather than whatever lies behind the view, then a
                // full-colour outline.
                canvas.drawPath((Path) shape, paint);
                // Putting 4D in front gives an #AARRGGBB string at about 30% opacity, so this
                // parse needs colorHex to be exactly six hex digits.
                paint.setColor(Color.parseColor('#' + "4D" + colorHex));
                canvas.drawPath((Path) shape, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.parseColor('#' + colorHex));
                canvas.drawPath((Path) shape, paint);
                return;
            case 1: // band with a notch in its lower edge
                super.onDraw(canvas);
                // height/7 gives 1 for height 10; the stroke is used only by the final outline
                // pass.
                paint.setStrokeWidth(height / 7);
                paint.setStyle(Paint.Style.FILL);
                // With unit 290, width 100 and height 10 the points are (0,100), (60,33),
                // (109,33), (121,50), (169,50), (181,33), (230,33), (290,100), then (290,0) and
                // (0,0). The band covers the top, and its lower edge rises from both bottom
                // corners to a third of the height, with a notch down to the middle at the centre.
                paint.setColor(Color.parseColor("#000000"));
                ((Path) shape).moveTo(0, width);
                ((Path) shape).lineTo(height * 6, width / 3);
                ((Path) shape).lineTo(unit / 2 - unit / 8, width / 3);
                ((Path) shape).lineTo(unit / 2 - unit / 12, width / 2);
                ((Path) shape).lineTo(unit / 2 + unit / 12, width / 2);
                ((Path) shape).lineTo(unit / 2 + unit / 8, width / 3);
                ((Path) shape).lineTo(unit - height * 6, width / 3);
                ((Path) shape).lineTo(unit, width);
                ((Path) shape).lineTo(unit, 0);
                ((Path) shape).lineTo(0, 0);
                ((Path) shape).close();
                // Same black, tint and outline sequence as case 0.
                canvas.drawPath((Path) shape, paint);
                paint.setColor(Color.parseColor('#' + "4D" + colorHex));
                canvas.drawPath((Path) shape, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.parseColor('#' + colorHex));
                canvas.drawPath((Path) shape, paint);
                return;
            case 2: // outline of the view bounds
                // The size is read from the laid-out view on every draw, so this case follows
                // resizes; before layout both values are 0 and the path collapses to a point.
                width = getWidth();
                height = getHeight();
                unit = width / 60;
                ((Path) shape).reset();
                ((Path) shape).moveTo(0, 0);
                ((Path) shape).lineTo(width, 0);
                ((Path) shape).lineTo(width, height);
                ((Path) shape).lineTo(0, height);
                ((Path) shape).lineTo(0, 0);
                paint.setColor(Color.parseColor('#' + colorHex));
                paint.setStyle(Paint.Style.STROKE);
                // Integer division: a 600-pixel-wide view gives unit 10 and a stroke of 3, centred
                // on the edge lines of the full bounds.
                paint.setStrokeWidth(unit / 3);
                canvas.drawPath((Path) shape, paint);
                return;
            case 3: // translucent fill leaving a strip at the bottom
                width = getWidth();
                height = getHeight();
                unit = width / 60;
                ((Path) shape).reset();
                ((Path) shape).moveTo(0, 0);
                ((Path) shape).lineTo(width, 0);
                ((Path) shape).lineTo(width, height * 97 / 100);
                ((Path) shape).lineTo(0, height * 97 / 100);
                ((Path) shape).lineTo(0, 0);
                // Alpha 99 makes the fill about 60% opaque. Multiplying before dividing keeps the
                // cut exact: a 200-pixel view fills to 194 and leaves the bottom 6 pixels
                // unpainted.
                paint.setColor(Color.parseColor('#' + "99" + colorHex));
                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeWidth(unit / 3);
                canvas.drawPath((Path) shape, paint);
                return;
            case 4: // double chevron
                super.onDraw(canvas);
                // The stroke is three steps: in a 600 by 600 view height is 10, so the stroke is
                // 30.
                paint.setStrokeWidth(height * 3);
                paint.setStyle(Paint.Style.STROKE);
                // With unit and width both 600, the first chevron runs (150,40) to (590,300) to
                // (150,560), with its tip near the right edge.
                paint.setColor(Color.parseColor('#' + colorHex));
                ((Path) shape).reset();
                ((Path) shape).moveTo(unit / 4, height * 4);
                ((Path) shape).lineTo(unit - height, width / 2);
                ((Path) shape).lineTo(unit / 4, width - height * 4);
                // After this draw the Path is reset for a smaller chevron, (200,230) to (400,300)
                // to (200,370), which points the same way with its tip further left.
                canvas.drawPath((Path) shape, paint);

                ((Path) shape).reset();
                ((Path) shape).moveTo(unit / 3, unit / 3 + height * 3);
                ((Path) shape).lineTo(unit - unit / 3, width / 2);
                ((Path) shape).lineTo(unit / 3, width - unit / 3 - height * 3);
                canvas.drawPath((Path) shape, paint);
                return;
            default: // filled circle with an outline
                super.onDraw(canvas);
                // Here shape is the second colour string from the kind 5 constructor, and it fills
                // the circle.
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.parseColor('#' + (String) shape));
                // The radius is width/2 - unit: width 100 gives unit 2 and radius 48, centred at
                // (50, height/2).
                canvas.drawCircle(width / 2, height / 2, width / 2 - unit, paint);

                // The outline is drawn on the same circle with the stroke width of unit set in the
                // constructor, so its outer edge reaches 49 in that example.
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.parseColor('#' + colorHex));
                canvas.drawCircle(width / 2, height / 2, width / 2 - unit, paint);
        }
    }

    /**
     * Left empty: nothing this view draws is text, so a typeface has nothing to change.
     */
    @Override
    public final void setTypeface(Typeface typeface)
    {

    }
}
