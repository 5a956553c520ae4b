/*
 * Holds an IP address string and whether it is marked as a VPN, and compares, hashes and prints
 * itself by both fields as a value.
 */
package app.media5;

import kotlin.jvm.internal.Intrinsics;
public final class IpResult {
    public final String ip;
    public final boolean isVpn;

    public IpResult(String str, boolean z) {
        // A null ip makes construction throw.
        Intrinsics.checkNotNullParameter(str, "ip");
        this.ip = str;
        this.isVpn = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IpResult)) {
            return false;
        }
        IpResult ipResult = (IpResult) obj;
        return Intrinsics.areEqual(this.ip, ipResult.ip) && this.isVpn == ipResult.isVpn;
    }

    @Override
    public final int hashCode() {
        // The ip hash is multiplied by 31 and the Boolean hash is added, so results that differ
        // only in isVpn still hash apart.
        return Boolean.hashCode(this.isVpn) + (this.ip.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "IpResult(ip=" + this.ip + ", isVpn=" + this.isVpn + ")";
    }
}
