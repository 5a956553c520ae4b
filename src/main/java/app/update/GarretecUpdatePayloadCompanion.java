/*
 * Returns the single payload serializer instance. The update response serializer uses this same
 * object for its nested data element.
 */
package app.update;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes GarretecUpdatePayload's serializer through its companion instance.
 */
public final class GarretecUpdatePayloadCompanion {
    @NotNull
    public final KSerializer<GarretecUpdatePayload> serializer() {
        return GarretecUpdatePayloadSerializer.INSTANCE;
    }
}
