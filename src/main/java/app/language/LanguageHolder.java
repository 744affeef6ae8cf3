/*
 * Holds one language row, takes its label from the row's first child and registers itself as the
 * row's click handler, so rebinding only has to change the row's tags.
 */
package app.language;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.advancedlauncher.R;

import java.util.ArrayList;

import app.actions.PatternIconView;
import app.adapter.ShortcutAdapter;
import app.config.AppPreferences;

/**
 * Row of the language list; a tap applies the language at the row's TAG_POSITION.
 */
public final class LanguageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView label;
    public final ShortcutAdapter adapter;

    public LanguageHolder(ShortcutAdapter adapter, PatternIconView view) {
        super(view);
        this.adapter = adapter;
        this.label = (TextView) view.getChildAt(0);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // The position comes from the tag set at bind time; a row without it fails when the tag is
        // unboxed.
        int position = (Integer) view.getTag(R.string.TAG_POSITION);
        LanguageItem item = (LanguageItem) ((ArrayList) this.adapter.items).get(position);
        // adapter.listener must be an AppPreferences, or this cast throws.
        ShortcutAdapter.applyLanguage(this.adapter, this.adapter.context, item.code, (AppPreferences) this.adapter.listener);
    }
}
