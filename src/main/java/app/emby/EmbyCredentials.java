/*
 * Holds a username, a user id and an optional server name as a kotlinx.serialization value type.
 * Companion returns the EmbyCredentialsSerializer that encodes and decodes it. The masked
 * constructor takes a presence mask and fails when either required property is missing. The plain
 * constructor is for direct use and rejects a null username or userId. equals, hashCode and
 * toString all walk the fields in the same order: username, userId, serverName.
 */
package app.emby;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
@Serializable
@androidx.compose.runtime.internal.StabilityInferred(parameters = 0)
public final class EmbyCredentials {
    @org.jetbrains.annotations.NotNull
    public static final EmbyCredentialsCompanion Companion = new EmbyCredentialsCompanion();
    public final String serverName;
    public final String userId;
    public final String username;

    // Bits 0 and 1 of i (username, userId) are required; bit 2 marks serverName.
    public EmbyCredentials(int i, String username, String userId, String serverName) {
        // i & 3 keeps only the two required bits. For example, i = 5 gives 1, so userId counts as
        // missing and construction fails, while i = 3 or i = 7 passes.
        if (3 != (i & 3)) {
            // throwMissingFieldException always throws. The throw null after it only tells Java's
            // flow analysis that this branch cannot fall through to the final-field assignments.
            PluginExceptionsKt.throwMissingFieldException(i, 3, EmbyCredentialsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.username = username;
        this.userId = userId;
        // Without bit 2, serverName becomes null even if a non-null argument was passed.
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
        // For username "a" (hash 97), userId "b" (hash 98) and no serverName, this gives (97 * 31
        // + 98) * 31 = 96255, and the null serverName adds 0.
        int f = (this.username.hashCode() * 31 + this.userId.hashCode()) * 31;
        String serverName = this.serverName;
        return f + (serverName == null ? 0 : serverName.hashCode());
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("EmbyCredentials(username=").append(this.username).append(", userId=").append(this.userId).append(", serverName=");
        return builder.append(this.serverName).append(")").toString();
    }

    public EmbyCredentials(String username, String userId, String serverName) {
        // Unlike the masked constructor, this one rejects a null username or userId at once;
        // serverName may be null.
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.username = username;
        this.userId = userId;
        this.serverName = serverName;
    }
}
