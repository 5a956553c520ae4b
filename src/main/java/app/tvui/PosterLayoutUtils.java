/*
 * Holds a 160x240 dp fallback poster size, a shared concurrent cache, and a test for whether a
 * laid-out container spans at least 60% of the screen width, e.g. 1152 px on a 1920 px screen.
 */
package app.tvui;

import android.view.ViewGroup;

import java.util.concurrent.ConcurrentHashMap;

public abstract class PosterLayoutUtils {
    public static final PosterSize defaultSize = new PosterSize(160, 240, false);
    public static final ConcurrentHashMap sizeCache = new ConcurrentHashMap();

    public static boolean isWideContainer(ViewGroup container) {
        int widthPixels = container.getResources().getDisplayMetrics().widthPixels;
        return container.getWidth() > 0 && container.getWidth() >= ((float) widthPixels) * 0.6f;
    }
}
