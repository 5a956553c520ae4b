/*
 * Composable body that runs inside PelroBexPilotHost: it reads the zone registry, keeps a
 * back-key setter for the fragment, and hands focusState, that setter and a wrapped
 * PelroBexPilotLayout to SettingsRouteBackHost. All constructor values flow on into the
 * layout; focusState also goes to the back host, while focusStateAlt reaches only the layout.
 */
package settings.ui2;

import aj.a1_2;

import androidx.compose.foundation.layout.w_2;
import androidx.compose.ui.platform.ComposeView;

import app.compose.runtime.k2_2;
import app.compose.runtime.u_2;
import app.compose.runtime.v_2;

import com.garretec.tv.ui.settings.SettingsFragment;

import app.settings.focus.PelroBexPilot;
import app.settings.focus.SettingsZoneRegistry;
import kotlin.jvm.internal.Intrinsics;

public final class PelroBexPilotContent implements uj.q_2 {
    public final k2_2 focusState;
    public final SettingsFragment fragment;
    public final String title;
    public final ComposeView composeView;
    public final boolean focusPilotEnabled;
    public final FocusRequestHandler callbackSpec;
    public final k2_2 focusStateAlt;

    public PelroBexPilotContent(k2_2 focusState, SettingsFragment settingsFragment, String title, ComposeView composeView, boolean focusPilotEnabled, FocusRequestHandler callbackSpec, k2_2 focusStateAlt) {
        this.focusState = focusState;
        this.fragment = settingsFragment;
        this.title = title;
        this.composeView = composeView;
        this.focusPilotEnabled = focusPilotEnabled;
        this.callbackSpec = callbackSpec;
        this.focusStateAlt = focusStateAlt;
    }

    @Override
    public final Object t(Object receiver, Object composerArg, Object changedArg) {
        w_2 hostScope = (w_2) receiver;
        v_2 composer = (v_2) composerArg;
        int changedFlags = (Integer) changedArg;
        Intrinsics.checkNotNullParameter(hostScope, "$this$PelroBexPilotHost");
        // The second argument is true unless the flags masked with 17 equal 16; otherwise
        // composer.z() runs and nothing below is composed.
        if (composer.G(changedFlags & 1, (changedFlags & 17) != 16)) {
            // Read through composer.d with PelroBexPilot.zoneRegistryLocal on every pass that
            // composes, then passed to the layout.
            SettingsZoneRegistry settingsZoneRegistry =
                    (SettingsZoneRegistry) composer.d(PelroBexPilot.zoneRegistryLocal);
            SettingsFragment settingsFragment = this.fragment;
            boolean fragmentChanged = composer.n(settingsFragment);
            Object rememberedValue = composer.h();
            // Recreate the back-key callback only when the fragment instance changes.
            if (fragmentChanged || rememberedValue == u_2.a) {
                // Index 1 makes the callback write its argument to the fragment's backKeyHandler.
                rememberedValue = new SettingsFragmentCallback(settingsFragment, 1);
                composer.I(rememberedValue);
            }
            // While the fragment stays the same across passes, the same callback object is reused.
            uj.l_2 backKeyCallback = (uj.l_2) rememberedValue;
            String str = this.title;
            k2_2 booleanState = this.focusState;
            ComposeView composeView = this.composeView;
            boolean enabled = this.focusPilotEnabled;
            FocusRequestHandler focusRequestHandler = this.callbackSpec;
            k2_2 booleanState2 = this.focusStateAlt;
            // The layout is wrapped under a fixed key with k1.f_2.e before it becomes the host's
            // content.
            PelroBexPilot.SettingsRouteBackHost(
                    booleanState,
                    backKeyCallback,
                    k1.f_2.e(
                            -140481632,
                            new PelroBexPilotLayout(
                                    settingsFragment,
                                    str,
                                    booleanState,
                                    settingsZoneRegistry,
                                    composeView,
                                    enabled,
                                    focusRequestHandler,
                                    booleanState2),
                            composer),
                    composer,
                    384);
        } else {
            composer.z();
        }
        return a1_2.a;
    }
}
