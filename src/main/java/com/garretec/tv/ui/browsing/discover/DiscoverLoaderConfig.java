/*
 * Groups a DiscoverRankingLoader and a DiscoverDiskCache into one object whose two final
 * references are set once at construction.
 */
package com.garretec.tv.ui.browsing.discover;

public final class DiscoverLoaderConfig {
    public final DiscoverDiskCache cache;
    public final DiscoverRankingLoader loader;

    public DiscoverLoaderConfig(DiscoverRankingLoader rankingLoader, DiscoverDiskCache discoverDiskCache) {
        this.loader = rankingLoader;
        this.cache = discoverDiskCache;
    }
}
