/*
 * Draws a radial line pattern on a filled background: twenty-four rays every 15 degrees, each
 * split into six segments at radii five units apart. The constructor picks a colour string,
 * derives the geometry from the width, and builds every segment once into three Path objects.
 * onDraw only restyles the two paints from colorValue and strokes those paths. setBrightness
 * replaces colorValue and invalidates, so the next draw picks up the new colour without rebuilding
 * geometry.
 */
package app.pattern;

import app.config.LauncherHelper;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.ViewUtils;

import java.util.LinkedList;
import java.util.List;

public final class ClockDialView extends ColorPickerBase {
   /**
    * Base length for all geometry, width / 35. A width of 700 gives 20, so band edges fall every
    * 100 pixels along each ray.
    */
   public final int unit;
   public final int centerX;
   public final float centerY;
   public final String colorSuffix;
   public final Paint outerPaint;
   public final Paint centerPaint;
   public final Path outerPath;
   public final Path centerPath;
   public final Path innerPath;
   /**
    * Reused as scratch by the constructor loops; after construction it holds centerX + 10 units.
    */
   public int radius;
   public int x;
   public double angle;
   /**
    * Single-element array; applyPaintStyle parses index 0 on every draw.
    */
   public String[] colorValue;

   public ClockDialView(Context ctx, int width, int height, int colorIndex,
         String txt, boolean pressed) {
   super(ctx);
      this.colorSuffix = txt;

      // A custom colour is used only when colorIndex is -1 and txt is non-null. Any other
      // combination uses the preset list, and an index outside it selects entry 0.
      if (colorIndex == -1 && txt != null) {
         // The 20 passed here equals getDefaultBrightness().
         this.colorValue=new String[]{ViewUtils.appendValueText(20, new StringBuilder("#"), txt)};
         if(pressed){
           this.colorValue=new String[]{"#73".concat(txt)};
         }
      } else {
         List<String[]> colors = getPossibleColorList();
         if (colors != null && colorIndex >= 0 && colorIndex < colors.size()) {
        	this.colorValue=colors.get(colorIndex);
         } else {
        	this.colorValue=colors.get(0);
         } 
      }
      unit = width / 35;
      centerX = width / 2;
      centerY = height / 2;
      // Length of the central spokes. With width 700 that is 350 - 200 = 150.
      radius = centerX - unit * 10;

      outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      outerPath = new Path();
      centerPath = new Path();
      innerPath = new Path();

      applyPaintStyle(unit, outerPaint);
      applyPaintStyle(unit, centerPaint);

      // Spokes from the centre to the first ring
      for (int ang = 15; ang <= 360; ang += 15) {
         int cx = centerX;
         float cy = centerY;
         angle = ang * (Math.PI / 180.0);
         x = (int) (Math.cos(angle) * radius);
         int dy = (int) (Math.sin(angle) * radius);
         // For width 700 at 15 degrees, cos gives 144.9 and sin 38.8, truncated to 144 and 38. The
         // spoke runs from (350, cy) to (494, cy + 38).
         addLine(cx, x, outerPath, cx, cy, cy + dy);
      }

      // Radial segments between successive rings, alternating between the two paths
      for (int ang = 15; ang <= 360; ang += 15) {
         radius = centerX - unit * 10;
         double rad = ang * (Math.PI / 180.0);
         int x1 = (int) (Math.cos(rad) * radius);
         int y1 = (int) (Math.sin(rad) * radius);
         float cx = centerX;
         float cy = centerY;
         int x2 = (int) (Math.cos(rad) * (cx - unit * 5));
         int y2 = (int) (Math.sin(rad) * (cx - unit * 5));
         // Each later loop adds, on every ray, the segment between two radii five units apart. For
         // width 700 these are 150 to 250, 250 to 350, 350 to 450, 450 to 550 and 550 to 650,
         // alternating between innerPath and centerPath.
         addLine(centerX, x2, innerPath, centerX + x1, cy + y1, cy + y2);
      }

      for (int ang = 15; ang <= 360; ang += 15) {
         radius = centerX - unit * 5;
         double rad = ang * (Math.PI / 180.0);
         int x1 = (int) (Math.cos(rad) * radius);
         int y1 = (int) (Math.sin(rad) * radius);
         float cx = centerX;
         float cy = centerY;
         int x2 = (int) (Math.cos(rad) * cx);
         int y2 = (int) (Math.sin(rad) * cx);
         addLine(centerX, x2, centerPath, centerX + x1, cy + y1, cy + y2);
      }

      for (int ang = 15; ang <= 360; ang += 15) {
         radius = centerX;
         double rad = ang * (Math.PI / 180.0);
         int x1 = (int) (Math.cos(rad) * radius);
         int y1 = (int) (Math.sin(rad) * radius);
         float cx = centerX;
         float cy = centerY;
         int x2 = (int) (Math.cos(rad) * (cx + unit * 5));
         int y2 = (int) (Math.sin(rad) * (cx + unit * 5));
         addLine(centerX, x2, innerPath, centerX + x1, cy + y1, cy + y2);
      }

      for (int ang = 15; ang <= 360; ang += 15) {
         radius = centerX + unit * 5;
         double rad = ang * (Math.PI / 180.0);
         int x1 = (int) (Math.cos(rad) * radius);
         int y1 = (int) (Math.sin(rad) * radius);
         float cx = centerX;
         float cy = centerY;
         int x2 = (int) (Math.cos(rad) * (cx + unit * 10));
         int y2 = (int) (Math.sin(rad) * (cx + unit * 10));
         addLine(centerX, x2, centerPath, centerX + x1, cy + y1, cy + y2);
      }

      for (int ang = 15; ang <= 360; ang += 15) {
         radius = centerX + unit * 10;
         double rad = ang * (Math.PI / 180.0);
         int x1 = (int) (Math.cos(rad) * radius);
         int y1 = (int) (Math.sin(rad) * radius);
         float cx = centerX;
         float cy = centerY;
         int x2 = (int) (Math.cos(rad) * (cx + unit * 15));
         int y2 = (int) (Math.sin(rad) * (cx + unit * 15));
         addLine(centerX, x2, innerPath, centerX + x1, cy + y1, cy + y2);
      }
   }

