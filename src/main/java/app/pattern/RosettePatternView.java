/*
 * Draws concentric star-shaped rings in one colour on a black background. The constructor chooses
 * the colour from a base hex code (index -1) or from a preset list, and derives the spacing unit
 * and stroke width from the width. onDraw sweeps radii outward from the centre and builds each
 * ring as a closed zigzag path, then logs how long the frame took. setBrightness replaces the
 * colour with one built from the alpha level and redraws.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;

import app.config.LauncherHelper;
import app.util.ViewUtils;

import java.util.LinkedList;
import java.util.List;

public final class RosettePatternView extends ColorPickerBase {
   public final Path path;
   public final Paint paint;
   public final String hexCode;
   public final int height;
   public final float centerX;
   public final float centerY;
   /**
    * Integer division truncates, so width 1079 gives unit 26.
    */
   public final int unit;
   public String[] colors;
   public double angle;
   public float pointX;

   public RosettePatternView(int width, int height, int indexOfColors, Context context, String hexColor) {
      super(context);
      this.hexCode = hexColor;
      if (indexOfColors == -1 && hexColor != null) {
         // The hex branch yields a single colour at level 10.
         this.colors = new String[] { ViewUtils.appendValueText(10, new StringBuilder("#"), hexCode) };
      } else {
         List<String[]> varArgs = this.getPossibleColorList();
         // An index outside the preset list falls back to entry 0.
         if ((varArgs == null) || (indexOfColors < 0) || (indexOfColors >= varArgs.size()))
            this.colors = varArgs.get(0);
         else {
            this.colors = varArgs.get(indexOfColors);
         }
      }
      this.height = height;

      this.unit = width / 40;
      this.path = new Path();

      this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.paint.setStyle(Paint.Style.STROKE);
      // Stroke width is 60% of a unit, so 6 px when width is 400.
      this.paint.setStrokeWidth((60 * unit) / 100f);

      this.centerX = width / 2f;
      this.centerY = height / 2f;
   }

   @Override
   public final void setBrightness(int alpha) {
      // The alpha text from percentToHexAlpha is prefixed to the hex code to form one colour.
      this.colors = new String[] { "#" + LauncherHelper.percentToHexAlpha(alpha) + hexCode };
      invalidate();
   }

   @Override
   public List<String[]> getPossibleColorList() {
      // A fresh list of 20 two-colour presets; onDraw reads only the first entry of each.
      final List<String[]> colorList = new LinkedList<String[]>();
      colorList.add(new String[] { "#3300ff00",
                                   "#1A00ff00", });
      colorList.add(new String[] { "#26FFCD02",
                                   "#000000", });
      colorList.add(new String[] { "#260BD318",
                                   "#000000", });
      colorList.add(new String[] { "#2687CEFA",
                                   "#000000", });
      colorList.add(new String[] { "#26FF0000",
                                   "#000000", });
      colorList.add(new String[] { "#26b3ffb3",
                                   "#000000", });
      colorList.add(new String[] { "#26C86EDF",
                                   "#000000", });
      colorList.add(new String[] { "#26808000",
                                   "#000000", });
      colorList.add(new String[] { "#26F0A30A",
                                   "#000000", });

      colorList.add(new String[] { "#26A04000",
                                   "#000000", });
      colorList.add(new String[] { "#26CCCCCC",
                                   "#000000", });
      colorList.add(new String[] { "#2676608A",
                                   "#000000", });
      colorList.add(new String[] { "#2687794E",
                                   "#000000", });
      colorList.add(new String[] { "#26D80073",
                                   "#000000", });
      colorList.add(new String[] { "#266D8764",
                                   "#000000", });
      colorList.add(new String[] { "#26825A2C",
                                   "#000000", });
      colorList.add(new String[] { "#264d79ff",
                                   "#000000", });
      colorList.add(new String[] { "#26ff6600",
                                   "#000000", });
      colorList.add(new String[] {
                                   "#266A00FF",
                                   "#000000",
                                 });
      colorList.add(new String[] {
                                   "#261BA1E2",
                                   "#000000",
                                 });
      return colorList;
   }

   @Override
   public int getDefaultBrightness() {
      return 10;
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      long start = System.currentTimeMillis();
      canvas.drawColor(0xff000000);
      // Every ring uses only colours[0].
      paint.setColor(Color.parseColor(colors[0]));
      // Radii start at 2 units and grow by 1.5 units up to the full height. Example: unit 10 and
      // height 800 give radii 20, 35, 50 … 800, which is 53 rings.
      for (float i = 2 * unit; i <= height; i += 3 * unit / 2f) {
         path.reset();
         angle = 0;
         pointX = (float) (centerX + i * Math.cos(angle));
         float pointY = (float) ViewUtils.polarY(angle, i, centerY);
         path.moveTo(pointX, pointY);
         // alternate between an inner point at 90% radius and an outer point on the full radius
         for (int degree = 10; degree <= 360; degree += 10) {
            // Odd multiples of 5 degrees give the inner points.
            angle = (degree - 5) * Math.PI / 180;
            pointX = (float) (centerX + Math.cos(angle) * i * 90 / 100);
            pointY = (float) (centerY + Math.sin(angle) * i * 90 / 100);
            path.lineTo(pointX, pointY);
            angle = degree * Math.PI / 180;
            pointX = (float) ViewUtils.polarX(angle, i, centerX);
            pointY = (float) ViewUtils.polarY(angle, i, centerY);
            // At degree 360 the path returns to its starting point at angle 0, and close() seals
            // the ring.
            path.lineTo(pointX, pointY);
         }
         path.close();
         canvas.drawPath(path, paint);
      }
      // Frame time in milliseconds is logged under tag "wallpaperTime".
      Log.d("wallpaperTime", RosettePatternView.class.getSimpleName() + "-"
            + (System.currentTimeMillis() - start));
   }

   /**
    * Empty: colour changes arrive through setBrightness, which already redraws.
    */
   @Override
   public final void onColorChanged() {
   }
}
