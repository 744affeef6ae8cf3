/*
 * Draws a launcher search bar as a custom ViewGroup with two states, kept in expanded. Collapsed,
 * it paints a rounded box with a search icon and title, plus grid, list and more buttons whose
 * active look follows layoutType. Expanded, it paints the box with back and close icons and hosts
 * searchEditText, which onLayout places using rectangles computed by the last onDraw.
 * closeSearchBox returns to the collapsed state and switches the owning AllAppsList back to its
 * list panel, through the listener set by setOnSearchBoxButtonsListener.
 */
package app.search;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alvaria.advancedlauncher.Launcher;

import app.allapps.AllAppsList;
import app.allapps.AppListRemover;
import app.config.LauncherHelper;

public final class SearchBoxView extends ViewGroup {
    public Context context;
    public EditText searchEditText;
    /**
     * Recomputed on every draw; onLayout reads boxRect and backRect afterwards, so they hold the
     * geometry of the most recent frame.
     */
    public RectF boxRect, listRect, gridRect, moreRect, backRect, closeRect;
    public int verticalPadding;
    public int horizontalPadding, backIconSize;


    public Drawable searchIcon, closeIcon;

    public Drawable listIcon, gridIcon, listIconInactive, gridIconInactive, moreIcon, backIcon;
    public Paint paint;
    public TextPaint textPaint;
    public float margin;
    public String title;
    /**
     * Compared with GRID_TYPE and LIST_TYPE to pick the active or inactive icon; it must be
     * non-null before the first collapsed draw.
     */
    public String layoutType;
    /**
     * True while the edit field is attached and the back and close icons are shown.
     */
    public boolean expanded;
    public float iconsWidth;
    public float iconSize;

    public float gap;
    /**
     * Its owner field supplies the AllAppsList whose panels closeSearchBox toggles, so it must be
     * set before the box is closed.
     */
    public AppListRemover buttonsListener;
    public float downX, downY;
    public SearchBoxView(Context context) {
        super(context);
    }

    /**
     * Does nothing when already collapsed, so repeated calls are harmless.
     */
    public final void closeSearchBox() {
        if (!expanded) return;

        // Text is cleared before the field is removed, so a reopened box starts empty.
        searchEditText.setText("");
        expanded = false;
        removeView(searchEditText);
        LauncherHelper.hideKeyboardWithCustom();
        // A redraw is needed because onDraw chooses the collapsed layout from expanded.
        invalidate();
        // Bring the app list back and hide the search results
        Log.d("Rowan", "Search box searchBoxClose");
        AllAppsList screen = buttonsListener.owner;
        screen.listPanel.setVisibility(View.VISIBLE);
        screen.gridContainer.setVisibility(View.INVISIBLE);
    }
     @Override public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Paddings scale with the view: at 1000 × 150 px, vertical padding is 21 and horizontal
        // padding is 50.
        verticalPadding = getHeight() * 14 / 100;
        horizontalPadding = getWidth() * 5 / 100;

        // Tints are reapplied each frame with MULTIPLY. The search, close and back icons use a
        // fixed light gray, and the rest use the current theme color, so a theme change shows on
        // the next draw.
        if(searchIcon!=null)searchIcon.setColorFilter(Color.parseColor("#E8E8E8"), PorterDuff.Mode.MULTIPLY);
        if(closeIcon!=null)closeIcon.setColorFilter(Color.parseColor("#E8E8E8"), PorterDuff.Mode.MULTIPLY);
        if(backIcon!=null)backIcon.setColorFilter(Color.parseColor("#E8E8E8"), PorterDuff.Mode.MULTIPLY);
        if(gridIcon!=null)gridIcon.setColorFilter(Color.parseColor("#"+Launcher.instance.getThemeColor()), PorterDuff.Mode.MULTIPLY);
        if(gridIconInactive!=null)gridIconInactive.setColorFilter(Color.parseColor("#"+Launcher.instance.getThemeColor()), PorterDuff.Mode.MULTIPLY);
        if(listIcon!=null)listIcon.setColorFilter(Color.parseColor("#"+Launcher.instance.getThemeColor()), PorterDuff.Mode.MULTIPLY);
        if(listIconInactive!=null)listIconInactive.setColorFilter(Color.parseColor("#"+Launcher.instance.getThemeColor()), PorterDuff.Mode.MULTIPLY);
        if(moreIcon!=null)moreIcon.setColorFilter(Color.parseColor("#"+Launcher.instance.getThemeColor()), PorterDuff.Mode.MULTIPLY);

