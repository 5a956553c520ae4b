package app.emby;

import kotlinx.serialization.KSerializer;

public final class EmbyCredentialsCompanion {
    /**
     * Always returns the one shared serializer instance.
     */
    @nv.r_2
    public final KSerializer<EmbyCredentials> serializer() {
        return EmbyCredentialsSerializer.INSTANCE;
    }
}
