/*
 * Draws one section of apps as a grid: a title in a left header column, then cells that each hold
 * a dial background, a cached icon, an optional badge and an ellipsized label. setApps takes the
 * app list and title from a map, derives the row count and sizes the layout. onDraw then walks the
 * cells in row-major order. cellIndexAt walks the same order to map the last touch point back to a
 * list index. The size fields and columns must be set before setApps runs.
 */
package app.sections;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;

import com.alvaria.advancedlauncher.Launcher;

import app.appfilter.AppInfo;
import app.config.LauncherHelper;
import app.config.LauncherInstance;
import app.config.RsaUtils;
import app.search.SearchListener;
import app.welvozo.RotaryDialView;

import java.util.HashMap;
import java.util.List;

public final class SectionListView extends RotaryDialView {
    public List sections;
    public int cellWidth;
    public TextPaint labelPaint;
    public int cellHeight;

    public TextPaint headerPaint;
    public int headerWidth;
    public int rows;
    public int columns;
    public RectF rect;
    public Drawable icon;
    public int iconSize;
    public TextPaint badgePaint;
    public int cellPadding;
    public int iconTop;
    public Paint bgPaint;
    public int viewWidth;
    public SearchListener clickListener;
    public boolean longPressed;
    public float touchX;
    public float touchY;
    public boolean moved;
    public String sectionTitle;

    /**
     * A 5dp margin removed from the cell width before labels are ellipsized.
     */
    public static final int textPadding = LauncherHelper.dpToPx(5.0F);

    // Index of the cell under the last touch point, or -1 if none.
    public static int cellIndexAt(SectionListView grid) {
        // Uses the same loop bounds as onDraw so the returned index matches the list position.
        // With cellWidth 100, columns 4 and headerWidth 100, x takes 100, 200 and 300, giving
        // three cells per row. Edges are strict, so a touch exactly on a border returns -1. An
        // empty trailing cell can yield an index at or beyond sections.size().
        int i = 0;
        for (int y = 0; y < grid.rows * grid.cellHeight; y += grid.cellHeight) {
            for (int x = grid.headerWidth; x < grid.columns * grid.cellWidth; x += grid.cellWidth) {
                if (grid.touchX > x && grid.touchX < x + grid.cellWidth
                        && grid.touchY > y && grid.touchY < y + grid.cellHeight) {
                    return i;
                }
                i++;
            }

        }
        return -1;
    }

    public void setOnClickListener(SearchListener listener) {
        clickListener = listener;
    }

    public final void applyTextSize(TextPaint paint, int textSizes) {
        // Launcher font size plus an offset, in dp, converted to pixels and truncated. Font 14
        // plus 18 gives 32dp, which is 64px at density 2.
        int textSize = Launcher.instance.getFontSize() + textSizes;

        final float actualTexSize = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, textSize, getResources()
                        .getDisplayMetrics());
        paint.setTextSize(actualTexSize);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Typeface and sizes are reapplied on every draw, so a font change takes effect at the
        // next redraw.
        headerPaint.setTypeface(Launcher.instance.getTypeface());
        applyTextSize(headerPaint, 18);

        labelPaint.setTypeface(Launcher.instance.getTypeface());
        applyTextSize(labelPaint, 11);

        rect.set(0, 0, headerWidth, getHeight());
        // The baseline is placed so the text's vertical centre lines up with the icon centre:
        // iconTop + iconSize/2 + (descent − ascent)/2 − descent.
        canvas.drawText(sectionTitle, headerWidth / 2, iconSize / 2 + iconTop + (headerPaint.descent() - headerPaint.ascent()) / 2 - headerPaint.descent(), headerPaint);
        int i = 0;
        for (int y = 0; y < rows * cellHeight; y += cellHeight) {
            // The size check stops the last row early when it is only partly filled.
            for (int x = headerWidth; x < columns * cellWidth && i < sections.size(); x += cellWidth) {

                rect.set(x, y, x + cellWidth, y + cellHeight);
                AppInfo section = (AppInfo) sections.get(i);

                float iX = x + cellPadding / 2;
                float iY = y + iconTop;
                rect.set(iX, iY, iX + iconSize, iY + iconSize);

                Paint paint = bgPaint;
                drawDial(canvas, paint, rect);

                // Looked up in the loader cache on each draw. When it is null, no icon is drawn
                // for the cell.
                icon = LauncherInstance.getInstance().appLoader.getCachedIcon(section.packageName, section.activityName);

                canvas.save();

                if (icon != null) {
                    // Insets the icon by scale/2 on each side and shrinks it by scale, keeping it
                    // centred in the dial.
                    canvas.translate(iX + scale / 2.0F, iY + scale / 2.0F);
                    icon.setBounds(0, 0, (int) (iconSize - scale), (int) (iconSize - scale));
                    icon.draw(canvas);
                    canvas.restore();
                }
                // Badge count for this package, 0 when none is known
                if (section.packageName != null && RsaUtils.badgeCounts != null && RsaUtils.badgeCounts.get(section.packageName) != null) {
                    // The count is written back into the AppInfo.
                    section.count = (Integer) RsaUtils.badgeCounts.get(section.packageName);
                } else {
                    section.count = 0;
                }
                if (section.count > 0) {

                    // bgPaint is shared, so after a badge it keeps FILL and the theme colour for
                    // the next cell's drawDial.
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.parseColor("#" + Launcher.instance.getThemeColor()));

                    // A circle of radius iconTop, centred iconTop/4 inside the icon's top-right
                    // corner. The theme colour is stored without the leading '#'.
                    canvas.drawCircle(rect.right - iconTop / 4, rect.top + iconTop / 4, iconTop, paint);
                    // Without notifications enabled, the badge is a plain dot with no number.
                    if (Launcher.instance.notificationEnabled) {

                        String badgeCount = String.valueOf(section.count);
                        canvas.drawText(badgeCount, rect.right - iconTop / 4, rect.top + iconTop / 4 + labelPaint.descent(), badgePaint);
                    }
                }
                String labelText = TextUtils.ellipsize(section.label,
                        labelPaint, cellWidth - textPadding,
                        TextUtils.TruncateAt.END).toString();

                // The baseline sits below the icon, at y + iconTop + iconSize + 1.9·iconTop +
                // descent.
                canvas.drawText(labelText, iX + iconSize / 2, y + iconTop + iconSize + iconTop * 1.9f
                        + labelPaint.descent(), labelPaint);

                i++;
            }
            if (i >= sections.size()) {
                return;
            }
        }
    }


    public void setApps(HashMap<String, Object> hashMap) {
        // Rounds the row count up, so 10 apps in 4 columns give 3 rows. columns must be nonzero
        // and the SECTION_LIST key must be present.
        sections = (List) hashMap.get("SECTION_LIST");
        sectionTitle = (String) hashMap.get("SECTION_ALPHABET");
        if (sections.size() % columns == 0) {
            rows = sections.size() / columns;
        } else {
            rows = sections.size() / columns + 1;
        }
        // Requires layout params to exist, which means the view is already attached to a parent.
        getLayoutParams().width = viewWidth;
        getLayoutParams().height = rows * cellHeight;
    }

    public SectionListView(Context context) {
        super(context);
    }


}