   /**
    * Moves to (off1, off2) and draws to (centerX + x, off3). The end x is an offset from centerX,
    * and each call adds one separate segment.
    */
   public static void addLine(int centerX, int x, Path path,
                                int off1, float off2, float off3) {
      path.moveTo(off1, off2);
      path.lineTo(centerX + x, off3);
   }

   @Override
   public final void setBrightness(int alpha) {
      // invalidate schedules onDraw, which restyles both paints from the new string.
      this.colorValue=new String[]{"#"+ LauncherHelper.percentToHexAlpha(alpha) + this.colorSuffix};
      invalidate();
   }

   @Override
   public final void onColorChanged() {}

   public final void applyPaintStyle(int unit, Paint paint) {
	   // For width 700 this gives 4-pixel strokes.
	   paint.setStrokeWidth(unit / 5.0f);
	   // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
	   paint.setColor(Color.parseColor(this.colorValue[0]));
	   paint.setStyle(Paint.Style.STROKE);
	   paint.setStrokeJoin(Paint.Join.ROUND);
	   paint.setStrokeCap(Paint.Cap.ROUND);
   }

   @Override
   public int getDefaultBrightness() {
      return 20;
   }

   @Override
   public List<String[]> getPossibleColorList() {
      // A new list is built on each call. The constructor indexes it by colorIndex, so entry order
      // decides which index picks which colour.
      List<String[]> list = new LinkedList<String[]>();
      list.add(new String[]{"#2"+"6FFCD02"});
      list.add(new String[]{"#2"+"6FF0000"});
      list.add(new String[]{"#2"+"60BD318"});
      list.add(new String[]{"#2"+"687CEFA"});
      list.add(new String[]{"#2"+"601FDD7"});
      list.add(new String[]{"#2"+"6FF2D55"});
      list.add(new String[]{"#2"+"6C86EDF"});
      list.add(new String[]{"#2"+"6808000"});
      list.add(new String[]{"#2"+"6F0A30A"});
      list.add(new String[]{"#2"+"6A04000"});
      list.add(new String[]{"#2"+"6CCCCCC"});
      list.add(new String[]{"#2"+"676608A"});
      list.add(new String[]{"#2"+"687794E"});
      list.add(new String[]{"#2"+"6D80073"});
      list.add(new String[]{"#2"+"66D8764"});
      list.add(new String[]{"#2"+"6825A2C"});
      list.add(new String[]{"#2"+"64d79ff"});
      list.add(new String[]{"#2"+"6ff6600"});
      list.add(new String[]{"#2"+"66A00FF"});
      list.add(new String[]{"#2"+"61BA1E2"});
      return list;
   }

   @Override
   public final void onDraw(Canvas canvas) {
	   super.onDraw(canvas);
      Paint gridPaint = this.outerPaint;
      // This local refers to outerPaint, so outerPath and centerPath are both stroked with it, and
      // innerPath uses the centerPaint field.
      Paint centerPaint = this.outerPaint;
      int unit2 = this.unit;
      // Paints are restyled on each draw so that a colorValue set by setBrightness takes effect.
      applyPaintStyle(unit2, outerPaint);
      Paint innerPaint = this.centerPaint;
      applyPaintStyle(unit2, innerPaint);

      canvas.drawColor(-16777216);
      canvas.drawPath(this.outerPath, gridPaint);
      canvas.drawPath(this.innerPath, innerPaint);
      canvas.drawPath(this.centerPath, centerPaint);
   }
}
