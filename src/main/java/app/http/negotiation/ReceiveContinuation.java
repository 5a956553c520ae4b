/*
 * Holds the coroutine state for a suspending receive: it keeps the channel, converter and label
 * across a suspension, and on resumption stores the result and calls c0_2.f again, passing itself.
 */
package app.http.negotiation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.metadata2.MessageCauseException;
import app.types.TypeInfo;

import io.ktor.utils.io.o_2;

import kotlin.reflect.c0_2;

public final class ReceiveContinuation extends ContinuationImpl {
    public o_2 channel;
    public int label;
    public TypeInfo converter;
    public Object result;

    public ReceiveContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) throws MessageCauseException {
        this.result = obj;
        // Setting the sign bit of label tells the re-entered function it is resuming, not starting
        // fresh.
        this.label |= Integer.MIN_VALUE;
        return c0_2.f(null, null, null, null, null, this);
    }
}
