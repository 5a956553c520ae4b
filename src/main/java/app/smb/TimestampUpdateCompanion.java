/*
 * Returns the shared TimestampUpdateSerializer instance as the KSerializer for TimestampUpdate.
 */
package app.smb;

import annotations.LocalizedName;

import kotlinx.serialization.KSerializer;

public final class TimestampUpdateCompanion {
    @LocalizedName
    public final KSerializer<TimestampUpdate> serializer() {
        return TimestampUpdateSerializer.INSTANCE;
    }
}
