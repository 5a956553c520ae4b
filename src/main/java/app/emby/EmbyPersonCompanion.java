package app.emby;

import kotlinx.serialization.KSerializer;

public final class EmbyPersonCompanion {

   @nv.r_2
   public final KSerializer<EmbyPerson> serializer() {
      return (KSerializer)EmbyPersonSerializer.INSTANCE;
   }
}
