/*
 * Holds the values of a reasoning-status recovery run: key, file name, title, iterator, attempt
 * and index. invokeSuspend calls the static ReasoningRecovery.recoverReasoningStatus with nulls
 * and itself.
 */
package app.scrape;

import coroutine.context.d_2;
import app.coroutines2.c_2;

import java.util.Iterator;

public final class DetailLookupContinuation extends c_2 {
    public CloudScraper repository;

    public String key;
    public String fileName;
    public String title;
    public wm.f0_2 scope;
    public vj.b0_2 settings;
    public Iterator iterator;
    public int yearOffset;

    public int attempt;
    public int index;
    public Object result;
    public int label;

    public DetailLookupContinuation(d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added, so a label of 1 becomes -2147483647 and the step number
        // stays readable in the low 31 bits.
        this.label |= Integer.MIN_VALUE;
        return ReasoningRecovery.recoverReasoningStatus(null, null, null, null, null, this);
    }
}
