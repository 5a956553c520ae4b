/*
 * Wraps the overlay's toggle and show operations as zero-argument function references over a
 * shared visibility state, a job state, a coroutine scope and an id. Kind 0 flips visibility and
 * cancels any pending job when it hides; kind 1 always calls show. The constructor used fixes both
 * the kind and the reference name and signature recorded through FunctionReferenceImpl.
 */
package app.media3;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;

import overlay.PlayerOverlayVisibility;


public final class PlayerOverlayToggle extends FunctionReferenceImpl implements Function0 {
    public final int switching_field;
    public final MutableState visibleState;
    /**
     * Holds a Deferred or null; toggle cancels and clears it when hiding.
     */
    public final MutableState jobState;
    public final CoroutineScope scope;
    public final long tmdbId;

    public PlayerOverlayToggle(MutableState booleanState, MutableState booleanState2, CoroutineScope coroutineScope, long j) {
        super(0, PlayerOverlayVisibility.class, "toggle", "rememberPlayerOverlayVisibility_rnQQ1Ag$toggle(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lkotlinx/coroutines/CoroutineScope;J)V", 0);
        this.switching_field = 0;
        this.visibleState = booleanState;
        this.jobState = booleanState2;
        this.scope = coroutineScope;
        this.tmdbId = j;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                MutableState objValue = this.visibleState;
                boolean zBooleanValue = ((Boolean) objValue.getValue()).booleanValue();
                MutableState objValue2 = this.jobState;
                // Hiding cancels the pending job; otherwise the overlay is shown.
                if (zBooleanValue) {
                    objValue.setValue(Boolean.FALSE);
                    Deferred deferred = (Deferred) objValue2.getValue();
                    // Example: if visible is TRUE and a job is pending, visible becomes FALSE, the
                    // job is cancelled and null is stored; if visible is FALSE, show is called
                    // with the same four values.
                    if (deferred != null) {
                        deferred.cancel(null);
                    }
                    // Clearing after the cancel means a later hide finds null and does not cancel
                    // the same job again.
                    objValue2.setValue(null);
                } else {
                    PlayerOverlayVisibility.show(objValue, objValue2, this.scope, this.tmdbId);
                }
                return Unit.INSTANCE;
            default:
                MutableState jobHolder = this.jobState;
                long j = this.tmdbId;
                PlayerOverlayVisibility.show(this.visibleState, jobHolder, this.scope, j);
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 1 constructor; the scope comes first here, but the fields end up the same as for kind
     * 0.
     */
    public PlayerOverlayToggle(CoroutineScope coroutineScope, MutableState booleanState, MutableState booleanState2, long j) {
        super(0, PlayerOverlayVisibility.class, "show", "rememberPlayerOverlayVisibility_rnQQ1Ag$show(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;J)V", 0);
        this.switching_field = 1;
        this.scope = coroutineScope;
        this.visibleState = booleanState;
        this.jobState = booleanState2;
        this.tmdbId = j;
    }
}
