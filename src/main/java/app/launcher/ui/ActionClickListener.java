/*
 * Click handler whose behaviour is fixed by the action code given at construction. Code 0 pops the
 * launcher's back stack and recreates its activity. Code 1 restores the background and shows the
 * dialog of an AnimationHolder kept on the picker as loadTask. Any other code opens an icon pack
 * search through an ACTION_VIEW intent.
 */
package app.launcher.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alvaria.advancedlauncher.Launcher;

import dialogs.AnimationHolder;
import swipe.ViewActionHelper;

public final class ActionClickListener implements View.OnClickListener {
    public final IconPackPicker host;
    public final int action;

    public ActionClickListener(IconPackPicker packPicker, int actionCode) {
        this.action = actionCode;
        this.host = packPicker;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Launcher.instance.popBackStack();
                Launcher.instance.recreateActivity();
                break;
            case 1:
                Launcher.instance.restoreBackground();
                IconPackPicker packPicker = this.host;
                AnimationHolder task = new AnimationHolder(
                        packPicker.launcher,
                        new ViewActionHelper(this, 9)
                );
                // The picker keeps this task as loadTask before its dialog is shown.
                packPicker.loadTask = task;
                task.dialog.show();
                break;
            default:
                try {
                    this.host.launcher.startActivity(
                            new Intent(
                                    "android.intent.action.VIEW",
                                    Uri.parse("https://play.google.com/store/search?q=icon%20pack&c=apps")
                            )
                    );
                } catch (ActivityNotFoundException e) {
                    // When no app handles the view intent, the exception is only printed and the
                    // click has no other effect.
                    e.printStackTrace();
                }
        }
    }
}
