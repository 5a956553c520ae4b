/*
 * Supplies the shared serializer instance used for EmbyItem values.
 */
package app.emby;

public final class EmbyItemCompanion {
    @org.jetbrains.annotations.NotNull
    public final kotlinx.serialization.KSerializer<EmbyItem> serializer() {
        return EmbyItemSerializer.INSTANCE;
    }
}
