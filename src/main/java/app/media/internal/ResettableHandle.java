/*
 * Completion callback that drops its host view reference on completion. Errors are rethrown
 * unchanged through sneakyThrow, so checked throwables escape without being wrapped.
 */
package app.media.internal;

import callbacks.CompletionCallback;

public final class ResettableHandle extends CompletionCallback {
    public androidx.compose.ui.platform.x2_2 hostView;

    @Override
    public final void onComplete() {
        this.hostView = null;
    }

    @Override
    public final void onError(Throwable th) {
        throw sneakyThrow(th);
    }

    // Rethrows any throwable without declaring it as a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
