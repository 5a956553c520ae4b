/*
 * Runs one of two start-up jobs in a coroutine, chosen by kind. Kind 0 attaches an
 * AppForegroundObserver to the process lifecycle, and any other value asks the repository to
 * schedule a sync tagged "cold_start". invoke builds a fresh instance through create and runs it
 * straight away, so the same object can be launched more than once.
 */
package app.progress;

import androidx.lifecycle.ProcessLifecycleOwner;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ColdStartLambda extends SuspendLambda implements Function2 {
    // 0 registers the lifecycle observer, otherwise runs the cold start sync
    public final int kind;
    public final ProgressSyncRepository repository;

    public ColdStartLambda(ProgressSyncRepository progressSyncRepository, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.repository = progressSyncRepository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((ColdStartLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ColdStartLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new ColdStartLambda(this.repository, continuation, 0);
            default:
                // Every non-zero kind is stored as 1, which invokeSuspend handles exactly like any
                // other non-zero kind.
                return new ColdStartLambda(this.repository, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ProgressSyncRepository progressSyncRepository = this.repository;
        switch (kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failure passed in as the start value before any side effect happens.
                ResultKt.throwOnFailure(obj);
                // addObserver brings a new observer up to the lifecycle's current state. If the
                // app is already started, onStart fires and launches a sync right away.
                ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppForegroundObserver(progressSyncRepository));
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // "cold_start" is the reason tag handed to scheduleSync.
                progressSyncRepository.scheduleSync("cold_start");
                return unit;
        }
    }
}
