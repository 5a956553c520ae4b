/*
 * Holds two strings, the result and the label of PlaybackHistoryRepository.save while it is
 * suspended. On resume it marks label's sign bit and calls save again with nulls and this object.
 */
package app.media8;

public final class SaveContinuation extends ij.c_2 {
    public String firstString;
    public String secondString;
    public Object result;
    public int label;
    public final PlaybackHistoryRepository repository;
    public SaveContinuation(PlaybackHistoryRepository repository, ij.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        PlaybackHistoryRepository repository = this.repository;
        return repository.save(null, null, this);
    }
}
