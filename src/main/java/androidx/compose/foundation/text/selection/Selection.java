/*
 * Immutable selection made of a start anchor, an end anchor and a flag for whether the handles are
 * crossed. Method a is a copy helper: bits of a mask decide which anchors are kept from an
 * existing selection, while the crossed flag is always taken from the argument.
 */
package androidx.compose.foundation.text.selection;

import kotlin.jvm.internal.Intrinsics;
import app.compose.pipeline.Strings;

public final class Selection {
    public final AnchorInfo end;
    public final boolean handlesCrossed;
    public final AnchorInfo start;

    public Selection(AnchorInfo anchorInfo, AnchorInfo anchorInfo2, boolean z) {
        this.start = anchorInfo;
        this.end = anchorInfo2;
        this.handlesCrossed = z;
    }

    /**
     * Bit 1 of i keeps the old start and bit 2 keeps the old end. For example, i = 3 with z = true
     * gives the same anchors with handlesCrossed set to true. handlesCrossed is never copied from
     * selection.
     */
    public static Selection a(Selection selection, AnchorInfo anchorInfo, AnchorInfo anchorInfo2, boolean z, int i) {
        if ((i & 1) != 0) {
            anchorInfo = selection.start;
        }
        if ((i & 2) != 0) {
            anchorInfo2 = selection.end;
        }
        // getClass throws NullPointerException for a null selection, even when neither mask bit is
        // set.
        selection.getClass();
        return new Selection(anchorInfo, anchorInfo2, z);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Selection)) {
            return false;
        }
        Selection selection = (Selection) obj;
        return Intrinsics.areEqual(this.start, selection.start) && Intrinsics.areEqual(this.end, selection.end) && this.handlesCrossed == selection.handlesCrossed;
    }

    @Override
    public final int hashCode() {
        // This is a 31-multiplier polynomial over start, end and the flag, which keeps it
        // consistent with equals.
        return Boolean.hashCode(this.handlesCrossed) + ((this.end.hashCode() + (this.start.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Selection(start=");
        sb.append(this.start);
        sb.append(", end=");
        sb.append(this.end);
        sb.append(", handlesCrossed=");
        return Strings.appendClosing(sb, this.handlesCrossed, ')');
    }
}
