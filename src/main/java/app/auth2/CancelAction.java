package app.auth2;

import aj.a1_2;

/**
 * Cancel handler. It logs the tag, phase and secondsLeft captured at construction, then calls
 * onCancel.
 */
public final class CancelAction implements uj.a_2 {
    public final String tag;
    public final SessionPhase phase;
    public final int secondsLeft;
    public final uj.a_2 onCancel;

    public CancelAction(String str, SessionPhase sessionPhase, int i, uj.a_2 onCancel) {
        this.tag = str;
        this.phase = sessionPhase;
        this.secondsLeft = i;
        this.onCancel = onCancel;
    }

    @Override
    public final Object d() {
        qw.c_2.a.f("[%s][EvleRixUI] action=cancel phase=%s secondsLeft=%s", new Object[]{this.tag, this.phase, Integer.valueOf(this.secondsLeft)});
        this.onCancel.d();
        return a1_2.a;
    }
}
