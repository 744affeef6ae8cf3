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
import app.config.LauncherInstance;
import app.config.RsaUtils;
import app.search.SearchListener;
import app.welvozo.RotaryDialView;

import java.util.HashMap;
import java.util.List;

/**
 * List-mode twin of SectionListView: one alphabet section as rows of rowHeight, the section
 * title in a header column and, per row, the app's dial and icon followed by its label.
 */
public final class SectionRowListView extends RotaryDialView {
    public int viewWidth;
    public Paint bgPaint;
    public TextPaint headerPaint;
    public TextPaint labelPaint;
    public TextPaint badgePaint;
    public RectF rect;
    public int headerWidth;
    public int cellWidth;
    public int cellHeight;
    public int cellPadding;
    public int rowHeight;
    public int iconSize;
    public float touchX;
    public float touchY;
    public boolean moved;
    public boolean longPressed;
    public List apps;
    public String sectionTitle;
    public SearchListener clickHandler;

    public SectionRowListView(Context context) {
        super(context);
    }

    // Index of the row under the last touch point, or -1 over the header column or below the rows.
    public static int cellIndexAt(SectionRowListView list) {
        if (list.touchX <= list.headerWidth || list.touchY < 0) return -1;
        int index = (int) (list.touchY / list.rowHeight);
        return index < list.apps.size() ? index : -1;
    }

    public void setOnClickListener(SearchListener listener) {
        clickHandler = listener;
    }

    public final void applyTextSize(TextPaint paint, int textSize) {
        paint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                Launcher.instance.getFontSize() + textSize, getResources().getDisplayMetrics()));
    }

    public void setApps(HashMap hashMap) {
        apps = (List) hashMap.get("SECTION_LIST");
        sectionTitle = (String) hashMap.get("SECTION_ALPHABET");
        getLayoutParams().width = viewWidth;
        getLayoutParams().height = apps.size() * rowHeight;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        headerPaint.setTypeface(Launcher.instance.getTypeface());
        labelPaint.setTypeface(Launcher.instance.getTypeface());
        canvas.drawText(sectionTitle, headerWidth / 2f, rowHeight / 2f + (headerPaint.descent() - headerPaint.ascent()) / 2 - headerPaint.descent(), headerPaint);
        for (int i = 0; i < apps.size(); i++) {
            AppInfo app = (AppInfo) apps.get(i);
            float top = i * rowHeight + cellPadding;
            rect.set(headerWidth, top, headerWidth + cellHeight, top + cellHeight);
            drawDial(canvas, bgPaint, rect);
            Drawable icon = LauncherInstance.getInstance().appLoader.getCachedIcon(app.packageName, app.activityName);
            if (icon != null) {
                canvas.save();
                canvas.translate(rect.left + scale / 2.0F, rect.top + scale / 2.0F);
                icon.setBounds(0, 0, (int) (cellHeight - scale), (int) (cellHeight - scale));
                icon.draw(canvas);
                canvas.restore();
            }
            Integer count = app.packageName != null && RsaUtils.badgeCounts != null
                    ? (Integer) RsaUtils.badgeCounts.get(app.packageName) : null;
            app.count = count != null ? count : 0;
            if (app.count > 0) {
                bgPaint.setStyle(Paint.Style.FILL);
                bgPaint.setColor(Color.parseColor("#" + Launcher.instance.getThemeColor()));
                canvas.drawCircle(rect.right, rect.top, iconSize / 2f, bgPaint);
                canvas.drawText(String.valueOf(app.count), rect.right, rect.top + badgePaint.descent(), badgePaint);
            }
            float labelX = rect.right + iconSize;
            String label = TextUtils.ellipsize(app.label, labelPaint, viewWidth - labelX - iconSize, TextUtils.TruncateAt.END).toString();
            canvas.drawText(label, labelX, rect.centerY() + (labelPaint.descent() - labelPaint.ascent()) / 2 - labelPaint.descent(), labelPaint);
        }
    }
}
