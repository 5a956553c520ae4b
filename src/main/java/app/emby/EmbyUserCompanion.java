package app.emby;

public final class EmbyUserCompanion {
    /**
     * Returns the shared EmbyUserSerializer instance, so no serializer is created per call.
     */
    @nv.r_2
    public final mn.i_2<EmbyUser> serializer() {
        return EmbyUserSerializer.INSTANCE;
    }
}
