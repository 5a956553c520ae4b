/*
 * Compose hosts that wire the settings panel's focus handling. RenderSettingsContent exposes the
 * enabled MutableState to its content. PelroBexHost builds and provides a SettingsZoneRegistry,
 * along with effects tied to a remembered FocusRequester. SettingsRouteBackHost sits inside that
 * host, follows the navigation back stack and reruns its loader whenever the route or the enabled
 * value changes. The registry's router and focus pilot share two remembered nullable states with
 * the host's disposable effect, and each function re-invokes itself with the same arguments
 * through its update-scope lambda.
 */
package app.settings.focus;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

import app.compose.pipeline.ActionLambda;
import app.compose.pipeline.ContentLambda;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import app.detail.AlphaPickerLambda;
import app.detail.ButtonContentLambda;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusManager;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.media3.DeferredContent;
import app.navigation.NavController;
import app.navigation.NavHostKt;
import app.navigation.RouteContext;
import app.settings.DispatchLambda;
import app.settings.LambdaDispatcher;
import app.settings.SettingsLogSuspendLambda;
import app.settings.SettingsTaskHandler;
import app.di.factories.ContentLoader;
import androidx.compose.runtime.internal.ComposableLambda;
import tv.ProvidableFactory;

/**
 * Compose entry points for settings focus. contentHandlerLocal carries the enabled state, and
 * zoneRegistryLocal carries the registry built in PelroBexHost.
 */
public abstract class PelroBexPilot {
    /**
     * Both locals use structural equality, so providing an equal value does not invalidate
     * readers; without a provider, readers get whatever ProvidableFactory(19) supplies.
     */
    public static final ProvidableCompositionLocal contentHandlerLocal = androidx.compose.runtime.CompositionLocalKt.compositionLocalOf(androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy(), new ProvidableFactory(19));
    public static final ProvidableCompositionLocal zoneRegistryLocal = androidx.compose.runtime.CompositionLocalKt.compositionLocalOf(androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy(), new ProvidableFactory(19));

