/*
 * Routes raw touch events for four kinds of launcher views (an app item, the search box, a section
 * list and a section row list) to per-view tap handling, chosen by the listener's type field. On
 * ACTION_DOWN it records the touch point on the target view itself, also clearing the move and
 * long-press flags for the lists. On ACTION_UP it asks LauncherHelper.isTapWithinSlop whether down
 * and up form a tap and, if so, hit-tests the stored down point. Taps open apps, expand or close
 * the search box, switch grid or list layout, or reload apps. Every event is then also fed to a
 * GestureDetector.
 */
package app.allapps;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;
import com.alvaria.advancedlauncher.customkeyboard.CustomKeyboard;

import app.appfilter.AppInfo;
import app.config.AppPreferences;
import app.config.LauncherHelper;
import app.config.LauncherInstance;
import app.search.AppItemView;
import app.search.SearchBoxView;
import app.search.ViewTouchListener;
import app.sections.SectionListView;
import app.sections.SectionRowListView;

import java.util.ArrayList;

/**
 * Every instance must also be a ViewTouchListener, because onTouch casts this to it; any other
 * subclass throws ClassCastException on its first event.
 */
public abstract class GestureTouchListener implements View.OnTouchListener {
    /**
     * Receives every event after the per-type handling, and its result becomes onTouch's return
     * value.
     */
    public final GestureDetector gestureDetector;

    public GestureTouchListener(Context context) {
        // Built once per listener, so the detector's gesture state carries across the events of
        // one touch sequence.
        gestureDetector = new GestureDetector(context, new MultiGestureListener(this));
    }

