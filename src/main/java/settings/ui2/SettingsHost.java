/*
 * Composable lambda with two modes, chosen by which constructor is used. Mode 0 calls
 * PelroBexPilot.RenderSettingsContent with the route state and, as content, a remembered lambda
 * that is a mode-1 SettingsHost built from the same fields. Mode 1 sets up a NavHost over
 * SettingsRoutes.routes, with a remembered state, a remembered dispatcher and a ScreenContent
 * lambda for the destinations. Both modes skip their body when Compose reports their inputs
 * unchanged.
 */
package settings.ui2;

import app.settings3.FocusHandoffListener;
import kotlin.Unit;

import androidx.compose.ui.platform.ComposeView;


import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import app.module.ScreenContent;

import app.navigation.NavHostKt;

import app.settings.LambdaDispatcher;

import app.settings.focus.PelroBexPilot;

import com.garretec.tv.ui.settings.SettingsFragment;

import java.util.Map;

public final class SettingsHost implements Function2 {
    public final SettingsFragment fragment;
    public final FocusHandoffListener screenHost;
    public final int mode;
    public final androidx.compose.runtime.MutableState routeState;
    public final ComposeView composeView;

    /**
     * Mode 0. The two constructors take the same four values; only the parameter order tells the
     * overloads apart.
     */
    public SettingsHost(androidx.compose.runtime.MutableState routeState, FocusHandoffListener screenHost, SettingsFragment fragment, ComposeView composeView) {
        this.mode = 0;
        this.routeState = routeState;
        this.screenHost = screenHost;
        this.fragment = fragment;
        this.composeView = composeView;
    }

    /**
     * Mode 1, created by mode 0 as its nested content.
     */
    public SettingsHost(FocusHandoffListener screenHost, SettingsFragment fragment, androidx.compose.runtime.MutableState routeState, ComposeView composeView) {
        this.mode = 1;
        this.screenHost = screenHost;
        this.fragment = fragment;
        this.routeState = routeState;
        this.composeView = composeView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // When the low two bits of changed equal 2, the caller reports no change and the
                // group is skipped through skipToGroupEnd; bit 0 forces execution.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    FocusHandoffListener screenHost = this.screenHost;
                    SettingsFragment fragment = this.fragment;
                    androidx.compose.runtime.MutableState routeState = this.routeState;
                    // Remembering the lambda under a fixed key keeps its identity stable across
                    // recompositions, so RenderSettingsContent is not invalidated just because a
                    // new SettingsHost object was built.
                    PelroBexPilot.RenderSettingsContent(routeState, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(135413099, true, new SettingsHost(screenHost, fragment, routeState, this.composeView), composer, 54), composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    // Remembered slots are matched by position, so the state slot must stay first
                    // and the dispatcher slot second on every composition.
                    Object remembered = composer2.rememberedValue();
                    Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (remembered == empty) {
                        // Created once for this position, starting at null. The same state goes to
                        // the dispatcher and to ScreenContent, so both see one shared value.
                        remembered = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                        composer2.updateRememberedValue(remembered);
                    }
                    androidx.compose.runtime.MutableState booleanState = (androidx.compose.runtime.MutableState) remembered;
                    Object routes = SettingsRoutes.routes;
                    FocusHandoffListener focusRequestHandler = this.screenHost;
                    boolean handlerChanged = composer2.changedInstance(focusRequestHandler);
                    Object dispatcher = composer2.rememberedValue();
                    // Rebuilt whenever a different screenHost instance arrives, so the dispatcher
                    // never keeps an old handler.
                    if (handlerChanged || dispatcher == empty) {
                        dispatcher = new LambdaDispatcher(21, booleanState, focusRequestHandler);
                        composer2.updateRememberedValue(dispatcher);
                    }
                    // NavHost gets the route map, the dispatcher, and a remembered ScreenContent
                    // lambda that carries the fragment, handler, route state, view and shared
                    // state.
                    NavHostKt.NavHost((Map) routes, (Function2) dispatcher, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1907355985, true, new ScreenContent(this.fragment, focusRequestHandler, this.routeState, this.composeView, booleanState, 3), composer2, 54), composer2, 3120, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
