package com.alvaria.advancedlauncher.wallpaper;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.widget.RelativeLayout;
import com.alvaria.advancedlauncher.LauncherUtils;

/**
 * Holds the paints and paths of a decorative column pattern. All coordinates are pixels within the
 * width and height last passed to initPaths, and nothing is rebuilt until initPaths runs again.
 */
public class WallPaperView extends RelativeLayout {
    /**
     * Holds only the length of the first contour of arcsPath, as measured at the end of initPaths.
     */
    float pathLength;
    float extraHeight;
    SharedPreferences prefs;
    int width;
    int height;
    private Paint glowPaint;
    private Paint linePaint;
    private Paint fillPaint;
    private Path arcsPath;
    private Path circlePath;
    private Path arcPath;
    Context context;
    String colorHex;

    // Each column: a line from the top edge with dots below it (arcsPath), ending in a star (circlePath)
    // framed by a larger star outline (arcPath).
    private void initPaths(int width, int height) {
        // context must be set before this runs. Preferences and the theme colour are re-read on
        // every call, so a changed theme is picked up. Every call replaces all paints and paths
        // with new objects, so repeated calls do not stack shapes.
        prefs = context.getSharedPreferences("com.alvaria.advancedlauncher", Context.MODE_PRIVATE);
        colorHex = LauncherUtils.getThemeColor(prefs);
        this.width = width;
        this.height = height;

        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        arcsPath = new Path();

        circlePath = new Path();
        arcPath = new Path();

        // All spacing between columns and rows is a multiple of unit, which depends on the width
        // only. Integer division truncates, so width 1080 gives 30, not 30.86. A width under 35
        // makes unit 0, and columns and dots that differ only by unit land on top of each other.
        int unit = width / 35;

        int center_x = width / 2;
        // center_x comes from the width and center_y from the height, but every row offset is a
        // multiple of the width-based unit, so the layout depends on aspect ratio. The lowest row,
        // center_y + 22 * unit, stays inside the view only while height is at least about 1.26
        // times the width. For 1080x1920 it lands at 1620. For 1920x1080 (unit 54) it lands at
        // 1728, below the bottom edge.
        int center_y = height / 2;

        // The colour string is "#40" followed by colorHex, because the int 40 is concatenated as
        // text. With a six-digit colorHex this reads as #AARRGGBB with alpha 0x40, about 25%
        // opacity (64/255). Line and fill paints share this one colour.
        configureCornerPaint(linePaint, Paint.Style.STROKE, "#" + 40 + "" + colorHex);
        configureCornerPaint(fillPaint, Paint.Style.FILL, "#" + 40 + "" + colorHex);

        // unit / 4 is integer division: unit 30 gives 7, and any unit below 4 gives 0.
        glowPaint.setStrokeWidth(unit / 4);
        glowPaint.setStyle(Paint.Style.FILL);
        glowPaint.setColor(Color.WHITE);
        // A corner radius of 0 leaves every corner sharp.
        glowPaint.setPathEffect(new CornerPathEffect(0));
        // The blur radius is a fixed 12 px and does not follow unit, so the glow has the same
        // absolute size on every screen width.
        glowPaint.setMaskFilter(new BlurMaskFilter(4 * 3, BlurMaskFilter.Blur.NORMAL));


        // The first column sits at one eighth of the width (center_x / 4), 135 for a width of
        // 1080. Most other columns are placed from it: bottom, top and middle_left by unit
        // offsets, the right_arc_col group from center_x + this value, the far_right group from
        // width minus it, and edge_right from width minus half of it. Changing it shifts all of
        // them.
        int arc_col_1 = center_x / 4;
        arcsPath.moveTo(arc_col_1, 0);
        // The line stops 3 units above center_y to leave room for the dots. With unit 30 it ends
        // at center_y - 90, and the dots fall between center_y - 30 and center_y - 75.
        arcsPath.lineTo(arc_col_1, center_y - (3 * unit));

        // The star centre is one unit below center_y. Star points use fixed pixel offsets (±20 for
        // the inner star, ±25 for the outline) rather than unit, so star size never follows the
        // screen width.
        float y_position = center_y + unit;
        // Points alternate between outer tip and inner notch. The five tips are at (+12,+20),
        // (-12,+20), (-20,-4), (0,-20) and (+20,-4) from the centre. The final lineTo returns to
        // the starting point to finish the outline.
        circlePath.moveTo(arc_col_1 + 12, y_position + 20);
        circlePath.lineTo(arc_col_1, y_position + 14);
        circlePath.lineTo(arc_col_1 - 12, y_position + 20);
        circlePath.lineTo(arc_col_1 - 10, y_position + 6);
        circlePath.lineTo(arc_col_1 - 20, y_position - 4);
        circlePath.lineTo(arc_col_1 - 6, y_position - 7);
        circlePath.lineTo(arc_col_1, y_position - 20);
        circlePath.lineTo(arc_col_1 + 6, y_position - 7);
        circlePath.lineTo(arc_col_1 + 20, y_position - 4);
        circlePath.lineTo(arc_col_1 + 10, y_position + 6);
        circlePath.lineTo(arc_col_1 + 12, y_position + 20);

        // The outline repeats the inner star pushed outward, with tips at (±15,+25), (±25,-5) and
        // (0,-25). This keeps a 3 to 5 px margin around circlePath at every point.
        arcPath.moveTo(arc_col_1 + 15, y_position + 25);
        arcPath.lineTo(arc_col_1, y_position + 17);
        arcPath.lineTo(arc_col_1 - 15, y_position + 25);
        arcPath.lineTo(arc_col_1 - 13, y_position + 7);
        arcPath.lineTo(arc_col_1 - 25, y_position - 5);
        arcPath.lineTo(arc_col_1 - 8, y_position - 9);
        arcPath.lineTo(arc_col_1, y_position - 25);
        arcPath.lineTo(arc_col_1 + 8, y_position - 9);
        arcPath.lineTo(arc_col_1 + 25, y_position - 5);
        arcPath.lineTo(arc_col_1 + 13, y_position + 7);
        arcPath.lineTo(arc_col_1 + 15, y_position + 25);


        // Each dot is its own closed contour with a fixed 1 px radius that does not scale.
        // Half-unit offsets multiply before dividing: 3 * unit / 2 with unit 31 gives 46, while 3
        // * (unit / 2) would give 45.
        arcsPath.addCircle(arc_col_1, (center_y - (1 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(arc_col_1, (center_y - (3 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(arc_col_1, (center_y - (2 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(arc_col_1, (center_y - (5 * unit / 2)), 1, Path.Direction.CW);

        // This gives 135 - 60 = 75 for a width of 1080. The row 12 * unit is measured from the top
        // edge, not from center_y, so this star keeps its place when the height changes: y = 360
        // for a width of 1080.
        int bottom_arc_col_1 = arc_col_1 - (2 * unit);
        int bottom_arc_row_1 = 12 * unit;
        arcsPath.moveTo(bottom_arc_col_1, 0);
        // The line ends at 7 units from the top, the dots fill 7.5 to 9 units, and the star's top
        // tip is 20 px above 12 units.
        arcsPath.lineTo(bottom_arc_col_1, bottom_arc_row_1 - (5 * unit));

        float bottom_y_position = bottom_arc_row_1;
        circlePath.moveTo(bottom_arc_col_1 + 12, bottom_y_position + 20);
        circlePath.lineTo(bottom_arc_col_1, bottom_y_position + 14);
        circlePath.lineTo(bottom_arc_col_1 - 12, bottom_y_position + 20);
        circlePath.lineTo(bottom_arc_col_1 - 10, bottom_y_position + 6);
        circlePath.lineTo(bottom_arc_col_1 - 20, bottom_y_position - 4);
        circlePath.lineTo(bottom_arc_col_1 - 6, bottom_y_position - 7);
        circlePath.lineTo(bottom_arc_col_1, bottom_y_position - 20);
        circlePath.lineTo(bottom_arc_col_1 + 6, bottom_y_position - 7);
        circlePath.lineTo(bottom_arc_col_1 + 20, bottom_y_position - 4);
        circlePath.lineTo(bottom_arc_col_1 + 10, bottom_y_position + 6);
        circlePath.lineTo(bottom_arc_col_1 + 12, bottom_y_position + 20);

        arcPath.moveTo(bottom_arc_col_1 + 15, bottom_y_position + 25);
        arcPath.lineTo(bottom_arc_col_1, bottom_y_position + 17);
        arcPath.lineTo(bottom_arc_col_1 - 15, bottom_y_position + 25);
        arcPath.lineTo(bottom_arc_col_1 - 13, bottom_y_position + 7);
        arcPath.lineTo(bottom_arc_col_1 - 25, bottom_y_position - 5);
        arcPath.lineTo(bottom_arc_col_1 - 8, bottom_y_position - 9);
        arcPath.lineTo(bottom_arc_col_1, bottom_y_position - 25);
        arcPath.lineTo(bottom_arc_col_1 + 8, bottom_y_position - 9);
        arcPath.lineTo(bottom_arc_col_1 + 25, bottom_y_position - 5);
        arcPath.lineTo(bottom_arc_col_1 + 13, bottom_y_position + 7);
        arcPath.lineTo(bottom_arc_col_1 + 15, bottom_y_position + 25);

        arcsPath.addCircle(bottom_arc_col_1, (bottom_arc_row_1 - (3 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(bottom_arc_col_1, (bottom_arc_row_1 - (7 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(bottom_arc_col_1, (bottom_arc_row_1 - (4 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(bottom_arc_col_1, (bottom_arc_row_1 - (9 * unit / 2)), 1, Path.Direction.CW);


        // This gives 195 for a width of 1080, with the row at center_y + 7 * unit. The
        // right_arc_col_1 column reuses this row for its own star.
        int top_arc_col_1 = arc_col_1 + (2 * unit);
        int top_arc_row_1 = center_y + (7 * unit);
        arcsPath.moveTo(top_arc_col_1, 0);
        arcsPath.lineTo(top_arc_col_1, top_arc_row_1 - (4 * unit));

        float top_y_position = top_arc_row_1;
        circlePath.moveTo(top_arc_col_1 + 12, top_y_position + 20);
        circlePath.lineTo(top_arc_col_1, top_y_position + 14);
        circlePath.lineTo(top_arc_col_1 - 12, top_y_position + 20);
        circlePath.lineTo(top_arc_col_1 - 10, top_y_position + 6);
        circlePath.lineTo(top_arc_col_1 - 20, top_y_position - 4);
        circlePath.lineTo(top_arc_col_1 - 6, top_y_position - 7);
        circlePath.lineTo(top_arc_col_1, top_y_position - 20);
        circlePath.lineTo(top_arc_col_1 + 6, top_y_position - 7);
        circlePath.lineTo(top_arc_col_1 + 20, top_y_position - 4);
        circlePath.lineTo(top_arc_col_1 + 10, top_y_position + 6);
        circlePath.lineTo(top_arc_col_1 + 12, top_y_position + 20);

        arcPath.moveTo(top_arc_col_1 + 12, top_y_position + 25);
        arcPath.lineTo(top_arc_col_1, top_y_position + 17);
        arcPath.lineTo(top_arc_col_1 - 15, top_y_position + 25);
        arcPath.lineTo(top_arc_col_1 - 13, top_y_position + 7);
        arcPath.lineTo(top_arc_col_1 - 25, top_y_position - 5);
        arcPath.lineTo(top_arc_col_1 - 8, top_y_position - 9);
        arcPath.lineTo(top_arc_col_1, top_y_position - 25);
        arcPath.lineTo(top_arc_col_1 + 8, top_y_position - 9);
        arcPath.lineTo(top_arc_col_1 + 25, top_y_position - 5);
        arcPath.lineTo(top_arc_col_1 + 13, top_y_position + 7);
        arcPath.lineTo(top_arc_col_1 + 15, top_y_position + 25);

        arcsPath.addCircle(top_arc_col_1, (top_arc_row_1 - (3 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(top_arc_col_1, (top_arc_row_1 - (3 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(top_arc_col_1, (top_arc_row_1 - (2 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(top_arc_col_1, (top_arc_row_1 - (5 * unit / 2)), 1, Path.Direction.CW);

        // This gives 255 for a width of 1080, with the row at center_y + 15 * unit (1410 at
        // 1080x1920).
        int middle_left_arc_col_1 = arc_col_1 + (4 * unit);
        int middle_left_arc_row_1 = center_y + (15 * unit);
        arcsPath.moveTo(middle_left_arc_col_1, 0);
        arcsPath.lineTo(middle_left_arc_col_1, middle_left_arc_row_1 - (4 * unit));

        float middle_left_y_position = middle_left_arc_row_1;
        circlePath.moveTo(middle_left_arc_col_1 + 12, middle_left_y_position + 20);
        circlePath.lineTo(middle_left_arc_col_1, middle_left_y_position + 14);
        circlePath.lineTo(middle_left_arc_col_1 - 12, middle_left_y_position + 20);
        circlePath.lineTo(middle_left_arc_col_1 - 10, middle_left_y_position + 6);
        circlePath.lineTo(middle_left_arc_col_1 - 20, middle_left_y_position - 4);
        circlePath.lineTo(middle_left_arc_col_1 - 6, middle_left_y_position - 7);
        circlePath.lineTo(middle_left_arc_col_1, middle_left_y_position - 20);
        circlePath.lineTo(middle_left_arc_col_1 + 6, middle_left_y_position - 7);
        circlePath.lineTo(middle_left_arc_col_1 + 20, middle_left_y_position - 4);
        circlePath.lineTo(middle_left_arc_col_1 + 10, middle_left_y_position + 6);
        circlePath.lineTo(middle_left_arc_col_1 + 12, middle_left_y_position + 20);

        arcPath.moveTo(middle_left_arc_col_1 + 15, middle_left_y_position + 25);
        arcPath.lineTo(middle_left_arc_col_1, middle_left_y_position + 17);
        arcPath.lineTo(middle_left_arc_col_1 - 15, middle_left_y_position + 25);
        arcPath.lineTo(middle_left_arc_col_1 - 13, middle_left_y_position + 7);
        arcPath.lineTo(middle_left_arc_col_1 - 25, middle_left_y_position - 5);
        arcPath.lineTo(middle_left_arc_col_1 - 8, middle_left_y_position - 9);
        arcPath.lineTo(middle_left_arc_col_1, middle_left_y_position - 25);
        arcPath.lineTo(middle_left_arc_col_1 + 8, middle_left_y_position - 9);
        arcPath.lineTo(middle_left_arc_col_1 + 25, middle_left_y_position - 5);
        arcPath.lineTo(middle_left_arc_col_1 + 13, middle_left_y_position + 7);
        arcPath.lineTo(middle_left_arc_col_1 + 15, middle_left_y_position + 25);

        arcsPath.addCircle(middle_left_arc_col_1, (middle_left_arc_row_1 - (3 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(middle_left_arc_col_1, (middle_left_arc_row_1 - (3 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(middle_left_arc_col_1, (middle_left_arc_row_1 - (2 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(middle_left_arc_col_1, (middle_left_arc_row_1 - (5 * unit / 2)), 1, Path.Direction.CW);

        // This gives 270 + 90 = 360 for a width of 1080. The row is two units above center_y, and
        // its five dots run from 2.5 to 4.5 units above the row.
        int middle_arc_col_1 = center_x / 2 + (3 * unit);
        int middle_arc_row_1 = center_y - (2 * unit);
        arcsPath.moveTo(middle_arc_col_1, 0);
        arcsPath.lineTo(middle_arc_col_1, middle_arc_row_1 - (5 * unit));

        float middle_y_position = middle_arc_row_1;
        circlePath.moveTo(middle_arc_col_1 + 12, middle_y_position + 20);
        circlePath.lineTo(middle_arc_col_1, middle_y_position + 14);
        circlePath.lineTo(middle_arc_col_1 - 12, middle_y_position + 20);
        circlePath.lineTo(middle_arc_col_1 - 10, middle_y_position + 6);
        circlePath.lineTo(middle_arc_col_1 - 20, middle_y_position - 4);
        circlePath.lineTo(middle_arc_col_1 - 6, middle_y_position - 7);
        circlePath.lineTo(middle_arc_col_1, middle_y_position - 20);
        circlePath.lineTo(middle_arc_col_1 + 6, middle_y_position - 7);
        circlePath.lineTo(middle_arc_col_1 + 20, middle_y_position - 4);
        circlePath.lineTo(middle_arc_col_1 + 10, middle_y_position + 6);
        circlePath.lineTo(middle_arc_col_1 + 12, middle_y_position + 20);

        arcPath.moveTo(middle_arc_col_1 + 15, middle_y_position + 25);
        arcPath.lineTo(middle_arc_col_1, middle_y_position + 17);
        arcPath.lineTo(middle_arc_col_1 - 15, middle_y_position + 25);
        arcPath.lineTo(middle_arc_col_1 - 13, middle_y_position + 7);
        arcPath.lineTo(middle_arc_col_1 - 25, middle_y_position - 5);
        arcPath.lineTo(middle_arc_col_1 - 8, middle_y_position - 9);
        arcPath.lineTo(middle_arc_col_1, middle_y_position - 25);
        arcPath.lineTo(middle_arc_col_1 + 8, middle_y_position - 9);
        arcPath.lineTo(middle_arc_col_1 + 25, middle_y_position - 5);
        arcPath.lineTo(middle_arc_col_1 + 13, middle_y_position + 7);
        arcPath.lineTo(middle_arc_col_1 + 15, middle_y_position + 25);

        arcsPath.addCircle(middle_arc_col_1, (middle_arc_row_1 - (9 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(middle_arc_col_1, (middle_arc_row_1 - (4 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(middle_arc_col_1, (middle_arc_row_1 - (7 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(middle_arc_col_1, (middle_arc_row_1 - (3 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(middle_arc_col_1, (middle_arc_row_1 - (5 * unit / 2)), 1, Path.Direction.CW);

        // This gives 480 for a width of 1080. At 1080x1920 the row is center_y - 7 * unit = 750,
        // and the line ends at 600.
        int center_left_arc_col_1 = center_x - (2 * unit);
        int center_left_arc_row_1 = center_y - (7 * unit);
        arcsPath.moveTo(center_left_arc_col_1, 0);
        arcsPath.lineTo(center_left_arc_col_1, center_left_arc_row_1 - (5 * unit));

        float center_left_y_position = center_left_arc_row_1;
        circlePath.moveTo(center_left_arc_col_1 + 12, center_left_y_position + 20);
        circlePath.lineTo(center_left_arc_col_1, center_left_y_position + 14);
        circlePath.lineTo(center_left_arc_col_1 - 12, center_left_y_position + 20);
        circlePath.lineTo(center_left_arc_col_1 - 10, center_left_y_position + 6);
        circlePath.lineTo(center_left_arc_col_1 - 20, center_left_y_position - 4);
        circlePath.lineTo(center_left_arc_col_1 - 6, center_left_y_position - 7);
        circlePath.lineTo(center_left_arc_col_1, center_left_y_position - 20);
        circlePath.lineTo(center_left_arc_col_1 + 6, center_left_y_position - 7);
        circlePath.lineTo(center_left_arc_col_1 + 20, center_left_y_position - 4);
        circlePath.lineTo(center_left_arc_col_1 + 10, center_left_y_position + 6);
        circlePath.lineTo(center_left_arc_col_1 + 12, center_left_y_position + 20);

        arcPath.moveTo(center_left_arc_col_1 + 15, center_left_y_position + 25);
        arcPath.lineTo(center_left_arc_col_1, center_left_y_position + 17);
        arcPath.lineTo(center_left_arc_col_1 - 15, center_left_y_position + 25);
        arcPath.lineTo(center_left_arc_col_1 - 13, center_left_y_position + 7);
        arcPath.lineTo(center_left_arc_col_1 - 25, center_left_y_position - 5);
        arcPath.lineTo(center_left_arc_col_1 - 8, center_left_y_position - 9);
        arcPath.lineTo(center_left_arc_col_1, center_left_y_position - 25);
        arcPath.lineTo(center_left_arc_col_1 + 8, center_left_y_position - 9);
        arcPath.lineTo(center_left_arc_col_1 + 25, center_left_y_position - 5);
        arcPath.lineTo(center_left_arc_col_1 + 13, center_left_y_position + 7);
        arcPath.lineTo(center_left_arc_col_1 + 15, center_left_y_position + 25);

        arcsPath.addCircle(center_left_arc_col_1, (center_left_arc_row_1 - (9 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(center_left_arc_col_1, (center_left_arc_row_1 - (4 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(center_left_arc_col_1, (center_left_arc_row_1 - (7 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(center_left_arc_col_1, (center_left_arc_row_1 - (3 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(center_left_arc_col_1, (center_left_arc_row_1 - (5 * unit / 2)), 1, Path.Direction.CW);

        // This gives 540 for a width of 1080, with the row at center_y + 10 * unit (1260 at
        // 1080x1920). The edge_right column reuses this row and center_y_position.
        int center_arc_col_1 = center_x;
        int center_arc_row_1 = center_y + (10 * unit);
        arcsPath.moveTo(center_arc_col_1, 0);
        arcsPath.lineTo(center_arc_col_1, center_arc_row_1 - (5 * unit));

        float center_y_position = center_arc_row_1;
        circlePath.moveTo(center_arc_col_1 + 12, center_y_position + 20);
        circlePath.lineTo(center_arc_col_1, center_y_position + 14);
        circlePath.lineTo(center_arc_col_1 - 12, center_y_position + 20);
        circlePath.lineTo(center_arc_col_1 - 10, center_y_position + 6);
        circlePath.lineTo(center_arc_col_1 - 20, center_y_position - 4);
        circlePath.lineTo(center_arc_col_1 - 6, center_y_position - 7);
        circlePath.lineTo(center_arc_col_1, center_y_position - 20);
        circlePath.lineTo(center_arc_col_1 + 6, center_y_position - 7);
        circlePath.lineTo(center_arc_col_1 + 20, center_y_position - 4);
        circlePath.lineTo(center_arc_col_1 + 10, center_y_position + 6);
        circlePath.lineTo(center_arc_col_1 + 12, center_y_position + 20);

        arcPath.moveTo(center_arc_col_1 + 15, center_y_position + 25);
        arcPath.lineTo(center_arc_col_1, center_y_position + 17);
        arcPath.lineTo(center_arc_col_1 - 15, center_y_position + 25);
        arcPath.lineTo(center_arc_col_1 - 13, center_y_position + 7);
        arcPath.lineTo(center_arc_col_1 - 25, center_y_position - 5);
        arcPath.lineTo(center_arc_col_1 - 8, center_y_position - 9);
        arcPath.lineTo(center_arc_col_1, center_y_position - 25);
        arcPath.lineTo(center_arc_col_1 + 8, center_y_position - 9);
        arcPath.lineTo(center_arc_col_1 + 25, center_y_position - 5);
        arcPath.lineTo(center_arc_col_1 + 13, center_y_position + 7);
        arcPath.lineTo(center_arc_col_1 + 15, center_y_position + 25);

        arcsPath.addCircle(center_arc_col_1, (center_arc_row_1 - (9 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(center_arc_col_1, (center_arc_row_1 - (4 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(center_arc_col_1, (center_arc_row_1 - (7 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(center_arc_col_1, (center_arc_row_1 - (3 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(center_arc_col_1, (center_arc_row_1 - (5 * unit / 2)), 1, Path.Direction.CW);

        // This gives 540 + 135 = 675 for a width of 1080. The column reuses top_arc_row_1 and
        // top_y_position, so its star moves with the top column's star. Its line stops 5 units
        // above that row, while the top column's stops at 4.
        int right_arc_col_1 = center_x + arc_col_1;
        arcsPath.moveTo(right_arc_col_1, 0);
        arcsPath.lineTo(right_arc_col_1, top_arc_row_1 - (5 * unit));

        circlePath.moveTo(right_arc_col_1 + 12, top_y_position + 20);
        circlePath.lineTo(right_arc_col_1, top_y_position + 14);
        circlePath.lineTo(right_arc_col_1 - 12, top_y_position + 20);
        circlePath.lineTo(right_arc_col_1 - 10, top_y_position + 6);
        circlePath.lineTo(right_arc_col_1 - 20, top_y_position - 4);
        circlePath.lineTo(right_arc_col_1 - 6, top_y_position - 7);
        circlePath.lineTo(right_arc_col_1, top_y_position - 20);
        circlePath.lineTo(right_arc_col_1 + 6, top_y_position - 7);
        circlePath.lineTo(right_arc_col_1 + 20, top_y_position - 4);
        circlePath.lineTo(right_arc_col_1 + 10, top_y_position + 6);
        circlePath.lineTo(right_arc_col_1 + 12, top_y_position + 20);

        arcPath.moveTo(right_arc_col_1 + 15, top_y_position + 25);
        arcPath.lineTo(right_arc_col_1, top_y_position + 17);
        arcPath.lineTo(right_arc_col_1 - 15, top_y_position + 25);
        arcPath.lineTo(right_arc_col_1 - 13, top_y_position + 7);
        arcPath.lineTo(right_arc_col_1 - 25, top_y_position - 5);
        arcPath.lineTo(right_arc_col_1 - 8, top_y_position - 9);
        arcPath.lineTo(right_arc_col_1, top_y_position - 25);
        arcPath.lineTo(right_arc_col_1 + 8, top_y_position - 9);
        arcPath.lineTo(right_arc_col_1 + 25, top_y_position - 5);
        arcPath.lineTo(right_arc_col_1 + 13, top_y_position + 7);
        arcPath.lineTo(right_arc_col_1 + 15, top_y_position + 25);

        arcsPath.addCircle(right_arc_col_1, (top_arc_row_1 - (9 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(right_arc_col_1, (top_arc_row_1 - (4 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(right_arc_col_1, (top_arc_row_1 - (3 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(right_arc_col_1, (top_arc_row_1 - (5 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(right_arc_col_1, (top_arc_row_1 - (3 * unit / 2)), 1, Path.Direction.CW);

        // This gives 675 + 60 = 735 for a width of 1080, with the row at center_y + 14 * unit
        // (1380 at 1080x1920).
        int right_arc_col_2 = right_arc_col_1 + (2 * unit);
        int right_arc_row_2 = center_y + (14 * unit);
        arcsPath.moveTo(right_arc_col_2, 0);
        arcsPath.lineTo(right_arc_col_2, right_arc_row_2 - (5 * unit));

        float right_y_position_2 = right_arc_row_2;
        circlePath.moveTo(right_arc_col_2 + 12, right_y_position_2 + 20);
        circlePath.lineTo(right_arc_col_2, right_y_position_2 + 14);
        circlePath.lineTo(right_arc_col_2 - 12, right_y_position_2 + 20);
        circlePath.lineTo(right_arc_col_2 - 10, right_y_position_2 + 6);
        circlePath.lineTo(right_arc_col_2 - 20, right_y_position_2 - 4);
        circlePath.lineTo(right_arc_col_2 - 6, right_y_position_2 - 7);
        circlePath.lineTo(right_arc_col_2, right_y_position_2 - 20);
        circlePath.lineTo(right_arc_col_2 + 6, right_y_position_2 - 7);
        circlePath.lineTo(right_arc_col_2 + 20, right_y_position_2 - 4);
        circlePath.lineTo(right_arc_col_2 + 10, right_y_position_2 + 6);
        circlePath.lineTo(right_arc_col_2 + 12, right_y_position_2 + 20);

        arcPath.moveTo(right_arc_col_2 + 15, right_y_position_2 + 25);
        arcPath.lineTo(right_arc_col_2, right_y_position_2 + 17);
        arcPath.lineTo(right_arc_col_2 - 15, right_y_position_2 + 25);
        arcPath.lineTo(right_arc_col_2 - 13, right_y_position_2 + 7);
        arcPath.lineTo(right_arc_col_2 - 25, right_y_position_2 - 5);
        arcPath.lineTo(right_arc_col_2 - 8, right_y_position_2 - 9);
        arcPath.lineTo(right_arc_col_2, right_y_position_2 - 25);
        arcPath.lineTo(right_arc_col_2 + 8, right_y_position_2 - 9);
        arcPath.lineTo(right_arc_col_2 + 25, right_y_position_2 - 5);
        arcPath.lineTo(right_arc_col_2 + 13, right_y_position_2 + 7);
        arcPath.lineTo(right_arc_col_2 + 15, right_y_position_2 + 25);

        arcsPath.addCircle(right_arc_col_2, (right_arc_row_2 - (9 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(right_arc_col_2, (right_arc_row_2 - (4 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(right_arc_col_2, (right_arc_row_2 - (7 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(right_arc_col_2, (right_arc_row_2 - (3 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(right_arc_col_2, (right_arc_row_2 - (2 * unit)), 1, Path.Direction.CW);

        // This gives 675 + 150 = 825 for a width of 1080. Its star row is center_y itself.
        int right_arc_col_3 = right_arc_col_1 + (5 * unit);
        int right_arc_row_3 = center_y;
        arcsPath.moveTo(right_arc_col_3, 0);
        arcsPath.lineTo(right_arc_col_3, right_arc_row_3 - (5 * unit));

        float right_y_position_3 = right_arc_row_3;
        circlePath.moveTo(right_arc_col_3 + 12, right_y_position_3 + 20);
        circlePath.lineTo(right_arc_col_3, right_y_position_3 + 14);
        circlePath.lineTo(right_arc_col_3 - 12, right_y_position_3 + 20);
        circlePath.lineTo(right_arc_col_3 - 10, right_y_position_3 + 6);
        circlePath.lineTo(right_arc_col_3 - 20, right_y_position_3 - 4);
        circlePath.lineTo(right_arc_col_3 - 6, right_y_position_3 - 7);
        circlePath.lineTo(right_arc_col_3, right_y_position_3 - 20);
        circlePath.lineTo(right_arc_col_3 + 6, right_y_position_3 - 7);
        circlePath.lineTo(right_arc_col_3 + 20, right_y_position_3 - 4);
        circlePath.lineTo(right_arc_col_3 + 10, right_y_position_3 + 6);
        circlePath.lineTo(right_arc_col_3 + 12, right_y_position_3 + 20);

        arcPath.moveTo(right_arc_col_3 + 15, right_y_position_3 + 25);
        arcPath.lineTo(right_arc_col_3, right_y_position_3 + 17);
        arcPath.lineTo(right_arc_col_3 - 15, right_y_position_3 + 25);
        arcPath.lineTo(right_arc_col_3 - 13, right_y_position_3 + 7);
        arcPath.lineTo(right_arc_col_3 - 25, right_y_position_3 - 5);
        arcPath.lineTo(right_arc_col_3 - 8, right_y_position_3 - 9);
        arcPath.lineTo(right_arc_col_3, right_y_position_3 - 25);
        arcPath.lineTo(right_arc_col_3 + 8, right_y_position_3 - 9);
        arcPath.lineTo(right_arc_col_3 + 25, right_y_position_3 - 5);
        arcPath.lineTo(right_arc_col_3 + 13, right_y_position_3 + 7);
        arcPath.lineTo(right_arc_col_3 + 15, right_y_position_3 + 25);

        arcsPath.addCircle(right_arc_col_3, (right_arc_row_3 - (9 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(right_arc_col_3, (right_arc_row_3 - (4 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(right_arc_col_3, (right_arc_row_3 - (7 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(right_arc_col_3, (right_arc_row_3 - (3 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(right_arc_col_3, (right_arc_row_3 - (5 * unit / 2)), 1, Path.Direction.CW);

        // This mirrors arc_col_1 about the vertical centre: 945 for a width of 1080. The row is
        // center_y + 20 * unit (1560 at 1080x1920).
        int far_right_arc_col_1 = width - arc_col_1;
        int far_right_arc_row_1 = center_y + (20 * unit);
        arcsPath.moveTo(far_right_arc_col_1, 0);
        arcsPath.lineTo(far_right_arc_col_1, far_right_arc_row_1 - (5 * unit));

        float far_right_y_position = far_right_arc_row_1;
        circlePath.moveTo(far_right_arc_col_1 + 12, far_right_y_position + 20);
        circlePath.lineTo(far_right_arc_col_1, far_right_y_position + 14);
        circlePath.lineTo(far_right_arc_col_1 - 12, far_right_y_position + 20);
        circlePath.lineTo(far_right_arc_col_1 - 10, far_right_y_position + 6);
        circlePath.lineTo(far_right_arc_col_1 - 20, far_right_y_position - 4);
        circlePath.lineTo(far_right_arc_col_1 - 6, far_right_y_position - 7);
        circlePath.lineTo(far_right_arc_col_1, far_right_y_position - 20);
        circlePath.lineTo(far_right_arc_col_1 + 6, far_right_y_position - 7);
        circlePath.lineTo(far_right_arc_col_1 + 20, far_right_y_position - 4);
        circlePath.lineTo(far_right_arc_col_1 + 10, far_right_y_position + 6);
        circlePath.lineTo(far_right_arc_col_1 + 12, far_right_y_position + 20);

        arcPath.moveTo(far_right_arc_col_1 + 15, far_right_y_position + 25);
        arcPath.lineTo(far_right_arc_col_1, far_right_y_position + 17);
        arcPath.lineTo(far_right_arc_col_1 - 15, far_right_y_position + 25);
        arcPath.lineTo(far_right_arc_col_1 - 13, far_right_y_position + 7);
        arcPath.lineTo(far_right_arc_col_1 - 25, far_right_y_position - 5);
        arcPath.lineTo(far_right_arc_col_1 - 8, far_right_y_position - 9);
        arcPath.lineTo(far_right_arc_col_1, far_right_y_position - 25);
        arcPath.lineTo(far_right_arc_col_1 + 8, far_right_y_position - 9);
        arcPath.lineTo(far_right_arc_col_1 + 25, far_right_y_position - 5);
        arcPath.lineTo(far_right_arc_col_1 + 13, far_right_y_position + 7);
        arcPath.lineTo(far_right_arc_col_1 + 15, far_right_y_position + 25);

        arcsPath.addCircle(far_right_arc_col_1, (far_right_arc_row_1 - (9 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(far_right_arc_col_1, (far_right_arc_row_1 - (2 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(far_right_arc_col_1, (far_right_arc_row_1 - (7 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(far_right_arc_col_1, (far_right_arc_row_1 - (4 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(far_right_arc_col_1, (far_right_arc_row_1 - (3 * unit / 2)), 1, Path.Direction.CW);

        // arc_col_1 / 2 truncates, so a width of 1080 gives 1080 - 67 = 1013. The outline reaches
        // 25 px right, to 1038. This column reuses the center column's row and star y, so changing
        // center_arc_row_1 moves both.
        int edge_right_arc_col_1 = width - arc_col_1 / 2;
        arcsPath.moveTo(edge_right_arc_col_1, 0);
        arcsPath.lineTo(edge_right_arc_col_1, center_arc_row_1 - (5 * unit));

        circlePath.moveTo(edge_right_arc_col_1 + 12, center_y_position + 20);
        circlePath.lineTo(edge_right_arc_col_1, center_y_position + 14);
        circlePath.lineTo(edge_right_arc_col_1 - 12, center_y_position + 20);
        circlePath.lineTo(edge_right_arc_col_1 - 10, center_y_position + 6);
        circlePath.lineTo(edge_right_arc_col_1 - 20, center_y_position - 4);
        circlePath.lineTo(edge_right_arc_col_1 - 6, center_y_position - 7);
        circlePath.lineTo(edge_right_arc_col_1, center_y_position - 20);
        circlePath.lineTo(edge_right_arc_col_1 + 6, center_y_position - 7);
        circlePath.lineTo(edge_right_arc_col_1 + 20, center_y_position - 4);
        circlePath.lineTo(edge_right_arc_col_1 + 10, center_y_position + 6);
        circlePath.lineTo(edge_right_arc_col_1 + 12, center_y_position + 20);

        arcPath.moveTo(edge_right_arc_col_1 + 15, center_y_position + 25);
        arcPath.lineTo(edge_right_arc_col_1, center_y_position + 17);
        arcPath.lineTo(edge_right_arc_col_1 - 15, center_y_position + 25);
        arcPath.lineTo(edge_right_arc_col_1 - 13, center_y_position + 7);
        arcPath.lineTo(edge_right_arc_col_1 - 25, center_y_position - 5);
        arcPath.lineTo(edge_right_arc_col_1 - 8, center_y_position - 9);
        arcPath.lineTo(edge_right_arc_col_1, center_y_position - 25);
        arcPath.lineTo(edge_right_arc_col_1 + 8, center_y_position - 9);
        arcPath.lineTo(edge_right_arc_col_1 + 25, center_y_position - 5);
        arcPath.lineTo(edge_right_arc_col_1 + 13, center_y_position + 7);
        arcPath.lineTo(edge_right_arc_col_1 + 15, center_y_position + 25);

        arcsPath.addCircle(edge_right_arc_col_1, (center_arc_row_1 - (9 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(edge_right_arc_col_1, (center_arc_row_1 - (2 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(edge_right_arc_col_1, (center_arc_row_1 - (7 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(edge_right_arc_col_1, (center_arc_row_1 - (4 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(edge_right_arc_col_1, (center_arc_row_1 - (3 * unit / 2)), 1, Path.Direction.CW);

        // This gives 600 for a width of 1080. center_y + 22 * unit is the lowest row in the
        // pattern and the first to leave the view on wide screens.
        int right_center_arc_col_1 = center_x + (2 * unit);
        int right_center_arc_row_1 = center_y + (22 * unit);
        arcsPath.moveTo(right_center_arc_col_1, 0);
        arcsPath.lineTo(right_center_arc_col_1, right_center_arc_row_1 - (5 * unit));

        float right_center_y_position = right_center_arc_row_1;
        circlePath.moveTo(right_center_arc_col_1 + 12, right_center_y_position + 20);
        circlePath.lineTo(right_center_arc_col_1, right_center_y_position + 14);
        circlePath.lineTo(right_center_arc_col_1 - 12, right_center_y_position + 20);
        circlePath.lineTo(right_center_arc_col_1 - 10, right_center_y_position + 6);
        circlePath.lineTo(right_center_arc_col_1 - 20, right_center_y_position - 4);
        circlePath.lineTo(right_center_arc_col_1 - 6, right_center_y_position - 7);
        circlePath.lineTo(right_center_arc_col_1, right_center_y_position - 20);
        circlePath.lineTo(right_center_arc_col_1 + 6, right_center_y_position - 7);
        circlePath.lineTo(right_center_arc_col_1 + 20, right_center_y_position - 4);
        circlePath.lineTo(right_center_arc_col_1 + 10, right_center_y_position + 6);
        circlePath.lineTo(right_center_arc_col_1 + 12, right_center_y_position + 20);

        arcPath.moveTo(right_center_arc_col_1 + 15, right_center_y_position + 25);
        arcPath.lineTo(right_center_arc_col_1, right_center_y_position + 17);
        arcPath.lineTo(right_center_arc_col_1 - 15, right_center_y_position + 25);
        arcPath.lineTo(right_center_arc_col_1 - 13, right_center_y_position + 7);
        arcPath.lineTo(right_center_arc_col_1 - 25, right_center_y_position - 5);
        arcPath.lineTo(right_center_arc_col_1 - 8, right_center_y_position - 9);
        arcPath.lineTo(right_center_arc_col_1, right_center_y_position - 25);
        arcPath.lineTo(right_center_arc_col_1 + 8, right_center_y_position - 9);
        arcPath.lineTo(right_center_arc_col_1 + 25, right_center_y_position - 5);
        arcPath.lineTo(right_center_arc_col_1 + 13, right_center_y_position + 7);
        arcPath.lineTo(right_center_arc_col_1 + 15, right_center_y_position + 25);

        arcsPath.addCircle(right_center_arc_col_1, (right_center_arc_row_1 - (9 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(right_center_arc_col_1, (right_center_arc_row_1 - (2 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(right_center_arc_col_1, (right_center_arc_row_1 - (7 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(right_center_arc_col_1, (right_center_arc_row_1 - (4 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(right_center_arc_col_1, (right_center_arc_row_1 - (3 * unit / 2)), 1, Path.Direction.CW);

        // This gives 885 for a width of 1080. The row is center_y - 15 * unit (510 at 1080x1920),
        // and the line ends at center_y - 20 * unit (360). When 20 * unit exceeds center_y, the
        // line's end y is negative and the star sits above the view. At 1920x1080 the star row is
        // -270.
        int far_right_arc_col_2 = far_right_arc_col_1 - (2 * unit);
        int far_right_arc_row_2 = center_y - (15 * unit);
        arcsPath.moveTo(far_right_arc_col_2, 0);
        arcsPath.lineTo(far_right_arc_col_2, far_right_arc_row_2 - (5 * unit));

        float far_right_y_position_2 = far_right_arc_row_2;
        circlePath.moveTo(far_right_arc_col_2 + 12, far_right_y_position_2 + 20);
        circlePath.lineTo(far_right_arc_col_2, far_right_y_position_2 + 14);
        circlePath.lineTo(far_right_arc_col_2 - 12, far_right_y_position_2 + 20);
        circlePath.lineTo(far_right_arc_col_2 - 10, far_right_y_position_2 + 6);
        circlePath.lineTo(far_right_arc_col_2 - 20, far_right_y_position_2 - 4);
        circlePath.lineTo(far_right_arc_col_2 - 6, far_right_y_position_2 - 7);
        circlePath.lineTo(far_right_arc_col_2, far_right_y_position_2 - 20);
        circlePath.lineTo(far_right_arc_col_2 + 6, far_right_y_position_2 - 7);
        circlePath.lineTo(far_right_arc_col_2 + 20, far_right_y_position_2 - 4);
        circlePath.lineTo(far_right_arc_col_2 + 10, far_right_y_position_2 + 6);
        circlePath.lineTo(far_right_arc_col_2 + 12, far_right_y_position_2 + 20);

        arcPath.moveTo(far_right_arc_col_2 + 15, far_right_y_position_2 + 25);
        arcPath.lineTo(far_right_arc_col_2, far_right_y_position_2 + 17);
        arcPath.lineTo(far_right_arc_col_2 - 15, far_right_y_position_2 + 25);
        arcPath.lineTo(far_right_arc_col_2 - 13, far_right_y_position_2 + 7);
        arcPath.lineTo(far_right_arc_col_2 - 25, far_right_y_position_2 - 5);
        arcPath.lineTo(far_right_arc_col_2 - 8, far_right_y_position_2 - 9);
        arcPath.lineTo(far_right_arc_col_2, far_right_y_position_2 - 25);
        arcPath.lineTo(far_right_arc_col_2 + 8, far_right_y_position_2 - 9);
        arcPath.lineTo(far_right_arc_col_2 + 25, far_right_y_position_2 - 5);
        arcPath.lineTo(far_right_arc_col_2 + 13, far_right_y_position_2 + 7);
        arcPath.lineTo(far_right_arc_col_2 + 15, far_right_y_position_2 + 25);

        arcsPath.addCircle(far_right_arc_col_2, (far_right_arc_row_2 - (9 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(far_right_arc_col_2, (far_right_arc_row_2 - (2 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(far_right_arc_col_2, (far_right_arc_row_2 - (7 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(far_right_arc_col_2, (far_right_arc_row_2 - (4 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(far_right_arc_col_2, (far_right_arc_row_2 - (3 * unit / 2)), 1, Path.Direction.CW);

        // This gives 420 for a width of 1080. The row is 9 units from the top edge (270),
        // independent of height, and the line ends at 4 units (120).
        int left_center_arc_col_1 = center_x - (4 * unit);
        int left_center_arc_row_1 = 9 * unit;
        arcsPath.moveTo(left_center_arc_col_1, 0);
        arcsPath.lineTo(left_center_arc_col_1, left_center_arc_row_1 - (5 * unit));

        float left_center_y_position = left_center_arc_row_1;
        circlePath.moveTo(left_center_arc_col_1 + 12, left_center_y_position + 20);
        circlePath.lineTo(left_center_arc_col_1, left_center_y_position + 14);
        circlePath.lineTo(left_center_arc_col_1 - 12, left_center_y_position + 20);
        circlePath.lineTo(left_center_arc_col_1 - 10, left_center_y_position + 6);
        circlePath.lineTo(left_center_arc_col_1 - 20, left_center_y_position - 4);
        circlePath.lineTo(left_center_arc_col_1 - 6, left_center_y_position - 7);
        circlePath.lineTo(left_center_arc_col_1, left_center_y_position - 20);
        circlePath.lineTo(left_center_arc_col_1 + 6, left_center_y_position - 7);
        circlePath.lineTo(left_center_arc_col_1 + 20, left_center_y_position - 4);
        circlePath.lineTo(left_center_arc_col_1 + 10, left_center_y_position + 6);
        circlePath.lineTo(left_center_arc_col_1 + 12, left_center_y_position + 20);

        arcPath.moveTo(left_center_arc_col_1 + 15, left_center_y_position + 25);
        arcPath.lineTo(left_center_arc_col_1, left_center_y_position + 17);
        arcPath.lineTo(left_center_arc_col_1 - 15, left_center_y_position + 25);
        arcPath.lineTo(left_center_arc_col_1 - 13, left_center_y_position + 7);
        arcPath.lineTo(left_center_arc_col_1 - 25, left_center_y_position - 5);
        arcPath.lineTo(left_center_arc_col_1 - 8, left_center_y_position - 9);
        arcPath.lineTo(left_center_arc_col_1, left_center_y_position - 25);
        arcPath.lineTo(left_center_arc_col_1 + 8, left_center_y_position - 9);
        arcPath.lineTo(left_center_arc_col_1 + 25, left_center_y_position - 5);
        arcPath.lineTo(left_center_arc_col_1 + 13, left_center_y_position + 7);
        arcPath.lineTo(left_center_arc_col_1 + 15, left_center_y_position + 25);

        arcsPath.addCircle(left_center_arc_col_1, (left_center_arc_row_1 - (9 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(left_center_arc_col_1, (left_center_arc_row_1 - (2 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(left_center_arc_col_1, (left_center_arc_row_1 - (7 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(left_center_arc_col_1, (left_center_arc_row_1 - (4 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(left_center_arc_col_1, (left_center_arc_row_1 - (3 * unit / 2)), 1, Path.Direction.CW);

        // This gives 300 for a width of 1080, with the row at center_y + 18 * unit (1500 at
        // 1080x1920).
        int left_center_arc_col_2 = center_x - (8 * unit);
        int left_center_arc_row_2 = center_y + (18 * unit);
        arcsPath.moveTo(left_center_arc_col_2, 0);
        arcsPath.lineTo(left_center_arc_col_2, left_center_arc_row_2 - (5 * unit));

        float left_center_y_position_2 = left_center_arc_row_2;
        circlePath.moveTo(left_center_arc_col_2 + 12, left_center_y_position_2 + 20);
        circlePath.lineTo(left_center_arc_col_2, left_center_y_position_2 + 14);
        circlePath.lineTo(left_center_arc_col_2 - 12, left_center_y_position_2 + 20);
        circlePath.lineTo(left_center_arc_col_2 - 10, left_center_y_position_2 + 6);
        circlePath.lineTo(left_center_arc_col_2 - 20, left_center_y_position_2 - 4);
        circlePath.lineTo(left_center_arc_col_2 - 6, left_center_y_position_2 - 7);
        circlePath.lineTo(left_center_arc_col_2, left_center_y_position_2 - 20);
        circlePath.lineTo(left_center_arc_col_2 + 6, left_center_y_position_2 - 7);
        circlePath.lineTo(left_center_arc_col_2 + 20, left_center_y_position_2 - 4);
        circlePath.lineTo(left_center_arc_col_2 + 10, left_center_y_position_2 + 6);
        circlePath.lineTo(left_center_arc_col_2 + 12, left_center_y_position_2 + 20);

        arcPath.moveTo(left_center_arc_col_2 + 15, left_center_y_position_2 + 25);
        arcPath.lineTo(left_center_arc_col_2, left_center_y_position_2 + 17);
        arcPath.lineTo(left_center_arc_col_2 - 15, left_center_y_position_2 + 25);
        arcPath.lineTo(left_center_arc_col_2 - 13, left_center_y_position_2 + 7);
        arcPath.lineTo(left_center_arc_col_2 - 25, left_center_y_position_2 - 5);
        arcPath.lineTo(left_center_arc_col_2 - 8, left_center_y_position_2 - 9);
        arcPath.lineTo(left_center_arc_col_2, left_center_y_position_2 - 25);
        arcPath.lineTo(left_center_arc_col_2 + 8, left_center_y_position_2 - 9);
        arcPath.lineTo(left_center_arc_col_2 + 25, left_center_y_position_2 - 5);
        arcPath.lineTo(left_center_arc_col_2 + 13, left_center_y_position_2 + 7);
        arcPath.lineTo(left_center_arc_col_2 + 15, left_center_y_position_2 + 25);

        arcsPath.addCircle(left_center_arc_col_2, (left_center_arc_row_2 - (9 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(left_center_arc_col_2, (left_center_arc_row_2 - (2 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(left_center_arc_col_2, (left_center_arc_row_2 - (7 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(left_center_arc_col_2, (left_center_arc_row_2 - (4 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(left_center_arc_col_2, (left_center_arc_row_2 - (3 * unit / 2)), 1, Path.Direction.CW);

        // This gives 780 for a width of 1080. The row is 7 units from the top (210), and the line
        // ends at 2 units (60). Its highest dot is at 2.5 units (75), just below the line end.
        int right_center_arc_col_2 = center_x + (8 * unit);
        int right_center_arc_row_2 = 7 * unit;
        arcsPath.moveTo(right_center_arc_col_2, 0);
        arcsPath.lineTo(right_center_arc_col_2, right_center_arc_row_2 - (5 * unit));

        float right_center_y_position_2 = right_center_arc_row_2;
        circlePath.moveTo(right_center_arc_col_2 + 12, right_center_y_position_2 + 20);
        circlePath.lineTo(right_center_arc_col_2, right_center_y_position_2 + 14);
        circlePath.lineTo(right_center_arc_col_2 - 12, right_center_y_position_2 + 20);
        circlePath.lineTo(right_center_arc_col_2 - 10, right_center_y_position_2 + 6);
        circlePath.lineTo(right_center_arc_col_2 - 20, right_center_y_position_2 - 4);
        circlePath.lineTo(right_center_arc_col_2 - 6, right_center_y_position_2 - 7);
        circlePath.lineTo(right_center_arc_col_2, right_center_y_position_2 - 20);
        circlePath.lineTo(right_center_arc_col_2 + 6, right_center_y_position_2 - 7);
        circlePath.lineTo(right_center_arc_col_2 + 20, right_center_y_position_2 - 4);
        circlePath.lineTo(right_center_arc_col_2 + 10, right_center_y_position_2 + 6);
        circlePath.lineTo(right_center_arc_col_2 + 12, right_center_y_position_2 + 20);

        arcPath.moveTo(right_center_arc_col_2 + 15, right_center_y_position_2 + 25);
        arcPath.lineTo(right_center_arc_col_2, right_center_y_position_2 + 17);
        arcPath.lineTo(right_center_arc_col_2 - 15, right_center_y_position_2 + 25);
        arcPath.lineTo(right_center_arc_col_2 - 13, right_center_y_position_2 + 7);
        arcPath.lineTo(right_center_arc_col_2 - 25, right_center_y_position_2 - 5);
        arcPath.lineTo(right_center_arc_col_2 - 8, right_center_y_position_2 - 9);
        arcPath.lineTo(right_center_arc_col_2, right_center_y_position_2 - 25);
        arcPath.lineTo(right_center_arc_col_2 + 8, right_center_y_position_2 - 9);
        arcPath.lineTo(right_center_arc_col_2 + 25, right_center_y_position_2 - 5);
        arcPath.lineTo(right_center_arc_col_2 + 13, right_center_y_position_2 + 7);
        arcPath.lineTo(right_center_arc_col_2 + 15, right_center_y_position_2 + 25);

        arcsPath.addCircle(right_center_arc_col_2, (right_center_arc_row_2 - (9 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(right_center_arc_col_2, (right_center_arc_row_2 - (2 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(right_center_arc_col_2, (right_center_arc_row_2 - (7 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(right_center_arc_col_2, (right_center_arc_row_2 - (4 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(right_center_arc_col_2, (right_center_arc_row_2 - (3 * unit / 2)), 1, Path.Direction.CW);

        // The column sits at x = unit, 30 for a width of 1080. The outline reaches 25 px to the
        // left, so it stays on screen only while unit is at least 25, that is width 875 or more.
        // The row is center_y + 19 * unit (1530 at 1080x1920).
        int edge_left_arc_col_1 = unit;
        int edge_left_arc_row_1 = center_y + (19 * unit);
        arcsPath.moveTo(edge_left_arc_col_1, 0);
        arcsPath.lineTo(edge_left_arc_col_1, edge_left_arc_row_1 - (5 * unit));

        float edge_left_y_position = edge_left_arc_row_1;
        circlePath.moveTo(edge_left_arc_col_1 + 12, edge_left_y_position + 20);
        circlePath.lineTo(edge_left_arc_col_1, edge_left_y_position + 14);
        circlePath.lineTo(edge_left_arc_col_1 - 12, edge_left_y_position + 20);
        circlePath.lineTo(edge_left_arc_col_1 - 10, edge_left_y_position + 6);
        circlePath.lineTo(edge_left_arc_col_1 - 20, edge_left_y_position - 4);
        circlePath.lineTo(edge_left_arc_col_1 - 6, edge_left_y_position - 7);
        circlePath.lineTo(edge_left_arc_col_1, edge_left_y_position - 20);
        circlePath.lineTo(edge_left_arc_col_1 + 6, edge_left_y_position - 7);
        circlePath.lineTo(edge_left_arc_col_1 + 20, edge_left_y_position - 4);
        circlePath.lineTo(edge_left_arc_col_1 + 10, edge_left_y_position + 6);
        circlePath.lineTo(edge_left_arc_col_1 + 12, edge_left_y_position + 20);

        arcPath.moveTo(edge_left_arc_col_1 + 15, edge_left_y_position + 25);
        arcPath.lineTo(edge_left_arc_col_1, edge_left_y_position + 17);
        arcPath.lineTo(edge_left_arc_col_1 - 15, edge_left_y_position + 25);
        arcPath.lineTo(edge_left_arc_col_1 - 13, edge_left_y_position + 7);
        arcPath.lineTo(edge_left_arc_col_1 - 25, edge_left_y_position - 5);
        arcPath.lineTo(edge_left_arc_col_1 - 8, edge_left_y_position - 9);
        arcPath.lineTo(edge_left_arc_col_1, edge_left_y_position - 25);
        arcPath.lineTo(edge_left_arc_col_1 + 8, edge_left_y_position - 9);
        arcPath.lineTo(edge_left_arc_col_1 + 25, edge_left_y_position - 5);
        arcPath.lineTo(edge_left_arc_col_1 + 13, edge_left_y_position + 7);
        arcPath.lineTo(edge_left_arc_col_1 + 15, edge_left_y_position + 25);

        arcsPath.addCircle(edge_left_arc_col_1, (edge_left_arc_row_1 - (9 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(edge_left_arc_col_1, (edge_left_arc_row_1 - (2 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(edge_left_arc_col_1, (edge_left_arc_row_1 - (7 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(edge_left_arc_col_1, (edge_left_arc_row_1 - (4 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(edge_left_arc_col_1, (edge_left_arc_row_1 - (3 * unit / 2)), 1, Path.Direction.CW);

        // PathMeasure.getLength() reports only the first contour. The first contour of arcsPath is
        // the line of the first column, from (arc_col_1, 0) to (arc_col_1, center_y - 3 * unit).
        // So pathLength is center_y - 3 * unit (960 - 90 = 870 for a 1080x1920 view), not the
        // total of all lines and dots. Putting any other moveTo or addCircle ahead of that line
        // changes this value. forceClosed is false, so no segment back to the top edge is counted.
        pathLength = new PathMeasure(arcsPath, false).getLength();
    }
}
