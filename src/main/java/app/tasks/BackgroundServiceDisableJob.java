package app.tasks;

import com.garretec.tv.ui.browsing.DualTabMainActivity;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import timber.log.Timber;

/**
 * Both modes disable and then clear the store; mode 0 logs the current tab, any other mode logs
 * that all tabs are off.
 */
public final class BackgroundServiceDisableJob extends hj.j_2 implements tj.p_2 {
    public final int mode;
    public final DualTabMainActivity activity;

    public BackgroundServiceDisableJob(DualTabMainActivity activity, fj.d_2 continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        vm.f0_2 coroutineScope = (vm.f0_2) obj;
        fj.d_2 continuation = (fj.d_2) obj2;
        switch (this.mode) {
            case 0:
                // Builds a fresh copy bound to this continuation and runs its body at once; the
                // body never suspends, so the result is always Unit.
                BackgroundServiceDisableJob job = (BackgroundServiceDisableJob) create(coroutineScope, continuation);
                zi.y0_2 unit = Unit.INSTANCE;
                job.invokeSuspend(unit);
                return unit;
            default:
                BackgroundServiceDisableJob job2 = (BackgroundServiceDisableJob) create(coroutineScope, continuation);
                zi.y0_2 unit2 = Unit.INSTANCE;
                job2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final fj.d_2 create(Object obj, fj.d_2 continuation) {
        switch (this.mode) {
            case 0:
                // Copies normalize the mode to 0 or 1, so any nonzero mode behaves as 1 from here
                // on.
                return new BackgroundServiceDisableJob(this.activity, continuation, 0);
            default:
                return new BackgroundServiceDisableJob(this.activity, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                gj.a_2 coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                x6.c_2.j0(obj);
                DualTabMainActivity dualTabMainActivity = this.activity;
                int i = DualTabMainActivity.initialTab;

                dualTabMainActivity.getStore().disable();
                dualTabMainActivity.getStore().clear();
                Timber.tag("DualTabMainActivity");
                Timber.d(a4.c_2.d(DualTabMainActivity.currentTabIndex(dualTabMainActivity), "🎬 [Hero] Background service DISABLED and cleared for tab "));
                return Unit.INSTANCE;
            default:
                gj.a_2 coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                x6.c_2.j0(obj);
                DualTabMainActivity dualTabMainActivity2 = this.activity;
                int i2 = DualTabMainActivity.initialTab;

                dualTabMainActivity2.getStore().disable();
                dualTabMainActivity2.getStore().clear();
                Timber.tag("DualTabMainActivity");
                Timber.d("🎬 [Hero] Background service DISABLED for all tabs");
                return Unit.INSTANCE;
        }
    }
}
