/*
 * Holds the paused state of ContentConverters.process, with deserializer and input slots kept
 * across suspension. On resume, invokeSuspend stores the result and sets the top bit of state. It
 * then calls process again with null for all five leading arguments and this continuation.
 */
package app.negotiation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import conversion.ConversionException;

import converter.ContentConverters;

import io.ktor.utils.io.o_2;

import types.TypeDescriptor;

public final class ConversionContinuation extends ContinuationImpl {
    public TypeDescriptor deserializer;
    public o_2 input;
    public Object pendingResult;
    public int state;

    public ConversionContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) throws ConversionException {
        this.pendingResult = obj;
        this.state |= Integer.MIN_VALUE;
        // Any ConversionException thrown by process passes straight out of invokeSuspend.
        return ContentConverters.process(null, null, null, null, null, this);
    }
}
