/*
 * Resolves a dependency from the activity's Koin scope each time d() is called: HomeAggregator for
 * kind 0, HomeRowBuilder for any other kind. Nothing is cached here, so each call asks the scope
 * again and gets whatever that scope's definition returns.
 */
package app.home2;

import app.artwork.HomeAggregator;
import com.garretec.tv.ui.home.AllMediaGridActivity;
import tj.a_2;
import uj.e0_2;

public final class GridActivityServiceProvider implements a_2 {
    public final int kind;
    public final AllMediaGridActivity activity;

    public GridActivityServiceProvider(AllMediaGridActivity allMediaGridActivity, int i) {
        this.kind = i;
        this.activity = allMediaGridActivity;
    }

    @Override
    public final Object d() {
        switch (this.kind) {
            case 0:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.activity).get(e0_2.a.b(HomeAggregator.class), null, null);
            default:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.activity).get(e0_2.a.b(HomeRowBuilder.class), null, null);
        }
    }
}
