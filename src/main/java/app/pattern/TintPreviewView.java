/*
 * Draws a fixed preview figure in colors from a small palette or from a base hex color. onDraw
 * first draws a filled outline, strokes, pads, rectangles and dots in the third color. It then
 * calls drawBrightnessIcon, which draws many small branching traces in the second color on top.
 * drawBrightnessIcon recolors both paints and overwrites centerX, centerY, scale and strokeSize,
 * so onDraw sets all of these again before it uses them. setBrightness rebuilds the colors from
 * the stored base color and asks for a redraw. One Path and the lastX, lastY and dotRadius fields
 * are reused as scratch for every shape, so each shape must be drawn before the path is reset or
 * those fields are reassigned.
 */
package app.pattern;

import static app.pattern.CanvasPathOps.lineToMinusProduct;
import static app.pattern.CanvasPathOps.moveToMinusProduct;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

import app.util.ViewUtils;


/**
 * A ColorPickerBase whose figure is hard-coded: every point is an offset of scale or strokeSize
 * from (centerX, centerY), so the drawing stretches with size and moves up or down with height.
 */
public final class TintPreviewView extends ColorPickerBase {

	/**
	 * Anti-aliased paint for outlines, polylines and outlined rectangles; onDraw sets it to STROKE
	 * and sets its width every frame, and drawBrightnessIcon depends on those settings because it
	 * only changes the color.
	 */
	public final Paint strokePaint;
	/**
	 * Anti-aliased FILL paint for the closed outline, the pads and every dot; within each drawing
	 * phase it has the same color as strokePaint.
	 */
	public final Paint fillPaint;
	/**
	 * Only used to put the vertical center at 80% of it, so it moves the figure without resizing
	 * it.
	 */
	public final int height;
	/**
	 * One Path reused for every shape: each shape is reset, built and drawn before the next one
	 * starts, so a draw call can't be moved after a later reset.
	 */
	public final Path path;
	/**
	 * size / 35 in integer math: size 700 gives 20, and any size under 35 gives 0, which makes
	 * onDraw's stroke width 0, a hairline in Android.
	 */
	public final int unitSize;

	/**
	 * Base length of the figure; scale, strokeSize and dotRadius are fractions of it. unitSize is
	 * fixed at construction, so changing size later rescales everything except onDraw's stroke
	 * width.
	 */
	public int size;
	/**
	 * Five percent of size, the unit for x offsets in both draw methods and also for y offsets in
	 * onDraw; size 700 gives 35.
	 */
	public float scale;
	/**
	 * Both draw methods recompute the center from size and height before using it, so neither
	 * depends on values left behind by the other.
	 */
	public float centerX;
	public float centerY;

	/**
	 * Has two meanings. onDraw sets it to size / 120 and uses it as pad half-width and dot radius;
	 * drawBrightnessIcon sets it to size / 10 as its vertical unit. onDraw assigns it before its
	 * first read, so the icon's value never reaches the next frame's pads.
	 */
	public float strokeSize;
	/**
	 * Scratch coordinates assigned inside the arguments of draw calls. Java evaluates arguments
	 * left to right, so a value assigned in an early argument is already set for later ones, and a
	 * following call can reuse it without assigning it again.
	 */
	public float lastX;
	public float lastY;
	/**
	 * Radius of dots and half-side of square pads in drawBrightnessIcon. It is only reassigned
	 * when the size changes, so a branch with no assignment of its own inherits the previous
	 * branch's radius, and reordering branches changes their dot sizes.
	 */
	public float dotRadius;

	/**
	 * Strings for Color.parseColor, which throws on text it can't parse; index 2 colors the body
	 * drawn in onDraw and index 1 colors the traces in drawBrightnessIcon.
	 */
	public String[] colors;
	/**
	 * Hex color digits without a leading '#', since every use puts one in front; kept so
	 * setBrightness can rebuild colors from it.
	 */
	public String baseColor;

	/**
	 * An index other than -1, or a null color, selects a palette entry; only index -1 together
	 * with a non-null color builds the three colors from that color, as a grey or a non-grey
	 * variant.
	 */
	public TintPreviewView(Context context, int size, int height, int index, String color, boolean grey) {
		super(context);
		System.currentTimeMillis();
		// Stored on both paths, so setBrightness works from this text even when the palette chose
		// the first colors.
		baseColor = color;
		if (index != -1 || color == null) {
			List<String[]> s = getPossibleColorList();
			// Only indices from 0 to the list length minus one are accepted. With the 20-entry
			// palette, index 7 gives the eighth entry, while -1 (possible when color is null), 20
			// or any larger value falls back to entry 0.
			if (s != null && index >= 0 && index < s.size()) {
				colors = s.get(index);
			} else {
				colors = s.get(0);
			}

		} else {
			if (grey) {
				// In Color.parseColor's #AARRGGBB form, the two hex digits after '#' are alpha, so
				// color must be six hex digits here; the third entry pairs white's channel digits
				// with the same alpha prefix as the second.
				colors = new String[]{"#4D" + color, "#59" + color, "#59ffffff"};
			} else {
				// Each entry comes from ViewUtils.appendValueText given a number, a builder
				// holding '#', and the color text. The 20 used for the second and third entries
				// equals getDefaultBrightness, so they match what setBrightness(20) builds for
				// those two slots.
				colors = new String[]{ViewUtils.appendValueText(15, new StringBuilder("#"), color), ViewUtils.appendValueText(20, new StringBuilder("#"), color), ViewUtils.appendValueText(20, new StringBuilder("#"), "ffffff")};
			}
		}

		this.size = size;
		// Integer division truncates: size 100 gives 2, not 2.857.
		this.unitSize = size / 35;
		this.path = new Path();
		// Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the diagonal trace edges and the round
		// dots.
		this.strokePaint = new Paint(1);
		this.size = size;
		this.height = height;
		this.fillPaint = new Paint(1);
		new RectF();
		new CornerPathEffect((float) this.size / 2 * 3);
	}

	/**
	 * Builds a new list on every call, so a caller can change it without affecting later calls;
	 * each of the 20 entries holds one color string, and all share the same two leading hex
	 * digits, meaning the same alpha under #AARRGGBB.
	 */
	@Override
	public List<String[]> getPossibleColorList() {
		LinkedList<String[]> list = new LinkedList<>();
		list.add(new String[]{"#30FFCD02"});
		list.add(new String[]{"#30FF0000"});
		list.add(new String[]{"#300BD318"});
		list.add(new String[]{"#3087CEFA"});
		list.add(new String[]{"#3001FDD7"});
		list.add(new String[]{"#30b3ffb3"});
		list.add(new String[]{"#30C86EDF"});
		list.add(new String[]{"#30808000"});
		list.add(new String[]{"#30F0A30A"});
		list.add(new String[]{"#30A04000"});
		list.add(new String[]{"#30CCCCCC"});
		list.add(new String[]{"#3076608A"});
		list.add(new String[]{"#3087794E"});
		list.add(new String[]{"#30D80073"});
		list.add(new String[]{"#306D8764"});
		list.add(new String[]{"#30825A2C"});
		list.add(new String[]{"#304d79ff"});
		list.add(new String[]{"#30ff6600"});
		list.add(new String[]{"#306A00FF"});
		list.add(new String[]{"#301BA1E2"});
		return list;
	}

	/**
	 * Left empty: this view only changes when colors is replaced, as setBrightness does.
	 */
	@Override
	public final void onColorChanged() {}

	/**
	 * Rebuilds all three colors from baseColor at the given brightness and schedules a redraw;
	 * baseColor is only ever set from the constructor's color argument.
	 */
	@Override
	public final void setBrightness(int brightness) {
		String[] newColors = new String[3];
		// The first entry is built in one shared builder: ViewUtils.appendDifference writes its
		// brightness-derived part after '#', then baseColor is appended.
		StringBuilder builder = new StringBuilder("#");
		ViewUtils.appendDifference(brightness, 5, builder);
		String color = baseColor;
		newColors[0] = builder.append(color).toString();
		// The second and third entries use the same call as the constructor's non-grey branch,
		// with brightness in place of the fixed 20, so the trace color (index 1) and body color
		// (index 2) follow brightness together.
		newColors[1] = ViewUtils.appendValueText(brightness, new StringBuilder("#"), color);
		newColors[2] = ViewUtils.appendValueText(brightness, new StringBuilder("#"), "ffffff");
		// The whole array is swapped in one assignment, only after all three strings are built.
		colors = newColors;
		// invalidate asks Android to call onDraw again, and the new strings are only parsed then,
		// so a malformed color fails during drawing rather than here.
		invalidate();
	}

	@Override
	public int getDefaultBrightness() {
		// The same value the constructor passes for the second and third non-grey colors, so
		// starting at this brightness reproduces the first trace and body colors.
		return 20;
	}

