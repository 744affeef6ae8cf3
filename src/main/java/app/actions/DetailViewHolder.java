/*
 * Holds a two-line settings row, with the icon as first child and a LinearLayout holding title and
 * subtitle second. A tap forwards the view's TAG_CLICK String tag to the owning adapter's
 * openSettingsPage.
 */
package app.actions;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvaria.advancedlauncher.R;

import androidx.recyclerview.widget.RecyclerView;

public final class DetailViewHolder extends RecyclerView.ViewHolder
		implements View.OnClickListener {
	
	public final SettingsAdapter owner;
	
	public final ImageView icon;
	
	public final TextView title, subtitle;
	
	public DetailViewHolder(SettingsAdapter owner, OrnateIconView layout) {
		
		super(layout);
		
		this.owner = owner;
		
		icon = (ImageView) layout.getChildAt(0);
		
		// These casts rely on this child order; a different layout fails here with
		// ClassCastException or NullPointerException.
		var overlay = (LinearLayout) layout.getChildAt(1);
		
		title = (TextView) overlay.getChildAt(0);
		
		subtitle = (TextView) overlay.getChildAt(1);
		
		layout.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View view) {
		
		final var target = (String) view.getTag(R.string.TAG_CLICK);
		
		owner.openSettingsPage(target);
	}
}
