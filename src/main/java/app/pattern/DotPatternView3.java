/*
 * Paints a fixed decorative pattern onto a black canvas: two coloured bars, two coloured knobs,
 * rectangular grids of dots, rings of dots, short diagonal strokes, and a half ring of curved
 * spokes. The constructor picks a colour pair and derives every length from the view width
 * (through unit) and the height passed in. setBrightness swaps in a new colour pair and asks for a
 * redraw. onDraw then reads colorPair on every pass. onDraw keeps its per-dot geometry in mutable
 * fields and reuses one Path, so the order of its steps decides which centre and colour each
 * section uses.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;


public final class DotPatternView3 extends ColorPickerBase {
   /**
    * Suffix kept so setBrightness can rebuild both colour strings; it stays null when the
    * constructor took a pair from the fixed list.
    */
   public final String hashSuffix;
   /**
    * Index 0 feeds blurPaint and the thin strokes; index 1 fills the bars and knobs. onDraw reads
    * both indices, so the array must hold at least two strings.
    */
   public String[] colorPair;
   /**
    * Width in pixels as passed in; unit is one hundredth of it and scales most horizontal and
    * radial lengths.
    */
   public final float size;
   public final float height;
   public final float unit;
   public final BlurMaskFilter blurFilter;
   public final Paint fillPaint;
   public final Paint blurPaint;
   public final Path path;
   public final float curveOffset;
   public final float dotRadius;
   public final float barWidth;
   public final float stepSize;
   public final float gridStart;
   public final float gridEnd;
   /**
    * Radius of the top-right knob, equal to stepSize (3 units).
    */
   public final float knobRadius;
   public final float lineStep;
   /**
    * Radius of the bottom-left knob and its distance above the bottom edge (13 units).
    */
   public final float knobOffset;
   public final float topOffset;
   /**
    * Per-step scratch values that onDraw overwrites on every ring step; angle holds radians,
    * unlike the float loop counter of the same name inside onDraw.
    */
   public double angle;
   public float centerX;
   public float centerY;
   public float radius;
   public float pointX;
   public float pointY;
   public float controlX;
   public float controlY;

   /**
    * Chooses the colour pair first, then fixes all lengths. Example with widthPercent 1080 and
    * heightPercent 1920: unit 10.8, dotRadius 5.4, stepSize 32.4, barWidth 216, knobOffset 140.4,
    * lineStep 19.2, topOffset 288.
    */
   public DotPatternView3(Context context, int widthPercent, int heightPercent, int colorIndex, String colorHashSuffix, boolean alternativeShade) {
      super(context);
      this.hashSuffix = colorHashSuffix;
      List possibleColorList;
      // A custom colour is used only when the index is -1 and a suffix is given; alternativeShade
      // chooses between the two fixed prefixes and the ViewUtils.appendValueText builds with 30
      // and 10.
      if(colorIndex == -1 && colorHashSuffix != null) {
         if(alternativeShade) {
            this.colorPair = new String[] { ViewUtils.concat("#73", colorHashSuffix), ViewUtils.concat("#66", colorHashSuffix) };
         } else {
            this.colorPair = new String[] { ViewUtils.appendValueText(30, new StringBuilder("#"), colorHashSuffix), ViewUtils.appendValueText(10, new StringBuilder("#"), colorHashSuffix) };
         }
      } else {
         // Reached for any list index, and also for -1 with a null suffix; an index outside
         // 0..size-1 (for example -1) falls back to entry 0.
         possibleColorList = this.getPossibleColorList();
         if(possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
            this.colorPair = (String[])possibleColorList.get(colorIndex);
         } else {
            this.colorPair = (String[])possibleColorList.get(0);
         }
      }

      this.size = (float)widthPercent;
      this.height = (float)heightPercent;
      this.unit = this.size / 100.0F;
      this.blurFilter = new BlurMaskFilter(10.0F, BlurMaskFilter.Blur.NORMAL);
      this.fillPaint = new Paint(1);
      this.blurPaint = new Paint(1);
      this.path = new Path();
      this.curveOffset = this.unit / 4.0F;
      this.dotRadius = this.unit / 2.0F;
      this.barWidth = this.unit * 20.0F;
      this.stepSize = this.unit * 3.0F;
      this.gridStart = this.unit * 23.0F;
      this.gridEnd = this.unit * 38.0F;
      this.knobRadius = this.unit * 3.0F;
      this.lineStep = this.height / 100.0F;
      this.knobOffset = this.unit * 13.0F;
      // heightPercent * 15 is computed in int before the float division, so 1920 gives 28800 / 100
      // = 288.0.
      this.topOffset = heightPercent * 15 / 100.0F;
   }

   @Override
   public final void setBrightness(int brightness) {
      // Builds a fresh array rather than writing into the current one, so a pair taken from the
      // list is left untouched. Index 0 comes from LauncherHelper.percentToHexAlpha and index 1
      // from ViewUtils.appendDifferenceText with the offset 20. invalidate() schedules onDraw to
      // repaint with the new pair.
      String[] newColorPair = new String[]{"#" + LauncherHelper.percentToHexAlpha(brightness) + this.hashSuffix, ViewUtils.appendDifferenceText(brightness, 20, new StringBuilder("#"), this.hashSuffix)};
      this.colorPair = newColorPair;
      this.invalidate();
   }

   @Override
   public final void onColorChanged() {
   }

   @Override
   public int getDefaultBrightness() {
      // Brightness value the base class gets when it asks for a default.
      return 30;
   }

   @Override
   public List<String[]> getPossibleColorList() {
      // Builds a new list on each call, so the constructor's lookup never shares arrays with
      // another instance. The first entry holds two strings; the rest hold one each.
      LinkedList colorPairs = new LinkedList();
      colorPairs.add(new String[]{"#4D6e52ec", "#1A6e52ec"});
      colorPairs.add(new String[]{"#4DFF0000"});
      colorPairs.add(new String[]{"#4DFFCD02"});
      colorPairs.add(new String[]{"#4D0BD318"});
      colorPairs.add(new String[]{"#4D87CEFA"});
      colorPairs.add(new String[]{"#4Db3ffb3"});
      colorPairs.add(new String[]{"#4DC86EDF"});
      colorPairs.add(new String[]{"#4D808000"});
      colorPairs.add(new String[]{"#4DF0A30A"});
      colorPairs.add(new String[]{"#4DA04000"});
      colorPairs.add(new String[]{"#4DCCCCCC"});
      colorPairs.add(new String[]{"#4D76608A"});
      colorPairs.add(new String[]{"#4D87794E"});
      colorPairs.add(new String[]{"#4DD80073"});
      colorPairs.add(new String[]{"#4D6D8764"});
      colorPairs.add(new String[]{"#4D825A2C"});
      colorPairs.add(new String[]{"#4D4d79ff"});
      colorPairs.add(new String[]{"#4Dff6600"});
      colorPairs.add(new String[]{"#4D6A00FF"});
      colorPairs.add(new String[]{"#4D1BA1E2"});
      return colorPairs;
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // -16777216 is the int value of Color.BLACK, so every frame starts from an opaque black
      // background.
      canvas.drawColor(-16777216);
      Paint fillPaint = this.fillPaint;
      Paint.Style paintStyle = Paint.Style.FILL;
      fillPaint.setStyle(paintStyle);
      // fillPaint gets the pair's second colour and a stroke width of dotRadius. That width
      // matters later only for the drawLine strokes.
      this.fillPaint.setColor(Color.parseColor(this.colorPair[1]));
      this.fillPaint.setStrokeWidth(this.dotRadius);
      // blurPaint carries the 10 px NORMAL blur; ViewUtils.applyPaintColor sets it up from the
      // first colour and dotRadius.
      this.blurPaint.setMaskFilter(this.blurFilter);
      this.blurPaint.setStyle(paintStyle);
      ViewUtils.applyPaintColor(this.colorPair[0], this.blurPaint, this.dotRadius);
      // Left bar from x 0 to barWidth (20 units), between topOffset (15% of height) and 55% of
      // height; then a block in the lower right from 85 units across to the right edge and from
      // 65% of height down.
      canvas.drawRect(0.0F, this.topOffset, this.barWidth, 55.0F * this.height / 100.0F, this.fillPaint);
      canvas.drawRect(this.unit * 85.0F, this.height * 65.0F / 100.0F, this.size, this.height, this.fillPaint);
      // Dots below are first stamped in black and then covered with the blurred colour; resetting
      // here keeps the bar colour off them.
      this.fillPaint.setColor(-16777216);

      float yOffset;
      float xOffset;
      float centerXOffset;
      // Grid from y 0 to a quarter of the height and x 23 to 38 units, with a spacing of 3 units.
      // In exact arithmetic that gives six columns (23, 26, 29, 32, 35, 38); repeated float
      // addition can drop the last one.
      for(yOffset = 0.0F; yOffset <= this.height * 25.0F / 100.0F; yOffset += this.stepSize) {
         for(xOffset = this.gridStart; xOffset <= this.gridEnd; xOffset += this.stepSize) {
            canvas.drawCircle(xOffset, yOffset, this.dotRadius, this.fillPaint);
            canvas.drawCircle(xOffset, yOffset, this.dotRadius, this.blurPaint);
         }
      }

      // Same grid again, painting each dot a second time over the first.
      for(yOffset = 0.0F; yOffset <= this.height * 25.0F / 100.0F; yOffset += this.stepSize) {
         for(xOffset = this.gridStart; xOffset <= this.gridEnd; xOffset += this.stepSize) {
            canvas.drawCircle(xOffset, yOffset, this.dotRadius, this.fillPaint);
            canvas.drawCircle(xOffset, yOffset, this.dotRadius, this.blurPaint);
         }
      }

      this.fillPaint.setColor(Color.parseColor(this.colorPair[1]));
      // Top-right knob: centre 90 units across and knobRadius below topOffset, so its top edge
      // sits on topOffset.
      canvas.drawCircle(this.unit * 90.0F, this.topOffset + this.knobRadius, this.knobRadius, this.fillPaint);
      this.fillPaint.setColor(-16777216);
      // The first two rings centre on the right edge, 50 width-units below topOffset; the ring
      // loops read centerX and centerY, so these must be set first.
      this.centerX = this.size;
      this.centerY = this.topOffset + this.unit * 50.0F;

      // Rings of dots around (centerX, centerY): 30 steps of 12 degrees each.
      float angle;
      float radiusScale;
      for(angle = 0.0F; angle < 30.0F; ++angle) {
         radiusScale = this.unit;
         float angleValue = angle;
         // Counter 0..29 times 12 degrees, converted to radians; for example, step 5 gives 60
         // degrees, about 1.047 rad.
         double adjustedAngle = (double)(12.0F * angleValue) * 3.141592653589793D / 180.0D;
         this.angle = adjustedAngle;
         this.radius = 25.0F * radiusScale;
         radiusScale = this.radius;
         // pointX and pointY come from ViewUtils.polarX/polarY with the radians, the radius of 25
         // units, and the centre; controlX and controlY use half the radius.
         this.pointX = (float)ViewUtils.polarX(this.angle, (double)radiusScale, (double)this.centerX);
         adjustedAngle = this.angle;
         centerXOffset = this.radius;
         double centerYValue = (double)this.centerY;
         this.pointY = (float)ViewUtils.polarY(adjustedAngle, (double)centerXOffset, centerYValue);
         centerXOffset = this.radius;
         this.controlX = (float)ViewUtils.polarX(this.angle, (double)(centerXOffset / 2.0F), (double)this.centerX);
         adjustedAngle = ViewUtils.polarY(this.angle, (double)(this.radius / 2.0F), (double)this.centerY);
         this.controlY = (float)adjustedAngle;
         // Every branch that can be reached draws the same black dot with its blurred overlay, so
         // all 30 positions get one.
         if(angle >= 0.0F & angle <= 15.0F) {
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.fillPaint);
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.blurPaint);
         } else if(angle > 15.0F & angle <= 30.0F) {
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.fillPaint);
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.blurPaint);
         } else if(angle > 30.0F & angle <= 45.0F) {
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.fillPaint);
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.blurPaint);
         } else if(angle > 45.0F & angle < 60.0F) {
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.fillPaint);
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.blurPaint);
         }
      }

      // Second pass over the same 30 positions with the same centre and radius.
      for(angle = 0.0F; angle < 30.0F; ++angle) {
         radiusScale = this.unit;
         float angleValue = angle;
         double adjustedAngle = (double)(12.0F * angleValue) * 3.141592653589793D / 180.0D;
         this.angle = adjustedAngle;
         this.radius = 25.0F * radiusScale;
         radiusScale = this.radius;
         this.pointX = (float)ViewUtils.polarX(this.angle, (double)radiusScale, (double)this.centerX);
         adjustedAngle = this.angle;
         centerXOffset = this.radius;
         double centerYValue = (double)this.centerY;
         this.pointY = (float)ViewUtils.polarY(adjustedAngle, (double)centerXOffset, centerYValue);
         centerXOffset = this.radius;
         this.controlX = (float)ViewUtils.polarX(this.angle, (double)(centerXOffset / 2.0F), (double)this.centerX);
         adjustedAngle = ViewUtils.polarY(this.angle, (double)(this.radius / 2.0F), (double)this.centerY);
         this.controlY = (float)adjustedAngle;
         if(angle >= 0.0F & angle <= 15.0F) {
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.fillPaint);
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.blurPaint);
         } else if(angle <= 30.0F & angle > 15.0F) {
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.fillPaint);
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.blurPaint);
         } else if(angle > 30.0F & angle <= 45.0F) {
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.fillPaint);
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.blurPaint);
         } else if(angle > 45.0F & angle < 60.0F) {
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.fillPaint);
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.blurPaint);
         }
      }

      this.fillPaint.setColor(Color.parseColor(this.colorPair[1]));
      // Bottom-left knob of radius 13 units, centred 10 units in and 13 units above the bottom, so
      // it touches the bottom edge; the next rings reuse this centre.
      canvas.drawCircle(this.unit * 10.0F, this.height - this.knobOffset, this.knobOffset, this.fillPaint);
      this.fillPaint.setColor(-16777216);
      this.centerX = this.unit * 10.0F;
      this.centerY = this.height - this.knobOffset;

      // Ring radius 18 units, 5 units outside the knob edge; with unit 10.8 the ring radius is
      // 194.4 against a knob radius of 140.4.
      for(angle = 0.0F; angle < 30.0F; ++angle) {
         radiusScale = this.unit;
         float angleValue = angle;
         double adjustedAngle = (double)(12.0F * angleValue) * 3.141592653589793D / 180.0D;
         this.angle = adjustedAngle;
         this.radius = 18.0F * radiusScale;
         radiusScale = this.radius;
         this.pointX = (float)ViewUtils.polarX(this.angle, (double)radiusScale, (double)this.centerX);
         adjustedAngle = this.angle;
         centerXOffset = this.radius;
         double centerYValue = (double)this.centerY;
         this.pointY = (float)ViewUtils.polarY(adjustedAngle, (double)centerXOffset, centerYValue);
         centerXOffset = this.radius;
         this.controlX = (float)ViewUtils.polarX(this.angle, (double)(centerXOffset / 2.0F), (double)this.centerX);
         adjustedAngle = ViewUtils.polarY(this.angle, (double)(this.radius / 2.0F), (double)this.centerY);
         this.controlY = (float)adjustedAngle;
         if(angle >= 0.0F & angle <= 15.0F) {
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.fillPaint);
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.blurPaint);
         } else if(angle <= 30.0F & angle > 15.0F) {
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.fillPaint);
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.blurPaint);
         } else if(angle > 30.0F & angle <= 45.0F) {
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.fillPaint);
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.blurPaint);
         } else if(angle > 45.0F & angle < 60.0F) {
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.fillPaint);
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.blurPaint);
         }
      }

      // Repeat of the 18-unit ring around the bottom-left knob.
      for(angle = 0.0F; angle < 30.0F; ++angle) {
         radiusScale = this.unit;
         float angleValue = angle;
         double adjustedAngle = (double)(12.0F * angleValue) * 3.141592653589793D / 180.0D;
         this.angle = adjustedAngle;
         this.radius = 18.0F * radiusScale;
         radiusScale = this.radius;
         this.pointX = (float)ViewUtils.polarX(this.angle, (double)radiusScale, (double)this.centerX);
         adjustedAngle = this.angle;
         centerXOffset = this.radius;
         double centerYValue = (double)this.centerY;
         this.pointY = (float)ViewUtils.polarY(adjustedAngle, (double)centerXOffset, centerYValue);
         centerXOffset = this.radius;
         this.controlX = (float)ViewUtils.polarX(this.angle, (double)(centerXOffset / 2.0F), (double)this.centerX);
         adjustedAngle = ViewUtils.polarY(this.angle, (double)(this.radius / 2.0F), (double)this.centerY);
         this.controlY = (float)adjustedAngle;
         if(angle >= 0.0F & angle <= 15.0F) {
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.fillPaint);
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.blurPaint);
         } else if(angle <= 30.0F & angle > 15.0F) {
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.fillPaint);
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.blurPaint);
         } else if(angle > 30.0F & angle <= 45.0F) {
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.fillPaint);
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.blurPaint);
         } else if(angle > 45.0F & angle < 60.0F) {
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.fillPaint);
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.blurPaint);
         }
      }

      this.fillPaint.setColor(-16777216);

      // In these loops xOffset holds the y coordinate (68% of height down to the bottom) and
      // centerXOffset holds the x coordinate (77 to 92 units); the grid partly overlaps the
      // lower-right block.
      for(xOffset = this.height * 68.0F / 100.0F; xOffset <= this.height; xOffset += this.stepSize) {
         for(centerXOffset = this.unit * 77.0F; centerXOffset <= this.unit * 92.0F; centerXOffset += this.stepSize) {
            canvas.drawCircle(centerXOffset, xOffset, this.dotRadius, this.fillPaint);
            canvas.drawCircle(centerXOffset, xOffset, this.dotRadius, this.blurPaint);
         }
      }

      // Second stamp of the lower-right grid.
      for(xOffset = this.height * 68.0F / 100.0F; xOffset <= this.height; xOffset += this.stepSize) {
         for(centerXOffset = this.unit * 77.0F; centerXOffset <= this.unit * 92.0F; centerXOffset += this.stepSize) {
            canvas.drawCircle(centerXOffset, xOffset, this.dotRadius, this.fillPaint);
            canvas.drawCircle(centerXOffset, xOffset, this.dotRadius, this.blurPaint);
         }
      }

      // The strokes below use the pair's first colour, unblurred, at the stroke width of dotRadius
      // set earlier.
      this.fillPaint.setColor(Color.parseColor(this.colorPair[0]));

      // Short slanted strokes from the bar's right edge (20 units) to the grid's left edge (23
      // units). Each stroke drops one lineStep, and y runs from 28% to 38% of the height; with a
      // height of 1920 that is y 537.6 to 729.6 in steps of 19.2, so 11 strokes in exact
      // arithmetic.
      for(xOffset = this.height * 28.0F / 100.0F; xOffset <= this.height * 38.0F / 100.0F; xOffset += this.lineStep) {
         canvas.drawLine(this.barWidth, xOffset, this.gridStart, xOffset + this.lineStep, this.fillPaint);
      }

      // Strokes every 2 units from 52 to 72 units across, starting at 90% of the height. Each ends
      // lineStep to the left, at the y that ViewUtils.mulDivAdd returns for height, 90, 100 and
      // stepSize.
      for(xOffset = this.unit * 52.0F; xOffset <= this.unit * 72.0F; xOffset += this.unit * 2.0F) {
         canvas.drawLine(xOffset, this.height * 90.0F / 100.0F, xOffset - this.lineStep, ViewUtils.mulDivAdd(this.height, 90.0F, 100.0F, this.stepSize), this.fillPaint);
      }

      this.fillPaint.setColor(-16777216);
      // Last ring centres at half the width and 60% of the height, with radius barWidth (20
      // units).
      this.centerX = this.unit * 50.0F;
      this.centerY = this.height * 60.0F / 100.0F;

      // Dot ring whose first half also gets a curved spoke drawn from the center.
      for(angle = 0.0F; angle < 30.0F; ++angle) {
         radiusScale = this.barWidth;
         double adjustedAngle = (double)(12.0F * angle) * 3.141592653589793D / 180.0D;
         this.angle = adjustedAngle;
         this.radius = radiusScale;
         radiusScale = this.radius;
         this.pointX = (float)ViewUtils.polarX(this.angle, (double)radiusScale, (double)this.centerX);
         adjustedAngle = this.angle;
         centerXOffset = this.radius;
         double centerYValue = (double)this.centerY;
         this.pointY = (float)ViewUtils.polarY(adjustedAngle, (double)centerXOffset, centerYValue);
         centerXOffset = this.radius;
         this.controlX = (float)ViewUtils.polarX(this.angle, (double)(centerXOffset / 2.0F), (double)this.centerX);
         adjustedAngle = ViewUtils.polarY(this.angle, (double)(this.radius / 2.0F), (double)this.centerY);
         this.controlY = (float)adjustedAngle;
         // Steps 0..15 (0 to 180 degrees) also get a closed spoke from the centre out to the dot;
         // steps 16..29 get only the dot.
         if(angle >= 0.0F & angle <= 15.0F) {
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.fillPaint);
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.blurPaint);
            // path is shared by every spoke and every call, so it must be cleared before each
            // spoke or all earlier spokes would be filled again.
            this.path.reset();
            this.path.moveTo(this.centerX, this.centerY);
            // Out to the dot through the half-radius control point shifted by (-curveOffset,
            // +curveOffset), and back through the point shifted the opposite way. The two curves
            // bulge to opposite sides and enclose a thin leaf that the FILL paint fills.
            this.path.quadTo(this.controlX - this.curveOffset, this.controlY + this.curveOffset, this.pointX, this.pointY);
            this.path.quadTo(this.controlX + this.curveOffset, this.controlY - this.curveOffset, this.centerX, this.centerY);
            canvas.drawPath(this.path, this.fillPaint);
         } else if(angle <= 30.0F & angle > 15.0F) {
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.fillPaint);
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.blurPaint);
         } else if(angle > 30.0F & angle <= 45.0F) {
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.fillPaint);
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.blurPaint);
         } else if(angle > 45.0F & angle < 60.0F) {
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.fillPaint);
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.blurPaint);
         }
      }

      // Repeat of the spoked ring with the same centre, radius and current fill colour.
      for(angle = 0.0F; angle < 30.0F; ++angle) {
         radiusScale = this.barWidth;
         double adjustedAngle = (double)(12.0F * angle) * 3.141592653589793D / 180.0D;
         this.angle = adjustedAngle;
         this.radius = radiusScale;
         radiusScale = this.radius;
         this.pointX = (float)ViewUtils.polarX(this.angle, (double)radiusScale, (double)this.centerX);
         adjustedAngle = this.angle;
         centerXOffset = this.radius;
         double centerYValue = (double)this.centerY;
         this.pointY = (float)ViewUtils.polarY(adjustedAngle, (double)centerXOffset, centerYValue);
         centerXOffset = this.radius;
         this.controlX = (float)ViewUtils.polarX(this.angle, (double)(centerXOffset / 2.0F), (double)this.centerX);
         adjustedAngle = ViewUtils.polarY(this.angle, (double)(this.radius / 2.0F), (double)this.centerY);
         this.controlY = (float)adjustedAngle;
         if(angle >= 0.0F & angle <= 15.0F) {
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.fillPaint);
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.blurPaint);
            this.path.reset();
            this.path.moveTo(this.centerX, this.centerY);
            this.path.quadTo(this.controlX - this.curveOffset, this.controlY + this.curveOffset, this.pointX, this.pointY);
            this.path.quadTo(this.controlX + this.curveOffset, this.controlY - this.curveOffset, this.centerX, this.centerY);
            canvas.drawPath(this.path, this.fillPaint);
         } else if(angle <= 30.0F & angle > 15.0F) {
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.fillPaint);
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.blurPaint);
         } else if(angle > 30.0F & angle <= 45.0F) {
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.fillPaint);
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.blurPaint);
         } else if(angle > 45.0F & angle < 60.0F) {
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.fillPaint);
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.blurPaint);
         }
      }

   }
}
