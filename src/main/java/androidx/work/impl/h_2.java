/*
 * Implements a_2. Each call to b queues one task on the given executor, carrying the scheduler
 * list, workSpecId, configuration and database, so b returns without waiting for that work. The
 * constructor only stores the four values.
 */
package androidx.work.impl;

import java.util.List;
import java.util.concurrent.Executor;

public final class h_2 implements a_2 {
    public final Executor i;
    public final List A;
    public final k7.d_2 B;
    public final WorkDatabase C;

    public h_2(androidx.work.impl.utils.taskexecutor.a_2 taskExecutor, List schedulers, k7.d_2 configuration, WorkDatabase workDatabase) {
        this.i = taskExecutor;
        this.A = schedulers;
        this.B = configuration;
        this.C = workDatabase;
    }

    @Override
    public final void b(androidx.work.impl.model.j_2 workSpecId, boolean needsReschedule) {
        this.i.execute(new androidx.media3.exoplayer.audio.e0_2(this.A, workSpecId, this.B, this.C, 1));
    }
}
