package app.search;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;

import com.alvaria.advancedlauncher.Launcher;

import app.appfilter.AppInfo;
import app.config.LauncherInstance;
import app.config.RsaUtils;
import app.welvozo.RotaryDialView;

/**
 * One app cell of the recent/search grid, drawn like a SectionListView cell: the dial with the
 * app icon inset by scale, a badge for notifications and the label below. The icon square starts
 * at (layoutWidth / 2, iconTop) and is iconSize wide, which is where ViewTouchListener takes taps.
 */
public final class AppItemView extends RotaryDialView {
    public int itemWidth;
    public Paint strokePaint;
    public RectF cardRect;
    public TextPaint titlePaint;
    public TextPaint subtitlePaint;
    public int iconSize;
    public int innerSize;
    public int topPadding;
    public int bottomOffset;
    public float downX;
    public float downY;
    public int layoutWidth;
    public int iconTop;
    public AppInfo appInfo;
    public SearchListener clickHandler;

    public AppItemView(Context context) {
        super(context);
    }

    public void setOnClickListener(SearchListener listener) {
        clickHandler = listener;
    }

    public final void setConfiguredApp(AppInfo appInfo) {
        this.appInfo = appInfo;
        invalidate();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(itemWidth, bottomOffset);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (appInfo == null) return;
        layoutWidth = getWidth() - iconSize;
        iconTop = topPadding;
        float left = layoutWidth / 2f;
        cardRect.set(left, iconTop, left + iconSize, iconTop + iconSize);
        drawDial(canvas, strokePaint, cardRect);
        Drawable icon = LauncherInstance.getInstance().appLoader.getCachedIcon(appInfo.packageName, appInfo.activityName);
        if (icon != null) {
            canvas.save();
            canvas.translate(left + scale / 2.0F, iconTop + scale / 2.0F);
            icon.setBounds(0, 0, (int) (iconSize - scale), (int) (iconSize - scale));
            icon.draw(canvas);
            canvas.restore();
        }
        Integer count = appInfo.packageName != null && RsaUtils.badgeCounts != null
                ? (Integer) RsaUtils.badgeCounts.get(appInfo.packageName) : null;
        appInfo.count = count != null ? count : 0;
        if (appInfo.count > 0) {
            strokePaint.setStyle(Paint.Style.FILL);
            strokePaint.setColor(Color.parseColor("#" + Launcher.instance.getThemeColor()));
            canvas.drawCircle(cardRect.right, cardRect.top, topPadding / 2f, strokePaint);
            canvas.drawText(String.valueOf(appInfo.count), cardRect.right, cardRect.top + subtitlePaint.descent(), subtitlePaint);
        }
        titlePaint.setTypeface(Launcher.instance.getTypeface());
        String label = TextUtils.ellipsize(appInfo.label, titlePaint, getWidth() - topPadding, TextUtils.TruncateAt.END).toString();
        canvas.drawText(label, getWidth() / 2f, cardRect.bottom + topPadding * 1.5f + titlePaint.descent(), titlePaint);
    }
}
