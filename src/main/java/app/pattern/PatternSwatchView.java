/*
 * Draws a fixed maze-like arrangement of outlined rectangles and rows of digit strings in one
 * translucent color over a black background, all scaled from a single size. The constructor
 * chooses the color from a suffix or from getPossibleColorList, derives a unit of size / 17 with
 * precomputed multiples up to 30, and prepares one Paint and one RectF that onDraw reuses.
 * setBrightness replaces the color string and invalidates; onDraw then restores the stroke
 * settings, draws every rectangle, and switches the same paint to text settings for the digit
 * rows.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;


public final class PatternSwatchView extends ColorPickerBase {
  /**
   * Only element 0 is read; setBrightness replaces the array wholesale instead of editing it.
   */
  public String[] colors;
  /**
   * Kept so setBrightness can rebuild the color from a new alpha prefix followed by this tail.
   */
  public final String suffix;
  public final int size;
  public final Paint paint;
  /**
   * A single rectangle reset before each drawRect, so onDraw creates no rectangles per frame.
   */
  public final RectF rect;

  /**
   * Base grid step, truncated to whole pixels; every rectangle edge and text baseline in onDraw is
   * a multiple of it.
   */
  public final float unit;

  /**
   * Precomputed multiples of unit used as rectangle edges and text baselines; they go up to 30
   * even though unit is size / 17, so with size 340 the last rectangle row reaches y = 600.
   */
  public final float twoUnits;
  public final float threeUnits;
  public final float fourUnits;
  public final float fiveUnits;
  public final float sixUnits;
  public final float sevenUnits;
  public final float eightUnits;
  public final float nineUnits;
  public final float tenUnits;
  public final float elevenUnits;
  public final float twelveUnits;
  public final float thirteenUnits;
  public final float fourteenUnits;
  public final float fifteenUnits;
  public final float sixteenUnits;
  public final float seventeenUnits;
  public final float eighteenUnits;
  public final float nineteenUnits;
  public final float twentyUnits;
  public final float twentyOneUnits;
  public final float twentyTwoUnits;
  public final float twentyThreeUnits;
  public final float twentyFourUnits;
  public final float twentyFiveUnits;
  public final float twentySixUnits;
  public final float twentySevenUnits;
  public final float twentyEightUnits;
  public final float twentyNineUnits;
  public final float thirtyUnits;

  public PatternSwatchView(
      final Context context, final int size, final int previewStandardBitmapScaleSize,
      final String suffix, final boolean forBackgroundProcessing)
  {
    super(context);
    System.currentTimeMillis();

    this.suffix = suffix;
    // Only -1 with a non-null suffix uses the suffix; otherwise the index picks from
    // getPossibleColorList, and anything outside 0 to 19, including -1, selects entry 0.
    if (previewStandardBitmapScaleSize == -1 && suffix != null) {
      colors = new String[] {ViewUtils.appendValueText(20, new StringBuilder("#"), suffix)};
      // For background processing the value just built is discarded and replaced by the "#73"
      // prefix plus the suffix.
      if (forBackgroundProcessing) {
        colors = new String[] {"#73" + suffix};
      }
    }else {
      final List<String[]> list = getPossibleColorList();
      if (list != null && previewStandardBitmapScaleSize >= 0 && previewStandardBitmapScaleSize < list.size()) {
        colors = list.get(previewStandardBitmapScaleSize);
      }else {
        colors = list.get(0);
      }
    }

    this.size = size;
    // size and 17 are both int, so the division truncates before widening to float: size 340 gives
    // unit 20, and size 350 also gives 20, leaving 10 pixels unused.
    this.unit = size / 17; // 1 unit
    this.twoUnits = 2f * unit;   // 2 units
    this.threeUnits = 3f * unit;   // 3 units
    this.fourUnits = 4f * unit;   // 4 units
    this.fiveUnits = 5f * unit;   // 5 units
    this.sixUnits = 6f * unit;   // 6 units
    this.sevenUnits = 7f * unit;   // 7 units
    this.eightUnits = 8f * unit;   // 8 units
    this.nineUnits = 9f * unit;   // 9 units
    this.tenUnits = 10f * unit;   // 10 units
    this.elevenUnits = 11f * unit;   // 11 units
    this.twelveUnits = 12f * unit;   // 12 units
    this.thirteenUnits = 13f * unit;   // 13 units
    this.fourteenUnits = 14f * unit;   // 14 units
    this.fifteenUnits = 15f * unit;   // 15units
    this.sixteenUnits = 16f * unit;   // 16 units
    this.seventeenUnits = 17f * unit;   // 17 units
    this.eighteenUnits = 18f * unit;   // 18 units
    this.nineteenUnits = 19f * unit;   // 19 units
    this.twentyUnits = 20f * unit;   // 20 units
    this.twentyOneUnits = 21f * unit;   // 21 units
    this.twentyTwoUnits = 22f * unit;   // 22 units
    this.twentyThreeUnits = 23f * unit;   // 23 units
    this.twentyFourUnits = 24f * unit;   // 24 units
    this.twentyFiveUnits =  25f * unit;   // 25
    this.twentySixUnits = 26f * unit;   // 26 units
    this.twentySevenUnits = 27f * unit;   // 27 units
    this.twentyEightUnits = 28f * unit;   // 28 units
    this.twentyNineUnits = 29f * unit;   // 29 units
    this.thirtyUnits = 30f * unit;   // 30 units

    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    ViewUtils.applyPaintColor(colors[0], paint, 4f);
    paint.setStyle(Paint.Style.STROKE);
    rect = new RectF();
  }//constructor

  /* BRIGHTNESS & COLOR */
  @Override public int getDefaultBrightness() {return 20;}
  /**
   * Returns a new list on each call holding 20 single-element arrays in "#AARRGGBB" form, all
   * sharing one alpha byte; the constructor indexes into it, and it differs from the DotGridView
   * list only at index 5.
   */
  @Override public List<String[]> getPossibleColorList() {
    final LinkedList<String[]> list = new LinkedList<>();
    list.add(new String[] {"#26FF0000"});
    list.add(new String[] {"#26FFCD02"});
    list.add(new String[] {"#260BD318"});
    list.add(new String[] {"#2687CEFA"});
    list.add(new String[] {"#2601FDD7"});
    list.add(new String[] {"#26b3ffb3"});
    list.add(new String[] {"#26C86EDF"});
    list.add(new String[] {"#26808000"});
    list.add(new String[] {"#26F0A30A"});
    list.add(new String[] {"#26A04000"});
    list.add(new String[] {"#26CCCCCC"});
    list.add(new String[] {"#2676608A"});
    list.add(new String[] {"#2687794E"});
    list.add(new String[] {"#26D80073"});
    list.add(new String[] {"#266D8764"});
    list.add(new String[] {"#26825A2C"});
    list.add(new String[] {"#264d79ff"});
    list.add(new String[] {"#26ff6600"});
    list.add(new String[] {"#266A00FF"});
    list.add(new String[] {"#261BA1E2"});
    return list;
  }//getPossibleColorList
  /**
   * The new string is the alpha from LauncherHelper for the given progress followed by the stored
   * suffix; invalidate schedules onDraw, which parses it.
   */
  @Override public final void setBrightness(int brightnessProgress) {colors = new String[] {"#" + LauncherHelper.percentToHexAlpha(brightnessProgress) + suffix};invalidate();}//setBrightness
  @Override public final void onColorChanged() {}

  @Override public final void onDraw(final Canvas canvas) {
    super.onDraw(canvas);
    // Opaque black fills the whole canvas first, so the translucent shapes are always blended over
    // black.
    canvas.drawColor(0xFF000000);

    // The color is parsed each frame because setBrightness only swaps the colors array and never
    // updates the paint.
    paint.setColor(Color.parseColor(colors[0]));
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(4f);
    // Each rect.set takes left, top, right, bottom: left and top carry a 10-pixel offset but right
    // and bottom do not. With unit 20 the first box spans 10..20 on both axes, so it is 10 pixels
    // square, and the next spans x 70..120, y 10..20.
    rect.set(10, 10, unit, unit);
    canvas.drawRect(rect, paint);
    rect.set(10 + threeUnits, 10, sixUnits, unit);
    canvas.drawRect(rect, paint);
    rect.set(10 + nineUnits, 10, elevenUnits, unit);
    canvas.drawRect(rect, paint);
    rect.set(10 + thirteenUnits, 10, sixteenUnits, unit);
    canvas.drawRect(rect, paint);
    // Boxes go row by row: a row whose top is 10 + M units ends at (M + 1) units, so with unit 20
    // every box is 10 pixels tall and rows sit 20 pixels apart.
    rect.set(10 + sevenUnits, 10 + unit, eightUnits, twoUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + elevenUnits, 10 + unit, twelveUnits, twoUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + sixteenUnits, 10 + unit, seventeenUnits, twoUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + twoUnits, 10 + twoUnits, fiveUnits, threeUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + sixUnits, 10 + twoUnits, sevenUnits, threeUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + twelveUnits, 10 + twoUnits, fourteenUnits, threeUnits);
    canvas.drawRect(rect, paint);
    rect.set(10, 10 + threeUnits, unit, fourUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + sevenUnits, 10 + threeUnits, tenUnits, fourUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + fourteenUnits, 10 + threeUnits, sixteenUnits, fourUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + twoUnits, 10 + fourUnits, fourUnits, fiveUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + elevenUnits, 10 + fourUnits, thirteenUnits, fiveUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + fourteenUnits, 10 + fourUnits, sixteenUnits, fiveUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + sixUnits, 10 + fiveUnits, eightUnits, sixUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + tenUnits, 10 + fiveUnits, elevenUnits, sixUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + thirteenUnits, 10 + fiveUnits, fourteenUnits, sixUnits);
    canvas.drawRect(rect, paint);
    // Widths vary per box: left 10 + unit and right threeUnits give 2 units minus 10, which is 30
    // pixels at unit 20.
    rect.set(10 + unit, 10 + sixUnits, threeUnits, sevenUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + sevenUnits, 10 + sixUnits, nineUnits, sevenUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + fifteenUnits, 10 + sixUnits, seventeenUnits, sevenUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + fourUnits, 10 + sevenUnits, sixUnits, eightUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + tenUnits, 10 + sevenUnits, thirteenUnits, eightUnits);
    canvas.drawRect(rect, paint);
    // The row topped at 10 + eightUnits has only this box, whereas the first row has four and
    // every later row three.
    rect.set(10 + thirteenUnits, 10 + eightUnits, fifteenUnits, nineUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + twoUnits, 10 + nineUnits, fourUnits, tenUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + nineUnits, 10 + nineUnits, elevenUnits, tenUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + fourteenUnits, 10 + nineUnits, sixteenUnits, tenUnits);
    canvas.drawRect(rect, paint);
    rect.set(10, 10 + tenUnits, unit, elevenUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + sixUnits, 10 + tenUnits, eightUnits, elevenUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + elevenUnits, 10 + tenUnits, twelveUnits, elevenUnits);
    canvas.drawRect(rect, paint);
    rect.set(10, 10 + elevenUnits, unit, twelveUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + fiveUnits, 10 + elevenUnits, sevenUnits, twelveUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + thirteenUnits, 10 + elevenUnits, fifteenUnits, twelveUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + unit, 10 + twelveUnits, twoUnits, thirteenUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + fourUnits, 10 + twelveUnits, eightUnits, thirteenUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + tenUnits, 10 + twelveUnits, twelveUnits, thirteenUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + unit, 10 + thirteenUnits, twoUnits, fourteenUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + threeUnits, 10 + thirteenUnits, fiveUnits, fourteenUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + fourteenUnits, 10 + thirteenUnits, sixteenUnits, fourteenUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + threeUnits, 10 + fourteenUnits, fourUnits, fifteenUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + nineUnits, 10 + fourteenUnits, twelveUnits, fifteenUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + fifteenUnits, 10 + fourteenUnits, sixteenUnits, fifteenUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + threeUnits, 10 + fifteenUnits, sixUnits, sixteenUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + nineUnits, 10 + fifteenUnits, elevenUnits, sixteenUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + thirteenUnits, 10 + fifteenUnits, sixteenUnits, sixteenUnits);
    canvas.drawRect(rect, paint);
    // Rows 16 to 21 repeat the boxes of rows 1 to 6, and rows 24 to 29 repeat rows 9 to 14; rows
    // 22 and 23 add boxes not found in rows 7 and 8.
    rect.set(10 + sevenUnits, 10 + sixteenUnits, eightUnits, seventeenUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + elevenUnits, 10 + sixteenUnits, twelveUnits, seventeenUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + sixteenUnits, 10 + sixteenUnits, seventeenUnits, seventeenUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + twoUnits, 10 + seventeenUnits, fiveUnits, eighteenUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + sixUnits, 10 + seventeenUnits, sevenUnits, eighteenUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + twelveUnits, 10 + seventeenUnits, fourteenUnits, eighteenUnits);
    canvas.drawRect(rect, paint);
    rect.set(10, 10 + eighteenUnits, unit, nineteenUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + sevenUnits, 10 + eighteenUnits, tenUnits, nineteenUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + fourteenUnits, 10 + eighteenUnits, sixteenUnits, nineteenUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + twoUnits, 10 + nineteenUnits, fourUnits, twentyUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + elevenUnits, 10 + nineteenUnits, thirteenUnits, twentyUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + fourteenUnits, 10 + nineteenUnits, sixteenUnits, twentyUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + sixUnits, 10 + twentyUnits, eightUnits, twentyOneUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + tenUnits, 10 + twentyUnits, elevenUnits, twentyOneUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + thirteenUnits, 10 + twentyUnits, fourteenUnits, twentyOneUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + unit, 10 + twentyOneUnits, threeUnits, twentyTwoUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + sevenUnits, 10 + twentyOneUnits, nineUnits, twentyTwoUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + fifteenUnits, 10 + twentyOneUnits, seventeenUnits, twentyTwoUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + fourUnits, 10 + twentyTwoUnits, sixUnits, twentyThreeUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + tenUnits, 10 + twentyTwoUnits, thirteenUnits, twentyThreeUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + fifteenUnits, 10 + twentyTwoUnits, sixteenUnits, twentyThreeUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + unit, 10 + twentyThreeUnits, twoUnits, twentyFourUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + sevenUnits, 10 + twentyThreeUnits, nineUnits, twentyFourUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + thirteenUnits, 10 + twentyThreeUnits, fifteenUnits, twentyFourUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + twoUnits, 10 + twentyFourUnits, fourUnits, twentyFiveUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + nineUnits, 10 + twentyFourUnits, elevenUnits, twentyFiveUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + fourteenUnits, 10 + twentyFourUnits, sixteenUnits, twentyFiveUnits);
    canvas.drawRect(rect, paint);
    rect.set(10, 10 + twentyFiveUnits, unit, twentySixUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + sixUnits, 10 + twentyFiveUnits, eightUnits, twentySixUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + elevenUnits, 10 + twentyFiveUnits, twelveUnits, twentySixUnits);
    canvas.drawRect(rect, paint);
    rect.set(10, 10 + twentySixUnits, unit, twentySevenUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + fiveUnits, 10 + twentySixUnits, sevenUnits, twentySevenUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + thirteenUnits, 10 + twentySixUnits, fifteenUnits, twentySevenUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + unit, 10 + twentySevenUnits, twoUnits, twentyEightUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + fourUnits, 10 + twentySevenUnits, eightUnits, twentyEightUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + tenUnits, 10 + twentySevenUnits, twelveUnits, twentyEightUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + unit, 10 + twentyEightUnits, twoUnits, twentyNineUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + threeUnits, 10 + twentyEightUnits, sevenUnits, twentyNineUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + fourteenUnits, 10 + twentyEightUnits, sixteenUnits, twentyNineUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + threeUnits, 10 + twentyNineUnits, fourUnits, thirtyUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + nineUnits, 10 + twentyNineUnits, twelveUnits, thirtyUnits);
    canvas.drawRect(rect, paint);
    rect.set(10 + fifteenUnits, 10 + twentyNineUnits, sixteenUnits, thirtyUnits);
    canvas.drawRect(rect, paint);

    // These settings stay on the shared paint after this frame until the next onDraw restores
    // the stroke style and width for the rectangles.
    paint.setStrokeWidth(10);
    // FILL makes the glyphs solid, since the paint was left in STROKE for the boxes.
    paint.setStyle(Paint.Style.FILL);
    // This is a float division, so size 340 gives a text size of 21.25.
    paint.setTextSize(size / 16f);
    paint.setLinearText(true);
    // Letter spacing is measured in ems, so 1 adds a full text size after each character; a
    // 30-character line therefore advances at least 30 × size / 16, nearly twice size, and runs
    // past the right edge of a size-wide area.
    paint.setLetterSpacing(1);
    // The y argument of drawText is the baseline, so these glyphs sit just above y = unit; lines
    // start at x 0, unit or twoUnits.
    canvas.drawText("101010101010101010101010101010", 0f, unit, paint);

    canvas.drawText("010101010101010101010101010101", twoUnits, threeUnits, paint);

    canvas.drawText("1100110011001100110011001100", 0f, fiveUnits, paint);
    canvas.drawText("0110011001100011000110001100", threeUnits, sevenUnits, paint);
    canvas.drawText("11001100110011001100110011001100", twoUnits, fourteenUnits, paint);
    canvas.drawText("01010101010101010101010101010101", unit, sixteenUnits, paint);

    canvas.drawText("101011001110101100111010110011", 0f, eighteenUnits, paint);
    canvas.drawText("010101010101010101010101010101", 0f, twentyThreeUnits, paint);
    canvas.drawText("1100011000110001100110001100", twoUnits, twentyFiveUnits, paint);
    canvas.drawText("0001110001110001110001110001", unit, twentySevenUnits, paint);
    canvas.drawText("101011001110101100111010110011", 0f, twentyNineUnits, paint);

    // These five rows are drawn last, but their baselines at 9, 11, 13, 19 and 21 units fall in
    // the gaps between the earlier rows, in the same color.
    canvas.drawText("101010101010101010101010101010", unit, nineUnits, paint);
    canvas.drawText("010101010101010101010101010101", 0f, elevenUnits, paint);
    canvas.drawText("1100110011001100110011001100", unit, thirteenUnits, paint);
    canvas.drawText("010101010101010101010101010101", unit, nineteenUnits, paint);
    canvas.drawText("1100011000110001100110001100", 0f, twentyOneUnits, paint);
  }//onDraw
}//PatternSwatchView
