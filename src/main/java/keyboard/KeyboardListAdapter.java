/*
 * Adapter that shows one row per keyboard number in a list, each row holding a preview image and a
 * label. onCreateViewHolder builds the row views and makes the new KeyboardItemHolder the row's
 * click listener. onBindViewHolder fills the image from the shared bitmap cache or starts an
 * IconLoadTask. It then sets the label, marking the keyboard the theme reports as in use, and tags
 * the row with its number for the holder's click handler.
 */
package keyboard;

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

import app.config.AppPreferences;
import app.config.IconLoadTask;
import app.config.LauncherHelper;
import swipe.ViewActionHelper;

import java.util.ArrayList;

public final class KeyboardListAdapter extends RecyclerView.Adapter {

    public final Activity      activity;
    public final Context       context;
    public final int           width;
    public final int           height;
    /**
     * Raw list of boxed Integer keyboard numbers, kept as passed in; each entry is one row.
     */
    public final ArrayList     keyboards;
    public final String        accent;
    public final String        textColor;
    public final int           textStyle;
    public final Typeface      typeface;
    public final AppPreferences theme;
    public final ViewActionHelper imageCache;

    public KeyboardListAdapter(Launcher context, Launcher activity, int width, int height,
                        ArrayList keyboards, String accent, String textColor,
                        int textStyle, Typeface typeface, AppPreferences theme) {
        this.activity  = activity;
        this.context   = context;
        this.width     = width;
        this.height    = height;
        this.keyboards = keyboards;
        this.textColor = textColor;
        this.accent    = accent;
        this.textStyle = textStyle;
        this.typeface  = typeface;
        this.theme     = theme;
        // Shared ViewActionHelper instance; createImageCache runs on every adapter construction.
        this.imageCache = ViewActionHelper.getInstance();
        this.imageCache.createImageCache();
    }

    @Override
    public int getItemCount() { return keyboards.size(); }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // The row is full width and 35% of the height. The tile inside it takes 30% of the height,
        // padded by 1% of the width on each side (10 px at width 1080).
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(
                new LinearLayout.LayoutParams(
                        width * 100 / 100,
                        height * 35 / 100));
        row.setOrientation(LinearLayout.VERTICAL);

        int w = width;
        ImageView tile = new ImageView(context);
        tile.setLayoutParams(
                new RelativeLayout.LayoutParams(
                        w * 100 / 100,
                        height * 30 / 100));
        tile.setPadding(w / 100, w / 100, w / 100, w / 100);
        row.addView(tile);

        TextView label = new TextView(context);
        label.setLayoutParams(
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
        label.setGravity(Gravity.LEFT);
        LauncherHelper.styleText(label, 15, textStyle, textColor, typeface, Typeface.NORMAL);
        label.setPadding(w * 2 / 100, 0, 0, 0);
        row.addView(label);

        // The holder picks its views by child index, so the tile must stay the first child and the
        // label the second.
        KeyboardItemHolder holder = new KeyboardItemHolder(row);
        holder.preview = (ImageView) row.getChildAt(0);
        holder.label   = (TextView)  row.getChildAt(1);
        row.setOnClickListener(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
        KeyboardItemHolder holder = (KeyboardItemHolder) baseHolder;
        // The position is read from the holder. With a null list or an out-of-range position the
        // method returns without binding, leaving the row's earlier content.
        int pos = holder.getPosition();
        if (keyboards == null || pos < 0 || pos >= keyboards.size()) return;

        // One key per keyboard number; for example, 7 gives "7_keyboard".
        String cacheKey = keyboards.get(pos) + "_keyboard";
        Bitmap bmp = imageCache.getBitmapFromCache(cacheKey);
        if (bmp != null) {
            holder.preview.setImageBitmap(bmp);
        } else {
            // On a cache miss, a loading placeholder shows while an IconLoadTask is started for
            // the key, sized like the tile.
            holder.preview.setImageResource(R.drawable.ic_loading);
            new IconLoadTask(this,
                    width * 100 / 100, height * 30 / 100, context, activity, accent, 0).execute(cacheKey);
        }

        // The entry is unboxed for the comparison. When the row's number equals the theme's
        // keyboard number, the label gains '-' and the applied string.
        String fileName = (theme.getKeyboardNumber() == (int) keyboards.get(pos))
                ? context.getResources().getString(R.string.keyboard) + " " + keyboards.get(pos)
                + "-" + context.getResources().getString(R.string.applied)
                : context.getResources().getString(R.string.keyboard) + " " + keyboards.get(pos);
        holder.label.setText(fileName);
        // Boxed number read back by KeyboardItemHolder.onClick.
        holder.itemView.setTag(R.string.TAG_KEYBOARD_NUMBER, keyboards.get(pos));
    }
}
