/*
 * Exposes EmbyPlaybackReportBodySerializer's shared instance as the serializer for
 * EmbyPlaybackReportBody.
 */
package app.emby;

public final class EmbyPlaybackReportBodyCompanion
{
    @org.jetbrains.annotations.NotNull
    public final kotlinx.serialization.KSerializer<EmbyPlaybackReportBody> serializer() {
        return EmbyPlaybackReportBodySerializer.INSTANCE;
    }
}
