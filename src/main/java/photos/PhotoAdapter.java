package photos;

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

import imagerequest.BaseImageRequest;
import recycler.BaseAdapter;
import recycler.BaseViewHolder;

import java.io.File;

import transform.ThumbnailTransformation;

/**
 * Adapter backed by a MediaStore cursor; no cursor means zero items.
 */
public final class PhotoAdapter extends BaseAdapter {
    public Cursor cursor;

    public boolean cursorValid;

    public int idColumnIndex;

    public final Launcher launcher;
    public final int itemSize;

    public PhotoAdapter(int itemWidth) {
        // Starting with null leaves the cursor invalid, so the adapter reports no items until a
        // cursor arrives.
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
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        if (cursorValid) {
            if (cursor.moveToPosition(position)) {
                Cursor boundCursor = cursor;
                PhotoViewHolder viewHolder = (PhotoViewHolder) holder;
                int boundPosition = viewHolder.getBoundPosition();
                // The bind is skipped when the holder's position does not match the cursor row
                // just moved to.
                if (boundCursor == null || boundPosition < 0 || boundPosition != boundCursor.getPosition()) {
                    return;
                }
                String path = boundCursor.getString(boundCursor.getColumnIndex("_data"));
                File file = new File(path);
                BaseImageRequest request = com.bumptech.glide.b_2.d(launcher).m(Uri.fromFile(file));
                ImageView imageView = viewHolder.thumbnail;
                ((com.bumptech.glide.n_2) ((com.bumptech.glide.n_2) request.s(new ThumbnailTransformation())).i()).y(imageView);
                // The path tag is what PhotoViewHolder.onClick reads.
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
    public final BaseViewHolder onCreateViewHolder(RecyclerView viewGroup, int i) {
        int basePadding = launcher.baseUnit / 4;
        // Cells are a quarter of itemSize, so a full-width itemSize gives four columns, matching
        // the four-column grid.
        int hMargin = itemSize * 25 / 100;
        RelativeLayout relativeLayout = new RelativeLayout(launcher);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(hMargin, hMargin));
        ImageView imageThumbnail = new ImageView(launcher);

        int triplePadding = basePadding * 3;
        imageThumbnail.setLayoutParams(new LinearLayout.LayoutParams(hMargin, hMargin));
        imageThumbnail.setPadding(triplePadding / 2, basePadding, triplePadding / 2, basePadding);
        relativeLayout.addView(imageThumbnail);
        ImageView imageSelect = new ImageView(launcher);

        RelativeLayout.LayoutParams selectParams = new RelativeLayout.LayoutParams(hMargin / 4, hMargin / 4);
        imageSelect.setLayoutParams(selectParams);
        // 11 is ALIGN_PARENT_RIGHT: the selection badge sits in the top-right corner, hidden until
        // shown.
        selectParams.addRule(11);
        imageSelect.setPadding(0, basePadding, basePadding, 0);
        imageSelect.setVisibility(4);
        imageSelect.setColorFilter(Color.parseColor("#0c64f2"));
        relativeLayout.addView(imageSelect);
        PhotoViewHolder photoViewHolder = new PhotoViewHolder(relativeLayout);
        photoViewHolder.thumbnail = (ImageView) relativeLayout.getChildAt(0);
        ImageView selectIcon = (ImageView) relativeLayout.getChildAt(1);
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
                // The count is read before the cursor is dropped so the removal notice covers the
                // old rows.
                int itemCount = getItemCount();
                this.observer.notifyItemRangeRemoved(itemCount);
                cursor = null;
                idColumnIndex = -1;
                cursorValid = false;
            }
        }
    }
}
