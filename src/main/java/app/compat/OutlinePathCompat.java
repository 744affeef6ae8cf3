package app.compat;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class OutlinePathCompat {
    /**
     * Sets the outline from an arbitrary path.
     */
    public static void setOutlinePath(Outline outline, Path path) {
        outline.setPath(path);
    }
}
