package app.rater;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.config.LauncherHelper;
import app.menu.ActionMenu;
import com.alvaria.advancedlauncher.Launcher;

/**
 * The rate dialog's choices: 0 the scrim (closes it), 1 "remind later" (counting restarts toward
 * the next target), 2 "rate us" (opens the store page of this app).
 */
public final class RaterClickListener implements View.OnClickListener
{
    public final ActionMenu menu;
    public final int mode;

    public RaterClickListener(ActionMenu menu, int mode)
    {
        this.menu = menu;
        this.mode = mode;
    }

    @Override
    public void onClick(View v)
    {
        switch (mode)
        {
            case 1:
                LauncherHelper.updateRaterState(0, 1);
                break;
            case 2:
                LauncherHelper.updateRaterState(0, 2);
                try {
                    Launcher.instance.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + Launcher.instance.packageName)));
                } catch (Exception e) {
                    Launcher.instance.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + Launcher.instance.packageName)));
                }
                break;
            default:
                break;
        }
        menu.isLocked();
    }
}