	/**
	 * Fills the background, draws the body in colors[2], then calls drawBrightnessIcon. The order
	 * matters because the icon pass recolors both paints and must paint on top. Example: size 700
	 * and height 500 give centerX 350, centerY 400, scale 35 and pad size about 5.83.
	 */
	@Override
	public final void onDraw(Canvas canvas) {
		// The base class draws first; the full-canvas fill that follows covers whatever it drew.
		super.onDraw(canvas);
		// Fills the whole canvas with one fixed ARGB value first, so nothing from the previous
		// frame shows through.
		canvas.drawColor(-16777216);
		Paint fillPaint = this.fillPaint;
		Paint strokePaint = this.strokePaint;
		// Style and width are set every frame because drawBrightnessIcon keeps using this paint
		// and changes only its color; unitSize / 7 is float division, so unitSize 20 gives about
		// 2.86 pixels.
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth((float) this.unitSize / 7);
		// Both paints get the body color, which also undoes the colors[1] left on them by the
		// previous frame's icon pass.
		strokePaint.setColor(Color.parseColor(colors[2]));
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setStrokeWidth(0.0F);
		fillPaint.setColor(Color.parseColor(colors[2]));
		// Recomputed here because drawBrightnessIcon overwrites these fields each frame; size 700
		// and height 500 give 350, 400 and 35.
		centerX = (float) this.size / 2;
		centerY = (float) height * 80 / 100;
		scale = (float) this.size * 5 / 100;
		var path = this.path;
		// Starts the closed outline at its lower right corner (centerX + 1.8 scale, centerY +
		// scale), then runs left along the bottom edge.
		path.reset();
		path.moveTo((centerX + scale * 1.8f), centerY + scale);
		path.lineTo((centerX - (scale * 1.8f)), centerY + scale);
		// Calls in a row that use the same helper and multiplier change only x, and each switch of
		// helper keeps the previous x. So the run moves right from -1.8 to +1.1 scale, switching
		// between the two helpers' levels at -1.1, -0.3, +0.3 and +1.1 scale.
		ViewUtils.lineToRatioOffset(scale, 2.0f, centerY, path, centerX - scale * 1.8f);
		ViewUtils.lineToRatioOffset(scale, 2.0f, centerY, path, centerX - scale * 1.1f);
		CanvasPathOps.lineToProductPlus(scale, 4.0f, centerY, path, centerX - scale * 1.1f);
		CanvasPathOps.lineToProductPlus(scale, 4.0f, centerY, path, centerX - scale * 0.3f);
		ViewUtils.lineToRatioOffset(scale, 2.0f, centerY, path, centerX - scale * 0.3f);
		ViewUtils.lineToRatioOffset(scale, 2.0f, centerY, path, centerX + scale * 0.3f);
		CanvasPathOps.lineToProductPlus(scale, 4.0f, centerY, path, centerX + scale * 0.3f);
		CanvasPathOps.lineToProductPlus(scale, 4.0f, centerY, path, centerX + scale * 1.1f);
		ViewUtils.lineToRatioOffset(scale, 2.0f, centerY, path, centerX + scale * 1.1f);
		// Goes to centerY - scale / 2 at the starting x; close() then draws the right edge
		// straight down to the first point at centerY + scale.
		path.lineTo((centerX + (scale * 1.8f)), centerY - scale / 2.0f);
		path.close();
		canvas.drawPath(path, fillPaint);
		// Two vertical strokes run from the outline's bottom edge at centerY + scale down to
		// centerY + 4 scale; for scale 35 and centerY 400 that is y 435 to 540.
		canvas.drawLine(centerX + (scale * 1.7f), centerY + scale, centerX + (scale * 1.7f), centerY + scale * 4.0f, strokePaint);
		canvas.drawLine(centerX + (scale * 1.1f), centerY + scale, centerX + (scale * 1.1f), centerY + scale * 4.0f, strokePaint);
		// Each pad is a filled rectangle centered on a stroke's lower end, with half-width
		// strokeSize and half-height twice that. strokeSize is set here to size / 120 in float
		// math (about 5.83 for size 700), before any argument reads it.
		canvas.drawRect((lastX = (centerX + scale * 1.7f)) - (this.strokeSize = ((float) size / 120)), (lastY = centerY + scale * 4.0f) - (strokeSize * 2.0f), lastX + (strokeSize), lastY + (strokeSize * 2.0f), fillPaint);
		// lastX and lastY are reassigned in the same argument list, so this pad is centered on the
		// second stroke's end.
		canvas.drawRect((lastX = (centerX + scale * 1.1f)) - (strokeSize), (lastY = centerY + scale * 4.0f) - (strokeSize * 2.0f), lastX + (strokeSize), lastY + (strokeSize * 2.0f), fillPaint);
		// The filled outline is already drawn, so reset can reuse the path for an open polyline.
		path.reset();
		// Starts on the outline's bottom edge, goes to multiplier 2.5, steps left to -1.2 scale,
		// then goes to multiplier 5.0; the pad after it is centered at centerY + 5 scale, matching
		// that last multiplier.
		path.moveTo(centerX - scale / 2.0f, centerY + scale);
		CanvasPathOps.lineToProductPlus(scale, 2.5f, centerY, path, centerX - scale / 2.0f);
		CanvasPathOps.lineToProductPlus(scale, 3.0f, centerY, path, centerX - scale * 1.2f);
		CanvasPathOps.lineToProductPlus(scale, 5.0f, centerY, path, centerX - scale * 1.2f);
		canvas.drawPath(path, strokePaint);
		canvas.drawRect((lastX = (centerX - scale * 1.2f)) - (strokeSize), (lastY = centerY + scale * 5.0f) - (strokeSize * 2.0f), lastX + (strokeSize), lastY + (strokeSize * 2.0f), fillPaint);
		// The same shape further left, from -1.7 to -2.6 scale, with its pad at the same depth.
		path.reset();
		path.moveTo(centerX - scale * 1.7f, centerY + scale);
		CanvasPathOps.lineToProductPlus(scale, 2.5f, centerY, path, centerX - scale * 1.7f);
		CanvasPathOps.lineToProductPlus(scale, 3.0f, centerY, path, centerX - scale * 2.6f);
		CanvasPathOps.lineToProductPlus(scale, 5.0f, centerY, path, centerX - scale * 2.6f);
		canvas.drawPath(path, strokePaint);
		canvas.drawRect((lastX = (centerX - scale * 2.6f)) - (strokeSize), (lastY = centerY + scale * 5.0f) - (strokeSize * 2.0f), lastX + (strokeSize), lastY + (strokeSize * 2.0f), fillPaint);
		// Three outlined rectangles on the left at -2.5, -3.0 and -3.5 scale, drawn with
		// strokePaint so only their borders show; this call sets lastY to centerY - scale / 7 and
		// the next two reuse it, keeping the row level.
		canvas.drawRect((lastX = centerX - (scale * 2.5f)) - strokeSize, (lastY = centerY - scale / 7) - strokeSize * 2.2f, lastX + strokeSize, lastY + strokeSize * 2.2f, strokePaint);
		canvas.drawRect((lastX = centerX - scale * 3.0f) - strokeSize, lastY - strokeSize * 2.2f, lastX + strokeSize, lastY + strokeSize * 2.2f, strokePaint);
		canvas.drawRect((lastX = centerX - scale * 3.5f) - strokeSize, lastY - strokeSize * 2.2f, lastX + strokeSize, lastY + strokeSize * 2.2f, strokePaint);
		// The right-hand row at +2.5, +3.0 and +3.5 scale, centered on centerY and taller, with
		// half-height 3 strokeSize instead of 2.2.
		canvas.drawRect((lastX = centerX + (scale * 2.5f)) - (strokeSize), (lastY = centerY) - strokeSize * 3.0f, lastX + (strokeSize), lastY + (strokeSize * 3.0f), strokePaint);
		canvas.drawRect((lastX = centerX + (scale * 3.0f)) - (strokeSize), lastY - strokeSize * 3.0f, lastX + (strokeSize), lastY + (strokeSize * 3.0f), strokePaint);
		canvas.drawRect((lastX = centerX + (scale * 3.5f)) - (strokeSize), lastY - strokeSize * 3.0f, lastX + (strokeSize), lastY + (strokeSize * 3.0f), strokePaint);
		// lastY is set to the bottom edge of the left rectangles (their center plus 2.2
		// strokeSize), so each line starts where its rectangle ends and runs down 1.5 scale to a
		// filled dot of radius strokeSize.
		canvas.drawLine((lastX = centerX - scale * 2.5f), (lastY = centerY - scale / 7 + strokeSize * 2.2f), lastX, lastY + scale * 1.5f, strokePaint);
		canvas.drawCircle(lastX, lastY + scale * 1.5f, strokeSize, fillPaint);
		// lastY is not reassigned, so this line and the next start at the same height as the
		// first.
		canvas.drawLine((lastX = centerX - (scale * 3.0f)), lastY, lastX, lastY + scale * 1.5f, strokePaint);
		canvas.drawCircle(lastX, lastY + scale * 1.5f, strokeSize, fillPaint);
		canvas.drawLine((lastX = centerX - (scale * 3.5f)), lastY, lastX, lastY + scale * 1.5f, strokePaint);
		canvas.drawCircle(lastX, lastY + scale * 1.5f, strokeSize, fillPaint);
		// Right row: the lines start at centerY + 3 strokeSize, the rectangles' bottom edge, and
		// run down 1.9 scale; for size 700 that is 17.5 below centerY and 66.5 long.
		canvas.drawLine((lastX = centerX + (scale * 2.5f)), (lastY = centerY + strokeSize * 3.0f), lastX, lastY + scale * 1.9f, strokePaint);
		canvas.drawCircle(lastX, lastY + scale * 1.9f, strokeSize, fillPaint);
		canvas.drawLine((lastX = centerX + (scale * 3.0f)), lastY, lastX, lastY + scale * 1.9f, strokePaint);
		canvas.drawCircle(lastX, lastY + scale * 1.9f, strokeSize, fillPaint);
		canvas.drawLine((lastX = centerX + (scale * 3.5f)), lastY, lastX, lastY + scale * 1.9f, strokePaint);
		canvas.drawCircle(lastX, lastY + scale * 1.9f, strokeSize, fillPaint);
		// Called last so the traces paint over the body; it leaves both paints on colors[1] and
		// overwrites centerX, centerY, scale and strokeSize, which the next onDraw sets again
		// before use.
		drawBrightnessIcon(canvas);
	}

