/*
 * Sets the focus neighbours for one cell of a grid of focus requesters laid out four to a row.
 * Left and right move one position, and up and down move four positions. On the top row, up goes
 * to an entry in a separate list instead. The constructor captures the cell's coordinates, and
 * Compose calls invoke() with that cell's FocusProperties.
 */
package app.settings;

import java.util.List;
import kotlin.Unit;

public final class GridFocusPropertiesApplier implements kotlin.jvm.functions.Function1 {
    public final kotlin.enums.EnumEntries gridSize;
    public final List items;
    public final int index;
    public final List columnItems;
    public final int column;
    public final boolean restrictFocus;
    public final List rowItems;
    public final int position;
    public final int columnCount;

    public GridFocusPropertiesApplier(boolean canFocus, int index, List items, int position, List rowItems, int column, List columnItems, int columnCount, kotlin.enums.EnumEntries gridSize) {
        this.restrictFocus = canFocus;
        this.index = index;
        this.items = items;
        this.position = position;
        this.rowItems = rowItems;
        this.column = column;
        this.columnItems = columnItems;
        this.columnCount = columnCount;
        this.gridSize = gridSize;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.focus.FocusProperties properties = (androidx.compose.ui.focus.FocusProperties) obj;
        properties.setCanFocus(this.restrictFocus);
        // The bounds check uses index while the lookup uses position. So index is the cell's place
        // within its row and position its place in items; index 0 gets no left target.
        if (this.index > 0) {
            properties.setLeft((androidx.compose.ui.focus.FocusRequester) this.items.get(this.position - 1));
        }
        if (this.index < kotlin.collections.CollectionsKt.getLastIndex(this.rowItems)) {
            properties.setRight((androidx.compose.ui.focus.FocusRequester) this.items.get(this.position + 1));
        }
        // A column above zero means a row exists above. For example, position 9 with column 2
        // moves up to position 5. With column 0, up goes to columnItems at index/2, so index 3
        // picks entry 1.
        int offset0 = this.column;
        if (offset0 > 0) {
            properties.setUp((androidx.compose.ui.focus.FocusRequester) this.items.get(this.position - 4));
        } else {
            properties.setUp((androidx.compose.ui.focus.FocusRequester) this.columnItems.get(this.index / 2));
        }
        // Down is set only below the last row, and only when position + 4 is under the size of
        // gridSize. For example, position 6 in 8 entries gets no down target.
        if (offset0 < this.columnCount - 1) {
            int nextPosition = this.position + 4;
            if (nextPosition < this.gridSize.size()) {
                properties.setDown((androidx.compose.ui.focus.FocusRequester) this.items.get(nextPosition));
            }
        }
        return Unit.INSTANCE;
    }
}
