/*
 * Paints a stylised face on a black background from triangles, polylines, circles and hexagons,
 * using the two colour strings in colors. The constructor picks that pair, either built from
 * caller-supplied colour text or taken from a preset. It then sizes six paints from a unit of one
 * thirty-fifth of the width. onDraw copies colors into the paints on every pass, so setBrightness
 * only has to replace the array and invalidate. One shared Path is built, drawn and reset shape by
 * shape. Several CanvasPathOps and ViewUtils helpers take that path or the canvas and return the
 * next coordinate the drawing uses.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;


import java.util.LinkedList;
import java.util.List;

public final class FaceIconView extends ColorPickerBase {
   /**
    * Colour text placed after '#' and an alpha prefix, both in the constructor's suffix branch and
    * in setBrightness; it stays null when the caller passes none.
    */
   public final String colorSuffix;
   /**
    * Two colour strings: index 0 drives outlinePaint, shadePaint, darkPaint and fillPaint, and
    * index 1 drives linePaint and accentPaint. setBrightness replaces the whole array, and onDraw
    * reads it.
    */
   public String[] colors;
   public final int width;
   public final int height;
   /**
    * Integer width / 35, from which every stroke width and many offsets derive; width 700 gives
    * 20. Below width 35 it is 0, so strokes fall to hairlines and circles sized from it collapse
    * to radius 0.
    */
   public final int unitSize;
   public final Paint outlinePaint;
   public final Paint linePaint;
   public final Paint shadePaint;
   public final Paint accentPaint;
   public final Paint darkPaint;
   public final Paint fillPaint;
   /**
    * Single path reused for every shape in onDraw; each shape has to be reset before the next one
    * starts, or its segments would be redrawn with later paints.
    */
   public final Path path;

   /**
    * w and h are stored as the drawing size rather than read from the view's measured size.
    * colorOpt -1 with a non-null addCol builds the colours from addCol; any other colorOpt selects
    * a preset.
    */
   public FaceIconView(Context c, int w, int h, int colorOpt, String addCol, boolean flameTrans) {
      super(c);
      System.currentTimeMillis();
      this.colorSuffix = addCol;
      if (colorOpt == -1 && this.colorSuffix != null) {
         if (flameTrans) {
            this.colors = new String[]{ViewUtils.concat("#66", this.colorSuffix), "#26696969"};
         } else {
            // The levels 20 and 15 equal what setBrightness produces at getDefaultBrightness (20),
            // where colour 1 uses progress minus 5.
            this.colors = new String[]{ViewUtils.appendValueText(20, new StringBuilder("#"), this.colorSuffix), ViewUtils.appendValueText(15, new StringBuilder("#"), "696969")};
         }
      } else {
         List<String[]> colorList = this.getPossibleColorList();
         // Out-of-range options fall back to the first entry
         if (colorList == null || colorOpt < 0 || colorOpt >= colorList.size()) {
            colorOpt = 0;
         }

         // A preset gives colour 0; colour 1 is the fixed grey, as on the suffix path.
         this.colors = new String[]{colorList.get(colorOpt)[0], "#26696969"};
      }

      this.width = w;
      this.height = h;
      this.unitSize = this.width / 35;
      int halfUnit = this.unitSize / 2;
      int thirdWidth = this.width / 3;
      int eighthWidth = this.width / 8;
      int centerY = this.height / 2;
      int quarterHeight = this.height / 4;
      int seventhHeight = this.height / 7;
      int eighthHeight = this.height / 8;
      // Flag 1 is Paint.ANTI_ALIAS_FLAG, and every paint here is created with it.
      this.outlinePaint = new Paint(1);
      this.outlinePaint.setDither(true);
      this.outlinePaint.setColor(Color.parseColor(this.colors[0]));
      // Integer division happens before the float conversion: unitSize 20 gives a stroke of 6, not
      // 6.67.
      this.outlinePaint.setStrokeWidth(this.unitSize / 3);
      // linePaint comes from styleAndNewPaint with outlinePaint, and its dither, colour, width and
      // style are then set explicitly below.
      this.linePaint = ViewUtils.styleAndNewPaint(this.outlinePaint, Paint.Style.STROKE, 1);
      this.linePaint.setDither(true);
      this.linePaint.setColor(Color.parseColor(this.colors[1]));
      this.linePaint.setStrokeWidth(this.unitSize / 2);
      this.linePaint.setStyle(Paint.Style.STROKE);
      this.shadePaint = new Paint(1);
      this.shadePaint.setDither(true);
      this.shadePaint.setColor(Color.parseColor(this.colors[0]));
      this.shadePaint.setStrokeWidth(this.unitSize / 2);
      this.shadePaint.setStyle(Paint.Style.STROKE);
      this.accentPaint = new Paint(1);
      this.accentPaint.setDither(true);
      this.accentPaint.setColor(Color.parseColor(this.colors[1]));
      // unitSize / 5 is also integer math, so unitSize 20 gives 4, and any unitSize below 5 gives
      // a hairline.
      this.accentPaint.setStrokeWidth(this.unitSize / 5);
      this.accentPaint.setStyle(Paint.Style.STROKE);
      this.darkPaint = new Paint(1);
      this.darkPaint.setDither(true);
      this.darkPaint.setColor(Color.parseColor(this.colors[0]));
      this.darkPaint.setStrokeWidth(this.unitSize / 5);
      this.darkPaint.setStyle(Paint.Style.STROKE);
      this.fillPaint = new Paint(1);
      // Paint.set copies every setting of outlinePaint, including its flags and stroke width. Only
      // applyPaintColor with 10 and the FILL_AND_STROKE style then set fillPaint apart.
      this.fillPaint.set(this.outlinePaint);
      ViewUtils.applyPaintColor(this.colors[0], this.fillPaint, 10.0F);
      this.fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
      new Path();
      new Path();
      this.path = new Path();
   }

   // Draws a hexagon outline centred on the given point
   public static void drawHexagon(float centerX, float centerY, int radius, Canvas canvas, Paint fillPaint) {
      // Builds its own Path, so it never touches the view's shared path and can be called in the
      // middle of onDraw.
      Path p = new Path();
      int sides = 6;
      double fullTurn = 6.283185307179586D;
      // 2π / 6 ≈ 1.047 rad per step: vertex 0 sits at angle 0 and the loop adds vertices 1 to 5,
      // up to about 5.236 rad.
      double angle = fullTurn / sides;
      p.reset();
      double radiusTemp = (float) radius;
      p.moveTo((float) ViewUtils.polarX(0.0D, radiusTemp, (double) centerX), (float) ViewUtils.polarY(0.0D, radiusTemp, (double) centerY));

      for (int i = 1; i < 6; ++i) {
         double angleVal = angle * i;
         p.lineTo((float) ViewUtils.polarX(angleVal, radiusTemp, (double) centerX), (float) ViewUtils.polarY(angleVal, radiusTemp, (double) centerY));
      }

      // close() supplies the sixth edge, from vertex 5 back to vertex 0.
      p.close();
      canvas.drawPath(p, fillPaint);
   }

   @Override
   public final void setBrightness(int progress) {
      // Both colours are rebuilt from colorSuffix, with alpha text from percentToHexAlpha, and
      // colour 1 sits five points below colour 0. Progress 20 gives the 20 and 15 levels used by
      // default. The preset chosen in the constructor is not consulted. invalidate() leads to
      // onDraw, which applies the new strings.
      this.colors = new String[]{"#" + LauncherHelper.percentToHexAlpha(progress) + this.colorSuffix, "#" + LauncherHelper.percentToHexAlpha(progress - 5) + "696969"};
      this.invalidate();
   }

   @Override
   public final void onColorChanged() {
   }

   @Override
   public int getDefaultBrightness() {
      // The same 20 is passed to appendValueText for colour 0 in the constructor's suffix branch.
      return 20;
   }

   @Override
   public List<String[]> getPossibleColorList() {
      // Most presets are one ARGB string, and a few have no alpha. Every entry has only one
      // element, colour 0; the constructor adds the grey colour 1.
      List<String[]> outList = new LinkedList<>();
      // A fresh list is built on each call, so a caller changing it does not affect later calls;
      // index 0 is the fallback preset.
      outList.add(new String[]{"#260BD318"});
      outList.add(new String[]{"#26FFCD02"});
      outList.add(new String[]{"#26FF0000"});
      outList.add(new String[]{"#2687CEFA"});
      outList.add(new String[]{"#2601FDD7"});
      outList.add(new String[]{"#26FF2D55"});
      outList.add(new String[]{"#26C86EDF"});
      outList.add(new String[]{"#808000"});
      outList.add(new String[]{"#F0A30A"});
      outList.add(new String[]{"#A04000"});
      outList.add(new String[]{"#CCCCCC"});
      outList.add(new String[]{"#76608A"});
      outList.add(new String[]{"#2687794E"});
      outList.add(new String[]{"#26D80073"});
      outList.add(new String[]{"#266D8764"});
      outList.add(new String[]{"#26825A2C"});
      outList.add(new String[]{"#264d79ff"});
      outList.add(new String[]{"#26ff6600"});
      outList.add(new String[]{"#266A00FF"});
      outList.add(new String[]{"#261BA1E2"});
      return outList;
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // The background is drawn first, and later shapes overlay earlier ones in the order drawn
      // below.
      canvas.drawColor(Color.BLACK);
      // Paint colours are reapplied on every draw because setBrightness only swaps the colors
      // array; without this, the face would keep the constructor's colours.
      this.outlinePaint.setColor(Color.parseColor(this.colors[0]));
      this.shadePaint.setColor(Color.parseColor(this.colors[0]));
      this.darkPaint.setColor(Color.parseColor(this.colors[0]));
      this.fillPaint.setColor(Color.parseColor(this.colors[0]));
      this.linePaint.setColor(Color.parseColor(this.colors[1]));
      this.accentPaint.setColor(Color.parseColor(this.colors[1]));
      // Outer triangle; for width 700 and height 1000 it is (87,333), (613,333) with apex
      // (350,750). Canvas y grows downward, so the apex is the lowest point.
      int leftX = this.width / 8;
      int topY = this.height / 3;
      this.path.moveTo((float) leftX, (float) topY);
      int rightX = this.width - leftX;
      this.path.lineTo((float) rightX, (float) topY);
      int midX = this.width / 2;
      int quarterHeight = this.height / 4;
      int bottomY = this.height - quarterHeight;
      ViewUtils.closeTriangle(this.path, (float) midX, (float) bottomY, (float) leftX, (float) topY);
      // The returned value becomes outerInset, which is reused for the next line's start x and for
      // the horizontal reach of the diamonds.
      int outerInset = CanvasPathOps.drawResetAndDivide(canvas, this.path, this.linePaint, this.width, 4);
      this.path.moveTo((float) outerInset, (float) topY);
      int centerY = this.height / 2;
      // lineToTwiceDiff receives the path, a left and a right point at centerY, the width and
      // outerInset. Its result is the end x of the line drawn at topY.
      this.path.lineTo(ViewUtils.lineToTwiceDiff(this.path, (float) leftX, (float) centerY, (float) rightX, (float) centerY, this.width, outerInset), (float) topY);
      canvas.drawPath(this.path, this.linePaint);
      this.path.reset();
      // The inner triangle is inset by 2.5 units at the sides, 2 at the top and 3 at the apex;
      // with unitSize 20 that gives (137,373), (563,373) and (350,690).
      int fiveUnits = this.unitSize * 5;
      int halfFiveUnits = fiveUnits / 2;
      float innerLeftX = leftX + halfFiveUnits;
      int twoUnits = this.unitSize * 2;
      float innerTopY = twoUnits + topY;
      this.path.moveTo(innerLeftX, innerTopY);
      this.path.lineTo((float)(rightX - halfFiveUnits), innerTopY);
      int threeUnits = this.unitSize * 3;
      ViewUtils.closeTriangle(this.path, (float) midX, (float)(bottomY - threeUnits), innerLeftX, innerTopY);
      // eyeInset, returned here, also sets the eye centres eyeLeftX and eyeRightX and enters eyeY,
      // so the eyes follow this triangle.
      int eyeInset = CanvasPathOps.drawResetAndDivide(canvas, this.path, this.outlinePaint, this.width, 5);
      float eyeLeftX = eyeInset;
      // Integer math before the float conversion: height 1000 gives 550. The triangle built from
      // it points up, since topY is above this row.
      float eyeRowY = this.height * 55 / 100;
      this.path.moveTo(eyeLeftX, eyeRowY);
      float eyeRightX = this.width - eyeInset;
      this.path.lineTo(eyeRightX, eyeRowY);
      this.path.lineTo((float) midX, (float) topY);
      this.path.lineTo(eyeLeftX, eyeRowY);
      int innerInset = CanvasPathOps.drawResetAndDivide(canvas, this.path, this.outlinePaint, this.width, 3);
      float innerStartX = innerInset + this.unitSize;
      // This downward triangle runs from a row at 57% of the height to an apex 1.5 units above
      // bottomY: 570 and 720 for height 1000 and unitSize 20.
      float innerRowY = this.height * 57 / 100;
      this.path.moveTo(innerStartX, innerRowY);
      this.path.lineTo((float)(this.width - innerInset - this.unitSize), innerRowY);
      int halfThreeUnits = threeUnits / 2;
      this.path.lineTo((float) midX, (float)(bottomY - halfThreeUnits));
      this.path.lineTo(innerStartX, innerRowY);
      canvas.drawPath(this.path, this.accentPaint);
      this.path.reset();
      // Cheek triangle from 32% to 68% of the width at 60% of the height, with its apex two units
      // below bottomY; for 700x1000 that is x 224 to 476, y 600 and apex (350,790).
      int leftCheekX = this.width * 32 / 100;
      float cheekTopY = this.height * 60 / 100;
      this.path.moveTo((float) leftCheekX, cheekTopY);
      int rightCheekX = this.width - leftCheekX;
      this.path.lineTo((float) rightCheekX, cheekTopY);
      this.path.lineTo((float) midX, (float)(twoUnits + bottomY));
      this.path.lineTo((float) leftCheekX, cheekTopY);
      // The value returned here, cheekBottom, is the lower end of the two vertical cheek lines and
      // the base of the tips below them.
      int cheekBottom = CanvasPathOps.drawAndMulDiv(canvas, this.path, this.accentPaint, this.height, 75, 100);
      float cheekBottomY = cheekBottom;
      canvas.drawLine((float) leftCheekX, cheekTopY, (float) leftCheekX, cheekBottomY, this.accentPaint);
      canvas.drawLine((float) rightCheekX, cheekTopY, (float) rightCheekX, cheekBottomY, this.accentPaint);
      this.path.reset();
      // Integer division, so unitSize 20 gives 10 and odd sizes round down.
      int halfUnit = this.unitSize / 2;
      // A small downward tip, one unit wide and one unit tall, hangs under each cheek line's lower
      // end and is filled with fillPaint.
      float leftTipStartX = leftCheekX - halfUnit;
      this.path.moveTo(leftTipStartX, cheekBottomY);
      this.path.lineTo((float)(leftCheekX + halfUnit), cheekBottomY);
      float tipY = cheekBottom + this.unitSize;
      ViewUtils.closeTriangle(this.path, (float) leftCheekX, tipY, leftTipStartX, cheekBottomY);
      canvas.drawPath(this.path, this.fillPaint);
      this.path.reset();
      float rightTipStartX = rightCheekX - halfUnit;
      this.path.moveTo(rightTipStartX, cheekBottomY);
      this.path.lineTo((float)(halfUnit + rightCheekX), cheekBottomY);
      ViewUtils.closeTriangle(this.path, (float) rightCheekX, tipY, rightTipStartX, cheekBottomY);
      float dotY = CanvasPathOps.drawAndMulDiv(canvas, this.path, this.fillPaint, this.height, 63, 100);
      // unitSize / 6 here and unitSize / 8 below are integer divisions: unitSize 20 gives radii 3
      // and 2, and smaller units give 0.
      float smallDot = this.unitSize / 6;
      canvas.drawCircle((float) rightCheekX, dotY, smallDot, this.fillPaint);
      canvas.drawCircle((float) leftCheekX, dotY, smallDot, this.fillPaint);
      // At 70% of the height each cheek line gets an accent ring of 1.5 units (30 for unitSize
      // 20), a dot one unit above and a tinier dot one unit below.
      int ringY = this.height * 70 / 100;
      float ringRadius = halfThreeUnits;
      canvas.drawCircle((float) leftCheekX, (float) ringY, ringRadius, this.accentPaint);
      canvas.drawCircle((float) rightCheekX, (float) ringY, ringRadius, this.accentPaint);
      float aboveRingY = ringY - this.unitSize;
      canvas.drawCircle((float) leftCheekX, aboveRingY, smallDot, this.fillPaint);
      canvas.drawCircle((float) rightCheekX, aboveRingY, smallDot, this.fillPaint);
      float belowRingY = ringY + this.unitSize;
      float tinyDot = this.unitSize / 8;
      canvas.drawCircle((float) rightCheekX, belowRingY, tinyDot, this.fillPaint);
      canvas.drawCircle((float) leftCheekX, belowRingY, tinyDot, this.fillPaint);
      float fangRightX = CanvasPathOps.resetAndMulDiv(this.path, this.width, 51, 100);
      float fangTopY = this.height * 79 / 100;
      // The right fang works from 51% and 53% of the width at 79% of the height. The left fang
      // mirrors it with 49% and 47% and reuses fangBottomY, so both tips end at the same height.
      float fangBottomY = ViewUtils.lineToIntRatio(this.path, CanvasPathOps.moveToAndMulDiv(this.path, fangRightX, fangTopY, this.width, 53, 100), fangTopY, this.height, 80, 100);
      ViewUtils.closeTriangle(this.path, fangRightX, fangBottomY, fangRightX, fangTopY);
      canvas.drawPath(this.path, this.fillPaint);
      this.path.reset();
      float fangLeftX = this.width * 49 / 100;
      this.path.lineTo(CanvasPathOps.moveToAndMulDiv(this.path, fangLeftX, fangTopY, this.width, 47, 100), fangTopY);
      ViewUtils.closeTriangle(this.path, fangLeftX, fangBottomY, fangLeftX, fangTopY);
      canvas.drawPath(this.path, this.fillPaint);
      this.path.reset();
      // Brow polyline: it starts at 28% of the width on topY and rises to browY, height / 40 above
      // it (333 to 308 for height 1000). It then crosses and drops to the mirrored point at width
      // minus 28%.
      int browOuterX = this.width * 28 / 100;
      int browInnerX = CanvasPathOps.moveToAndMulDiv(this.path, browOuterX, (float) topY, this.width, 29, 100);
      float browY = topY - this.height / 40;
      this.path.lineTo((float) browInnerX, browY);
      this.path.lineTo((float)(this.width - browInnerX), browY);
      this.path.lineTo((float)(this.width - browOuterX), (float) topY);
      canvas.drawPath(this.path, this.shadePaint);
      this.path.reset();
      // The left horn starts at 24% of the width, height / 8 below topY (168, 458 for 700x1000).
      // The right horn below reuses the same x values subtracted from width, so the two stay
      // mirror images.
      int hornStartX = this.width * 24 / 100;
      float hornStartY = this.height / 8 + topY;
      int hornSecondX = CanvasPathOps.moveToAndMulDiv(this.path, hornStartX, hornStartY, this.width, 20, 100);
      int seventhHeight = this.height / 7;
      float hornSecondY = seventhHeight + topY;
      int hornThirdX = ViewUtils.lineToIntRatio(this.path, hornSecondX, hornSecondY, this.width, 35, 100);
      float hornEndY = seventhHeight + centerY;
      int hornEndX = ViewUtils.lineToIntRatio(this.path, hornThirdX, hornEndY, this.width, 40, 100);
      this.path.lineTo((float) hornEndX, hornEndY);
      canvas.drawPath(this.path, this.shadePaint);
      this.path.reset();
      this.path.moveTo((float)(this.width - hornStartX), hornStartY);
      this.path.lineTo((float)(this.width - hornSecondX), hornSecondY);
      this.path.lineTo((float)(this.width - hornThirdX), hornEndY);
      this.path.lineTo((float)(this.width - hornEndX), hornEndY);
      canvas.drawPath(this.path, this.shadePaint);
      this.path.reset();
      // Diamond centred on midX. diamondTopY, 1.5 units below topY, is its lowest vertex and
      // seventhHeight its highest, because y grows downward: 363 and 142 for height 1000 and
      // unitSize 20. Its sides reach outerInset minus one unit from the centre.
      float diamondTopY = halfThreeUnits + topY;
      this.path.moveTo((float) midX, diamondTopY);
      int diamondRight = outerInset + midX;
      float diamondRightX = diamondRight - this.unitSize;
      float diamondMidY = quarterHeight;
      this.path.lineTo(diamondRightX, diamondMidY);
      this.path.lineTo((float) midX, (float) seventhHeight);
      int diamondLeft = midX - outerInset;
      float diamondLeftX = diamondLeft + this.unitSize;
      this.path.lineTo(diamondLeftX, diamondMidY);
      this.path.lineTo((float) midX, diamondTopY);
      canvas.drawPath(this.path, this.accentPaint);
      this.path.reset();
      this.path.moveTo((float) midX, (float) topY);
      // The second diamond shares the side x values, but its vertices sit higher: the bottom at
      // topY, and the sides and top 1.5 units above the first diamond's.
      float innerDiamondMidY = quarterHeight - halfThreeUnits;
      this.path.lineTo(diamondRightX, innerDiamondMidY);
      this.path.lineTo((float) midX, (float)(seventhHeight - halfThreeUnits));
      this.path.lineTo(diamondLeftX, innerDiamondMidY);
      this.path.lineTo((float) midX, (float) topY);
      canvas.drawPath(this.path, this.darkPaint);
      this.path.reset();
      // The third diamond pulls its sides five units inward from diamondRight and diamondLeft. Its
      // lower vertex is five units above topY, and its upper one is one unit below seventhHeight
      // (233 and 162 for height 1000, unitSize 20).
      float outerDiamondTopY = topY - fiveUnits;
      this.path.moveTo((float) midX, outerDiamondTopY);
      float outerDiamondMidY = quarterHeight - threeUnits;
      this.path.lineTo((float)(diamondRight - fiveUnits), outerDiamondMidY);
      this.path.lineTo((float) midX, (float)(seventhHeight + this.unitSize));
      this.path.lineTo((float)(fiveUnits + diamondLeft), outerDiamondMidY);
      this.path.lineTo((float) midX, outerDiamondTopY);
      canvas.drawPath(this.path, this.accentPaint);
      // Eye centres sit eyeInset in from each edge, at topY minus eyeInset plus three units. Each
      // eye gets hexagons of radius width / 15 and width / 17 (46 and 41 for width 700). It also
      // gets a filled pupil of half a unit, a ring of threeUnits / 5 (12 for unitSize 20) and a
      // one-unit ring.
      float eyeY = topY - eyeInset + threeUnits;
      int outerHexRadius = this.width / 15;
      drawHexagon(eyeLeftX, eyeY, outerHexRadius, canvas, this.accentPaint);
      drawHexagon(eyeRightX, eyeY, outerHexRadius, canvas, this.accentPaint);
      int innerHexRadius = this.width / 17;
      drawHexagon(eyeLeftX, eyeY, innerHexRadius, canvas, this.accentPaint);
      drawHexagon(eyeRightX, eyeY, innerHexRadius, canvas, this.accentPaint);
      float pupilRadius = halfUnit;
      canvas.drawCircle(eyeLeftX, eyeY, pupilRadius, this.fillPaint);
      canvas.drawCircle(eyeRightX, eyeY, pupilRadius, this.fillPaint);
      float innerRingRadius = threeUnits / 5;
      canvas.drawCircle(eyeLeftX, eyeY, innerRingRadius, this.accentPaint);
      canvas.drawCircle(eyeRightX, eyeY, innerRingRadius, this.accentPaint);
      float outerRingRadius = this.unitSize;
      canvas.drawCircle(eyeRightX, eyeY, outerRingRadius, this.accentPaint);
      canvas.drawCircle(eyeLeftX, eyeY, outerRingRadius, this.accentPaint);
      this.path.reset();
      // Ear shapes are built from tenthWidth plus unit offsets on the left and from width minus
      // tenthWidth with the offsets negated on the right, keeping the pair symmetric. Width 700
      // gives tenthWidth 70 and start x 80 and 620.
      int tenthWidth = this.width / 10;
      float earStartX = halfUnit + tenthWidth;
      this.path.moveTo(earStartX, diamondTopY);
      this.path.lineTo((float)(tenthWidth - this.unitSize + halfUnit), innerTopY);
      float earLowY = this.unitSize * 6 + topY;
      this.path.lineTo((float)(tenthWidth + this.unitSize), earLowY);
      float earTipY = ViewUtils.mulDivAdd(this.unitSize, 11, 2, topY);
      ViewUtils.closeTriangle(this.path, (float)(twoUnits + tenthWidth), earTipY, earStartX, diamondTopY);
      canvas.drawPath(this.path, this.fillPaint);
      this.path.reset();
      int rightEarX = this.width - tenthWidth;
      float rightEarStartX = rightEarX - halfUnit;
      this.path.moveTo(rightEarStartX, diamondTopY);
      this.path.lineTo((float)(rightEarX + this.unitSize - halfUnit), innerTopY);
      this.path.lineTo((float)(rightEarX - this.unitSize), earLowY);
      ViewUtils.closeTriangle(this.path, (float)(rightEarX - twoUnits), earTipY, rightEarStartX, diamondTopY);
      canvas.drawPath(this.path, this.fillPaint);
   }
}
