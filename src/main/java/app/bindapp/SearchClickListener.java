/*
 * Handles the three search controls of BindAppFragment, picked by case: 0 closes search, 1 opens
 * it, and any other value clears the field. Opening hides the side index, hint and title. It shows
 * the field, adds a new text watcher and changes the search icon to a back arrow. closeSearch
 * later reverses these steps and removes that watcher.
 */
package app.bindapp;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alvaria.advancedlauncher.R;

import app.allapps.SearchTextWatcher;
import app.config.LauncherHelper;
import app.config.AppPreferences;

public final class SearchClickListener implements View.OnClickListener
{
    public final int mCase;
    public final BindAppFragment bindScreen;

    public SearchClickListener(BindAppFragment bindScreen,int mCase)
    {
        this.mCase = mCase;
        this.bindScreen = bindScreen;
    }

    @Override
    public final void onClick(View v)
    {
        switch (mCase)
        {
            case 0:
                bindScreen.closeSearch();
                break;

            case 1:
                // The custom keyboard exists only on Nougat or later, so this platform check also
                // keeps the call away from a null keyboard.
                if (LauncherHelper.isNougatOrLater() && !AppPreferences.instance.useDefaultKeyboard())
                {
                    bindScreen.keyboard.registerEditText(bindScreen.searchInput);

                }
                else
                {
                    bindScreen.searchInput.requestFocus();
                }
                bindScreen.sideIndex.setVisibility(View.GONE);
                bindScreen.alphabetHint.setVisibility(View.GONE);
                bindScreen.searchInput.setVisibility(View.VISIBLE);
                // A new watcher is made on each open; closeSearch removes the one stored here.
                bindScreen.searchWatcher = new SearchTextWatcher(this, 1);
                bindScreen.searchInput.addTextChangedListener(bindScreen.searchWatcher);
                bindScreen.searchTitle.setVisibility(View.GONE);
                bindScreen.searchInput.setText("");
                bindScreen.searchInput.requestFocus();
                bindScreen.searchIcon.setImageResource(R.drawable.arrow_back);


                // Before Nougat there is no custom keyboard, so the system keyboard is forced open
                // here.
                if (!LauncherHelper.isNougatOrLater() && null != bindScreen.inputMethodManager)
                {
                    bindScreen.inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
                if (bindScreen.theme.useDefaultKeyboard())
                {
                    if (null != bindScreen.inputMethodManager)
                    {
                        // Before Nougat the keyboard was already forced open above.
                        if (LauncherHelper.isNougatOrLater())
                        {
                            bindScreen.inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                        }
                        // Recorded so that closeSearch toggles the keyboard back.
                        bindScreen.keyboardShown = true;
                    }
                }
                bindScreen.searchActive = true;
                break;

            default:
                // Clears the query but leaves search open, with focus kept on the field.
                bindScreen.searchInput.setText("");
                bindScreen.searchInput.requestFocus();
                break;
        }
    }
}
