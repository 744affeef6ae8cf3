/*
 * When the app loader delivers its list, this hides the owning all-apps screen's loading view and
 * rebuilds that screen's sections from the list.
 */
package app.allapps;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;

import app.config.AppsLoadedListener;

public final class AppListRemover implements AppsLoadedListener {

    public final AllAppsList owner;

    public AppListRemover(AllAppsList allAppsList) {
        owner = allAppsList;
    }

    @Override
    public final void onAppsLoaded(ArrayList arrayList) {
        Log.d("Marlow", "AllAppsList remove busy layout");
        owner.loadingView.setVisibility(View.GONE);
        owner.updateSections(arrayList);
    }
}
