/*
 * Holds the state of the static Labels.listAllPages across suspensions. Saved values include two
 * function objects, the item list, a cursor string, a Throwable, four ints and a long.
 */
package cloud.norriren;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import functions.PairFunction;

import java.util.List;

public final class FetchPageContinuation extends ContinuationImpl {
    public Function1 L$1;
    public PairFunction L$2;
    public List L$3;
    public String L$4;
    public Throwable L$5;
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public long J$0;
    public Object result;
    public int label;
    public PairFunction L$0;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // No owner is kept because listAllPages is called statically. The sign bit on label lets
        // it resume from the saved fields.
        return Labels.listAllPages(null, 0, null, 0, 0L, null, this);
    }

    public FetchPageContinuation(coroutines.Continuation completion) {
        super(completion);
    }
}
