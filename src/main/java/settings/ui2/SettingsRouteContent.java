/*
 * Per-route content callback for the settings nav host. Given a route entry and its screen, it
 * picks a FocusRequester: the shared homeRoute for "/" and a new requester for any other route. It
 * launches a RouteFocusEffect keyed on routeName and the route string. It then renders an empty
 * full-size Box for the root, or a BoxWithConstraints with SettingsPanelContent for other routes.
 * The same requester goes to both the effect and the panel, which is how focus moves reach the
 * panel node.
 */
package settings.ui2;

import app.settings3.FocusHandoffListener;
import kotlin.Unit;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.platform.ComposeView;


import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import app.navigation.RouteContext;

import app.settings.focus.SettingsZoneRegistry;

import com.garretec.tv.ui.settings.SettingsFragment;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsRouteContent implements Function4 {
    public final androidx.compose.runtime.MutableState routeState;
    public final SettingsZoneRegistry navigator;
    public final androidx.compose.runtime.MutableState stateHolder;
    public final ComposeView composeView;
    public final FocusHandoffListener screenHost;
    public final SettingsFragment fragment;
    public final String routeName;
    public final boolean isWide;
    public final FocusRequester homeRoute;

    public SettingsRouteContent(String routeName, androidx.compose.runtime.MutableState routeState, SettingsZoneRegistry navigator, ComposeView composeView, boolean isWide, FocusHandoffListener screenHost, FocusRequester homeRoute, androidx.compose.runtime.MutableState stateHolder, SettingsFragment fragment) {
        this.routeName = routeName;
        this.routeState = routeState;
        this.navigator = navigator;
        this.composeView = composeView;
        this.isWide = isWide;
        this.screenHost = screenHost;
        this.homeRoute = homeRoute;
        this.stateHolder = stateHolder;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        RouteContext routeContext = (RouteContext) obj;
        Function2 screen = (Function2) obj2;
        Composer composer = (Composer) obj3;
        Intrinsics.checkNotNullParameter(routeContext, "entry");
        Intrinsics.checkNotNullParameter(screen, "screen");
        String route = routeContext.route;
        // Only the exact string "/" counts as the root.
        boolean isRoot = route.equals("/");
        boolean rootChanged = composer.changed(isRoot);
        Object remembered = composer.rememberedValue();
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // The root route reuses the shared scope, every other route gets a fresh one.
        if (rootChanged || remembered == empty) {
            remembered = isRoot ? this.homeRoute : new FocusRequester();
            composer.updateRememberedValue(remembered);
        }
        FocusRequester boxModifierScope = (FocusRequester) remembered;
        // The effect object is rebuilt whenever any value it captures changes, so its block never
        // holds a stale route, state, registry, requester, view, width flag or handler.
        boolean changed = composer.changedInstance(routeContext) | composer.changed(this.routeName) | composer.changed(isRoot);
        boolean stateChanged = composer.changed(this.routeState);
        String routeName = this.routeName;
        SettingsZoneRegistry settingsZoneRegistry = this.navigator;
        boolean keysChanged = changed | stateChanged | composer.changedInstance(settingsZoneRegistry) | composer.changed(boxModifierScope) | composer.changedInstance(this.composeView);
        boolean isWide = this.isWide;
        boolean wideChanged = keysChanged | composer.changed(isWide);
        FocusHandoffListener focusRequestHandler = this.screenHost;
        boolean handlerChanged = wideChanged | composer.changedInstance(focusRequestHandler);
        Object effect = composer.rememberedValue();
        if (handlerChanged || effect == empty) {
            RouteFocusEffect routeFocusEffect = new RouteFocusEffect(routeContext, routeName, this.stateHolder, isRoot, this.composeView, isWide, focusRequestHandler, this.routeState, settingsZoneRegistry, boxModifierScope, null);
            composer.updateRememberedValue(routeFocusEffect);
            effect = routeFocusEffect;
        }
        // LaunchedEffect restarts only when routeName or the route string changes. A rebuilt
        // effect object with the same keys is not launched again.
        androidx.compose.runtime.EffectsKt.LaunchedEffect(routeName, route, (Function2) effect, composer, 0);
        if (isRoot) {
            // Distinct group keys for the two branches make Compose replace the subtree when a
            // route switches between root and non-root, instead of reusing mismatched slots.
            composer.startReplaceGroup(-1401919448);
            androidx.compose.foundation.layout.BoxKt.Box(SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), composer, 6);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1401915491);
            SettingsPanelContent settingsPanelContent = new SettingsPanelContent(isRoot, routeContext, routeName, boxModifierScope, this.fragment, screen);
            // BoxWithConstraints supplies the maximum width that SettingsPanelContent uses to size
            // the panel.
            androidx.compose.foundation.layout.BoxWithConstraintsKt.BoxWithConstraints(SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), null, false, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(750594003, true, settingsPanelContent, composer, 54), composer, 3078, 6);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
