/*
 * Resolves one service from the fragment's Koin scope each time d() runs, picked by kind. Kind 0
 * gives HomeAggregator, 1 gives BackgroundService, 2 gives MediaRepository, and any other value
 * gives MediaSourceRepository. Because every kind above 2 reaches the default branch, an
 * unexpected kind returns MediaSourceRepository rather than an error.
 */
package app.home2;

import app.artwork.HomeAggregator;
import app.background2.BackgroundService;
import app.remote.MediaRepository;
import app.remote.MediaSourceRepository;
import com.garretec.tv.ui.home.AllMediaGridActivity;
import tj.a_2;
import uj.e0_2;

public final class GridServiceProvider implements a_2 {
    public final int kind;
    public final AllMediaGridActivity.GridFragment fragment;

    public GridServiceProvider(AllMediaGridActivity.GridFragment gridFragment, int i) {
        this.kind = i;
        this.fragment = gridFragment;
    }

    @Override
    public final Object d() {
        switch (this.kind) {
            case 0:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(e0_2.a.b(HomeAggregator.class), null, null);
            case 1:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(e0_2.a.b(BackgroundService.class), null, null);
            case 2:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(e0_2.a.b(MediaRepository.class), null, null);
            default:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(e0_2.a.b(MediaSourceRepository.class), null, null);
        }
    }
}
