/*
 * Carries the key, save reason and a flag for ProgressSyncRepository.saveProgress across
 * suspensions; invokeSuspend stores the resumed value and re-enters saveProgress with this object.
 */
package app.progress.sync;

public final class FlagContinuation extends ij.c_2 {
    public final ProgressSyncRepository repository;
    public boolean flag;
    public int label;
    public Object result;
    public String key;
    public SaveReason reason;

    public FlagContinuation(ProgressSyncRepository repository, ij.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.saveProgress(null, null, false, this);
    }
}
