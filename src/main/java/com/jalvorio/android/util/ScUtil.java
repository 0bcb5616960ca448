package com.jalvorio.android.util;

public class ScUtil {
    public static float calDistance(float sx, float sy, float dx, float dy) {
        float delta = (float)Math.sqrt((sx - dx) * (sx - dx) + (sy - dy) * (sy - dy));
        return delta;
    }

    public static boolean isTwoPointsNear(float threshold, float sx, float sy, float dx, float dy) {
        float distance = calDistance(sx, sy, dx, dy);
        // Strict test: points exactly threshold apart are not near; a zero or negative threshold
        // never matches.
        if(distance < threshold) {
            return true;
        }
        return false;
    }

}
