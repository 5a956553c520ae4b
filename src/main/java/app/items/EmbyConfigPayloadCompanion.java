package app.items;

/**
 * Companion object cho EmbyConfigPayload.
 *
 * serializer(): trả về EmbyConfigPayloadSerializer.INSTANCE để kotlinx.serialization
 *   có thể serialize/deserialize EmbyConfigPayload qua Json.
 */
public final class EmbyConfigPayloadCompanion {

   @org.jetbrains.annotations.NotNull
   public final kotlinx.serialization.KSerializer<EmbyConfigPayload> serializer() {
      // Returns the single instance from the serializer's static block, never a new one.
      return EmbyConfigPayloadSerializer.INSTANCE;
   }
}
