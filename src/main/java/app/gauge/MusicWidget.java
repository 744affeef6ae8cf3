/*
 * Draws a music widget face: two concentric arcs over the same sweep joined by radial lines at
 * their ends, a dot on the main radius with a path running down to a bottom line that ends in a
 * small circle, and the localized "music" label curved along the inner arc. Colour, label and
 * typeface arrive through AppListItemUpdater and trigger a redraw only while the view is attached.
 * The geometry fields unit, radius, centre, width and height are read by onDraw as they stand.
 */
package app.gauge;

import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.alvaria.advancedlauncher.R;

import app.theme.AppListItemUpdater;

public final class MusicWidget extends RelativeLayout implements AppListItemUpdater {
	/**
	 * True only between onAttachedToWindow and onDetachedFromWindow; while it is false the setters
	 * just store their values, and the next draw picks them up.
	 */
	public boolean isAttached;
	/**
	 * Hex digits that are placed after "#" for Color.parseColor, so a malformed value makes
	 * parseColor throw during onDraw.
	 */
	public String colorSuffix;
	public TextPaint textPaint;
	public Paint paint;
	public Context context;
	public Typeface typeface;
	public String label;
	public Path path;
	public int width;
	public int height;
	public int unit;
	public int radius;
	public int centerX;
	public int centerY;
	public double angle;
	public float startX;
	public float startY;
	public float endX;
	public RectF rect;
	public MusicWidget(Context context) {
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
	public final void refreshLabels() {
		label = context.getResources().getString(R.string.music);
		if (isAttached) {
			invalidate();
		}
	}

	@Override
	public final void setTypeface(Typeface typeface) {
		this.typeface = typeface;
		if (isAttached) {
			invalidate();
		}
	}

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
		paint.setStyle(Paint.Style.STROKE);
		// unit / 3 is integer division before widening, so unit 10 gives a stroke of 3.0.
		float strokeWidth = unit / 3;
		paint.setStrokeWidth(strokeWidth);
		paint.setColor(Color.parseColor("#" + colorSuffix));
		// The inner radius is two thirds of radius: radius 90 gives 90 - 30 = 60.
		int innerRadius = radius - radius / 3;
		float left = centerX - innerRadius;
		float top = centerY - innerRadius;
		float right = centerX + innerRadius;
		float bottom = centerY + innerRadius;
		rect.set(left, top, right, bottom);
		// A negative sweep runs counter-clockwise, from 179 degrees back to 91.
		canvas.drawArc(rect, 179, -88, false, paint);
		// Outer radius with radius 90 is 15 + 135 = 150, so the radial lines below are 90 long.
		int outerRadius = radius / 6 + radius * 3 / 2;
		rect.set(centerX - outerRadius, centerY - outerRadius,
				centerX + outerRadius, centerY + outerRadius);
		canvas.drawArc(rect, 179, -88, false, paint);
		// Angles are in radians, matching the ends of the arcs above
		angle = 3.12413936106985;
		startX = (float)ViewUtils.polarX(angle, innerRadius, centerX);
		startY = (float)ViewUtils.polarY(angle, innerRadius, centerY);
		endX = (float)ViewUtils.polarX(angle, outerRadius, centerX);
		float endY = (float)ViewUtils.polarY(angle, outerRadius, centerY);
		canvas.drawLine(startX, startY, endX, endY, paint);
		angle = 1.605702911834783;
		startX = (float)ViewUtils.polarX(angle, innerRadius, centerX);
		startY = (float)ViewUtils.polarY(angle, innerRadius, centerY);
		endX = (float)ViewUtils.polarX(angle, outerRadius, centerX);
		endY = (float)ViewUtils.polarY(angle, outerRadius, centerY);
		canvas.drawLine(startX, startY, endX, endY, paint);
		paint.setStrokeWidth(strokeWidth);
		paint.setStyle(Paint.Style.FILL);
		angle = 1.8325957145940461;
		startX = (float)ViewUtils.polarX(angle, radius, centerX);
		startY = (float)ViewUtils.polarY(angle, radius, centerY);
		// Filling and then stroking the same circle gives the dot a solid body with an outline.
		canvas.drawCircle(startX, startY, (float)unit, paint);
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawCircle(startX, startY, (float)unit, paint);
		path.moveTo(startX, startY);
		// For width 300, height 200 and unit 10, the path runs from the dot to (200, 190), then
		// left to (75, 190), where a circle of radius 5 closes it.
		float lineY = height - unit;
		path.lineTo((float)(width - width / 3), lineY);
		float lineStartX = width / 4;
		path.lineTo(lineStartX, lineY);
		canvas.drawPath(path, paint);
		canvas.drawCircle(lineStartX, lineY, (float)(unit / 2), paint);
		textPaint.setTextSize(width / 15);
		textPaint.setStrokeWidth(strokeWidth);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(typeface);
        // rect still holds the outer bounds, so it is set back to the inner ones, and the path is
        // rebuilt as the inner arc for the label to follow.
        rect.set(left, top, right, bottom);
        textPaint.setStrokeWidth(strokeWidth);
        path.reset();
		path.addArc(rect, 179, -88);
		// The label is offset unit*7/2 from the arc, 35 for unit 10, at text size width/15.
		canvas.drawTextOnPath(label, path, 0, unit * 7 / 2, textPaint);
	}

}
