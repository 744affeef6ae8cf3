/*
 * Draws a framed strip of app icons. First comes a stroked outline open at the bottom with a dark
 * filled panel inside it. Then up to four icons fill a first row, and the non-null icons from
 * index 4 on fill a second row, each on a dark rounded-square background. Frame geometry comes
 * from the view's size at draw time, while iconSize and the corner radius come from the frameWidth
 * given to the constructor. setIcons swaps the list and redraws.
 */
package app.launcher.ui;

import app.util.ViewUtils;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import com.alvaria.advancedlauncher.Launcher;

import java.util.ArrayList;
import java.util.List;


public final class IconStripView extends RelativeLayout {
    /**
     * Raw list of Drawables; indices 0 to 3 form the first row and the rest the second.
     */
    public List icons;
    public final boolean showBackground = true;
    public final RectF iconBounds;
    public final Paint iconBackgroundPaint;
    public final Paint strokePaint;
    public final Path path;
    public final CornerPathEffect cornerEffect;
    public final float iconSize;
    public final String colorHex;

    public IconStripView(Launcher launcher, String colorHex, int frameWidth, ArrayList icons) {
        super(launcher);

        new Paint(Paint.ANTI_ALIAS_FLAG);
        this.iconBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.colorHex = colorHex;
        this.icons = icons;
        // 13% of the constructor's frame width, e.g. 78 px for 600. onDraw uses it without
        // rescaling to the measured width.
        this.iconSize = 0.13f * frameWidth;
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        // frameWidth / 10 is integer division, so 605 gives a radius of 60.
        this.cornerEffect = new CornerPathEffect(frameWidth / 10);
        this.iconBounds = new RectF();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int frameWidth = this.getWidth();
        final int frameHeight = this.getHeight();

        // Integer division, so any width below 60 gives unit 0 and with it zero offsets and stroke
        // widths.
        final int unit = frameWidth / 60;

        if (frameWidth == 0 || frameHeight == 0) {
            return;
        }

        Paint paint = this.strokePaint;
        ViewUtils.appendPaintColor(ViewUtils.styleAndStartBuilder(paint, Paint.Style.STROKE, "#"), colorHex, paint);

        Path path = this.path;
        path.reset();

        paint.setPathEffect(this.cornerEffect);
        paint.setStrokeWidth(3 * unit);

        // A 3-unit stroke centred 2 units in covers 0.5 to 3.5 units from each side. The path
        // starts and ends at the bottom edge, so the frame is open there.
        int strokeOffset = 2 * unit;
        float startX = strokeOffset;
        float startY = frameHeight;
        float midY = strokeOffset;
        float endX = frameWidth - strokeOffset;
        float endY = frameHeight;

        path.moveTo(startX, startY);
        path.lineTo(startX, midY);
        path.lineTo(endX, midY);
        path.lineTo(endX, endY);
        canvas.drawPath(path, paint);

        path.reset();

        // The panel starts 3 units in. With FILL the open path is filled as if closed, and the
        // corner effect still set on the paint rounds its top corners.
        int innerOffset = (6 * unit) / 2;
        startX = innerOffset;
        startY = frameHeight;
        endX = frameWidth - innerOffset;
        endY = frameHeight;
        float innerY = innerOffset;

        path.moveTo(startX, startY);
        path.lineTo(startX, innerY);
        path.lineTo(endX, innerY);
        path.lineTo(endX, endY);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xff444444);
        canvas.drawPath(path, paint);

        paint.setStrokeCap(Paint.Cap.ROUND);

        Paint bgPaint = this.iconBackgroundPaint;
        bgPaint.setColor(0xff444444);

        final RectF bounds = this.iconBounds;
        float size = iconSize;
        // Background square inset 2 px on each side inside the icon's size × size cell.
        bounds.set(2f, 2f, size - 2f, size - 2f);

        // Corner radius as a fraction of the icon size, e.g. 0.2237 × 78 ≈ 17.4 px.
        final float cornerRadius = 0.2237f;
        final float maxIconsPerRow = 4F;
        float totalIconWidth = size * maxIconsPerRow;

        float row1StartX = 1.5F * strokeOffset;
        float availableWidth = frameWidth - 3F * strokeOffset;
        // Four icons and five equal gaps fill the width less 1.5·strokeOffset on each side. For
        // width 600 (unit 10, offset 20, size 78): (540 − 312) / 5 = 45.6.
        float firstRowGap = (availableWidth - totalIconWidth) / (maxIconsPerRow + 1F);

        row1StartX += firstRowGap;
        // The first row's top is tied to its left start: 75.6 × 1.5 = 113.4.
        float row1Y = 1.5F * row1StartX;

        int iconIndex = 0;
        while (iconIndex < (int) maxIconsPerRow) {
            List iconList = this.icons;
            boolean hasIcons = iconList != null && iconList.size() > 0;
            // Null or missing entries are skipped but keep their slot, because posX is computed
            // from the index.
            if (hasIcons && iconIndex < this.icons.size() && this.icons.get(iconIndex) != null) {
                canvas.save();

                // Icon 3 lands at 75.6 + 3 × (78 + 45.6) = 446.4 and ends 75.6 px from the right
                // edge, matching the left margin.
                float posX = (iconIndex * size) + row1StartX + (iconIndex * firstRowGap);
                canvas.translate(posX, row1Y);

                if (this.showBackground) {
                    canvas.drawRoundRect(bounds,
                            cornerRadius * size,
                            cornerRadius * size,
                            bgPaint);
                }

                Drawable icon = (Drawable) this.icons.get(iconIndex);
                icon.setBounds(0, 0, (int) size, (int) size);
                icon.draw(canvas);

                canvas.restore();
            }
            iconIndex++;
        }

        // Same formula as the first row, so row 2 shares its gap, and startX plus the gap equals
        // row1StartX.
        float secondRowGap = (availableWidth - totalIconWidth) / (maxIconsPerRow + 1F);
        startX = row1StartX - firstRowGap;
        float secondRowX = startX + secondRowGap;
        // Row 2 sits one icon height plus one gap lower: 113.4 + 78 + 45.6 = 237.
        row1Y += size + secondRowGap;

        List iconList2 = this.icons;
        int secondRowIndex = 0;
        if (iconList2 != null) {
            // The second row takes entries from index 4 on. Nulls here close up instead of leaving
            // a slot, because only drawn icons advance secondRowIndex.
            int i = (int) maxIconsPerRow;
            while (true) {
                if (i >= this.icons.size()) {
                    break;
                }
                if (this.icons.get(i) != null) {
                    canvas.save();
                    canvas.translate((secondRowIndex * secondRowGap) + secondRowX + (secondRowIndex * size), row1Y);

                    if (this.showBackground) {
                        canvas.drawRoundRect(bounds, cornerRadius * size, cornerRadius * size, bgPaint);
                    }

                    Drawable col2Icon = (Drawable) this.icons.get(i);
                    col2Icon.setBounds(0, 0, (int) size, (int) size);
                    col2Icon.draw(canvas);

                    canvas.restore();
                    secondRowIndex++;
                }
                i++;
            }
        }
    }

    /**
     * The list is kept by reference, and invalidate makes the next onDraw use it.
     */
    public void setIcons(List<Drawable> list) {
        this.icons = list;
        invalidate();
    }
}
