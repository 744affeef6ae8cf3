package app.search;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;

import com.alvaria.advancedlauncher.Launcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Alphabet index at the right edge of the all-apps list: one letter per section in a column
 * columnWidth wide, the selected one ringed; while touched, a bubble left of the column shows the
 * letter under the finger and the listener scrolls to its section.
 */
public final class AlphabetSideBar extends View implements View.OnTouchListener {
    public int selectedIndex;
    public String selectedLetter;
    public boolean touching;
    public int columnWidth;
    public Paint strokePaint;
    public TextPaint letterPaint;
    public TextPaint previewPaint;
    public Path path;
    public Rect letterBounds;
    public Rect previewBounds;
    public RectF previewRect;
    public List alphabetList = new ArrayList();
    public ResultListener listener;

    public AlphabetSideBar(Context context) {
        super(context);
    }

    public final void setAlphabetList(List sections) {
        alphabetList = sections;
        invalidate();
    }

    public final void setOnAllAppsAlphabetListener(ResultListener listener) {
        this.listener = listener;
    }

    // Height of one letter slot; the letters share the view height evenly.
    public final float slotHeight() {
        return getHeight() / (float) Math.max(1, alphabetList.size());
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (alphabetList.isEmpty()) return false;
        // Only the letter column takes touches; the rest of the view lets them through to the list.
        if (event.getAction() == MotionEvent.ACTION_DOWN && event.getX() < getWidth() - columnWidth) return false;
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            touching = false;
            invalidate();
            return true;
        }
        touching = true;
        int index = Math.min(alphabetList.size() - 1, Math.max(0, (int) (event.getY() / slotHeight())));
        if (index != selectedIndex || selectedLetter.isEmpty()) {
            selectedIndex = index;
            selectedLetter = (String) ((HashMap) alphabetList.get(index)).get("SECTION_ALPHABET");
            if (listener != null) listener.onSectionSelected(index);
        }
        invalidate();
        return true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float slot = slotHeight();
        float centerX = getWidth() - columnWidth / 2f;
        for (int i = 0; i < alphabetList.size(); i++) {
            String letter = (String) ((HashMap) alphabetList.get(i)).get("SECTION_ALPHABET");
            letterPaint.getTextBounds(letter, 0, letter.length(), letterBounds);
            float centerY = slot * i + slot / 2f;
            if (i == selectedIndex) {
                strokePaint.setColor(Color.parseColor("#" + Launcher.instance.getThemeColor()));
                canvas.drawCircle(centerX, centerY, Math.min(slot, columnWidth) * 0.45f, strokePaint);
            }
            canvas.drawText(letter, centerX, centerY + letterBounds.height() / 2f, letterPaint);
        }
        if (touching && selectedLetter != null && !selectedLetter.isEmpty()) {
            // The bubble is a circle with a point towards the column, level with the selected letter.
            float radius = columnWidth * 0.8f;
            float bubbleX = getWidth() - columnWidth - radius * 1.5f;
            float bubbleY = Math.max(radius, Math.min(getHeight() - radius, slot * selectedIndex + slot / 2f));
            previewRect.set(bubbleX - radius, bubbleY - radius, bubbleX + radius, bubbleY + radius);
            path.reset();
            path.addOval(previewRect, Path.Direction.CW);
            path.moveTo(bubbleX + radius * 0.7f, bubbleY - radius * 0.7f);
            path.lineTo(bubbleX + radius * 1.4f, bubbleY);
            path.lineTo(bubbleX + radius * 0.7f, bubbleY + radius * 0.7f);
            path.close();
            Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
            fill.setColor(Color.parseColor("#" + Launcher.instance.getThemeColor()));
            canvas.drawPath(path, fill);
            previewPaint.getTextBounds(selectedLetter, 0, selectedLetter.length(), previewBounds);
            canvas.drawText(selectedLetter, bubbleX, bubbleY + previewBounds.height() / 2f, previewPaint);
        }
    }
}
