package shapes;

import android.graphics.Path;

/**
 * Builds a regular polygon into one reusable Path (the keyboard hexagons). Each build call
 * rebuilds the path, so a caller may keep the path reference and draw it after every call.
 */
public class PathBuilder {
    public final Path path = new Path();

    /**
     * A closed polygon of the given number of sides around (centerX, centerY), its first vertex
     * at angle 0 (to the right of the centre), the others counter-clockwise in screen terms.
     */
    public void build(float centerX, float centerY, float radius, int sides) {
        // reset drops the previous polygon, so a caller holding the path reference sees only the
        // latest build.
        path.reset();
        // Angle between neighbouring vertices: six sides give pi/3, 60 degrees apart.
        double step = 2 * Math.PI / sides;
        path.moveTo(centerX + radius, centerY);
        for (int i = 1; i < sides; i++) {
            path.lineTo((float) (centerX + radius * Math.cos(step * i)), (float) (centerY + radius * Math.sin(step * i)));
        }
        // close() draws the last edge back to the first vertex, which is why the loop stops at
        // sides - 1.
        path.close();
    }
}
