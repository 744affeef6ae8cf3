/*
 * Holds one row of an app-selection list, made of an icon view and a checkbox taken from the item
 * view's first two children. Clicking the row flips the checkbox and writes a hidden flag into the
 * adapter's item at the row's tagged position. Long clicks are consumed and do nothing.
 */
package app.hidden;

import android.view.View;
import android.widget.CheckBox;

import com.alvaria.advancedlauncher.R;

import androidx.recyclerview.widget.RecyclerView;

import app.actions.PatternIconView;

import app.folder.AppListAdapter;

import app.appfilter.AppInfo;

import app.icon.AppIconView;

public final class CheckableAppHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public final AppListAdapter adapter;
    public final AppIconView appItemView;
    public final CheckBox checkBox;

    public CheckableAppHolder(AppListAdapter adapter, PatternIconView itemView) {
        super(itemView);

        this.adapter = adapter;

        // If we change the views, this will need to change as well.
        this.appItemView = (AppIconView)itemView.getChildAt(0);
        this.checkBox = (CheckBox)itemView.getChildAt(1);

        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        AppListAdapter listViewAdapter = adapter;
        CheckBox checkBox = this.checkBox;
        try {
            // The position and flag come from tags on the clicked row. A missing tag or one of the
            // wrong type throws, and the catch below drops that click.
            int position = (int)v.getTag(R.string.TAG_POSITION);
            checkBox.setTag(position);
            checkBox.setChecked(!checkBox.isChecked());
            boolean tagIsVisible = (boolean)v.getTag(R.string.TAG_TRUE_FALSE);
            ((AppInfo) listViewAdapter.items.get(position)).hidden = !tagIsVisible;
            // The click listener is set on itemView, so v and itemView are the same view. The
            // row's flag tag is set to the new hidden value, so each click inverts it: a tag of
            // false gives hidden true and stores true, and the next click gives hidden false.
            itemView.setTag(R.string.TAG_TRUE_FALSE, ((AppInfo) listViewAdapter.items.get(position)).hidden);

        }catch (Exception e){
            // Missing or invalid tags are ignored.
        }

    }

    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
