/*
 * Key handler for one settings grid entry: on a key event of type 2 it checks whether the up, down
 * or right neighbour index from GridNeighbors equals the entry's own index. If so, it returns true
 * and logs the entry id and key name. Left is never checked, and any other key or event type
 * returns false.
 */
package app.settings5;

import android.view.KeyEvent;

import checks.ParamChecks;

import grid.GridNeighbors;

import java.util.ArrayList;

import keys.KeyCodes;
import keys.KeyEvents;
import keys.KeyInput;

import lambdas.Lambda1;

import logging.AppLog;
import logging.LogTree;

import pr.MiscUtils;

// Consumes up/down/right key events when the entry is its own neighbour in that direction.
public final class BoundaryKeyHandler implements Lambda1 {
    public final GridNeighbors focusTargets;
    public final int index;
    public final ArrayList entryIds;

    public BoundaryKeyHandler(GridNeighbors neighbors, int i, ArrayList arrayList) {
        this.focusTargets = neighbors;
        this.index = i;
        this.entryIds = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        KeyEvent keyEvent = ((KeyInput) obj).event;
        ParamChecks.checkNotNull("event", keyEvent);

        boolean held = false;
        if (KeyEvents.typeOf(keyEvent) == 2) {
            long key = KeyEvents.keyOf(keyEvent.getKeyCode());
            // Example: index 4 with up == 4 makes DIRECTION_UP held and consumed, while up == 1
            // leaves the event unheld and returns false.
            if (KeyCodes.same(key, KeyCodes.DIRECTION_UP) ? this.focusTargets.up == this.index : KeyCodes.same(key, KeyCodes.DIRECTION_DOWN) ? this.focusTargets.down == this.index : KeyCodes.same(key, KeyCodes.DIRECTION_RIGHT) && this.focusTargets.right == this.index) {
                held = true;
            }
        }
        if (held) {
            LogTree log = AppLog.tree;
            Object obj2 = this.entryIds.get(this.index);
            long key = KeyEvents.keyOf(keyEvent.getKeyCode());

            String keyName = MiscUtils.keyName(key, "Key code: ");
            log.debug("[SettingsGrid] boundary held entry=" + obj2 + " key=" + keyName);
        }
        return held;
    }

}
