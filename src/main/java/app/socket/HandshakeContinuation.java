/*
 * Saves the state of a suspending call to e on a v_2 session. The L$ fields keep six string locals
 * across a suspension. On resumption the call re-enters e with null arguments and this object as
 * its continuation.
 */
package app.socket;

import androidx.compose.ui.text.android.v_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandshakeContinuation extends ContinuationImpl {
    public String L$0;
    public String L$1;
    public String L$2;
    public String L$3;
    public String L$4;
    public String L$5;
    public Object result;
    public int label;
    public final v_2 this$0;

    public HandshakeContinuation(v_2 apiSession, Continuation continuation) {
        super(continuation);
        this.this$0 = apiSession;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Flags the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.e(null, null, null, null, null, null, this);
    }
}
