/*
 * Click handler for a quote's copy and share buttons. Both look up the quote in RsaUtils.quotes at
 * the index saved in preferences. Mode 0 copies the quote's text to the clipboard and shows a
 * confirmation toast. Any other mode sends the text and author through a share chooser.
 */
package app.launcher.quotes;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.alvaria.advancedlauncher.R;

import app.config.AppPreferences;
import app.config.RsaUtils;

public final class QuoteActionListener implements View.OnClickListener {
    public final quotes.QuotesController helper;
    public final int mode;

    public QuoteActionListener(quotes.QuotesController helper, int mode) {
        this.mode = mode;
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        int mode = this.mode;
        quotes.QuotesController helper = this.helper;
        switch (mode) {
            case 0: {
                // Copy the current quote text to the clipboard.
                int quotesSeqNo = helper.preferences.getQuotesSeqNo();
                // The index is the one QuoteNavigationListener stores, so copy and share act on
                // the quote it last drew. An index outside the list makes get throw.
                ClipData plainText = ClipData.newPlainText("message", "" + ((Quote) RsaUtils.quotes.get(quotesSeqNo)).text);
                ClipboardManager clipboardManager = (ClipboardManager) helper.context.getSystemService("clipboard");
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(plainText);
                }
                // Duration 0 is Toast.LENGTH_SHORT. The toast shows even when no clipboard service
                // was found.
                Toast.makeText(helper.context, helper.context.getResources().getString(R.string.copied), 0).show();
                return;
            }
            default: {
                // Share the current quote and its author.
                int quotesSeqNo2 = helper.preferences.getQuotesSeqNo();
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                // For text T and author A, the shared string is "T - A".
                intent.putExtra("android.intent.extra.TEXT", ((Quote) RsaUtils.quotes.get(quotesSeqNo2)).text + " - " + ((Quote) RsaUtils.quotes.get(quotesSeqNo2)).author);
                helper.context.startActivity(Intent.createChooser(intent, "Share via"));
                return;
            }
        }
    }
}
