/*
 * Starts progress sync work when the whole app moves to the foreground or background. onStart and
 * onStop each launch a LifecycleSyncLambda on the repository's own coroutine scope, with kind 1
 * for start and kind 2 for stop. The other four lifecycle callbacks do nothing.
 */
package app.progress;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AppForegroundObserver implements DefaultLifecycleObserver {
    public final ProgressSyncRepository repository;

    public AppForegroundObserver(ProgressSyncRepository progressSyncRepository) {
        this.repository = progressSyncRepository;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        ProgressSyncRepository progressSyncRepository = this.repository;
        // launch returns at once and its Job is dropped, so the callback never waits for sync. The
        // work belongs to the repository scope, not to the lifecycle owner.
        BuildersKt.launch(progressSyncRepository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleSyncLambda(progressSyncRepository, null, 1));
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        ProgressSyncRepository progressSyncRepository = this.repository;
        // This is the same launch as in onStart, differing only in passing kind 2.
        BuildersKt.launch(progressSyncRepository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleSyncLambda(progressSyncRepository, null, 2));
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }
}
