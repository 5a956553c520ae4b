/*
 * Key handler that invokes the callback and returns true when an event of KeyMapping type 1 maps
 * to DISMISS_A, DISMISS_B or DISMISS_C. Every other event returns false, so it stays unconsumed
 * for other handlers. Both mode branches behave the same.
 */
package app.settings4;

import android.view.KeyEvent;

import app.input.InputKeyEvent;
import app.input.Key;
import app.input.KeyMapping;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class KeyEventHandler implements Function1 {
    public final int mode;
    public final Function0 callback;

    public KeyEventHandler(int mode, Function0 callback) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object inputKeyEvent) {
        switch (this.mode) {
            case 0: {
                InputKeyEvent event = (InputKeyEvent) inputKeyEvent;
                KeyEvent keyEvent = event.nativeKeyEvent;
                // Events of any other type skip the key check and fall through to false.
                if (KeyMapping.eventType(keyEvent) == 1) {
                    // Key checks run in order and stop at the first match, so the callback fires
                    // at most once per event.
                    if (Key.matches(KeyMapping.keyOf(keyEvent.getKeyCode()), Key.DISMISS_A) ||
                        Key.matches(KeyMapping.keyOf(keyEvent.getKeyCode()), Key.DISMISS_B) ||
                        Key.matches(KeyMapping.keyOf(keyEvent.getKeyCode()), Key.DISMISS_C)) {
                        this.callback.invoke();
                        // A Boolean true tells the caller the event was handled.
                        return true;
                    }
                }
                return false;
            }
            default: {
                KeyEvent keyEvent = ((InputKeyEvent) inputKeyEvent).nativeKeyEvent;
                if (KeyMapping.eventType(keyEvent) == 1) {
                    if (Key.matches(KeyMapping.keyOf(keyEvent.getKeyCode()), Key.DISMISS_A) ||
                        Key.matches(KeyMapping.keyOf(keyEvent.getKeyCode()), Key.DISMISS_B) ||
                        Key.matches(KeyMapping.keyOf(keyEvent.getKeyCode()), Key.DISMISS_C)) {
                        this.callback.invoke();
                        return true;
                    }
                }
                return false;
            }
        }
    }
}
