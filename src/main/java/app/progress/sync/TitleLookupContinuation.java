/*
 * Keeps the state of a suspended ProgressSyncRepository.lookupTitle call and re-enters lookupTitle
 * with itself when resumed.
 */
package app.progress.sync;

public final class TitleLookupContinuation extends ij.c_2 {
    public Object result;
    /**
     * The string kept across the suspension; each resume passes null as the first argument of
     * lookupTitle.
     */
    public String self;
    public int label;
    public final ProgressSyncRepository this$0;

    public TitleLookupContinuation(ProgressSyncRepository progressSyncRepository, ij.c_2 continuation) {
        super(continuation);
        this.this$0 = progressSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.lookupTitle(null, this);
    }
}
