/*
 * Gives the kotlinx serializer for UpdateResponse, returning one shared instance on every call.
 */
package app.update;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class UpdateResponseCompanion {
    @NotNull
    public final KSerializer<UpdateResponse> serializer() {
        return GarretecUpdateResponseSerializer.INSTANCE;
    }
}
