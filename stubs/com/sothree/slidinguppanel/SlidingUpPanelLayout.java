package com.sothree.slidinguppanel;

import android.content.Context;
import android.widget.FrameLayout;

import app.sheet.SheetState;

/**
 * Stand-in for com.sothree.slidinguppanel:library's SlidingUpPanelLayout (3.4.0 needs the old
 * support library, which is not served). Written from its callers (the all-apps page's drawer,
 * which Launcher collapses on back and on resume): child 0 is the main content, child 1 the panel
 * that slides up from the bottom; the panel's state moves it, without drag handling.
 */
public class SlidingUpPanelLayout extends FrameLayout {
    public SheetState panelState = SheetState.COLLAPSED;
    // Fraction of the height the panel rises to when ANCHORED; 1.0 means anchored = expanded.
    public float anchorPoint = 1.0f;
    // Height of the part of a collapsed panel that stays visible (68 dp, as the library's default).
    public int panelHeight;

    public SlidingUpPanelLayout(Context context) {
        super(context);
        panelHeight = (int) (68 * context.getResources().getDisplayMetrics().density);
    }

    public SheetState getPanelState() {
        return panelState;
    }

    public void setPanelState(SheetState state) {
        // Null and DRAGGING are ignored here; the real library throws IllegalArgumentException for
        // them.
        if (state == null || state == SheetState.DRAGGING) return;
        panelState = state;
        // The panel jumps into place without the real panel's slide animation.
        placePanel();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        placePanel();
    }

    // Moves the panel child to the offset of the current state.
    public void placePanel() {
        if (getChildCount() < 2) return;
        int height = getHeight();
        float offset;
        switch (panelState) {
            case EXPANDED:
                offset = 0;
                break;
            case ANCHORED:
                offset = height * (1.0f - anchorPoint);
                break;
            case HIDDEN:
                offset = height;
                break;
            default:
                offset = height - panelHeight;
                break;
        }
        getChildAt(1).setTranslationY(offset);
    }
}
