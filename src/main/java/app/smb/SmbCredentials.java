/*
 * Holds a username, password and domain for SMB login, and can be serialized through
 * SmbCredentialsSerializer. The domain defaults to WORKGROUP when serialized input leaves it out.
 * Both constructors reject a blank username or domain, but the password may be blank. toString
 * masks the password, while equals and hashCode include it.
 */
package app.smb;

import androidx.compose.runtime.Immutable;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.text.StringsKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
@Immutable
@StabilityInferred(parameters = 0)
public final class SmbCredentials {
    @NotNull
    public static final SmbCredentialsCompanion Companion = new SmbCredentialsCompanion();
    public final String domain;
    public final String password;
    public final String username;

    /**
     * Used by deserialization: bits 1 and 2 of seenMask mark username and password, and bit 4
     * marks domain. A missing username or password throws; e.g. mask 3 yields domain WORKGROUP,
     * while mask 7 keeps the decoded domain.
     */
    public SmbCredentials(int seenMask, String username, String password, String domain) {
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, SmbCredentialsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.username = username;
        this.password = password;
        if ((seenMask & 4) == 0) {
            this.domain = "WORKGROUP";
        } else {
            this.domain = domain;
        }
        // Checks run after the fields are assigned, so a blank value (empty or whitespace) throws
        // and no object is produced.
        if (StringsKt.isBlank(username)) {
            throw new IllegalArgumentException("Username cannot be blank");
        }
        if (StringsKt.isBlank(this.domain)) {
            throw new IllegalArgumentException("Domain cannot be blank");
        }
    }

    /**
     * Has no default, so callers must pass a domain, and it must not be blank.
     */
    public SmbCredentials(String username, String password, String domain) {
        this.username = username;
        this.password = password;
        this.domain = domain;
        if (StringsKt.isBlank(username)) {
            throw new IllegalArgumentException("Username cannot be blank");
        }
        if (StringsKt.isBlank(this.domain)) {
            throw new IllegalArgumentException("Domain cannot be blank");
        }
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SmbCredentials)) {
            return false;
        }
        SmbCredentials smbCredentials = (SmbCredentials) other;
        return Intrinsics.areEqual(this.username, smbCredentials.username) && Intrinsics.areEqual(this.password, smbCredentials.password) && Intrinsics.areEqual(this.domain, smbCredentials.domain);
    }

    public final int hashCode() {
        return this.domain.hashCode() + (this.username.hashCode() * 31 + this.password.hashCode()) * 31;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("SmbCredentials(username=");
        stringBuilder.append(this.username);
        stringBuilder.append(", password=***, domain=");
        stringBuilder.append(this.domain);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
