/*
 * Disposes a back handler by disabling both the controller's back callback and its dispatcher; the
 * lifecycle entry passed to the constructor is not kept.
 */
package app.ui;

import app.disposables.Disposable;
import app.disposables.LifecycleEntry;

public final class DisposableHandler implements Disposable {
    public final BackHandlerController owner;

    public DisposableHandler(LifecycleEntry lifecycleEntry, BackHandlerController backHandlerController) {
        this.owner = backHandlerController;
    }

    @Override // app.disposables.Disposable
    public final void dispose() {
        BackHandlerController backHandlerController = this.owner;
        backHandlerController.backCallback.e(false);
        backHandlerController.dispatcher.g(false);
    }
}
