/*
 * Composable body that emits one layout node and, inside it, the fragment's own content followed
 * by the settings navigation host. A d0_2 object is remembered once and shared by renderContent
 * and SettingsRouteContent, so both hold the same instance across passes. The route decides the
 * root flag given to renderContent, and all stored values pass on to SettingsRouteContent.
 */
package settings.ui2;

import aj.a1_2;

import androidx.compose.foundation.layout.o0_2;
import androidx.compose.foundation.layout.u1_2;
import androidx.compose.ui.layout.c1_2;
import androidx.compose.ui.platform.ComposeView;

import app.compose.runtime.e3_2;
import app.compose.runtime.k2_2;
import app.compose.runtime.u_2;
import app.compose.runtime.v_2;

import com.garretec.tv.ui.settings.SettingsFragment;

import app.settings.focus.SettingsZoneRegistry;

import app.navigation.NavHostKt;

import r2.h0_2;

import w1.d0_2;
import kotlin.jvm.internal.Intrinsics;

public final class PelroBexPilotLayout implements uj.p_2 {
    public final SettingsFragment fragment;
    public final String route;
    public final k2_2 state;
    public final SettingsZoneRegistry spec;
    public final ComposeView composeView;
    public final boolean enabled;
    public final FocusRequestHandler callbackSpec;
    public final k2_2 focusState;

    public PelroBexPilotLayout(
            SettingsFragment settingsFragment,
            String str,
            k2_2 booleanState,
            SettingsZoneRegistry settingsZoneRegistry,
            ComposeView composeView,
            boolean enabled,
            FocusRequestHandler focusRequestHandler,
            k2_2 booleanState2) {
        this.fragment = settingsFragment;
        this.route = str;
        this.state = booleanState;
        this.spec = settingsZoneRegistry;
        this.composeView = composeView;
        this.enabled = enabled;
        this.callbackSpec = focusRequestHandler;
        this.focusState = booleanState2;
    }

    @Override
    public final Object C(Object composerArg, Object changedArg) {
        v_2 composer = (v_2) composerArg;
        int changedFlags = (Integer) changedArg;
        // The second argument is true unless the flags masked with 3 equal 2; otherwise
        // composer.z() runs and nothing is emitted.
        if (composer.G(changedFlags & 1, (changedFlags & 3) != 2)) {
            Object rememberedValue = composer.h();
            // Created only when nothing is remembered yet, so later passes reuse the same object.
            if (rememberedValue == u_2.a) {
                rememberedValue = new d0_2();
                composer.I(rememberedValue);
            }
            d0_2 focusRequester = (d0_2) rememberedValue;
            o0_2 modifier = u1_2.c;
            // The measure policy, composite key hash, locals and modifier are gathered before the
            // node starts and written into it below.
            c1_2 measurePolicy = androidx.compose.foundation.layout.s_2.d(r1.c_2.a, false);
            int compositeKeyHash = Long.hashCode(composer.A());
            e3_2 localMap = composer.D();
            r1.t_2 materializedModifier = xj.b_2.Z(composer, modifier);
            r2.l_2.t.getClass();
            h0_2 nodeFactory = r2.k.b;
            // Emit the box node that hosts the settings content.
            if (composer.x() == null) {
                b1.m_2.m();
                throw null;
            }
            composer.u();
            // When composer.o() is true a node is created with nodeFactory; otherwise composer.F()
            // is called instead.
            if (composer.o()) {
                composer.r(nodeFactory);
            } else {
                composer.F();
            }
            // These five writes come after the node step above and before any child content.
            b1.m_2.s(composer, measurePolicy, r2.k.f);
            b1.m_2.s(composer, localMap, r2.k.e);
            b1.m_2.l(composer, compositeKeyHash, r2.k.h);
            b1.m_2.p(composer, r2.k.i);
            b1.m_2.s(composer, materializedModifier, r2.k.c);
            String str = this.route;
            // Only the exact path "/" counts as root; for example "/licenses" gives false.
            boolean isRoot = Intrinsics.areEqual(str, "/");
            SettingsFragment settingsFragment = this.fragment;
            settingsFragment.renderContent(isRoot, focusRequester, composer, 48);
            // Called with true as its third argument, unlike the false passed from
            // SettingsScreenLambda index 11.
            NavHostKt.NavHostContent(
                    null,
                    null,
                    true,
                    k1.f_2.e(
                            1607477901,
                            new SettingsRouteContent(
                                    str,
                                    this.state,
                                    this.spec,
                                    this.composeView,
                                    this.enabled,
                                    this.callbackSpec,
                                    focusRequester,
                                    this.focusState,
                                    settingsFragment),
                            composer),
                    composer,
                    3456,
                    3);
            // Pairs with composer.u() above, and renderContent and NavHostContent are composed
            // between the two calls.
            composer.N();
        } else {
            composer.z();
        }
        return a1_2.a;
    }
}
