/*
 * Returns the single shared EmbyUserDataSerializer as the serializer for EmbyUserData.
 */
package app.emby;

import kotlinx.serialization.KSerializer;

public final class EmbyUserDataCompanion {
    @org.jetbrains.annotations.NotNull
    public final KSerializer<EmbyUserData> serializer() {
        return EmbyUserDataSerializer.INSTANCE;
    }
}
