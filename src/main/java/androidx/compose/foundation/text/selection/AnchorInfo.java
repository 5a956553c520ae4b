/*
 * Immutable value object for one end of a text selection: a direction, an offset, and the id of
 * the selectable it belongs to. Equality compares all three fields, and the hash mixes all three,
 * so equal anchors hash alike.
 */
package androidx.compose.foundation.text.selection;

import internal.HashCombiner;
import measure.Direction;

public final class AnchorInfo {
    public final Direction direction;
    public final int offset;
    public final long selectableId;

    public AnchorInfo(Direction direction, int i, long j) {
        this.direction = direction;
        this.offset = i;
        this.selectableId = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnchorInfo)) {
            return false;
        }
        AnchorInfo anchorInfo = (AnchorInfo) obj;
        return this.direction == anchorInfo.direction && this.offset == anchorInfo.offset && this.selectableId == anchorInfo.selectableId;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the 64-bit id into an int, and that is added to the combined offset
        // and direction hash, so each field that equals checks also feeds the hash.
        return Long.hashCode(this.selectableId) + HashCombiner.combine(this.offset, this.direction.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "AnchorInfo(direction=" + this.direction + ", offset=" + this.offset + ", selectableId=" + this.selectableId + ')';
    }
}
