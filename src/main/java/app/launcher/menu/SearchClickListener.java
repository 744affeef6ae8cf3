/*
 * Click listener bound to one AppSearchPanel whose fixed mode chooses the action. Mode 0 closes
 * the search: it empties and hides the field, restores the search icon, hides the keyboard when
 * the flag is set, and returns to the home screen. Mode 1 empties and refocuses the field, and any
 * other mode dismisses the long-press overlay.
 */
package app.launcher.menu;

import android.content.Context;
import android.text.method.TextKeyListener;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import app.config.LauncherHelper;
import app.config.RsaUtils;

public final class SearchClickListener implements View.OnClickListener {

    public final int action;
    public final AppSearchPanel panel;

    public SearchClickListener(AppSearchPanel host, int mode) {
        action = mode;
        panel = host;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // The watcher is detached first so that clearing the text below does not trigger a
                // search update.
                if (panel.textWatcher != null) {
                    panel.searchField.removeTextChangedListener(panel.textWatcher);
                }

                if (panel.searchField.length() > 0) {
                    panel.searchField.getText().clear();
                }
                // If any text remains, TextKeyListener.clear empties it again and also drops the
                // key listener's input state.
                if (panel.searchField.length() > 0) {
                    TextKeyListener.clear(panel.searchField.getText());
                }

                panel.searchField.clearFocus();
                panel.searchField.setVisibility(View.GONE);
                panel.searchIcon.setImageResource(R.drawable.search);
                panel.clearIcon.setVisibility(View.GONE);

                // The keyboard is only hidden when the flag has been set; flags 0 also hides the
                // keyboard that the search forced open.
                if (RsaUtils.askedOnce) {
                    InputMethodManager imm = (InputMethodManager) panel.launcherCopy.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(panel.searchField.getWindowToken(), 0);
                    }
                }
                LauncherHelper.resetToHomeScreen();
                if (RsaUtils.pageLayouts != null && Launcher.instance.mainPager != null) {
                    Launcher.instance.mainPager.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                // Mode 1 needs searchField to be set; mode 0 also needs searchIcon and clearIcon.
                panel.searchField.setText("");
                panel.searchField.requestFocus();
                panel.expanded = false;
                break;
            default:
                // Reached with mode 2 from the overlay built in AppItemHolder.onLongClick.
                panel.removeOverlay();
                break;
        }
    }
}
