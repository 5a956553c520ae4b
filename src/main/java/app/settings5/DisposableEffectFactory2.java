/*
 * Serves as the setup function of a DisposableEffect: invoke receives the effect scope and returns
 * a DialogDismisser built from the captured array and an index, 0 for index 0 and 1 for every
 * other index.
 */
package app.settings5;

import app.media.internal.DisposableEffectScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DisposableEffectFactory2 implements Function1 {
    public final int $switch$index;
    /**
     * The array reference itself is handed to each DialogDismisser, so they share the same
     * elements.
     */
    public final androidx.appcompat.app.r_2[] $d;
    public DisposableEffectFactory2(androidx.appcompat.app.r_2[] d, int $tmp) {
        super();
        this.$switch$index = $tmp;
        this.$d = d;
    }
    @Override
    public final Object invoke(Object $this$DisposableEffect_u24lambda_u242) {
        switch ($switch$index) {
            case 0: {
                DisposableEffectScope DisposableEffect = (DisposableEffectScope) $this$DisposableEffect_u24lambda_u242;
                uj.Intrinsics.checkNotNullParameter(DisposableEffect, "$this$DisposableEffect");
                return new DialogDismisser($d, 0);
            }
            default: {
                DisposableEffectScope DisposableEffect = (DisposableEffectScope) $this$DisposableEffect_u24lambda_u242;
                // The scope is only checked with uj.Intrinsics.checkNotNullParameter; it is not
                // passed on to the returned object.
                uj.Intrinsics.checkNotNullParameter(DisposableEffect, "$this$DisposableEffect");
                return new DialogDismisser($d, 1);
            }
        }
    }
}
