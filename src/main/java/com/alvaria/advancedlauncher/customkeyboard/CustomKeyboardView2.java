/*
 * Paints a fixed, scalable picture of a QWERTY keyboard as an Android Drawable: a black
 * background, a partial grid of thin lines, scattered dots and four PathBuilder outlines, then one
 * gradient-filled, outlined shape per key, and the key labels if asked for. Every coordinate is a
 * multiple of borderWidth (a hundredth of the bounds width) or borderHeight (a hundred-and-second
 * of the bounds height), and both are recomputed at the start of each draw, so the picture
 * stretches with its bounds. The theme color lives in static fields that setColor sets and every
 * instance shares. drawKeyDesign and getKeys share the paints and the one path field with draw,
 * and they rely on the unit sizes that draw has just set.
 */
package com.alvaria.advancedlauncher.customkeyboard;


import app.util.ViewUtils;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;


import shapes.PathBuilder;

public class CustomKeyboardView2 extends Drawable {
	/**
	 * paint fills each key and paint2 outlines it. drawKeyDesign resets and rebuilds both several
	 * times, because reset is what clears the shader and corner effect left by the previous group.
	 * paintFill fills the larger dot of each background pair in draw.
	 */
	private final Paint paint, paint2, paintFill;
	private boolean isLoadStaticData;
	/**
	 * Recomputed from getBounds on every draw. For example, bounds of 1000 x 510 px give
	 * borderWidth 10 px and borderHeight 5 px.
	 */
	private float width, height, borderWidth, borderHeight;
	private final TextPaint textPaint;
	/**
	 * One path reused by draw, drawKeyDesign and getKeys. Each use resets it first, so no caller
	 * may rely on what an earlier use left in it.
	 */
	private Path path;
	private LinearGradient linearGradient;

	/**
	 * Static, so every instance shares it: index 0 colors the grid and the small dots, index 1 the
	 * larger dots. setColor replaces the whole array.
	 */
	private static String[] colors = {"#26ff0000", "#4DFFFFFF"};
	/**
	 * Hex digits with no leading "#". The draw code prefixes "#" for solid colors and "#4D" for
	 * gradient ends, so with a six-digit value the "#4D" form gives an alpha of 0x4D, that is 77
	 * of 255.
	 */
	private static String themeColor;

	/**
	 * Takes colors[0] once, in the constructor. A later setColor therefore leaves an existing
	 * instance's small dots unchanged, while the grid paint reads colors[0] again on every draw.
	 */
	private final Paint _paintBlur;

	/**
	 * Reused for every single key. Each build call refills drawMyShape.path, so that path has to
	 * be drawn before the next build.
	 */
	private final PathBuilder drawMyShape;

	/**
	 * Radius of 10 pixels, fixed rather than scaled by borderWidth, so the rounding is the same
	 * size in pixels at any bounds.
	 */
	private final CornerPathEffect cornerPathEffect;

	/**
	 * Leaves isLoadStaticData false, so draw paints the key shapes but no labels.
	 */
	public CustomKeyboardView2() {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		path = new Path();

		_paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
		_paintBlur.setColor(Color.parseColor(colors[0]));
		_paintBlur.setStyle(Paint.Style.FILL);

		drawMyShape = new PathBuilder();

		cornerPathEffect = new CornerPathEffect(10);

		paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
		path = new Path();
	}

	/**
	 * Draws the keys row by row, top to bottom. Each key gets a vertical gradient fill, from black
	 * at 20% of its span to the theme color with alpha 0x4D at 80%, and then an outline of width
	 * borderWidth/4 in the solid theme color. Single keys use drawMyShape; the wide keys (two in
	 * the fourth row, three in the last) are closed rectangles on path with rounded corners.
	 */
	private void drawKeyDesign(Canvas canvas){
		paint.reset();
		paint.setAntiAlias(true);
		paint.setStrokeWidth(borderWidth/4);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.parseColor("#"+themeColor));

