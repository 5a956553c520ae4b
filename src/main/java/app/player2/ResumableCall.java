/*
 * Resumption object for a suspended SubtitleHandler.updateExternalSubtitles call: on resume it
 * stores the result and calls that method again, passing itself.
 */
package app.player2;

final public class ResumableCall extends ij.c_2 {
    public int resumeState;
    public Object result;
    public final SubtitleHandler subtitleHandler;

    public ResumableCall(SubtitleHandler subtitleHandler, gj.d_2 continuation) {
        super(continuation);
        this.subtitleHandler = subtitleHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.subtitleHandler.updateExternalSubtitles(null, this);
    }
}
