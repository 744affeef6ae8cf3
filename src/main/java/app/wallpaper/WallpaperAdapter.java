/*
 * A RecyclerView adapter that shows a list of wallpaper entries as tiles. Each tile is a vertical
 * LinearLayout holding an image above a caption, built in onCreateViewHolder and wrapped in a
 * WallpaperViewHolder. onBindViewHolder fills a tile from its list entry, using a cached bitmap
 * stored under the entry plus "_wallpaper", or a loading drawable and an IconLoadTask for that
 * same key. The entry is also stored as a tag on the tile, where the holder's click handler reads
 * it back. The constructor gets the shared ViewActionHelper and creates its image cache, so the
 * cache exists before any bind runs.
 */
package app.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import app.config.IconLoadTask;
import app.config.LauncherHelper;
import swipe.ViewActionHelper;

import java.util.ArrayList;

public final class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A raw list whose entries are appended to strings and stored as a tile tag.
     * WallpaperViewHolder casts that tag to int, so entries have to be Integer objects.
     */
    public final ArrayList wallpapers;
    public final Context context;
    public final String titleColor;
    public final String themeColor;
    public final int titleSize;
    public final int itemWidth;
    public final ViewActionHelper imageCache;
    public final int itemHeight;
    public final Activity activity;
    public final Typeface titleTypeface;

    /**
     * Parameter order differs from field naming: titleHex is stored as themeColor, which
     * IconLoadTask receives, and titleColor styles the caption.
     */
    public WallpaperAdapter(Launcher context, Launcher activity, ArrayList wallpapers, int itemWidth, int itemHeight, String titleHex, String titleColor, int titleSize, Typeface titleTypeface) {
        this.context = context;
        this.activity = activity;
        this.wallpapers = wallpapers;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.titleColor = titleColor;
        this.themeColor = titleHex;
        this.titleSize = titleSize;
        this.titleTypeface = titleTypeface;
        this.imageCache = ViewActionHelper.getInstance();
        imageCache.createImageCache();
    }

    @Override
    public int getItemCount() {
        return wallpapers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        WallpaperViewHolder viewHolder = (WallpaperViewHolder) holder;
        // The live adapter position is read instead of i. The bounds check skips binding when it
        // is NO_POSITION (-1) or when the list has shrunk below it.
        int pos = viewHolder.getAdapterPosition();
        if (wallpapers != null && pos >= 0 && pos < wallpapers.size()) {
            String imageUrl = wallpapers.get(pos) + "_wallpaper";
            // The cache key must match the key passed to IconLoadTask below, or loaded bitmaps are
            // never found on later binds.
            Bitmap bitmap = imageCache.getBitmapFromCache(imageUrl);
            if (bitmap != null) {
                viewHolder.icon.setImageBitmap(bitmap);
            } else {
                viewHolder.icon.setImageResource(R.drawable.ic_loading);
                // The icon is requested at 28% of the item size, for example itemWidth 1000 and
                // itemHeight 2000 give 280 by 560. The adapter itself is passed so the task can
                // refer back to it.
                IconLoadTask task = new IconLoadTask(this, (itemWidth * 28) / 100, (itemHeight * 28) / 100, context, activity, themeColor, 1);
                task.execute(imageUrl);
            }
            // The caption is the localized wallpaper word, a space, then the entry, for example
            // "Wallpaper 3" for entry 3.
            String wallpaperName = context.getResources().getString(R.string.wallpaper) + " " + wallpapers.get(pos);
            viewHolder.label.setText(wallpaperName);
            // WallpaperViewHolder.onClick reads this tag to know which wallpaper was tapped.
            viewHolder.itemView.setTag(R.string.TAG_WALLPAPER_NUMBER, wallpapers.get(pos));
            // Every tile bound by this adapter is tagged "NO" under the locked key.
            viewHolder.itemView.setTag(R.string.TAG_WALLPAPER_LOCKED, "NO");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // Each tile is 33% of itemWidth by 35% of itemHeight, for example 1080 by 2000 gives 356
        // by 700. The image inside gets 30% by 30%, which is 324 by 600.
        LinearLayout layoutView = new LinearLayout(context);
        layoutView.setLayoutParams(new LinearLayout.LayoutParams(
                (itemWidth * 33) / 100,
                (itemHeight * 35) / 100));
        layoutView.setOrientation(LinearLayout.VERTICAL);
        layoutView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

        ImageView imageCategory = new ImageView(context);
        imageCategory.setLayoutParams(new RelativeLayout.LayoutParams((itemWidth * 30) / 100, (itemHeight * 30) / 100));
        // The image must be added first and the caption second, because WallpaperViewHolder finds
        // them by child index 0 and 1.
        layoutView.addView(imageCategory);

        TextView textCategory = new TextView(context);
        textCategory.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        textCategory.setGravity(Gravity.LEFT);
        LauncherHelper.styleText(textCategory, 9, titleSize, titleColor, titleTypeface, Typeface.NORMAL);
        // The caption is inset 2% of itemWidth on the left and 1% on top, for example 21 and 10
        // pixels at itemWidth 1080.
        textCategory.setPadding(itemWidth * 2 / 100, itemWidth / 100, 0, 0);
        layoutView.addView(textCategory);
        return new WallpaperViewHolder(this, layoutView);
    }
}
