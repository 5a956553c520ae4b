/*
 * Keeps the state of a suspended PlaybackRepository.resolveServiceA call and re-enters that static
 * method with itself when resumed.
 */
package app.media2;

public final class MediaServiceContinuationA extends ij.c_2 {
    public PlaybackRepository L$0;
    public int label;
    public Object result;
    public final PlaybackRepository this$0;

    public MediaServiceContinuationA(PlaybackRepository playbackRepository, gj.d_2 continuation) {
        super(continuation);
        this.this$0 = playbackRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The resumed value is stored first, then the sign bit of label is set, before
        // resolveServiceA runs again with this object.
        this.label |= Integer.MIN_VALUE;
        return PlaybackRepository.resolveServiceA(this.this$0, this);
    }
}
