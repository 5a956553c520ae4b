/*
 * Supplies the shared serializer instance used for EmbyUser values.
 */
package app.emby;

public final class EmbyUserCompanion {
    @org.jetbrains.annotations.NotNull
    public final kotlinx.serialization.KSerializer<EmbyUser> serializer() {
        return EmbyUserSerializer.INSTANCE;
    }
}
