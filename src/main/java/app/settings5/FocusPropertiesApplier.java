/*
 * Focus-properties block for one grid entry: it sets whether the entry can take focus, then
 * resolves each of its four neighbour indices through SettingsScreenKt.pickFocusState, passing the
 * entry list and this entry's index, and assigns the results as the up, down, left and right
 * targets.
 */
package app.settings5;

import checks.ParamChecks;

import common.NoValue;

import focus.FocusPropertiesScope;

import grid.GridNeighbors;

import java.util.List;

import lambdas.Lambda1;

// Applies the grid's up/down/left/right targets of one entry to its focus properties.
public final class FocusPropertiesApplier implements Lambda1 {
    public final boolean focusable;
    public final GridNeighbors focusTargets;
    public final int index;
    public final List entries;

    public FocusPropertiesApplier(boolean focusable, GridNeighbors focusTargets, int index, List entries) {
        this.focusable = focusable;
        this.focusTargets = focusTargets;
        this.index = index;
        this.entries = entries;
    }

    @Override
    public final Object invoke(Object obj) {
        FocusPropertiesScope scope = (FocusPropertiesScope) obj;
        ParamChecks.checkNotNull("$this$focusProperties", scope);

        scope.setCanFocus(focusable);

        GridNeighbors neighbors = focusTargets;
        int up = neighbors.up;
        List list = entries;
        int i = index;
        // Every direction uses the same list and index; only the neighbour index differs between
        // the four calls.
        scope.setUp(SettingsScreenKt.pickFocusState(list, i, up));
        scope.setDown(SettingsScreenKt.pickFocusState(list, i, neighbors.down));
        scope.setLeft(SettingsScreenKt.pickFocusState(list, i, neighbors.left));
        scope.setRight(SettingsScreenKt.pickFocusState(list, i, neighbors.right));

        return NoValue.INSTANCE;
    }
}
