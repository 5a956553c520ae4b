/*
 * Adapts a Scheduler to a no-argument callback: d() calls the target's run() and returns Unit, and
 * both switch branches do the same.
 */
package app.media.internal;

import kotlin.Unit;

public final class JobRunnable implements tj.a_2 {
    public final int kind;
    public final Scheduler target;

    public JobRunnable(Scheduler scheduler, int i2) {
        this.kind = i2;
        this.target = scheduler;
    }

    @Override
    public final Object d() {
        switch (this.kind) {
            case 0:
                this.target.run();
                break;
            default:
                this.target.run();
                break;
        }
        return Unit.INSTANCE;
    }
}
