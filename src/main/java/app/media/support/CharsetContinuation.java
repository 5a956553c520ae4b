/*
 * Holds the state for resuming ExtractionOutcome.extract. invokeSuspend stores the resumed value
 * in result, sets the top bit of label and re-enters extract with null arguments and this
 * continuation.
 */
package app.media.support;

import java.nio.charset.Charset;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CharsetContinuation extends ContinuationImpl {
    public Object result;
    public Charset charset;
    public int label;

    public CharsetContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ExtractionOutcome.extract(null, null, this);
    }
}