        // The drawables and rects used below are dereferenced without checks, so they must be
        // assigned before the first draw.
        textPaint.setTypeface(Launcher.instance.getTypeface());
        if (expanded) {

            boxRect.set(horizontalPadding, verticalPadding,
                    getWidth() - horizontalPadding, getHeight() - verticalPadding);
            paint.setStyle(Paint.Style.FILL);
            // The #80 prefix gives the fill a half-opacity alpha over the theme color, while the
            // outline uses the color opaque; parseColor throws if getThemeColor does not return
            // six hex digits.
            paint.setColor(Color.parseColor("#80"+ Launcher.instance.getThemeColor()));
            canvas.drawRoundRect(boxRect, boxRect.width() / 2, boxRect.width() / 2, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4);
            paint.setColor(Color.parseColor("#"+ Launcher.instance.getThemeColor()));
            canvas.drawRoundRect(boxRect, boxRect.width() / 2, boxRect.width() / 2, paint);
            // The back area spans 2.2 paddings from the box's left edge; with 50 px padding that
            // is 110 px, and the icon is half the box height.
            backRect.set(boxRect.left, boxRect.top, boxRect.left + horizontalPadding * 2.2f, boxRect.bottom);
            backIconSize=(int) (boxRect.height() * 0.5f);
            canvas.save();
            canvas.translate(
                    backRect.left+backRect.width()/2f - backIconSize / 2,
                    backRect.top + backRect.height()/2f - backIconSize / 2);
            backIcon.setBounds(0, 0, backIconSize, backIconSize);
            backIcon.draw(canvas);
            canvas.restore();

            closeRect.set(boxRect.right - horizontalPadding * 2.2f, boxRect.top, boxRect.right, boxRect.bottom);
            // The close icon is drawn at 60% of the box height, slightly larger than the back
            // icon.
            backIconSize=(int) (boxRect.height() * 0.6f);
            canvas.save();
            canvas.translate(
                    closeRect.left+closeRect.width()/2f - backIconSize / 2,
                    closeRect.top + closeRect.height()/2f - backIconSize / 2);
            closeIcon.setBounds(0, 0, backIconSize, backIconSize);
            closeIcon.draw(canvas);
            canvas.restore();

        } else {
            // The buttons take the right 30% of the width. At 1000 px the box ends at 650, grid
            // spans 675 to 775, list spans 775 to 875 and more spans 875 to 975.
            iconsWidth=getWidth()*0.3f;
            boxRect.set(horizontalPadding, verticalPadding,
                    getWidth() - iconsWidth - horizontalPadding, getHeight() - verticalPadding);


            gridRect.set(boxRect.right + horizontalPadding*0.5f, verticalPadding, boxRect.right + horizontalPadding*0.5f + iconsWidth/3f, getHeight() - verticalPadding);

            listRect.set(gridRect.right, verticalPadding, gridRect.right+ iconsWidth/3f, getHeight() - verticalPadding);

            moreRect.set(listRect.right, verticalPadding, listRect.right+ iconsWidth/3f, getHeight() - verticalPadding);

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#80"+ Launcher.instance.getThemeColor()));
            canvas.drawRoundRect(boxRect, boxRect.width() / 2, boxRect.width() / 2, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4);
            paint.setColor(Color.parseColor("#"+ Launcher.instance.getThemeColor()));
            canvas.drawRoundRect(boxRect, boxRect.width() / 2, boxRect.width() / 2, paint);


            backRect.set(boxRect.left, boxRect.top, boxRect.left + horizontalPadding * 2.2f, boxRect.bottom);
            backIconSize=(int) (boxRect.height() * 0.5f);
            canvas.save();
            canvas.translate(
                    backRect.left+backRect.width()/2f - backIconSize / 2,
                    backRect.top + backRect.height()/2f - backIconSize / 2);
            searchIcon.setBounds(0, 0, backIconSize, backIconSize);
            searchIcon.draw(canvas);
            canvas.restore();


            // The baseline offset centers the text's ascent-to-descent height on the view's
            // vertical middle; x starts at the right edge of the search icon area, subject to
            // textPaint's alignment.
            canvas.drawText(title,
                backRect.right,
                    (textPaint.descent()-textPaint.ascent())/2f+getHeight()/2-textPaint.descent(), textPaint);


            // Icons fill 78% of a button's width, so 100 px buttons get 78 px icons.
            iconSize=gridRect.width() * 0.78f;

            canvas.save();
            // Each icon is drawn with bounds starting at 0, so the translate centers it in its
            // rectangle; save and restore keep the shift from carrying into the next icon.
            canvas.translate(
                    gridRect.left+gridRect.width()/2f - iconSize / 2,
                    gridRect.top + gridRect.height()/2f - iconSize / 2);
            if(layoutType.equals("GRID_TYPE")) {
                gridIcon.setBounds(0, 0, (int) iconSize, (int) iconSize);
                gridIcon.draw(canvas);
            }else {
                gridIconInactive.setBounds(0, 0, (int) iconSize, (int) iconSize);
                gridIconInactive.draw(canvas);
            }
            canvas.restore();

            paint.setColor(Color.WHITE);
            canvas.save();
            canvas.translate(
                    listRect.left+listRect.width()/2f - iconSize / 2,
                    listRect.top + listRect.height()/2f - iconSize / 2);
            if(layoutType.equals("LIST_TYPE")) {
                listIcon.setBounds(0, 0, (int) iconSize, (int) iconSize);
                listIcon.draw(canvas);
            }else{
                listIconInactive.setBounds(0, 0, (int) iconSize, (int) iconSize);
                listIconInactive.draw(canvas);
            }
            canvas.restore();

            canvas.save();
            canvas.translate(
                    moreRect.left+moreRect.width()/2f - iconSize / 2,
                    moreRect.top + moreRect.height()/2f - iconSize / 2);
            moreIcon.setBounds(0, 0, (int) iconSize, (int) iconSize);
            moreIcon.draw(canvas);
            canvas.restore();
        }
     }
    @Override public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only the expanded state hosts the field, and it is placed using boxRect and backRect
        // from the last onDraw.
        if (expanded && searchEditText != null) {
            searchEditText.measure((int)boxRect.width()-3*horizontalPadding, (int)boxRect.height());
            // The field spans from the back area's right edge to the box width minus 1.3 paddings;
            // with a 900 px box and 50 px padding, that runs from 160 to 835.
            searchEditText.layout((int)backRect.right, (int)boxRect.top,
                    (int)(boxRect.width()-horizontalPadding*1.3f), (int)boxRect.bottom);
        }
    }
    public void setOnSearchBoxButtonsListener(AppListRemover buttonsListener) {
        this.buttonsListener = buttonsListener;
    }
}
