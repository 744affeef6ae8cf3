/*
 * Callback contract for text, typeface and visibility changes, with one method for each event.
 */
package font;

import android.graphics.Typeface;

public interface TypefaceListener {
    void onTextChanged(String text);

    void onTypefaceChanged(Typeface face);

    void onHide();

    void onShow();

}
