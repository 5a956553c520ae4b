/*
 * Handles a refresh action. It logs the tag, phase and seconds left captured at construction,
 * tries to move focus to focusRequester, and logs whether that request was accepted. Then it runs
 * onRefreshed. A focus request that throws or fails is logged as false and never stops the refresh
 * callback.
 */
package app.auth2;

import kotlin.Unit;

public final class RefreshAction implements kotlin.jvm.functions.Function0 {
    public final String tag;
    public final AuthStatus phase;
    public final int secondsLeft;
    public final kotlin.jvm.functions.Function0 onRefreshed;
    public final androidx.compose.ui.focus.FocusRequester focusRequester;

    public RefreshAction(String str, AuthStatus sessionPhase, int i, kotlin.jvm.functions.Function0 onRefreshed, androidx.compose.ui.focus.FocusRequester focusRequester) {
        this.tag = str;
        this.phase = sessionPhase;
        this.secondsLeft = i;
        this.onRefreshed = onRefreshed;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object invoke() {
        String str = this.tag;
        AuthStatus sessionPhase = this.phase;
        timber.log.Timber.Forest logger = timber.log.Timber.Forest;
        logger.i("[%s][EvleRixUI] action=refresh phase=%s secondsLeft=%s", new Object[]{str, sessionPhase, Integer.valueOf(this.secondsLeft)});
        Object focusResult;
        // A throw from the focus request is wrapped by ResultKt.createFailure. Any Result.Failure result is then logged
        // as false, so the refresh still proceeds.
        try {
            // A non-failure result is cast to Boolean in the log line below, so requestFocus is
            // expected to return a Boolean when it does not throw.
            focusResult = app.compose.ComposeJava.requestFocus(this.focusRequester);
        } catch (Throwable e) {
            focusResult = kotlin.ResultKt.createFailure(e);
        }
        if (focusResult instanceof kotlin.Result.Failure) {
            focusResult = Boolean.FALSE;
        }
        timber.log.Timber.Forest.i("[%s][EvleRixUI] refresh focus handoff accepted=%s", new Object[]{str, (Boolean) focusResult});
        // onRefreshed runs only after the focus request, so focus has already moved before
        // whatever the refresh callback does.
        this.onRefreshed.invoke();
        return Unit.INSTANCE;
    }
}
