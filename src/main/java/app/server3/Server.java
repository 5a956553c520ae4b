/*
 * Record of a known server: identity, address, reported version and login-screen flags. The
 * constructor parses the version string once into parsedVersion and derives isSupported from it,
 * so both stay fixed for the instance's life. Equality and hashing use only id and address, so the
 * other fields may differ between equal instances.
 */
package app.server3;

import java.time.Instant;
import java.util.UUID;
import org.jellyfin.sdk.Jellyfin;
import org.jellyfin.sdk.model.ServerVersion;
import kotlin.jvm.internal.Intrinsics;

public final class Server {
    public final UUID id;
    public final String name;
    public final String address;
    public final String version;
    public final ServerVersion parsedVersion;
    public final boolean isSupported;
    public final String loginDisclaimer;
    public final boolean splashscreenEnabled;
    public final boolean setupCompleted;
    public final Instant dateLastAccessed;

    public Server(UUID id, String name, String address, String version, String loginDisclaimer, boolean splashscreenEnabled, boolean setupCompleted, Instant dateLastAccessed) {
        ServerVersion parsed;
        // id, name and address must be non-null; version, loginDisclaimer and dateLastAccessed may
        // be null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(address, "address");
        this.id = id;
        this.name = name;
        this.address = address;
        this.version = version;
        this.loginDisclaimer = loginDisclaimer;
        this.splashscreenEnabled = splashscreenEnabled;
        this.setupCompleted = setupCompleted;
        this.dateLastAccessed = dateLastAccessed;
        // A null version skips parsing, which leaves parsedVersion null and therefore isSupported
        // false.
        if (version != null) {
            parsed = ServerVersion.Companion.fromString(version);
        } else {
            parsed = null;
        }
        this.parsedVersion = parsed;
        // Computed once, here. A version equal to Jellyfin.Companion.getMinimumVersion() counts as
        // supported, and a null parse result counts as unsupported.
        this.isSupported = parsed != null && parsed.compareTo(Jellyfin.Companion.getMinimumVersion()) >= 0;
    }

    public boolean equals(Object other) {
        // Two Servers with the same id and address but different names or versions compare equal,
        // consistent with hashCode below.
        return (other instanceof Server) && Intrinsics.areEqual(this.id, ((Server) other).id) && Intrinsics.areEqual(this.address, ((Server) other).address);
    }

    public int hashCode() {
        // Same 31-multiplier pattern over id and then address; both are non-null because of the
        // constructor checks.
        return this.address.hashCode() + (this.id.hashCode() * 31);
    }

    /**
     * Lists every field except parsedVersion and isSupported, which are both derived from version.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("Server(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", address=");
        sb.append(this.address).append(", version=").append(this.version).append(", loginDisclaimer=");
        sb.append(this.loginDisclaimer);
        sb.append(", splashscreenEnabled=");
        sb.append(this.splashscreenEnabled);
        sb.append(", setupCompleted=");
        sb.append(this.setupCompleted);
        sb.append(", dateLastAccessed=");
        sb.append(this.dateLastAccessed);
        sb.append(")");
        return sb.toString();
    }
}
