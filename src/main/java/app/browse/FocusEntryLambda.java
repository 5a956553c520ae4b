/*
 * Wraps one stored navigator object as a one-argument callback whose behaviour is set by the
 * variant chosen at construction. Variant 0 takes a Boolean, calls d0_2.a on the navigator and
 * returns y0_2.a. Every other variant takes a reason string, calls d0_2.a inside a try, turns any
 * throwable into Boolean.FALSE and returns the Boolean outcome. These differ only in the entry
 * name they log and in when they log. Both fields are final, so an instance always runs the same
 * branch.
 */
package app.browse;

import app.media.internal.a1_2;

import tj.l_2;

import w1.d0_2;

import zi.h0_2;
import zi.i0_2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class FocusEntryLambda implements l_2 {
    /**
     * Picks the branch in invoke. The one-argument constructor sets 0 and the three-argument
     * constructor sets its last argument; any value outside 0 to 4 runs the default branch.
     */
    public final int variant;
    public final d0_2 navigator;

    public FocusEntryLambda(d0_2 focusRequester) {
        this.variant = 0;
        this.navigator = focusRequester;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                ((Boolean) obj).booleanValue();
                d0_2.a(this.navigator);
                return y0_2.a;
            }
            case 1: {
                String reason = (String) obj;
                Intrinsics.checkNotNullParameter(reason, "reason");
                Object result;
                try {
                    boolean zRequestFocus = d0_2.a(this.navigator);
                    Timber.i("[PelroBexPilot][L1] default entry focus requested entry=settings.about.website reason=" + reason + " accepted=" + zRequestFocus);
                    result = zRequestFocus;
                } catch (Throwable th) {
                    // A throwable from either the call or the logging line above is kept as a
                    // value instead of being rethrown, so invoke does not fail on this path.
                    result = x6.c_2.u(th);
                }
                // i0_2.a gives back the captured throwable, or null when result holds the Boolean,
                // so only a failed call reaches the warning and the FALSE fallback.
                Throwable failure = i0_2.a(result);
                if (failure != null) {
                    Timber.w(failure, "[PelroBexPilot][L1] default entry focus failed entry=settings.about.website reason=".concat(reason));
                    result = Boolean.FALSE;
                }
                // Both paths leave a Boolean in result by this point, so this cast holds.
                return (Boolean) result;
            }
            case 2: {
                String reason2 = (String) obj;
                Intrinsics.checkNotNullParameter(reason2, "reason");
                Object result2;
                try {
                    boolean zRequestFocus2 = d0_2.a(this.navigator);
                    Timber.i("[PelroBexPilot][L1] default entry focus requested entry=settings.danmaku.enabled reason=" + reason2 + " accepted=" + zRequestFocus2);
                    result2 = zRequestFocus2;
                } catch (Throwable th2) {
                    result2 = x6.c_2.u(th2);
                }
                Throwable failure2 = i0_2.a(result2);
                if (failure2 != null) {
                    Timber.w(failure2, "[PelroBexPilot][L1] default entry focus failed entry=settings.danmaku.enabled reason=".concat(reason2));
                    result2 = Boolean.FALSE;
                }
                return (Boolean) result2;
            }
            case 3: {
                String cause = (String) obj;
                Intrinsics.checkNotNullParameter(cause, "reason");
                Object result3;
                try {
                    result3 = d0_2.a(this.navigator);
                } catch (Throwable th3) {
                    result3 = x6.c_2.u(th3);
                }
                // Unlike branches 1, 2 and the default, this one tests for the failure type h0_2
                // directly and logs only on success. A throwing call returns false with no log
                // line.
                boolean failed = result3 instanceof h0_2;
                if (!failed) {
                    Object[] args = {cause, (Boolean) result3};
                    Timber.i("[Auth][AccountUI] action focus reason=%s accepted=%s", args);
                }
                Boolean fallback = Boolean.FALSE;
                return (Boolean) (failed ? fallback : result3);
            }
            case 4: {
                String focusReason = (String) obj;
                Intrinsics.checkNotNullParameter(focusReason, "reason");
                Object result4;
                try {
                    result4 = d0_2.a(this.navigator);
                } catch (Throwable th4) {
                    result4 = x6.c_2.u(th4);
                }
                Boolean fallback2 = Boolean.FALSE;
                // Failure is turned into FALSE before logging, so every call is logged, with
                // accepted=false when the call threw.
                Object outcome = result4 instanceof h0_2 ? fallback2 : result4;
                Object[] args2 = new Object[2];
                args2[0] = focusReason;
                Boolean accepted = (Boolean) outcome;
                args2[1] = accepted;
                Timber.i("[Segment][Settings] entry focus reason=%s accepted=%s", args2);
                return accepted;
            }
            // Any variant other than 0 to 4 lands here. It uses the same try-and-fallback steps as
            // branches 1 and 2, with its own entry name.
            default: {
                String reason3 = (String) obj;
                Intrinsics.checkNotNullParameter(reason3, "reason");
                Object result5;
                try {
                    boolean zRequestFocus5 = d0_2.a(this.navigator);
                    Timber.i("[PelroBexPilot][L1] default entry focus requested entry=settings.subtitle.size reason=" + reason3 + " accepted=" + zRequestFocus5);
                    result5 = zRequestFocus5;
                } catch (Throwable th5) {
                    result5 = x6.c_2.u(th5);
                }
                Throwable failure3 = i0_2.a(result5);
                if (failure3 != null) {
                    Timber.w(failure3, "[PelroBexPilot][L1] default entry focus failed entry=settings.subtitle.size reason=".concat(reason3));
                    result5 = Boolean.FALSE;
                }
                return (Boolean) result5;
            }
        }
    }

    /**
     * Used for variants 1 to 4 and the default branch; variant 0 comes only from the one-argument
     * constructor.
     */
    public FocusEntryLambda(a1_2 viewHolder, d0_2 focusRequester, int i) {
        this.variant = i;
        this.navigator = focusRequester;
    }
}
