/*
 * Immutable request value that names one item by UUID for fetching its additional parts. Equality,
 * hashing and toString depend only on that id, so two requests for the same item are
 * interchangeable.
 */
package item.request;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
public final class GetAdditionalPartsRequest {

    public final UUID itemId;

    public GetAdditionalPartsRequest(UUID uuid) {
        Intrinsics.checkNotNullParameter(uuid, "itemId");
        this.itemId = uuid;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof GetAdditionalPartsRequest))
            return false;
        GetAdditionalPartsRequest that = (GetAdditionalPartsRequest) other;
        if (!Intrinsics.areEqual(this.itemId, that.itemId))
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // itemId is never null once the constructor check passes, so it is hashed directly.
        return this.itemId.hashCode();
    }

    @Override
    public final String toString() {
        return "GetAdditionalPartsRequest(itemId=" + this.itemId + ")";
    }
}
