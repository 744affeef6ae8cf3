/*
 * Marks the keyboard's search action as handled, so the field does not also run its own default
 * for it; all other actions are left unhandled. Both cases behave the same and return true only
 * for IME_ACTION_SEARCH.
 */
package app.bindapp;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener
{
    public final int mCase;

    public SearchEditorActionListener(int mCase)
    {
        this.mCase = mCase;
    }

    @Override
    public final boolean onEditorAction(TextView edittext, int actionId, KeyEvent event)
    {
        boolean handled = false;
        switch (mCase)
        {
            case 0:
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    handled = true;
                }
                break;
            default:
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    handled = true;
                }
                break;
        }
        return handled;
    }

}
