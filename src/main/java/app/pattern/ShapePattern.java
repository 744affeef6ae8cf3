/*
 * Paints a field of rounded leaf shapes, each drawn as a crisp outline with a blurred halo, in one
 * colour over a black background. The constructor caches every fraction of the width and height
 * used for placement, chooses the colour array and creates the shared path and paints. onDraw sets
 * both paints from colors[0] and calls drawLeaf once per leaf, with a hand-placed position, size
 * and rotation for each. drawLeaf resets the shared Path and wraps its rotation in save and
 * restore, so each call starts from an empty path and an unrotated canvas.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;


public final class ShapePattern extends ColorPickerBase {

	@Override
	public int getDefaultBrightness() {
		return 15;
	}

	public final float width;
	public final float height;
	public final Paint strokePaint;
	public final Paint fillPaint;
	public final CornerPathEffect cornerPathEffect;
	public BlurMaskFilter blurFilter;
	public final Path path;
	public String[] colors;

	public final float widthSixth;
	public final float widthThird;
	public final float heightThird;
	public final float halfWidth;
	public final float halfHeight;
	public final float heightTwelfth;
	public final float longOffset;
	public final float heightTwentieth;
	public final float heightThirtieth;
	public final float unit;
	public final float blurRadius;

	/**
	 * Palette entries hold colour text without a leading hash, which onDraw supplies. Only the
	 * first entry of each array is ever drawn.
	 */
	@Override
	public List<String[]> getPossibleColorList() {
		List<String[]> colors = new LinkedList<String[]>();
		colors.add(new String[] { "3CA55C", "4D3CA55C", "000000" });
		colors.add(new String[] { "3CA55C", "4D3CA55C", "000000" });
		colors.add(new String[] { "81CDC2", "4D3CA55C", "000000" });
		colors.add(new String[] { "FFFFFF", "4D3CA55C", "000000" });
		colors.add(new String[] { "ad1a53", "4D3CA55C", "000000" });
		return colors;
	}

	@Override
	public final void setBrightness(final int brightness) {
		// The replacement has a single entry with no hash, the same format as the palette.
		// invalidate makes the new colour appear on the next draw.
		colors = new String[] { LauncherHelper.percentToHexAlpha(brightness) + suffix };
		invalidate();
	}

	@Override
	public final void onColorChanged() {
	}

	public final String suffix;

	public ShapePattern(final Context context, final int width, final int height, final int index,
			final String suffix, final boolean last) {
		super(context);
		this.width = width;
		this.height = height;
		// Worked example for width 600: unit is 10, blurRadius is 20, longOffset is 220,
		// widthSixth is 100, widthThird is 200 and halfWidth is 300. Every draw reuses these
		// cached values.
		final float unit = this.unit = width / 60f;
		this.blurRadius = unit * 2f;
		this.widthSixth = width / 6f;
		this.halfWidth = width / 2f;
		this.widthThird = width / 3f;
		this.longOffset = unit * 22f;
		this.heightTwelfth = height / 12f;
		this.halfHeight = height / 2f;
		this.heightThird = height / 3f;
		this.heightTwentieth = height / 20f;
		this.heightThirtieth = height / 30f;
		this.suffix = suffix;
		// Index -1 with a suffix derives the single colour from the suffix; the last flag picks a
		// fixed prefix instead of the computed one. Otherwise the palette is used, and an index
		// outside it falls back to entry 0.
		if (index == -1 && suffix != null) {
			if (last)
				colors = new String[] { ViewUtils.concat("4D", suffix) };
			else colors = new String[] {
					ViewUtils.appendValueText(15, new StringBuilder(), suffix)
			};
		} else {
			final List<String[]> colorList = getPossibleColorList();
			if (colorList == null || index < 0 || index >= colorList.size()) {
				colors = colorList.get(0);
			} else colors = colorList.get(index);
		}
		path = new Path();
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(unit / 2);
		blurFilter = new BlurMaskFilter(unit * 3, BlurMaskFilter.Blur.OUTER);
		// A corner radius of ten units rounds the leaf tips; onDraw applies it to both paints.
		cornerPathEffect = new CornerPathEffect(unit * 10);
		// This filter, sized by blurRadius, is the one fillPaint receives in onDraw.
		blurFilter = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.OUTER);

		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setStyle(Paint.Style.FILL);
	}

	/**
	 * The inline assignments in onDraw overwrite these fields, so afterwards they hold the last
	 * leaf's values; drawLeaf itself reads only its parameters.
	 */
	public float size;
	public float centerX;// 0顶点x坐标
	public float centerY;// 0顶点y坐标

	/**
	 * Builds one leaf as a closed outline: from a point just right of the vertex on the upper
	 * edge, to half the size right on the lower edge, across through ViewUtils.lineToRatioOffset,
	 * and back. For size and width 300 at vertex (100, 50), the first two points are (130, -100)
	 * and (250, 200).
	 */
	public final void drawLeaf(final float size, final float width, final float vertexX,
			final float vertexY, final Canvas canvas, final float rotate) {
		final Path path = this.path;
		path.reset();
		path.moveTo(vertexX + size / 10, vertexY - width / 2);
		path.lineTo(vertexX + size / 2, vertexY + width / 2);
		ViewUtils.lineToRatioOffset(width, 10f, vertexY + width / 2,
				path, vertexX - size / 2);
		path.lineTo(vertexX + size / 10, vertexY - width / 2);
		path.close();
		// The rotation is about the vertex and restore undoes it, so each leaf's angle does not
		// depend on the leaves drawn before it.
		canvas.save();
		canvas.rotate(rotate, vertexX, vertexY);
		// The stroke gives the sharp outline. The fill carries an OUTER blur, which paints nothing
		// inside the shape, so it adds only a halo outside the edge.
		canvas.drawPath(path, strokePaint);
		canvas.drawPath(path, fillPaint);
		canvas.restore();
	}

	@Override
	public final void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		final float width = this.width, height = this.height, unit = this.unit;
		final float widthSixth = this.widthSixth, halfWidth = this.halfWidth,
				widthThird = this.widthThird, longOffset = this.longOffset,
				heightThirtieth = this.heightThirtieth,
				heightTwentieth = this.heightTwentieth, heightThird = this.heightThird,
				blurRadius = this.blurRadius;
		canvas.drawColor(Color.parseColor("#000000"));
		final Paint strokePaint = this.strokePaint;
		// Both paints take the same colour. The helper is given a builder already holding the hash
		// that the stored strings lack.
		ViewUtils.appendPaintColor(new StringBuilder("#"), colors[0], strokePaint);
		final Paint fillPaint = this.fillPaint;
		ViewUtils.appendPaintColor(new StringBuilder("#"), colors[0], fillPaint);
		centerY = heightTwelfth;
		centerX = widthSixth;
		size = halfWidth;
		// The effects are set again on every draw. The stroke paint gets no blur, so only the fill
		// produces the halo.
		strokePaint.setPathEffect(cornerPathEffect);
		fillPaint.setMaskFilter(blurFilter);
		fillPaint.setPathEffect(cornerPathEffect);
		// Every call passes the same value for size and width, so each leaf is as wide as it is
		// long.
		drawLeaf(size, size, centerX, centerY, canvas, -20);
		drawLeaf(size = halfWidth, size, centerX = width * 3f / 4f, centerY = heightTwelfth,
				canvas, -20);
		drawLeaf(size = centerX = halfWidth, size, halfWidth, centerY = halfHeight,
				canvas, 20);
		drawLeaf(size = halfWidth, size, centerX = widthSixth, centerY = heightThird, canvas, 20);
		drawLeaf(size = halfWidth, size, centerX = width - widthSixth, centerY = heightThird, canvas, 20);
		drawLeaf(size = halfWidth, size, centerX = widthSixth, centerY = height - heightThird,
				canvas, 45);
		drawLeaf(size = halfWidth, size, centerX = width - widthSixth, centerY = height - heightThird,
				canvas, 45);
		drawLeaf(size = centerX = halfWidth, size, halfWidth, centerY = height - height / 6f,
				canvas,
				45);
		drawLeaf(size = width / 4f, width / 4f,
				centerX = ViewUtils.mulDivAdd(unit, 3f, 2f, halfWidth),
				centerY = height / 6f, canvas, 180);
		// Several vertices sit on or beyond the canvas edge (height, width, blurRadius), so the
		// pattern runs off each side instead of stopping at a border.
		drawLeaf(size = width / 4f, width / 4f, centerX = halfWidth + unit * 5f,
				centerY = height, canvas, 0);
		drawLeaf(size = width / 3f, width / 3f, centerX = halfWidth, centerY = heightTwentieth, canvas, 120);
		drawLeaf(size = width / 3f, width / 3f, centerX = halfWidth + unit * 7f,
				centerY = heightThirtieth, canvas, 180);
		drawLeaf(size = width / 3f, width / 3f, centerX = halfWidth + unit * 9f,
				centerY = height / 4f, canvas, 60);
		drawLeaf(size = width / 4f + blurRadius, width / 4f + blurRadius,
				centerX = halfWidth + longOffset,
				centerY = height / 5f + heightThirtieth, canvas, -110);
		drawLeaf(size = width / 4f + blurRadius, width / 4f + blurRadius,
				centerX = halfWidth - unit * 3,
				centerY = height / 3f, canvas, 0);
		drawLeaf(size = width / 4f + blurRadius, width / 4f + blurRadius,
				centerX = halfWidth - unit * 8, centerY = height / 4f,
				canvas, 180);
		drawLeaf(size = widthThird, widthThird, centerX = halfWidth - unit * 7f,
				centerY = halfHeight - height / 14f,
				canvas, 200);
		drawLeaf(size = widthThird, widthThird, centerX = blurRadius,
				centerY = height / 4f + height / 40f,
				canvas, -150);
		drawLeaf(size = widthThird, widthThird, centerX = blurRadius,
				centerY = halfHeight + height / 40f,
				canvas, -150);
		drawLeaf(size = widthThird, widthThird, centerX = width - blurRadius,
				centerY = height / 30f + (height - halfHeight), canvas, 150);
		drawLeaf(size = widthThird, widthThird, centerX = blurRadius,
				centerY = height - height / 8f, canvas, -150);
		drawLeaf(size = widthThird, widthThird, centerX = width - blurRadius,
				centerY = height - height / 8f + height / 30f,
				canvas, 150);
		drawLeaf(size = widthThird, widthThird, centerX = unit * 12f,
				centerY = height - heightTwelfth, canvas, 0);
		drawLeaf(size = widthThird, widthThird, centerX = width - unit * 15f,
				centerY = height - heightTwelfth + height / 30f,
				canvas, -40);
		drawLeaf(size = widthThird, widthThird, centerX = halfWidth - unit * 5f,
				centerY = height - heightThird, canvas, 0);
		drawLeaf(size = width / 4f, width / 4f, centerX = width / 8f,
				centerY = halfHeight + height / 13f + height / 150f, canvas, -110);
		drawLeaf(size = widthSixth, widthSixth, centerX = width / 4f,
				centerY = halfHeight - height / 60f, canvas, -290);
		drawLeaf(size = width / 4f, width / 4f, centerX = width - width / 4f,
				centerY = halfHeight + height / 13f + height / 150f,
				canvas, -150);
		// This horizontal position comes from CanvasPathOps.subtractQuotient; the other leaves use
		// plain fractions of the width plus unit offsets.
		drawLeaf(size = width / 4f, width / 4f,
				centerX = CanvasPathOps.subtractQuotient(width, 4f, width, blurRadius),
				centerY = halfHeight, canvas, -150);
		drawLeaf(size = widthSixth, widthSixth, centerX = halfWidth - unit * 8,
				centerY = halfHeight + heightThird - height / 14f, canvas, -290);
		drawLeaf(size = widthSixth, widthSixth, centerX = halfWidth + unit * 3f,
				centerY = halfHeight + heightThird - height / 14f -
						height / 100f,
				canvas, -110);
		drawLeaf(size = widthSixth, widthSixth, centerX = halfWidth + width / 4f,
				centerY = halfHeight + heightThird, canvas, -290);
		drawLeaf(size = widthThird, widthThird, centerX = width,
				centerY = halfHeight + heightThird - height / 25f, canvas, -290);
		drawLeaf(size = widthSixth, widthSixth, centerX = blurRadius + widthThird,
				centerY = height, canvas, -110);
	}
}
