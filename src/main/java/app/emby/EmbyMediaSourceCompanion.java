package app.emby;

import kotlinx.serialization.KSerializer;

/**
 * Always returns the one shared EmbyMediaSourceSerializer instance.
 */
public final class EmbyMediaSourceCompanion {
    @nv.r_2
    public final KSerializer<EmbyMediaSource> serializer() {
        return EmbyMediaSourceSerializer.INSTANCE;
    }
}
