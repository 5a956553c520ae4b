package app.settings.focus;

import app.compose.runtime.ProgressSyncApi;
import app.functions.UnaryFunction;
import app.log.Loggers;

/**
 * Disposal callback. Both kinds call onDispose with null, so the callback must accept null. Kind 0
 * also logs the unregister.
 */
public final class ZoneDisposable implements ProgressSyncApi {
    public final int kind;
    public final UnaryFunction onDispose;

    public ZoneDisposable(int i, UnaryFunction function1) {
        this.kind = i;
        this.onDispose = function1;
    }

    @Override // app.compose.runtime.ProgressSyncApi
    public final void dispose() {
        switch (this.kind) {
            case 0:
                Loggers.NOP.info("[PelroBexPilot][L1] unregister zone=settings.content");
                this.onDispose.invoke(null);
                return;
            default:
                this.onDispose.invoke(null);
                return;
        }
    }
}
