package app.subtitle;

/**
 * Continuation for HashTelemetry.lookupHash, holding the resumed value and the state label.
 */
public final class MatchContinuation extends ij.c_2 {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of the suspended state machine.
        this.label |= 0x80000000;
        return HashTelemetry.lookupHash(null, null, 0L, null, null, this);
    }

    public MatchContinuation(gj.d_2 continuation) {
        super(continuation);
    }
}
