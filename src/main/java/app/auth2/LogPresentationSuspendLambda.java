/*
 * Coroutine block whose invoke makes a fresh copy through create and runs its body directly,
 * discarding the result. The copy carries the tag, phase, scan and code-visibility flags, seconds
 * left and urgency exactly as captured.
 */
package app.auth2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Writes one log line describing what the dialog currently shows. It never suspends, so the line
 * is logged before invoke returns.
 */
public final class LogPresentationSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String $tag;
    public final AuthStatus $phase;
    public final boolean $canScan;
    public final boolean $codeVisible;
    public final int $secondsLeft;
    public final boolean $urgent;

    public LogPresentationSuspendLambda(String tag, AuthStatus phase, boolean canScan, boolean codeVisible, int secondsLeft, boolean urgent, Continuation completion) {
        super(2, completion);
        this.$tag = tag;
        this.$phase = phase;
        this.$canScan = canScan;
        this.$codeVisible = codeVisible;
        this.$secondsLeft = secondsLeft;
        this.$urgent = urgent;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Invoke always returns Unit, whatever invokeSuspend returns.
        LogPresentationSuspendLambda lambda = (LogPresentationSuspendLambda) this.create((kotlinx.coroutines.CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        int secondsLeft = this.$secondsLeft;

        boolean urgent = this.$urgent;
        return new LogPresentationSuspendLambda(this.$tag, this.$phase, this.$canScan, this.$codeVisible, secondsLeft, urgent, completion);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here, before anything is logged.
        kotlin.ResultKt.throwOnFailure(o);
        // refreshEnabled is derived rather than captured: it is false for CREATING and true for
        // any other phase. The seven placeholders match the seven array entries in order.
        timber.log.Timber.Forest.i("[%s][EvleRixUI] presentation phase=%s canScan=%s codeVisible=%s secondsLeft=%s urgent=%s refreshEnabled=%s", new Object[] {this.$tag, this.$phase, Boolean.valueOf(this.$canScan), Boolean.valueOf(this.$codeVisible), Integer.valueOf(this.$secondsLeft), Boolean.valueOf(this.$urgent), Boolean.valueOf(this.$phase != AuthStatus.CREATING)});
        return Unit.INSTANCE;
    }
}
