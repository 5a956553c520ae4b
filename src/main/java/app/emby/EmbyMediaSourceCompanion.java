/*
 * Returns the single shared EmbyMediaSourceSerializer as the serializer for EmbyMediaSource.
 */
package app.emby;

import kotlinx.serialization.KSerializer;

public final class EmbyMediaSourceCompanion {
    @org.jetbrains.annotations.NotNull
    public final KSerializer<EmbyMediaSource> serializer() {
        return EmbyMediaSourceSerializer.INSTANCE;
    }
}
