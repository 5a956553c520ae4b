package app.emby;

import kotlinx.serialization.KSerializer;

public final class EmbyViewsResponseCompanion {
    @nv.r_2
    public final KSerializer<EmbyViewsResponse> serializer() {
        return EmbyViewsResponseSerializer.INSTANCE;
    }
}
