/*
 * Continuation frame for a suspended UiDataHelpers.awaitFirstItem call, holding a label, the last
 * result and a DataSource. On resume, invokeSuspend records the result, sets the sign bit of label
 * and calls awaitFirstItem again with this frame.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import data.DataSource;

import uidata.UiDataHelpers;

public final class CoroutineContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public DataSource source;

    public CoroutineContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return UiDataHelpers.awaitFirstItem(null, this);
    }
}
