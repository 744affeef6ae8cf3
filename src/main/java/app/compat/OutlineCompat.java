package app.compat;

import android.graphics.Outline;
import android.graphics.Path;

/**
 * Utils methods to ensure backward compatibility for Outline method invocations.
 */
public abstract class OutlineCompat {
    /**
     * The path passed in is used as a convex outline.
     */
    public static void setConvexOutline(Outline outline, Path path) {
        outline.setConvexPath(path);
    }
}
