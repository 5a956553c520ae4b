package app.items;

/**
 * Companion object cho EmbyConfigPayload.
 *
 * serializer(): trả về EmbyConfigPayloadSerializer.INSTANCE để kotlinx.serialization
 *   có thể serialize/deserialize EmbyConfigPayload qua Json.
 */
public final class EmbyConfigPayloadCompanion {

   @nv.r_2
   public final mn.i_2<EmbyConfigPayload> serializer() {
      // Returns the single instance from the serializer's static block, never a new one.
      return EmbyConfigPayloadSerializer.INSTANCE;
   }
}
