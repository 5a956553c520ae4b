package app.evlerix;

public final class ResultContinuation extends hj.c_2 {

    public Object result;

    public int state;

    public ResultContinuation(fj.d_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Stores the resumed value and sets the top bit of state, then re-enters
        // invokeSuspendSafely with this frame as its continuation.
        this.state |= Integer.MIN_VALUE;
        return app.util.SharedUtils.invokeSuspendSafely(null, this);
    }
}
