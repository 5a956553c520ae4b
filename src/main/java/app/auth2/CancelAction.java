/*
 * Logs a cancel action with the tag, auth phase and seconds left that were captured when it was
 * built, then runs the wrapped onCancel callback and returns Unit, so it can be passed wherever a
 * no-argument Kotlin function is expected.
 */
package app.auth2;

import kotlin.Unit;

public final class CancelAction implements kotlin.jvm.functions.Function0 {
    public final String tag;
    public final AuthStatus phase;
    public final int secondsLeft;
    public final kotlin.jvm.functions.Function0 onCancel;

    public CancelAction(String str, AuthStatus sessionPhase, int i, kotlin.jvm.functions.Function0 onCancel) {
        this.tag = str;
        this.phase = sessionPhase;
        this.secondsLeft = i;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke() {
        // The phase and secondsLeft in this log line are the values stored at construction, not
        // state read at click time.
        timber.log.Timber.Forest.i("[%s][EvleRixUI] action=cancel phase=%s secondsLeft=%s", new Object[]{this.tag, this.phase, Integer.valueOf(this.secondsLeft)});
        this.onCancel.invoke();
        return Unit.INSTANCE;
    }
}
