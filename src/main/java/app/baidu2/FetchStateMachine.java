/*
 * Keeps the state of one suspended call: three ints, an iterator, a two-argument function, a list,
 * a FetchItem and a label. On resumption it stores the incoming result, sets the sign bit of label
 * and hands itself to Labels.resume.
 */
package app.baidu2;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import cloud.norriren.Labels;
import kotlin.jvm.functions.Function2;

public final class FetchStateMachine extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public int I$2;
    public Iterator L$0;
    public Function2 L$1;
    public List L$2;
    public FetchItem L$3;
    public int label;
    public Object result;

    public FetchStateMachine(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return Labels.resume(0, null, this);
    }
}
