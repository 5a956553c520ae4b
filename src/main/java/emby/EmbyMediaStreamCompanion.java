/*
 * Hands out the shared EmbyMediaStreamSerializer instance for EmbyMediaStream.
 */
package emby;

import kotlinx.serialization.KSerializer;
import mv.r_2;

public final class EmbyMediaStreamCompanion {
    @r_2
    public final KSerializer<EmbyMediaStream> serializer() {
        return EmbyMediaStreamSerializer.INSTANCE;
    }
}
