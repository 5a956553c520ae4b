/*
 * Converts EmbyConfigPayload to and from its structured form through kotlinx.serialization's
 * Encoder and Decoder. The static block builds one descriptor that fixes the element order name,
 * type, protocol, host, port, username, password as indices 0 to 6, and that order is shared by
 * childSerializers, the decode switch, the presence bits and the encode calls. The deserialize
 * method gathers values and a presence bitmask, then hands both to the payload's bitmask
 * constructor, which enforces required fields and fills defaults. The serialize method writes host
 * and username every time and drops the other fields while they still hold their defaults.
 */
package app.items;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serializer do kotlinx.serialization compiler plugin sinh ra cho EmbyConfigPayload.
 * Dùng để serialize EmbyConfigPayload thành JSON và deserialize ngược lại.
 *
 * Trường port dùng IntSerializer, các trường còn lại dùng StringSerializer.
 *
 * serialize(Encoder, EmbyConfigPayload):
 *   Encode từng trường vào CompositeEncoder theo thứ tự index.
 *   Luôn encode các trường bắt buộc (host, username).
 *   Trường có mặc định chỉ encode khi khác mặc định hoặc shouldEncodeElementDefault=true.
 *
 * deserialize(Decoder):
 *   Đọc tuần tự tất cả trường vào biến local; index lạ thì ném UnknownFieldException.
 *   Gọi constructor dành cho serialization của EmbyConfigPayload ở cuối.
 */
public final class EmbyConfigPayloadSerializer implements GeneratedSerializer {

   /**
    * The one shared serializer, returned by the companion and used by the payload constructor to
    * report missing fields.
    */
   public static final EmbyConfigPayloadSerializer INSTANCE;
   @org.jetbrains.annotations.NotNull
   private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

   static {
      // INSTANCE is assigned before the descriptor is built because the descriptor takes the
      // serializer as its owner.
      EmbyConfigPayloadSerializer serializer = new EmbyConfigPayloadSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.garretec.tv.data.model.EmbyConfigPayload", serializer, 7);
      // The second argument marks an element optional; only host (index 3) and username (index 5)
      // pass false, and their bits 8 and 32 make up the required mask 40 that the payload
      // constructor checks.
      serialDescriptor.addElement("name", true);
      serialDescriptor.addElement("type", true);
      serialDescriptor.addElement("protocol", true);
      serialDescriptor.addElement("host", false);
      serialDescriptor.addElement("port", true);
      serialDescriptor.addElement("username", false);
      serialDescriptor.addElement("password", true);
      descriptor = serialDescriptor;
   }

   @Override
   public final kotlinx.serialization.KSerializer[] childSerializers() {
      // Array slots mirror descriptor indices, so port at slot 4 is the only int element; adding
      // or reordering a field means changing this array, the descriptor, both switch cases and the
      // bit values together.
      kotlinx.serialization.KSerializer[] serializers = new kotlinx.serialization.KSerializer[7];
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      serializers[0] = stringSerializer;
      serializers[1] = stringSerializer;
      serializers[2] = stringSerializer;
      serializers[3] = stringSerializer;
      serializers[4] = IntSerializer.INSTANCE;
      serializers[5] = stringSerializer;
      serializers[6] = stringSerializer;
      return serializers;
   }

   @Override
   public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
      kotlinx.serialization.descriptors.SerialDescriptor descriptor = EmbyConfigPayloadSerializer.descriptor;
      kotlinx.serialization.encoding.CompositeDecoder composite = decoder.beginStructure(descriptor);
      // Each decoded index i sets bit 1 << i; for input holding host, port and username the mask
      // becomes 8 | 16 | 32 = 56.
      int seen = 0;
      // Placeholders for fields absent from the input; the constructor ignores them and uses
      // defaults whenever the matching bit is clear.
      int port = 0;
      String name = null;
      String type = null;
      String protocol = null;
      String host = null;
      String username = null;
      String password = null;
      int running = 1;

      // Elements arrive in input order rather than descriptor order, so any key order is accepted;
      // a repeated key overwrites the earlier value and sets the same bit again.
      while (running != 0) {
         int index = composite.decodeElementIndex(descriptor);
         switch (index) {
            // The decoder returns -1 once the structure has no more elements, which ends the loop.
            case -1:
               running = 0;
               break;
            case 0:
               name = composite.decodeStringElement(descriptor, 0);
               seen |= 1;
               break;
            case 1:
               type = composite.decodeStringElement(descriptor, 1);
               seen |= 2;
               break;
            case 2:
               protocol = composite.decodeStringElement(descriptor, 2);
               seen |= 4;
               break;
            case 3:
               host = composite.decodeStringElement(descriptor, 3);
               seen |= 8;
               break;
            case 4:
               port = composite.decodeIntElement(descriptor, 4);
               seen |= 16;
               break;
            case 5:
               username = composite.decodeStringElement(descriptor, 5);
               seen |= 32;
               break;
            case 6:
               password = composite.decodeStringElement(descriptor, 6);
               seen |= 64;
               break;
            // Any index outside 0 to 6 stops decoding with UnknownFieldException.
            default:
               throw new UnknownFieldException(index);
         }
      }

      // The structure is closed before the payload is built, so a missing required field is
      // reported only after all input has been read.
      composite.endStructure(descriptor);
      // With seen = 56, 56 & 40 = 40 passes the required check, and name, type, protocol and
      // password become "", "emby", "http" and "".
      return new EmbyConfigPayload(seen, name, type, protocol, host, port, username, password);
   }

   @Override
   public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
      EmbyConfigPayload payload = (EmbyConfigPayload) obj;
      // Rejects a null value before any field is read.
      Intrinsics.checkNotNullParameter(payload, "value");
      String protocol = payload.protocol;
      String type = payload.type;
      String name = payload.name;
      kotlinx.serialization.descriptors.SerialDescriptor descriptor = EmbyConfigPayloadSerializer.descriptor;
      kotlinx.serialization.encoding.CompositeEncoder composite = encoder.beginStructure(descriptor);
      // An optional field is skipped when it equals its default unless the format asks for
      // defaults; name "" is therefore left out by default.
      if (composite.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(name, "")) {
         composite.encodeStringElement(descriptor, 0, name);
      }
      if (composite.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(type, "emby")) {
         composite.encodeStringElement(descriptor, 1, type);
      }
      if (composite.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(protocol, "http")) {
         composite.encodeStringElement(descriptor, 2, protocol);
      }
      String host = payload.host;
      String password = payload.password;
      int port = payload.port;
      // host is required, so it is written with no default test.
      composite.encodeStringElement(descriptor, 3, host);
      // Port 8096 is omitted by default while 8920 is written; decoding then restores 8096 for the
      // omitted case.
      if (composite.shouldEncodeElementDefault(descriptor, 4) || port != 8096) {
         composite.encodeIntElement(descriptor, 4, port);
      }
      // username is required and is always written.
      composite.encodeStringElement(descriptor, 5, payload.username);
      if (composite.shouldEncodeElementDefault(descriptor, 6) || !Intrinsics.areEqual(password, "")) {
         composite.encodeStringElement(descriptor, 6, password);
      }
      composite.endStructure(descriptor);
   }

   @Override
   public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
      // The payload has no type parameters, so the list is empty.
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }
}
