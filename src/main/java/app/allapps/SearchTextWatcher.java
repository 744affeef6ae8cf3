/*
 * Reacts to each text change in one of four ways, chosen by the type fixed at construction. Types
 * 0, 1 and 2 filter an app list by case-insensitive label substring: type 0 for an
 * AppListRemover's owner grid, type 1 for the bound-app screen of a SearchClickListener, and type
 * 2 for an AppSearchPanel, which gets up to eight matches or the recent apps. Any other type
 * resets the search form of a WeatherFragment. The target is cast without checks, so type and
 * target must agree. Only onTextChanged does any work; the other two callbacks are empty.
 */
package app.allapps;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.search.AppAdapter;
import app.config.LauncherInstance;
import app.appfilter.AppInfo;
import app.bindapp.AppListAdapter;
import app.bindapp.BindAppFragment;
import app.bindapp.SearchClickListener;
import app.folder.FolderAppAdapter;
import app.launcher.menu.AppSearchPanel;
import app.weather.WeatherFragment;
import app.layout.AppLayoutSaver;

/**
 * Filters the app lists of several screens as the search text changes; {@link #type} picks the
 * screen that {@link #target} belongs to.
 */
public final class SearchTextWatcher implements TextWatcher {

  /**
   * Selects the branch in onTextChanged and so the class the target must have: 0, 1 and 2 are
   * app-list screens, and every other value is the weather screen.
   */
  public final int type;
  /**
   * Cast in onTextChanged according to type; a target of another class throws ClassCastException
   * at the first text change.
   */
  public final Object target;

  public SearchTextWatcher(Object allAppsList, int type) {
    this.type = type;
    this.target = allAppsList;
  }

  @Override// android.text.TextWatcher
  public final void afterTextChanged(Editable editable) {
  }

