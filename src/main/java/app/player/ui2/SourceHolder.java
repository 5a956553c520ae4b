/*
 * Wraps one CoroutineContextProvider as a PlaybackTag, with no behaviour beyond holding it in
 * source.
 */
package app.player.ui2;

import app.coroutines.CoroutineContextProvider;

public final class SourceHolder implements PlaybackTag {
    public final CoroutineContextProvider source;

    public SourceHolder(CoroutineContextProvider coroutineContextProvider) {
        this.source = coroutineContextProvider;
    }
}
