/*
 * Paints the dial in a fixed back-to-front order: the disc, then the outer, wide-glow, glow and
 * grey rings, then two arcs, the accent ring and the core ring, and finally five dots. The view
 * computes no geometry itself, so every rect, paint and dot coordinate it draws must already be
 * set by the screen.
 */
package app.voice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.RelativeLayout;

/**
 * The large mic dial of the voice screen: a filled disc with concentric glow, grey and accent
 * rings, two accent arcs and five dots on the dot ring. VoiceAssistantScreen sets every paint,
 * ring and dot position before the first draw.
 */
public final class MicIconView extends RelativeLayout {
    public int strokeUnit;
    public int centerX;
    public int centerY;
    public String colorHex;
    public int radius;
    public int tempRadius;
    public double angle;
    public Paint backgroundPaint, ringPaint, wideGlowPaint, glowPaint, greyRingPaint, greyPaint, thickArcPaint, arcPaint,
            blackPaint, whiteStrokePaint, whiteThinPaint, accentStrokePaint, blurPaint;
    public RectF outerRingRect, glowRingRect, innerRingRect, dotRingRect, wideRingRect, arcRingRect, smallRingRect, coreRingRect;
    public float firstDotX, firstDotY, secondDotX, secondDotY, thirdDotX, thirdDotY, fourthDotX, fourthDotY, fifthDotX, fifthDotY;

    public MicIconView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A null outerRingRect is taken to mean the dial has not been set up yet, so nothing is
        // drawn.
        if (this.outerRingRect == null) {
            return;
        }
        canvas.drawCircle(this.centerX, this.centerY, this.radius, this.backgroundPaint);
        canvas.drawOval(this.outerRingRect, this.ringPaint);
        canvas.drawOval(this.wideRingRect, this.wideGlowPaint);
        canvas.drawOval(this.glowRingRect, this.glowPaint);
        canvas.drawOval(this.innerRingRect, this.greyRingPaint);
        // Android measures angles clockwise from three o'clock. The thick arc covers 200°–300°
        // (upper left) and the thin one covers 20°–120° (lower right), so the two arcs sit
        // opposite each other.
        canvas.drawArc(this.arcRingRect, 200, 100, false, this.thickArcPaint);
        canvas.drawArc(this.arcRingRect, 20, 100, false, this.arcPaint);
        canvas.drawOval(this.smallRingRect, this.accentStrokePaint);
        // The core ring is drawn twice: first with the blur paint as a glow, then with a thin
        // white outline on top.
        canvas.drawOval(this.coreRingRect, this.blurPaint);
        canvas.drawOval(this.coreRingRect, this.whiteThinPaint);
        // Each dot's radius is half of strokeUnit, so a strokeUnit of 8 gives 4 px dots.
        float dot = this.strokeUnit / 2.0f;
        // The dots use three paints: the first two grey, the next two white, and the last black.
        canvas.drawCircle(this.firstDotX, this.firstDotY, dot, this.greyPaint);
        canvas.drawCircle(this.secondDotX, this.secondDotY, dot, this.greyPaint);
        canvas.drawCircle(this.thirdDotX, this.thirdDotY, dot, this.whiteStrokePaint);
        canvas.drawCircle(this.fourthDotX, this.fourthDotY, dot, this.whiteStrokePaint);
        canvas.drawCircle(this.fifthDotX, this.fifthDotY, dot, this.blackPaint);
    }
}
