/*
 * Holds one photo grid cell's thumbnail and, on click, opens the image whose file path
 * PhotoAdapter stored in the cell's tag.
 */
package photos;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

public final class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ImageView thumbnail;

    public PhotoViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void onClick(View view) {
        String path = (String) view.getTag(R.string.filepath);
        // The stored path is turned into a file Uri for the launcher to open.
        File file = new File(path);
        Launcher.instance.openPhoto(Uri.fromFile(file));
    }
}
