package app.items;

/**
 * Holds no state and only hands out the shared serializer instance.
 */
public final class WebDavConfigPayloadCompanion {
    public WebDavConfigPayloadCompanion() {
    }

    @nv.r_2
    public final mn.i_2<WebDavConfigPayload> serializer() {
        return WebDavConfigPayloadSerializer.INSTANCE;
    }
}
