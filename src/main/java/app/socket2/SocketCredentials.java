/*
 * Value object for the URL, device identity and access token of a socket connection; the client
 * name and version are fixed strings, not fields.
 */
package app.socket2;

import connection.ConnectionState;
import text.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class SocketCredentials {
    public final String accessToken;
    public final String deviceId;
    public final String deviceName;
    public final String url;

    public SocketCredentials(String url, String deviceId, String deviceName, String accessToken) {
        // url, deviceName and accessToken are checked for null on entry; deviceId gets no such
        // check.
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(deviceName, "deviceName");
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        this.url = url;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.accessToken = accessToken;
        // Builds client info from the fixed client name and version plus the three given strings;
        // the returned value is not kept.
        ConnectionState.createClientInfo("Example Media Client", "1.3.1", deviceId, deviceName, accessToken);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SocketCredentials) {
                SocketCredentials credentials = (SocketCredentials) obj;
                // All four fields must match; deviceId is compared with its own equals, so it must
                // be non-null here.
                return Intrinsics.areEqual(this.url, credentials.url) && this.deviceId.equals(credentials.deviceId) && Intrinsics.areEqual(this.deviceName, credentials.deviceName) && Intrinsics.areEqual(this.accessToken, credentials.accessToken);
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Starts from url's hash, mixes in two fixed constants with multiplier 31, folds in
        // deviceId and deviceName through vj.j_2.f, and finally adds accessToken's hash.
        int combined = vj.j_2.f(vj.j_2.f((((this.url.hashCode() * 31) + 161953894) * 31 + 46673401) * 31, this.deviceId, 31), this.deviceName, 31);
        return this.accessToken.hashCode() + combined;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SocketCredentials(url=");
        sb.append(this.url);
        sb.append(", clientName=");
        // Client name and version are printed as the same constants passed to createClientInfo,
        // not read from fields.
        sb.append("Example Media Client");
        sb.append(", clientVersion=");
        sb.append("1.3.1");
        sb.append(", deviceId=");
        sb.append(this.deviceId);
        sb.append(", deviceName=");
        sb.append(this.deviceName);
        sb.append(", accessToken=");
        return Strings.appendAndClose(sb, this.accessToken, ')');
    }
}
