package app.request;

import checks.ParamChecks;

import java.util.UUID;

public final class GetSpecialsRequest{

    public final UUID itemId;

    public GetSpecialsRequest(UUID uuid) {
        ParamChecks.checkNotNull("itemId", uuid);
        this.itemId = uuid;
    }

    /**
     * Two requests are equal exactly when their itemIds are equal. The non-null check in the
     * constructor keeps hashCode from failing.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof GetSpecialsRequest)) {
            return false;
        } else {
            if (!ParamChecks.areEqual(this.itemId, ((GetSpecialsRequest) obj).itemId)) {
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
