package app.update;

import kotlin.Unit;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.JobKt;

/**
 * Serves as the abort hook in verifyApk, checking the job once per call.
 */
public final class SuspendAction implements Function0 {
    public final int variant;
    public final CoroutineContext job;

    public SuspendAction(int variant, CoroutineContext job) {
        this.variant = variant;
        this.job = job;
    }

    // Every variant checks that the job is still active.
    @Override
    public final Object invoke() {
        // All three branches run the same check and return Unit.INSTANCE, so variant does not change the
        // result.
        switch (this.variant) {
            case 0:
                JobKt.ensureActive(this.job);
                return Unit.INSTANCE;
            case 1:
                JobKt.ensureActive(this.job);
                return Unit.INSTANCE;
            default:
                JobKt.ensureActive(this.job);
                return Unit.INSTANCE;
        }
    }
}
