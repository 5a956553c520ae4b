package settings.ui2;

import kotlin.Unit;

import androidx.compose.foundation.layout.u1_2;
import androidx.compose.ui.platform.ComposeView;

import annotations3.ComposableLambdaFactory;

import app.compose.runtime.BooleanState;
import androidx.compose.runtime.Composer;
import app.compose.runtime.ComposerDefaults;
import app.compose.runtime.ComposerEmptyMarker;
import app.compose.runtime.EffectHandler;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import app.navigation.RouteContext;

import app.settings.focus.SettingsZoneRegistry;

import com.garretec.tv.ui.settings.SettingsFragment;

import focus.BoxModifierScope;

import kotlin.jvm.internal.Intrinsics;

/**
 * Content for one settings route. It remembers a focus scope for the route and launches the
 * route's focus effect. It then draws either a bare filler for the root or the settings panel for
 * any other route.
 */
public final class SettingsRouteContent implements Function4 {
    public final BooleanState routeState;
    public final SettingsZoneRegistry navigator;
    public final BooleanState stateHolder;
    public final ComposeView composeView;
    public final FocusRequestHandler screenHost;
    public final SettingsFragment fragment;
    public final String routeName;
    public final boolean isWide;
    public final BoxModifierScope homeRoute;

    public SettingsRouteContent(String routeName, BooleanState routeState, SettingsZoneRegistry navigator, ComposeView composeView, boolean isWide, FocusRequestHandler screenHost, BoxModifierScope homeRoute, BooleanState stateHolder, SettingsFragment fragment) {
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
    public final Object w(Object obj, Object obj2, Object obj3, Object obj4) {
        RouteContext routeContext = (RouteContext) obj;
        Function2 screen = (Function2) obj2;
        Composer composer = (Composer) obj3;
        Intrinsics.checkNotNullParameter(routeContext, "entry");
        Intrinsics.checkNotNullParameter(screen, "screen");
        String route = routeContext.route;
        // Only the exact path "/" counts as the root. Any other path, including an empty one, is
        // treated as a panel route.
        boolean isRoot = route.equals("/");
        // The remembered scope is rebuilt whenever isRoot flips, so a route never keeps a scope of
        // the other kind.
        boolean rootChanged = composer.e(isRoot);
        Object remembered = composer.h();
        ComposerEmptyMarker empty = ComposerDefaults.empty;
        // The root route reuses the shared scope, every other route gets a fresh one.
        if (rootChanged || remembered == empty) {
            remembered = isRoot ? this.homeRoute : new BoxModifierScope();
            composer.I(remembered);
        }
        BoxModifierScope boxModifierScope = (BoxModifierScope) remembered;
        // Each change check takes a slot in the composition, so these checks must run in the same
        // order on every pass. Reordering them shifts which remembered values are compared.
        boolean changed = composer.n(routeContext) | composer.O(this.routeName) | composer.e(isRoot);
        boolean stateChanged = composer.O(this.routeState);
        String routeName = this.routeName;
        SettingsZoneRegistry settingsZoneRegistry = this.navigator;
        boolean keysChanged = changed | stateChanged | composer.n(settingsZoneRegistry) | composer.O(boxModifierScope) | composer.n(this.composeView);
        boolean isWide = this.isWide;
        boolean wideChanged = keysChanged | composer.e(isWide);
        FocusRequestHandler focusRequestHandler = this.screenHost;
        boolean handlerChanged = wideChanged | composer.n(focusRequestHandler);
        Object effect = composer.h();
        // A new effect is built only when one of the checked inputs changes. Otherwise the
        // remembered instance is passed on.
        if (handlerChanged || effect == empty) {
            RouteFocusEffect routeFocusEffect = new RouteFocusEffect(routeContext, routeName, this.stateHolder, isRoot, this.composeView, isWide, focusRequestHandler, this.routeState, settingsZoneRegistry, boxModifierScope, null);
            composer.I(routeFocusEffect);
            effect = routeFocusEffect;
        }
        EffectHandler.launch(routeName, route, (Function2) effect, composer);
        // Each branch opens its own group with a distinct key and closes it with H. Switching
        // between root and non-root therefore never reuses the other branch's slots.
        if (isRoot) {
            composer.P(-1401919448);
            androidx.compose.foundation.layout.s_2.a(u1_2.c, composer, 6);
            composer.H();
        } else {
            composer.P(-1401915491);
            // The panel captures the same scope that the focus effect received above.
            SettingsPanelContent settingsPanelContent = new SettingsPanelContent(isRoot, routeContext, routeName, boxModifierScope, this.fragment, screen);
            androidx.compose.foundation.layout.l_2.a(u1_2.c, null, ComposableLambdaFactory.composableLambda(750594003, settingsPanelContent, composer), composer, 3078, 6);
            composer.H();
        }
        return Unit.INSTANCE;
    }
}
