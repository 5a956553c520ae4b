/*
 * PlayerEventHandler's grid-cell test (its former default branch, kind 2) with its constructor and
 * the import only it used, moved here verbatim (NOTES items 14 and 22): no built or tangle project
 * file builds PlayerEventHandler(CellGrid, int), and app.grid.CellGrid is a class the tree lacks.
 * Kept out of the build (build/excluded.txt) as a leftover. Below: the import, the case of invoke,
 * then the constructor.
 */
package app.player.events;

import app.grid.CellGrid;

final class PlayerEventHandlerLeftovers {
    // invoke
            default:
                return Boolean.valueOf(((CellGrid) this.target).cells[((Integer) obj).intValue()] == this.index);

    /**
     * Builds a kind 2 handler, used for the grid-cell test.
     */
    public PlayerEventHandler(CellGrid state, int index) {
        this.kind = 2;
        this.target = state;
        this.index = index;
    }
}
