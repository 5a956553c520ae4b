package app.ui;

import androidx.lifecycle.v_2;
import androidx.lifecycle.z_2;

import androidx.compose.runtime.MutableState;
import app.compose.runtime.ProgressSyncApi;
import app.effect.EffectLambda;
import kotlin.jvm.functions.Function1;
import app.lookup.FanartLookup;
import app.navigation.NavigationEventHandler;
import app.navigation.NavigationEventState;
import app.scroll.ByIdLookupContinuation;
import app.scroll.FragmentHolder;
import app.scroll.ImportLookupContinuation;
import app.scroll.ItemScreenState;
import app.scroll.ScrollCallback;
import app.scroll.ScrollState;
import app.state.CacheEntry2;
import app.state.CacheValue;
import app.state.FlowSource;
import app.tasks2.ListenerRegistry;

/**
 * Undoes a registration when run. kind picks one of the teardown actions, and first and second
 * hold the objects it acts on, cast back to the types that kind expects. Most kinds remove second
 * from a collection owned by first. The others reach back-handler parts, a lifecycle object,
 * cached state or a navigation handler. A kind paired with objects of the wrong types fails with
 * ClassCastException when run.
 */
public final class CleanupTask implements ProgressSyncApi {
    public final int kind;
    public final Object first;
    public final Object second;

    public CleanupTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // app.compose.runtime.ProgressSyncApi
    public final void run() {
        switch (this.kind) {
            case 0:
                EffectLambda effectLambda = (EffectLambda) this.first;
                BackHandlerController backHandlerController = (BackHandlerController) this.second;
                // The effect slot that is set chooses the target. primary tears down the
                // dispatcher; failing that, secondary tears down the back callback; with neither
                // set the state is treated as impossible.
                if (effectLambda.primary != null) {
                    backHandlerController.dispatcher.f();
                    return;
                } else if (effectLambda.secondary != null) {
                    backHandlerController.backCallback.d();
                    return;
                } else {
                    throw new IllegalStateException("Unreachable");
                }
            case 1:
                ((FanartLookup) this.first).observers.remove(this.second);
                return;
            case 2:
                MutableState booleanState = (MutableState) this.first;
                CacheValue cacheValue = (CacheValue) booleanState.getValue();
                // Any cached value is wrapped and emitted to the optional flow source. The state
                // is then cleared to null, so a second run emits nothing.
                if (cacheValue != null) {
                    CacheEntry2 cacheEntry2 = new CacheEntry2(cacheValue);
                    FlowSource flowSource = (FlowSource) this.second;
                    if (flowSource != null) {
                        flowSource.emit(cacheEntry2);
                    }
                    booleanState.setValue(null);
                    return;
                }
                return;
            case 3:
                ((ListenerRegistry) this.first).listeners.remove((Function1) this.second);
                return;
            case 4:
                ((z_2) this.first).f((v_2) this.second);
                return;
            case 5:
                ((FragmentHolder) this.first).callbacks.remove((ScrollCallback) this.second);
                return;
            case 6:
                ((ItemScreenState) this.first).childStates.remove((ItemScreenState) this.second);
                return;
            case 7:
                ItemScreenState itemScreenState = (ItemScreenState) this.first;
                // Reads the continuation's current state; when it is null there is no scroll state
                // to drop.
                ImportLookupContinuation importLookupContinuation = (ImportLookupContinuation) ((ByIdLookupContinuation) this.second).state.getValue();
                if (importLookupContinuation != null) {
                    ScrollState scrollState = importLookupContinuation.scrollState;
                    itemScreenState.scrollStates.remove(scrollState);
                    return;
                }
                return;
            case 8:
                ((ItemScreenState) this.first).scrollStates.remove((ScrollState) this.second);
                return;
            // Any kind above 8, and any negative kind, lands here.
            default:
                NavigationEventHandler navigationEventHandler = (NavigationEventHandler) this.first;
                // The handler is disposed before the navigation state's current reference is
                // cleared to null.
                navigationEventHandler.dispose();
                ((NavigationEventState) this.second).current = null;
                return;
        }
    }
}
