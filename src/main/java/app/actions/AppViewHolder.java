/*
 * Holds one settings row whose first child is the icon and second the title. A tap reads the
 * String tag stored under R.string.TAG_CLICK and passes it to the owning adapter's
 * openSettingsPage.
 */
package app.actions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvaria.advancedlauncher.R;

import androidx.recyclerview.widget.RecyclerView;

public final class AppViewHolder extends RecyclerView.ViewHolder
		implements View.OnClickListener {
	
	public final SettingsAdapter owner;
	
	public final ImageView icon;
	
	public final TextView title;
	
	public AppViewHolder(SettingsAdapter owner, OrnateIconView layout) {
		
		super(layout);
		
		this.owner = owner;

 		icon = (ImageView) layout.getChildAt(0);

		title = (TextView) layout.getChildAt(1);


		layout.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View view) {
		
		final var target = (String) view.getTag(R.string.TAG_CLICK);

		owner.openSettingsPage(target);
		
	}
}
