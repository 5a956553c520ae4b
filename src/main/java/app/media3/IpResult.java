/*
 * Immutable value pairing an IP address string with a VPN flag. equals, hashCode and toString all
 * use both fields, and a null ip is rejected at construction.
 */
package app.media3;

import kotlin.jvm.internal.Intrinsics;

public final class IpResult {
    public final String ip;
    public final boolean isVpn;

    public IpResult(String str, boolean z) {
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
        // The hash is ip.hashCode() * 31 plus the flag's hash, consistent with equals.
        return Boolean.hashCode(this.isVpn) + (this.ip.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "IpResult(ip=" + this.ip + ", isVpn=" + this.isVpn + ")";
    }
}
