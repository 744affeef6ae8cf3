package app.util;

import android.view.View;

import app.config.LauncherHelper;
import com.alvaria.advancedlauncher.Launcher;

/**
 * The header icons of the locked-apps page: 0 the back arrow (goes back like the back key, so
 * changed locks are saved), 1 the menu (opens the page that changes the PIN).
 */
public final class ItemClickListener implements View.OnClickListener
{
    public final BoostPage page;
    public final int mode;

    public ItemClickListener(BoostPage page, int mode)
    {
        this.page = page;
        this.mode = mode;
    }

    @Override
    public void onClick(View v)
    {
        // Any mode other than 0 opens the PIN page, pushed under the tag SET_PASSWORD_VIEW.
        if (mode == 0)
        {
            // Goes through the back-key handler rather than popping the stack, so both take the
            // same path.
            Launcher.instance.onBackPressed();
        }
        else
        {
            LauncherHelper.showAndPushView(new ChangePasswordScreen().buildView(), "SET_PASSWORD_VIEW");
        }
    }
}
