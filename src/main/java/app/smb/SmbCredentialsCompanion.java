/*
 * Returns SmbCredentialsSerializer.INSTANCE when kotlinx.serialization looks up the serializer for
 * SmbCredentials.
 */
package app.smb;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class SmbCredentialsCompanion {
    @NotNull
    public final KSerializer<SmbCredentials> serializer() {
        return SmbCredentialsSerializer.INSTANCE;
    }
}
