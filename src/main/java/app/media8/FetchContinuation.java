/*
 * Saves the state of PlaybackHistoryRepository.fetch across a suspension; invokeSuspend stores the
 * resumed value in result and re-enters fetch, passing null and this object.
 */
package app.media8;

public final class FetchContinuation extends ij.c_2 {
    public String firstString;
    public Object result;
    public int label;
    public final PlaybackHistoryRepository repository;
    public FetchContinuation(PlaybackHistoryRepository repository, ij.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return repository.fetch(null,this);
    }
}
