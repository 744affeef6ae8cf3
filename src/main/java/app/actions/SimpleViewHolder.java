/*
 * A bare RecyclerView holder; its constructor leaves the label field unset for callers to fill.
 */
package app.actions;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {
	
	public TextView label;
	
	public SimpleViewHolder(View view) {
		
		super(view);
	}
}
