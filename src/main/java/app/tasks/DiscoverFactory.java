/*
 * Builds a new loader object for a DiscoverFragment on each invoke call, using values the fragment
 * exposes, with kind choosing which object is built.
 */
package app.tasks;

import com.garretec.tv.ui.browsing.DiscoverFragment;
import com.garretec.tv.ui.browsing.discover.DiscoverDiskCache;
import com.garretec.tv.ui.browsing.discover.DiscoverLoaderConfig;
import com.garretec.tv.ui.browsing.discover.RankingLoader;

import java.io.File;

import tmdb.model.TmdbApi;

/**
 * DiscoverFragment 的延迟创建工厂：kind 为 0 时创建 RankingLoader，
 * 否则创建带磁盘缓存的 DiscoverLoaderConfig。
 */
public final class DiscoverFactory implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final DiscoverFragment fragment;

    public DiscoverFactory(DiscoverFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        int i = this.kind;
        DiscoverFragment frag = this.fragment;
        switch (i) {
            case 0: {
                // The fragment's lock value is cast to TmdbApi, so it has to hold one whenever
                // kind is 0.
                Object s = ((zi.u_2) frag.lock).getValue();
                return new RankingLoader((TmdbApi) s);
            }
            default: {
                Object h = frag.rowsLazy.getValue();
                // The cache folder is a fixed path under the app's files directory, so separately
                // built configs share the same stored rankings.
                File dir = new File(frag.d0().getFilesDir(), "discover_rankings");
                return new DiscoverLoaderConfig((RankingLoader) h, new DiscoverDiskCache(dir));
            }
        }
    }
}
