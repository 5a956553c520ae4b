package app.emby;

import a4.c_2;
import kotlinx.serialization.Serializable;
import qn.d1_2;
import vj.j_2;
import kotlin.jvm.internal.Intrinsics;
@Serializable
@k1.t_2
public final class EmbyCredentials {
    @nv.r_2
    public static final EmbyCredentialsCompanion Companion = new EmbyCredentialsCompanion();
    public final String serverName;
    public final String userId;
    public final String username;

    // Bits 0 and 1 of i (username, userId) are required; bit 2 marks serverName.
    public EmbyCredentials(int i, String username, String userId, String serverName) {
        // username and userId are required, so any mask missing bit 0 or 1 fails here; for
        // example, i = 5 lacks bit 1. If the call returns, throw null still stops construction
        // with a NullPointerException.
        if (3 != (i & 3)) {
            d1_2.l(i, 3, EmbyCredentialsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.username = username;
        this.userId = userId;
        if ((i & 4) == 0) {
            this.serverName = null;
        } else {
            this.serverName = serverName;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmbyCredentials)) {
            return false;
        }
        EmbyCredentials embyCredentials = (EmbyCredentials) obj;
        if (!Intrinsics.areEqual(this.username, embyCredentials.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, embyCredentials.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serverName, embyCredentials.serverName)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // username is dereferenced directly, so it must never be null. serverName alone is
        // optional.
        int f = j_2.f(this.username.hashCode() * 31, this.userId, 31);
        String serverName = this.serverName;
        return f + (serverName == null ? 0 : serverName.hashCode());
    }

    public final String toString() {
        StringBuilder builder = c_2.q("EmbyCredentials(username=", this.username, ", userId=", this.userId, ", serverName=");
        return c_2.l(builder, this.serverName, ")");
    }

    public EmbyCredentials(String username, String userId, String serverName) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.username = username;
        this.userId = userId;
        this.serverName = serverName;
    }
}
