package photos;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gap between the rows of the photo-folder list: a hundredth of the screen width above each
 * row and below the last.
 */
public final class ListSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public ListSpacingDecoration(Context context) {
        this.spacing = context.getResources().getDisplayMetrics().widthPixels / 100;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = this.spacing;
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.bottom = this.spacing;
        }
    }
}
