/*
 * Resume state for DanmakuEngine.refreshLocked: invokeSuspend stores the result, sets the sign bit
 * of label and calls refreshLocked again with this object; positionMs and mutex hold values across
 * the resume.
 */
package app.danmaku;

public final class EngineContinuation3 extends hj.c_2 {
    public final DanmakuEngine engine;
    public Object result;
    public int label;
    public long positionMs;
    public fn.c_2 mutex;

    public EngineContinuation3(DanmakuEngine danmakuEngine, hj.c_2 continuation) {
        super(continuation);
        this.engine = danmakuEngine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DanmakuEngine.refreshLocked(this.engine, this);
    }
}
