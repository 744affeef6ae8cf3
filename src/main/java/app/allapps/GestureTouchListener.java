package app.allapps;

import android.content.Context;
import android.graphics.RectF;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.l_2;
import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;
import com.alvaria.advancedlauncher.customkeyboard.CustomKeyboard;

import app.appfilter.AppInfo;
import app.config.AppRepository;
import app.config.LauncherHelper;
import app.config.LauncherSettings;
import app.search.AppIconView;
import app.search.SearchBoxListener;
import app.search.SearchBoxView;
import app.search.ViewTouchListener;
import app.sections.SectionListView;
import apputil.AppListUtils;
import hiddenapps.HiddenAppListFragment;
import home.AppClickHandler;

/**
 * Base for touch listeners that record a touch-down position and act on release; every event is
 * also passed to a GestureDetector so swipes and flings are still seen.
 */
public abstract class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public GestureTouchListener(Context context) {
        // The detector gets this listener, so gesture callbacks can reach the same view-specific
        // state that onTouch uses.
        gestureDetector = new GestureDetector(context, new MultiGestureListener(this));
    }

    // Each view type stores the touch-down position and handles a tap on release.
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The cast succeeds only for ViewTouchListener subclasses; any other subclass fails here
        // with ClassCastException on its first event.
        ViewTouchListener touchListener = (ViewTouchListener) this;
        AppInfo clickedApp = null;
        int type = touchListener.type;
        View targetView = touchListener.targetView;
        // Type 0 is an app icon, 1 the search box, 2 a section list; every other value is treated
        // as the hidden-app list.
        switch (type) {
            case 0: {
                int actionType = motionEvent.getAction();
                // Only DOWN and UP are handled; MOVE, CANCEL and the rest skip straight to the
                // gesture detector.
                if (actionType != MotionEvent.ACTION_DOWN) {
                    if (actionType != MotionEvent.ACTION_UP) {
                        break;
                    }
                    float upX = motionEvent.getX();
                    float upY = motionEvent.getY();
                    AppIconView iconView = (AppIconView) targetView;
                    // A release counts as a tap only when it lands near the recorded down
                    // position; a drag across the icon launches nothing.
                    if (LauncherHelper.isTap(iconView.downX, upX, iconView.downY, upY, false, false)) {
                        float downX = iconView.downX;
                        // The icon's left edge is taken as half the layout width, so the hit box
                        // runs from layoutWidth/2 to layoutWidth/2 + iconSize horizontally.
                        int iconLeft = iconView.layoutWidth / 2;
                        if (downX > iconLeft) {
                            int iconSize = iconView.iconSize;
                            if (downX < iconLeft + iconSize) {
                                float downY = iconView.downY;
                                int iconTop = iconView.iconTop;
                                // Bounds are strict, so a touch exactly on an edge misses;
                                // clickedApp then stays null and nothing launches.
                                if (downY > iconTop && downY < iconTop + iconSize) {
                                    clickedApp = iconView.appInfo;
                                }
                            }
                        }
                        if (clickedApp != null) {
                            ((AppClickHandler) iconView.clickHandler).onAppClicked(clickedApp);
                        }
                    }
                    break;
                }
                // Reached only on ACTION_DOWN; the stored position is what the next UP is measured
                // against.
                AppIconView iconView = (AppIconView) targetView;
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
                    // The hit tests below use the down position, not the up one, so the button
                    // under the finger at press time is the one that fires.
                    if (LauncherHelper.isTap(searchBox.downX, upX, searchBox.downY, upY, false, false)) {
                        float downX = searchBox.downX;
                        float downY = searchBox.downY;
                        // While search is open only the clear and close areas respond; grid, list
                        // and refresh are not checked.
                        if (searchBox.searchOpen) {
                            RectF clearRect = searchBox.clearRect;
                            if (downX > clearRect.left && downX < clearRect.right && downY > clearRect.top && downY < clearRect.bottom) {
                                searchBox.searchEditText.setText("");
                                // Clearing the text ends the tap here so the close area is not
                                // tested too.
                                break;
                            }
                            RectF closeRect = searchBox.closeRect;
                            if (downX > closeRect.left && downX < closeRect.right && downY > closeRect.top && downY < closeRect.bottom) {
                                searchBox.closeSearch();
                            }
                            break;
                        }
                        RectF searchRect = searchBox.searchRect;
                        if (downX > searchRect.left && downX < searchRect.right && downY > searchRect.top && downY < searchRect.bottom) {
                            searchBox.searchOpen = true;
                            Context context = searchBox.context;
                            // A new EditText is created on each open; closeSearch is expected to
                            // remove the previous one, or the box gains another child per open.
                            searchBox.searchEditText = new EditText(context);
                            searchBox.searchEditText.setBackgroundColor(0);
                            searchBox.searchEditText.setTypeface(Launcher.instance.getTypeface());
                            // 19 is the platform's CENTER_VERTICAL | LEFT gravity value.
                            searchBox.searchEditText.setGravity(19);
                            searchBox.searchEditText.setMaxLines(1);
                            searchBox.searchEditText.setTextSize(14.0F);
                            View editView = searchBox.searchEditText;
                            // The top padding shrinks to 70% and the bottom is dropped so the
                            // one-line field fits the box height.
                            editView.setPadding(editView.getPaddingLeft(), (int) (searchBox.searchEditText.getPaddingTop() * 0.7F),
                                    searchBox.searchEditText.getPaddingRight(), 0);
                            searchBox.addView(searchBox.searchEditText);
                            searchBox.invalidate();
                            // The custom keyboard is used only when the helper allows it and the
                            // user has not chosen the system keyboard; otherwise the soft input is
                            // requested directly.
                            if (LauncherHelper.shouldUseCustomKeyboard() && !LauncherSettings.instance.useSystemKeyboard()) {
                                new CustomKeyboard(Launcher.instance, context, R.xml.qwerty_layout).registerEditText(searchBox.searchEditText);
                            } else {
                                searchBox.searchEditText.setText("");
                                searchBox.searchEditText.requestFocus();
                                // The service can be missing, hence the null check before showing
                                // the keyboard.
                                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
                                if (inputMethodManager != null) {
                                    inputMethodManager.showSoftInput(searchBox.searchEditText, 1);
                                }
                            }
                            // Text is reset and focus requested again after either keyboard path,
                            // so the field always starts empty and focused.
                            searchBox.searchEditText.setText("");
                            searchBox.searchEditText.requestFocus();
                            SearchBoxListener listener = searchBox.listener;
                            TextView searchText = searchBox.searchEditText;
                            SearchBoxCallbacks callbacks = (SearchBoxCallbacks) listener;
                            Log.d("Devon", "Search box searchBoxOpen");
                            AllAppsPage page = callbacks.allAppsPage;
                            // Search works on a copy of the repository list, so filtering cannot
                            // change the shared app list.
                            page.appList = AppListUtils.copyOf(AppRepository.getInstance().apps);
                            // 4 is INVISIBLE and 0 VISIBLE: the full app grid is hidden and the
                            // search results shown in its place.
                            page.appsContainer.setVisibility(4);
                            page.searchContainer.setVisibility(0);
                            page.searchAdapter.setApps(page.appList);
                            // A watcher is added on every open; it is safe only because each open
                            // also creates a fresh EditText.
                            searchText.addTextChangedListener(new SearchTextWatcher(callbacks, 0));
                            break;
                        }
                        RectF gridRect = searchBox.gridRect;
                        if (downX > gridRect.left && downX < gridRect.right && downY > gridRect.top && downY < gridRect.bottom) {
                            // Pressing the already-selected layout does nothing, which avoids a
                            // rebuild and a preference write.
                            if (!Launcher.instance.getAppListType().equals("GRID_TYPE")) {
                                searchBox.appListType = "GRID_TYPE";
                                Launcher launcher = Launcher.instance;
                                launcher.appListType = "GRID_TYPE";
                                // The choice is stored in preferences as well as on the Launcher
                                // so it persists.
                                launcher.preferences.putString(R.string.pref_key__selected_app_list_type, "GRID_TYPE");
                                SearchBoxCallbacks callbacks = (SearchBoxCallbacks) searchBox.listener;
                                Log.d("Devon", "Grid button clicked");
                                callbacks.allAppsPage.rebuildAppList();
                                searchBox.invalidate();
                            }
                            break;
                        }
                        RectF listRect = searchBox.listRect;
                        if (downX > listRect.left && downX < listRect.right && downY > listRect.top && downY < listRect.bottom) {
                            if (!Launcher.instance.getAppListType().equals("LIST_TYPE")) {
                                searchBox.appListType = "LIST_TYPE";
                                Launcher launcher = Launcher.instance;
                                launcher.appListType = "LIST_TYPE";
                                launcher.preferences.putString(R.string.pref_key__selected_app_list_type, "LIST_TYPE");
                                SearchBoxCallbacks callbacks = (SearchBoxCallbacks) searchBox.listener;
                                Log.d("Devon", "List button clicked");
                                callbacks.allAppsPage.rebuildAppList();
                                searchBox.invalidate();
                            }
                            break;
                        }
                        RectF refreshRect = searchBox.refreshRect;
                        if (downX > refreshRect.left && downX < refreshRect.right && downY > refreshRect.top && downY < refreshRect.bottom) {
                            SearchBoxCallbacks callbacks = (SearchBoxCallbacks) searchBox.listener;
                            Log.d("Devon", "Refresh button clicked");
                            // The loading view is shown before the reload starts; the loader is
                            // expected to hide it when finished.
                            callbacks.allAppsPage.loadingView.setVisibility(0);
                            AppRepository.getInstance().appLoader.reload();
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
                    // Section and hidden lists also pass their moved flag, so a scroll that ends
                    // where it began still is not a tap.
                    if (LauncherHelper.isTap(sectionList.downX, upX, sectionList.downY, upY, sectionList.moved, false)) {
                        int index = SectionListView.getTouchedIndex(sectionList);
                        AppInfo sectionApp;
                        // An out-of-range index, such as a touch below the last row, yields no app
                        // and nothing launches.
                        if (index >= 0 && index < sectionList.apps.size()) {
                            sectionApp = (AppInfo) sectionList.apps.get(index);
                        } else {
                            sectionApp = null;
                        }
                        if (sectionApp != null) {
                            l_2 l_ = new l_2();
                            l_.j = sectionApp.packageName;
                            l_.k = sectionApp.className;
                            l_.l = sectionApp.label;
                            l_.i = false;
                            LauncherHelper.launchApp(l_, null);
                        }
                    }
                    break;
                }
                SectionListView sectionList = (SectionListView) targetView;
                sectionList.downX = motionEvent.getX();
                sectionList.downY = motionEvent.getY();
                // moved is reset on each DOWN; without this, one scroll would block every later
                // tap.
                sectionList.moved = false;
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
                    HiddenAppListFragment hiddenList = (HiddenAppListFragment) targetView;
                    if (LauncherHelper.isTap(hiddenList.downX, upX, hiddenList.downY, upY, hiddenList.moved, false)) {
                        int index = HiddenAppListFragment.getTouchedIndex(hiddenList);
                        if (index >= 0 && index < hiddenList.apps.size()) {
                            clickedApp = (AppInfo) hiddenList.apps.get(index);
                        }
                        if (clickedApp != null) {
                            ((AppClickHandler) hiddenList.clickHandler).onAppClicked(clickedApp);
                        }
                    }
                    break;
                }
                HiddenAppListFragment hiddenList = (HiddenAppListFragment) targetView;
                hiddenList.downX = motionEvent.getX();
                hiddenList.downY = motionEvent.getY();
                hiddenList.moved = false;
                break;
            }
        }

        // The detector's result becomes the return value, so whether the view consumes the event
        // depends on the gesture detector, not on the tap handling above.
        return gestureDetector.onTouchEvent(motionEvent);
    }
}
