/*
 * Resume object for EvvaNorClient.resolveStream, with fields for a url, a body and an
 * EvvaNorApiException next to the resumed result and signIterator.
 */
package app.remote;

import app.evvanor.EvvaNorApiException;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ParseContinuation extends ContinuationImpl {
    public String body;
    public EvvaNorApiException request;
    public Object result;
    public int signIterator;
    public final EvvaNorClient owner;
    public String url;

    public ParseContinuation(EvvaNorClient owner2, ContinuationImpl c) {
        super(c);
        this.owner = owner2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.signIterator |= Integer.MIN_VALUE;
        Object value = this.owner.resolveStream(null, null, this);
        // A suspension marker goes back unchanged; a finished value is wrapped in a new zi.i0_2.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new zi.i0_2(value);
    }
}
