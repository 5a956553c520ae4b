/*
 * Immutable request key for one item UUID, rejected at construction when null. equals requires the
 * same class and an equal id, and hashCode is the id's hash, so duplicates collapse in hashed
 * collections.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public final class GetSpecialsRequest{

    public final UUID itemId;

    public GetSpecialsRequest(UUID uuid) {
        Intrinsics.checkNotNullParameter(uuid, "itemId");
        this.itemId = uuid;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof GetSpecialsRequest)) {
            return false;
        } else {
            if (!Intrinsics.areEqual(this.itemId, ((GetSpecialsRequest) obj).itemId)) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        return this.itemId.hashCode();
    }

    public String toString() {
        return "GetSpecialsRequest(itemId=" + this.itemId + ")";
    }
}
