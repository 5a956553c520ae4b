/*
 * Hands out the shared EmbyViewsResponseSerializer instance that encodes and decodes
 * EmbyViewsResponse.
 */
package emby;

import kotlinx.serialization.KSerializer;
import mv.r_2;

public final class EmbyViewsResponseCompanion {
    @r_2
    public final KSerializer<EmbyViewsResponse> serializer() {
        return EmbyViewsResponseSerializer.INSTANCE;
    }
}
