/*
 * Continuation owned by a MediaItemActions instance: invokeSuspend stores the resumed value, flags
 * label, and re-enters the static loadAllParts with the owner, a null second argument and this
 * object.
 */
package app.item;

public final class SuspendCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public cj.c_2 collector;
    public cj.c_2 emitter;
    public Object result;
    public final MediaItemActions owner;
    public int label;

    public SuspendCallContinuation(MediaItemActions mediaItemActions, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        owner = mediaItemActions;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on label while its lower bits are kept.
        this.label |= Integer.MIN_VALUE;
        return MediaItemActions.loadAllParts(this.owner, null, this);
    }
}
