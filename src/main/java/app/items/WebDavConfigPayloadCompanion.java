/*
 * Returns the single shared WebDavConfigPayloadSerializer.INSTANCE from serializer(), the same
 * object on every call.
 */
package app.items;

public final class WebDavConfigPayloadCompanion {
    public WebDavConfigPayloadCompanion() {
    }

    @org.jetbrains.annotations.NotNull
    public final kotlinx.serialization.KSerializer<WebDavConfigPayload> serializer() {
        return WebDavConfigPayloadSerializer.INSTANCE;
    }
}
