/*
 * Pairs a source id with an item id to identify one item, as an immutable value with
 * field-by-field equality. sourceId may be null, but hashCode dereferences itemId, so itemId must
 * be non-null.
 */
package emby;

import format.Strings;

import kotlin.jvm.internal.Intrinsics;

public final class PathRef {
    public final String sourceId;
    public final String itemId;

    public PathRef(String sourceId, String itemId) {
        this.sourceId = sourceId;
        this.itemId = itemId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PathRef)) {
            return false;
        }
        PathRef pathRef = (PathRef) obj;
        if (!Intrinsics.areEqual(this.sourceId, pathRef.sourceId) || !Intrinsics.areEqual(this.itemId, pathRef.itemId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int sourceHash = 0;
        String sourceId = this.sourceId;
        if (sourceId != null) {
            sourceHash = sourceId.hashCode();
        }
        // sourceId's hash times 31 plus itemId's; with sourceId null and itemId "a" the result is
        // 0*31+97 = 97.
        return this.itemId.hashCode() + (sourceHash * 31);
    }

    @Override
    public final String toString() {
        return Strings.concat("PathRef(sourceId=", this.sourceId, ", itemId=", this.itemId, ")");
    }
}
