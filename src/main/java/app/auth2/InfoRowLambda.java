package app.auth2;

import aj.a1_2;

import androidx.compose.foundation.layout.q1_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * One lambda type serves several text slots, chosen by id. Id 0 draws a button label in a
 * ButtonBase scope; every other id draws plain text in an InfoRowItem scope.
 */
public final class InfoRowLambda implements uj.q_2 {
    public final int id;
    public final String $text;

    public InfoRowLambda(String text, int id) {
        this.id = id;
        this.$text = text;
    }

    @Override
    public final Object t(Object o1, Object o2, Object o3) {
        switch (id) {
            case 0:
                {
                    androidx.compose.foundation.layout.w_2 scope = (androidx.compose.foundation.layout.w_2) o1;
                    b1.v_2 composer = (b1.v_2) o2;
                    int changed = (Integer) o3;

                    Intrinsics.checkNotNullParameter(scope, "$this$ButtonBase");
                    // When bits 2 and 4 are both clear, the caller said nothing about the scope.
                    // The composer is asked, and 4 (changed) or 2 (same) is recorded.
                    if ((changed & 6) == 0) {
                        changed |= composer.O(scope) ? 4 : 2;
                    }

                    // The body is skipped only when (changed & 19) == 18. Any other pattern
                    // redraws, and bit 1 is passed separately as the force flag.
                    if (composer.G(changed & 1, (changed & 19) != 18)) {
                        r1.t_2 modifier = scope.b(r1.s_2.a, r1.c_2.e);
                        long fontSize = bw.c_2.t(20);
                        e3.z_2 fontWeight = e3.z_2.G;
                        l3.k textAlign = new l3.k(3);
                        // Only this branch sets a modifier, font size, weight and alignment, so
                        // the label differs from the info rows.
                        je.i_2.b(this.$text, modifier, 0L, fontSize, fontWeight, null, 0L, textAlign, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130516);
                    } else {
                        composer.z();
                    }

                    return a1_2.a;
                }
            // Ids 1 to 8 and any unknown id render identically, and all cast o1 to the InfoRowItem
            // scope. Passing an id that belongs to a ButtonBase slot fails that cast.
            case 1:
                {
                    q1_2 scope = (q1_2) o1;
                    b1.v_2 composer = (b1.v_2) o2;
                    int changed = (Integer) o3;
                    Intrinsics.checkNotNullParameter(scope, "$this$InfoRowItem");
                    // Unlike id 0 the scope is never compared, so only bits 0 and 4 count here.
                    // The body is skipped when (changed & 0x11) is exactly 16.
                    if (composer.G(changed & 1, (changed & 0x11) != 16)) {
                        // 131070 has every one of the low 17 bits set except bit 0, matching the
                        // single argument, the text, that this call supplies.
                        je.i_2.b(this.$text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composer.z();
                    }
                    return a1_2.a;
                }
            case 2:
                {
                    q1_2 scope = (q1_2) o1;
                    b1.v_2 composer = (b1.v_2) o2;
                    int changed = (Integer) o3;
                    Intrinsics.checkNotNullParameter(scope, "$this$InfoRowItem");
                    if (composer.G(changed & 1, (changed & 0x11) != 16)) {
                        je.i_2.b(this.$text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composer.z();
                    }
                    return a1_2.a;
                }
            case 3:
                {
                    q1_2 scope = (q1_2) o1;
                    b1.v_2 composer = (b1.v_2) o2;
                    int changed = (Integer) o3;
                    Intrinsics.checkNotNullParameter(scope, "$this$InfoRowItem");
                    if (composer.G(changed & 1, (changed & 0x11) != 16)) {
                        je.i_2.b(this.$text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composer.z();
                    }
                    return a1_2.a;
                }
            case 4:
                {
                    q1_2 scope = (q1_2) o1;
                    b1.v_2 composer = (b1.v_2) o2;
                    int changed = (Integer) o3;
                    Intrinsics.checkNotNullParameter(scope, "$this$InfoRowItem");
                    if (composer.G(changed & 1, (changed & 0x11) != 16)) {
                        je.i_2.b(this.$text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composer.z();
                    }
                    return a1_2.a;
                }
            case 5:
                {
                    q1_2 scope = (q1_2) o1;
                    b1.v_2 composer = (b1.v_2) o2;
                    int changed = (Integer) o3;
                    Intrinsics.checkNotNullParameter(scope, "$this$InfoRowItem");
                    if (composer.G(changed & 1, (changed & 0x11) != 16)) {
                        je.i_2.b(this.$text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composer.z();
                    }
                    return a1_2.a;
                }
            case 6:
                {
                    q1_2 scope = (q1_2) o1;
                    b1.v_2 composer = (b1.v_2) o2;
                    int changed = (Integer) o3;
                    Intrinsics.checkNotNullParameter(scope, "$this$InfoRowItem");
                    if (composer.G(changed & 1, (changed & 0x11) != 16)) {
                        je.i_2.b(this.$text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composer.z();
                    }
                    return a1_2.a;
                }
            case 7:
                {
                    q1_2 scope = (q1_2) o1;
                    b1.v_2 composer = (b1.v_2) o2;
                    int changed = (Integer) o3;
                    Intrinsics.checkNotNullParameter(scope, "$this$InfoRowItem");
                    if (composer.G(changed & 1, (changed & 0x11) != 16)) {
                        je.i_2.b(this.$text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composer.z();
                    }
                    return a1_2.a;
                }
            case 8:
                {
                    q1_2 scope = (q1_2) o1;
                    b1.v_2 composer = (b1.v_2) o2;
                    int changed = (Integer) o3;
                    Intrinsics.checkNotNullParameter(scope, "$this$InfoRowItem");
                    if (composer.G(changed & 1, (changed & 0x11) != 16)) {
                        je.i_2.b(this.$text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composer.z();
                    }
                    return a1_2.a;
                }
            default:
                {
                    q1_2 scope = (q1_2) o1;
                    b1.v_2 composer = (b1.v_2) o2;
                    int changed = (Integer) o3;
                    Intrinsics.checkNotNullParameter(scope, "$this$InfoRowItem");
                    if (composer.G(changed & 1, (changed & 0x11) != 16)) {
                        je.i_2.b(this.$text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composer.z();
                    }
                    return a1_2.a;
                }
        }
    }
}
