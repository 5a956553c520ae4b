package app.update;

import aj.a1_2;

import coroutine.context.j_2;

import app.functions.a_2;

import wm.i0_2;

/**
 * Serves as the abort hook in verifyApk, checking the job once per call.
 */
public final class SuspendAction implements a_2 {
    public final int variant;
    public final j_2 job;

    public SuspendAction(int variant, j_2 job) {
        this.variant = variant;
        this.job = job;
    }

    // Every variant checks that the job is still active.
    @Override
    public final Object d() {
        // All three branches run the same check and return a1_2.a, so variant does not change the
        // result.
        switch (this.variant) {
            case 0:
                i0_2.h(this.job);
                return a1_2.a;
            case 1:
                i0_2.h(this.job);
                return a1_2.a;
            default:
                i0_2.h(this.job);
                return a1_2.a;
        }
    }
}
