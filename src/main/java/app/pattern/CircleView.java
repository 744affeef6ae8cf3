/*
 * Paints a fixed layout of concentric stroked rings, filled discs and blurred discs from a
 * three-entry color array. The constructor fills that array from the seed string or from
 * getPossibleColorList. setBrightness later replaces it and calls invalidate so onDraw repaints.
 * All geometry scales with unit, and one shared Paint is reset and reconfigured before each group
 * of shapes.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;

import app.util.ViewUtils;

import java.util.LinkedList;
import java.util.List;

public final class CircleView extends ColorPickerBase
{
   public final Paint paint;
   public final int width;
   public final int height;
   /**
    * Integer division: a width of 1080 gives 30, and any width under 35 gives 0, which makes every
    * ring and disc radius zero.
    */
   public final int unit;
   public final String seed;
   /**
    * Replaced as a whole by setBrightness; onDraw reads entries 0, 1 and 2, so any array stored
    * here needs at least three.
    */
   public String[] colors;

   public CircleView(int width, int height, int index, Context c, String seed)
   {
      super(c);
      this.seed = seed;

      // The seeded branch runs only for index -1 with a non-null seed. Any other index outside the
      // list falls back to entry 0, for example -1 with a null seed, or 3 against the single-entry
      // list.
      if(index == -1 && seed != null)
         this.colors = new String[]{ViewUtils.appendValueText(15, new StringBuilder("#"), seed),
            ViewUtils.appendValueText(60, new StringBuilder("#"), seed),
            ViewUtils.appendValueText(20, new StringBuilder("#"), seed)};
      else
      {
         List<String[]> pos = getPossibleColorList();

         if(pos == null || index < 0 || index >= pos.size())
            this.colors = pos.get(0);
         else this.colors = pos.get(index);
      }

      this.width = width;
      this.height = height;
      this.unit = width / 35;

      this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      final Path path = new Path();
   }

   @Override public final void onColorChanged()
   {

   }

   /**
    * Builds all three colors from newBr and seed through ViewUtils and swaps them in with one
    * assignment; invalidate then asks the view to redraw.
    */
   @Override public final void setBrightness(int newBr)
   {
      final StringBuilder builder = new StringBuilder("#");
      ViewUtils.appendDifference(newBr, 45, builder);
      colors = new String[]{builder.append(seed).toString(),
         ViewUtils.appendValueText(newBr, new StringBuilder("#"), seed),
         ViewUtils.appendDifferenceText(newBr, 40, new StringBuilder("#"), seed)};

      invalidate();
   }

   @Override public int getDefaultBrightness()
   {
      return 60;
   }

   @Override public List<String[]> getPossibleColorList()
   {
      List<String[]> possibleColors = new LinkedList<>();
      possibleColors.add(new String[]{"#2A00ff00", "#3Affffff", "#ffffff", "#3A00ff80"});

      return possibleColors;
   }

   // concentric rings around (x, y), one ring per step of unit
   public final void drawCircles(float x, float y, float unit, int count, Canvas canvas)
   {
      final Paint paint = this.paint;
      // reset also clears the BlurMaskFilter that the end of onDraw leaves on this shared paint,
      // so rings on the next frame are not blurred. It drops the anti-alias flag too, hence the
      // next line.
      paint.reset();
      paint.setAntiAlias(true);
      paint.setStrokeWidth(unit / 8f);
      paint.setStyle(Style.STROKE);
      paint.setColor(Color.parseColor(colors[0]));

      // Ring k has radius (k − ½)·unit: with unit 30 and count 5 the radii are 15, 45, 75, 105 and
      // 135, each stroked 3.75 wide. A count below 1 draws nothing.
      float i = 1f;
      float r = (unit) / 2f;

      while(i <= count)
      {
         canvas.drawCircle(x, y, r, paint);
         i += 1f;
         r += unit;
      }
   }

   @Override public final void onDraw(Canvas canvas)
   {
      super.onDraw(canvas);

      final int width = this.width;
      final int height = this.height;
      final int unit = this.unit;

      // Fills the whole canvas first so each frame starts from the same base; every later shape is
      // drawn over the ones before it.
      canvas.drawColor(-16777216);

      // Several centers, such as width + unit or −unit, lie outside a width-by-height view, so
      // only arcs of those ring sets show at the edges.
      drawCircles(width / 2f + 7 * unit, 11 * unit, unit, 5, canvas);
      drawCircles(width + unit, height - 12 * unit, unit, 7, canvas);
      drawCircles(4 * unit, height + unit, unit, 4, canvas);
      drawCircles(5 * unit, 3f * height / 4f - 4 * unit, unit, 5, canvas);
      drawCircles(3 * unit, 3f * height / 4f, unit, 4, canvas);
      drawCircles(width / 2f - 4 * unit, height / 2f + 4 * unit, unit, 5, canvas);
      drawCircles(width + unit, height / 4f - 5 * unit, unit, 5, canvas);
      drawCircles(width, height / 2f - 10 * unit, unit, 5, canvas);
      drawCircles(width / 2f - 4 * unit, 3f * height / 4f + 5 * unit, unit, 4, canvas);
      drawCircles(4 * unit, -unit, unit, 6, canvas);
      drawCircles(width / 4f + 6 * unit, height / 2f - 9 * unit, unit, 5, canvas);

      final Paint paint = this.paint;
      // Clears the stroke style and width left by drawCircles so the discs below are filled.
      paint.reset();
      paint.setAntiAlias(true);
      paint.setColor(Color.parseColor(colors[1]));
      paint.setStyle(Style.FILL);

      canvas.drawCircle(3f * width / 4f + 2 * unit, 9 * unit, 6 * unit, paint);
      canvas.drawCircle(width / 2f - 5.5f * unit, height + 4 * unit, 5 * unit, paint);

      paint.setColor(Color.parseColor(colors[2]));
      canvas.drawCircle(width - 8.5f * unit, height - 6 * unit, 5 * unit, paint);
      canvas.drawCircle(width / 4f + 4 * unit, 3f * height / 4f - unit, 7 * unit, paint);
      canvas.drawCircle(width / 2f + unit, height / 2f - 2 * unit, 5 * unit, paint);
      canvas.drawCircle(-2 * unit, height / 2f + 10 * unit, 5 * unit, paint);
      canvas.drawCircle(-unit, height / 2f + 16 * unit, 5 * unit, paint);
      canvas.drawCircle(-5 * unit, height / 2f - 4.5f * unit, 6 * unit, paint);
      canvas.drawCircle(width / 4f - unit, 3f * height / 4f + 4 * unit, 6 * unit, paint);
      canvas.drawCircle(width / 2f + 3 * unit, unit, 4 * unit, paint);

      paint.setColor(Color.parseColor(colors[0]));
      canvas.drawCircle(4 * unit, -unit, 6 * unit, paint);
      canvas.drawCircle(width / 2f - 3.3f * unit, height / 4f - 2 * unit, 6.8f * unit, paint);
      canvas.drawCircle(width / 4f - 2 * unit, height / 2f + unit, 5 * unit, paint);

      // blurred circles
      paint.setColor(Color.parseColor(colors[2]));
      // Blur radius is one unit; the filter stays on the paint until the reset at the start of
      // drawCircles.
      paint.setMaskFilter(new BlurMaskFilter(unit, Blur.NORMAL));

      canvas.drawCircle(2 * unit, 11.5f * unit, 7 * unit, paint);
      canvas.drawCircle(width + unit, height / 2f + 5 * unit, 7 * unit, paint);
      canvas.drawCircle(width / 2f + unit, height - 4.5f * unit, 4.5f * unit, paint);
      canvas.drawCircle(width / 4f + 4 * unit, 3f * height / 4f + 2 * unit, 7 * unit, paint);
      canvas.drawCircle(width / 4f - 2 * unit, height - 10 * unit, 5 * unit, paint);
      canvas.drawCircle(3 * unit, height / 2f + 7 * unit, 5 * unit, paint);
   }
}
