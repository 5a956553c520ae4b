/*
 * Returns the shared EmbyViewsResponseSerializer singleton as the serializer for
 * EmbyViewsResponse.
 */
package app.emby;

import kotlinx.serialization.KSerializer;

public final class EmbyViewsResponseCompanion {
    @org.jetbrains.annotations.NotNull
    public final KSerializer<EmbyViewsResponse> serializer() {
        return EmbyViewsResponseSerializer.INSTANCE;
    }
}
