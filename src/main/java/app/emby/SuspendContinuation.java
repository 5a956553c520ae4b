/*
 * Holds a suspended call's state for EmbyDetailRepo.resolveSessionId. invokeSuspend stores the
 * incoming result, sets the sign bit of state and re-enters resolveSessionId with this object and
 * two null arguments.
 */
package app.emby;

public final class SuspendContinuation extends ij.c_2
{
    public Object result;
    public int state;
    public final EmbyDetailRepo repo;
    public String key;
    public PathRef source;

    public SuspendContinuation(final EmbyDetailRepo repo, final ij.c_2 completion) {
        super(completion);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return EmbyDetailRepo.resolveSessionId(this.repo, null, null, this);
    }
}
