package app.settings;

import android.view.KeyEvent;

import app.settings.grid.GridBoundaries;

import kotlin.jvm.functions.Function1;

import input.ComposeKeyEvent;
import input.Key;
import input.KeyEvents;
import input.SharedOutlines;

import logging.LogTree;
import logging.Logger;

import java.util.ArrayList;

/**
 * Key handler for one card of the settings grid; index is that card's position in entries.
 */
public final class KeyBoundaryListener implements Function1 {
    public final GridBoundaries keyState;
    public final int index;
    public final ArrayList entries;

    public KeyBoundaryListener(GridBoundaries keyState, int index, ArrayList entries) {
        this.keyState = keyState;
        this.index = index;
        this.entries = entries;
    }

    // Consumes a direction key when the card at index sits on that edge of the grid.
    @Override
    public final Object invoke(Object o) {
        KeyEvent event = ((ComposeKeyEvent) o).nativeKeyEvent;
        int type = KeyEvents.getType(event);
        int index = this.index;
        boolean held;
        // Only events of type 2 are checked. Every other type returns false and is not consumed.
        if (type == 2) {
            long key = KeyEvents.keyOf(event.getKeyCode());
            boolean isUp = Key.matches(key, Key.DirectionUp);
            GridBoundaries boundaries = this.keyState;
            // Up, left and right each compare their own boundary with index. Down is never
            // matched, so it always passes through.
            if (isUp ? boundaries.up == index : Key.matches(key, Key.DirectionLeft) ? boundaries.left == index : Key.matches(key, Key.DirectionRight) && boundaries.right == index) {
                held = true;
            } else {
                held = false;
            }
        } else {
            held = false;
        }
        // Logs only when the key is consumed. entries.get(index) throws if index lies outside
        // entries.
        if (held) {
            LogTree tree = Logger.tree;
            Object entry = entries.get(index);
            long heldKey = KeyEvents.keyOf(event.getKeyCode());
            int stable = Key.$stable;
            String keyName = SharedOutlines.prefixKey(heldKey, "Key code: ");
            tree.debug("[SettingsGrid] boundary held entry=" + entry + " key=" + keyName);
        }
        return held;
    }
}