		paint2.reset();
		paint2.setAntiAlias(true);
		paint2.setColor(Color.parseColor("#"+themeColor));
		paint2.setStyle(Paint.Style.STROKE);
		paint2.setStrokeWidth(borderWidth/4);
		// Ten top-row keys: i runs 1, 11, ..., 91, so the centers fall at 5, 15, ..., 95 units
		// across and 19/2 = 9.5 units down, and the gradient spans 1 to 18 units. With a width of
		// 1000 px the first center is at x = 50 px.
		for (int i=1;i<=100;i= i+10){
			// x0 equals x1, so the gradient is purely vertical and the x value does not affect the
			// color.
			linearGradient = new LinearGradient(borderWidth*(i+8)/2,borderHeight,borderWidth*(i+8)/2,borderHeight*(13+1+4),new int[] {Color.parseColor("#000000"),Color.parseColor("#4D"+themeColor )},new float[]{ 0.2f,0.8f}, Shader.TileMode.CLAMP);
			paint.setShader(linearGradient);
			drawMyShape.build(borderWidth*(i+4),borderHeight*(14+4+1)/2,borderHeight*8,8);
			canvas.drawPath(drawMyShape.path, paint);
			canvas.drawPath(drawMyShape.path, paint2);
		}
		// Second row: the same ten x positions at y = 61/2 = 30.5 units, with the gradient from 22
		// to 39 units.
		for (int i=1;i<=100;i= i+10){
			linearGradient = new LinearGradient(borderWidth*(i+8)/2,borderHeight*22,borderWidth*(i+8)/2,borderHeight*(22+16+1),new int[] {Color.parseColor("#000000"),Color.parseColor("#4D"+themeColor )},new float[]{ 0.2f,0.8f}, Shader.TileMode.CLAMP);
			paint.setShader(linearGradient);
			drawMyShape.build(borderWidth*(i+4),borderHeight*(22+16+22+1)/2,borderHeight*8,8);
			canvas.drawPath(drawMyShape.path, paint);
			canvas.drawPath(drawMyShape.path, paint2);
		}
		// Third row: starting at 6 and stopping at 86 gives nine keys centered at 10, 20, ..., 90
		// units, offset by half a key, at y = 103/2 = 51.5 units.
		for (int i=6;i<=90;i= i+10){
			linearGradient = new LinearGradient(borderWidth*(i+8)/2,borderHeight*43,borderWidth*(i+8)/2,borderHeight*(43+16+1),new int[] {Color.parseColor("#000000"),Color.parseColor("#4D"+themeColor )},new float[]{ 0.2f,0.8f}, Shader.TileMode.CLAMP);
			paint.setShader(linearGradient);
			drawMyShape.build(borderWidth*(i+4),borderHeight*(43+16+43+1)/2,borderHeight*8,8);
			canvas.drawPath(drawMyShape.path, paint);
			canvas.drawPath(drawMyShape.path, paint2);
		}

		// Left wide key of the fourth row, x 1 to 14 and y 64 to 81 units. getKeys centers CAPS on
		// the same x span.
		path.reset();
		path.moveTo(borderWidth,borderHeight*64);
		path.lineTo(borderWidth*14,borderHeight*64);
		path.lineTo(borderWidth*14,borderHeight*81);
		path.lineTo(borderWidth,borderHeight*81);
		path.close();
		linearGradient = new LinearGradient(borderWidth*14/2,borderHeight*64,borderWidth*14/2,borderHeight*(81),new int[] {Color.parseColor("#000000"),Color.parseColor("#4D"+themeColor )},new float[]{ 0.2f,0.8f}, Shader.TileMode.CLAMP);
		paint.setShader(linearGradient);
		// The corner effect goes on both paints so the fill and the outline round the same way. It
		// stays set until the next reset, which is why a reset follows before the single keys.
		paint.setPathEffect(cornerPathEffect);
		paint2.setPathEffect(cornerPathEffect);
		canvas.drawPath(path, paint);
		canvas.drawPath(path, paint2);

