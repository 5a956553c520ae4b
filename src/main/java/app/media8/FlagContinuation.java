/*
 * Keeps the suspended state of PlaybackHistoryRepository.setFlag: two strings and a boolean, plus
 * result and label.
 */
package app.media8;

public final class FlagContinuation extends ij.c_2 {
    public String firstString;
    public String secondString;
    public Object result;
    public int label;
    public boolean flag;

    public final PlaybackHistoryRepository repository;
    public FlagContinuation(PlaybackHistoryRepository repository, ij.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit keeps the lower label bits, so a label of 1 becomes
        // Integer.MIN_VALUE | 1, which is -2147483647.
        label |= Integer.MIN_VALUE;
        PlaybackHistoryRepository repository = this.repository;
        return repository.setFlag(null,null, false, this);
    }
}
