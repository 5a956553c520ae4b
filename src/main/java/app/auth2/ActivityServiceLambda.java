/*
 * Hands out objects owned by a Pan123AuthActivity, choosing which one by the id fixed at
 * construction, and does the lookup only when invoke is called.
 */
package app.auth2;

import app.media.sync.Pan123SourceImporter;

import com.garretec.tv.ui.auth.Pan123AuthActivity;

public final class ActivityServiceLambda implements kotlin.jvm.functions.Function0 {
    public final int id;
    public final Pan123AuthActivity $tmp0_rcvr;

    public ActivityServiceLambda(Pan123AuthActivity activity, int id) {
        this.id = id;
        this.$tmp0_rcvr = activity;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                // Koin's get is called on every invoke, with no qualifier and no parameters.
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.$tmp0_rcvr).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Pan123SourceImporter.class), null, null);
            case 1:
                return this.$tmp0_rcvr.getViewModelStore();
            default:
                return this.$tmp0_rcvr.getDefaultViewModelCreationExtras();
        }
    }
}
