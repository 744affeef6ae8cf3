/*
 * Renders preview bitmaps off the UI thread and stores them in the LruCache held in
 * ViewActionHelper's payload. Each task handles one key: doInBackground records it in cacheKey and
 * calls buildBitmap. In mode 0 buildBitmap draws a keyboard background; otherwise it draws a view
 * from AppLayoutSaver, and either result is composited by renderLayout or renderView.
 * onPostExecute passes the bitmap to onBitmapReady, which caches it under cacheKey and tells the
 * adapter to redraw. A key that is already cached yields null, so nothing is stored or redrawn.
 */
package app.config;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.util.LruCache;
import android.view.View;
import android.widget.RelativeLayout;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.customkeyboard.KeyboardFactory;
import com.alvaria.advancedlauncher.customkeyboard.KeyboardFactoryUpdateThemeColor;

import app.layout.AppLayoutSaver;
import app.pattern.ColorPickerBase;
import swipe.ViewActionHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * AsyncTask that renders a preview bitmap (a keyboard or a layout view) off the
 * UI thread and caches it once built.
 */
public final class IconLoadTask extends AsyncTask 
{
    public final ViewActionHelper imageCache;
    public final RecyclerView.Adapter callback;
    public final Context context;
    public final int height;
    public final int width;
    public final String themeColor;
    /**
     * Written by doInBackground and read by onBitmapReady; it links the result back to its key.
     */
    public String cacheKey;
    /**
     * 0 renders a keyboard preview; any other value renders an AppLayoutSaver view.
     */
    public final int mode;
    /**
     * Starts null and is set only after a successful render, so a task whose key is cached or
     * whose render fails returns null.
     */
    public Bitmap lastBitmap = null;

    public IconLoadTask(RecyclerView.Adapter callback, int width, int height, Context context, Activity activity, String key, int mode) 
    {
        super();
        this.mode = mode;
        // Both branches set the same fields; the mode matters only in buildBitmap. The key
        // argument is kept as themeColor and passed on to AppLayoutSaver.createWallpaperView.
        switch (mode) 
        {
        default:
            // Keyboard mode (0) and any mode other than 1
            this.callback = callback;
            this.imageCache = ViewActionHelper.getInstance();
            this.width = width;
            this.height = height;
            this.context = context;
            this.themeColor = key;
            break;
        case 1:
            // Icon mode
            this.callback = callback;
            this.imageCache = ViewActionHelper.getInstance();
            this.width = width;
            this.height = height;
            this.context = context;
            this.themeColor = key;
            break;
        }
    }

