/*
 * Immutable value naming one recovery attempt, with a forceRefreshUrl flag and an optional
 * uaTrialSourceId. Equality, hash and text all cover the three fields.
 */
package app.player.ui2;

import app.text.TextFormat;
import descriptors.Utils;
import kotlin.jvm.internal.Intrinsics;

public final class RecoveryStrategy {
    public final boolean forceRefreshUrl;
    public final String name;
    public final String uaTrialSourceId;

    /**
     * Arguments arrive as name, uaTrialSourceId, forceRefreshUrl, which is not the field order, so
     * positional callers must follow this order.
     */
    public RecoveryStrategy(String str, String str2, boolean z) {
        this.name = str;
        this.forceRefreshUrl = z;
        this.uaTrialSourceId = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecoveryStrategy)) {
            return false;
        }
        RecoveryStrategy recoveryStrategy = (RecoveryStrategy) obj;
        return Intrinsics.areEqual(this.name, recoveryStrategy.name) && this.forceRefreshUrl == recoveryStrategy.forceRefreshUrl && Intrinsics.areEqual(this.uaTrialSourceId, recoveryStrategy.uaTrialSourceId);
    }

    @Override
    public final int hashCode() {
        // name must be non-null because its hashCode is called directly. uaTrialSourceId may be
        // null, and then it adds 0 to the hash.
        int iHashBoolean = Utils.hashBoolean(this.name.hashCode() * 31, 31, this.forceRefreshUrl);
        String str = this.uaTrialSourceId;
        return iHashBoolean + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RecoveryStrategy(name=");
        sb.append(this.name);
        sb.append(", forceRefreshUrl=");
        sb.append(this.forceRefreshUrl);
        sb.append(", uaTrialSourceId=");
        return TextFormat.appendAndClose(sb, this.uaTrialSourceId, ")");
    }
}
