package app.items;

public final class SmbConfigPayloadCompanion {

   @nv.r_2
   public final mn.i_2<SmbConfigPayload> serializer() {
      // Returns the one instance built in the serializer's static block.
      return SmbConfigPayloadSerializer.INSTANCE;
   }
}
