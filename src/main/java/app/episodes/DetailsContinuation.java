/*
 * Holds the suspended state of WarmupManager.resolveUrl. label records the resume point, value and
 * result carry data across the suspension, and invokeSuspend re-enters resolveUrl with this object
 * so it resumes where it stopped.
 */
package app.episodes;

public final class DetailsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public String value;
    public Object result;
    public final WarmupManager owner;

    public DetailsContinuation(WarmupManager owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveUrl(null, this);
    }
}
