/*
 * Keeps the user id, season, title and flags of ProgressSyncRepository.loadProgress between
 * suspensions; invokeSuspend stores the resumed value, flags label and calls loadProgress again
 * with this object.
 */
package app.progress.sync;

public final class ProgressContinuation extends ij.c_2 {
    public final ProgressSyncRepository repository;
    public boolean flag;
    public Integer season;
    public long userId;
    public String title;
    public int label;
    public Object result;
    public boolean force;

    public ProgressContinuation(ProgressSyncRepository repository, ij.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadProgress(0L, false, null, null, this);
    }
}
