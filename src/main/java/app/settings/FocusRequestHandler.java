/*
 * Wraps one FocusRequester as a one-argument callback whose behaviour is picked by variant.
 * Variants 0 to 4 take a reason string, ask for focus, log the outcome and return whether the
 * request was accepted; a thrown error becomes false. They differ only in log tag, entry name and
 * whether failures are logged. Any other variant takes a Boolean, requests focus without catching
 * anything and returns Unit. The first constructor fixes variant 5; the second takes the variant
 * from the caller.
 */
package app.settings;

import kotlin.Unit;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.internal.Intrinsics;

public final class FocusRequestHandler implements Function1 {
    // Selects which lambda body this instance runs.
    public final int variant;
    public final FocusRequester focusRequester;

    public FocusRequestHandler(FocusRequester focusRequester) {
        // This constructor fixes variant 5, which reaches the default branch: it takes a Boolean,
        // ignores the result and returns Unit.INSTANCE.
        this.variant = 5;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.variant) {
            case 0:
                // Variants 0 to 4 need a non-null String argument. Any other type throws
                // ClassCastException, and null fails checkNotNullParameter, both before focus is
                // requested.
                String reason = (String) argument;
                Intrinsics.checkNotNullParameter(reason, "reason");
                // A thrown focus request is wrapped as a failure and reported as not accepted.
                Object result;
                try {
                    boolean accepted = app.compose.ComposeJava.requestFocus(this.focusRequester);
                    // The log call sits inside the try, so an exception from logging is caught too
                    // and turns an accepted request into false.
                    timber.log.Timber.Forest.i("[PelroBexPilot][L1] default entry focus requested entry=settings.about.website reason=" + reason + " accepted=" + accepted);
                    result = accepted;
                } catch (Throwable error) {
                    result = ResultKt.createFailure(error);
                }
                // A failure is recognised only by the Result.Failure wrapper that createFailure
                // returns. A plain Boolean gives null here and passes through unchanged.
                Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                if (failure != null) {
                    timber.log.Timber.Forest.e(failure, "[PelroBexPilot][L1] default entry focus failed entry=settings.about.website reason=".concat(reason));
                    result = Boolean.FALSE;
                }
                // This is true only when requestFocus returned true and nothing in the try threw.
                return (Boolean) result;
            case 1:
                String reason2 = (String) argument;
                Intrinsics.checkNotNullParameter(reason2, "reason");
                Object result2;
                try {
                    boolean accepted2 = app.compose.ComposeJava.requestFocus(this.focusRequester);
                    // Same flow as variant 0, with settings.danmaku.enabled as the entry name in
                    // both log lines.
                    timber.log.Timber.Forest.i("[PelroBexPilot][L1] default entry focus requested entry=settings.danmaku.enabled reason=" + reason2 + " accepted=" + accepted2);
                    result2 = accepted2;
                } catch (Throwable error) {
                    result2 = ResultKt.createFailure(error);
                }
                Throwable failure2 = result2 instanceof Result.Failure ? ((Result.Failure) result2).exception : null;
                if (failure2 != null) {
                    timber.log.Timber.Forest.e(failure2, "[PelroBexPilot][L1] default entry focus failed entry=settings.danmaku.enabled reason=".concat(reason2));
                    result2 = Boolean.FALSE;
                }
                return (Boolean) result2;
            case 2:
                String reason3 = (String) argument;
                Intrinsics.checkNotNullParameter(reason3, "reason");
                Object result3;
                try {
                    result3 = app.compose.ComposeJava.requestFocus(this.focusRequester);
                } catch (Throwable error) {
                    result3 = ResultKt.createFailure(error);
                }
                // Failures are recognised as Result.Failure instances. Unlike variants 0, 1 and 4, a failure
                // here is not logged at all and is simply returned as false.
                boolean failed3 = result3 instanceof Result.Failure;
                if (!failed3) {
                    // Only successful requests are logged, with %s placeholders filled from the
                    // argument array.
                    timber.log.Timber.Forest.i("[Auth][AccountUI] action focus reason=%s accepted=%s", new Object[]{reason3, (Boolean) result3});
                }
                return (Boolean) (failed3 ? Boolean.FALSE : result3);
            case 3:
                String reason4 = (String) argument;
                Intrinsics.checkNotNullParameter(reason4, "reason");
                Object result4;
                try {
                    result4 = app.compose.ComposeJava.requestFocus(this.focusRequester);
                } catch (Throwable error) {
                    result4 = ResultKt.createFailure(error);
                }
                // Variant 3 logs on every path, but a thrown request is logged as accepted=false
                // with no stack trace. A thrown request and a refused one therefore produce the
                // same line.
                Object accepted4 = result4 instanceof Result.Failure ? Boolean.FALSE : result4;
                Boolean bool4 = (Boolean) accepted4;
                timber.log.Timber.Forest.i("[Segment][Settings] entry focus reason=%s accepted=%s", new Object[]{reason4, bool4});
                return bool4;
            case 4:
                String reason5 = (String) argument;
                Intrinsics.checkNotNullParameter(reason5, "reason");
                Object result5;
                try {
                    boolean accepted5 = app.compose.ComposeJava.requestFocus(this.focusRequester);
                    // Same flow as variant 0, with settings.subtitle.size as the entry name.
                    timber.log.Timber.Forest.i("[PelroBexPilot][L1] default entry focus requested entry=settings.subtitle.size reason=" + reason5 + " accepted=" + accepted5);
                    result5 = accepted5;
                } catch (Throwable error) {
                    result5 = ResultKt.createFailure(error);
                }
                Throwable failure5 = result5 instanceof Result.Failure ? ((Result.Failure) result5).exception : null;
                if (failure5 != null) {
                    timber.log.Timber.Forest.e(failure5, "[PelroBexPilot][L1] default entry focus failed entry=settings.subtitle.size reason=".concat(reason5));
                    result5 = Boolean.FALSE;
                }
                return (Boolean) result5;
            // The default branch takes a Boolean and ignores its value; getClass only rejects null
            // with NullPointerException. requestFocus runs outside any try, so its exceptions
            // reach the caller, and its result is dropped.
            default:
                ((Boolean) argument).getClass();
                app.compose.ComposeJava.requestFocus(this.focusRequester);
                return Unit.INSTANCE;
        }
    }

    /**
     * composableScope is neither stored nor read. variant is taken as given, so 5, larger values
     * and negative values all reach the default branch.
     */
    public FocusRequestHandler(androidx.compose.runtime.DisposableEffectScope composableScope, FocusRequester focusRequester, int variant) {
        this.variant = variant;
        this.focusRequester = focusRequester;
    }
}
