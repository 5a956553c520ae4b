/*
 * Holds the suspended state of PlaybackHistoryRepository.delay: two strings, a long, the last
 * result and the label. invokeSuspend records the resumed value and calls delay again with this
 * object as the continuation.
 */
package app.media8;

public final class DelayContinuation extends ij.c_2 {
    public String firstString;
    public String secondString;
    public Object result;
    public int label;
    public long longValue;

    public final PlaybackHistoryRepository repository;
    public DelayContinuation(PlaybackHistoryRepository repository, ij.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        PlaybackHistoryRepository repository = this.repository;
        return repository.delay(null,null, this);
    }
}
