/*
 * Keeps the resumption state of ProgressSyncRepository.syncUser; invokeSuspend stores the resumed
 * value, flags label and re-enters syncUser.
 */
package app.progress.sync;

public final class UserContinuation extends ij.c_2 {
    public final ProgressSyncRepository repository;
    public int label;
    public Object result;

    public UserContinuation(ProgressSyncRepository repository, ij.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.syncUser(0L, this);
    }
}
