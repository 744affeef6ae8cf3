package photos;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.s0_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.LauncherHelper;
import app.config.NoOpClickListener;

import collections.ArraySearch;
import collections.SparseObjectArray;

import com.bumptech.glide.manager.t_2;
import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import loader.LoaderEntry;
import loader.LoaderStore;

import photoloader.ImageCursorLoader;

import recycler.BaseViewHolder;

import java.lang.reflect.Modifier;

/**
 * Folder cell holder; a tap opens a four-column grid of that folder's photos.
 */
public final class FolderViewHolder extends BaseViewHolder implements View.OnClickListener {
    public TextView title;
    public ImageView icon;

    public FolderViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void onClick(View view) {
        String path = (String) view.getTag(R.string.filepath);
        // The controller carries the folder path and launcher to the cursor loader it creates
        // below.
        androidx.activity.result.b_2 gridController = new androidx.activity.result.b_2(21);
        Launcher launcher = Launcher.instance;
        launcher.photoGridController = gridController;
        gridController.j = path;
        gridController.k = launcher;
        int screenWidth = launcher.screenWidth;
        int sizeUnit = screenWidth / 60;
        RelativeLayout relativeLayout = new RelativeLayout((Context) gridController.k);
        ViewGroup.MarginLayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
        relativeLayout.setLayoutParams(params);
        params.setMargins(0, 0, 0, 0);
        int padding = sizeUnit / 2;
        // Left padding is half the others, e.g. 1080/60 = 18, 18/2 = 9, so left 4 and the rest 9.
        relativeLayout.setPadding(padding / 2, padding, padding, padding);
        relativeLayout.setBackgroundColor(Color.parseColor("#000000"));
        relativeLayout.setOnClickListener(new NoOpClickListener());
        RecyclerView recyclerView = new RecyclerView((Context) gridController.k, null);
        recyclerView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        recyclerView.setBackgroundColor(0);
        relativeLayout.addView(recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(4));
        Launcher photoPage = Launcher.instance;
        s0_2 viewModelStore = photoPage.f();
        androidx.activity.result.b_2 viewModelProvider = new androidx.activity.result.b_2(viewModelStore, LoaderStore.FACTORY);
        String modelCanonicalName = LoaderStore.class.getCanonicalName();
        if (modelCanonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        LoaderStore loaderViewModel = (LoaderStore) viewModelProvider.o(LoaderStore.class, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(modelCanonicalName));
        // Loader changes are refused during loader creation and off the main thread.
        if (loaderViewModel.creatingLoader) {
            throw new IllegalStateException("Called while creating a loader");
        } else if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("destroyLoader must be called on the main thread");
        } else {
            // Drop any previous loader with id 3 before starting a new one.
            LoaderEntry existingEntry = (LoaderEntry) loaderViewModel.loaders.get(3, null);
            SparseObjectArray loaders = loaderViewModel.loaders;
            if (existingEntry != null) {
                existingEntry.destroy();
                // The entry is marked deleted rather than removed; garbage tells the array to
                // compact later.
                int index = ArraySearch.binarySearch(loaders.keys, loaders.size, 3);
                if (index >= 0) {
                    Object[] values = loaders.values;
                    Object value = values[index];
                    Object deleted = SparseObjectArray.DELETED;
                    if (value != deleted) {
                        values[index] = deleted;
                        loaders.garbage = true;
                    }
                }
            }

            PhotoAdapter photoAdapter = new PhotoAdapter(screenWidth);
            gridController.l = photoAdapter;
            recyclerView.setAdapter(photoAdapter);
            if (loaderViewModel.creatingLoader) {
                throw new IllegalStateException("Called while creating a loader");
            } else if (Looper.getMainLooper() != Looper.myLooper()) {
                throw new IllegalStateException("initLoader must be called on the main thread");
            } else {
                LoaderEntry entry = (LoaderEntry) loaderViewModel.loaders.get(3, null);
                if (entry == null) {
                    try {
                        loaderViewModel.creatingLoader = true;
                        ImageCursorLoader cursorLoader = gridController.x();
                        // A non-static inner loader class would hold its outer instance, so it is
                        // rejected.
                        if (ImageCursorLoader.class.isMemberClass() && !Modifier.isStatic(ImageCursorLoader.class.getModifiers())) {
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append("Object returned from onCreateLoader must not be a non-static inner member class: ");
                            stringBuilder.append(cursorLoader);
                            throw new IllegalArgumentException(stringBuilder.toString());
                        } else {
                            entry = new LoaderEntry(cursorLoader);
                            loaders.put(3, entry);
                        }
                    } finally {
                        // The flag is cleared even when creation throws, so later loader calls are
                        // not blocked.
                        loaderViewModel.creatingLoader = false;
                    }

                    t_2 newObserver = new t_2(entry.loader, gridController);
                    entry.observe(photoPage, newObserver);
                    // The new observer is attached before the old one is removed, so the entry is
                    // never left without an observer.
                    t_2 previousObserver = entry.observer;
                    if (previousObserver != null) {
                        entry.removeObserver(previousObserver);
                    }

                    entry.owner = photoPage;
                    entry.observer = newObserver;
                } else {
                    t_2 newObserver = new t_2(entry.loader, gridController);
                    entry.observe(photoPage, newObserver);
                    t_2 previousObserver = entry.observer;
                    if (previousObserver != null) {
                        entry.removeObserver(previousObserver);
                    }

                    entry.owner = photoPage;
                    entry.observer = newObserver;
                }

                // The grid is pushed onto the view stack only after the loader is wired up.
                LauncherHelper.showAndPushView(relativeLayout, "GRIDIMAGEVIEW");
            }
        }
    }
}
