package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import java.util.List;

import app.appfilter.AppInfo;
import app.config.AppGridConfig;
import app.config.AppListLoader;
import app.config.LauncherInstance;
import app.config.RsaUtils;

/**
 * One app tile: the app's icon (or, for a folder, a 2x2 preview of its first apps) sized by the
 * grid config, the label under it (beside it in a list) and a notification badge.
 * iconType is "ICON" or "FOLDER", as stored in TAB_APP_INFO.TILE_TYPE.
 */
public class AppIconView extends RelativeLayout
{
    public final AppGridConfig config;
    public final int iconStyle;
    public AppInfo configuredApp;
    public int iconIndex;
    public String listType = "";
    public boolean showBadge;
    public String textColor = "FF0000";
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public AppIconView(Context context, AppGridConfig config, int iconStyle)
    {
        super(context);
        this.config = config;
        this.iconStyle = iconStyle;
        // A ViewGroup skips onDraw by default; without this the icon, badge and label are never
        // painted.
        setWillNotDraw(false);
    }

    public AppInfo getConfiguredApp()
    {
        return configuredApp;
    }

    public void setConfiguredApp(AppInfo app)
    {
        configuredApp = app;
        // The badge is recomputed for the new package before the redraw.
        refreshBadge();
        invalidate();
    }

    public void setIconIndex(int index)
    {
        iconIndex = index;
    }

    public void setListType(String type)
    {
        listType = type;
    }

    public String getIconType()
    {
        return configuredApp == null ? null : configuredApp.iconPath;
    }

    public String getAppName()
    {
        return configuredApp == null ? null : configuredApp.label;
    }

    public String getPkgName()
    {
        return configuredApp == null ? null : configuredApp.packageName;
    }

    public String getActivityName()
    {
        return configuredApp == null ? null : configuredApp.activityName;
    }

    public List getFolderList()
    {
        return configuredApp == null ? null : configuredApp.tags;
    }

    /**
     * @return the tile's position on the home page (ICON_NO), or the list index when unbound
     */
    public int getIconNum()
    {
        return configuredApp == null ? iconIndex : configuredApp.id;
    }

    /** The badge shows while the notification listener holds a count for this package. */
    public void refreshBadge()
    {
        // An unbound tile, no count map, no entry, or a count of 0 or less all hide the badge.
        Integer count = getPkgName() != null && RsaUtils.badgeCounts != null
                ? (Integer) RsaUtils.badgeCounts.get(getPkgName()) : null;
        showBadge = count != null && count > 0;
    }

    public void refreshFolderPreview()
    {
        invalidate();
    }

    public static Drawable iconFor(Context context, AppInfo app)
    {
        Drawable icon = null;
        // The loader's cache is tried first; with no launcher instance or no cached icon, the icon
        // is loaded through AppListLoader.
        if (LauncherInstance.instance != null)
        {
            icon = LauncherInstance.instance.appLoader.getCachedIcon(app.packageName, app.activityName);
        }
        return icon != null ? icon : AppListLoader.loadIcon(context, app.activityName, app.packageName);
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        if (configuredApp == null || getIconType() == null)
        {
            return;
        }
        boolean list = "LIST_TYPE".equals(listType);
        // Before the first layout, width and height are 0, so the config's cell size is used.
        int w = getWidth() > 0 ? getWidth() : config.cellWidth;
        int h = getHeight() > 0 ? getHeight() : config.cellHeight;
        // The base square is a percentage of the cell, the image a percentage of the base.
        int base = Math.min(list ? h : w, h) * config.iconWidthPercent / 100;
        int image = base * config.imageWidthPercent / 100;
        // Example: a 200 x 240 grid cell at 80% and 75% gives base 160, image 120, left 40 and,
        // with a label, top 20.
        int left = list ? (h - image) / 2 : (w - image) / 2;
        int top = config.showLabel && !list ? (base - image) / 2 : (h - image) / 2;
        if ("FOLDER".equals(getIconType()))
        {
            paint.setColor(Color.parseColor("#55FFFFFF"));
            canvas.drawRoundRect(left, top, left + image, top + image, image / 6f, image / 6f, paint);
            List apps = getFolderList();
            // Up to four apps fill a 2x2 of half-image cells, each drawn at 3/4 of its cell and
            // inset by 1/8; image 120 gives 45 px icons at offsets 7 and 67.
            int cell = image / 2;
            for (int i = 0; apps != null && i < apps.size() && i < 4; i++)
            {
                int x = left + (i % 2) * cell + cell / 8;
                int y = top + (i / 2) * cell + cell / 8;
                Drawable d = iconFor(getContext(), (AppInfo) apps.get(i));
                d.setBounds(x, y, x + cell * 3 / 4, y + cell * 3 / 4);
                d.draw(canvas);
            }
        }
        else if (getPkgName() != null && !getPkgName().isEmpty())
        {
            Drawable d = iconFor(getContext(), configuredApp);
            d.setBounds(left, top, left + image, top + image);
            d.draw(canvas);
        }
        if (showBadge)
        {
            // textColor must be six hex digits, or eight with alpha; Color.parseColor throws
            // IllegalArgumentException on anything else.
            paint.setColor(Color.parseColor("#" + textColor));
            // This draws a dot of radius image/8 centred on the image's right edge, with its top
            // level with the image's top.
            canvas.drawCircle(left + image, top + image / 8f, image / 8f, paint);
        }
        if (config.showLabel && getAppName() != null)
        {
            labelPaint.setColor(Color.parseColor("#" + (config.fontColor == null ? "FFFFFF" : config.fontColor)));
            labelPaint.setTypeface(config.typeface);
            // As the other lists size their labels: 11 dp in a grid cell, 14 dp in a list row, plus
            // the launcher's font offset.
            labelPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    config.fontSize + (list ? 14 : 11), getResources().getDisplayMetrics()));
            labelPaint.setTextAlign(list ? Paint.Align.LEFT : Paint.Align.CENTER);
            // In a list the icon takes an h x h square, so the label gets w - h and is ellipsized
            // at 9/10 of that: w 600 and h 120 give 432 px.
            int room = list ? w - h : w;
            String label = TextUtils.ellipsize(getAppName(), labelPaint, room * 9 / 10, TextUtils.TruncateAt.END).toString();
            if (list)
            {
                // Subtracting half of ascent plus descent puts the middle of the text on the given
                // line.
                canvas.drawText(label, h, h / 2f - (labelPaint.ascent() + labelPaint.descent()) / 2, labelPaint);
            }
            else
            {
                canvas.drawText(label, w / 2f, base + (h - base) / 2f - (labelPaint.ascent() + labelPaint.descent()) / 2, labelPaint);
            }
        }
    }

    // Used by Launcher when an app is replaced and when the badge, theme or font setting changes.
    public String getActivityPackageName()
    {
        return configuredApp == null ? null : configuredApp.getKey();
    }

    public void setNotificationEnabled(boolean enabled)
    {
        // This can only hide a badge; showing one again takes refreshBadge.
        showBadge = enabled && showBadge;
        invalidate();
    }

    public void setThemeColor(String colorHex)
    {
        config.backgroundKey = colorHex;
        invalidate();
    }

    public void setTypeface(android.graphics.Typeface typeface)
    {
        config.typeface = typeface;
        invalidate();
    }
}
