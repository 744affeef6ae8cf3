/*
 * Holds a fixed b_2 object from the material checkbox package together with a CheckChangeListener
 * callback that can be assigned later.
 */
package app.checkbox;

import app.listener.CheckChangeListener;

public final class CheckBoxHolder {

    public final com.google.android.material.checkbox.b_2 checkBox;

    public CheckChangeListener callback;

    public CheckBoxHolder(com.google.android.material.checkbox.b_2 checkBox) {
        this.checkBox = checkBox;
    }
}
