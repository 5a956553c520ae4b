package app.auth2;

import aj.a1_2;

/**
 * Re-invokes RefreshActionButton with the captured label, state, callback, modifier and style.
 */
public final class ActionButtonLambda implements uj.p_2 {
    public final String $label;
    public final boolean $enabled;
    public final uj.a_2 $onClick;
    public final r1.t_2 $modifier;
    public final boolean $primary;
    public final int $$dirty;

    public ActionButtonLambda(String label, boolean enabled, uj.a_2 onClick, r1.t_2 modifier, boolean primary, int changed, int dirty) {
        this.$label = label;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$primary = primary;
        this.$$dirty = dirty;
    }

    @Override
    public final Object C(Object p1, Object p2) {
        b1.v_2 composer = (b1.v_2) p1;
        // The mask is always built from the fixed value 49. The constructor's changed argument is
        // not stored at all.
        int changedFlags = b1.m_2.v(49);
        CloudAuthComposablesKt.RefreshActionButton(this.$label, this.$enabled, this.$onClick, this.$modifier, this.$primary, composer, changedFlags, this.$$dirty);
        return a1_2.a;
    }
}
