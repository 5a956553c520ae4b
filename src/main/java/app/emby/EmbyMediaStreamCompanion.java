package app.emby;

import kotlinx.serialization.KSerializer;

public final class EmbyMediaStreamCompanion {
    @nv.r_2
    public final KSerializer<EmbyMediaStream> serializer() {
        return EmbyMediaStreamSerializer.INSTANCE;
    }
}
