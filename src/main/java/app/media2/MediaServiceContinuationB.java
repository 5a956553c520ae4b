/*
 * Keeps the state of a suspended PlaybackRepository.resolveServiceB call and re-enters that static
 * method with itself when resumed.
 */
package app.media2;

public final class MediaServiceContinuationB extends ij.c_2 {
    public PlaybackRepository L$0;
    public int label;
    public Object result;
    public final PlaybackRepository this$0;

    public MediaServiceContinuationB(PlaybackRepository playbackRepository, ij.c_2 continuation) {
        super(continuation);
        this.this$0 = playbackRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The resumed value goes into result and the sign bit of label is set before
        // resolveServiceB is called again with this object.
        this.label |= Integer.MIN_VALUE;
        return PlaybackRepository.resolveServiceB(this.this$0, this);
    }
}
