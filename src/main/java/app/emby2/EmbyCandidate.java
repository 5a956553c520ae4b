/*
 * An immutable pairing of an Emby source id with one of its items, where equality depends on both
 * fields.
 */
package app.emby2;

import app.emby.EmbyItem;
import kotlin.jvm.internal.Intrinsics;

public final class EmbyCandidate {
    public final String sourceId;
    public final EmbyItem item;

    /**
     * Both arguments must be non-null. A null argument throws before any field is set.
     */
    public EmbyCandidate(String str, EmbyItem embyItem) {
        Intrinsics.checkNotNullParameter(str, "sourceId");
        Intrinsics.checkNotNullParameter(embyItem, "item");
        this.sourceId = str;
        this.item = embyItem;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof EmbyCandidate)) {
                return false;
            }
            EmbyCandidate embyCandidate = (EmbyCandidate) obj;
            if (!Intrinsics.areEqual(this.sourceId, embyCandidate.sourceId) || !Intrinsics.areEqual(this.item, embyCandidate.item)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same fields as equals, computed as sourceId.hashCode() * 31 + item.hashCode(),
        // so candidates that are equal in both fields get the same hash.
        return this.item.hashCode() + (this.sourceId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "EmbyCandidate(sourceId=" + this.sourceId + ", item=" + this.item + ")";
    }
}
