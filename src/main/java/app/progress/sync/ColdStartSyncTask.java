/*
 * Two-argument coroutine body with two behaviours chosen by variant: variant 0 registers a
 * LifecycleSyncObserver for the repository, and any other variant asks the repository for a sync
 * tagged "cold_start". C casts its arguments, builds a fresh task through create and runs that
 * task's body once with Unit, so the instance C is called on only acts as a template. Neither body
 * suspends, so each call returns Unit at once.
 */
package app.progress.sync;

import app.util2.AppUtils;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ColdStartSyncTask extends ij.j_2 implements uj.p_2 {
    public final int variant;
    public final ProgressSyncRepository repository;

    public ColdStartSyncTask(ProgressSyncRepository repository, gj.d_2 completion, int variant) {
        super(2, completion);
        this.variant = variant;
        this.repository = repository;
    }

    @Override
    public final Object C(Object p1, Object p2) {
        int variant = this.variant;
        wm.f0_2 scope = (wm.f0_2) p1;
        gj.d_2 completion = (gj.d_2) p2;
        // Both branches do the same thing; the variant only matters inside create and
        // invokeSuspend.
        switch (variant) {
            case 0: {
                ColdStartSyncTask task = (ColdStartSyncTask) this.create(scope, completion);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            default: {
                ColdStartSyncTask task = (ColdStartSyncTask) this.create(scope, completion);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final gj.d_2 create(Object value, gj.d_2 completion) {
        // Variant 0 is kept and every other value becomes 1, so a copy never carries any variant
        // but 0 or 1.
        switch (this.variant) {
            case 0: {
                return new ColdStartSyncTask(this.repository, completion, 0);
            }
            default: {
                return new ColdStartSyncTask(this.repository, completion, 1);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons suspended;
        switch (this.variant) {
            case 0: {
                // Observe the process lifecycle so foreground changes trigger a sync.
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwIfFailed($result);
                androidx.lifecycle.o0_2.G.D.a(new LifecycleSyncObserver(this.repository));
                break;
            }
            default: {
                // Any variant other than 0 lands here.
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwIfFailed($result);
                this.repository.requestSync("cold_start");
                break;
            }
        }
        return (unit);
    }
}
