/*
 * Resumes ItemDataRepository.refreshEpisodesCached: it stores the result, sets the sign bit of
 * label and re-enters the method with null, false and this object, returning its value directly.
 */
package app.media.sync;

/** Continuation state of {@code ItemDataRepository.refreshEpisodesCached}. */
public final class RefreshEpisodesCachedContinuation extends ij.c_2 {
    public int label;
    public Object result;
    public final ItemDataRepository owner;

    public RefreshEpisodesCachedContinuation(ItemDataRepository owner, ij.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.refreshEpisodesCached(null, false, this);
    }
}
