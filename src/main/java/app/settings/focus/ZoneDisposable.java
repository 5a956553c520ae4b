/*
 * Serves as the disposal result for a zone effect: on leaving composition it calls the stored
 * function with null, and kind 0 first logs that the settings content zone is being unregistered.
 */
package app.settings.focus;

import androidx.compose.runtime.DisposableEffectResult;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;

public final class ZoneDisposable implements DisposableEffectResult {
    public final int kind;
    public final Function1 onDispose;

    public ZoneDisposable(int i, Function1 function1) {
        this.kind = i;
        this.onDispose = function1;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                Timber.Forest.i("[PelroBexPilot][L1] unregister zone=settings.content");
                this.onDispose.invoke(null);
                return;
            default:
                this.onDispose.invoke(null);
                return;
        }
    }
}
