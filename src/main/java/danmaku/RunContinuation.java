/*
 * Suspension state for DanmakuEngine.seekTo, with slots for startTime and mutex. invokeSuspend
 * stores the resume value, sets the sign bit of labelFlags and re-enters seekTo with itself.
 */
package danmaku;

public final class RunContinuation extends ij.c_2 {
    public Object result;
    public int labelFlags;
    public long startTime;
    public gn.c_2 mutex;
    public final DanmakuEngine engine;

    public RunContinuation(DanmakuEngine danmakuEngine, ij.c_2 continuation) {
        super(continuation);
        this.engine = danmakuEngine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelFlags |= Integer.MIN_VALUE;
        return DanmakuEngine.seekTo(this.engine, this);
    }
}
