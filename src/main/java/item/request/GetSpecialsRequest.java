/*
 * Immutable request value that identifies one item by UUID for fetching its specials. Two
 * instances with the same itemId are equal and hash alike, so they can serve as the same map key.
 */
package item.request;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
public final class GetSpecialsRequest {

    public final UUID itemId;

    public GetSpecialsRequest(UUID uuid) {
        Intrinsics.checkNotNullParameter(uuid, "itemId");
        this.itemId = uuid;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof GetSpecialsRequest))
            return false;
        GetSpecialsRequest that = (GetSpecialsRequest) other;
        if (!Intrinsics.areEqual(this.itemId, that.itemId))
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The constructor rejects a null id, so this dereference cannot meet null.
        return this.itemId.hashCode();
    }

    @Override
    public final String toString() {
        return "GetSpecialsRequest(itemId=" + this.itemId + ")";
    }
}
