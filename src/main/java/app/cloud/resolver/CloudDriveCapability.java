/*
 * Immutable value describing whether a cloud drive can list and play files, with an optional
 * reason, an optional setup guide and a raw map. Equality, hashing and the string form all use the
 * five fields in the order canList, canPlay, reason, setupGuide, raw.
 */
package app.cloud.resolver;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class CloudDriveCapability {
    public final boolean canList;
    public final boolean canPlay;
    public final String reason;
    public final Map raw;
    public final SetupGuide setupGuide;

    /**
     * Mask-style convenience constructor: when bit 4 of i is set, the given reason is dropped and
     * null is used. setupGuide is always null here, so only the five-argument constructor can
     * attach a guide.
     */
    public CloudDriveCapability(boolean z, boolean z2, String str, Map map, int i) {
        this(z, z2, (i & 4) != 0 ? null : str, null, map);
    }

    /**
     * Null reason or setupGuide equals only another null. raw is compared through
     * Intrinsics.areEqual, so two null maps also match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloudDriveCapability)) {
            return false;
        }
        CloudDriveCapability cloudDriveCapability = (CloudDriveCapability) obj;
        if (this.canList != cloudDriveCapability.canList) {
            return false;
        }
        if (this.canPlay != cloudDriveCapability.canPlay) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reason, cloudDriveCapability.reason)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.setupGuide, cloudDriveCapability.setupGuide)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.raw, cloudDriveCapability.raw)) {
            return false;
        }
        return true;
    }

    /**
     * raw.hashCode() is called with no null check, so hashing needs a non-null raw even though
     * equals tolerates null.
     */
    @Override
    public final int hashCode() {
        int hashCode = Boolean.hashCode(this.canList);
        int hashCodeCombineBoolean = (hashCode * 31 + Boolean.hashCode(this.canPlay)) * 31;
        String str = this.reason;
        int hashCode2 = (hashCodeCombineBoolean + (str == null ? 0 : str.hashCode())) * 31;
        SetupGuide setupGuide = this.setupGuide;
        return this.raw.hashCode() + ((hashCode2 + (setupGuide != null ? setupGuide.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "CloudDriveCapability(canList=" + this.canList + ", canPlay=" + this.canPlay + ", reason=" + this.reason + ", setupGuide=" + this.setupGuide + ", raw=" + this.raw + ")";
    }

    public CloudDriveCapability(boolean z, boolean z2, String str, SetupGuide setupGuide, Map map) {
        this.canList = z;
        this.canPlay = z2;
        this.reason = str;
        this.setupGuide = setupGuide;
        this.raw = map;
    }
}
