/*
 * Key handler for one settings grid card that reports whether a D-pad press should be swallowed
 * because the card already sits on the grid edge in that direction. It compares its own index with
 * the up, start and end edge indices held in the shared Targets object, and logs the matching
 * entry when one matches.
 */
package app.settings;

import android.view.KeyEvent;

import settings.ui2.Targets;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.input.key.Key_androidKt;

import timber.log.Timber;

import java.util.ArrayList;

public final class KeyBoundaryListener implements Function1 {
    public final Targets keyState;
    public final int index;
    public final ArrayList entries;

    public KeyBoundaryListener(Targets keyState, int index, ArrayList entries) {
        this.keyState = keyState;
        this.index = index;
        this.entries = entries;
    }

    // Consumes a direction key when the card at index sits on that edge of the grid.
    @Override
    public final Object invoke(Object o) {
        KeyEvent event = app.compose.ComposeJava.nativeKeyEvent(o);
        int type = app.compose.ComposeJava.keyEventType(event);
        int index = this.index;
        boolean held;
        // Only events whose type code is 2 are examined; every other type returns false without
        // logging.
        if (type == 2) {
            long key = Key_androidKt.Key(event.getKeyCode());
            boolean isUp = key == Key_androidKt.Key(KeyEvent.KEYCODE_DPAD_UP);
            Targets boundaries = this.keyState;
            // Up checks the up edge, left checks the start edge and right checks the end edge;
            // down and all other keys never match. Example: with index 3, start 3 and a left
            // press, the result is true.
            if (isUp ? boundaries.up == index : key == Key_androidKt.Key(KeyEvent.KEYCODE_DPAD_LEFT) ? boundaries.start == index : key == Key_androidKt.Key(KeyEvent.KEYCODE_DPAD_RIGHT) && boundaries.end == index) {
                held = true;
            } else {
                held = false;
            }
        } else {
            held = false;
        }
        if (held) {
            Timber.Forest tree = Timber.Forest;
            Object entry = entries.get(index);
            long heldKey = Key_androidKt.Key(event.getKeyCode());
            String keyName = "Key code: " + heldKey;
            tree.d("[SettingsGrid] boundary held entry=" + entry + " key=" + keyName);
        }
        return held;
    }
}
