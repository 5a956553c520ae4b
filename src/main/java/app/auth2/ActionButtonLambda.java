/*
 * Keeps the arguments of one RefreshActionButton call so that the call can be repeated later with
 * whatever Composer is passed to invoke. Invoke casts its first argument to a Composer, does not
 * read the second, and always returns Unit.
 */
package app.auth2;

import kotlin.Unit;

public final class ActionButtonLambda implements kotlin.jvm.functions.Function2 {
    public final String $label;
    public final boolean $enabled;
    public final kotlin.jvm.functions.Function0 $onClick;
    public final androidx.compose.ui.Modifier $modifier;
    public final boolean $primary;
    /**
     * Passed unchanged as the last argument of RefreshActionButton on every invoke.
     */
    public final int $$dirty;

    public ActionButtonLambda(String label, boolean enabled, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, boolean primary, int changed, int dirty) {
        this.$label = label;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$primary = primary;
        this.$$dirty = dirty;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
        CloudAuthComposablesKt.RefreshActionButton(this.$label, this.$enabled, this.$onClick, this.$modifier, this.$primary, composer, changedFlags, this.$$dirty);
        return Unit.INSTANCE;
    }
}
