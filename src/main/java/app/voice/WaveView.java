package app.voice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.widget.RelativeLayout;

/**
 * The wave ring behind the mic: pointCount points on a circle, each pushed out by amplitude along a
 * sine wave, joined into one smooth closed shape. The screen raises amplitude with the voice level
 * while listening.
 */
public final class WaveView extends RelativeLayout {
    public Paint paint;
    public Path path;
    public PointF[] points;
    public int pointCount;
    public float angleStep;
    public float amplitude;
    public int selectedIndex;
    // x, y pairs of the points of the last frame
    public float[] pointBuffer;
    public float phase;

    public WaveView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2.0f;
        float centerY = getHeight() / 2.0f;
        // Using 0.8 of the half side leaves room for amplitude up to 0.25 (1.25 × 0.8 = 1).
        float radius = Math.min(centerX, centerY) * 0.8f;
        // Advances on every draw, whatever triggered it.
        this.phase += 0.15f;
        // Positions are computed for all of points, but the outline uses only the first
        // pointCount. pointCount must be between 1 and points.length.
        for (int i = 0; i < this.points.length; i++) {
            double angle = Math.toRadians(i * this.angleStep);
            // Neighbouring points are 2 rad apart in phase. Amplitude 0.2 on radius 100 swings r
            // between 80 and 120.
            float r = radius * (1 + this.amplitude * (float) Math.sin(this.phase + i * 2));
            this.points[i].set(centerX + (float) (r * Math.cos(angle)), centerY + (float) (r * Math.sin(angle)));
            // A shorter pointBuffer keeps only the points that fit.
            if (2 * i + 1 < this.pointBuffer.length) {
                this.pointBuffer[2 * i] = this.points[i].x;
                this.pointBuffer[2 * i + 1] = this.points[i].y;
            }
        }
        // Quadratic segments through the midpoints make the closed outline smooth.
        this.path.reset();
        PointF last = this.points[this.pointCount - 1];
        PointF first = this.points[0];
        this.path.moveTo((last.x + first.x) / 2, (last.y + first.y) / 2);
        for (int i = 0; i < this.pointCount; i++) {
            PointF p = this.points[i];
            PointF next = this.points[(i + 1) % this.pointCount];
            this.path.quadTo(p.x, p.y, (p.x + next.x) / 2, (p.y + next.y) / 2);
        }
        this.path.close();
        canvas.drawPath(this.path, this.paint);
        // Frames stop once amplitude falls to 0.01, so a still wave needs an outside invalidate to
        // move again.
        if (this.amplitude > 0.01f) {
            postInvalidateOnAnimation();
        }
    }
}
