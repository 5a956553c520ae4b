/*
 * Exposes the shared EmbyPersonSerializer instance as EmbyPerson's serializer.
 */
package app.emby;

import kotlinx.serialization.KSerializer;

public final class EmbyPersonCompanion {

   @org.jetbrains.annotations.NotNull
   public final KSerializer<EmbyPerson> serializer() {
      return (KSerializer)EmbyPersonSerializer.INSTANCE;
   }
}
