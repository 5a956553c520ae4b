/*
 * Suspension state for HunyuanService.load, keeping the list, index, count, start time and source
 * that load needs across suspensions. invokeSuspend stores the resume value, sets the sign bit of
 * labelBits, and returns load's own result without wrapping it.
 */
package danmaku;

import java.util.List;

public final class LoadContinuation extends ij.c_2 {
    public zm.i1_2 result;
    public List items;
    public int index;
    public int count;
    public Object resultValue;
    public int labelBits;
    public long startTime;
    public gn.c_2 source;
    public final HunyuanService owner;

    public LoadContinuation(HunyuanService owner, ij.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        this.labelBits |= Integer.MIN_VALUE;
        return HunyuanService.load(this.owner, 0L, this);
    }
}
