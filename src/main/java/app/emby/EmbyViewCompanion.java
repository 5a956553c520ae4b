/*
 * Returns the single shared EmbyViewSerializer as the serializer for EmbyView.
 */
package app.emby;

import kotlinx.serialization.KSerializer;

public final class EmbyViewCompanion {
    @org.jetbrains.annotations.NotNull
    public final KSerializer<EmbyView> serializer() {
        return EmbyViewSerializer.INSTANCE;
    }
}
