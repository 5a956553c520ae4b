/*
 * Holds the suspended state for a call to SharedUtils.parseHttpErrorBody: on resume it records the
 * incoming result, sets the top bit of state and calls that function again, passing itself.
 */
package app.evlerix;

import java.io.IOException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClassContinuation extends ContinuationImpl {

    public Object result;

    public int state;

    public Class targetClass;

    public ClassContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) throws IOException {
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        return app.util.SharedUtils.parseHttpErrorBody(null, null, this);
    }
}
