package app.compose.widget;

import kotlin.Unit;

import androidx.compose.foundation.layout.g1_2;
import androidx.compose.foundation.layout.w_2;
import androidx.compose.foundation.layout.x_2;
import androidx.compose.ui.layout.c1_2;

import app.compose.runtime.e3_2;
import app.compose.runtime.m_2;
import androidx.compose.runtime.Composer;

import r1.s_2;
import androidx.compose.ui.Modifier;

import r2.h0_2;
import r2.k;

import app.functions.q_2;

import vj.l_2;

/**
 * Constructs button base lambda.
 *
 * <p>This function defines the content for a ButtonBase composable; {@code variant} selects
 * between the overlay row and a padded box hosting the content.
 */
public final class ButtonBaseLambda implements q_2 {
    public final int variant;
    public final g1_2 padding;
    public final k1.e_2 content;

    public ButtonBaseLambda(g1_2 $padding, k1.e_2 $content, int variant) {
        this.variant = variant;
        this.padding = $padding;
        this.content = $content;
    }

    @Override
    public final Object t(Object scopeArg, Object composerArg, Object changedArg) {
        // Variant 0 emits OverlayRow; every other value emits the padded box.
        int variant = this.variant;
        w_2 $this$scrollbarmodifier = (w_2) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        switch (variant) {
            case 0:
                l_2.f("$this$ButtonBase", $this$scrollbarmodifier);
                // When G returns false, z() skips the body and nothing is emitted in this pass.
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    OverlayControlsKt.OverlayRow(this.padding, this.content, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                l_2.f("$this$ButtonBase", $this$scrollbarmodifier);
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    // The padding is applied to the plain s_2.a modifier, so the box carries no
                    // other modifiers.
                    t_2 modifier = androidx.compose.foundation.layout.l_2.i(s_2.a, this.padding);
                    c1_2 measurePolicy = androidx.compose.foundation.layout.s_2.d(r1.c_2.a, false);
                    int hashcode = Long.hashCode(composer.A());
                    e3_2 layoutnode = composer.D();
                    t_2 materialized = xj.b_2.Z(composer, modifier);
                    r2.l_2.t.getClass();
                    h0_2 entity = k.b;
                    // As in the other node setups, a null x() leads to an exception before any
                    // node is opened.
                    if (composer.x() == null) {
                        m_2.m();
                        throw null;
                    }
                    composer.u();
                    if (composer.o()) {
                        composer.r(entity);
                    } else {
                        composer.F();
                    }
                    m_2.s(composer, measurePolicy, k.f);
                    m_2.s(composer, layoutnode, k.e);
                    m_2.l(composer, hashcode, k.h);
                    m_2.p(composer, k.i);
                    m_2.s(composer, materialized, k.c);
                    // The content gets x_2.a as its scope, not the scope passed to this lambda. It
                    // composes inside the box before N() closes it.
                    this.content.t(x_2.a, composer, 6);
                    composer.N();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
