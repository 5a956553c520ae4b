/*
 * Supplies the shared serializer instance used for EmbyItemsResponse values.
 */
package app.emby;

public final class EmbyItemsResponseCompanion {
    @org.jetbrains.annotations.NotNull
    public final kotlinx.serialization.KSerializer<EmbyItemsResponse> serializer() {
        return EmbyItemsResponseSerializer.INSTANCE;
    }
}
