/*
 * Applies a deferred update, chosen by which constructor built the object. Kind 0 copies a
 * resource, key, updater, value and extras into a DeferredState, and restarts its load when the
 * resource or key changed and a cancellable is held. Kind 1 forwards its fields to
 * EpisodeBrowser.loadSeries. The fields are shared between the two kinds, so their types depend on
 * kind.
 */
package app.viewmodel;

import androidx.recyclerview.widget.RecyclerView;

import app.episodes.EpisodeBrowser;
import app.media.support.CallbackDispatcher;

import java.io.Serializable;

import m0.v_2;

import tj.a_2;

import kotlin.jvm.internal.Intrinsics;
import zi.y0_2;

public final class DeferredStateUpdate implements a_2 {
    public final int kind;
    public final Object owner;
    public final Object callback;
    public final Object resource;
    public final String key;
    public final Object extra;
    public final Serializable extras;

    public DeferredStateUpdate(DeferredState deferredState, StateUpdater stateUpdater, Resource resource, String str, Object obj, Object[] objArr) {
        this.kind = 0;
        this.owner = deferredState;
        this.callback = stateUpdater;
        this.resource = resource;
        this.key = str;
        this.extra = obj;
        this.extras = objArr;
    }

    @Override
    public final Object d() {
        Object obj = this.extra;
        Object obj2 = this.extras;
        Object obj3 = this.owner;
        switch (this.kind) {
            case 0:
                DeferredState deferredState = (DeferredState) obj3;
                Resource resource = (Resource) this.resource;
                // This is an identity comparison, so an equal but distinct Resource still counts
                // as a change.
                boolean z = deferredState.current != resource;
                deferredState.current = resource;
                String str = this.key;
                // areEqual is null-safe, so a null key compared against a non-null key counts as a
                // change.
                if (!Intrinsics.areEqual(deferredState.key, str)) {
                    deferredState.key = str;
                    z = true;
                }
                // These three fields are replaced on every call, whether or not anything changed.
                deferredState.updater = (StateUpdater) this.callback;
                deferredState.value = obj;
                deferredState.extras = (Object[]) obj2;
                Resource.Cancellable cancellable = deferredState.cancellable;
                // Without a cancellable, the new values are stored but load() is not called here.
                if (cancellable != null && z) {
                    cancellable.cancel();
                    deferredState.cancellable = null;
                    deferredState.load();
                }
                return y0_2.a;
            default:
                ((EpisodeBrowser) obj3).loadSeries(this.key, (RecyclerView) this.callback, (CallbackDispatcher) this.resource, (v_2) obj, (String) obj2);
                return y0_2.a;
        }
    }

    public DeferredStateUpdate(EpisodeBrowser episodeBrowser, String str, RecyclerView recyclerView, CallbackDispatcher callbackDispatcher, v_2 v2, String str2) {
        this.kind = 1;
        this.owner = episodeBrowser;
        this.key = str;
        this.callback = recyclerView;
        this.resource = callbackDispatcher;
        this.extra = v2;
        this.extras = str2;
    }
}
