/*
 * Lifecycle callback that starts a ProgressSyncTrigger on the repository's scope from two of its
 * six callbacks, O with variant 2 and X with variant 1, while the other four do nothing.
 */
package app.progress.sync;

import androidx.lifecycle.f_2;
import androidx.lifecycle.x_2;

public final class LifecycleSyncObserver implements f_2 {
    public final ProgressSyncRepository repository;

    public LifecycleSyncObserver(ProgressSyncRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void B(x_2 owner) {
    }

    @Override
    public final void O(x_2 owner) {
        ProgressSyncRepository repository = this.repository;
        // Variant 2 separates this callback's trigger from the variant 1 trigger that X starts.
        wm.i0_2.p(repository.scope, null, null, new ProgressSyncTrigger(repository, null, 2), 3);
    }

    @Override
    public final void T(x_2 owner) {
    }

    @Override
    public final void X(x_2 owner) {
        ProgressSyncRepository repository = this.repository;
        wm.i0_2.p(repository.scope, null, null, new ProgressSyncTrigger(repository, null, 1), 3);
    }

    @Override
    public final void e(x_2 owner) {
    }

    @Override
    public final void q(x_2 owner) {
    }
}
