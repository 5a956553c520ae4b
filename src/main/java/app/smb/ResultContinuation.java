package app.smb;

public final class ResultContinuation extends hj.c_2 {
    public int label;
    public Object result;

    public ResultContinuation(fj.d_2 continuation) {
        super(continuation);
    }

    @Override // hj.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label tells lookupHashWithTimeout that it is resuming with
        // result, not starting anew.
        this.label |= Integer.MIN_VALUE;
        return HashTelemetry.lookupHashWithTimeout(null, null, 0L, null, null, this);
    }
}
