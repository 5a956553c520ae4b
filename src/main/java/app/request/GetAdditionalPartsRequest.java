/*
 * Immutable request key carrying one item UUID, null-checked on construction. Equality and
 * hashCode use only that id, so two requests for the same item match as map keys or in sets, while
 * an instance of another request class never equals this one.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public final class GetAdditionalPartsRequest{

    public final UUID itemId;

    public GetAdditionalPartsRequest(UUID uuid) {
        Intrinsics.checkNotNullParameter(uuid, "itemId");
        this.itemId = uuid;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof GetAdditionalPartsRequest)) {
            return false;
        } else {
            if (!Intrinsics.areEqual(this.itemId, ((GetAdditionalPartsRequest) obj).itemId)) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        return this.itemId.hashCode();
    }

    public String toString() {
        return "GetAdditionalPartsRequest(itemId=" + this.itemId + ")";
    }
}
