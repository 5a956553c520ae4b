/*
 * Resume state for DanmakuEngine.seekLocked, with positionMs and mutex slots. invokeSuspend stores
 * the result, sets the sign bit of label and calls seekLocked again, passing 0L as the position.
 */
package app.danmaku;

public final class EngineContinuation2 extends hj.c_2 {
    public final DanmakuEngine engine;
    public Object result;
    public int label;
    public long positionMs;
    public fn.c_2 mutex;

    public EngineContinuation2(DanmakuEngine danmakuEngine, hj.c_2 continuation) {
        super(continuation);
        this.engine = danmakuEngine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DanmakuEngine.seekLocked(this.engine, 0L, this);
    }
}
