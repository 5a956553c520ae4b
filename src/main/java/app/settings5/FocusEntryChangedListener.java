/*
 * Focus-change callback for one settings grid entry. When the status reports focus, it writes the
 * entry id into the shared focusedEntry value and, when a registry exists, records it in the
 * registry's selections under settings.main. It then logs the row, column and four neighbour
 * indices. Loss of focus does nothing, and NoValue.INSTANCE is returned in every case.
 */
package app.settings5;

import checks.ParamChecks;

import common.NoValue;

import focus.FocusStatus;

import focusnav.FocusRegistry;

import grid.GridNeighbors;

import java.util.ArrayList;

import lambdas.Lambda1;

import logging.AppLog;
import logging.LogTree;

import runtime.MutableValue;

import text.StringAppends;

// Remembers the focused entry and logs its grid neighbours when it gains focus.
public final class FocusEntryChangedListener implements Lambda1 {
    public final ArrayList entryIds;
    public final int index;
    public final FocusRegistry settingsStore;
    public final int row;
    public final int column;
    public final GridNeighbors focusTargets;
    public final MutableValue focusedEntry;

    public FocusEntryChangedListener(ArrayList arrayList, int i, FocusRegistry registry, int i2, int i3, GridNeighbors neighbors, MutableValue value) {
        this.entryIds = arrayList;
        this.index = i;
        this.settingsStore = registry;
        this.row = i2;
        this.column = i3;
        this.focusTargets = neighbors;
        this.focusedEntry = value;
    }

    @Override
    public final Object invoke(Object obj) {
        FocusStatus status = (FocusStatus) obj;
        ParamChecks.checkNotNull("it", status);

        // Only gaining focus is handled; entryIds must hold a String at index, or the cast throws.
        if (status.isFocused()) {
            String str = (String) this.entryIds.get(this.index);
            this.focusedEntry.setValue(str);
            FocusRegistry store = this.settingsStore;
            if (store != null) {
                String str2 = (String) this.entryIds.get(this.index);
                ParamChecks.checkNotNull("entryId", str2);

                // Each write uses the same key, so put replaces the previous value and only the
                // latest focused entry is kept.
                store.selections.put("settings.main", str2);
            }
            LogTree log = AppLog.tree;
            Object obj2 = this.entryIds.get(this.index);
            GridNeighbors neighbors = this.focusTargets;
            int up = neighbors.up;
            int down = neighbors.down;
            int left = neighbors.left;
            int right = neighbors.right;
            // appendFields receives values and labels in this order, so entry a at row 1, column 2
            // with neighbours 0, 3, 5, 6 logs "[SettingsGrid] focused entry=a row=1 column=2 up=0
            // down=3 left=5 right=6".
            StringBuilder sb = new StringBuilder("[SettingsGrid] focused entry=");
            sb.append(obj2);
            sb.append(" row=");
            sb.append(this.row);
            sb.append(" column=");
            StringAppends.appendFields(sb, this.column, " up=", up, " down=");
            StringAppends.appendFields(sb, down, " left=", left, " right=");
            log.debug(sb.append(right).toString());
        }
        return NoValue.INSTANCE;
    }

}
