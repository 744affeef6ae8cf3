/*
 * Builds the "Add Photos" panel: a full-screen black container with a title row and a one-column
 * list of image folders. buildView queries MediaStore for non-GIF images, newest first, and keeps
 * the first path seen for each parent folder. It hands the folder list and the matching paths to a
 * FolderAdapter, so folder i pairs with its most recent image at index i. The ToggleState hooks
 * report inactive, and asking whether the panel is locked pops the launcher's back stack.
 */
package photos;

import app.util.ViewUtils;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.LauncherHelper;
import app.config.NoOpClickListener;
import app.config.ToggleState;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.utils.WrapContentGridLayoutManager;


import java.io.File;
import java.util.ArrayList;


public final class PhotoPickerPanel implements ToggleState {
    public RelativeLayout container;
    /**
     * Filled by buildView with one image path per folder, at the same index as that folder in
     * folders, and cleared at the start of each build.
     */
    public final ArrayList selectedPaths = new ArrayList<>();
    public ArrayList folders = new ArrayList<>();
    public int sizeUnit;
    public int screenWidth;
    public Launcher launcher;

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final boolean isLocked() {
        Launcher.instance.popBackStack();
        return false;
    }

    public final RelativeLayout buildView() {
        Launcher launcher = Launcher.instance;
        int width = launcher.screenWidth;
        this.screenWidth = width;
        this.sizeUnit = width / 60;
        this.launcher = launcher;
        RelativeLayout layout = new RelativeLayout(this.launcher);
        this.container = layout;
        // -1 is MATCH_PARENT for both width and height.
        ViewUtils.setLayoutSize(-1, -1, layout);
        ViewGroup viewGroup = this.container;
        RelativeLayout titleContainer = new RelativeLayout(this.launcher);
        titleContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 0));

        TextView titleTxt = new TextView(this.launcher);
        RelativeLayout.LayoutParams textParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        textParam.addRule(RelativeLayout.CENTER_VERTICAL);
        titleTxt.setLayoutParams(textParam);
        titleTxt.setGravity(Gravity.CENTER);
        titleTxt.setText("Add Photos");

        LauncherHelper.styleText(titleTxt, 16, 0, "000000", Launcher.instance.getTypeface(), Typeface.BOLD);
        // The title is shifted right by one sizeUnit (screenWidth/60).
        titleTxt.setX(this.sizeUnit);

        titleContainer.addView(titleTxt);
        viewGroup.addView(titleContainer);
        this.container.setBackgroundColor(Color.parseColor("#000000"));
        this.container.setOnClickListener(new NoOpClickListener());

        RecyclerView recyclerView = new RecyclerView(this.launcher, null);
        // The list is exactly screen-wide, with sizeUnit padding on both sides.
        ViewGroup.MarginLayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT);

        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setBackgroundColor(Color.TRANSPARENT);

        recyclerView.setY(0);
        layoutParams.setMargins(0, 0, 0, 0);
        int padding = this.sizeUnit;
        recyclerView.setPadding(padding, 0, padding, 0);
        container.addView(recyclerView);
        LinearLayoutManager layoutManager = new WrapContentGridLayoutManager(this.launcher, 1);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new ListSpacingDecoration(this.launcher));
        ArrayList arrayList = this.folders;
        ArrayList arrayList2 = this.selectedPaths;
        // Folder items are sized at 15% of the screen width, 162 pixels on a 1080-pixel screen;
        // the adapter is created before the query and receives the filled lists afterwards.
        FolderAdapter folderAdapter = new FolderAdapter(screenWidth * 15 / 100, arrayList, arrayList2);
        recyclerView.setAdapter(folderAdapter);
        Context context = this.launcher;
        arrayList = new ArrayList<>();
        arrayList2.clear();
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] photoOrderBy = new String[]{"_data"};
        String photoOrder = "date_modified DESC";
        String[] photoOrderByF = photoOrderBy;
        // Rows come newest first, so the first path met for a folder is its most recent image;
        // both GIF mime spellings are excluded.
        Cursor cursor = contentResolver.query(uri, photoOrderByF, "mime_type LIKE 'image/%'  AND mime_type != 'image/gif'  AND mime_type != 'image/giff' ", null, photoOrder);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                String path = cursor.getString(cursor.getColumnIndex(photoOrderByF[0]));
                // A folder already listed is skipped; e.g. rows /a/1.jpg, /b/2.jpg, /a/3.jpg give
                // folders [/a, /b] and paths [/a/1.jpg, /b/2.jpg]. contains scans the whole list,
                // so the cost grows with rows times folders.
                if (!arrayList.contains(new File(path).getParent())) {
                    arrayList.add(new File(path).getParent());
                    arrayList2.add(new File(path).getPath());
                }
            } while (cursor.moveToNext());
            cursor.close();
        }
        // The new folder list replaces both the field and the adapter's list, while the path list
        // stays the same selectedPaths object throughout.
        this.folders = arrayList;
        folderAdapter.folders = arrayList;
        folderAdapter.paths = arrayList2;
        folderAdapter.notifyDataSetChanged();
        return this.container;
    }
}
