package app.folder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.advancedlauncher.R;

import app.actions.PatternIconView;
import app.appfilter.AppInfo;
import app.config.RsaUtils;
import app.icon.AppIconView;

/**
 * Row holder of FolderAppAdapter's lock list (mode 2): the app icon at child 0 and the lock
 * image at child 1 of the row. A tap on the row locks or unlocks its app.
 */
public final class PatternViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final FolderAppAdapter adapter;
    public final AppIconView appView;
    public final ImageView icon;

    public PatternViewHolder(FolderAppAdapter adapter, PatternIconView row) {
        super(row);
        this.adapter = adapter;
        // The row must hold the AppIconView at index 0 and the lock ImageView at index 1, or these
        // casts throw ClassCastException.
        this.appView = (AppIconView) row.getChildAt(0);
        this.icon = (ImageView) row.getChildAt(1);
        // The click is set on the whole row, so onClick receives the row that carries the tags the
        // adapter bound.
        row.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // As CheckableAppHolder flips hidden: the position and the lock flag come from the tags
        // the adapter bound; the flag is flipped on the app and on the tag.
        AppInfo app = (AppInfo) adapter.apps.get((int) v.getTag(R.string.TAG_POSITION));
        app.locked = !(boolean) v.getTag(R.string.TAG_TRUE_FALSE);
        v.setTag(R.string.TAG_TRUE_FALSE, app.locked);
        icon.setImageResource(app.locked ? R.drawable.ic_lock : R.drawable.ic_unlock);
        // The list is saved when the page closes (BoostPage.isLocked / isActive).
        RsaUtils.requestInFlight = true;
    }
}
