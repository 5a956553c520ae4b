/*
 * Suspension state for DanmakuEngine.getVisibleItemsLocked, with slots for startTime and mutex.
 * invokeSuspend stores the resume value, sets the sign bit of labelFlags and re-enters the method
 * with 0L and itself.
 */
package danmaku;

public final class TickContinuation extends ij.c_2 {
    public Object result;
    public int labelFlags;
    public long startTime;
    public gn.c_2 mutex;
    public final DanmakuEngine engine;

    public TickContinuation(DanmakuEngine danmakuEngine, ij.c_2 continuation) {
        super(continuation);
        this.engine = danmakuEngine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelFlags |= Integer.MIN_VALUE;
        return DanmakuEngine.getVisibleItemsLocked(this.engine, 0L, this);
    }
}
