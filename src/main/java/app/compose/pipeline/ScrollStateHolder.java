/*
 * Mutable pairing of a CacheEntry2 state with an enabled flag, on MediaUtilsKt.
 */
package app.compose.pipeline;

import app.media.util.MediaUtilsKt;

public final class ScrollStateHolder extends MediaUtilsKt {
    public CacheEntry2 state;
    public boolean enabled;
}
