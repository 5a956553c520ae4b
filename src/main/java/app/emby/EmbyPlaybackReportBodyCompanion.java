package app.emby;

public final class EmbyPlaybackReportBodyCompanion
{
    @nv.r_2
    public final mn.i_2<EmbyPlaybackReportBody> serializer() {
        return EmbyPlaybackReportBodySerializer.INSTANCE;
    }
}
