/*
 * Immutable request value that carries the UUID of the item whose trailers are wanted. equals,
 * hashCode and toString all look only at itemId, so equal ids give equal requests.
 */
package item.request;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
public final class GetTrailersRequest {

    public final UUID itemId;

    public GetTrailersRequest(UUID uuid) {
        Intrinsics.checkNotNullParameter(uuid, "itemId");
        this.itemId = uuid;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof GetTrailersRequest))
            return false;
        GetTrailersRequest that = (GetTrailersRequest) other;
        if (!Intrinsics.areEqual(this.itemId, that.itemId))
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // This matches equals: requests with the same UUID give the same hash.
        return this.itemId.hashCode();
    }

    @Override
    public final String toString() {
        return "GetTrailersRequest(itemId=" + this.itemId + ")";
    }
}
