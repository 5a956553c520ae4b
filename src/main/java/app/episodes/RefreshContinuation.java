/*
 * Suspended state for WarmupManager.warmUp. label stores the resume point, with the sign bit set
 * on resumption, value and result carry data across the suspension, and invokeSuspend calls warmUp
 * again with this object to continue.
 */
package app.episodes;

public final class RefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public String value;
    public Object result;
    public final WarmupManager owner;

    public RefreshContinuation(WarmupManager owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return WarmupManager.warmUp(this.owner, null, this);
    }
}
