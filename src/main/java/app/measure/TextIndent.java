/*
 * Immutable pair of packed unit values for the first-line and following-line indent; NONE packs
 * zero into both, and equality is decided per field by TextUnitUtils.isSame.
 */
package app.measure;

import app.media.support.MediaUtils;

import units.TextUnitType;
import units.TextUnitUtils;

public final class TextIndent {
    public static final TextIndent NONE;
    public final long firstLine;
    public final long restLine;

    static {
        TextIndent textIndent = new TextIndent(MediaUtils.packInt(0), MediaUtils.packInt(0));
        NONE = textIndent;
    }

    public TextIndent(long firstLine, long restLine) {
        this.firstLine = firstLine;
        this.restLine = restLine;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextIndent)) {
            return false;
        }
        TextIndent textIndent = (TextIndent) obj;
        // Equality goes through TextUnitUtils.isSame rather than ==, while hashCode below hashes
        // the raw longs as 31 × hash(firstLine) + hash(restLine).
        return TextUnitUtils.isSame(this.firstLine, textIndent.firstLine) && TextUnitUtils.isSame(this.restLine, textIndent.restLine);
    }

    public final int hashCode() {
        TextUnitType[] types = TextUnitUtils.UNIT_TYPES;
        return Long.hashCode(this.restLine) + (Long.hashCode(this.firstLine) * 31);
    }

    public final String toString() {
        long first = this.firstLine;
        long rest = this.restLine;
        // Each packed long is rendered through TextUnitUtils.format rather than printed as a raw
        // number.
        return "TextIndent(firstLine=" + TextUnitUtils.format(first) + ", restLine=" + TextUnitUtils.format(rest) + ")";
    }
}
