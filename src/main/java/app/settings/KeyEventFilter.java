/*
 * Converts a Compose key event into a native KeyEvent. When the event type is 1 and the key is
 * select, D-pad centre or Enter, it runs the stored handler and returns Boolean.TRUE; otherwise it
 * returns Boolean.FALSE.
 */
package app.settings;

import android.view.KeyEvent;

import app.compose.ComposeJava;

public final class KeyEventFilter implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final kotlin.jvm.functions.Function0 handler;

    public KeyEventFilter(int i, kotlin.jvm.functions.Function0 function0) {
        this.variant = i;
        this.handler = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches run the same check, so the variant value does not change the result; any
        // value other than 0 takes the default branch.
        switch (this.variant) {
            case 0:
                KeyEvent keyEvent = ComposeJava.nativeKeyEvent(obj);
                // Other event types fall through to FALSE, even for the listed keys.
                if (ComposeJava.keyEventType(keyEvent) == 1) {
                    if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BUTTON_SELECT || keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER || keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        this.handler.invoke();
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
            default:
                KeyEvent keyEvent2 = ComposeJava.nativeKeyEvent(obj);
                if (ComposeJava.keyEventType(keyEvent2) == 1) {
                    if (keyEvent2.getKeyCode() == KeyEvent.KEYCODE_BUTTON_SELECT || keyEvent2.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER || keyEvent2.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        this.handler.invoke();
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
        }
    }
}
