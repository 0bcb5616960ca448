/*
 * Computes Euclidean distance between two points and checks whether it falls below a threshold.
 */
package com.jalvorio.android.util;

public class ScUtil {
    public static float calDistance(float sx, float sy, float dx, float dy) {
        return (float)Math.sqrt((sx - dx) * (sx - dx) + (sy - dy) * (sy - dy));
    }

    public static boolean isTwoPointsNear(float threshold, float sx, float sy, float dx, float dy) {
        // Strict less-than, so a distance exactly equal to threshold is not near.
        return calDistance(sx, sy, dx, dy) < threshold;
    }

}
