package app.emby;

public final class EmbyItemCompanion {
    /**
     * Returns the shared EmbyItemSerializer instance, so no serializer is created per call.
     */
    @nv.r_2
    public final mn.i_2<EmbyItem> serializer() {
        return EmbyItemSerializer.INSTANCE;
    }
}
