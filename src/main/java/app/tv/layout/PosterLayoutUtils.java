package app.tv.layout;

import android.view.ViewGroup;

import java.util.concurrent.ConcurrentHashMap;

public abstract class PosterLayoutUtils {
    /**
     * Fallback size of 160x240dp, a 2:3 ratio.
     */
    public static final PosterSize defaultPosterSize = new PosterSize(160, 240, false);
    /**
     * Concurrent map, so it can be read and written from several threads without outside locking.
     */
    public static final ConcurrentHashMap posterSizeCache = new ConcurrentHashMap<>();

    // True when the container is laid out and spans at least 60% of the screen width.
    public static boolean isContainerWide(ViewGroup containerView) {
        int widthPixels = containerView.getResources().getDisplayMetrics().widthPixels;
        // A width of 0 before layout gives false. On a 1920px screen the container needs at least
        // 1152px.
        return containerView.getWidth() > 0 && containerView.getWidth() >= widthPixels * 0.6f;
    }
}
