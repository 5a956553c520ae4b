/*
 * Keeps the fourteen arguments of one AuthDialogContent call together with its change and default
 * masks. Invoke repeats that call with the Composer passed as its first argument, does not read
 * the second argument, and returns Unit.
 */
package app.auth2;

import kotlin.Unit;

public final class EvleRixBodyLambda implements kotlin.jvm.functions.Function2 {
    public final String $providerName;
    public final String $title;
    public final String $subtitle;
    public final String $hint;
    public final AuthStatus $phase;
    public final int $secondsLeft;
    public final String $stepText;
    public final String $detailText;
    public final String $noteText;
    public final String $keepOpenText;
    public final boolean $actionsCentered;
    public final String $statusText;
    public final kotlin.jvm.functions.Function0 $onRefresh;
    public final kotlin.jvm.functions.Function0 $onCancel;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    /**
     * The parameters follow AuthDialogContent's argument order, and all three trailing masks are
     * stored exactly as given.
     */
    public EvleRixBodyLambda(String providerName, String title, String subtitle, String hint, AuthStatus phase, int secondsLeft, String stepText, String detailText, String noteText, String keepOpenText, boolean actionsCentered, String statusText, kotlin.jvm.functions.Function0 onRefresh, kotlin.jvm.functions.Function0 onCancel, int changed, int changed1, int defaults) {
        this.$providerName = providerName;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$hint = hint;
        this.$phase = phase;
        this.$secondsLeft = secondsLeft;
        this.$stepText = stepText;
        this.$detailText = detailText;
        this.$noteText = noteText;
        this.$keepOpenText = keepOpenText;
        this.$actionsCentered = actionsCentered;
        this.$statusText = statusText;
        this.$onRefresh = onRefresh;
        this.$onCancel = onCancel;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        // The stored $$changed gets its lowest bit set before updateChangedFlags, while $$changed1
        // goes through updateChangedFlags with no bit added, so the two masks are adjusted
        // differently.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int changedFlags1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        // $$default is passed through untouched, so arguments that took defaults in the first call
        // take them again on every repeat.
        CloudAuthComposablesKt.AuthDialogContent(this.$providerName, this.$title, this.$subtitle, this.$hint, this.$phase, this.$secondsLeft, this.$stepText, this.$detailText, this.$noteText, this.$keepOpenText, this.$actionsCentered, this.$statusText, this.$onRefresh, this.$onCancel, composer, changedFlags, changedFlags1, this.$$default);
        return Unit.INSTANCE;
    }
}
