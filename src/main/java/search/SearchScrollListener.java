package search;

import androidx.recyclerview.widget.RecyclerView;

import app.config.LauncherHelper;
import app.launcher.menu.AppSearchPanel;

/**
 * Hides the keyboards as soon as the quick search results are dragged.
 */
public final class SearchScrollListener extends RecyclerView.OnScrollListener {
    public final AppSearchPanel panel;

    public SearchScrollListener(AppSearchPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            panel.searchField.clearFocus();
            LauncherHelper.hideKeyboardWithCustom();
        }
    }
}
