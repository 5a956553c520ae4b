/*
 * Final-field holder of lazy list measuring inputs. Offset, key provider and item placement go to
 * Confidence; spacing, cross-axis size, alignment, the start and end index, main-axis size and the
 * owning state are kept here.
 */
package app.metadata;

import app.lazylayout.ItemPlacement;
import app.ui.AlignmentSpec;

public final class LazyListMeasurePass extends Confidence {
    public final ImportFailure owner;
    public final ItemPlacement itemsPlacement;
    public final int spacing;
    public final int crossAxisSize;
    public final AlignmentSpec.Horizontal alignment;
    public final int startIndex;
    public final int endIndex;
    public final long mainAxisSize;

    public LazyListMeasurePass(long offset, ScanProgress key,
                               ItemPlacement itemsPlacement, int spacing,
                               int crossAxisSize, AlignmentSpec.Horizontal alignment, int startIndex,
                               int endIndex, long mainAxisSize2, ImportFailure owner) {
        // itemsPlacement goes to the superclass and is also kept in this class, whereas offset and
        // key are not stored here.
        super(offset, key, itemsPlacement);
        this.itemsPlacement = itemsPlacement;
        this.spacing = spacing;
        this.crossAxisSize = crossAxisSize;
        this.alignment = alignment;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.mainAxisSize = mainAxisSize2;
        this.owner = owner;
    }
}
