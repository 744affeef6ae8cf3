/*
 * Draws a flower on a black background, sized from the view width: six widening blurred ovals, two
 * inner stroked rings, 36 curved petal strokes swept round the centre, and a layered centre disc.
 * The constructor picks a colour set either from a base hex code (index -1) or from a preset list,
 * and derives every size from the width. onDraw then reuses one Path, one RectF and two Paints for
 * all shapes. setBrightness rebuilds the colour set from the hex code and redraws.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.util.ViewUtils;

import java.util.LinkedList;
import java.util.List;

public final class FlowerBloomView extends ColorPickerBase {

   /**
    * Scratch state for the petal loop in onDraw; angle is reset to 0 before the loop, so each
    * frame draws the same petals.
    */
   public float         angle, petalStartX, petalStartY, petalControlX, petalControlY, petalEndX, petalEndY;

   public final float centerX;
   public final float centerY;

   public final Paint fillPaint;


   public final BlurMaskFilter blurFilter;
   public final Path           path;

   public final Paint          strokePaint;

   public final RectF          bounds;

   /**
    * All sizes come from width: unit is a fortieth, gap a tenth, step four units.
    */
   public final float          step;
   public final float          unit;
   public final float          gap;
   public final float          size;
   public       String[ ]      colors;
   public final String hexCode;

   public FlowerBloomView(
      final Context context,
      final float width,
      final float height,
      final int index,
      final String colorHexCode
   ) {
      super(context);
      this.size = width;
      // Example: width 400 gives unit 10, gap 40, step 40 and centerX 200.
      this.unit = width / 40f;
      this.centerX = width / 2f;
      this.centerY = height / 2f;
      this.gap = width / 10f;
      this.step = 4 * unit;

      this.hexCode = colorHexCode;
      // Index -1 together with a hex code builds the four colours from that code at levels 20, 30,
      // 50 and 10; any other index selects a preset.
      if ((index == -1) && (colorHexCode != null)) {
         colors = new String[] { ViewUtils.appendValueText(20, new StringBuilder("#"), hexCode),
                                 ViewUtils.appendValueText(30, new StringBuilder("#"), hexCode),
                                 ViewUtils.appendValueText(50, new StringBuilder("#"), hexCode),
                                 ViewUtils.appendValueText(10, new StringBuilder("#"), hexCode), };
      } else {
         List<String[]> varArgs = getPossibleColorList();
         // An index outside the preset list falls back to entry 0 rather than failing.
         if ((varArgs == null) || (index < 0) || (index >= varArgs.size())) {
            colors = varArgs.get(0);
         } else {
            colors = varArgs.get(index);
         }
      }

      this.path = new Path( );
      this.bounds = new RectF( );
      this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      fillPaint.setColor(Color.BLACK);

      this.strokePaint = ViewUtils.styleAndNewPaint(fillPaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
      strokePaint.setStrokeWidth(2.2f);
      // The stroke colour is colors[0], as onDraw strokes; a preset holds only that entry.
      strokePaint.setColor(Color.parseColor(colors[0]));
      strokePaint.setStyle(Paint.Style.STROKE);
      strokePaint.setDither(true);
      strokePaint.setStrokeJoin(Paint.Join.ROUND);
      strokePaint.setStrokeCap(Paint.Cap.ROUND);
      // OUTER blur paints only a soft halo outside each filled shape, of radius 2 units (20 px
      // when width is 400).
      this.blurFilter = new BlurMaskFilter(2.0f * unit, BlurMaskFilter.Blur.OUTER);

   }

   @Override
   public final void setBrightness(int alpha) {
      // Entry 0 is built from alpha with offset 30, entries 1 and 3 with offsets 20 and 40, entry
      // 2 from alpha alone, each after "#" and combined with hexCode.
      StringBuilder builder = new StringBuilder("#");
      ViewUtils.appendDifference(alpha, 30, builder);
      colors = new String[ ] { builder.append(hexCode).toString(),
                               ViewUtils.appendDifferenceText(alpha, 20, new StringBuilder("#"), hexCode),
                               ViewUtils.appendValueText(alpha, new StringBuilder("#"), hexCode),
                               ViewUtils.appendDifferenceText(alpha, 40, new StringBuilder("#"), hexCode),
                               };
      // Asks the view to redraw, so onDraw reads the new colours.
      invalidate( );
   }

   @Override
   public int getDefaultBrightness() {
      return 50;
   }

   @Override
   public List<String[ ]> getPossibleColorList() {
      // A fresh list of 20 single-colour presets is built on every call.
      final List<String[ ]> colorList = new LinkedList<String[ ]>( );
      colorList
         .add(new String[ ] { "#26FF0000" });
      colorList
         .add(new String[ ] { "#26FFCD02" });
      colorList
         .add(new String[ ] { "#260BD318" });
      colorList
         .add(new String[ ] { "#2687CEFA" });
      colorList
         .add(new String[ ] { "#2601FDD7" });
      colorList
         .add(new String[ ] { "#26FF2D55" });
      colorList
         .add(new String[ ] { "#26C86EDF" });
      colorList
         .add(new String[ ] { "#26808000" });
      colorList
         .add(new String[ ] { "#26F0A30A" });
      colorList
         .add(new String[ ] { "#26A04000" });

      colorList
         .add(new String[ ] { "#26CCCCCC" });
      colorList
         .add(new String[ ] { "#2676608A" });
      colorList
         .add(new String[ ] { "#2687794E" });
      colorList
         .add(new String[ ] { "#26D80073" });
      colorList
         .add(new String[ ] { "#266D8764" });
      colorList
         .add(new String[ ] { "#26825A2C" });
      colorList
         .add(new String[ ] { "#264d79ff" });
      colorList
         .add(new String[ ] { "#26ff6600" });
      colorList
         .add(new String[ ] { "#266A00FF" });
      colorList
         .add(new String[ ] { "#261BA1E2" });
      return colorList;
   }

   @Override
   public final void onDraw(final Canvas canvas) {
      super.onDraw(canvas);
      // Filling with opaque black clears the previous frame before the translucent layers are
      // drawn on top.
      canvas.drawColor(0xff000000);
      fillPaint.setMaskFilter(blurFilter);
      // The stroke paint is left filled and black at the end of each frame, so its style and
      // colour must be reset here.
      strokePaint.setStyle(Paint.Style.STROKE);
      fillPaint.setStyle(Paint.Style.FILL);
      fillPaint.setColor(Color.parseColor(colors[1]));
      strokePaint.setColor(Color.parseColor(colors[0]));
      strokePaint.setStrokeWidth(unit / 4f);
      // Six ovals grow by one step each, and each is stroked and then filled with the blurred
      // colour. With width 400 and j=1 (bloomSize 40): left 126, top 80, right 320, bottom 320, so
      // the ovals extend further right than left.
      for (int j = 1; j < 7; ++j) {
         final float bloomSize = step * j;
         //get the left of bloom
         final float left = centerX - gap - ((bloomSize * 85.0f) / 100.0f);
         //get the top of bloom
         final float top = (centerY - gap) - (2.0f * bloomSize);
         //get the right of bloom
         final float right = centerX + gap + (bloomSize * 2.0f);
         //get the bottom of bloom
         final float bottom = centerY + gap + (bloomSize * 2.0f);
         bounds.set(left, top, right, bottom);
         canvas.drawOval(bounds, strokePaint);
         canvas.drawOval(bounds, fillPaint);
      }
      // Two inner rings are only stroked, with height growing 80% of a step per ring on each side.
      for (int j = 1; j < 3; ++j) {
         final float left = CanvasPathOps.subtractQuotient(gap, 2.0f, centerX, unit);
         final float top = centerY - gap / 2.0f - ((step * j * 80.0f) / 100.0f);
         //------------
         final float right = step * j + (gap / 2.0f + centerX - unit);
         final float bottom = (j * step * 80.0f) / 100.0f + (gap / 2.0f + centerY);
         bounds.set(left, top, right, bottom);
         canvas.drawOval(bounds, strokePaint);
      }
      // petals: quadratic curves from the center outward, rotated every 10 degrees
      angle = 0.0f;
      // 36 turns of 10 degrees cover a full circle; the control point trails the start by 20
      // degrees and the end by 40, so every stroke bends the same way.
      for (int i = 1; i <= 36; ++i) {
         petalStartX = (float) (ViewUtils.cosDegrees(angle, 0.0) + centerX - (unit / 2f));
         petalStartY = (float) (ViewUtils.sinDegrees(angle, 0.0) + centerY);
         //---------------
         petalControlX = (float) (ViewUtils.cosDegrees((angle - 20.0f), centerX) + centerX - (unit / 2f));
         petalControlY = (float) (ViewUtils.sinDegrees((angle - 20.0f), centerX) + centerY);
         //---------------
         petalEndX = (float) (ViewUtils.cosDegrees((angle - 40.0f), size) + centerX - (unit / 2f));
         petalEndY = (float) (ViewUtils.sinDegrees((angle - 40.0f), size) + centerY);
         // Reset so each petal is a separate path and not joined to the previous one.
         path.reset();
         path.moveTo(petalStartX, petalStartY);
         path.quadTo(petalControlX, petalControlY, petalEndX, petalEndY);
         canvas.drawPath(path, strokePaint);
         angle += 10.0f;
      }

      //------------
      final float left = ViewUtils.subtractMulDiv(unit, 3.0f, 2.0f, centerX - gap / 10.0f);
      final float top = ViewUtils.subtractMulDiv(step, 80.0f, 100.0f, centerY - gap / 10.0f);
      //------------
      final float right = gap / 10.0f + centerX - unit * 3.0f / 2.0f + step;
      final float bottom = ViewUtils.mulDivAdd(step, 80.0f, 100.0f, gap / 10.0f + centerY);

      bounds.set(left, top, right, bottom);
      // The same oval is drawn four times: stroked outline, black fill, blurred fill in
      // colours[2], then a solid fill in colours[3].
      canvas.drawOval(bounds, strokePaint);
      // This leaves strokePaint filled and black, which the next onDraw undoes at its start.
      strokePaint.setStyle(Paint.Style.FILL);
      strokePaint.setColor(Color.BLACK);
      canvas.drawOval(bounds, strokePaint);
      fillPaint.setColor(Color.parseColor(colors[2]));
      canvas.drawOval(bounds, fillPaint);
      strokePaint.setColor(Color.parseColor(colors[3]));
      canvas.drawOval(bounds, strokePaint);

   }

   /**
    * Empty: colour changes come through setBrightness, which already redraws.
    */
   @Override
   public final void onColorChanged() {

   }

}
