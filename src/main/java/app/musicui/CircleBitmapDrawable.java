/*
 * Draws a bitmap clipped to an oval: the bitmap becomes a clamped shader on a single paint, and
 * draw fills the current bounds oval with that paint, so square bounds give a circle. The
 * intrinsic size is the bitmap's pixel size, and alpha, filter, dither and color filter changes
 * all act on the same shared paint.
 */
package app.musicui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public final class CircleBitmapDrawable extends Drawable {
    public final Paint paint;
    public final RectF rect;
    public final int width;
    public final int height;

    public CircleBitmapDrawable(Bitmap bitmap) {
        this.rect = new RectF();
        Paint paint = new Paint();
        this.paint = paint;
        paint.setAntiAlias(true);
        paint.setDither(true);
        // The shader has no local matrix, so the bitmap is drawn unscaled from the canvas origin,
        // and CLAMP repeats its edge pixels over any part of the oval beyond the bitmap.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP));
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawOval(this.rect, this.paint);
    }

    @Override
    public int getIntrinsicHeight() {
        return this.height;
    }

    @Override
    public int getIntrinsicWidth() {
        return this.width;
    }

    @Override
    public int getOpacity() {
        // The area outside the oval stays transparent, so the drawable can never report itself as
        // opaque.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // draw reads this rect, so the oval stays empty until bounds have been set at least once.
        this.rect.set(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        // An unchanged alpha is skipped, which avoids a needless invalidation and redraw.
        if (this.paint.getAlpha() != alpha) {
            this.paint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        this.paint.setColorFilter(cf);
    }

    @Override
    public void setDither(boolean dither) {
        this.paint.setDither(dither);
        invalidateSelf();
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        this.paint.setFilterBitmap(filter);
        invalidateSelf();
    }
}
