/*
 * A SyncOutcome carrying a ProgressSyncIdentity. It equals another OkResult exactly when the two
 * identities are equal.
 */
package app.progress;

import kotlin.jvm.internal.Intrinsics;
import results.SyncOutcome;

public final class OkResult extends SyncOutcome {
    public final ProgressSyncIdentity identity;

    public OkResult(ProgressSyncIdentity progressSyncIdentity) {
        this.identity = progressSyncIdentity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OkResult)) {
            return false;
        }
        OkResult okResult = (OkResult) obj;
        // areEqual is a null-safe equals, so two null identities also count as equal.
        return Intrinsics.areEqual(this.identity, okResult.identity);
    }

    @Override
    public final int hashCode() {
        // hashCode requires a non-null identity, since it calls identity.hashCode directly.
        return this.identity.hashCode();
    }

    @Override
    public final String toString() {
        return "Ok(identity=" + this.identity + ")";
    }
}
