/*
 * Value object pairing a device name with a played-at time; equality compares both, and the text
 * form lists the name first.
 */
package app.progress.sync;

import input.BoolHashHelper;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteProgressHint {
    public final String deviceName;
    public final long playedAt;

    /**
     * The time comes before the name in the arguments, the reverse of the field order.
     */
    public RemoteProgressHint(long playedAt, String deviceName) {
        this.deviceName = deviceName;
        this.playedAt = playedAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoteProgressHint)) {
            return false;
        }
        RemoteProgressHint remoteProgressHint = (RemoteProgressHint) other;
        if (!Intrinsics.areEqual(this.deviceName, remoteProgressHint.deviceName)) {
            return false;
        }
        return this.playedAt == remoteProgressHint.playedAt;
    }

    @Override
    public final int hashCode() {
        // deviceName is not checked at construction, and this line calls its hashCode, so a null
        // name throws here while equals and toString still handle it.
        int hc = this.deviceName.hashCode();
        return Long.hashCode(this.playedAt) + (hc * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = BoolHashHelper.builderWithLong("RemoteProgressHint(deviceName=", this.deviceName, ", playedAt=", this.playedAt);
        builder.append(")");
        return builder.toString();
    }
}
