/*
 * Value pair of a device name and a playedAt time, equal only when both match.
 */
package app.progress;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteProgressHint {
    public final String deviceName;
    public final long playedAt;

    /**
     * The constructor takes playedAt first and deviceName second, the reverse of the field and
     * toString order, so check argument order at call sites.
     */
    public RemoteProgressHint(long playedAt, String deviceName) {
        this.deviceName = deviceName;
        this.playedAt = playedAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteProgressHint)) {
            return false;
        }
        RemoteProgressHint remoteProgressHint = (RemoteProgressHint) obj;
        return Intrinsics.areEqual(this.deviceName, remoteProgressHint.deviceName) && this.playedAt == remoteProgressHint.playedAt;
    }

    @Override
    public final int hashCode() {
        // Requires a non-null deviceName, since its hashCode is called directly.
        return Long.hashCode(this.playedAt) + (this.deviceName.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("RemoteProgressHint(deviceName=").append(this.deviceName).append(", playedAt=").append(this.playedAt).append(")").toString();
    }
}