    /**
     * Wraps a layout into a rectangular bitmap with a thin white border.
     */
    public static Bitmap renderLayout(RelativeLayout view, int width, int height) 
    {
        // ARGB_4444 uses two bytes per pixel, e.g. a 200x100 bitmap takes 40,000 bytes.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        view.setDrawingCacheEnabled(true);
        // 1073741824 is the value of MeasureSpec.EXACTLY, which forces the view to the bitmap's
        // size. measure and layout must run before getDrawingCache, which otherwise has no size to
        // render.
        view.measure(
                View.MeasureSpec.makeMeasureSpec(canvas.getWidth(), 1073741824),
                View.MeasureSpec.makeMeasureSpec(canvas.getHeight(), 1073741824));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Paint paint = new Paint(1);
        Rect rect = new Rect(0, 0, width, height);
        RectF rectF = new RectF(rect);
        int cornerRadius = width / 14;
        paint.setAntiAlias(true);
        paint.setColor(-12434878);
        // The fill marks the area where the view may show; SRC_IN below draws the view's cache
        // only over pixels this fill covered.
        canvas.drawRect(rectF, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(view.getDrawingCache(), rect, rect, paint);

        // The paint still carries SRC_IN, so the 4-pixel white border is also drawn through that
        // mode.
        paint.setColor(-1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4.0F);
        canvas.drawRect(rectF, paint);
        
        return bitmap;
    }

    /**
     * Wraps a view into a rounded-rect bitmap with a thin white border.
     * Variant of [renderLayout] that takes a ColorPickerBase.
     */
    public static Bitmap renderView(ColorPickerBase view, int width, int height) 
    {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        view.setDrawingCacheEnabled(true);
        view.measure(
                View.MeasureSpec.makeMeasureSpec(canvas.getWidth(), 1073741824),
                View.MeasureSpec.makeMeasureSpec(canvas.getHeight(), 1073741824));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Paint paint = new Paint(1);
        Rect rect = new Rect(0, 0, width, height);
        RectF rectF = new RectF(rect);
        // The corner radius is a fourteenth of the width, e.g. a width of 140 gives a radius of 10
        // pixels.
        int cornerRadius = width / 14;
        paint.setAntiAlias(true);
        paint.setColor(-12434878);
        // Unlike in renderLayout, the fill is a rounded rectangle, so SRC_IN clips the view's
        // corners to the same curve.
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(view.getDrawingCache(), rect, rect, paint);

        paint.setColor(-1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4.0F);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        return bitmap;
    }

    /**
     * Builds the preview bitmap for the key according to the mode; returns the
     * last built bitmap when the key is already cached or rendering fails.
     */
    public final Bitmap buildBitmap(String key) 
    {
        int mode = this.mode;
        ViewActionHelper cache = this.imageCache;
        int width = this.width;
        int height = this.height;
        Bitmap bitmap;
        BitmapFactory.Options options;
        switch (mode) 
        {
            case 0:
                // A cached key returns lastBitmap, which is null for a new task, so onBitmapReady
                // stores nothing and skips the redraw.
                if (cache.getBitmapFromCache(key) != null) 
                {
                    bitmap = lastBitmap;
                    return bitmap;
                }
                options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                options.inSampleSize = 0;

                try 
                {
                    // The number before the first underscore selects the keyboard, e.g. "3_x"
                    // picks keyboard 3; a non-numeric token throws, and the catch returns
                    // lastBitmap.
                    String[] tokens = key.split("_");
                    RelativeLayout layout1 = new RelativeLayout(context);
                    // Example: 200x100 gives a 194x93 inner layout, centred on an opaque black background.
                    RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(width * 97 / 100, height * 93 / 100);
                    params1.addRule(RelativeLayout.CENTER_IN_PARENT);
                    layout1.setLayoutParams(params1);
                    layout1.setBackgroundColor(Color.TRANSPARENT);
                    RelativeLayout view = new RelativeLayout(context);
                    view.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
                    view.setBackgroundColor(-16777216);
                    // The keyboard's theme color is updated before getKeyboard fetches the
                    // drawable, so the preview uses the launcher's current theme color.
                    KeyboardFactoryUpdateThemeColor.updateKeyboard(Integer.parseInt(tokens[0].toString()), Launcher.instance.getThemeColor());
                    layout1.setBackground(KeyboardFactory.getKeyboard(Integer.parseInt(tokens[0].toString())));
                    view.addView(layout1);
                    bitmap = renderLayout(view, width, height);
                    lastBitmap = bitmap;
                    return bitmap;
                } catch (Exception e) 
                {
                }
                // Reached after any exception, including a null drawing cache for a view of zero
                // size.
                bitmap = lastBitmap;
                return bitmap;
            default:
                if (cache.getBitmapFromCache(key) != null) 
                {
                    bitmap = lastBitmap;
                    return bitmap;
                }
                options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                options.inSampleSize = 0;
                try 
                {
                    String[] arr = key.split("_");
                    // Here the leading number picks the view that AppLayoutSaver builds, sized to
                    // this task's width and height and given themeColor.
                    int v = Integer.parseInt(arr[0]);
                    Context ctx = this.context;
                    ColorPickerBase colorPickerBase = AppLayoutSaver.createWallpaperView(v, ctx, this.width, this.height, this.themeColor, -1, true);
                    colorPickerBase.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
                    colorPickerBase.setBackgroundColor(Color.TRANSPARENT);
                    bitmap = renderView(colorPickerBase, width, height);
                    lastBitmap = bitmap;
                    return bitmap;
                } catch (Exception e) 
                {
                }
                bitmap = lastBitmap;
                break;
        }
        return bitmap;
    }

    public final void onBitmapReady(Bitmap data) 
    {
        ViewActionHelper cache;
        String key;

        int mode = this.mode;
        ViewActionHelper imageCache = this.imageCache;
        switch (mode) 
        {
            case 0:
                super.onPostExecute(data);
                if (data == null) 
                {
                    return;
                }
                key = cacheKey;
                cache = imageCache;
                // Stores only when the cache exists and the key is absent, so an entry written by
                // another task is not replaced.
                if (cache.payload != null && ((LruCache) cache.payload).get(key) == null) 
                {
                    ((LruCache) imageCache.payload).put(key, data);
                }
                if (callback != null) {
                    // Rebinding lets the adapter read the new bitmap from the cache.
                    callback.notifyDataSetChanged();
                    break;
                }
                break;
            default:
                super.onPostExecute(data);
                if (data == null) 
                {
                    return;
                }
                key = cacheKey;
                cache = imageCache;
                if (cache.payload != null && ((LruCache) cache.payload).get(key) == null) 
                {
                    ((LruCache) imageCache.payload).put(key, data);
                }
                if (callback != null) {
                    callback.notifyDataSetChanged();
                    break;
                }
                break;
        }
    }

    @Override
    public final Object doInBackground(Object[] keys) 
    {
        String key = null;
        switch (this.mode) 
        {
        case 0:
            // Only the first key is used; any further arguments are ignored.
            key = (String) keys[0];
            cacheKey = key;
            return buildBitmap(key);
        default:
            key = (String) keys[0];
            cacheKey = key;
            return buildBitmap(key);
        }
    }

    @Override
    public final void onPostExecute(Object result) 
    {
        switch (this.mode) 
        {
        case 0:
            // Runs on the UI thread, so the cache write and adapter refresh in onBitmapReady
            // happen there.
            onBitmapReady((Bitmap) result);
            break;
        default:
            onBitmapReady((Bitmap) result);
            break;
        }
    }
}
