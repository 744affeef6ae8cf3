package app.allapps;

import android.util.Log;

import java.util.ArrayList;

import app.config.AppsLoadedListener;
import app.search.AppListListener;

public final class AppListRemover implements AppsLoadedListener, AppListListener {

    public final AllAppsList owner;

    public AppListRemover(AllAppsList allAppsList) {
        owner = allAppsList;
    }

    @Override
    public final void onAppsLoaded(ArrayList arrayList) {
        // The loaded list replaces the sections, which also ends the busy state named in the log.
        Log.d("Marlow", "AllAppsList remove busy layout");
        owner.updateSections(arrayList);
    }
}