  @Override// android.text.TextWatcher
  public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
  }


  @Override// android.text.TextWatcher
  public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    switch (type){
      case 0:
        AllAppsList allAppsList = ((AppListRemover) target).owner;
        // Empty text restores the full list held in pendingApps and shows the header again. Null
        // text falls to the else branch, which hides the header but skips filtering because of the
        // null check below.
        if (charSequence != null && (charSequence.toString().isEmpty() || charSequence.toString().equals(""))) {
          if (allAppsList.headerText != null) {
            allAppsList.headerText.setVisibility(View.VISIBLE);
          }
          allAppsList.gridAdapter.setItems(allAppsList.pendingApps);
        } else {
          if (allAppsList.headerText != null) {
            allAppsList.headerText.setVisibility(View.INVISIBLE);
          }
          // Filtering needs an adapter and a non-empty source list; otherwise the grid keeps
          // whatever it showed before.
          if (charSequence != null && allAppsList.gridAdapter != null && allAppsList.apps != null && allAppsList.apps.size() > 0) {
            String name = charSequence.toString();
            // cachedItems serves as the result buffer: it is cleared and refilled on each change
            // rather than allocated anew.
            ArrayList<AppInfo> arr = allAppsList.cachedItems;
            AppAdapter appAdapter = allAppsList.gridAdapter;
            arr.clear();
            if (name != null && !name.isEmpty()) {
              for (int i = 0; i < allAppsList.apps.size(); i++) {
                AppInfo appData = (AppInfo) allAppsList.apps.get(i);
                // Matching is a case-insensitive substring test, so typing "cam" keeps both
                // "Camera" and "WebCam".
                if (appData.label.toLowerCase().contains(name.toLowerCase())) {
                  arr.add(appData);
                }
              }
            }
            appAdapter.setItems(arr);
          }
        }
        break;
      case 1:
        SearchClickListener clickListener = ((SearchClickListener) target);
        // The cancel icon shows for any non-null, non-empty text and is hidden otherwise.
        if (charSequence != null && (!charSequence.toString().isEmpty() || !charSequence.toString().equals(""))) {
          ((SearchClickListener) target).bindScreen.cancelIcon.setVisibility(View.VISIBLE);
        } else {
          ((SearchClickListener) target).bindScreen.cancelIcon.setVisibility(View.GONE);
        }
        // Runs only once the list has an adapter. Unlike type 0, empty text copies every app back
        // into items, so clearing the field shows the full list.
        if (charSequence != null && clickListener.bindScreen.appList.getAdapter() != null) {
          BindAppFragment bindAppFragment = clickListener.bindScreen;
          if (bindAppFragment.apps != null && bindAppFragment.apps.size() > 0) {
            String name2 = charSequence.toString();
            ArrayList<AppInfo> arr2 = bindAppFragment.items;
            RecyclerView recyclerView = bindAppFragment.appList;
            AppListAdapter appListAdapter = bindAppFragment.adapter;
            arr2.clear();
            if (name2 != null && !name2.isEmpty()) {
              for (int i = 0; i < bindAppFragment.apps.size(); i++) {
                AppInfo appData2 = (AppInfo) bindAppFragment.apps.get(i);
                if (appData2.label.toLowerCase().contains(name2.toLowerCase())) {
                  arr2.add(appData2);
                }
              }
            } else {
              for (int i = 0; i < bindAppFragment.apps.size(); i++) {
                arr2.add((AppInfo) bindAppFragment.apps.get(i));
              }
            }
            if (appListAdapter != null) {
              // The adapter's list is replaced with items and the adapter is reattached to the
              // RecyclerView, so the rows are bound again from the new list.
              appListAdapter.apps = arr2;
              recyclerView.setAdapter(appListAdapter);
            }
          }
        }
        return;

      case 2:
        AppSearchPanel bottomSheetFragment = (AppSearchPanel) target;

        if (charSequence != null && (!charSequence.toString().isEmpty() || !charSequence.toString().equals(""))) {
          bottomSheetFragment.clearIcon.setVisibility(View.VISIBLE);
        } else {
          bottomSheetFragment.clearIcon.setVisibility(View.GONE);
        }

        // The source here is the launcher-wide loaded app list, not a list held by the panel.
        if (bottomSheetFragment.recyclerView != null && charSequence != null && bottomSheetFragment.recyclerView.getAdapter() != null
                && LauncherInstance.getInstance().appLoader.apps != null && LauncherInstance.getInstance().appLoader.apps.size() > 0) {
          String name3 = charSequence.toString();
          ArrayList<AppInfo> arr4 = bottomSheetFragment.items;
          // At most eight results are shown, kept in the head of the panel's item list.
          List<AppInfo> arr5 = bottomSheetFragment.items.size() >= 8 ? arr4.subList(0, 8) : arr4.subList(0, arr4.size());
          RecyclerView recyclerView2 = bottomSheetFragment.recyclerView;
          FolderAppAdapter appAdapterRecents = bottomSheetFragment.host;
          // arr5 is a subList view of items, so clearing it removes the head entries from items
          // itself, and the adds below insert into items at that position.
          arr5.clear();
          if (name3 != null && !name3.isEmpty()) {
            for (int i = 0; i < LauncherInstance.getInstance().appLoader.apps.size(); i++) {
              AppInfo appData3 = (AppInfo) LauncherInstance.getInstance().appLoader.apps.get(i);
              if (appData3.label.toLowerCase().contains(name3.toLowerCase())) {
                arr5.add(appData3);
              }
              // The search stops at the eighth match. For example, with 20 matching apps only the
              // first 8 in loader order are kept.
              if (arr5.size() >= 8) {
                break;
              }
            }
          } else if (arr5.size() == 0) {
            ArrayList recents = AppLayoutSaver.loadRecentApps(LauncherInstance.getInstance().preferences);
            arr5.addAll(recents);
          }
          // The adapter's own list is refilled with the results, notified over the new size, and
          // then reattached to the view.
          List<AppInfo> arr6 = appAdapterRecents.apps;
          arr6.clear();
          arr6.addAll(arr5);
          int size = arr6.size();
          appAdapterRecents.notifyItemRangeChanged(0, size);
          recyclerView2.setAdapter(appAdapterRecents);
          // The header shows only when at least one result or recent app is listed.
          if (arr5.size() > 0) {
            bottomSheetFragment.header.setVisibility(View.VISIBLE);
          } else {
            bottomSheetFragment.header.setVisibility(View.GONE);
          }
        }
        return;

      default:
        // This branch ignores the text itself. On the first change while cityNameLabel is not
        // visible, it swaps the confirm view for the not-found layout and blanks the question and
        // city fields; later changes find the label visible and do nothing.
        WeatherFragment weatherFragment = (WeatherFragment) target;
        if (weatherFragment.cityNameLabel.getVisibility() != View.VISIBLE) {
          weatherFragment.confirmLayout.setVisibility(View.GONE);
          weatherFragment.cityNameLabel.setVisibility(View.VISIBLE);
          weatherFragment.notFoundLayout.setVisibility(View.VISIBLE);
          weatherFragment.errorMessageView.setVisibility(View.GONE);
          weatherFragment.confirmQuestionView.setText("");
          weatherFragment.cityNameView.setText("");
        }
    }
  }
}
