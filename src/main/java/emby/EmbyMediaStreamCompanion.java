/*
 * Hands out the shared EmbyMediaStreamSerializer instance for EmbyMediaStream.
 */
package emby;

import ln.KSerializer;
import mv.r_2;

public final class EmbyMediaStreamCompanion {
    @r_2
    public final KSerializer<EmbyMediaStream> serializer() {
        return EmbyMediaStreamSerializer.INSTANCE;
    }
}
