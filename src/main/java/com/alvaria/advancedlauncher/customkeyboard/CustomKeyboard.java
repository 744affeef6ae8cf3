package com.alvaria.advancedlauncher.customkeyboard;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.alvaria.advancedlauncher.R;

import app.config.AppPreferences;

/**
 * Drives the one on-screen KeyboardView of the host window: typed keys go into the focused
 * EditText. It keeps no state of its own (shown, caps) beyond the shared view, so a fresh
 * instance can be built only to ask whether the keyboard is up and to hide it.
 */
public class CustomKeyboard {

    private final Activity hostActivity;
    private final KeyboardView keyboardView;

    /**
     * Edits go straight into the focused field's Editable, so that field's own listeners see them
     * as ordinary text changes.
     */
    private final KeyboardView.OnKeyboardActionListener actionListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // Keys act on whatever holds focus. When that is not an EditText, the key does
            // nothing.
            View focus = hostActivity.getWindow().getDecorView().findFocus();
            if (!(focus instanceof EditText)) {
                return;
            }
            EditText editText = (EditText) focus;
            Editable editable = editText.getText();
            // With no selection these return -1, hence the clamp to 0. A selection made backwards
            // has start after end, hence the min/max used below.
            int start = Math.max(editText.getSelectionStart(), 0);
            int end = Math.max(editText.getSelectionEnd(), 0);
            switch (primaryCode) {
                case Keyboard.KEYCODE_DELETE:
                    // A selection is deleted as a whole, otherwise the char before the cursor.
                    if (start != end) {
                        editable.delete(Math.min(start, end), Math.max(start, end));
                    } else if (start > 0) {
                        editable.delete(start - 1, start);
                    }
                    break;
                case Keyboard.KEYCODE_SHIFT:
                    // Shift stays on until it is pressed again, because typing a letter does not
                    // clear it.
                    keyboardView.setShifted(!keyboardView.isShifted());
                    break;
                case Keyboard.KEYCODE_DONE:
                case Keyboard.KEYCODE_CANCEL:
                    hideCustomKeyboard();
                    break;
                case 10:
                    // ENTER: the field's editor action listener runs the search.
                    editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
                    break;
                default:
                    // The typed char replaces the selection; when start equals end it is simply
                    // inserted at the cursor.
                    String typed = String.valueOf((char) primaryCode);
                    if (keyboardView.isShifted()) {
                        typed = typed.toUpperCase();
                    }
                    editable.replace(Math.min(start, end), Math.max(start, end), typed);
                    break;
            }
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };

    /**
     * The KeyboardView is the one that the host's layout holds (activity_launcher includes
     * custom_keyboard_view as its last child, above the pages and overlay screens).
     */
    public CustomKeyboard(Activity host, Context context, int keyboardXml) {
        // The host's content view must already be set, otherwise findViewById returns null and the
        // next line throws.
        this.hostActivity = host;
        this.keyboardView = host.findViewById(R.id.keyboardview);
        keyboardView.setKeyboard(new Keyboard(context, keyboardXml));
        // The chosen style paints the whole keyboard, keys and labels included.
        keyboardView.setBackground(KeyboardFactory.getKeyboard(AppPreferences.instance.getKeyboardNumber()));
        keyboardView.setOnKeyboardActionListener(actionListener);
    }

    /**
     * The field never opens the system keyboard; gaining focus or a tap shows this one, losing
     * focus hides it.
     */
    public void registerEditText(EditText editText) {
        editText.setShowSoftInputOnFocus(false);
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showCustomKeyboard(v);
                } else {
                    hideCustomKeyboard();
                }
            }
        });
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCustomKeyboard(v);
            }
        });
    }

    /**
     * The view only supplies the window token for closing the system keyboard; passing null skips
     * that step.
     */
    public void showCustomKeyboard(View view) {
        keyboardView.setVisibility(View.VISIBLE);
        keyboardView.setEnabled(true);
        InputMethodManager inputMethodManager = (InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public boolean isCustomKeyboardVisible() {
        return keyboardView.getVisibility() == View.VISIBLE;
    }

    public void hideCustomKeyboard() {
        // GONE gives the keyboard's space back to the layout instead of just hiding it.
        keyboardView.setVisibility(View.GONE);
        keyboardView.setEnabled(false);
    }
}
