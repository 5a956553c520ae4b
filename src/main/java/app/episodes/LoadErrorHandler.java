/*
 * Callback bound to a RatingsRenderer, a key and a coroutine Job, whose action depends on kind.
 * Kind 0 launches a BackgroundTaskLambda with the key and Job on the renderer's lifecycle scope
 * and the main dispatcher. Any other kind removes the key from the renderer's in-flight ratings
 * map, but only while the map still holds this same Job.
 */
package app.episodes;

import kotlin.Unit;

import app.player2.BackgroundTaskLambda;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

public final class LoadErrorHandler implements Function1 {
    public final RatingsRenderer owner;
    public final String key;
    public final kotlinx.coroutines.Job expected;
    public final int kind;

    public LoadErrorHandler(RatingsRenderer owner, String key, kotlinx.coroutines.Job expected, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
        this.expected = expected;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                RatingsRenderer ratingsRenderer = this.owner;
                androidx.lifecycle.LifecycleCoroutineScope scope = ratingsRenderer.scope;
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new BackgroundTaskLambda(ratingsRenderer, this.key, this.expected, null, 19));
                return Unit.INSTANCE;
            default:
                LinkedHashMap map = this.owner.inFlightRatingsFetch;
                String str = this.key;
                // The identity check keeps a newer fetch stored under the same key from being
                // removed when an older one finishes.
                if (map.get(str) == this.expected) {
                    map.remove(str);
                }
                return Unit.INSTANCE;
        }
    }
}
