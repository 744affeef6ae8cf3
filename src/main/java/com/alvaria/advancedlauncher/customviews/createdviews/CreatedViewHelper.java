package com.alvaria.advancedlauncher.customviews.createdviews;

import android.graphics.Path;

/**
 * Builds a branching "circuit tree": from a start point a trunk runs up, then every end splits into
 * two shorter arms at 45 degrees either side, down to the given depth.
 */
public class CreatedViewHelper {
    private final Path path = new Path();

    /**
     * -90 degrees points straight up, because screen y grows downward.
     */
    public void build(float x, float y, int length, int depth) {
        branch(x, y, -90f, length, depth);
    }

    private void branch(float x, float y, float angle, float length, int depth) {
        // The one-pixel floor stops splitting early even when depth remains. Otherwise depth d
        // draws 2^d − 1 segments, e.g. depth 3 draws 7.
        if (depth <= 0 || length < 1f) {
            return;
        }
        double rad = Math.toRadians(angle);
        float endX = x + (float) (Math.cos(rad) * length);
        float endY = y + (float) (Math.sin(rad) * length);
        path.moveTo(x, y);
        path.lineTo(endX, endY);
        // Each level is three quarters as long as the one before.
        branch(endX, endY, angle - 45f, length * 3 / 4, depth - 1);
        branch(endX, endY, angle + 45f, length * 3 / 4, depth - 1);
    }

    /**
     * This returns the live Path. It is never reset, so further build calls add to the same one.
     */
    public Path toPath() {
        return path;
    }
}
