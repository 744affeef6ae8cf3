/*
 * Backs the folder photo grid with a MediaStore cursor. swapCursor installs or drops the cursor,
 * and the item count and binding read rows through it. Each bound cell gets a center-cropped Glide
 * thumbnail plus the file path in its tag, which PhotoViewHolder reads on click. Cells are built
 * in code, each side a quarter of the width passed in.
 */
package photos;

import android.view.ViewGroup;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.io.File;


public final class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Cursor cursor;

    /**
     * False while there is no cursor; the count then reads 0, and id lookup or binding throws
     * IllegalStateException.
     */
    public boolean cursorValid;

    public int idColumnIndex;

    public final Launcher launcher;
    public final int itemSize;

    public PhotoAdapter(int itemWidth) {
        // cursor is still null here, so this call matches the current cursor and changes nothing;
        // cursorValid starts false by default.
        swapCursor(null);
        launcher = Launcher.instance;
        itemSize = itemWidth;
    }

    @Override
    public final int getItemCount() {
        return (cursorValid ? cursor.getCount() : 0);
    }

    @Override
    public final long getItemId(int position) {
        if (cursorValid) {
            if (cursor.moveToPosition(position)) {
                return cursor.getLong(this.idColumnIndex);
            } else {
                throw new IllegalStateException("Could not move cursor to position " + position + " when trying to get an item id");
            }
        } else {
            throw new IllegalStateException("Cannot lookup item id when cursor is in invalid state.");
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (cursorValid) {
            if (cursor.moveToPosition(position)) {
                Cursor boundCursor = cursor;
                PhotoViewHolder viewHolder = (PhotoViewHolder) holder;
                int boundPosition = viewHolder.getAdapterPosition();
                // Binding is skipped when the holder's adapter position differs from the row just
                // moved to, such as a holder at -1 (no position) or one bound for another row.
                if (boundCursor == null || boundPosition < 0 || boundPosition != boundCursor.getPosition()) {
                    return;
                }
                // _data holds the image's file path, which is loaded through a file Uri.
                String path = boundCursor.getString(boundCursor.getColumnIndex("_data"));
                File file = new File(path);
                ImageView imageView = viewHolder.thumbnail;
                Glide.with(launcher).load(Uri.fromFile(file)).transform(new CenterCrop()).into(imageView);
                // PhotoViewHolder.onClick turns this tag back into a Uri.
                holder.itemView.setTag(R.string.filepath, path);
                return;
            } else {
                throw new IllegalStateException("Could not move cursor to position " + position + " when trying to bind view holder");
            }
        } else {
            throw new IllegalStateException("Cannot bind view holder when cursor is in invalid state.");
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int basePadding = launcher.gridUnit / 4;
        // hMargin is each cell's side length, 25% of itemSize; e.g. an itemSize of 1080 gives
        // 270-pixel cells.
        int hMargin = itemSize * 25 / 100;
        RelativeLayout relativeLayout = new RelativeLayout(launcher);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(hMargin, hMargin));
        ImageView imageThumbnail = new ImageView(launcher);

        int triplePadding = basePadding * 3;
        imageThumbnail.setLayoutParams(new LinearLayout.LayoutParams(hMargin, hMargin));
        // The thumbnail gets 1.5 basePadding at the sides and basePadding at top and bottom, where
        // basePadding is a quarter of the launcher's grid unit.
        imageThumbnail.setPadding(triplePadding / 2, basePadding, triplePadding / 2, basePadding);
        relativeLayout.addView(imageThumbnail);
        ImageView imageSelect = new ImageView(launcher);

        // The badge is a quarter of the cell's side, e.g. 67 pixels for a 270-pixel cell.
        RelativeLayout.LayoutParams selectParams = new RelativeLayout.LayoutParams(hMargin / 4, hMargin / 4);
        imageSelect.setLayoutParams(selectParams);
        // The selection badge sits in the top-right corner, hidden until
        // shown.
        selectParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imageSelect.setPadding(0, basePadding, basePadding, 0);
        imageSelect.setVisibility(View.INVISIBLE);
        imageSelect.setColorFilter(Color.parseColor("#0c64f2"));
        relativeLayout.addView(imageSelect);
        PhotoViewHolder photoViewHolder = new PhotoViewHolder(relativeLayout);
        // getChildAt relies on the order of addView calls: the thumbnail was added first (index 0)
        // and the badge second (index 1).
        photoViewHolder.thumbnail = (ImageView) relativeLayout.getChildAt(0);
        ImageView selectIcon = (ImageView) relativeLayout.getChildAt(1);
        // The holder is the cell's click listener and opens the photo whose path was tagged at
        // bind time.
        relativeLayout.setOnClickListener(photoViewHolder);
        return photoViewHolder;
    }

    public final void swapCursor(Cursor newCursor) {
        if (newCursor != cursor) {
            if (newCursor != null) {
                cursor = newCursor;
                cursorValid = true;
                notifyDataSetChanged();
            } else {
                // The old count is read before the cursor is cleared, so the removal notice covers
                // every row that was shown.
                int itemCount = getItemCount();
                notifyItemRangeRemoved(0, itemCount);
                cursor = null;
                idColumnIndex = -1;
                cursorValid = false;
            }
        }
    }
}
