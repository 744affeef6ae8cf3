/*
 * Steps through RsaUtils.quotes and redraws one quote card. Each click reads the saved index from
 * preferences and picks its neighbour. It then writes that quote's author image, text and author
 * name into the card and stores the new index. QuoteActionListener reads the same stored index, so
 * copy and share follow these steps.
 */
package app.launcher.quotes;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.advancedlauncher.R;

import app.config.AppPreferences;
import app.config.RsaUtils;

/**
 * Mode 0 steps to the previous quote; any other mode steps to the next. Both wrap around the
 * RsaUtils.quotes list and save the new index to preferences.
 */
public final class QuoteNavigationListener implements View.OnClickListener {
    public final quotes.QuotesController helper;
    /**
     * Each of these three layouts is unwrapped two levels on every click, child 0 and then that
     * child's child 0, so the card's view hierarchy must keep exactly that shape or the casts
     * fail.
     */
    public final RelativeLayout authorImageLayout;
    public final RelativeLayout quoteTextLayout;
    public final RelativeLayout authorNameLayout;
    public final int mode;

    public QuoteNavigationListener(quotes.QuotesController helper, RelativeLayout authorImageLayout, RelativeLayout quoteTextLayout, RelativeLayout authorNameLayout, int mode) {
        this.mode = mode;
        this.helper = helper;
        this.authorImageLayout = authorImageLayout;
        this.quoteTextLayout = quoteTextLayout;
        this.authorNameLayout = authorNameLayout;
    }

    @Override
    public void onClick(View v) {
        int mode = this.mode;
        quotes.QuotesController helper = this.helper;
        ViewGroup authorNameLayout = this.authorNameLayout;
        ViewGroup quoteTextLayout = this.quoteTextLayout;
        ViewGroup authorImageLayout = this.authorImageLayout;
        switch (mode) {
            case 0: {
                // Previous quote, wrapping around to the last one.
                ImageView imageView = (ImageView) ((RelativeLayout) authorImageLayout.getChildAt(0)).getChildAt(0);
                TextView textView = (TextView) ((RelativeLayout) quoteTextLayout.getChildAt(0)).getChildAt(0);
                TextView textView2 = (TextView) ((RelativeLayout) authorNameLayout.getChildAt(0)).getChildAt(0);
                int seqNo = helper.preferences.getQuotesSeqNo();
                // The <= test also catches a negative stored index. With 10 quotes, index 0 moves
                // to 9 and index 4 moves to 3.
                if (seqNo <= 0) {
                    // On an empty list, size is -1 and get(-1) throws IndexOutOfBoundsException.
                    int size = RsaUtils.quotes.size() - 1;
                    quotes.QuotesController.setAuthorImage(helper, imageView, ((Quote) RsaUtils.quotes.get(size)).author);
                    textView.setText(((Quote) RsaUtils.quotes.get(size)).text);
                    textView2.setText(((Quote) RsaUtils.quotes.get(size)).author);
                    // The index is saved last, so a throw while drawing leaves the stored index
                    // unchanged.
                    helper.preferences.setInt(R.string.pref_key__quotes_seq_no, size);
                }
                else {
                    --seqNo;
                    quotes.QuotesController.setAuthorImage(helper, imageView, ((Quote) RsaUtils.quotes.get(seqNo)).author);
                    textView.setText(((Quote) RsaUtils.quotes.get(seqNo)).text);
                    textView2.setText(((Quote) RsaUtils.quotes.get(seqNo)).author);
                    helper.preferences.setInt(R.string.pref_key__quotes_seq_no, seqNo);
                }
                return;
            }
            default: {
                // Next quote, wrapping around to the first one.
                final ImageView imageView2 = (ImageView) ((RelativeLayout) authorImageLayout.getChildAt(0)).getChildAt(0);
                final TextView textView3 = (TextView) ((RelativeLayout) quoteTextLayout.getChildAt(0)).getChildAt(0);
                final TextView textView4 = (TextView) ((RelativeLayout) authorNameLayout.getChildAt(0)).getChildAt(0);
                final int seqNo = helper.preferences.getQuotesSeqNo();
                // The >= test also catches a stored index past the end. With 10 quotes, index 9 or
                // higher moves to 0 and index 4 moves to 5. On an empty list, get(0) throws.
                if (seqNo >= RsaUtils.quotes.size() - 1) {
                    quotes.QuotesController.setAuthorImage(helper, imageView2, ((Quote) RsaUtils.quotes.get(0)).author);
                    textView3.setText(((Quote) RsaUtils.quotes.get(0)).text);
                    textView4.setText(((Quote) RsaUtils.quotes.get(0)).author);
                    helper.preferences.setInt(R.string.pref_key__quotes_seq_no, 0);
                }
                else {
                    // This branch is reached only when seqNo is below size - 1, so nextSeqNo is at
                    // most the last valid index.
                    final int nextSeqNo = seqNo + 1;
                    quotes.QuotesController.setAuthorImage(helper, imageView2, ((Quote) RsaUtils.quotes.get(nextSeqNo)).author);
                    textView3.setText(((Quote) RsaUtils.quotes.get(nextSeqNo)).text);
                    textView4.setText(((Quote) RsaUtils.quotes.get(nextSeqNo)).author);
                    helper.preferences.setInt(R.string.pref_key__quotes_seq_no, nextSeqNo);
                }
                return;
            }
        }
    }
}
