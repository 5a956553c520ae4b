/*
 * Handles raw key events for the settings content zone, and acts only while zoneRouterEnabled
 * holds true. With more than one back-stack entry, keys matching k2.a_2.d, e or g get a fixed
 * direction code for focusManager.q. The key matching k2.a_2.f, which the logs call LEFT, tries
 * focusManager.q(3) at any depth and falls back to onLeftBoundary.
 */
package pelrobex;

import android.view.KeyEvent;
import android.view.View;

import descriptors.Utils;
import app.navigation.NavEntry;
import app.navigation.NavRouter;

import app.media.internal.k2_2;

import kotlin.collections.s_2;

import logging.AppLog;

import text.TextFormat;

import tj.l_2;

import w1.g_2;
import w1.n_2;
import kotlin.jvm.internal.Intrinsics;

public final class KeyRouteHandler implements l_2 {

    public final NavRouter navRouter;
    public final n_2 focusManager;
    public final View view;
    public final l_2 onLeftBoundary;
    public final k2_2 zoneRouterEnabled;

    public KeyRouteHandler(NavRouter navRouter, n_2 focusManager, View view, l_2 function1, k2_2 mutableState) {
        this.navRouter = navRouter;
        this.focusManager = focusManager;
        this.view = view;
        this.onLeftBoundary = function1;
        this.zoneRouterEnabled = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is a k2.b_2 wrapper, and only its KeyEvent field a is used.
        KeyEvent keyEvent = ((k2.b_2) obj).a;
        Intrinsics.checkNotNullParameter(keyEvent, "event");
        k2_2 mutableState = this.zoneRouterEnabled;
        boolean enabled = ((Boolean) mutableState.getValue()).booleanValue();
        n_2 focusManager = this.focusManager;
        if (enabled) {
            NavRouter navRouter = this.navRouter;
            // With a sub-route open, direction keys stay inside the settings panel
            if (navRouter.backStack.size() > 1 && k2.c_2.c(keyEvent) == 2) {
                long keyCode = k2.c_2.a(keyEvent.getKeyCode());
                // This maps d to 5, e to 6 and g to 4; any other key, including f, yields null and
                // falls through to the left check below, even inside a sub-route.
                g_2 direction = k2.a_2.a(keyCode, k2.a_2.d) ? new g_2(5) : k2.a_2.a(keyCode, k2.a_2.e) ? new g_2(6) : k2.a_2.a(keyCode, k2.a_2.g) ? new g_2(4) : null;
                if (direction != null) {
                    boolean moved = focusManager.q(direction.a);
                    AppLog.logger.debug(TextFormat.concat("[SettingsPanel] key=", Utils.formatKey(k2.c_2.a(keyEvent.getKeyCode()), "Key code: "), " route=", ((NavEntry) s_2.c0(navRouter.backStack)).route, " moved=").append(moved).append(" contained=true").toString());
                    return Boolean.TRUE;
                }
            }
        }
        // The same event-type test, value 2, applies as in the sub-route branch.
        if (((Boolean) mutableState.getValue()).booleanValue() && k2.a_2.a(k2.c_2.a(keyEvent.getKeyCode()), k2.a_2.f) && k2.c_2.c(keyEvent) == 2) {
            boolean moved = focusManager.q(3);
            boolean hasFocus = this.view.hasFocus();
            if (moved && hasFocus) {
                AppLog.logger.debug("[PelroBexPilot][L2] LEFT moved inside settings.content");
            } else {
                // This runs when q(3) returned false or the view lost focus; for example,
                // moved=true with hasFocus=false still calls onLeftBoundary.
                boolean booleanValue = ((Boolean) this.onLeftBoundary.invoke("compose_left_boundary")).booleanValue();
                AppLog.logger.info("[PelroBexPilot][L1] LEFT boundary -> rail.settings result=" + booleanValue + " moved=" + moved + " stillInCompose=" + hasFocus);
            }
            // The left key is reported as handled whichever path ran.
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
