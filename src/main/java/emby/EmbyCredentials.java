/*
 * Holds the user name, user id and optional server name of a login, with value equality over all
 * three fields and a serializable form.
 */
package emby;

import a4.TextFormat;
import k1.s_2;
import ln.Serializable;
import mv.r_2;
import pn.f1_2;
import kotlin.jvm.internal.Intrinsics;
import uj.j_2;

@Serializable
@s_2
public final class EmbyCredentials {
    @r_2
    public static final EmbyCredentialsCompanion Companion = new EmbyCredentialsCompanion();
    public final String serverName;
    public final String userId;
    public final String username;

    /**
     * username and userId go through Intrinsics.f by name. serverName is not passed to it and may
     * be null.
     */
    public EmbyCredentials(String username, String userId, String serverName) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.username = username;
        this.userId = userId;
        this.serverName = serverName;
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
        // Combines the fields with multiplier 31 in the order username, userId, serverName, and a
        // null serverName adds 0.
        int hash = j_2.f(this.username.hashCode() * 31, this.userId, 31);
        String str = this.serverName;
        return hash + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("EmbyCredentials(username=");
        sb.append(this.username);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", serverName=");
        return TextFormat.appendSuffix(sb, this.serverName, ")");
    }

    /**
     * Builds the object from a presence mask, where bit 0 stands for username, bit 1 for userId
     * and bit 2 for serverName.
     */
    public EmbyCredentials(int i, String username, String userId, String serverName) {
        // username and userId are required
        if (3 != (i & 3)) {
            f1_2.l(i, 3, ResolvedInput.INSTANCE.getDescriptor());
            throw null;
        }
        this.username = username;
        this.userId = userId;
        // When bit 2 is clear, the serverName argument is ignored: mask 3 yields a null
        // serverName, while mask 7 keeps the passed value.
        if ((i & 4) == 0) {
            this.serverName = null;
        } else {
            this.serverName = serverName;
        }
    }
}
