package app.auth2;

import aj.a1_2;

/**
 * Refresh handler. The tag, phase and secondsLeft it logs are the values captured at construction,
 * not current ones.
 */
public final class RefreshAction implements uj.a_2 {
    public final String tag;
    public final SessionPhase phase;
    public final int secondsLeft;
    public final uj.a_2 onRefreshed;
    public final w1.d0_2 focusRequester;

    public RefreshAction(String str, SessionPhase sessionPhase, int i, uj.a_2 onRefreshed, w1.d0_2 focusRequester) {
        this.tag = str;
        this.phase = sessionPhase;
        this.secondsLeft = i;
        this.onRefreshed = onRefreshed;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object d() {
        String str = this.tag;
        SessionPhase sessionPhase = this.phase;
        qw.a_2 logger = qw.c_2.a;
        logger.f("[%s][EvleRixUI] action=refresh phase=%s secondsLeft=%s", new Object[]{str, sessionPhase, Integer.valueOf(this.secondsLeft)});
        Object focusResult;
        // A throw from the focus request is wrapped by dc.e_2.r. Any aj.i0_2 result is then logged
        // as false, so the refresh still proceeds.
        try {
            focusResult = w1.d0_2.a(this.focusRequester);
        } catch (Throwable e) {
            focusResult = dc.e_2.r(e);
        }
        if (focusResult instanceof aj.i0_2) {
            focusResult = Boolean.FALSE;
        }
        qw.c_2.a.f("[%s][EvleRixUI] refresh focus handoff accepted=%s", new Object[]{str, (Boolean) focusResult});
        // Runs after the focus attempt, whatever its outcome.
        this.onRefreshed.d();
        return a1_2.a;
    }
}
