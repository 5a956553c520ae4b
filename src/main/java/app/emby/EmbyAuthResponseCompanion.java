package app.emby;

public final class EmbyAuthResponseCompanion {
    /**
     * Returns the shared EmbyAuthResponseSerializer instance, so no serializer is created per
     * call.
     */
    @nv.r_2
    public final mn.i_2<EmbyAuthResponse> serializer() {
        return EmbyAuthResponseSerializer.INSTANCE;
    }
}
