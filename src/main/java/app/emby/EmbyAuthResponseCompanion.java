/*
 * Hands callers the single shared serializer instance used for EmbyAuthResponse values.
 */
package app.emby;

public final class EmbyAuthResponseCompanion {
    @org.jetbrains.annotations.NotNull
    public final kotlinx.serialization.KSerializer<EmbyAuthResponse> serializer() {
        return EmbyAuthResponseSerializer.INSTANCE;
    }
}