    public static final void RenderSettingsContent(MutableState booleanState, ComposableLambda composableContent, Composer composer, int i) {
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(1565577282);
        // The changed bit for the state is merged with the caller's flags. The body runs unless
        // both inputs report unchanged and bit 0 is clear; in that case skipToGroupEnd keeps the
        // previous output.
        int i2 = (composerImpl.changed(booleanState) ? 4 : 2) | i;
        if (composerImpl.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            // Content is wrapped so that everything below reads the enabled state through
            // contentHandlerLocal instead of taking it as a parameter.
            androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(contentHandlerLocal.provides(booleanState), (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-123497598, true, new ButtonContentLambda(composableContent, 7), composerImpl, 54), composerImpl, 56);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composerImpl.endRestartGroup();
        if (updateScope != null) {
            // Registers how to recompose this call alone with the same state, content and flags
            // when a state it read changes.
            updateScope.updateScope(new LambdaDispatcher(booleanState, composableContent, i, 24));
        }
    }

    public static final void PelroBexHost(MutableState booleanState, Function1 function1, Function1 function12, ComposableLambda composableContent, Composer composer, int i) {
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(497807514);
        // Merges one changed-bit pair per new parameter (4/2, 32/16, 256/128) with the caller's
        // flags. The body is skipped only when every parameter, the content included, reports
        // unchanged and bit 0 is clear.
        int i2 = i | (composerImpl.changed(booleanState) ? 4 : 2) | (composerImpl.changedInstance(function1) ? 32 : 16) | (composerImpl.changedInstance(function12) ? 256 : 128);
        if (composerImpl.shouldExecute((i2 & 1171) != 1170, i2 & 1)) {
            Object rememberedValue = composerImpl.rememberedValue();
            Object companion = androidx.compose.runtime.Composer.Companion.getEmpty();
            // Remembered slots are read by position, so these rememberedValue calls must stay in
            // this order and run on every pass. The FocusRequester is created once and reused for
            // the host's lifetime.
            if (rememberedValue == companion) {
                composerImpl.updateRememberedValue(rememberedValue = new FocusRequester());
            }
            FocusRequester boxModifierScope = (FocusRequester) rememberedValue;
            // rememberUpdatedState hands the lambdas below a state holding the latest enabled
            // value without rebuilding them.
            MutableState rememberState = (MutableState) androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(booleanState.getValue(), composerImpl, 0);
            FocusManager focusManager = (FocusManager) composerImpl.consume(CompositionLocalsKt.getLocalFocusManager());
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (rememberedValue2 == companion) {
                // A local flag starting false, passed only to the content lambda below.
                rememberedValue2 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            MutableState booleanState3 = (MutableState) rememberedValue2;
            View view = (View) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalView());
            NavController navController = (NavController) composerImpl.consume(NavHostKt.routeSaver);
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (rememberedValue3 == companion) {
                rememberedValue3 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            // These two nullable states start empty and are shared by the registry's router, its
            // focus pilot and the disposable effect's lambda, so all of them read and write the
            // same two values.
            MutableState booleanState4 = (MutableState) rememberedValue3;
            Object rememberedValue4 = composerImpl.rememberedValue();
            if (rememberedValue4 == companion) {
                rememberedValue4 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(rememberedValue4);
            }
            MutableState booleanState5 = (MutableState) rememberedValue4;
            Object rememberedValue5 = composerImpl.rememberedValue();
            if (rememberedValue5 == companion) {
                // Built once per host; later parameter changes do not rebuild the registry, only
                // the states it closes over change.
                rememberedValue5 = new SettingsZoneRegistry(new LambdaDispatcher(25, booleanState4, booleanState5), new DispatchLambda(booleanState4, booleanState5, boxModifierScope, 23));
                composerImpl.updateRememberedValue(rememberedValue5);
            }
            SettingsZoneRegistry settingsZoneRegistry = (SettingsZoneRegistry) rememberedValue5;
            Object value = booleanState.getValue();
            // True when the caller marked the state instance as changed, which forces a new
            // logging lambda.
            boolean stateChanged = (i2 & 14) == 4;
            Object rememberedValue6 = composerImpl.rememberedValue();
            if (stateChanged || rememberedValue6 == companion) {
                rememberedValue6 = new SettingsLogSuspendLambda(booleanState, null, 1);
                composerImpl.updateRememberedValue(rememberedValue6);
            }
            // Keyed on the current enabled value, so the logging coroutine is cancelled and
            // restarted each time the value flips.
            androidx.compose.runtime.EffectsKt.LaunchedEffect(value, (Function2) rememberedValue6, composerImpl, 0);
            // The action lambda is rebuilt when the first callback or the updated-state holder
            // changes.
            boolean handlerChanged = ((i2 & 112) == 32) | composerImpl.changed(rememberState);
            Object rememberedValue7 = composerImpl.rememberedValue();
            if (handlerChanged || rememberedValue7 == companion) {
                rememberedValue7 = new ActionLambda(function1, rememberState, booleanState4, booleanState5, boxModifierScope, 8);
                composerImpl.updateRememberedValue(rememberedValue7);
            }
            // Keyed on Unit, so the effect runs once when the host enters composition and is
            // disposed when it leaves; a rebuilt lambda under the same key is not rerun.
            androidx.compose.runtime.EffectsKt.DisposableEffect(kotlin.Unit.INSTANCE, (Function1) rememberedValue7, composerImpl, 0);
            // Provides the registry to the whole subtree, which is how SettingsRouteBackHost finds
            // it. The content lambda receives the focus requester, latest enabled value,
            // navigation, focus manager, view, second callback and local flag.
            androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(zoneRegistryLocal.provides(settingsZoneRegistry), (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1806690982, true, new AlphaPickerLambda(boxModifierScope, rememberState, navController, focusManager, view, function12, composableContent, booleanState3), composerImpl, 54), composerImpl, 56);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composerImpl.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new DeferredContent(booleanState, function1, function12, composableContent, i, 5));
        }
    }

    public static final void SettingsRouteBackHost(MutableState booleanState, Function1 function1, ComposableLambda composableContent, Composer composer, int i) {
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(-206365819);
        int i2 = i | (composerImpl.changed(booleanState) ? 4 : 2) | (composerImpl.changedInstance(function1) ? 32 : 16);
        if (composerImpl.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            NavController navController = (NavController) composerImpl.consume(NavHostKt.routeSaver);
            // Expects to sit under PelroBexHost, which provides the registry.
            SettingsZoneRegistry settingsZoneRegistry = (SettingsZoneRegistry) composerImpl.consume(zoneRegistryLocal);
            RouteContext routeContext = (RouteContext) kotlin.collections.CollectionsKt.lastOrNull(navController.backStack);
            // An empty back stack gives the route "none"; otherwise the top entry's route becomes
            // the key for the effects below.
            String str = routeContext != null ? routeContext.route : "none";
            MutableState rememberState = (MutableState) androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(booleanState.getValue(), composerImpl, 0);
            MutableState rememberRoute = (MutableState) androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(str, composerImpl, 0);
            Object rememberedValue = composerImpl.rememberedValue();
            Object companion = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (rememberedValue == companion) {
                // Seeded with the route of the first composition only; after that only the
                // ContentLoader below receives and can change it.
                rememberedValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(str, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(rememberedValue);
            }
            MutableState booleanState2 = (MutableState) rememberedValue;
            // The back handler is rebuilt whenever the callback, either updated-state holder or
            // the NavController changes.
            boolean handlerChanged = ((i2 & 112) == 32) | composerImpl.changed(rememberState) | composerImpl.changedInstance(navController) | composerImpl.changed(rememberRoute);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (handlerChanged || rememberedValue2 == companion) {
                rememberedValue2 = new SettingsTaskHandler((Object) function1, (Object) navController, (Object) rememberState, (Object) rememberRoute, 10);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            // Keyed on the NavController, so switching controllers disposes the old handler and
            // installs the current one; a new lambda alone does not reinstall it.
            androidx.compose.runtime.EffectsKt.DisposableEffect(navController, (Function1) rememberedValue2, composerImpl, 0);
            Object value = booleanState.getValue();
            boolean loaderChanged = composerImpl.changed(str) | ((i2 & 14) == 4) | composerImpl.changedInstance(settingsZoneRegistry);
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (loaderChanged || rememberedValue3 == companion) {
                rememberedValue3 = new ContentLoader(str, booleanState, settingsZoneRegistry, booleanState2, null);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            // Restarts the loader each time the route or the enabled value changes, cancelling the
            // previous run. A new registry instance rebuilds the lambda but does not restart it on
            // its own.
            androidx.compose.runtime.EffectsKt.LaunchedEffect(str, value, (Function2) rememberedValue3, composerImpl, 0);
            composableContent.invoke(composerImpl, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composerImpl.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new ContentLambda(i, 11, booleanState, function1, composableContent));
        }
    }
}
