/*
 * Draws a frame of two vertically mirrored bands and two columns of slanted strokes in a theme
 * colour. Each band is built as a closed path, drawn through helper calls that combine a "#4D"
 * alpha prefix with the colour suffix, and then stroked in the opaque colour. The strokes run down
 * both sides using the same stroke paint. The colour comes from setLabel and causes a redraw only
 * while the view is attached; labels and typeface are ignored.
 */
package app.gauge;

import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.pattern.CanvasPathOps;
import app.theme.AppListItemUpdater;

public final class ZigzagWidget extends RelativeLayout implements AppListItemUpdater {
	/**
	 * Hex digits appended after an alpha prefix or a bare "#", so a malformed value makes
	 * parseColor throw.
	 */
	public String colorSuffix;
	public Paint paint;
	public Path path;
	public int width;
	public int height;
	public int unit;
	/**
	 * onDraw rewrites this field and the limit below on every pass.
	 */
	public int stripeStep;
	public int stripeLimit;
	public boolean isAttached;
	public ZigzagWidget(Context context) {
		super(context);
	}

	@Override
	public final void setLabel(String colorSuffix) {
		this.colorSuffix = colorSuffix;
		if (isAttached) {
			invalidate();
		}
	}

	@Override
	public final void refreshLabels() {}

	@Override
	public final void setTypeface(Typeface typeface) {}

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		isAttached = true;
	}

	@Override
	public final void onDetachedFromWindow() {
		isAttached = false;
		super.onDetachedFromWindow();
	}

	@Override
	public final void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		paint.setStyle(Paint.Style.FILL);
		// Integer division, so unit 12 gives a stroke of 2.
		paint.setStrokeWidth((float)(unit / 6));
		paint.setColor(Color.parseColor("#000000"));
		path.reset();
		int halfUnit = unit / 2;
		float left = halfUnit;
		// Insets scale with width: width 360 gives topInset 20, cornerInset 30, notchInset 36,
		// notchDepth 14 and notchEnd 51.
		int topInset = width / 18;
		float top = topInset;
		path.moveTo(left, top);
		int cornerInset = width / 12;
		float corner = cornerInset;
		int bandInset = unit / 3;
		float band = bandInset;
		path.lineTo(corner, band);
		float right = width - halfUnit;
		// The helper's returned x is reused by the bottom band, so both bands share this inner
		// edge.
		float innerRight = ViewUtils.lineToTwiceDiff(path, right, band, right, top, width, cornerInset);
		path.lineTo(innerRight, top);
		int notchInset = width / 10;
		int notchDepth = width / 25;
		float notchY = notchDepth;
		path.lineTo(width - notchInset, notchY);
		int notchEnd = width / 7;
		float notchEndX = width - notchEnd;
		path.lineTo(notchEndX, notchY);
		ViewUtils.closeTriangle(path, notchEndX, band, corner, band);
		// Translucent fill in the theme color, then its outline
		ViewUtils.appendPaintColor(CanvasPathOps.drawAndStartBuilder(canvas, path, paint, "#4D"), colorSuffix, paint);
		canvas.drawPath(path, paint);
		Paint.Style strokeStyle = Paint.Style.STROKE;
		// The outline uses the plain "#" prefix, so it is drawn in the opaque colour over the
		// translucent fill.
		ViewUtils.appendPaintColor(ViewUtils.styleAndStartBuilder(paint, strokeStyle, "#"), colorSuffix, paint);
		canvas.drawPath(path, paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.parseColor("#000000"));
		path.reset();
		// The bottom band mirrors the top one about the vertical centre, with its notch on the
		// left, from notchInset to notchEnd, instead of the right.
		float bottom = height - topInset;
		path.moveTo(right, bottom);
		float bottomBand = height - bandInset;
		path.lineTo(innerRight, bottomBand);
		path.lineTo(left, bottomBand);
		path.lineTo(left, bottom);
		path.lineTo(corner, bottom);
		float bottomNotchY = height - notchDepth;
		path.lineTo(notchInset, bottomNotchY);
		float notchStartX = notchEnd;
		path.lineTo(notchStartX, bottomNotchY);
		ViewUtils.closeTriangle(path, notchStartX, bottomBand, innerRight, bottomBand);
		ViewUtils.appendPaintColor(CanvasPathOps.drawAndStartBuilder(canvas, path, paint, "#4D"), colorSuffix, paint);
		canvas.drawPath(path, paint);
		paint.setStyle(strokeStyle);
		paint.setColor(Color.parseColor("#" + colorSuffix));
		canvas.drawPath(path, paint);
		// height 300 and unit 10 give step 10, start 20 and limit 280, so y runs from 30 to 270
		// and draws 25 pairs of strokes.
		int step = height / 30;
		stripeStep = step;
		int stripeStart = height / 15;
		stripeLimit = step * 25 + (stripeStart + unit);
		for (int y = stripeStart + step;y < stripeLimit;y += stripeStep) {
			path.reset();
			float lineTop = y;
			// The returned x is mirrored as width - lineEndX so the right-hand stroke slants the
			// opposite way.
			int lineEndX = CanvasPathOps.moveToAndMulDiv(path, left, lineTop, unit, 3, 2);
			float lineBottom = y + unit;
			path.lineTo(lineEndX, lineBottom);
			canvas.drawPath(path, paint);
			path.reset();
			path.moveTo(right, lineTop);
			path.lineTo(width - lineEndX, lineBottom);
			canvas.drawPath(path, paint);
		}
	}
}
