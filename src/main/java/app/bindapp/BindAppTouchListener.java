/*
 * Passes touches from the bind screen back to it, with the case number choosing the role. Case 0
 * sits on the sliding layout: it shows the letter hint while a finger is down, hides it when a
 * finger lifts, and feeds every event to the gesture detector. Any other case stores the touch
 * position and scrolls to the matching section.
 */
package app.bindapp;

import android.view.MotionEvent;
import android.view.View;

public final class BindAppTouchListener implements View.OnTouchListener {

    public final int mCase;
    public final BindAppFragment bindScreen;

    public BindAppTouchListener(BindAppFragment bindScreen,int mCase)
    {
        this.mCase = mCase;
        this.bindScreen = bindScreen;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        switch (mCase)
        {
            case 0:
                if (MotionEvent.ACTION_UP == event.getAction())
                {
                    if (bindScreen.alphabetHint != null)
                    {
                        bindScreen.alphabetHint.setVisibility(View.INVISIBLE);
                    }
                }


                if (event.getAction() == MotionEvent.ACTION_DOWN)
                {

                    if (bindScreen.alphabetHint != null)
                    {
                        bindScreen.alphabetHint.setVisibility(View.VISIBLE);
                    }

                }
                if (MotionEvent.ACTION_POINTER_UP == event.getAction())
                {
                    if (bindScreen.alphabetHint != null)
                    {
                        bindScreen.alphabetHint.setVisibility(View.INVISIBLE);
                    }
                }

                // Every event reaches the detector whatever its action, and case 0 then returns
                // true so the view keeps getting the gesture.
                bindScreen.gestureDetector.onTouchEvent(event);
                break;

            default:
                bindScreen.touchX = event.getX();
                bindScreen.touchY = event.getY();
                BindAppFragment.scrollToSection(bindScreen);
                // Returning false tells the view the touch was not consumed.
                return false;
        }


        return true;
    }
}
