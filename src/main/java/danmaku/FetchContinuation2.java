/*
 * Suspension state for DanmakuEngine.clearCachesSuspend. invokeSuspend stores the resume value,
 * sets the sign bit of labelFlags and re-enters that method with this object.
 */
package danmaku;

public final class FetchContinuation2 extends ij.c_2 {
    public int labelFlags;
    public gn.c_2 mutex;
    public final DanmakuEngine engine;
    public Object result;

    public FetchContinuation2(DanmakuEngine danmakuEngine, ij.c_2 continuation) {
        super(continuation);
        this.engine = danmakuEngine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelFlags |= Integer.MIN_VALUE;
        return DanmakuEngine.clearCachesSuspend(this.engine, this);
    }
}
