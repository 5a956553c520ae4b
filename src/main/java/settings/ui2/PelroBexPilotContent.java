/*
 * Composable body that runs inside PelroBexPilotHost: it reads the zone registry, keeps a
 * back-key setter for the fragment, and hands focusState, that setter and a wrapped
 * PelroBexPilotLayout to SettingsRouteBackHost. All constructor values flow on into the
 * layout; focusState also goes to the back host, while focusStateAlt reaches only the layout.
 */
package settings.ui2;

import app.settings3.FocusHandoffListener;
import kotlin.Unit;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.ui.platform.ComposeView;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;

import com.garretec.tv.ui.settings.SettingsFragment;

import app.settings.focus.PelroBexPilot;
import app.settings.focus.SettingsZoneRegistry;
import kotlin.jvm.internal.Intrinsics;

public final class PelroBexPilotContent implements kotlin.jvm.functions.Function3 {
    public final MutableState focusState;
    public final SettingsFragment fragment;
    public final String title;
    public final ComposeView composeView;
    public final boolean focusPilotEnabled;
    public final FocusHandoffListener callbackSpec;
    public final MutableState focusStateAlt;

    public PelroBexPilotContent(MutableState focusState, SettingsFragment settingsFragment, String title, ComposeView composeView, boolean focusPilotEnabled, FocusHandoffListener callbackSpec, MutableState focusStateAlt) {
        this.focusState = focusState;
        this.fragment = settingsFragment;
        this.title = title;
        this.composeView = composeView;
        this.focusPilotEnabled = focusPilotEnabled;
        this.callbackSpec = callbackSpec;
        this.focusStateAlt = focusStateAlt;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        BoxScope hostScope = (BoxScope) receiver;
        Composer composer = (Composer) composerArg;
        int changedFlags = (Integer) changedArg;
        Intrinsics.checkNotNullParameter(hostScope, "$this$PelroBexPilotHost");
        // The second argument is true unless the flags masked with 17 equal 16; otherwise
        // composer.z() runs and nothing below is composed.
        if (composer.shouldExecute((changedFlags & 17) != 16, changedFlags & 1)) {
            // Read through composer.d with PelroBexPilot.zoneRegistryLocal on every pass that
            // composes, then passed to the layout.
            SettingsZoneRegistry settingsZoneRegistry =
                    (SettingsZoneRegistry) composer.consume(PelroBexPilot.zoneRegistryLocal);
            SettingsFragment settingsFragment = this.fragment;
            boolean fragmentChanged = composer.changedInstance(settingsFragment);
            Object rememberedValue = composer.rememberedValue();
            // Recreate the back-key callback only when the fragment instance changes.
            if (fragmentChanged || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // Index 1 makes the callback write its argument to the fragment's backKeyHandler.
                rememberedValue = new SettingsFragmentCallback(settingsFragment, 1);
                composer.updateRememberedValue(rememberedValue);
            }
            // While the fragment stays the same across passes, the same callback object is reused.
            Function1 backKeyCallback = (Function1) rememberedValue;
            String str = this.title;
            MutableState booleanState = this.focusState;
            ComposeView composeView = this.composeView;
            boolean enabled = this.focusPilotEnabled;
            FocusHandoffListener focusRequestHandler = this.callbackSpec;
            MutableState booleanState2 = this.focusStateAlt;
            // The layout is wrapped under a fixed key with rememberComposableLambda before it becomes the host's
            // content.
            PelroBexPilot.SettingsRouteBackHost(
                    booleanState,
                    backKeyCallback,
                    androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-140481632, true, new PelroBexPilotLayout(
                                    settingsFragment,
                                    str,
                                    booleanState,
                                    settingsZoneRegistry,
                                    composeView,
                                    enabled,
                                    focusRequestHandler,
                                    booleanState2), composer, 54),
                    composer,
                    384);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
