/*
 * Returns the single shared SmbConfigPayloadSerializer for SmbConfigPayload.
 */
package app.items;

public final class SmbConfigPayloadCompanion {

   @org.jetbrains.annotations.NotNull
   public final kotlinx.serialization.KSerializer<SmbConfigPayload> serializer() {
      return SmbConfigPayloadSerializer.INSTANCE;
   }
}
