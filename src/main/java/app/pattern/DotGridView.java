/*
 * Draws a black background covered by a grid of filled circles in one translucent color, as a
 * pattern preview. The constructor picks that color either from a caller-supplied suffix or from
 * one entry of getPossibleColorList, then sets up one shared Paint. setBrightness later swaps in a
 * new color string and invalidates, and onDraw reads colors[0] again on every frame.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;


public final class DotGridView extends ColorPickerBase {
  /**
   * Only element 0 is ever read; setBrightness replaces the whole array rather than editing it.
   */
  public String[] colors;
  public final String suffix;
  public final int width;
  public final int height;
  public final Paint paint;

  public DotGridView(
      final Context context, final int width, final int height, final int previewStandardBitmapScaleSize,
      final String suffix, final boolean forBackgroundProcessing)
  {
    super(context);
    System.currentTimeMillis();

    this.suffix = suffix;
    // Only index -1 together with a non-null suffix takes the suffix path; a null suffix with -1
    // falls to the list branch, where -1 fails the range check and entry 0 is used.
    if (previewStandardBitmapScaleSize == -1 && suffix != null) {
      // The two suffix branches build the string through different ViewUtils helpers, one from the
      // "#66" prefix and one from the value 20.
      if (forBackgroundProcessing) {
        colors = new String[] {ViewUtils.concat("#66", suffix)};
      }else {
        colors = new String[] {ViewUtils.appendValueText(20, new StringBuilder("#"), suffix)};
      }
    }else {
      final List<String[]> list = getPossibleColorList();
      // An index outside 0 to 19 (the list holds 20 entries) also falls back to entry 0.
      if (list != null && previewStandardBitmapScaleSize >= 0 && previewStandardBitmapScaleSize < list.size()) {
        colors = list.get(previewStandardBitmapScaleSize);
      }else {
        colors = list.get(0);
      }
    }

    this.width = width;
    this.height = height;

    new Path();
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setStrokeWidth(3);
    paint.setColor(Color.parseColor(colors[0]));
    paint.setStyle(Paint.Style.FILL);
    paint.setDither(true);
    paint.setStrokeJoin(Paint.Join.ROUND);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setPathEffect(new CornerPathEffect(30));
  }//constructor

  /* BRIGHTNESS & COLOR */
  @Override public int getDefaultBrightness() {return 20;}
  @Override public List<String[]> getPossibleColorList() {
    final LinkedList<String[]> list = new LinkedList<>();
    list.add(new String[] {"#26FF0000"});
    list.add(new String[] {"#26FFCD02"});
    list.add(new String[] {"#260BD318"});
    list.add(new String[] {"#2687CEFA"});
    list.add(new String[] {"#2601FDD7"});
    list.add(new String[] {"#26FF2D55"});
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
  @Override public final void setBrightness(int brightnessProgress) {colors = new String[] {"#" + LauncherHelper.percentToHexAlpha(brightnessProgress) + suffix};invalidate();}//setBrightness
  @Override public final void onColorChanged() {}

  @Override public final void onDraw(final Canvas canvas) {
    super.onDraw(canvas);
    canvas.drawColor(0xFF000000);
    final Paint paint = this.paint;
    // The color is parsed again here because setBrightness replaces the colors array without
    // touching the paint.
    paint.setColor(Color.parseColor(colors[0]));
    // Steps and radius are integer quotients: width 300 and height 600 give an x step of 20 over x
    // = 0..300 (16 columns, right edge included), a y step of 20 over 30 rows, and radius 10, so
    // neighbours in a row just touch.
    for (int y = 0; y < height; y += (height / 30) ) {
      for (int x = 0; x <= width; x += (width / 15) ) {
        canvas.drawCircle(x, y, (width / 30), paint);
      }//for x
    }//for y
  }//onDraw
}//DotGridView
