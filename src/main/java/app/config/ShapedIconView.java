/*
 * Custom RelativeLayout that paints a translucent, outlined rounded frame, then the icon bitmap
 * scaled into an inner rectangle. The icon is masked to a shape with a notch cut into its top
 * centre, and three concentric circles are drawn in that notch. width, height and icon must all be
 * set before the view draws, and every size comes from the unit computed in onDraw.
 */
package app.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.RelativeLayout;

public final class ShapedIconView extends RelativeLayout {
    /**
     * Read by onDraw as the drawing area; width must be non-zero, or the percent calculation
     * divides by zero.
     */
    public int width;
    public int height;
    /**
     * Source image for the masked area; onDraw uses its dimensions to size both offscreen bitmaps.
     */
    public Bitmap icon;

    public ShapedIconView(Context context) {
        super(context);
    }

    // Draws a framed panel, the icon clipped to a notched shape and concentric circles on top
    @Override
    public final void onDraw(Canvas c) {
        super.onDraw(c);

        int iconWidth = width;
        int iconHeight = height;
        // 100 for any non-zero width
        int percent = iconWidth * 100 / iconWidth;

        // Worked example with width and height 600: container 582 wide at x 9, so unit = 591/60 =
        // 9 and cornerRadius = 45-4 = 41.
        int containerWidth = (iconWidth * (percent - 3) / 100);
        int containerHeight = ((percent - 3) * iconHeight / 100);

        int containerX = ((iconWidth / 2) - (containerWidth / 2));

        int containerY = ((iconHeight / 2) - (containerHeight / 2));

        int unit = ((containerX + containerWidth) / 60);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Path path = new Path();
        float cornerRadius = unit * 5 - (unit / 2);
        paint.setPathEffect(new CornerPathEffect(cornerRadius));

        //draw icon dialog
        int dialogWidth = (iconWidth * (percent - 9) / 100);
        // With 600 the dialog is 91% = 546 square, dialogX = 300-273 = 27, and dialogY = 27+18 =
        // 45.
        int dialogHeight = (iconHeight * (percent - 9) / 100);

        int dialogX = ((iconWidth / 2) - (dialogWidth / 2));

        // the vertical offset is derived from the horizontal one
        int dialogY = dialogX + (unit * 2);



        Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        framePaint.setPathEffect(new CornerPathEffect(unit * 7));


        path.reset();
        // The path starts and ends mid-way down the left edge and is not closed, so
        // CornerPathEffect rounds all four corners; a start on a corner would leave that corner
        // sharp. In the example the frame runs from x 9 to 591 with its top at 27.
        path.moveTo(dialogX - (unit * 2), dialogY + (dialogHeight / 2));
        path.lineTo((dialogX - (unit * 2)), dialogY + dialogHeight + (unit * 2));
        path.lineTo((dialogX + dialogWidth + (unit * 2)), dialogY + dialogHeight + (unit * 2));
        path.lineTo((dialogX + dialogWidth + (unit * 2)), dialogY - (unit * 2));
        path.lineTo((dialogX - (unit * 2)), dialogY - (unit * 2));
        path.lineTo((dialogX - (unit * 2)), dialogY + (dialogHeight / 2));

        framePaint.setStyle(Paint.Style.FILL);
        framePaint.setColor(Color.parseColor("#66FFFFFF"));
        c.drawPath(path, framePaint);


        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
        framePaint.setColor(Color.parseColor("#FFFFFF"));

        c.drawPath(path, framePaint);

        Bitmap drawable = icon;

        // The slice has the icon's own size, so only the part of the dialog rectangle that lies
        // within the icon bitmap's width and height survives.
        Bitmap slice = Bitmap.createBitmap(drawable.getWidth(), drawable.getHeight(), Bitmap.Config.ARGB_4444);

        Canvas sliceCanvas = new Canvas(slice);
        final Paint paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        sliceCanvas.drawBitmap(drawable,new Rect(0, 0, drawable.getWidth(), drawable.getHeight()),new RectF(dialogX, dialogY, (dialogX + dialogWidth), (dialogY + dialogHeight)),paint1);

        Bitmap nBg = Bitmap.createBitmap(slice.getWidth(), slice.getHeight(),Bitmap.Config.ARGB_4444);
        Canvas canvasnBg = new Canvas(nBg);
        // The notch is 15 units wide (135 at 600), centred on the view. Its floor spans the centre
        // plus or minus nBgX/9 (about 15) and sits cornerRadius (41) below dialogY.
        float nBgX = unit * 15;
        path.reset();
        path.moveTo(dialogX, dialogY + (dialogHeight / 2));
        path.lineTo(dialogX, dialogY + dialogHeight);
        path.lineTo((dialogX + dialogWidth), dialogY + dialogHeight);
        path.lineTo((dialogX + dialogWidth), dialogY);
        path.lineTo(((iconWidth / 2) + (nBgX / 2)), dialogY);
        path.lineTo(((iconWidth / 2) + (nBgX / 2)) - (nBgX / 6), dialogY + (cornerRadius / 11));
        path.lineTo(((iconWidth / 2) + (nBgX / 9)), dialogY + cornerRadius);
        path.lineTo(((iconWidth / 2) - (nBgX / 9)), dialogY + cornerRadius);
        path.lineTo(((iconWidth / 2) - (nBgX / 2)) + (nBgX / 6), dialogY + (cornerRadius / 11));
        path.lineTo(((iconWidth / 2) - (nBgX / 2)), dialogY);
        path.lineTo(dialogX, dialogY);
        path.lineTo(dialogX, dialogY + (dialogHeight / 2));


        // The mask is drawn first with the rounding paint. SRC_IN then keeps the icon pixels only
        // where the mask is opaque, so the icon takes the notched, rounded shape.
        canvasnBg.drawPath(path, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvasnBg.drawBitmap(slice, 0, 0, paint);

        c.drawBitmap(nBg, 0, 0, new Paint(Paint.ANTI_ALIAS_FLAG));


        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
        framePaint.setColor(Color.parseColor("#FFFFFF"));

        // The outline switches to cornerRadius so its corners match the rounding used for the
        // mask.
        framePaint.setPathEffect(new CornerPathEffect(cornerRadius));

        c.drawPath(path, framePaint);

        //draw the concentric circles

        int nCircle = (unit * 3) / 2;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(Color.parseColor("#FFFFFF"));
        c.drawCircle((iconWidth / 2), (dialogY + nCircle), nCircle, paint);


        paint.setStyle(Paint.Style.STROKE);

        paint.setColor(Color.parseColor("#000000"));
        c.drawCircle((iconWidth / 2), (dialogY + nCircle), nCircle - (unit / 2), paint);

        paint.setStyle(Paint.Style.FILL);

        paint.setColor(Color.parseColor("#80FFFFFF"));
        c.drawCircle((iconWidth / 2), (dialogY + nCircle), nCircle - unit, paint);

    }
}
