/*
 * Keeps one string, the result and the label for PlaybackHistoryRepository.lookup while it is
 * suspended. Resuming sets label's sign bit and calls lookup again with a null argument and this
 * object.
 */
package app.media8;

public final class LookupContinuation extends ij.c_2 {
    public String firstString;
    public Object result;
    public int label;
    public final PlaybackHistoryRepository repository;
    public LookupContinuation(PlaybackHistoryRepository repository, ij.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        PlaybackHistoryRepository repository = this.repository;
        return repository.lookup(null,this);
    }
}