    // Each view type stores the touch-down position and handles a tap on release.
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ViewTouchListener touchListener = (ViewTouchListener) this;
        AppInfo clickedApp = null;
        // type picks the class targetView is cast to: 0 is an app item, 1 the search box, 2 a
        // section list, and anything else a section row list; a mismatched pair fails with
        // ClassCastException.
        int type = touchListener.type;
        View targetView = touchListener.targetView;
        switch (type) {
            case 0: {
                int actionType = motionEvent.getAction();
                // Only DOWN and UP get per-view handling; MOVE, CANCEL and other actions go
                // straight to the gesture detector.
                if (actionType != MotionEvent.ACTION_DOWN) {
                    if (actionType != MotionEvent.ACTION_UP) {
                        break;
                    }
                    float upX = motionEvent.getX();
                    float upY = motionEvent.getY();
                    AppItemView iconView = (AppItemView) targetView;
                    // Both flags are passed as false because the item view keeps no move or
                    // long-press state, so the tap is judged from the stored down point and this
                    // up point alone.
                    if (LauncherHelper.isTapWithinSlop(iconView.downX, upX, iconView.downY, upY, false, false)) {
                        float downX = iconView.downX;
                        // The icon box runs from layoutWidth/2 to that plus iconSize across, and
                        // from iconTop to iconTop+iconSize down, with strict bounds; e.g. with
                        // layoutWidth 200, iconSize 48 and iconTop 10, a down at (120, 30) hits
                        // but one at (100, 30) misses.
                        int iconLeft = iconView.layoutWidth / 2;
                        if (downX > iconLeft) {
                            int iconSize = iconView.iconSize;
                            if (downX < iconLeft + iconSize) {
                                float downY = iconView.downY;
                                int iconTop = iconView.iconTop;
                                if (downY > iconTop && downY < iconTop + iconSize) {
                                    clickedApp = iconView.appInfo;
                                }
                            }
                        }
                        // clickedApp stays null when the down point falls outside the icon box, so
                        // a tap elsewhere on the item does nothing.
                        if (clickedApp != null) {
                            iconView.clickHandler.loadIcon(clickedApp);
                        }
                    }
                    break;
                }
                // Reached only for ACTION_DOWN; the matching UP reads this stored point back.
                AppItemView iconView = (AppItemView) targetView;
                iconView.downX = motionEvent.getX();
                iconView.downY = motionEvent.getY();
                break;
            }

            case 1: {
                int model = motionEvent.getAction();
                if (model != MotionEvent.ACTION_DOWN) {
                    if (model != MotionEvent.ACTION_UP) {
                        break;
                    }
                    float upX = motionEvent.getX();
                    float upY = motionEvent.getY();
                    SearchBoxView searchBox = (SearchBoxView) targetView;
                    // Every button test below uses the down point, not the up point, with strict
                    // inequalities, so a touch exactly on an edge misses; the first matching
                    // rectangle wins.
                    if (LauncherHelper.isTapWithinSlop(searchBox.downX, upX, searchBox.downY, upY, false, false)) {
                        float downX = searchBox.downX;
                        float downY = searchBox.downY;
                        // While expanded only closeRect and backRect respond; the collapsed-state
                        // buttons are not tested at all.
                        if (searchBox.expanded) {
                            RectF clearRect = searchBox.closeRect;
                            if (downX > clearRect.left && downX < clearRect.right && downY > clearRect.top && downY < clearRect.bottom) {
                                // Clearing the text keeps the box expanded, and break skips the
                                // backRect test.
                                searchBox.searchEditText.setText("");
                                break;
                            }
                            RectF closeRect = searchBox.backRect;
                            if (downX > closeRect.left && downX < closeRect.right && downY > closeRect.top && downY < closeRect.bottom) {
                                searchBox.closeSearchBox();
                            }
                            break;
                        }
                        // A tap on boxRect while collapsed builds a fresh EditText, adds it to the
                        // box and wires it to the app list.
                        RectF searchRect = searchBox.boxRect;
                        if (downX > searchRect.left && downX < searchRect.right && downY > searchRect.top && downY < searchRect.bottom) {
                            searchBox.expanded = true;
                            Context context = searchBox.context;
                            searchBox.searchEditText = new EditText(context);
                            searchBox.searchEditText.setBackgroundColor(Color.TRANSPARENT);
                            searchBox.searchEditText.setTypeface(Launcher.instance.getTypeface());
                            searchBox.searchEditText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                            searchBox.searchEditText.setMaxLines(1);
                            searchBox.searchEditText.setTextSize(14.0F);
                            View editView = searchBox.searchEditText;
                            // Top padding is cut to 70% of the EditText's default and bottom
                            // padding is set to 0; the left and right defaults are kept.
                            editView.setPadding(editView.getPaddingLeft(), (int) (searchBox.searchEditText.getPaddingTop() * 0.7F),
                                    searchBox.searchEditText.getPaddingRight(), 0);
                            searchBox.addView(searchBox.searchEditText);
                            searchBox.invalidate();
                            // The custom keyboard is registered on Nougat or later when
                            // useDefaultKeyboard() is false; otherwise the system IME is asked to
                            // show with flag 1 (SHOW_IMPLICIT).
                            if (LauncherHelper.isNougatOrLater() && !AppPreferences.instance.useDefaultKeyboard()) {
                                new CustomKeyboard(Launcher.instance, context, R.xml.qwerty_layout).registerEditText(searchBox.searchEditText);
                            } else {
                                searchBox.searchEditText.setText("");
                                searchBox.searchEditText.requestFocus();
                                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
                                if (inputMethodManager != null) {
                                    inputMethodManager.showSoftInput(searchBox.searchEditText, 1);
                                }
                            }
                            // On both keyboard paths the text is cleared and focus requested after
                            // the keyboard has been set up.
                            searchBox.searchEditText.setText("");
                            searchBox.searchEditText.requestFocus();
                            TextView searchText = searchBox.searchEditText;
                            AppListRemover callbacks = searchBox.buttonsListener;
                            Log.d("Devon", "Search box searchBoxOpen");
                            AllAppsList page = callbacks.owner;
                            // pendingApps is a new list copied from the loader's current apps, so
                            // the search grid starts with every app and changes to pendingApps
                            // leave the loader's own list untouched.
                            page.pendingApps = new ArrayList(LauncherInstance.getInstance().appLoader.apps);
                            // The full app grid is hidden and the
                            // search results shown in its place.
                            page.listPanel.setVisibility(View.INVISIBLE);
                            page.gridContainer.setVisibility(View.VISIBLE);
                            page.gridAdapter.setItems(page.pendingApps);
                            // Each expansion attaches a watcher to its own new EditText.
                            searchText.addTextChangedListener(new SearchTextWatcher(callbacks, 0));
                            break;
                        }
                        RectF gridRect = searchBox.gridRect;
                        if (downX > gridRect.left && downX < gridRect.right && downY > gridRect.top && downY < gridRect.bottom) {
                            // Nothing happens if grid layout is already selected; otherwise the
                            // choice is stored on the box, on the launcher and in preferences
                            // before the adapter is rebuilt and the box redrawn.
                            if (!Launcher.instance.getSelectedAppListType().equals("GRID_TYPE")) {
                                searchBox.layoutType = "GRID_TYPE";
                                Launcher launcher = Launcher.instance;
                                launcher.selectedAppListType = "GRID_TYPE";
                                launcher.prefs.setString(R.string.pref_key__selected_app_list_type, "GRID_TYPE");
                                AppListRemover callbacks = searchBox.buttonsListener;
                                Log.d("Devon", "Grid button clicked");
                                callbacks.owner.updateAdapter();
                                searchBox.invalidate();
                            }
                            break;
                        }
                        RectF listRect = searchBox.listRect;
                        if (downX > listRect.left && downX < listRect.right && downY > listRect.top && downY < listRect.bottom) {
                            // Mirrors the grid branch for LIST_TYPE, so a tap on the
                            // already-selected layout is ignored.
                            if (!Launcher.instance.getSelectedAppListType().equals("LIST_TYPE")) {
                                searchBox.layoutType = "LIST_TYPE";
                                Launcher launcher = Launcher.instance;
                                launcher.selectedAppListType = "LIST_TYPE";
                                launcher.prefs.setString(R.string.pref_key__selected_app_list_type, "LIST_TYPE");
                                AppListRemover callbacks = searchBox.buttonsListener;
                                Log.d("Devon", "List button clicked");
                                callbacks.owner.updateAdapter();
                                searchBox.invalidate();
                            }
                            break;
                        }
                        RectF refreshRect = searchBox.moreRect;
                        // A tap on moreRect shows the loading view and asks the app loader to
                        // reload.
                        if (downX > refreshRect.left && downX < refreshRect.right && downY > refreshRect.top && downY < refreshRect.bottom) {
                            AppListRemover callbacks = searchBox.buttonsListener;
                            Log.d("Devon", "Refresh button clicked");
                            callbacks.owner.loadingView.setVisibility(View.VISIBLE);
                            LauncherInstance.getInstance().appLoader.reload();
                        }
                    }
                    break;
                }
                SearchBoxView searchBox = (SearchBoxView) targetView;
                searchBox.downX = motionEvent.getX();
                searchBox.downY = motionEvent.getY();
                break;
            }

            case 2: {
                int sectionAction = motionEvent.getAction();
                if (sectionAction != MotionEvent.ACTION_DOWN) {
                    if (sectionAction != MotionEvent.ACTION_UP) {
                        break;
                    }
                    float upX = motionEvent.getX();
                    float upY = motionEvent.getY();
                    SectionListView sectionList = (SectionListView) targetView;
                    // Unlike the icon and search box, the lists pass their own moved and
                    // longPressed flags, which ACTION_DOWN resets, into the tap check.
                    if (LauncherHelper.isTapWithinSlop(sectionList.touchX, upX, sectionList.touchY, upY, sectionList.moved, sectionList.longPressed)) {
                        // cellIndexAt is given the whole list view; an index below 0 or past the
                        // end of sections selects nothing.
                        int index = SectionListView.cellIndexAt(sectionList);
                        AppInfo sectionApp;
                        if (index >= 0 && index < sectionList.sections.size()) {
                            sectionApp = (AppInfo) sectionList.sections.get(index);
                        } else {
                            sectionApp = null;
                        }
                        if (sectionApp != null) {
                            // The launch gets a new AppInfo copying only label, package and
                            // activity, with hidden forced to false, rather than the section's own
                            // entry.
                            AppInfo l_ = new AppInfo();
                            l_.label = sectionApp.label;
                            l_.packageName = sectionApp.packageName;
                            l_.activityName = sectionApp.activityName;
                            l_.hidden = false;
                            LauncherHelper.launchItemWithLockCheck(l_, null);
                        }
                    }
                    break;
                }
                SectionListView sectionList = (SectionListView) targetView;
                sectionList.touchX = motionEvent.getX();
                sectionList.touchY = motionEvent.getY();
                // Resetting both flags on every DOWN keeps a previous touch's drag or long press
                // from carrying into this one.
                sectionList.moved = false;
                sectionList.longPressed = false;
                break;
            }

            default: {
                int defaultness = motionEvent.getAction();
                if (defaultness != MotionEvent.ACTION_DOWN) {
                    if (defaultness != MotionEvent.ACTION_UP) {
                        break;
                    }
                    float upX = motionEvent.getX();
                    float upY = motionEvent.getY();
                    SectionRowListView hiddenList = (SectionRowListView) targetView;
                    if (LauncherHelper.isTapWithinSlop(hiddenList.touchX, upX, hiddenList.touchY, upY, hiddenList.moved, hiddenList.longPressed)) {
                        int index = SectionRowListView.cellIndexAt(hiddenList);
                        // The same bounds check as the section list, but against apps; if it
                        // fails, clickedApp is still null from the start of onTouch.
                        if (index >= 0 && index < hiddenList.apps.size()) {
                            clickedApp = (AppInfo) hiddenList.apps.get(index);
                        }
                        if (clickedApp != null) {
                            hiddenList.clickHandler.loadIcon(clickedApp);
                        }
                    }
                    break;
                }
                SectionRowListView hiddenList = (SectionRowListView) targetView;
                hiddenList.touchX = motionEvent.getX();
                hiddenList.touchY = motionEvent.getY();
                hiddenList.moved = false;
                hiddenList.longPressed = false;
                break;
            }
        }

        // Runs for every event of every type after the per-view handling, so gestures are detected
        // alongside taps; the return value tells the view whether the event was consumed.
        return gestureDetector.onTouchEvent(motionEvent);
    }
}
