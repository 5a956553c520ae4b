/*
 * Hands out the shared EmbyPersonSerializer instance for encoding and decoding EmbyPerson values.
 */
package emby;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class EmbyPersonCompanion {
    @NotNull
    public final KSerializer<EmbyPerson> serializer() {
        return EmbyPersonSerializer.INSTANCE;
    }
}
