/*
 * These composer-driven functions wire the settings zone router. renderContentZone passes the
 * enabled state to LocalZoneRouterState.a. renderFocusZone keeps entry-id and handler states,
 * wraps them in a FocusEntryRegistry passed through LocalFocusEntryRegistry.a, logs each enabled
 * value, and wraps content in ActionRowContent with the focus requester, router, focus manager,
 * view and left-boundary callback. renderRouteBackHandler reads that registry back with d, tracks
 * the top back-stack route and hands both to ContentLoader. Each function finally stores its
 * arguments in the restart scope's d field when Z() returns one.
 */
package pelrobex;

import android.view.View;

import androidx.compose.ui.platform.a1_2;
import androidx.compose.ui.platform.d2_2;

import descriptors.Utils;

import app.channelsync.ContentLambda;
import app.channelsync.MultiLambda;
import app.channelsync.SettingsTask;

import app.listeners.ActionRowContent;
import app.listeners.ButtonContentLambda;

import app.navigation.DispatchLambda;
import app.navigation.NavEntry;
import app.navigation.NavHosts;
import app.navigation.NavRouter;

import app.player.ui.PlayerContent;

import app.screen.ComposeLambdaDispatch;

import app.media.internal.a0_2;
import app.media.internal.e1_2;
import app.media.internal.k2_2;
import app.media.internal.m3_2;
import app.media.internal.m_2;
import app.media.internal.q0_2;
import app.media.internal.u_2;
import app.media.internal.v_2;

import common.FallbackReason;

import kotlin.collections.s_2;

import app.providers.ContentLoader;

import tj.l_2;
import tj.p_2;

import w1.d0_2;
import w1.n_2;

import zi.y0_2;
import kotlin.jvm.internal.Intrinsics;

public abstract class PelroBexPilotKt {

    /**
     * Both locals are built from separate FallbackReason(8) instances, and values enter them
     * through their a method.
     */
    public static final q0_2 LocalZoneRouterState;
    public static final q0_2 LocalFocusEntryRegistry;

    static {
        FallbackReason fallbackReason = new FallbackReason(8);
        LocalZoneRouterState = new q0_2(fallbackReason);
        FallbackReason fallbackReason2 = new FallbackReason(8);
        LocalFocusEntryRegistry = new q0_2(fallbackReason2);
    }

    public static final void renderContentZone(k2_2 mutableState, k1.e_2 content, v_2 composer, int i) {
        a0_2 composerImpl = composer.s(1565577282);
        // Bit 4 is set when O(mutableState) returns true, bit 2 otherwise, and the caller flags in
        // i are OR-ed in.
        int i2 = (composerImpl.O(mutableState) ? 4 : 2) | i;
        // Mask 0x13 keeps bits 1, 2 and 16. For example, i=16 with O false gives 18, so the second
        // argument is false; O true gives 20, masked to 16, so it is true.
        if (composerImpl.F(i2 & 1, (i2 & 0x13) != 18)) {
            m_2.a(LocalZoneRouterState.a(mutableState), k1.f_2.e(-123497598, new ButtonContentLambda(content, 7), composerImpl), composerImpl, 56);
        } else {
            composerImpl.y();
        }
        m3_2 restartScope = composerImpl.Z();
        if (restartScope != null) {
            restartScope.d = new ComposeLambdaDispatch(mutableState, content, i);
        }
    }

