/*
 * LifecycleCallback that holds a target until onReleased clears it. onFailure rethrows any
 * Throwable as is, checked ones included, through the unchecked cast in sneakyThrow.
 */
package app.compose.runtime;

import androidx.compose.ui.platform.w2_2;
import app.callback.LifecycleCallback;

public final class ReleasingObserver extends LifecycleCallback {

    public w2_2 target;

    @Override
    public final void onFailure(Throwable throwable) {
        throw ReleasingObserver.<RuntimeException>sneakyThrow(throwable);
    }

    @Override
    public final void onReleased() {
        this.target = null;
    }

    // Rethrows the throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
