/*
 * Holds the suspended state of LocalMediaRepositoryImpl.syncEntries between resumptions. A map, a
 * counter, two iterators, four ints and a flag keep their values across each suspension.
 */
package app.remote;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import jvm.IntCounter;

import java.util.Iterator;
import java.util.Map;

public final class MapEntriesContinuation extends ContinuationImpl {
    public Map L$1;
    public IntCounter L$2;
    public Iterator L$3;
    public Iterator L$4;
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public boolean Z$0;
    public Object result;
    public int label;
    public String L$0;
    public final LocalMediaRepositoryImpl this$0;

    public MapEntriesContinuation(final LocalMediaRepositoryImpl owner, final Continuation completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit of label marks a resumption. The static syncEntries receives the
        // owning repository explicitly as its first argument.
        this.label |= Integer.MIN_VALUE;
        return LocalMediaRepositoryImpl.syncEntries(this.this$0, null, null, null, this);
    }
}
