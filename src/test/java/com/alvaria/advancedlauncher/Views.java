package com.alvaria.advancedlauncher;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Finds views in a built screen, depth first, the way the tests look for what a user would see. */
public final class Views {
    private Views() {
    }

    /** The first view under root (root included) that is a type. */
    public static <T extends View> T find(View root, Class<T> type) {
        // Root is checked before its children, so the first match in pre-order wins; null if
        // nothing matches.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static RecyclerView findList(View root) {
        return find(root, RecyclerView.class);
    }

    /** The first TextView under root that shows text. */
    public static TextView findText(View root, String text) {
        // contentEquals compares characters, so styled text matches too; a null text throws.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