    public static final void renderFocusZone(k2_2 mutableState, l_2 onRequestFocusHandlerChanged, l_2 onLeftBoundary, k1.e_2 content, v_2 composer, int i) {
        Intrinsics.checkNotNullParameter(onRequestFocusHandlerChanged, "onRequestFocusHandlerChanged");
        Intrinsics.checkNotNullParameter(onLeftBoundary, "onLeftBoundary");
        a0_2 composerImpl = composer.s(497807514);
        // The flags are 4 or 2 for mutableState, 32 or 16 for onRequestFocusHandlerChanged, and
        // 256 or 128 for onLeftBoundary, each chosen by its O or n check.
        int i2 = i | (composerImpl.O(mutableState) ? 4 : 2) | (composerImpl.n(onRequestFocusHandlerChanged) ? 32 : 16) | (composerImpl.n(onLeftBoundary) ? 256 : 128);
        // 0x493 is 1171, covering bits 1, 2, 16, 128 and 1024. It equals 1170 only when all three
        // checks took the low flag, i supplies 1024 and bit 1 is clear.
        if (composerImpl.F(i2 & 1, (i2 & 0x493) != 1170)) {
            Object remembered = composerImpl.h();
            b1.f_2 empty = u_2.a;
            d0_2 focusRequester = (d0_2) (remembered == empty ? Utils.buildMetadata(composerImpl) : remembered);
            k2_2 currentEnabled = m_2.q(mutableState.getValue(), composerImpl);
            n_2 focusManager = (n_2) composerImpl.d(d2_2.i);
            Object remembered2 = composerImpl.h();
            // Here and in the slots below, a value is built only when h() yields the u_2.a
            // sentinel, and it is then passed to H.
            if (remembered2 == empty) {
                remembered2 = m_2.o(Boolean.FALSE);
                composerImpl.H(remembered2);
            }
            k2_2 booleanState = (k2_2) remembered2;
            View view = (View) composerImpl.d(a1_2.f);
            NavRouter navRouter = (NavRouter) composerImpl.d(NavHosts.routeCache);
            Object remembered3 = composerImpl.h();
            if (remembered3 == empty) {
                remembered3 = m_2.o(null);
                composerImpl.H(remembered3);
            }
            k2_2 entryIdState = (k2_2) remembered3;
            Object remembered4 = composerImpl.h();
            if (remembered4 == empty) {
                remembered4 = m_2.o(null);
                composerImpl.H(remembered4);
            }
            k2_2 entryHandlerState = (k2_2) remembered4;
            Object remembered5 = composerImpl.h();
            if (remembered5 == empty) {
                // The setter and dispatch lambdas share entryIdState and entryHandlerState with
                // the MultiLambda built below, so all three work over the same two states.
                remembered5 = new FocusEntryRegistry(new ComposeLambdaDispatch(entryIdState, entryHandlerState, 21), new DispatchLambda(entryIdState, entryHandlerState, focusRequester, 21));
                composerImpl.H(remembered5);
            }
            FocusEntryRegistry focusEntryRegistry = (FocusEntryRegistry) remembered5;
            Object value = mutableState.getValue();
            // This is true when O(mutableState) set bit 4; the logging coroutine is then rebuilt
            // even if a slot already exists.
            boolean stateChanged = (i2 & 14) == 4;
            Object remembered6 = composerImpl.h();
            if (stateChanged || remembered6 == empty) {
                remembered6 = new SettingsLogCoroutine(mutableState, null, 0);
                composerImpl.H(remembered6);
            }
            // The variant 0 SettingsLogCoroutine is paired with the current enabled value, which
            // it logs along with the owner name.
            e1_2.d(composerImpl, value, (p_2) remembered6);
            // This is true when the callback took flag 32 or O(currentEnabled) returns true; the
            // non-short-circuit | runs both checks on every pass.
            boolean handlerInvalid = (i2 & 112) == 32 | composerImpl.O(currentEnabled);
            Object remembered7 = composerImpl.h();
            if (handlerInvalid || remembered7 == empty) {
                remembered7 = new MultiLambda(onRequestFocusHandlerChanged, currentEnabled, entryIdState, entryHandlerState, focusRequester, 8);
                composerImpl.H(remembered7);
            }
            e1_2.b(y0_2.a, (l_2) remembered7, composerImpl);
            // The registry goes into LocalFocusEntryRegistry so renderRouteBackHandler can read it
            // back, while booleanState reaches only ActionRowContent.
            m_2.a(LocalFocusEntryRegistry.a(focusEntryRegistry), k1.f_2.e(-1806690982, new ActionRowContent(focusRequester, currentEnabled, navRouter, focusManager, view, onLeftBoundary, content, booleanState), composerImpl), composerImpl, 56);
        } else {
            composerImpl.y();
        }
        m3_2 restartScope = composerImpl.Z();
        if (restartScope != null) {
            restartScope.d = new PlayerContent(mutableState, onRequestFocusHandlerChanged, onLeftBoundary, content, i, 5);
        }
    }

    public static final void renderRouteBackHandler(k2_2 mutableState, l_2 onRouteBackHandlerChanged, k1.e_2 content, v_2 composer, int i) {
        Intrinsics.checkNotNullParameter(onRouteBackHandlerChanged, "onRouteBackHandlerChanged");
        a0_2 composerImpl = composer.s(-206365819);
        int i2 = i | (composerImpl.O(mutableState) ? 4 : 2) | (composerImpl.n(onRouteBackHandlerChanged) ? 32 : 16);
        if (composerImpl.F(i2 & 1, (i2 & 147) != 146)) {
            NavRouter navRouter = (NavRouter) composerImpl.d(NavHosts.routeCache);
            FocusEntryRegistry focusEntryRegistry = (FocusEntryRegistry) composerImpl.d(LocalFocusEntryRegistry);
            NavEntry navEntry = (NavEntry) s_2.d0(navRouter.backStack);
            String str;
            // An empty back stack or a null route both give "none", so str is never null below.
            if (navEntry == null || (str = navEntry.route) == null) {
                str = "none";
            }
            k2_2 currentEnabled = m_2.q(mutableState.getValue(), composerImpl);
            k2_2 currentRoute = m_2.q(str, composerImpl);
            Object remembered = composerImpl.h();
            b1.f_2 empty = u_2.a;
            if (remembered == empty) {
                remembered = m_2.o(str);
                composerImpl.H(remembered);
            }
            k2_2 routeState = (k2_2) remembered;
            // The back-handler lambda is rebuilt when the callback took flag 32 or when any check
            // on currentEnabled, navRouter or currentRoute returns true.
            boolean handlerInvalid = (i2 & 112) == 32 | composerImpl.O(currentEnabled) | composerImpl.n(navRouter) | composerImpl.O(currentRoute);
            Object remembered2 = composerImpl.h();
            if (handlerInvalid || remembered2 == empty) {
                remembered2 = new SettingsTask(onRouteBackHandlerChanged, navRouter, currentEnabled, currentRoute, 9);
                composerImpl.H(remembered2);
            }
            e1_2.b(navRouter, (l_2) remembered2, composerImpl);
            Object value = mutableState.getValue();
            boolean routeChanged = composerImpl.O(str);
            boolean stateChanged = (i2 & 14) == 4;
            Object remembered3 = composerImpl.h();
            // ContentLoader is rebuilt when O(str), the mutableState flag or n(focusEntryRegistry)
            // is true, and each rebuild reuses the same routeState.
            if ((routeChanged | stateChanged | composerImpl.n(focusEntryRegistry)) || remembered3 == empty) {
                remembered3 = new ContentLoader(str, mutableState, focusEntryRegistry, routeState, null);
                composerImpl.H(remembered3);
            }
            e1_2.f(str, value, (p_2) remembered3, composerImpl);
            // content.C runs only after both effects are set up.
            content.C(composerImpl, 6);
        } else {
            composerImpl.y();
        }
        m3_2 restartScope = composerImpl.Z();
        if (restartScope != null) {
            restartScope.d = new ContentLambda(i, 11, mutableState, onRouteBackHandlerChanged, content);
        }
    }
}
