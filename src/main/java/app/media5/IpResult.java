package app.media5;

import vj.l_2;

/**
 * Value holder. Two results are equal only when both ip and isVpn match, and hashCode mixes the
 * same two fields, so equal results hash alike.
 */
public final class IpResult {
    public final String ip;
    public final boolean isVpn;

    public IpResult(String str, boolean z) {
        l_2.f("ip", str);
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
        return l_2.a(this.ip, ipResult.ip) && this.isVpn == ipResult.isVpn;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isVpn) + (this.ip.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "IpResult(ip=" + this.ip + ", isVpn=" + this.isVpn + ")";
    }
}
