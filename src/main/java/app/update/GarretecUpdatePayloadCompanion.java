package app.update;

import kotlinx.serialization.KSerializer;

import nv.r_2;

/**
 * Exposes GarretecUpdatePayload's serializer through its companion instance.
 */
public final class GarretecUpdatePayloadCompanion {
    @r_2
    public final KSerializer<GarretecUpdatePayload> serializer() {
        return GarretecUpdatePayloadSerializer.INSTANCE;
    }
}
