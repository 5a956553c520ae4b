/*
 * Coroutine body that turns off a DualTabMainActivity's hero background by disabling the
 * activity's store and then clearing it. Both modes do the same store work; mode 0 logs the
 * current tab index, and any other mode logs that the background is off for all tabs. invoke
 * builds a fresh instance through create, keeping the same activity and mode, and runs its
 * invokeSuspend straight away with Unit; the body has no suspension point, so it finishes in that
 * call and returns Unit.
 */
package app.tasks;

import com.garretec.tv.ui.browsing.DualTabMainActivity;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import timber.log.Timber;

public final class BackgroundServiceDisableJob extends hj.j_2 implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final DualTabMainActivity activity;

    public BackgroundServiceDisableJob(DualTabMainActivity activity, kotlin.coroutines.Continuation continuation, int mode) {
        // Arity 2 matches invoke, which takes the coroutine scope and the continuation.
        super(2, continuation);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        switch (this.mode) {
            case 0:
                // A new instance is created for each run rather than reusing this one, so each
                // invocation has its own continuation.
                BackgroundServiceDisableJob job = (BackgroundServiceDisableJob) create(coroutineScope, continuation);
                kotlin.Unit unit = Unit.INSTANCE;
                job.invokeSuspend(unit);
                return unit;
            default:
                BackgroundServiceDisableJob job2 = (BackgroundServiceDisableJob) create(coroutineScope, continuation);
                kotlin.Unit unit2 = Unit.INSTANCE;
                job2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.mode) {
            case 0:
                // create passes the mode on, so the new instance runs the same branch as the one
                // that created it.
                return new BackgroundServiceDisableJob(this.activity, continuation, 0);
            default:
                return new BackgroundServiceDisableJob(this.activity, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                x6.c_2.j0(obj);
                DualTabMainActivity dualTabMainActivity = this.activity;
                int i = DualTabMainActivity.initialTab;

                // The store is disabled first and then cleared, so it ends both switched off and
                // empty.
                dualTabMainActivity.getStore().disable();
                dualTabMainActivity.getStore().clear();
                Timber.tag("DualTabMainActivity");
                // The message carries the index returned by currentTabIndex, naming which tab the
                // background was turned off for.
                Timber.d(a4.c_2.d(DualTabMainActivity.currentTabIndex(dualTabMainActivity), "🎬 [Hero] Background service DISABLED and cleared for tab "));
                return Unit.INSTANCE;
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                x6.c_2.j0(obj);
                DualTabMainActivity dualTabMainActivity2 = this.activity;
                int i2 = DualTabMainActivity.initialTab;

                // Same store calls as mode 0; only the log message differs.
                dualTabMainActivity2.getStore().disable();
                dualTabMainActivity2.getStore().clear();
                Timber.tag("DualTabMainActivity");
                Timber.d("🎬 [Hero] Background service DISABLED for all tabs");
                return Unit.INSTANCE;
        }
    }
}
