/*
 * Tiles a black view with small hexagon outlines, each drawn at two nested sizes with a dot on
 * every corner. An 8-by-8 loop over cells of width/8 decides whether each cell adds a shape to an
 * upper band, a lower band shifted down by halfHeight minus half a step, or both, and drawDiamond
 * draws it with the shared Paint and Path. Entry 0 of the colour array strokes the outlines and
 * entry 1 fills the dots.
 */
package app.pattern;

import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;


public final class DiamondGridView extends ColorPickerBase {

	public final Paint paint;
	public final Path path;

	/**
	 * cellUnit is width/40; at width 320 it is 8, giving 2-pixel strokes and dots of radius 2.
	 */
	public final float cellUnit;
	public final float halfHeight;
	public final float step;

	public final String colorHex;

	public String[] colors;

	public DiamondGridView(Context context, float width, float height, int index, String colorHex) {
		super(context);
		this.cellUnit = width / 40f;
		this.halfHeight = height / 2f;
		this.step = width / 8f;
		this.colorHex = colorHex;
		// The derived branch needs index -1 and a non-null colorHex; entry 1 is the same call
		// setBrightness(20) makes, 20 being getDefaultBrightness.
		if (index == -1 && colorHex != null) {
			colors = new String[] {
					ViewUtils.appendValueText(15, new StringBuilder("#"), colorHex).toString(),
					ViewUtils.appendValueText(20, new StringBuilder("#"), colorHex).toString() };
		} else {
			List<String[]> list = getPossibleColorList();
			// A null list or out-of-range index, such as 30, selects preset 0.
			if (list == null || index < 0 || index >= list.size())
				index = 0;
			colors = list.get(index);
		}

		path = new Path();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStrokeWidth(2.2f);
		paint.setStyle(Paint.Style.STROKE);
		paint.setDither(true);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeWidth(this.cellUnit / 4f);

	}

	@Override
	public int getDefaultBrightness() {
		return 20;
	}

	@Override
	public List<String[]> getPossibleColorList() {
		List<String[]> list = new LinkedList<>();
		list.add(new String[] { "#26FF0000" });
		list.add(new String[] { "#26FFCD02" });
		list.add(new String[] { "#260BD318" });
		list.add(new String[] { "#2687CEFA" });
		list.add(new String[] { "#2601FDD7" });
		list.add(new String[] { "#26FF2D55" });
		list.add(new String[] { "#26C86EDF" });
		list.add(new String[] { "#26808000" });
		list.add(new String[] { "#26F0A30A" });
		list.add(new String[] { "#26A04000" });
		list.add(new String[] { "#26CCCCCC" });
		list.add(new String[] { "#2676608A" });
		list.add(new String[] { "#2687794E" });
		list.add(new String[] { "#26D80073" });
		list.add(new String[] { "#266D8764" });
		list.add(new String[] { "#26825A2C" });
		list.add(new String[] { "#264d79ff" });
		list.add(new String[] { "#26ff6600" });
		list.add(new String[] { "#266A00FF" });
		list.add(new String[] { "#261BA1E2" });
		return list;
	}

	@Override
	public final void setBrightness(int s) {
		StringBuilder builder = new StringBuilder("#");
		// The outline colour is whatever appendDifference writes for s and 5, followed by
		// colorHex.
		ViewUtils.appendDifference(s, 5, builder);
		colors = new String[] {
				builder.append(colorHex).toString(),
				ViewUtils.appendValueText(s, new StringBuilder("#"), colorHex).toString() };
		invalidate();
	}

	@Override
	public final void onColorChanged() {

	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.BLACK);

		for (int i = 0; i < (8); i++) {
			for (int j = 0; j < (8); j++) {
				float x = step * i, y = step * j;
				float cx = 0, cy = 0;
				// Upper band, for i >= j: even rows centre shapes a full step right of the cell's
				// left edge, odd rows half a step, staggering rows. With step 40, cell (2, 0)
				// draws at (120, 20) and cell (2, 1) at (100, 60).
				if (i >= j && j % 2 == 0) {
					cx = x + step;
					cy = y + step / 2f;
					drawDiamond(path, canvas, cx, cy, step / 2f);
					drawDiamond(path, canvas, cx, cy, step / 3f);
				} else if (i >= j && j % 2 != 0) {
					cx = x + step / 2f;
					cy = y + step / 2f;
					drawDiamond(path, canvas, cx, cy, step / 2f);
					drawDiamond(path, canvas, cx, cy, step / 3f);
				}

				// Lower band, for i <= j, so diagonal cells draw in both bands; shapes move down
				// by halfHeight - step/2, even rows at x + step/2 and odd rows at x, so column 0's
				// odd rows sit on the left edge.
				if (i <= j) {
					cy = y + (halfHeight - step / 2f);
					if (j % 2 == 0) {
						cx = x + step / 2f;
						drawDiamond(path, canvas, cx, cy, step / 2f);
						drawDiamond(path, canvas, cx, cy, step / 3f);
					} else {
						cx = x;
						drawDiamond(path, canvas, cx, cy, step / 2f);
						drawDiamond(path, canvas, cx, cy, step / 3f);
					}
				}
			}
		}
	}

	// Outlines a hexagon around (px, py) and marks each corner with a dot
	public final void drawDiamond(Path path, final Canvas canvas, final float px, final float py, float segment) {
		// Scales the size to 90%: with step 40 the outer shape's half-width is 18 and the inner
		// one's 12.
		segment = (90f * segment) / 100f;
		path.reset();
		path.moveTo(px, py - segment);
		path.lineTo(px + segment, py - segment / 2f);
		path.lineTo(px + segment, py + segment / 2f);
		path.lineTo(px, py + segment);
		path.lineTo(px - segment, py + segment / 2f);
		path.lineTo(px - segment, py - segment / 2f);
		path.close();
		// Style is set on every call because the previous call left the paint in FILL for its
		// dots.
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.parseColor(colors[0]));
		canvas.drawPath(path, paint);

		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.parseColor(colors[1]));
		// The dot radius depends only on cellUnit, so both nested shapes get dots of equal size.
		final float r = cellUnit / 4f;
		canvas.drawCircle(px, py - segment, r, paint);
		canvas.drawCircle(px + segment, py - segment / 2f, r, paint);
		canvas.drawCircle(px + segment, py + segment / 2f, r, paint);
		canvas.drawCircle(px, py + segment, r, paint);
		canvas.drawCircle(px - segment, py + segment / 2f, r, paint);
		canvas.drawCircle(px - segment, py - segment / 2f, r, paint);
	}

}
