/*
 * Composable body that emits one layout node and, inside it, the fragment's own content followed
 * by the settings navigation host. A FocusRequester is remembered once and shared by renderContent
 * and SettingsRouteContent, so both hold the same instance across passes. The route decides the
 * root flag given to renderContent, and all stored values pass on to SettingsRouteContent.
 */
package settings.ui2;

import app.settings3.FocusHandoffListener;
import kotlin.Unit;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.ComposeView;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;

import com.garretec.tv.ui.settings.SettingsFragment;

import app.settings.focus.SettingsZoneRegistry;

import app.navigation.NavHostKt;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.internal.Intrinsics;

public final class PelroBexPilotLayout implements kotlin.jvm.functions.Function2 {
    public final SettingsFragment fragment;
    public final String route;
    public final MutableState state;
    public final SettingsZoneRegistry spec;
    public final ComposeView composeView;
    public final boolean enabled;
    public final FocusHandoffListener callbackSpec;
    public final MutableState focusState;

    public PelroBexPilotLayout(
            SettingsFragment settingsFragment,
            String str,
            MutableState booleanState,
            SettingsZoneRegistry settingsZoneRegistry,
            ComposeView composeView,
            boolean enabled,
            FocusHandoffListener focusRequestHandler,
            MutableState booleanState2) {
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
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = (Integer) changedArg;
        // The second argument is true unless the flags masked with 3 equal 2; otherwise
        // composer.z() runs and nothing is emitted.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            Object rememberedValue = composer.rememberedValue();
            // Created only when nothing is remembered yet, so later passes reuse the same object.
            if (rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                rememberedValue = new FocusRequester();
                composer.updateRememberedValue(rememberedValue);
            }
            FocusRequester focusRequester = (FocusRequester) rememberedValue;
            Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            // The measure policy, composite key hash, locals and modifier are gathered before the
            // node starts and written into it below.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // Emit the box node that hosts the settings content.
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // When composer.o() is true a node is created with nodeFactory; otherwise composer.F()
            // is called instead.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // These five writes come after the node step above and before any child content.
            app.compose.ComposeJava.set(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            app.compose.ComposeJava.set(composer, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            app.compose.ComposeJava.init(composer, compositeKeyHash, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
            app.compose.ComposeJava.reconcile(composer, androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            app.compose.ComposeJava.set(composer, materializedModifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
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
                    androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1607477901, true, new SettingsRouteContent(
                                    str,
                                    this.state,
                                    this.spec,
                                    this.composeView,
                                    this.enabled,
                                    this.callbackSpec,
                                    focusRequester,
                                    this.focusState,
                                    settingsFragment), composer, 54),
                    composer,
                    3456,
                    3);
            // Pairs with composer.u() above, and renderContent and NavHostContent are composed
            // between the two calls.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
