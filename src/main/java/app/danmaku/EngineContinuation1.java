/*
 * Resume state for DanmakuEngine.updateLocked: invokeSuspend stores the result, sets the sign bit
 * of label and calls updateLocked again with this object.
 */
package app.danmaku;

public final class EngineContinuation1 extends hj.c_2 {
    public final DanmakuEngine engine;
    public Object result;
    public int label;
    public fn.c_2 mutex;

    public EngineContinuation1(DanmakuEngine danmakuEngine, hj.c_2 continuation) {
        super(continuation);
        this.engine = danmakuEngine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DanmakuEngine.updateLocked(this.engine, this);
    }
}
