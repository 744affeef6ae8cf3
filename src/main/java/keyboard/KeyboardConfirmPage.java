/*
 * Holds the state and views of the page that previews one keyboard and offers to apply it.
 * KeyboardItemHolder.onClick creates an instance, fills its fields and builds its layout.
 * buildConfirmView builds a dialog card for a host page, and that card's OK label is dismissed
 * through KeyboardPanelClickListener mode 1. hasChanges is the flag shared by isActive and
 * isLocked: while it is true both return true, and otherwise each leaves the page and returns
 * false.
 */
package keyboard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import app.actions.DecorIconView;
import app.actions.GlyphView;
import app.actions.ThemedScreen;
import app.config.LauncherHelper;
import app.config.ToggleState;

/**
 * Page that previews a single keyboard and lets the user apply it.
 */
public final class KeyboardConfirmPage extends ThemedScreen implements ToggleState {

    /**
     * Full-screen dimmed layer that KeyboardItemHolder.onClick adds hidden;
     * KeyboardPanelClickListener mode 1 empties it and sets it back to GONE.
     */
    public RelativeLayout confirmOverlay;
    /**
     * Assigned in KeyboardItemHolder.onClick, and it must be set before addAppliedRow, which adds
     * its row into this view.
     */
    public GlyphView applyButton;
    /**
     * Set false when the page is created, by buildConfirmView, and when the confirm card is
     * dismissed; isActive and isLocked branch on it.
     */
    public boolean hasChanges;
    /**
     * Keyboard number the theme reports as in use; it is compared with selectedKeyboard to choose
     * between the applied and apply labels.
     */
    public int appliedKeyboard;
    /**
     * Keyboard number read from the tapped list row's tag.
     */
    public int selectedKeyboard;

    // ── Static confirm-overlay builder ───────────────────────────────────
    public static DecorIconView buildConfirmView(KeyboardConfirmPage host, String message) {
        Launcher.instance.restoreBackground();
        LauncherHelper.setSystemBarColors("D9000000", "D9000000");

        host.hasChanges = false;

        int w = host.width;
        // All sizes come from the host width. For w = 1080: unit = 27, cardW = 972, cardH = 486,
        // cardCenterY = 121 (972 / 8 truncated) and cardCenterX = 365, and these last two become
        // the confirm button's width and height.
        int unit = w / 40;
        int cardW = w - unit * 4;
        int cardH = cardW / 2;
        int cardCenterY = cardW / 8;
        int cardCenterX = cardH - cardCenterY;

        DecorIconView card = new DecorIconView(host.launcher, cardW, cardH, host.themeColor);
        RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(cardW, cardH);
        cardParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        cardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        card.setLayoutParams(cardParams);
        // Clickable, so the card consumes taps instead of passing them to the views beneath it.
        card.setClickable(true);
        card.setBackgroundColor(Color.LTGRAY);

        TextView messageView = new TextView(host.launcher);
        RelativeLayout.LayoutParams msgParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        msgParams.setMargins(unit * 2, unit * 4, unit * 2, unit);
        messageView.setLayoutParams(msgParams);
        messageView.setText(message);
        messageView.setGravity(Gravity.CENTER);
        LauncherHelper.styleText(messageView,
                16, host.fontStyle, host.textColor, host.typeface, Typeface.BOLD);
        messageView.setMaxLines(Integer.MAX_VALUE);
        card.addView(messageView);

        GlyphView confirmBtn = new GlyphView(cardCenterX, cardCenterY, host.launcher, host.themeColor);
        RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams(cardCenterX, cardCenterY);
        confirmBtn.setLayoutParams(btnParams);
        btnParams.addRule(RelativeLayout.CENTER_VERTICAL);
        confirmBtn.setBackgroundColor(Color.TRANSPARENT);
        // Centres the button horizontally by hand: with the numbers above, 486 - 182.5 = 303.5 px.
        // Its top sits at cardH / 6 = 81 px.
        confirmBtn.setX(cardW / 2f - cardCenterX / 2f);
        confirmBtn.setY(cardH / 6);
        card.addView(confirmBtn);

        TextView confirmLabel = new TextView(host.launcher);
        RelativeLayout.LayoutParams confirmParams =
                new RelativeLayout.LayoutParams(cardCenterX, cardCenterX);
        confirmParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        confirmLabel.setLayoutParams(confirmParams);
        confirmLabel.setText(host.launcher.getResources().getString(R.string.ok));
        confirmLabel.setGravity(Gravity.CENTER);
        // Square label of side cardCenterX, centred and then moved down by 70% of cardCenterY,
        // which is 84 px for 121.
        confirmLabel.setY(cardCenterY * 70 / 100);
        confirmLabel.setBackgroundColor(Color.TRANSPARENT);
        LauncherHelper.styleText(confirmLabel,
                15, host.fontStyle, "FFFFFF", host.typeface, Typeface.BOLD);
        card.addView(confirmLabel);
        // The label receives the click, not confirmBtn. Mode 1 clears hasChanges, hides the
        // overlay and returns to the home screen.
        confirmLabel.setOnClickListener(new KeyboardPanelClickListener(host, 1));
        return card;
    }

    // ── Content row ───────────────────────────────────────────────────────

    public final void addAppliedRow(int unit, Context context, Typeface typeface, String appliedText) {
        // Fills applyButton with a centred horizontal row: a check icon 3 units square, then the
        // label text offset by half a unit (10 px for unit = 20). applyButton must already be
        // assigned.
        LinearLayout appliedRow = new LinearLayout(context);
        appliedRow.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        appliedRow.setOrientation(LinearLayout.HORIZONTAL);
        appliedRow.setGravity(Gravity.CENTER);
        applyButton.addView(appliedRow);

        ImageView check = new ImageView(context);
        RelativeLayout.LayoutParams checkParams =
                new RelativeLayout.LayoutParams(unit * 3, unit * 3);
        checkParams.addRule(RelativeLayout.CENTER_VERTICAL);
        check.setLayoutParams(checkParams);
        check.setImageResource(R.drawable.right_check);
        appliedRow.addView(check);

        TextView textView = new TextView(context);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        textParams.setMargins(unit / 2, 0, 0, 0);
        textView.setLayoutParams(textParams);
        textView.setText(appliedText);
        textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        LauncherHelper.styleText(textView,
                12, fontStyle, "FFFFFF", typeface, Typeface.BOLD);
        appliedRow.addView(textView);
    }

    @Override
    public boolean isActive() {
        // When changes are pending, both system bars take the page's primary colour and true is
        // returned. Otherwise the launcher goes back to the home screen and false is returned.
        if (hasChanges) {
            LauncherHelper.setSystemBarColors(primaryColor, primaryColor);
            return true;
        } else {
            LauncherHelper.resetToHomeScreen();
            return false;
        }
    }

    @Override
    public boolean isLocked() {
        // Returns true without navigating while changes are pending; otherwise it pops the back
        // stack before returning false.
        if (hasChanges) return true;
        Launcher.instance.popBackStack();
        return false;
    }
}
