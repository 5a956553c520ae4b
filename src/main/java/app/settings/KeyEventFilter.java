package app.settings;

import android.view.KeyEvent;

import input.KeyCodes;
import input.KeyGroup;
import input.KeyInputEvent;

/**
 * The behaviour depends on variant, but both branches are identical today, so any variant value
 * filters keys the same way.
 */
public final class KeyEventFilter implements uj.l_2 {
    public final int variant;
    public final uj.a_2 handler;

    public KeyEventFilter(int i, uj.a_2 function0) {
        this.variant = i;
        this.handler = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                KeyEvent keyEvent = ((KeyInputEvent) obj).keyEvent;
                // Only an action value of 1 can fire the handler. Any other action returns FALSE
                // even for a matching key.
                if (KeyCodes.actionOf(keyEvent) == 1) {
                    // SELECT, CENTER and ENTER are each checked separately. The handler runs at
                    // most once per event, and TRUE is returned only after it has run.
                    if (KeyGroup.contains(KeyCodes.keyFor(keyEvent.getKeyCode()), KeyGroup.SELECT) || KeyGroup.contains(KeyCodes.keyFor(keyEvent.getKeyCode()), KeyGroup.CENTER) || KeyGroup.contains(KeyCodes.keyFor(keyEvent.getKeyCode()), KeyGroup.ENTER)) {
                        this.handler.d();
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
            default:
                KeyEvent keyEvent2 = ((KeyInputEvent) obj).keyEvent;
                if (KeyCodes.actionOf(keyEvent2) == 1) {
                    if (KeyGroup.contains(KeyCodes.keyFor(keyEvent2.getKeyCode()), KeyGroup.SELECT) || KeyGroup.contains(KeyCodes.keyFor(keyEvent2.getKeyCode()), KeyGroup.CENTER) || KeyGroup.contains(KeyCodes.keyFor(keyEvent2.getKeyCode()), KeyGroup.ENTER)) {
                        this.handler.d();
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
        }
    }
}
