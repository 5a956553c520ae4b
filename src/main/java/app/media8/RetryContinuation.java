/*
 * Keeps only result and label for PlaybackHistoryRepository.retry; invokeSuspend records the
 * resumed value, sets label's sign bit and re-enters retry with 0 and this continuation.
 */
package app.media8;

public final class RetryContinuation extends ij.c_2 {
    public Object result;
    public int label;
    public final PlaybackHistoryRepository repository;
    public RetryContinuation(PlaybackHistoryRepository repository, ij.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        PlaybackHistoryRepository repository = this.repository;
        return repository.retry(0, this);
    }
}
