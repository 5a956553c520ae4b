/*
 * Resume point for SubtitleSource.applyExternalSubtitles. It keeps the resumed result, sets
 * label's sign bit and calls that method again with itself to continue after suspension.
 */
package app.player.ui2;

public final class ResolveContinuation extends hj.c_2 {
    public int label;

    public final SubtitleSource subtitleSource;
    public Object result;

    public ResolveContinuation(SubtitleSource subtitleSource, fj.d_2 continuation) {
        super(continuation);
        this.subtitleSource = subtitleSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.subtitleSource.applyExternalSubtitles(null, this);
    }
}
