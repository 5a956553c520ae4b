/*
 * Holds the loader used for refreshing together with the disk cache.
 */
package com.garretec.tv.ui.browsing.discover;

public final class RefreshContext {
    public final DiscoverCache cache;
    public final DiscoverRankingLoader refresher;

    public RefreshContext(DiscoverRankingLoader refresher, DiscoverCache cache) {
        this.refresher = refresher;
        this.cache = cache;
    }
}
