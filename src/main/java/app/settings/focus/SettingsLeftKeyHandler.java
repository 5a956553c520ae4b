package app.settings.focus;

import android.view.KeyEvent;
import android.view.View;

import kotlin.collections.r_2;

import androidx.compose.runtime.MutableState;
import app.focus.FocusDirection;
import androidx.compose.ui.focus.FocusManager;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;
import app.util.StringBuilders;
import app.input.events.KeyCodes;
import app.input.events.KeyEvents;
import app.input.events.KeyInputEvent;
import input.BoolHashHelper;
import app.navigation.NavController;
import app.navigation.RouteContext;

/**
 * Key handler for the settings panel. It returns TRUE when it consumes the key and FALSE to let
 * the key propagate.
 */
public final class SettingsLeftKeyHandler implements Function1 {
    public final NavController settingsPanel;
    public final FocusManager focusManager;
    public final View hostView;
    public final Function1 composeLeftHandler;
    public final MutableState focusEnabled;

    public SettingsLeftKeyHandler(NavController navController, FocusManager focusManager, View view, Function1 function1, MutableState booleanState) {
        this.settingsPanel = navController;
        this.focusManager = focusManager;
        this.hostView = view;
        this.composeLeftHandler = function1;
        this.focusEnabled = booleanState;
    }

    @Override
    public final Object invoke(Object obj) {
        KeyEvent keyEvent = ((KeyInputEvent) obj).event;
        NavController navController = this.settingsPanel;
        // On nested settings pages these keys move focus inside the panel and are consumed.
        if (((Boolean) this.focusEnabled.getValue()).booleanValue() && navController.backStack.size() > 1 && KeyEvents.getAction(keyEvent) == 2) {
            long keyCode = KeyEvents.toKeyCode(keyEvent.getKeyCode());
            // Up, down and right map to directions 5, 6 and 4. Left is not in this chain, so it
            // falls through to the boundary check below.
            FocusDirection focusDirection = KeyCodes.matches(keyCode, KeyCodes.KEY_UP) ? new FocusDirection(5) : KeyCodes.matches(keyCode, KeyCodes.KEY_DOWN) ? new FocusDirection(6) : KeyCodes.matches(keyCode, KeyCodes.KEY_RIGHT) ? new FocusDirection(4) : null;
            if (focusDirection != null) {
                boolean moveFocus = this.focusManager.moveFocus(focusDirection.value);
                Timber.Forest.d(StringBuilders.concatWith("[SettingsPanel] key=", BoolHashHelper.describe(KeyEvents.toKeyCode(keyEvent.getKeyCode()), "Key code: "), " route=", ((RouteContext) r_2.c0(navController.backStack)).route, " moved=").append(moveFocus).append(" contained=true").toString());
                // The key is consumed even when moveFocus fails, so these keys never leave the
                // panel on nested pages.
                return Boolean.TRUE;
            }
        }
        // Unlike the block above, LEFT is handled at any back-stack depth.
        if (((Boolean) this.focusEnabled.getValue()).booleanValue() && KeyCodes.matches(KeyEvents.toKeyCode(keyEvent.getKeyCode()), KeyCodes.KEY_LEFT) && KeyEvents.getAction(keyEvent) == 2) {
            boolean moveFocus2 = this.focusManager.moveFocus(3);
            boolean hasFocus = this.hostView.hasFocus();
            // A press counts as internal only when the move succeeds and the host view still has
            // focus. Anything else is treated as the left boundary.
            if (moveFocus2 && hasFocus) {
                Timber.Forest.d("[PelroBexPilot][L2] LEFT moved inside settings.content");
            } else {
                boolean booleanValue = ((Boolean) this.composeLeftHandler.invoke("compose_left_boundary")).booleanValue();
                Timber.Forest.i("[PelroBexPilot][L1] LEFT boundary -> rail.settings result=" + booleanValue + " moved=" + moveFocus2 + " stillInCompose=" + hasFocus);
            }
            // LEFT is consumed whatever the boundary handler returns.
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
