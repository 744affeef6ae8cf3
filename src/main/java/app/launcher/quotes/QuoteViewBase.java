/*
 * Abstract quote-card layout that declares nine getters, one for each button and area of the card,
 * all returning RelativeLayout; QuoteView implements them.
 */
package app.launcher.quotes;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Extends RelativeLayout, so any implementation is itself a view and needs a Context.
 */
public abstract class QuoteViewBase extends RelativeLayout {
    public abstract RelativeLayout getShareButtonBV();

    public abstract RelativeLayout getNextButtonBV();

    public abstract RelativeLayout getPreviousButtonBV();

    public abstract RelativeLayout getCopyButtonBV();

    public abstract RelativeLayout getQuoteDataBV();

    public abstract RelativeLayout getQuoteHeadingBV();

    public abstract RelativeLayout getAuthorImageBV();

    public abstract RelativeLayout getAuthorNameBV();

    public abstract RelativeLayout getQuotesFullScreenBV();

    public QuoteViewBase(Context context) {
        super(context);
    }
}
