/*
 * Returns the shared EmbyMediaStreamSerializer singleton as the serializer for EmbyMediaStream.
 */
package app.emby;

import kotlinx.serialization.KSerializer;

public final class EmbyMediaStreamCompanion {
    @org.jetbrains.annotations.NotNull
    public final KSerializer<EmbyMediaStream> serializer() {
        return EmbyMediaStreamSerializer.INSTANCE;
    }
}
