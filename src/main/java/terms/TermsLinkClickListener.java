package terms;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alvaria.advancedlauncher.Launcher;

import app.config.RsaUtils;

/**
 * The links of the terms overlay: mode 1 opens the terms and conditions page, mode 2 the privacy
 * policy. Both addresses are kept encrypted and decrypted only here.
 */
public final class TermsLinkClickListener implements View.OnClickListener {
    public final Launcher launcher;
    public final int mode;

    public TermsLinkClickListener(Launcher launcher, int mode) {
        this.launcher = launcher;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Any mode other than 1 opens the privacy policy, not only mode 2.
        switch (mode) {
            case 1:
                // The address is decrypted on each click rather than held by the listener; a parse
                // or decrypt failure surfaces here, on the click.
                launcher.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(RsaUtils.decrypt(launcher.termsUrl))));
                break;
            default:
                launcher.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(RsaUtils.decrypt(launcher.privacyUrl))));
                break;
        }
    }
}
