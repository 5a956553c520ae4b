/*
 * Value pair of an optional source id and a required item id, equal when both match.
 */
package app.emby;



import kotlin.jvm.internal.Intrinsics;

public final class PathRef {
    public final String sourceId;
    public final String itemId;

    public PathRef(String sourceId, String itemId) {
        // itemId must be non-null; sourceId may be null, in which case it hashes as 0.
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        this.sourceId = sourceId;
        this.itemId = itemId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PathRef)) {
            return false;
        }
        PathRef target = (PathRef) object;
        if (!Intrinsics.areEqual(sourceId, target.sourceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(itemId, target.itemId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int n;
        String str = sourceId;
        if (str == null) {
            n = 0;
        } else {
            n = str.hashCode();
        }
        // Equals 31 * sourceHash + itemHash; e.g. a null sourceId gives just itemId.hashCode().
        return itemId.hashCode() + n * 31;
    }
    @Override
    public final String toString() {
        return "PathRef(sourceId=" + sourceId + ", itemId=" + itemId + ")";
    }
}
