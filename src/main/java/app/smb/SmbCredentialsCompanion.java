package app.smb;

import app.meta.LocalizedName;
import kotlinx.serialization.KSerializer;

public final class SmbCredentialsCompanion {
    @LocalizedName
    public final KSerializer<SmbCredentials> serializer() {
        // Every call returns the same shared serializer instance.
        return SmbCredentialsSerializer.INSTANCE;
    }
}
