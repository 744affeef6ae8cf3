/*
 * Click listener that ignores every click, since its onClick body is empty.
 */
package app.config;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
    }
}
