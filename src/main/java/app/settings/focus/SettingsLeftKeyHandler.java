/*
 * Handles keys for the settings content, keeping D-pad focus inside the panel and handing leftward
 * exits to a boundary callback. It returns TRUE to consume a key and FALSE to let it propagate,
 * and acts on nothing while the enabled state is false.
 */
package app.settings.focus;

import android.view.KeyEvent;
import android.view.View;

import kotlin.collections.CollectionsKt;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;
import app.navigation.NavController;
import app.navigation.RouteContext;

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
        KeyEvent keyEvent = app.compose.ComposeJava.nativeKeyEvent(obj);
        NavController navController = this.settingsPanel;
        // On nested settings pages these keys move focus inside the panel and are consumed.
        if (((Boolean) this.focusEnabled.getValue()).booleanValue() && navController.backStack.size() > 1 && app.compose.ComposeJava.keyEventType(keyEvent) == 2) {
            int keyCode = keyEvent.getKeyCode();
            Integer focusDirection = keyCode == KeyEvent.KEYCODE_DPAD_UP ? Integer.valueOf(5) : keyCode == KeyEvent.KEYCODE_DPAD_DOWN ? Integer.valueOf(6) : keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? Integer.valueOf(4) : null;
            if (focusDirection != null) {
                boolean moveFocus = app.compose.ComposeJava.moveFocus(this.focusManager, focusDirection);
                Timber.Forest.d("[SettingsPanel] key=" + app.compose.ComposeJava.keyName(keyEvent) + " route=" + ((RouteContext) CollectionsKt.last(navController.backStack)).route + " moved=" + moveFocus + " contained=true");
                return Boolean.TRUE;
            }
        }
        if (((Boolean) this.focusEnabled.getValue()).booleanValue() && keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT && app.compose.ComposeJava.keyEventType(keyEvent) == 2) {
            boolean moveFocus2 = app.compose.ComposeJava.moveFocus(this.focusManager, 3);
            boolean hasFocus = this.hostView.hasFocus();
            // Focus stays inside only when the move succeeded and the host view still holds focus.
            // Otherwise the boundary callback is asked to move to the rail, its result is only
            // logged, and the key is consumed either way.
            if (moveFocus2 && hasFocus) {
                Timber.Forest.d("[PelroBexPilot][L2] LEFT moved inside settings.content");
            } else {
                boolean booleanValue = ((Boolean) this.composeLeftHandler.invoke("compose_left_boundary")).booleanValue();
                Timber.Forest.i("[PelroBexPilot][L1] LEFT boundary -> rail.settings result=" + booleanValue + " moved=" + moveFocus2 + " stillInCompose=" + hasFocus);
            }
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
