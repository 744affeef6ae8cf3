/*
 * Opens a folder's photos. On click it reads the folder path stored in the clicked view's tag and
 * builds a full-screen black panel holding a four-column RecyclerView backed by PhotoAdapter. It
 * then restarts a cursor loader whose results are swapped into that adapter, and pushes the panel
 * onto the launcher's view stack.
 */
package photos;

import android.content.Context;
import android.graphics.Color;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.LauncherHelper;
import app.config.NoOpClickListener;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;


public final class FolderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView title;
    public ImageView icon;

    public FolderViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void onClick(View view) {
        String path = (String) view.getTag(R.string.filepath);
        Launcher launcher = Launcher.instance;
        int screenWidth = launcher.screenWidth;
        // sizeUnit is screenWidth/60; on a 1080-pixel screen it is 18, giving padding of 9 on top,
        // right and bottom and 4 on the left.
        int sizeUnit = screenWidth / 60;
        RelativeLayout relativeLayout = new RelativeLayout(launcher);
        ViewGroup.MarginLayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(params);
        params.setMargins(0, 0, 0, 0);
        int padding = sizeUnit / 2;
        relativeLayout.setPadding(padding / 2, padding, padding, padding);
        relativeLayout.setBackgroundColor(Color.parseColor("#000000"));
        // A do-nothing click listener makes the panel clickable, so taps on its empty areas stop
        // at it instead of reaching views beneath.
        relativeLayout.setOnClickListener(new NoOpClickListener());
        RecyclerView recyclerView = new RecyclerView(launcher, null);
        recyclerView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        recyclerView.setBackgroundColor(Color.TRANSPARENT);
        relativeLayout.addView(recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(launcher, 4));
        // PhotoAdapter gets the full screen width and sizes each cell at a quarter of it, which
        // matches the four grid columns.
        PhotoAdapter photoAdapter = new PhotoAdapter(screenWidth);
        recyclerView.setAdapter(photoAdapter);
        // Loader 3 lists the folder's images, newest first; a previous folder's loader is replaced.
        LoaderManager.getInstance(launcher).restartLoader(3, null, new LoaderManager.LoaderCallbacks<Cursor>() {
            @Override
            public Loader<Cursor> onCreateLoader(int id, Bundle args) {
                return new CursorLoader(launcher, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "_data"},
                        "_data LIKE ? AND mime_type LIKE 'image/%'", new String[]{path + "/%"}, "date_modified DESC");
            }

            @Override
            public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
                // Each finished load replaces the adapter's cursor and refreshes the grid.
                photoAdapter.swapCursor(data);
            }

            @Override
            public void onLoaderReset(Loader<Cursor> loader) {
                // On reset the adapter drops its cursor and reports its items removed.
                photoAdapter.swapCursor(null);
            }
        });
        LauncherHelper.showAndPushView(relativeLayout, "GRIDIMAGEVIEW");
    }
}
