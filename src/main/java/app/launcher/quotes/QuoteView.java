/*
 * Concrete QuoteViewBase whose getters return public RelativeLayout fields, one for each button or
 * area of the quote card.
 */
package app.launcher.quotes;

import android.content.Context;
import android.widget.RelativeLayout;

public final class QuoteView extends QuoteViewBase {
    /**
     * All nine fields start null, and each getter returns whatever has been assigned to its field,
     * so callers see null until the field is set.
     */
    public RelativeLayout shareButtonBV, quoteHeadingBV, quotesFullScreenBV, nextButtonBV, previousButtonBV, copyButtonBV, quoteDataBV, authorImageBV, authorNameBV;

    /**
     * Only passes the context on; no child views are created here.
     */
    public QuoteView(Context context) {
        super(context);
    }

    @Override
    public RelativeLayout getCopyButtonBV() {
        return copyButtonBV;
    }

    @Override
    public RelativeLayout getShareButtonBV() {
        return shareButtonBV;
    }

    @Override
    public RelativeLayout getNextButtonBV() {
        return nextButtonBV;
    }

    @Override
    public RelativeLayout getPreviousButtonBV() {
        return previousButtonBV;
    }

    @Override
    public RelativeLayout getQuoteDataBV() {
        return quoteDataBV;
    }

    @Override
    public RelativeLayout getQuoteHeadingBV() {
        return quoteHeadingBV;
    }

    @Override
    public RelativeLayout getAuthorImageBV() {
        return authorImageBV;
    }

    @Override
    public RelativeLayout getAuthorNameBV() {
        return authorNameBV;
    }

    @Override
    public RelativeLayout getQuotesFullScreenBV() {
        return quotesFullScreenBV;
    }
}
