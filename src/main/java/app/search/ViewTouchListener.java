package app.search;

import android.content.Context;
import android.view.View;

import app.allapps.GestureTouchListener;

/**
 * Touch listener of one all-apps view; type 0 is an app cell, 1 the search box, 2 a section grid
 * row and 3 a section list row.
 */
public final class ViewTouchListener extends GestureTouchListener {
    public final int type;
    public final View targetView;

    public ViewTouchListener(Context context, View targetView, int type) {
        super(context);
        this.type = type;
        this.targetView = targetView;
    }
}