		// reset drops the shader and the corner effect, so the seven shape-built keys below are
		// drawn without the rounding.
		paint.reset();
		paint.setAntiAlias(true);
		paint.setStrokeWidth(borderWidth/4);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.parseColor("#"+themeColor));

		paint2.reset();
		paint2.setAntiAlias(true);
		paint2.setColor(Color.parseColor("#"+themeColor));
		paint2.setStyle(Paint.Style.STROKE);
		paint2.setStrokeWidth(borderWidth/4);
		// i takes 16, 26, ..., 76 (86 is past 85), so seven keys are centered at 20 to 80 units,
		// at y = 145/2 = 72.5 units, between the two wide keys.
		for (int i=16;i<=85;i= i+10){
			linearGradient = new LinearGradient(borderWidth*(i+8)/2,borderHeight*64,borderWidth*(i+8)/2,borderHeight*(64+16+1),new int[] {Color.parseColor("#000000"),Color.parseColor("#4D"+themeColor )},new float[]{ 0.2f,0.8f}, Shader.TileMode.CLAMP);
			paint.setShader(linearGradient);
			drawMyShape.build(borderWidth*(i+4),borderHeight*(64+16+64+1)/2,borderHeight*8,8);
			canvas.drawPath(drawMyShape.path, paint);
			canvas.drawPath(drawMyShape.path, paint2);
		}

		path.reset();
		// Right wide key, x 86 to 99 units. The gradient x of 185/2 = 92.5 is its middle, although
		// only the vertical direction matters.
		path.moveTo(borderWidth*86,borderHeight*64);
		path.lineTo(borderWidth*99,borderHeight*64);
		path.lineTo(borderWidth*99,borderHeight*81);
		path.lineTo(borderWidth*86,borderHeight*81);
		path.close();
		linearGradient = new LinearGradient(borderWidth*185/2,borderHeight*64,borderWidth*185/2,borderHeight*(81),new int[] {Color.parseColor("#000000"),Color.parseColor("#4D"+themeColor )},new float[]{ 0.2f,0.8f}, Shader.TileMode.CLAMP);
		paint.setShader(linearGradient);
		paint.setPathEffect(cornerPathEffect);
		paint2.setPathEffect(cornerPathEffect);
		canvas.drawPath(path, paint);
		canvas.drawPath(path, paint2);


		// Bottom-row left key, y 85 to 101.8 units, which ends just inside the 102-unit height.
		// There is no reset before it, so the corner effect set just above still rounds it.
		path.reset();
		path.moveTo(borderWidth,borderHeight*85);
		path.lineTo(borderWidth*14,borderHeight*85);
		path.lineTo(borderWidth*14,borderHeight*101.8f);
		path.lineTo(borderWidth,borderHeight*101.8f);
		path.close();
		linearGradient = new LinearGradient(borderWidth*14/2,borderHeight*85,borderWidth*14/2,borderHeight*(101.8f),new int[] {Color.parseColor("#000000"),Color.parseColor("#4D"+themeColor )},new float[]{ 0.2f,0.8f}, Shader.TileMode.CLAMP);
		paint.setShader(linearGradient);
		canvas.drawPath(path, paint);
		canvas.drawPath(path, paint2);

		// Reset before the two single keys at 20 and 30 units, so they are drawn without the
		// corner effect.
		paint.reset();
		paint.setAntiAlias(true);
		paint.setStrokeWidth(borderWidth/4);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.parseColor("#"+themeColor));

		paint2.reset();
		paint2.setAntiAlias(true);
		paint2.setColor(Color.parseColor("#"+themeColor));
		paint2.setStyle(Paint.Style.STROKE);
		paint2.setStrokeWidth(borderWidth/4);


		linearGradient = new LinearGradient(borderWidth*40/2,borderHeight*85,borderWidth*40/2,borderHeight*(101.8f),new int[] {Color.parseColor("#000000"),Color.parseColor("#4D"+themeColor )},new float[]{ 0.2f,0.8f}, Shader.TileMode.CLAMP);
		paint.setShader(linearGradient);
		// The center y of (140+46.8)/2 = 93.4 units is the middle of 85 to 101.8. The x of 20
		// units matches the "#" label span of 16 to 24.
		drawMyShape.build(borderWidth*(20),borderHeight*(140+46.8f)/2,borderHeight*8,8);
		canvas.drawPath(drawMyShape.path, paint);
		canvas.drawPath(drawMyShape.path, paint2);

		linearGradient = new LinearGradient(borderWidth*60/2,borderHeight*85,borderWidth*60/2,borderHeight*(101.8f),new int[] {Color.parseColor("#000000"),Color.parseColor("#4D"+themeColor )},new float[]{ 0.2f,0.8f}, Shader.TileMode.CLAMP);
		paint.setShader(linearGradient);
		drawMyShape.build(borderWidth*(30),borderHeight*(140+46.8f)/2,borderHeight*8,8);
		canvas.drawPath(drawMyShape.path, paint);
		canvas.drawPath(drawMyShape.path, paint2);

		// The wide middle key spans x 36 to 74, the gap between the single keys at 30 and 80.
		path.reset();
		path.moveTo(borderWidth*36,borderHeight*85);
		path.lineTo(borderWidth*74,borderHeight*85);
		path.lineTo(borderWidth*74,borderHeight*101.8f);
		path.lineTo(borderWidth*36,borderHeight*101.8f);
		path.close();
		linearGradient = new LinearGradient(borderWidth*110/2,borderHeight*85,borderWidth*110/2,borderHeight*(101.8f),new int[] {Color.parseColor("#000000"),Color.parseColor("#4D"+themeColor )},new float[]{ 0.2f,0.8f}, Shader.TileMode.CLAMP);
		paint.setShader(linearGradient);
		paint.setPathEffect(cornerPathEffect);
		paint2.setPathEffect(cornerPathEffect);
		canvas.drawPath(path, paint);
		canvas.drawPath(path, paint2);


		// Reset again so the single key at 80 units has no corner effect.
		paint.reset();
		paint.setAntiAlias(true);
		paint.setStrokeWidth(borderWidth/4);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.parseColor("#"+themeColor));

		paint2.reset();
		paint2.setAntiAlias(true);
		paint2.setColor(Color.parseColor("#"+themeColor));
		paint2.setStyle(Paint.Style.STROKE);
		paint2.setStrokeWidth(borderWidth/4);


		linearGradient = new LinearGradient(borderWidth*160/2,borderHeight*85,borderWidth*160/2,borderHeight*(101.8f),new int[] {Color.parseColor("#000000"),Color.parseColor("#4D"+themeColor )},new float[]{ 0.2f,0.8f}, Shader.TileMode.CLAMP);
		paint.setShader(linearGradient);
		drawMyShape.build(borderWidth*(80),borderHeight*(140+46.8f)/2,borderHeight*8,8);
		canvas.drawPath(drawMyShape.path, paint);
		canvas.drawPath(drawMyShape.path, paint2);

		// Same x span as the wide key above it. The corner effect is set again because the reset
		// cleared it.
		path.reset();
		path.moveTo(borderWidth*86,borderHeight*85);
		path.lineTo(borderWidth*99,borderHeight*85);
		path.lineTo(borderWidth*99,borderHeight*101.8f);
		path.lineTo(borderWidth*86,borderHeight*101.8f);
		path.close();
		linearGradient = new LinearGradient(borderWidth*185/2,borderHeight*85,borderWidth*185/2,borderHeight*(101.8f),new int[] {Color.parseColor("#000000"),Color.parseColor("#4D"+themeColor )},new float[]{ 0.2f,0.8f}, Shader.TileMode.CLAMP);
		paint.setShader(linearGradient);
		paint.setPathEffect(cornerPathEffect);
		paint2.setPathEffect(cornerPathEffect);
		canvas.drawPath(path, paint);
		canvas.drawPath(path, paint2);
	}

	/**
	 * Labels are drawn in white along short horizontal path segments with Align.CENTER and zero
	 * offsets, so each one is centered on its segment's midpoint with its baseline at the
	 * segment's y. For example, "1" on 1 to 9 units centers at 5 units, the same x as the first
	 * key shape. Single characters get scale 10.0f and multi-letter labels 6.0f through
	 * ViewUtils.setScaledTextSize. That call changes textPaint, so each switch has to come before
	 * the labels that need it.
	 */
	private void getKeys(Canvas canvas){
		textPaint.setStyle(Paint.Style.FILL);
		ViewUtils.setScaledTextSize(height, 10.0f, 100.0f, textPaint);
		textPaint.setColor(Color.WHITE);
		textPaint.setTextAlign(Paint.Align.CENTER);
		path.reset();
		// Top-row baseline at 13 units, inside that row's gradient span of 1 to 18.
		path.moveTo(borderWidth,borderHeight*13);
		path.lineTo(borderWidth*9,borderHeight*13);
		canvas.drawTextOnPath("1", path, 0f, 0f, textPaint);

		path.reset();
		path.moveTo(borderWidth*(11),borderHeight*13);
		path.lineTo(borderWidth*(19),borderHeight*13);
		canvas.drawTextOnPath("2", path, 0f, 0f, textPaint);

		path.reset();
		path.moveTo(borderWidth*(21),borderHeight*13);
		path.lineTo(borderWidth*(29),borderHeight*13);
		canvas.drawTextOnPath("3", path, 0f, 0f, textPaint);

		path.reset();
		path.moveTo(borderWidth*(31),borderHeight*13);
		path.lineTo(borderWidth*(39),borderHeight*13);
		canvas.drawTextOnPath("4", path, 0f, 0f, textPaint);

		path.reset();
		path.moveTo(borderWidth*(41),borderHeight*13);
		path.lineTo(borderWidth*(49),borderHeight*13);
		canvas.drawTextOnPath("5", path, 0f, 0f, textPaint);

		path.reset();
		path.moveTo(borderWidth*(51),borderHeight*13);
		path.lineTo(borderWidth*(59),borderHeight*13);
		canvas.drawTextOnPath("6", path, 0f, 0f, textPaint);

		path.reset();
		path.moveTo(borderWidth*(61),borderHeight*13);
		path.lineTo(borderWidth*(69),borderHeight*13);
		canvas.drawTextOnPath("7", path, 0f, 0f, textPaint);

		path.reset();
		path.moveTo(borderWidth*(71),borderHeight*13);
		path.lineTo(borderWidth*(79),borderHeight*13);
		canvas.drawTextOnPath("8", path, 0f, 0f, textPaint);

		path.reset();
		path.moveTo(borderWidth*(81),borderHeight*13);
		path.lineTo(borderWidth*(89),borderHeight*13);
		canvas.drawTextOnPath("9", path, 0f, 0f, textPaint);

		path.reset();
		path.moveTo(borderWidth*(91),borderHeight*13);
		path.lineTo(borderWidth*(99),borderHeight*13);
		canvas.drawTextOnPath("0", path, 0f, 0f, textPaint);

		// Second-row baseline at 34 units, inside that row's gradient span of 22 to 39.
		path.reset();
		path.moveTo(borderWidth,borderHeight*34);
		path.lineTo(borderWidth*9,borderHeight*34);
		canvas.drawTextOnPath("Q", path, 0f, 0f, textPaint);

		path.reset();
		path.moveTo(borderWidth*(11),borderHeight*34);
		path.lineTo(borderWidth*(19),borderHeight*34);
		canvas.drawTextOnPath("W", path, 0f, 0f, textPaint);

		path.reset();
		path.moveTo(borderWidth*(21),borderHeight*34);
		path.lineTo(borderWidth*(29),borderHeight*34);
		canvas.drawTextOnPath("E", path, 0f, 0f, textPaint);

		path.reset();
		path.moveTo(borderWidth*(31),borderHeight*34);
		path.lineTo(borderWidth*(39),borderHeight*34);
		canvas.drawTextOnPath("R", path, 0f, 0f, textPaint);

		path.reset();
		path.moveTo(borderWidth*(41),borderHeight*34);
		path.lineTo(borderWidth*(49),borderHeight*34);
		canvas.drawTextOnPath("T", path, 0f, 0f, textPaint);

		path.reset();
		path.moveTo(borderWidth*(51),borderHeight*34);
		path.lineTo(borderWidth*(59),borderHeight*34);
		canvas.drawTextOnPath("Y", path, 0f, 0f, textPaint);

		path.reset();
		path.moveTo(borderWidth*(61),borderHeight*34);
		path.lineTo(borderWidth*(69),borderHeight*34);
		canvas.drawTextOnPath("U", path, 0f, 0f, textPaint);

		path.reset();
		path.moveTo(borderWidth*(71),borderHeight*34);
		path.lineTo(borderWidth*(79),borderHeight*34);
		canvas.drawTextOnPath("I", path, 0f, 0f, textPaint);

		path.reset();
		path.moveTo(borderWidth*(81),borderHeight*34);
		path.lineTo(borderWidth*(89),borderHeight*34);
		canvas.drawTextOnPath("O", path, 0f, 0f, textPaint);

		path.reset();
		path.moveTo(borderWidth*(91),borderHeight*34);
		path.lineTo(borderWidth*(99),borderHeight*34);
		canvas.drawTextOnPath("P", path, 0f, 0f, textPaint);

		path.reset();
		// Shifted 5 units to the right, which lines the nine labels up with the shapes centered at
		// 10 to 90.
		path.moveTo(borderWidth*(6),borderHeight*55);
		path.lineTo(borderWidth*(14),borderHeight*55);
		canvas.drawTextOnPath("A", path, 0f, 0f, textPaint);

		path.reset();
		path.moveTo(borderWidth*(16),borderHeight*55);
		path.lineTo(borderWidth*(24),borderHeight*55);
		canvas.drawTextOnPath("S", path, 0f, 0f, textPaint);

		path.reset();
		path.moveTo(borderWidth*(26),borderHeight*55);
		path.lineTo(borderWidth*(34),borderHeight*55);
		canvas.drawTextOnPath("D", path, 0f, 0f, textPaint);

		path.reset();
		path.moveTo(borderWidth*(36),borderHeight*55);
		path.lineTo(borderWidth*(44),borderHeight*55);
		canvas.drawTextOnPath("F", path, 0f, 0f, textPaint);

		path.reset();
		path.moveTo(borderWidth*(46),borderHeight*55);
		path.lineTo(borderWidth*(54),borderHeight*55);
		canvas.drawTextOnPath("G", path, 0f, 0f, textPaint);

		path.reset();
		path.moveTo(borderWidth*(56),borderHeight*55);
		path.lineTo(borderWidth*(64),borderHeight*55);
		canvas.drawTextOnPath("H", path, 0f, 0f, textPaint);

		path.reset();
		path.moveTo(borderWidth*(66),borderHeight*55);
		path.lineTo(borderWidth*(74),borderHeight*55);
		canvas.drawTextOnPath("J", path, 0f, 0f, textPaint);

		path.reset();
		path.moveTo(borderWidth*(76),borderHeight*55);
		path.lineTo(borderWidth*(84),borderHeight*55);
		canvas.drawTextOnPath("K", path, 0f, 0f, textPaint);

		path.reset();
		path.moveTo(borderWidth*(86),borderHeight*55);
		path.lineTo(borderWidth*(94),borderHeight*55);
		canvas.drawTextOnPath("L", path, 0f, 0f, textPaint);

		// Size scale 6.0f for the two 13-unit-wide labels, which match the wide rectangles of this
		// row.
		ViewUtils.setScaledTextSize(height, 6.0f, 100.0f, textPaint);
		path.reset();
		path.moveTo(borderWidth,borderHeight*76);
		path.lineTo(borderWidth*14,borderHeight*76);
		canvas.drawTextOnPath("CAPS", path, 0f, 0f, textPaint);

		path.reset();
		path.moveTo(borderWidth*86,borderHeight*76);
		path.lineTo(borderWidth*99,borderHeight*76);
		canvas.drawTextOnPath("DEL", path, 0f, 0f, textPaint);


		// Back to 10.0f before the single letters; without this, Z to M would use the 6.0f
		// setting.
		ViewUtils.setScaledTextSize(height, 10.0f, 100.0f, textPaint);
		path.reset();
		path.moveTo(borderWidth*(16),borderHeight*76);
		path.lineTo(borderWidth*(24),borderHeight*76);
		canvas.drawTextOnPath("Z", path, 0f, 0f, textPaint);

		path.reset();
		path.moveTo(borderWidth*(26),borderHeight*76);
		path.lineTo(borderWidth*(34),borderHeight*76);
		canvas.drawTextOnPath("X", path, 0f, 0f, textPaint);

		path.reset();
		path.moveTo(borderWidth*(36),borderHeight*76);
		path.lineTo(borderWidth*(44),borderHeight*76);
		canvas.drawTextOnPath("C", path, 0f, 0f, textPaint);

		path.reset();
		path.moveTo(borderWidth*(46),borderHeight*76);
		path.lineTo(borderWidth*(54),borderHeight*76);
		canvas.drawTextOnPath("V", path, 0f, 0f, textPaint);

		path.reset();
		path.moveTo(borderWidth*(56),borderHeight*76);
		path.lineTo(borderWidth*(64),borderHeight*76);
		canvas.drawTextOnPath("B", path, 0f, 0f, textPaint);

		path.reset();
		path.moveTo(borderWidth*(66),borderHeight*76);
		path.lineTo(borderWidth*(74),borderHeight*76);
		canvas.drawTextOnPath("N", path, 0f, 0f, textPaint);

		path.reset();
		path.moveTo(borderWidth*(76),borderHeight*76);
		path.lineTo(borderWidth*(84),borderHeight*76);
		canvas.drawTextOnPath("M", path, 0f, 0f, textPaint);

		ViewUtils.setScaledTextSize(height, 6.0f, 100.0f, textPaint);
		path.reset();
		// Bottom-row baseline at 97 units, inside the 85 to 101.8 span.
		path.moveTo(borderWidth,borderHeight*97);
		path.lineTo(borderWidth*14,borderHeight*97);
		canvas.drawTextOnPath("DONE", path, 0f, 0f, textPaint);

		path.reset();
		path.moveTo(borderWidth*36,borderHeight*97);
		path.lineTo(borderWidth*74,borderHeight*97);
		canvas.drawTextOnPath("SPACE", path, 0f, 0f, textPaint);

		path.reset();
		path.moveTo(borderWidth*86,borderHeight*97);
		path.lineTo(borderWidth*99,borderHeight*97);
		canvas.drawTextOnPath("ENTER", path, 0f, 0f, textPaint);

		// "#", "," and "." sit over the single key shapes at 20, 30 and 80 units.
		ViewUtils.setScaledTextSize(height, 10.0f, 100.0f, textPaint);
		path.reset();
		path.moveTo(borderWidth*(16),borderHeight*97);
		path.lineTo(borderWidth*(24),borderHeight*97);
		canvas.drawTextOnPath("#", path, 0f, 0f, textPaint);

		path.reset();
		path.moveTo(borderWidth*(26),borderHeight*97);
		path.lineTo(borderWidth*(34),borderHeight*97);
		canvas.drawTextOnPath(",", path, 0f, 0f, textPaint);

		path.reset();
		path.moveTo(borderWidth*(76),borderHeight*97);
		path.lineTo(borderWidth*(84),borderHeight*97);
		canvas.drawTextOnPath(".", path, 0f, 0f, textPaint);
	}

	/**
	 * Static, so it changes the next draw of every instance. The value has to be bare hex digits,
	 * because draw prefixes "#" and "#4D". Color.parseColor throws IllegalArgumentException for a
	 * string it cannot parse, and a draw before any call would parse "#null". It must run before
	 * construction to affect the small dots (see _paintBlur).
	 */
	public static void setColor(String color) {
		themeColor = color;
		colors= new String[]{ViewUtils.concat("#25", color), "#4DFFFFFF"};
	}

	@Override
	public void draw(Canvas canvas) {
		// Fills the clip with black, which is what getOpacity reporting OPAQUE relies on.
		canvas.drawColor(Color.BLACK);
		Rect bounds = getBounds();
		width = bounds.width();
		height = bounds.height();
		// 100 units across and 102 down; the lowest keys end at 101.8 units.
		borderWidth = width/100;
		borderHeight = height/102;

		paint.reset();
		paint.setAntiAlias(true);
		paint.setStrokeWidth(borderWidth/10);
		// Grid stroke of borderWidth/10 in colors[0], which is read fresh on each draw.
		paint.setColor(Color.parseColor(colors[0]));
		paint.setStyle(Paint.Style.STROKE);

		paintFill.reset();
		paintFill.setAntiAlias(true);
		paintFill.setColor(Color.parseColor(colors[1]));

		// Spacing comes from the width in both directions, so the grid cells stay square. The 40
		// horizontal lines run full width from y 0 to 39 units, and the 60 vertical lines run full
		// height from x 0 to 59 units. With a width of 1000 px the horizontal lines stop at y =
		// 390 px and the vertical lines at x = 590 px.
		float spacing = borderWidth;

		path.reset();
		for(int i=0; i<40;i++) {
			path.reset();
			path.moveTo(0,i*spacing);
			path.lineTo(width,i*spacing);
			canvas.drawPath(path, paint);
		}

		for(int i=0; i<60;i++) {
			path.reset();
			path.moveTo(i*spacing,0);
			path.lineTo(i*spacing,height);
			canvas.drawPath(path, paint);
		}

		// Each pair draws a small disc of radius borderWidth/4 in _paintBlur, then a larger
		// translucent disc of radius borderWidth/2 in colors[1] over it. Both axes use
		// borderWidth, so the dots scale with the width alone, like the grid.
		canvas.drawCircle(borderWidth*7,borderWidth*10,borderWidth/4,_paintBlur);
		canvas.drawCircle(borderWidth*7,borderWidth*10,borderWidth/2,paintFill);

		canvas.drawCircle(borderWidth*5,borderWidth*20,borderWidth/4,_paintBlur);
		canvas.drawCircle(borderWidth*5,borderWidth*20,borderWidth/2,paintFill);

		canvas.drawCircle(borderWidth*20,borderWidth*3,borderWidth/4,_paintBlur);
		canvas.drawCircle(borderWidth*20,borderWidth*3,borderWidth/2,paintFill);

		canvas.drawCircle(borderWidth*32,borderWidth*13,borderWidth/4,_paintBlur);
		canvas.drawCircle(borderWidth*32,borderWidth*13,borderWidth/2,paintFill);

		canvas.drawCircle(borderWidth*39,borderWidth*29,borderWidth/4,_paintBlur);
		canvas.drawCircle(borderWidth*39,borderWidth*29,borderWidth/2,paintFill);

		canvas.drawCircle(borderWidth*24,borderWidth*17,borderWidth/4,_paintBlur);
		canvas.drawCircle(borderWidth*24,borderWidth*17,borderWidth/2,paintFill);

		canvas.drawCircle(borderWidth*14,borderWidth*25,borderWidth/4,_paintBlur);
		canvas.drawCircle(borderWidth*14,borderWidth*25,borderWidth/2,paintFill);

		canvas.drawCircle(borderWidth*37,borderWidth*11,borderWidth/4,_paintBlur);
		canvas.drawCircle(borderWidth*37,borderWidth*11,borderWidth/2,paintFill);

		canvas.drawCircle(borderWidth*42,borderWidth*22,borderWidth/4,_paintBlur);
		canvas.drawCircle(borderWidth*42,borderWidth*22,borderWidth/2,paintFill);

		canvas.drawCircle(borderWidth*48,borderWidth*15,borderWidth/4,_paintBlur);
		canvas.drawCircle(borderWidth*48,borderWidth*15,borderWidth/2,paintFill);

		// The last pair is larger, with radii of borderWidth/2 and 3/4 of borderWidth.
		canvas.drawCircle(borderWidth*19,borderWidth*15,borderWidth/2,_paintBlur);
		canvas.drawCircle(borderWidth*19,borderWidth*15,borderWidth*3/4,paintFill);

		paint.setStrokeWidth(borderWidth/6);
		// This local, named path, hides the field for the rest of draw. Its four build calls use a
		// size of 5 units and a count of 6, and each result is drawn before the next build.
		PathBuilder path = ViewUtils.colorAndPathBuilder(new StringBuilder("#35"), themeColor, paint);
		path.build(borderWidth*14,borderWidth*15,borderWidth*5,6);
		canvas.drawPath(path.path, paint);
		path.build(borderWidth*22,borderWidth*20,borderWidth*5,6);
		canvas.drawPath(path.path, paint);
		path.build(borderWidth*14,borderWidth*25,borderWidth*5,6);
		canvas.drawPath(path.path, paint);
		path.build(borderWidth*22,borderWidth*10,borderWidth*5,6);
		canvas.drawPath(path.path, paint);

		// Keys are drawn after the background so they cover it, and labels last so they sit on
		// top. Both steps use the borderWidth and borderHeight computed above.
		drawKeyDesign(canvas);

		// True only when the instance was made with the boolean constructor and true.
		if(isLoadStaticData){
			getKeys(canvas);
		}
	}

	@Override
	public boolean onLevelChange(int level) {
		// Asks for a redraw on any level change and returns true to report a change, although draw
		// never reads the level.
		invalidateSelf();
		return true;
	}

	@Override
	public int getOpacity() {
		// OPAQUE holds because draw first fills the clip with black.
		return PixelFormat.OPAQUE;
	}

	/**
	 * Alpha requests are ignored; each paint keeps the alpha from its own color.
	 */
	@Override
	public void setAlpha(int alpha) {
	}

	/**
	 * Color filters are ignored, so tinting the drawable has no effect.
	 */
	@Override
	public void setColorFilter(ColorFilter colorFilter) {
	}

	/**
	 * Same setup as the no-argument constructor, plus the flag that makes draw add the labels
	 * through getKeys.
	 */
	public CustomKeyboardView2(boolean isLoadStaticData) {
		this.isLoadStaticData = isLoadStaticData;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
		path = new Path();
		cornerPathEffect = new CornerPathEffect(10);

		_paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
		_paintBlur.setColor(Color.parseColor(colors[0]));
		_paintBlur.setStyle(Paint.Style.FILL);

		drawMyShape = new PathBuilder();
		paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
		path = new Path();
	}
}
