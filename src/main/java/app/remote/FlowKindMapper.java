/*
 * Wraps an upstream ym.h_2 so that each collection goes through a LoadEpisodesContinuation built
 * around the caller's collector. The constructor's kind only chooses the mode number that wrapper
 * receives. The upstream and the continuation are passed on untouched, and the result is either
 * the suspension marker or Unit.INSTANCE.
 */
package app.remote;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class FlowKindMapper implements ym.h_2 {
    public final int kind;
    public final ym.h_2 upstream;

    public FlowKindMapper(ym.h_2 upstream, int kind) {
        this.kind = kind;
        this.upstream = upstream;
    }

    @Override
    public final Object d(ym.i_2 collector, Continuation continuation) {
        // Kind maps to wrapper mode as follows: 0 to 0, 1 to 1, 2 to 4, 3 to 9 and 4 to 10. Any
        // other value, for example 7 or -1, maps to 12.
        switch (kind) {
            case 0: {
                // A fresh wrapper is created for every call to d, so separate collections never
                // share one wrapper instance.
                LoadEpisodesContinuation wrapper = new LoadEpisodesContinuation(collector, 0);
                Object ret = upstream.d(wrapper, continuation);
                // If upstream suspended, the marker is returned so the caller suspends too.
                // Otherwise the call finishes with Unit.INSTANCE.
                return ret != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : ret;
            }
            case 1: {
                LoadEpisodesContinuation wrapper = new LoadEpisodesContinuation(collector, 1);
                Object ret = upstream.d(wrapper, continuation);
                return ret != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : ret;
            }
            case 2: {
                LoadEpisodesContinuation wrapper = new LoadEpisodesContinuation(collector, 4);
                Object ret = upstream.d(wrapper, continuation);
                return ret != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : ret;
            }
            case 3: {
                LoadEpisodesContinuation wrapper = new LoadEpisodesContinuation(collector, 9);
                Object ret = upstream.d(wrapper, continuation);
                return ret != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : ret;
            }
            case 4: {
                LoadEpisodesContinuation wrapper = new LoadEpisodesContinuation(collector, 10);
                Object ret = upstream.d(wrapper, continuation);
                return ret != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : ret;
            }
            default: {
                LoadEpisodesContinuation wrapper = new LoadEpisodesContinuation(collector, 12);
                Object ret = upstream.d(wrapper, continuation);
                return ret != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : ret;
            }
        }
    }
}
