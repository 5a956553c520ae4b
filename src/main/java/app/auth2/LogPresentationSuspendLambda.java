package app.auth2;

import aj.a1_2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Writes one log line describing what the dialog currently shows. It never suspends, so the line
 * is logged before C returns.
 */
public final class LogPresentationSuspendLambda extends ij.j_2 implements uj.p_2 {
    public final String $tag;
    public final SessionPhase $phase;
    public final boolean $canScan;
    public final boolean $codeVisible;
    public final int $secondsLeft;
    public final boolean $urgent;

    public LogPresentationSuspendLambda(String tag, SessionPhase phase, boolean canScan, boolean codeVisible, int secondsLeft, boolean urgent, gj.d_2 completion) {
        super(2, completion);
        this.$tag = tag;
        this.$phase = phase;
        this.$canScan = canScan;
        this.$codeVisible = codeVisible;
        this.$secondsLeft = secondsLeft;
        this.$urgent = urgent;
    }

    @Override
    public final Object C(Object p1, Object p2) {
        // Each call builds a fresh instance through create and runs it immediately with Unit. The
        // scope argument is only cast, never read.
        LogPresentationSuspendLambda lambda = (LogPresentationSuspendLambda) this.create((wm.f0_2) p1, (gj.d_2) p2);
        a1_2 unit = a1_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final gj.d_2 create(Object value, gj.d_2 completion) {
        int secondsLeft = this.$secondsLeft;

        boolean urgent = this.$urgent;
        return new LogPresentationSuspendLambda(this.$tag, this.$phase, this.$canScan, this.$codeVisible, secondsLeft, urgent, completion);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        hj.a_2 suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        dc.e_2.W(o);
        // refreshEnabled is not captured but derived: true for every phase except CREATING.
        qw.c_2.a.f("[%s][EvleRixUI] presentation phase=%s canScan=%s codeVisible=%s secondsLeft=%s urgent=%s refreshEnabled=%s", new Object[] {this.$tag, this.$phase, Boolean.valueOf(this.$canScan), Boolean.valueOf(this.$codeVisible), Integer.valueOf(this.$secondsLeft), Boolean.valueOf(this.$urgent), Boolean.valueOf(this.$phase != SessionPhase.CREATING)});
        return a1_2.a;
    }
}
