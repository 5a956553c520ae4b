package app.emby;

public final class EmbyItemsResponseCompanion {
    /**
     * Returns the shared EmbyItemsResponseSerializer instance, so no serializer is created per
     * call.
     */
    @nv.r_2
    public final mn.i_2<EmbyItemsResponse> serializer() {
        return EmbyItemsResponseSerializer.INSTANCE;
    }
}
