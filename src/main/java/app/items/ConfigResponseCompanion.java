package app.items;

/**
 * Companion object cho ConfigResponse.
 *
 * serializer(): trả về ConfigResponseSerializer.INSTANCE để Json có thể
 *   serialize/deserialize ConfigResponse.
 */
public final class ConfigResponseCompanion {

   @org.jetbrains.annotations.NotNull
   public final kotlinx.serialization.KSerializer<ConfigResponse> serializer() {
      // Always hands back the one shared instance created in the serializer's static block.
      return ConfigResponseSerializer.INSTANCE;
   }
}
