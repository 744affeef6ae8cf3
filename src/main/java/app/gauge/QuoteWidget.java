/*
 * Draws one of two faces, fixed by which constructor ran. Mode 0 renders the ellipsized
 * today_quotes text in white along a horizontal line at mid-height. Mode 1 renders a dial of solid
 * and dashed arcs, a black disc, an inner ring and groups of ticks in a theme colour. Several
 * fields change meaning with the mode, so each override switches on it before using or casting
 * them, and the setters redraw only while the view is attached.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.alvaria.advancedlauncher.R;

import app.theme.AppListItemUpdater;

public final class QuoteWidget extends RelativeLayout implements AppListItemUpdater {
	/**
	 * Set once per constructor, 1 for the dial and 0 for text; the dial is the default branch in
	 * every switch.
	 */
	public final int mode;
	public int width;
	public int height;
	/**
	 * Holds a Path in mode 0 and a RectF in mode 1, and onDraw casts it to match.
	 */
	public Object path;
	public Paint paint;
	/**
	 * Text in mode 0, but in mode 1 the hex digits placed after "#" for the dial colour.
	 */
	public String quote;
	/**
	 * width / 40 in integer steps, so width 400 gives 10, and every dial inset and stroke width is
	 * derived from it.
	 */
	public int stroke;
	public boolean attached;
	/**
	 * Holds a Typeface in mode 0 and a DashPathEffect in mode 1.
	 */
	public Object effect;

	public QuoteWidget(int width, int height,
					   Context context, String suffix) {
		super(context);
		mode = 1;
		attached = false;
		quote = suffix;
		// The drawing objects are created only when at least one dimension is nonzero; with both
		// zero, only the colour is kept.
		if (width != 0 || height != 0) {
			this.width = width;
			this.height = height;
			stroke = width / 40;
			path = new RectF();
			paint = new Paint(1);
			// Dashes are stroke long with gaps of twice stroke, at phase 1: width 400 gives 10 on
			// and 20 off.
			effect = new DashPathEffect(
					new float[]{stroke, stroke * 2}, 1);
		}
	}

	public QuoteWidget(int width, int height,
			Context context, Typeface typeface) {
		super(context);
		mode = 0;
		quote = "";
		attached = false;
		this.width = width;
		this.height = height;
		effect = typeface;
		stroke = width / 40;
		paint = new TextPaint(1);
		path = new Path();
		// Truncates with a trailing ellipsis to fit 90% of the width as measured with this paint;
		// width 400 allows 360 pixels.
		quote = (String) TextUtils.ellipsize(getResources()
						.getString(R.string.today_quotes), (TextPaint) paint,
				width * 90 / 100, TextUtils.TruncateAt.END);
	}
		@Override
		public final void setLabel(String quote) {
		// In mode 0 the label always comes from the resource, so incoming values are dropped; in
		// mode 1 the value is the colour.
		switch (mode) {
		case 0 -> {}
		default -> {
			this.quote = quote;
			if (attached) {
				invalidate();
			}
		}
		}
	}

		@Override
		public final void refreshLabels() {
			switch (mode) {
			case 0 -> {
				quote = (String) TextUtils.ellipsize(getResources().getString(R.string.today_quotes),
						(TextPaint) paint, width * 90 / 100, TextUtils.TruncateAt.END);
				if (attached) {
					invalidate();
				}
			}
			default -> {
			}
			}
		}

		@Override
		public final void setTypeface(Typeface typeface) {
			// Only mode 0 takes the typeface, because in mode 1 effect must stay the
			// DashPathEffect that onDraw casts.
			switch (mode) {
			case 0 -> {
				effect = typeface;
				if (attached) {
					invalidate();
				}
			}
			default -> {
			}
			}
		}

		@Override
		public final void onAttachedToWindow() {
			switch (mode) {
			case 0 -> {
				super.onAttachedToWindow();
				attached = true;
			}
			default -> {
				super.onAttachedToWindow();
				attached = true;
			}
			}
		}

		@Override
		public final void onDetachedFromWindow() {
			switch (mode) {
			case 0 -> {
				attached = false;
				super.onDetachedFromWindow();
			}
			default -> {
				attached = false;
				super.onDetachedFromWindow();
			}
			}
		}

		@Override
		public final void onDraw(Canvas canvas) {
			switch (mode) {
			case 0 -> {
				super.onDraw(canvas);

				((TextPaint) paint).setStyle(Paint.Style.FILL);
				((TextPaint) paint).setColor(Color.WHITE);
				((TextPaint) paint).setTypeface((Typeface) effect);
				((TextPaint) paint).setTextAlign(Paint.Align.CENTER);
				((TextPaint) paint).setTextSize(height * 35 / 100);
				((Path) path).reset();
				((Path) path).moveTo(0, height / 2);
				((Path) path).lineTo(width, height / 2);

				// Text follows a line from (0, height/2) to (width, height/2), centred, at 35% of
				// height, for example 70 for height 200.
				canvas.drawTextOnPath(quote, (Path) path, 0, 0, (TextPaint) paint);
			}
			default -> {
				super.onDraw(canvas);

				// Integer halving: stroke 10 gives a width of 5 for the outer arcs.
				paint.setStrokeWidth(stroke / 2);
				paint.setStyle(Paint.Style.STROKE);
				paint.setColor(Color.parseColor("#" + quote));
				((RectF) path).set(stroke, stroke, width - stroke, height - stroke);
				// Angles are degrees clockwise from the positive x axis, so the solid arcs span
				// 265 to 365 and 85 to 185.
				canvas.drawArc(((RectF) path), 90 + 175, 100, false, paint);
				canvas.drawArc(((RectF) path), 90 - 5, 100, false, paint);
				// The dash effect stays on the paint for the side arcs 5 to 85 and 185 to 265, and
				// is cleared again by paint.reset().
				paint.setPathEffect((DashPathEffect) effect);
				canvas.drawArc(((RectF) path), 90 - 85, 80, false, paint);
				canvas.drawArc(((RectF) path), 90 + 95, 80, false, paint);

				// reset drops the path effect, style and antialiasing together, so each one is set
				// again before the disc.
				paint.reset();
				paint.setAntiAlias(true);
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(Color.parseColor("#000000"));
				// Filling the black disc first darkens the inside of the tick ring before the rings
				// and ticks are drawn over it.
				((RectF) path).set(stroke * 7 / 2, stroke * 7 / 2, width - stroke * 7 / 2, height - stroke * 7 / 2);
				canvas.drawArc(((RectF) path), 0, 360, false, paint);
				paint.setStrokeWidth(stroke / 2.0F);
				paint.setStyle(Paint.Style.STROKE);
				paint.setColor(Color.parseColor("#" + quote));
				// This overrides the width set just above; stroke 10 gives 30 / 4 = 7 in integer
				// division.
				paint.setStrokeWidth(stroke * 3 / 4);
				((RectF) path).set(stroke * 4, stroke * 4, width - stroke * 4, height - stroke * 4);
				canvas.drawArc(((RectF) path), 0, 360, false, paint);
				paint.setStrokeWidth(stroke);
				((RectF) path).set(stroke * 7 / 2, stroke * 7 / 2, width - stroke * 7 / 2, height - stroke * 7 / 2);
				// Ticks sit on the disc's edge at full stroke width: a 20-degree block and then
				// three 8-degree ticks 12 degrees apart, repeated at 280, 10, 100 and 190.
				canvas.drawArc(((RectF) path), 280, 20, false, paint);
				canvas.drawArc(((RectF) path), 326, 8, false, paint);
				canvas.drawArc(((RectF) path), 338, 8, false, paint);
				canvas.drawArc(((RectF) path), 350, 8, false, paint);
				canvas.drawArc(((RectF) path), 10, 20, false, paint);
				canvas.drawArc(((RectF) path), 56, 8, false, paint);
				canvas.drawArc(((RectF) path), 68, 8, false, paint);
				canvas.drawArc(((RectF) path), 80, 8, false, paint);
				canvas.drawArc(((RectF) path), 100, 20, false, paint);
				canvas.drawArc(((RectF) path), 146, 8, false, paint);
				canvas.drawArc(((RectF) path), 158, 8, false, paint);
				canvas.drawArc(((RectF) path), 170, 8, false, paint);
				canvas.drawArc(((RectF) path), 190, 20, false, paint);
				canvas.drawArc(((RectF) path), 236, 8, false, paint);
				canvas.drawArc(((RectF) path), 248, 8, false, paint);
				canvas.drawArc(((RectF) path), 260, 8, false, paint);
			}
			}
		}
}
