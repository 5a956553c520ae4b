/*
 * Holds the foreground processor, the task executor and a work-spec DAO taken once from the given
 * WorkDatabase; p_2 kind 0 uses the DAO to look up the spec and the processor to start foreground
 * work. Loading the class calls tagWithPrefix with WMFgUpdater.
 */
package androidx.work.impl.utils;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import app.work.RetrySeasonTask;

public final class q_2 implements k7.t_2 {
    public final ForegroundProcessor foregroundProcessor;
    public final TaskExecutor taskExecutor;
    public final WorkSpecDao workSpecDao;

    static {
        RetrySeasonTask.tagWithPrefix("WMFgUpdater");
    }

    public q_2(final WorkDatabase workDatabase, final ForegroundProcessor foregroundProcessor, final TaskExecutor taskExecutor) {
        this.foregroundProcessor = foregroundProcessor;
        this.taskExecutor = taskExecutor;
        this.workSpecDao = workDatabase.workSpecDao();
    }
}
