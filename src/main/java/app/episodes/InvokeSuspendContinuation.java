/*
 * Resumption frame for BackdropImageLoader.loadBackdrop: its fields hold the suspended call's
 * saved values and state label, and on resume it re-enters loadBackdrop with itself so execution
 * continues from the saved label.
 */
package app.episodes;

import context.Completion;
import coroutine.ContinuationFrame;

public final class InvokeSuspendContinuation extends ContinuationFrame {
    public boolean visualVerified;
    public Object result;
    public final BackdropImageLoader owner;
    public int label;
    public String path;
    public long token;

    public InvokeSuspendContinuation(BackdropImageLoader backdropImageLoader, Completion completion) {
        super(completion);
        this.owner = backdropImageLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BackdropImageLoader.loadBackdrop(this.owner, null, false, this);
    }
}
