/*
 * Result of parsing danmaku: the item list, a truncation flag and an error count. equals, hashCode
 * and toString cover all three fields.
 */
package danmaku;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ParseResult {
    public final Object items;
    public final boolean isTruncated;
    public final int errorCount;

    /**
     * Parameters come in the order errorCount, items, isTruncated, which differs from the field
     * order. items is stored in a field typed Object.
     */
    public ParseResult(int errorCount, List items, boolean isTruncated) {
        this.items = items;
        this.isTruncated = isTruncated;
        this.errorCount = errorCount;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ParseResult) {
            ParseResult parseResult = (ParseResult) obj;
            if (Intrinsics.areEqual(this.items, parseResult.items) && this.isTruncated == parseResult.isTruncated && this.errorCount == parseResult.errorCount) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Equals (items*31 + isTruncated)*31 + errorCount, using each value's own hash.
        return Integer.hashCode(this.errorCount) + ((this.items.hashCode() * 31 + Boolean.hashCode(this.isTruncated)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ParseResult(items=");
        sb.append(this.items);
        sb.append(", isTruncated=");
        sb.append(this.isTruncated);
        sb.append(", errorCount=");
        sb.append(this.errorCount);
        sb.append(")");
        return sb.toString();
    }
}
