/*
 * Continuation for the suspending detect call on LetterboxDetector. It keeps the state-machine
 * label, the last resumed result, and one int and one float across suspension points.
 */
package app.mitenex.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FramingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public int savedInt;
    public float savedFloat;
    public final LetterboxDetector framing;

    public FramingContinuation(final LetterboxDetector framing, final ContinuationImpl completion) {
        super(completion);
        this.framing = framing;
    }

    /**
     * Stores the resumed value and re-enters the suspended call.
     */
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit of label. This is the Kotlin state-machine marker for a continuation
        // that is being resumed rather than newly created.
        label |= Integer.MIN_VALUE;
        return this.framing.detect(null, null, this);
    }

}
