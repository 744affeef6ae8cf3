package app.config;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * LRU cache for bitmaps, sized in kilobytes of pixel data.
 */
public final class BitmapCache extends LruCache 
{
    @Override
    public final int sizeOf(Object key, Object value) 
    {
        String str = (String) key;
        Bitmap bitmap = (Bitmap) value;
        // Size in KB; a bitmap under 1024 bytes counts as 0. Example: 400 row bytes × 100 rows
        // gives 39.
        return (bitmap.getRowBytes() * bitmap.getHeight()) / 1024;
    }

    public BitmapCache(int maxSize) 
    {
        // The maximum size is in the same KB units as sizeOf.
        super(maxSize);
    }
}
