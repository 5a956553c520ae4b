/*
 * Returns the shared EmbyCredentialsSerializer singleton as the serializer for EmbyCredentials.
 */
package app.emby;

import kotlinx.serialization.KSerializer;

public final class EmbyCredentialsCompanion {
    @org.jetbrains.annotations.NotNull
    public final KSerializer<EmbyCredentials> serializer() {
        return EmbyCredentialsSerializer.INSTANCE;
    }
}
