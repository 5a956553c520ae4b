/*
 * Resumption frame for BaiduDriveClient.isHealthy: on resume it stores the incoming result, sets
 * the sign bit of flags to mark the frame as resumed, and calls isHealthy again with itself.
 */
package app.remote;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationE extends ContinuationImpl {
    public final BaiduDriveClient owner;
    public Object result;
    public int flags;

    public ContinuationE(BaiduDriveClient owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return owner.isHealthy(this);
    }
}