	// Traces branching left and right from the center, each ending in a dot or a square pad.
	public final void drawBrightnessIcon(Canvas canvas) {
		// Only the color is set here; style and width come from onDraw, so this method has to run
		// after onDraw has set up strokePaint.
		final Paint strokePaint = this.strokePaint;
		strokePaint.setColor(Color.parseColor(colors[1]));
		final Paint fillPaint = this.fillPaint;
		fillPaint.setColor(Color.parseColor(colors[1]));
		// The same values onDraw computes; size 700 and height 500 give scale 35, centerX 350 and
		// centerY 400.
		scale = size * 5 / 100.0f;
		centerX = size / 2.0f;
		centerY = height * 80 / 100.0f;
		// Unlike in onDraw, strokeSize is a tenth of size here (70 for size 700) and acts as the
		// vertical unit: every point is passed as a multiplier of it, while x stays in units of
		// scale.
		strokeSize = (size * 10) / 100.0f;
		// Each branch below resets the shared path, starts on or next to an earlier trace, adds a
		// few segments and strokes them, then marks its tip with a dot or square pad. Points are
		// written here as (x offset in scale, multiplier of strokeSize).
		final Path path = this.path;
		path.reset();
		// The first left trunk starts at centerY itself, 0.7 scale left of center, with a plain
		// moveTo; its helper calls then raise the multiplier from 2.5 to 6.0 while x moves out to
		// -8.1 scale.
		path.moveTo(centerX - scale * 0.7f, centerY);
		lineToMinusProduct(strokeSize, 2.5f, centerY, path, centerX - scale * 0.7f);
		lineToMinusProduct(strokeSize, 3.4f, centerY, path, centerX - scale * 2.0f);
		lineToMinusProduct(strokeSize, 5.0f, centerY, path, centerX - scale * 2.0f);
		lineToMinusProduct(strokeSize, 5.0f, centerY, path, centerX - scale * 3.5f);
		lineToMinusProduct(strokeSize, 5.5f, centerY, path, centerX - scale * 4.5f);
		lineToMinusProduct(strokeSize, 5.5f, centerY, path, centerX - scale * 6.4f);
		lineToMinusProduct(strokeSize, 6.0f, centerY, path, centerX - scale * 7.4f);
		lineToMinusProduct(strokeSize, 6.0f, centerY, path, centerX - scale * 8.1f);
		canvas.drawPath(path, strokePaint);
		// size / 50 (14 for size 700) is the largest radius used; later branches switch among size
		// / 50, 60, 80, 85, 90, 100 and 110.
		dotRadius = size / 50.0f;
		// For size 700 and height 500 this dot is at x 59.5 and y 400 - 420 = -20. A dot at
		// multiplier k has y = 0.8 height - 0.1 size * k, so the highest one, k 13.4, stays within
		// the view only when height is at least about 1.68 times size.
		canvas.drawCircle(centerX - scale * 8.3f, centerY - strokeSize * 6.0f, dotRadius, fillPaint);
		path.reset();
		// 5.75 at -6.9 scale is the midpoint of the trunk's diagonal from (-6.4, 5.5) to (-7.4,
		// 6.0), so this branch grows out of that edge and ends in a size / 110 dot.
		moveToMinusProduct(strokeSize, 5.75f, centerY, path, centerX - scale * 6.9f);
		lineToMinusProduct(strokeSize, 5.75f, centerY, path, centerX - scale * 7.4f);
		lineToMinusProduct(strokeSize, 5.3f, centerY, path, centerX - scale * 7.4f);
		lineToMinusProduct(strokeSize, 5.3f, centerY, path, centerX - scale * 8.2f);
		canvas.drawPath(path, strokePaint);
		dotRadius = size / 110.0f;
		canvas.drawCircle(centerX - scale * 8.2f, centerY - strokeSize * 5.3f, dotRadius, fillPaint);
		path.reset();
		// Starts at the previous branch's corner (-7.4, 5.3) rather than on the trunk; its dot
		// keeps the size / 110 radius because dotRadius is not reassigned.
		moveToMinusProduct(strokeSize, 5.3f, centerY, path, centerX - scale * 7.4f);
		lineToMinusProduct(strokeSize, 5.0f, centerY, path, centerX - scale * 7.6f);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(centerX - scale * 7.6f, centerY - strokeSize * 5.0f, dotRadius, fillPaint);
		path.reset();
		// Same start as two branches back, so two branches fork from one point; this one ends in a
		// square pad whose half-side is still size / 110.
		moveToMinusProduct(strokeSize, 5.75f, centerY, path, centerX - scale * 6.9f);
		lineToMinusProduct(strokeSize, 6.4f, centerY, path, centerX - scale * 6.9f);
		lineToMinusProduct(strokeSize, 6.7f, centerY, path, centerX - scale * 7.5f);
		canvas.drawPath(path, strokePaint);
		canvas.drawRect((lastX = (centerX - scale * 7.5f)) - dotRadius, (lastY = centerY - strokeSize * 6.7f) - dotRadius, lastX + dotRadius, lastY + dotRadius, fillPaint);
		path.reset();
		// Forks from the trunk's level run at 5.5, which spans -4.5 to -6.4 scale, at -4.6 scale;
		// the dot radius becomes size / 100.
		moveToMinusProduct(strokeSize, 5.5f, centerY, path, centerX - scale * 4.6f);
		lineToMinusProduct(strokeSize, 4.8f, centerY, path, centerX - scale * 5.2f);
		lineToMinusProduct(strokeSize, 4.8f, centerY, path, centerX - scale * 6.7f);
		canvas.drawPath(path, strokePaint);
		dotRadius = size / 100.0f;
		canvas.drawCircle(centerX - scale * 6.7f, centerY - strokeSize * 4.8f, dotRadius, fillPaint);
		path.reset();
		// Starts on the previous branch's level run at 4.8, as does the next branch 0.1 scale
		// further out.
		moveToMinusProduct(strokeSize, 4.8f, centerY, path, centerX - scale * 5.3f);
		lineToMinusProduct(strokeSize, 5.1f, centerY, path, centerX - scale * 5.5f);
		lineToMinusProduct(strokeSize, 5.1f, centerY, path, centerX - scale * 6.0f);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(centerX - scale * 6.0f, centerY - strokeSize * 5.1f, dotRadius, fillPaint);
		path.reset();
		moveToMinusProduct(strokeSize, 4.8f, centerY, path, centerX - scale * 5.4f);
		lineToMinusProduct(strokeSize, 4.4f, centerY, path, centerX - scale * 5.7f);
		lineToMinusProduct(strokeSize, 4.4f, centerY, path, centerX - scale * 6.5f);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(centerX - scale * 6.5f, centerY - strokeSize * 4.4f, dotRadius, fillPaint);
		path.reset();
		// Another fork from the 5.5 run, at -5.0 scale, ending in a size / 60 dot (about 11.7 for
		// size 700).
		moveToMinusProduct(strokeSize, 5.5f, centerY, path, centerX - scale * 5.0f);
		lineToMinusProduct(strokeSize, 6.0f, centerY, path, centerX - scale * 5.0f);
		lineToMinusProduct(strokeSize, 7.7f, centerY, path, centerX - scale * 6.9f);
		canvas.drawPath(path, strokePaint);
		dotRadius = size / 60.0f;
		canvas.drawCircle(centerX - scale * 6.9f, centerY - strokeSize * 7.7f, dotRadius, fillPaint);
		path.reset();
		// At -6.3 scale the previous branch's diagonal from (-5.0, 6.0) to (-6.9, 7.7) is at about
		// 7.16, so this level branch at 7.2 hangs off that diagonal.
		moveToMinusProduct(strokeSize, 7.2f, centerY, path, centerX - scale * 6.3f);
		lineToMinusProduct(strokeSize, 7.2f, centerY, path, centerX - scale * 7.7f);
		canvas.drawPath(path, strokePaint);
		dotRadius = size / 100.0f;
		canvas.drawCircle(centerX - scale * 7.7f, centerY - strokeSize * 7.2f, dotRadius, fillPaint);
		path.reset();
		// 6.18 is that same diagonal's value at -5.2 scale: 6.0 + 0.2 / 1.9 * 1.7 ≈ 6.18, so the
		// start lies on the line.
		moveToMinusProduct(strokeSize, 6.18f, centerY, path, centerX - scale * 5.2f);
		lineToMinusProduct(strokeSize, 6.8f, centerY, path, centerX - scale * 5.2f);
		lineToMinusProduct(strokeSize, 7.3f, centerY, path, centerX - scale * 5.7f);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(centerX - scale * 5.7f, centerY - strokeSize * 7.3f, dotRadius, fillPaint);
		path.reset();
		moveToMinusProduct(strokeSize, 6.5f, centerY, path, centerX - scale * 5.2f);
		lineToMinusProduct(strokeSize, 6.8f, centerY, path, centerX - scale * 4.8f);
		lineToMinusProduct(strokeSize, 7.0f, centerY, path, centerX - scale * 4.8f);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(centerX - scale * 4.8f, centerY - strokeSize * 7.0f, dotRadius, fillPaint);
		path.reset();
		moveToMinusProduct(strokeSize, 5.5f, centerY, path, centerX - scale * 5.6f);
		lineToMinusProduct(strokeSize, 6.0f, centerY, path, centerX - scale * 6.2f);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(centerX - scale * 6.2f, centerY - strokeSize * 6.0f, dotRadius, fillPaint);
		path.reset();
		// 5.25 at -4.0 scale is the midpoint of the trunk's diagonal from (-3.5, 5.0) to (-4.5,
		// 5.5); the branch ends in a size / 60 dot.
		moveToMinusProduct(strokeSize, 5.25f, centerY, path, centerX - scale * 4.0f);
		lineToMinusProduct(strokeSize, 5.8f, centerY, path, centerX - scale * 4.0f);
		lineToMinusProduct(strokeSize, 6.1f, centerY, path, centerX - scale * 4.5f);
		lineToMinusProduct(strokeSize, 6.5f, centerY, path, centerX - scale * 4.5f);
		canvas.drawPath(path, strokePaint);
		dotRadius = size / 60.0f;
		canvas.drawCircle(centerX - scale * 4.5f, centerY - strokeSize * 6.5f, dotRadius, fillPaint);
		path.reset();
		// The second left trunk starts at (-0.7, 2.5), the first trunk's first corner, so it reads
		// as a fork; it reaches 8.7 at -7.0 scale and ends in a square pad.
		moveToMinusProduct(strokeSize, 2.5f, centerY, path, centerX - scale * 0.7f);
		lineToMinusProduct(strokeSize, 3.7f, centerY, path, centerX - scale * 0.7f);
		lineToMinusProduct(strokeSize, 4.4f, centerY, path, centerX - scale * 1.3f);
		lineToMinusProduct(strokeSize, 6.5f, centerY, path, centerX - scale * 1.3f);
		lineToMinusProduct(strokeSize, 7.0f, centerY, path, centerX - scale * 2.2f);
		lineToMinusProduct(strokeSize, 7.0f, centerY, path, centerX - scale * 3.5f);
		lineToMinusProduct(strokeSize, 8.4f, centerY, path, centerX - scale * 5.0f);
		lineToMinusProduct(strokeSize, 8.4f, centerY, path, centerX - scale * 6.0f);
		lineToMinusProduct(strokeSize, 8.7f, centerY, path, centerX - scale * 7.0f);
		canvas.drawPath(path, strokePaint);
		// dotRadius is set to size / 90 inside the first argument, before any other argument reads
		// it, and stays in force for the next two dots.
		canvas.drawRect((lastX = centerX - (scale * 7.0f)) - (dotRadius = size / 90.0f), (lastY = centerY - (strokeSize * 8.7f)) - dotRadius, lastX + dotRadius, lastY + dotRadius, fillPaint);
		path.reset();
		// This branch and the next both start at (-5.8, 8.4) on the trunk's level run at 8.4 and
		// split, one toward 8.1 and the other toward 8.7.
		moveToMinusProduct(strokeSize, 8.4f, centerY, path, centerX - scale * 5.8f);
		lineToMinusProduct(strokeSize, 8.1f, centerY, path, centerX - scale * 6.2f);
		lineToMinusProduct(strokeSize, 8.1f, centerY, path, centerX - scale * 6.7f);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(centerX - scale * 6.7f, centerY - strokeSize * 8.1f, dotRadius, fillPaint);
		path.reset();
		moveToMinusProduct(strokeSize, 8.4f, centerY, path, centerX - scale * 5.8f);
		lineToMinusProduct(strokeSize, 8.7f, centerY, path, centerX - scale * 6.2f);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(centerX - scale * 6.2f, centerY - strokeSize * 8.7f, dotRadius, fillPaint);
		path.reset();
		// A longer diagonal from the same run, ending in the size / 50 dot.
		moveToMinusProduct(strokeSize, 8.4f, centerY, path, centerX - scale * 5.2f);
		lineToMinusProduct(strokeSize, 9.5f, centerY, path, centerX - scale * 6.7f);
		canvas.drawPath(path, strokePaint);
		dotRadius = size / 50.0f;
		canvas.drawCircle(centerX - scale * 6.7f, centerY - strokeSize * 9.5f, dotRadius, fillPaint);
		path.reset();
		// 8.6 at -5.5 scale lies on the previous diagonal from (-5.2, 8.4) to (-6.7, 9.5): 8.4 +
		// 0.3 / 1.5 * 1.1 = 8.62; the pad after it uses size / 85.
		moveToMinusProduct(strokeSize, 8.6f, centerY, path, centerX - scale * 5.5f);
		lineToMinusProduct(strokeSize, 9.7f, centerY, path, centerX - scale * 5.5f);
		lineToMinusProduct(strokeSize, 10.3f, centerY, path, centerX - scale * 6.3f);
		canvas.drawPath(path, strokePaint);
		canvas.drawRect((lastX = centerX - (scale * 6.3f)) - (dotRadius = size / 85.0f), (lastY = centerY - (strokeSize * 10.3f)) - dotRadius, lastX + dotRadius, lastY + dotRadius, fillPaint);
		path.reset();
		// 9.78 at -5.6 scale is on the previous branch's last diagonal: 9.7 + 0.1 / 0.8 * 0.6 ≈
		// 9.78.
		moveToMinusProduct(strokeSize, 9.78f, centerY, path, centerX - scale * 5.6f);
		lineToMinusProduct(strokeSize, 10.4f, centerY, path, centerX - scale * 5.6f);
		lineToMinusProduct(strokeSize, 10.7f, centerY, path, centerX - scale * 6.0f);
		canvas.drawPath(path, strokePaint);
		dotRadius = size / 100.0f;
		canvas.drawCircle(centerX - scale * 6.0f, centerY - strokeSize * 10.7f, dotRadius, fillPaint);
		path.reset();
		moveToMinusProduct(strokeSize, 8.8f, centerY, path, centerX - scale * 5.5f);
		lineToMinusProduct(strokeSize, 9.0f, centerY, path, centerX - scale * 5.1f);
		lineToMinusProduct(strokeSize, 9.4f, centerY, path, centerX - scale * 5.1f);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(centerX - scale * 5.1f, centerY - strokeSize * 9.4f, dotRadius, fillPaint);
		path.reset();
		// Forks from the second trunk's diagonal from (-3.5, 7.0) to (-5.0, 8.4), which at -4.0
		// scale is at about 7.47.
		moveToMinusProduct(strokeSize, 7.5f, centerY, path, centerX - scale * 4.0f);
		lineToMinusProduct(strokeSize, 9.5f, centerY, path, centerX - scale * 4.0f);
		lineToMinusProduct(strokeSize, 10.0f, centerY, path, centerX - scale * 4.5f);
		lineToMinusProduct(strokeSize, 10.7f, centerY, path, centerX - scale * 4.5f);
		lineToMinusProduct(strokeSize, 11.3f, centerY, path, centerX - scale * 5.3f);
		canvas.drawPath(path, strokePaint);
		dotRadius = size / 80.0f;
		canvas.drawCircle(centerX - scale * 5.3f, centerY - strokeSize * 11.3f, dotRadius, fillPaint);
		path.reset();
		// 10.9 at -4.75 is on the previous branch's last diagonal from (-4.5, 10.7) to (-5.3,
		// 11.3): 10.7 + 0.25 / 0.8 * 0.6 ≈ 10.89.
		moveToMinusProduct(strokeSize, 10.9f, centerY, path, centerX - scale * 4.75f);
		lineToMinusProduct(strokeSize, 11.5f, centerY, path, centerX - scale * 4.75f);
		lineToMinusProduct(strokeSize, 11.9f, centerY, path, centerX - scale * 5.3f);
		canvas.drawPath(path, strokePaint);
		dotRadius = size / 100.0f;
		canvas.drawCircle(centerX - scale * 5.3f, centerY - strokeSize * 11.9f, dotRadius, fillPaint);
		path.reset();
		moveToMinusProduct(strokeSize, 11.0f, centerY, path, centerX - scale * 4.75f);
		lineToMinusProduct(strokeSize, 11.4f, centerY, path, centerX - scale * 4.2f);
		lineToMinusProduct(strokeSize, 11.8f, centerY, path, centerX - scale * 4.2f);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(centerX - scale * 4.2f, centerY - strokeSize * 11.8f, dotRadius, fillPaint);
		path.reset();
		moveToMinusProduct(strokeSize, 10.5f, centerY, path, centerX - scale * 4.5f);
		lineToMinusProduct(strokeSize, 10.5f, centerY, path, centerX - scale * 5.0f);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(centerX - scale * 5.0f, centerY - strokeSize * 10.5f, dotRadius, fillPaint);
		path.reset();
		// This branch and the next start on an earlier branch's vertical run at -4.0 scale (7.5 to
		// 9.5), one bending out to -4.5 and the other in to -3.5.
		moveToMinusProduct(strokeSize, 8.1f, centerY, path, centerX - scale * 4.0f);
		lineToMinusProduct(strokeSize, 8.5f, centerY, path, centerX - scale * 4.5f);
		lineToMinusProduct(strokeSize, 9.0f, centerY, path, centerX - scale * 4.5f);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(centerX - scale * 4.5f, centerY - strokeSize * 9.0f, dotRadius, fillPaint);
		path.reset();
		moveToMinusProduct(strokeSize, 8.5f, centerY, path, centerX - scale * 4.0f);
		lineToMinusProduct(strokeSize, 9.0f, centerY, path, centerX - scale * 3.5f);
		lineToMinusProduct(strokeSize, 9.5f, centerY, path, centerX - scale * 3.5f);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(centerX - scale * 3.5f, centerY - strokeSize * 9.5f, dotRadius, fillPaint);
		path.reset();
		// Forks from the second trunk's level run at 7.0 (-2.2 to -3.5 scale); the next branch
		// starts on this one's vertical run at -2.5 scale.
		moveToMinusProduct(strokeSize, 7.0f, centerY, path, centerX - scale * 2.5f);
		lineToMinusProduct(strokeSize, 8.0f, centerY, path, centerX - scale * 2.5f);
		lineToMinusProduct(strokeSize, 8.4f, centerY, path, centerX - scale * 3.0f);
		lineToMinusProduct(strokeSize, 8.8f, centerY, path, centerX - scale * 3.0f);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(centerX - scale * 3.0f, centerY - strokeSize * 8.8f, dotRadius, fillPaint);
		path.reset();
		moveToMinusProduct(strokeSize, 7.5f, centerY, path, centerX - scale * 2.5f);
		lineToMinusProduct(strokeSize, 8.0f, centerY, path, centerX - scale * 2.0f);
		lineToMinusProduct(strokeSize, 8.5f, centerY, path, centerX - scale * 2.0f);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(centerX - scale * 2.0f, centerY - strokeSize * 8.5f, dotRadius, fillPaint);
		path.reset();
		// Starts on the second trunk's vertical run at -1.3 scale (4.4 to 6.5); the next branch
		// starts at this one's corner at -2.2 scale.
		moveToMinusProduct(strokeSize, 6.0f, centerY, path, centerX - scale * 1.3f);
		lineToMinusProduct(strokeSize, 6.0f, centerY, path, centerX - scale * 2.2f);
		lineToMinusProduct(strokeSize, 6.4f, centerY, path, centerX - scale * 2.5f);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(centerX - scale * 2.5f, centerY - strokeSize * 6.4f, dotRadius, fillPaint);
		path.reset();
		moveToMinusProduct(strokeSize, 6.0f, centerY, path, centerX - scale * 2.2f);
		lineToMinusProduct(strokeSize, 6.0f, centerY, path, centerX - scale * 2.9f);
		lineToMinusProduct(strokeSize, 6.4f, centerY, path, centerX - scale * 3.3f);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(centerX - scale * 3.3f, centerY - strokeSize * 6.4f, dotRadius, fillPaint);
		path.reset();
		// The third left trunk starts at (-0.7, 3.7), the second trunk's first corner, goes
		// straight to 9.0, then heads outward to end at 12.5 with a size / 60 dot.
		moveToMinusProduct(strokeSize, 3.7f, centerY, path, centerX - scale * 0.7f);
		lineToMinusProduct(strokeSize, 9.0f, centerY, path, centerX - scale * 0.7f);
		lineToMinusProduct(strokeSize, 10.8f, centerY, path, centerX - scale * 3.0f);
		lineToMinusProduct(strokeSize, 11.5f, centerY, path, centerX - scale * 3.0f);
		lineToMinusProduct(strokeSize, 12.5f, centerY, path, centerX - scale * 4.3f);
		canvas.drawPath(path, strokePaint);
		dotRadius = size / 60.0f;
		canvas.drawCircle(centerX - scale * 4.3f, centerY - strokeSize * 12.5f, dotRadius, fillPaint);
		path.reset();
		// 11.88 at -3.5 scale is on the trunk's last diagonal from (-3.0, 11.5) to (-4.3, 12.5):
		// 11.5 + 0.5 / 1.3 * 1.0 ≈ 11.88.
		moveToMinusProduct(strokeSize, 11.88f, centerY, path, centerX - scale * 3.5f);
		lineToMinusProduct(strokeSize, 12.5f, centerY, path, centerX - scale * 3.5f);
		canvas.drawPath(path, strokePaint);
		dotRadius = size / 100.0f;
		canvas.drawCircle(centerX - scale * 3.5f, centerY - strokeSize * 12.5f, dotRadius, fillPaint);
		path.reset();
		// Continues straight up from the trunk's corner at (-3.0, 11.5) to 12.9, with a large size
		// / 50 dot.
		moveToMinusProduct(strokeSize, 11.5f, centerY, path, centerX - scale * 3.0f);
		lineToMinusProduct(strokeSize, 12.9f, centerY, path, centerX - scale * 3.0f);
		canvas.drawPath(path, strokePaint);
		dotRadius = size / 50.0f;
		canvas.drawCircle(centerX - scale * 3.0f, centerY - strokeSize * 13.0f, dotRadius, fillPaint);
		path.reset();
		// This branch and the next start on the -3.0 scale column and step in to -2.5; the third
		// starts at the second's corner (-2.5, 11.4) and steps in to -2.0.
		moveToMinusProduct(strokeSize, 12.0f, centerY, path, centerX - scale * 3.0f);
		lineToMinusProduct(strokeSize, 12.4f, centerY, path, centerX - scale * 2.5f);
		lineToMinusProduct(strokeSize, 12.7f, centerY, path, centerX - scale * 2.5f);
		canvas.drawPath(path, strokePaint);
		dotRadius = size / 100.0f;
		canvas.drawCircle(centerX - scale * 2.5f, centerY - strokeSize * 12.7f, dotRadius, fillPaint);
		path.reset();
		moveToMinusProduct(strokeSize, 11.0f, centerY, path, centerX - scale * 3.0f);
		lineToMinusProduct(strokeSize, 11.4f, centerY, path, centerX - scale * 2.5f);
		lineToMinusProduct(strokeSize, 11.8f, centerY, path, centerX - scale * 2.5f);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(centerX - scale * 2.5f, centerY - strokeSize * 11.8f, dotRadius, fillPaint);
		path.reset();
		moveToMinusProduct(strokeSize, 11.4f, centerY, path, centerX - scale * 2.5f);
		lineToMinusProduct(strokeSize, 11.8f, centerY, path, centerX - scale * 2.0f);
		lineToMinusProduct(strokeSize, 12.1f, centerY, path, centerX - scale * 2.0f);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(centerX - scale * 2.0f, centerY - strokeSize * 12.1f, dotRadius, fillPaint);
		path.reset();
		// 9.55 at -1.4 scale is on the third trunk's diagonal from (-0.7, 9.0) to (-3.0, 10.8):
		// 9.0 + 0.7 / 2.3 * 1.8 ≈ 9.55; the branch zigzags between -1.4 and -0.9 scale up to 13.2.
		moveToMinusProduct(strokeSize, 9.55f, centerY, path, centerX - scale * 1.4f);
		lineToMinusProduct(strokeSize, 10.6f, centerY, path, centerX - scale * 1.4f);
		lineToMinusProduct(strokeSize, 11.0f, centerY, path, centerX - scale * 0.9f);
		lineToMinusProduct(strokeSize, 12.0f, centerY, path, centerX - scale * 0.9f);
		lineToMinusProduct(strokeSize, 12.4f, centerY, path, centerX - scale * 1.4f);
		lineToMinusProduct(strokeSize, 13.2f, centerY, path, centerX - scale * 1.4f);
		canvas.drawPath(path, strokePaint);
		dotRadius = size / 50.0f;
		canvas.drawCircle(centerX - scale * 1.4f, centerY - strokeSize * 13.2f, dotRadius, fillPaint);
		path.reset();
		moveToMinusProduct(strokeSize, 12.6f, centerY, path, centerX - scale * 1.4f);
		// Starts on the top run of the zigzag branch at -1.4 scale (12.4 to 13.2); centerX - scale
		// is an offset of exactly one scale.
		lineToMinusProduct(strokeSize, 12.8f, centerY, path, centerX - scale);
		canvas.drawPath(path, strokePaint);
		dotRadius = size / 100.0f;
		canvas.drawCircle(centerX - scale, centerY - strokeSize * 12.8f, dotRadius, fillPaint);
		path.reset();
		// This branch and the next two start on the zigzag branch's -0.9 scale run (11.0 to 12.0)
		// and end either near the center line at -0.3 or out at -1.3 scale.
		moveToMinusProduct(strokeSize, 12.0f, centerY, path, centerX - scale * 0.9f);
		lineToMinusProduct(strokeSize, 12.3f, centerY, path, centerX - scale * 0.6f);
		lineToMinusProduct(strokeSize, 13.0f, centerY, path, centerX - scale * 0.6f);
		lineToMinusProduct(strokeSize, 13.4f, centerY, path, centerX - scale * 0.3f);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(centerX - scale * 0.3f, centerY - strokeSize * 13.4f, dotRadius, fillPaint);
		path.reset();
		moveToMinusProduct(strokeSize, 11.5f, centerY, path, centerX - scale * 0.9f);
		lineToMinusProduct(strokeSize, 11.8f, centerY, path, centerX - scale * 0.3f);
		lineToMinusProduct(strokeSize, 12.0f, centerY, path, centerX - scale * 0.3f);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(centerX - scale * 0.3f, centerY - strokeSize * 12.0f, dotRadius, fillPaint);
		path.reset();
		moveToMinusProduct(strokeSize, 11.2f, centerY, path, centerX - scale * 0.9f);
		lineToMinusProduct(strokeSize, 11.5f, centerY, path, centerX - scale * 1.3f);
		lineToMinusProduct(strokeSize, 11.8f, centerY, path, centerX - scale * 1.3f);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(centerX - scale * 1.3f, centerY - strokeSize * 11.8f, dotRadius, fillPaint);
		path.reset();
		// The right side starts here with its own first trunk at +0.7 scale; it has the same form
		// as the left but its own multipliers, reaching 5.2 at +8.0 scale.
		path.moveTo((centerX + scale * 0.7f), centerY);
		lineToMinusProduct(strokeSize, 3.5f, centerY, path, centerX + scale * 0.7f);
		lineToMinusProduct(strokeSize, 4.2f, centerY, path, centerX + scale * 2.0f);
		lineToMinusProduct(strokeSize, 4.2f, centerY, path, centerX + scale * 4.0f);
		lineToMinusProduct(strokeSize, 4.7f, centerY, path, centerX + scale * 4.6f);
		lineToMinusProduct(strokeSize, 4.7f, centerY, path, centerX + scale * 6.0f);
		lineToMinusProduct(strokeSize, 5.2f, centerY, path, centerX + scale * 6.6f);
		lineToMinusProduct(strokeSize, 5.2f, centerY, path, centerX + scale * 8.0f);
		canvas.drawPath(path, strokePaint);
		dotRadius = size / 50.0f;
		canvas.drawCircle((centerX + scale * 8.0f), centerY - strokeSize * 5.2f, dotRadius, fillPaint);
		path.reset();
		// 4.9 at +6.2 scale is close to the trunk's diagonal from (6.0, 4.7) to (6.6, 5.2), which
		// is at 4.7 + 0.2 / 0.6 * 0.5 ≈ 4.87 there.
		moveToMinusProduct(strokeSize, 4.9f, centerY, path, (centerX + scale * 6.2f));
		lineToMinusProduct(strokeSize, 4.9f, centerY, path, (centerX + scale * 6.9f));
		lineToMinusProduct(strokeSize, 4.4f, centerY, path, (centerX + scale * 6.9f));
		lineToMinusProduct(strokeSize, 4.4f, centerY, path, (centerX + scale * 7.6f));
		canvas.drawPath(path, strokePaint);
		dotRadius = size / 100.0f;
		canvas.drawCircle((centerX + scale * 7.6f), centerY - strokeSize * 4.4f, dotRadius, fillPaint);
		path.reset();
		// Starts at the previous branch's corner (6.9, 4.4) and keeps its size / 100 dot radius.
		moveToMinusProduct(strokeSize, 4.4f, centerY, path, (centerX + scale * 6.9f));
		lineToMinusProduct(strokeSize, 4.1f, centerY, path, (centerX + scale * 7.4f));
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle((centerX + scale * 7.4f), centerY - strokeSize * 4.1f, dotRadius, fillPaint);
		path.reset();
		// Same start as two branches back; it ends in a square pad with a size / 100 half-side.
		moveToMinusProduct(strokeSize, 4.9f, centerY, path, (centerX + scale * 6.2f));
		lineToMinusProduct(strokeSize, 5.6f, centerY, path, (centerX + scale * 6.2f));
		lineToMinusProduct(strokeSize, 5.9f, centerY, path, (centerX + scale * 7.0f));
		canvas.drawPath(path, strokePaint);
		canvas.drawRect((lastX = (centerX + scale * 7.0f)) - dotRadius, (lastY = centerY - strokeSize * 5.9f) - dotRadius, lastX + dotRadius, lastY + dotRadius, fillPaint);
		path.reset();
		// Forks from the trunk's diagonal from (4.0, 4.2) to (4.6, 4.7), which is at about 4.62 at
		// +4.5 scale, and runs to lower multipliers.
		moveToMinusProduct(strokeSize, 4.6f, centerY, path, (centerX + scale * 4.5f));
		lineToMinusProduct(strokeSize, 4.0f, centerY, path, (centerX + scale * 5.2f));
		lineToMinusProduct(strokeSize, 4.0f, centerY, path, (centerX + scale * 6.5f));
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle((centerX + scale * 6.5f), centerY - strokeSize * 4.0f, dotRadius, fillPaint);
		path.reset();
		moveToMinusProduct(strokeSize, 4.0f, centerY, path, (centerX + scale * 5.3f));
		lineToMinusProduct(strokeSize, 4.3f, centerY, path, (centerX + scale * 5.5f));
		lineToMinusProduct(strokeSize, 4.3f, centerY, path, (centerX + scale * 6.0f));
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle((centerX + scale * 6.0f), centerY - strokeSize * 4.3f, dotRadius, fillPaint);
		path.reset();
		moveToMinusProduct(strokeSize, 4.0f, centerY, path, (centerX + scale * 5.4f));
		lineToMinusProduct(strokeSize, 3.6f, centerY, path, (centerX + scale * 5.7f));
		lineToMinusProduct(strokeSize, 3.6f, centerY, path, (centerX + scale * 6.5f));
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle((centerX + scale * 6.5f), centerY - strokeSize * 3.6f, dotRadius, fillPaint);
		path.reset();
		// Forks from the trunk's level run at 4.7 (4.6 to 6.0 scale) and ends in a size / 60 dot.
		moveToMinusProduct(strokeSize, 4.7f, centerY, path, (centerX + scale * 5.0f));
		lineToMinusProduct(strokeSize, 5.4f, centerY, path, (centerX + scale * 5.0f));
		lineToMinusProduct(strokeSize, 7.2f, centerY, path, (centerX + scale * 7.8f));
		canvas.drawPath(path, strokePaint);
		dotRadius = size / 60.0f;
		canvas.drawCircle((centerX + scale * 7.8f), centerY - strokeSize * 7.2f, dotRadius, fillPaint);
		path.reset();
		// 6.7 at +7.0 scale is on the previous diagonal from (5.0, 5.4) to (7.8, 7.2): 5.4 + 2.0 /
		// 2.8 * 1.8 ≈ 6.69.
		moveToMinusProduct(strokeSize, 6.7f, centerY, path, (centerX + scale * 7.0f));
		lineToMinusProduct(strokeSize, 6.7f, centerY, path, (centerX + scale * 8.0f));
		canvas.drawPath(path, strokePaint);
		dotRadius = size / 100.0f;
		canvas.drawCircle((centerX + scale * 8.0f), centerY - strokeSize * 6.7f, dotRadius, fillPaint);
		path.reset();
		// 5.5 at +5.2 is on the same diagonal (5.4 + 0.2 / 2.8 * 1.8 ≈ 5.53); the next branch
		// starts further along this branch's column at +5.2.
		moveToMinusProduct(strokeSize, 5.5f, centerY, path, (centerX + scale * 5.2f));
		lineToMinusProduct(strokeSize, 6.2f, centerY, path, (centerX + scale * 5.2f));
		lineToMinusProduct(strokeSize, 6.6f, centerY, path, (centerX + scale * 5.8f));
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle((centerX + scale * 5.8f), centerY - strokeSize * 6.6f, dotRadius, fillPaint);
		path.reset();
		moveToMinusProduct(strokeSize, 5.8f, centerY, path, (centerX + scale * 5.2f));
		lineToMinusProduct(strokeSize, 6.1f, centerY, path, (centerX + scale * 4.8f));
		lineToMinusProduct(strokeSize, 6.5f, centerY, path, (centerX + scale * 4.8f));
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle((centerX + scale * 4.8f), centerY - strokeSize * 6.5f, dotRadius, fillPaint);
		path.reset();
		// Forks from the trunk's level run at 4.2 (2.0 to 4.0 scale) at +3.5 scale.
		moveToMinusProduct(strokeSize, 4.2f, centerY, path, (centerX + scale * 3.5f));
		lineToMinusProduct(strokeSize, 4.8f, centerY, path, (centerX + scale * 3.5f));
		lineToMinusProduct(strokeSize, 5.4f, centerY, path, (centerX + scale * 4.2f));
		lineToMinusProduct(strokeSize, 6.0f, centerY, path, (centerX + scale * 4.2f));
		canvas.drawPath(path, strokePaint);
		dotRadius = size / 60.0f;
		canvas.drawCircle((centerX + scale * 4.2f), centerY - strokeSize * 6.0f, dotRadius, fillPaint);
		path.reset();
		// The second right trunk starts at (0.7, 3.5), the first trunk's first corner, and ends at
		// 8.2 in a size / 90 square pad.
		moveToMinusProduct(strokeSize, 3.5f, centerY, path, (centerX + scale * 0.7f));
		lineToMinusProduct(strokeSize, 4.0f, centerY, path, (centerX + scale * 0.7f));
		lineToMinusProduct(strokeSize, 4.4f, centerY, path, (centerX + scale * 1.3f));
		lineToMinusProduct(strokeSize, 6.0f, centerY, path, (centerX + scale * 1.3f));
		lineToMinusProduct(strokeSize, 6.5f, centerY, path, (centerX + scale * 2.2f));
		lineToMinusProduct(strokeSize, 6.5f, centerY, path, (centerX + scale * 3.5f));
		lineToMinusProduct(strokeSize, 7.8f, centerY, path, (centerX + scale * 5.5f));
		lineToMinusProduct(strokeSize, 7.8f, centerY, path, (centerX + scale * 6.5f));
		lineToMinusProduct(strokeSize, 8.2f, centerY, path, (centerX + scale * 7.3f));
		canvas.drawPath(path, strokePaint);
		canvas.drawRect((lastX = (centerX + scale * 7.3f)) - (dotRadius = size / 90.0f), (lastY = centerY - (strokeSize * 8.2f)) - dotRadius, lastX + dotRadius, lastY + dotRadius, fillPaint);
		path.reset();
		// This branch and the next three start on the trunk's level run at 7.8 (5.5 to 6.5 scale);
		// the size / 90 radius carries into the next two dots.
		moveToMinusProduct(strokeSize, 7.8f, centerY, path, (centerX + scale * 6.4f));
		lineToMinusProduct(strokeSize, 7.6f, centerY, path, (centerX + scale * 6.7f));
		lineToMinusProduct(strokeSize, 7.6f, centerY, path, (centerX + scale * 7.5f));
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle((centerX + scale * 7.5f), centerY - strokeSize * 7.6f, dotRadius, fillPaint);
		path.reset();
		moveToMinusProduct(strokeSize, 7.8f, centerY, path, (centerX + scale * 6.0f));
		lineToMinusProduct(strokeSize, 8.2f, centerY, path, (centerX + scale * 6.4f));
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle((centerX + scale * 6.4f), centerY - strokeSize * 8.2f, dotRadius, fillPaint);
		path.reset();
		moveToMinusProduct(strokeSize, 7.8f, centerY, path, (centerX + scale * 5.5f));
		lineToMinusProduct(strokeSize, 9.2f, centerY, path, (centerX + scale * 7.0f));
		canvas.drawPath(path, strokePaint);
		dotRadius = size / 50.0f;
		canvas.drawCircle((centerX + scale * 7.0f), centerY - strokeSize * 9.2f, dotRadius, fillPaint);
		path.reset();
		// 8.26 at +6.0 lies on the previous diagonal from (5.5, 7.8) to (7.0, 9.2): 7.8 + 0.5 /
		// 1.5 * 1.4 ≈ 8.27; the pad call sets dotRadius to size / 90 again.
		moveToMinusProduct(strokeSize, 8.26f, centerY, path, (centerX + scale * 6.0f));
		lineToMinusProduct(strokeSize, 9.5f, centerY, path, (centerX + scale * 6.0f));
		lineToMinusProduct(strokeSize, 10.2f, centerY, path, (centerX + scale * 7.0f));
		canvas.drawPath(path, strokePaint);
		canvas.drawRect((lastX = (centerX + scale * 7.0f)) - (dotRadius = size / 90.0f), (lastY = centerY - (strokeSize * 10.2f)) - dotRadius, lastX + dotRadius, lastY + dotRadius, fillPaint);
		path.reset();
		// Starts at the previous branch's corner (6.0, 9.5); dotRadius goes back to size / 100
		// here and stays there until the third right trunk's dot.
		moveToMinusProduct(strokeSize, 9.5f, centerY, path, (centerX + scale * 6.0f));
		lineToMinusProduct(strokeSize, 10.3f, centerY, path, (centerX + scale * 6.0f));
		lineToMinusProduct(strokeSize, 10.7f, centerY, path, (centerX + scale * 6.5f));
		canvas.drawPath(path, strokePaint);
		dotRadius = size / 100.0f;
		canvas.drawCircle((centerX + scale * 6.5f), centerY - strokeSize * 10.7f, dotRadius, fillPaint);
		path.reset();
		moveToMinusProduct(strokeSize, 8.8f, centerY, path, (centerX + scale * 6.0f));
		lineToMinusProduct(strokeSize, 9.0f, centerY, path, (centerX + scale * 5.4f));
		lineToMinusProduct(strokeSize, 9.4f, centerY, path, (centerX + scale * 5.4f));
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle((centerX + scale * 5.4f), centerY - strokeSize * 9.4f, dotRadius, fillPaint);
		path.reset();
		// Forks from the second trunk's diagonal from (3.5, 6.5) to (5.5, 7.8), which is at 7.15
		// at +4.5 scale, and reaches 11.0 with a dot still at size / 100.
		moveToMinusProduct(strokeSize, 7.2f, centerY, path, (centerX + scale * 4.5f));
		lineToMinusProduct(strokeSize, 9.2f, centerY, path, (centerX + scale * 4.5f));
		lineToMinusProduct(strokeSize, 9.7f, centerY, path, (centerX + scale * 5.0f));
		lineToMinusProduct(strokeSize, 10.4f, centerY, path, (centerX + scale * 5.0f));
		lineToMinusProduct(strokeSize, 11.0f, centerY, path, (centerX + scale * 5.8f));
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle((centerX + scale * 5.8f), centerY - strokeSize * 11.0f, dotRadius, fillPaint);
		path.reset();
		// 10.55 at +5.2 is on the previous branch's last diagonal from (5.0, 10.4) to (5.8, 11.0):
		// 10.4 + 0.2 / 0.8 * 0.6 = 10.55.
		moveToMinusProduct(strokeSize, 10.55f, centerY, path, (centerX + scale * 5.2f));
		lineToMinusProduct(strokeSize, 11.2f, centerY, path, (centerX + scale * 5.2f));
		lineToMinusProduct(strokeSize, 11.6f, centerY, path, (centerX + scale * 5.8f));
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle((centerX + scale * 5.8f), centerY - strokeSize * 11.6f, dotRadius, fillPaint);
		path.reset();
		moveToMinusProduct(strokeSize, 10.65f, centerY, path, (centerX + scale * 5.2f));
		lineToMinusProduct(strokeSize, 10.9f, centerY, path, (centerX + scale * 4.8f));
		lineToMinusProduct(strokeSize, 11.5f, centerY, path, (centerX + scale * 4.8f));
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle((centerX + scale * 4.8f), centerY - strokeSize * 11.5f, dotRadius, fillPaint);
		path.reset();
		moveToMinusProduct(strokeSize, 10.0f, centerY, path, (centerX + scale * 5.0f));
		lineToMinusProduct(strokeSize, 10.0f, centerY, path, (centerX + scale * 5.5f));
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle((centerX + scale * 5.5f), centerY - strokeSize * 10.0f, dotRadius, fillPaint);
		path.reset();
		moveToMinusProduct(strokeSize, 7.9f, centerY, path, (centerX + scale * 4.5f));
		lineToMinusProduct(strokeSize, 8.4f, centerY, path, (centerX + scale * 5.0f));
		lineToMinusProduct(strokeSize, 8.9f, centerY, path, (centerX + scale * 5.0f));
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle((centerX + scale * 5.0f), centerY - strokeSize * 8.9f, dotRadius, fillPaint);
		path.reset();
		moveToMinusProduct(strokeSize, 8.5f, centerY, path, (centerX + scale * 4.5f));
		lineToMinusProduct(strokeSize, 9.0f, centerY, path, (centerX + scale * 4.0f));
		lineToMinusProduct(strokeSize, 9.5f, centerY, path, (centerX + scale * 4.0f));
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle((centerX + scale * 4.0f), centerY - strokeSize * 9.5f, dotRadius, fillPaint);
		path.reset();
		moveToMinusProduct(strokeSize, 6.5f, centerY, path, (centerX + scale * 2.5f));
		lineToMinusProduct(strokeSize, 7.5f, centerY, path, (centerX + scale * 2.5f));
		lineToMinusProduct(strokeSize, 7.9f, centerY, path, (centerX + scale * 3.0f));
		lineToMinusProduct(strokeSize, 8.3f, centerY, path, (centerX + scale * 3.0f));
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle((centerX + scale * 3.0f), centerY - strokeSize * 8.3f, dotRadius, fillPaint);
		path.reset();
		moveToMinusProduct(strokeSize, 7.0f, centerY, path, (centerX + scale * 2.5f));
		lineToMinusProduct(strokeSize, 7.5f, centerY, path, (centerX + scale * 2.0f));
		lineToMinusProduct(strokeSize, 8.0f, centerY, path, (centerX + scale * 2.0f));
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle((centerX + scale * 2.0f), centerY - strokeSize * 8.0f, dotRadius, fillPaint);
		path.reset();
		// Starts on the second trunk's vertical run at +1.3 scale (4.4 to 6.0); the next branch
		// starts at this one's corner at +2.2.
		moveToMinusProduct(strokeSize, 5.0f, centerY, path, (centerX + scale * 1.3f));
		lineToMinusProduct(strokeSize, 5.0f, centerY, path, (centerX + scale * 2.2f));
		lineToMinusProduct(strokeSize, 5.4f, centerY, path, (centerX + scale * 2.5f));
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle((centerX + scale * 2.5f), centerY - strokeSize * 5.4f, dotRadius, fillPaint);
		path.reset();
		moveToMinusProduct(strokeSize, 5.0f, centerY, path, (centerX + scale * 2.2f));
		lineToMinusProduct(strokeSize, 5.0f, centerY, path, (centerX + scale * 2.9f));
		lineToMinusProduct(strokeSize, 5.4f, centerY, path, (centerX + scale * 3.3f));
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle((centerX + scale * 3.3f), centerY - strokeSize * 5.4f, dotRadius, fillPaint);
		path.reset();
		// The third right trunk starts at (0.7, 4.0), the second trunk's first corner, passes 9.0,
		// 10.8 and 11.5 as the left third trunk does, and ends at 12.4.
		moveToMinusProduct(strokeSize, 4.0f, centerY, path, (centerX + scale * 0.7f));
		lineToMinusProduct(strokeSize, 9.0f, centerY, path, (centerX + scale * 0.7f));
		lineToMinusProduct(strokeSize, 10.8f, centerY, path, (centerX + scale * 3.0f));
		lineToMinusProduct(strokeSize, 11.5f, centerY, path, (centerX + scale * 3.0f));
		lineToMinusProduct(strokeSize, 12.4f, centerY, path, (centerX + scale * 4.3f));
		canvas.drawPath(path, strokePaint);
		dotRadius = size / 50.0f;
		canvas.drawCircle((centerX + scale * 4.3f), centerY - strokeSize * 12.4f, dotRadius, fillPaint);
		path.reset();
		// The branches from here on largely follow the left third-trunk group with x offsets
		// negated, each starting on this trunk or on an earlier branch.
		moveToMinusProduct(strokeSize, 11.88f, centerY, path, (centerX + scale * 3.5f));
		lineToMinusProduct(strokeSize, 12.5f, centerY, path, (centerX + scale * 3.5f));
		canvas.drawPath(path, strokePaint);
		dotRadius = size / 100.0f;
		canvas.drawCircle((centerX + scale * 3.5f), centerY - strokeSize * 12.5f, dotRadius, fillPaint);
		path.reset();
		moveToMinusProduct(strokeSize, 11.5f, centerY, path, (centerX + scale * 3.0f));
		lineToMinusProduct(strokeSize, 12.9f, centerY, path, (centerX + scale * 3.0f));
		canvas.drawPath(path, strokePaint);
		dotRadius = size / 50.0f;
		canvas.drawCircle((centerX + scale * 3.0f), centerY - strokeSize * 12.9f, dotRadius, fillPaint);
		path.reset();
		moveToMinusProduct(strokeSize, 11.5f, centerY, path, (centerX + scale * 3.0f));
		lineToMinusProduct(strokeSize, 11.9f, centerY, path, (centerX + scale * 2.5f));
		lineToMinusProduct(strokeSize, 12.4f, centerY, path, (centerX + scale * 2.5f));
		canvas.drawPath(path, strokePaint);
		dotRadius = size / 100.0f;
		canvas.drawCircle((centerX + scale * 2.5f), centerY - strokeSize * 12.4f, dotRadius, fillPaint);
		path.reset();
		moveToMinusProduct(strokeSize, 10.8f, centerY, path, (centerX + scale * 3.0f));
		lineToMinusProduct(strokeSize, 11.1f, centerY, path, (centerX + scale * 2.5f));
		lineToMinusProduct(strokeSize, 11.5f, centerY, path, (centerX + scale * 2.5f));
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle((centerX + scale * 2.5f), centerY - strokeSize * 11.5f, dotRadius, fillPaint);
		path.reset();
		moveToMinusProduct(strokeSize, 11.1f, centerY, path, (centerX + scale * 2.5f));
		lineToMinusProduct(strokeSize, 11.4f, centerY, path, (centerX + scale * 2.0f));
		lineToMinusProduct(strokeSize, 11.9f, centerY, path, (centerX + scale * 2.0f));
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle((centerX + scale * 2.0f), centerY - strokeSize * 11.9f, dotRadius, fillPaint);
		path.reset();
		// 9.55 at +1.4 is on this trunk's diagonal from (0.7, 9.0) to (3.0, 10.8), the same
		// numbers as on the left: 9.0 + 0.7 / 2.3 * 1.8 ≈ 9.55.
		moveToMinusProduct(strokeSize, 9.55f, centerY, path, (centerX + scale * 1.4f));
		lineToMinusProduct(strokeSize, 10.6f, centerY, path, (centerX + scale * 1.4f));
		lineToMinusProduct(strokeSize, 11.0f, centerY, path, (centerX + scale * 0.9f));
		lineToMinusProduct(strokeSize, 12.0f, centerY, path, (centerX + scale * 0.9f));
		lineToMinusProduct(strokeSize, 12.4f, centerY, path, (centerX + scale * 1.4f));
		lineToMinusProduct(strokeSize, 13.2f, centerY, path, (centerX + scale * 1.4f));
		canvas.drawPath(path, strokePaint);
		dotRadius = size / 50.0f;
		canvas.drawCircle((centerX + scale * 1.4f), centerY - strokeSize * 13.2f, dotRadius, fillPaint);
		path.reset();
		// A spur from the zigzag branch's top run at +1.4 scale to +1.0 scale, with the small size
		// / 100 dot again.
		moveToMinusProduct(strokeSize, 12.6f, centerY, path, (centerX + scale * 1.4f));
		lineToMinusProduct(strokeSize, 12.8f, centerY, path, (centerX + scale));
		canvas.drawPath(path, strokePaint);
		dotRadius = size / 100.0f;
		canvas.drawCircle((centerX + scale), centerY - strokeSize * 12.8f, dotRadius, fillPaint);
		path.reset();
		moveToMinusProduct(strokeSize, 12.0f, centerY, path, (centerX + scale * 0.9f));
		lineToMinusProduct(strokeSize, 12.3f, centerY, path, (centerX + scale * 0.6f));
		lineToMinusProduct(strokeSize, 13.2f, centerY, path, (centerX + scale * 0.6f));
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle((centerX + scale * 0.6f), centerY - strokeSize * 13.2f, dotRadius, fillPaint);
		path.reset();
		moveToMinusProduct(strokeSize, 11.5f, centerY, path, (centerX + scale * 0.9f));
		lineToMinusProduct(strokeSize, 11.8f, centerY, path, (centerX + scale * 0.3f));
		lineToMinusProduct(strokeSize, 12.0f, centerY, path, (centerX + scale * 0.3f));
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle((centerX + scale * 0.3f), centerY - strokeSize * 12.0f, dotRadius, fillPaint);
		path.reset();
		// The last branch; nothing after it restores the paints or geometry fields, which is why
		// onDraw sets them again at its start.
		moveToMinusProduct(strokeSize, 11.2f, centerY, path, (centerX + scale * 0.9f));
		lineToMinusProduct(strokeSize, 11.5f, centerY, path, (centerX + scale * 1.3f));
		lineToMinusProduct(strokeSize, 11.8f, centerY, path, (centerX + scale * 1.3f));
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle((centerX + scale * 1.3f), centerY - strokeSize * 11.8f, dotRadius, fillPaint);
	}

}
