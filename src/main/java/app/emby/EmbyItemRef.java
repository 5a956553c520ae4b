/*
 * Immutable reference made of a required itemId and two nullable ids, sourceId and mediaSourceId,
 * compared and hashed by all three.
 */
package app.emby;

import kotlin.jvm.internal.Intrinsics;

public final class EmbyItemRef {
    public final String itemId;
    public final String mediaSourceId;
    public final String sourceId;

    public EmbyItemRef(String sourceId, String itemId, String mediaSourceId) {
        // Only itemId is checked for null. sourceId and mediaSourceId may be null.
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        this.sourceId = sourceId;
        this.itemId = itemId;
        this.mediaSourceId = mediaSourceId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EmbyItemRef)) {
            return false;
        }
        EmbyItemRef embyItemRef = (EmbyItemRef)object;
        if (!Intrinsics.areEqual(this.sourceId, embyItemRef.sourceId)) return false;
        if (!Intrinsics.areEqual(this.itemId, embyItemRef.itemId)) return false;
        if (!Intrinsics.areEqual(this.mediaSourceId, embyItemRef.mediaSourceId)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Worked example: with sourceId null, itemId "a" (hash 97) and mediaSourceId null, the
        // result is (0*31+97)*31 + 0 = 3007.
        int n = (((this.sourceId == null) ? 0 : this.sourceId.hashCode()) * 31 + this.itemId.hashCode()) * 31;
        return n + (this.mediaSourceId != null ? this.mediaSourceId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Printed with the prefix Id rather than the class name.
        return "Id(sourceId=" + this.sourceId + ", itemId=" + this.itemId + ", mediaSourceId=" + this.mediaSourceId + ")";
    }
}
