/*
 * Holds one recovery attempt as a value: a name, a forceRefreshUrl flag and an optional
 * uaTrialSourceId. equals compares all three fields, and hashCode combines them in the same order.
 */
package app.player2;

import kotlin.jvm.internal.Intrinsics;

public final class RecoveryStrategy {
    public final String name;
    public final boolean forceRefreshUrl;
    public final String uaTrialSourceId;

    /**
     * Arguments come in the order name, uaTrialSourceId, forceRefreshUrl, which differs from the
     * field order, and swapping the two String arguments is not caught by their types.
     */
    public RecoveryStrategy(String str, String str2, boolean z) {
        this.name = str;
        this.forceRefreshUrl = z;
        this.uaTrialSourceId = str2;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RecoveryStrategy) {
                RecoveryStrategy recoveryStrategy = (RecoveryStrategy) obj;
                if (Intrinsics.areEqual(this.name, recoveryStrategy.name) && this.forceRefreshUrl == recoveryStrategy.forceRefreshUrl && Intrinsics.areEqual(this.uaTrialSourceId, recoveryStrategy.uaTrialSourceId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * name is dereferenced here, so it must be non-null, while a null uaTrialSourceId hashes as 0.
     */
    public final int hashCode() {
        int f = (this.name.hashCode() * 31 + Boolean.hashCode(this.forceRefreshUrl)) * 31;
        String str = this.uaTrialSourceId;
        return f + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        StringBuilder q = new StringBuilder("RecoveryStrategy(name=").append(this.name).append(", forceRefreshUrl=").append(this.forceRefreshUrl).append(", uaTrialSourceId=");
        return q.append(this.uaTrialSourceId).append(")").toString();
    }
}
