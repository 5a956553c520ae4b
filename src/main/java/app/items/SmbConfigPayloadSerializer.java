/*
 * Encodes and decodes SmbConfigPayload through kotlinx.serialization. A static descriptor fixes
 * eight elements, name, type, host, port, shareName, username, password and path, at indices 0 to
 * 7, and that order links childSerializers, the decode switch, the bit values and the encode
 * calls. The deserialize method builds a presence mask plus raw values and leaves the required
 * check and the defaults to the payload constructor. The serialize method always writes host and
 * shareName and writes each other field only when it differs from its default or the format asks
 * for defaults.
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
 * Serializer do kotlinx.serialization compiler plugin sinh ra cho SmbConfigPayload.
 * Dùng để serialize SmbConfigPayload thành JSON và deserialize ngược lại.
 *
 * Lưu ý:
 *   - 8 trường.
 *   - port dùng IntSerializer (mặc định 445).
 *   - host và shareName: isOptional=false nên LUÔN encode.
 *
 * serialize(Encoder, SmbConfigPayload):
 *   Encode từng trường. Trường có mặc định chỉ encode khi khác mặc định
 *   hoặc shouldEncodeElementDefault=true.
 *
 * deserialize(Decoder):
 *   Đọc tuần tự; index lạ thì ném UnknownFieldException.
 *   Khởi tạo null cho String, 0 cho port trước vòng lặp.
 */
public final class SmbConfigPayloadSerializer implements GeneratedSerializer {

   /**
    * The shared instance, reached from the companion and from the payload constructor when it
    * reports a missing field.
    */
   public static final SmbConfigPayloadSerializer INSTANCE;
   @org.jetbrains.annotations.NotNull
   private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

   static {
      // The instance must exist first because the descriptor keeps a reference to its serializer.
      SmbConfigPayloadSerializer serializer = new SmbConfigPayloadSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.garretec.tv.data.model.SmbConfigPayload", serializer, 8);
      // Optional flags are false only for host (index 2) and shareName (index 4), giving bits 4
      // and 16, which sum to the constructor's required mask 20.
      serialDescriptor.addElement("name", true);
      serialDescriptor.addElement("type", true);
      serialDescriptor.addElement("host", false);
      serialDescriptor.addElement("port", true);
      serialDescriptor.addElement("shareName", false);
      serialDescriptor.addElement("username", true);
      serialDescriptor.addElement("password", true);
      serialDescriptor.addElement("path", true);
      descriptor = serialDescriptor;
   }

   @Override
   public final kotlinx.serialization.KSerializer[] childSerializers() {
      // Slots follow descriptor indices; port at slot 3 is the only int, and all other slots use
      // the non-null String serializer.
      kotlinx.serialization.KSerializer[] serializers = new kotlinx.serialization.KSerializer[8];
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      serializers[0] = stringSerializer;
      serializers[1] = stringSerializer;
      serializers[2] = stringSerializer;
      serializers[3] = IntSerializer.INSTANCE;
      serializers[4] = stringSerializer;
      serializers[5] = stringSerializer;
      serializers[6] = stringSerializer;
      serializers[7] = stringSerializer;
      return serializers;
   }

   @Override
   public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
      kotlinx.serialization.descriptors.SerialDescriptor descriptor = SmbConfigPayloadSerializer.descriptor;
      kotlinx.serialization.encoding.CompositeDecoder composite = decoder.beginStructure(descriptor);
      // Holds bit 1 << index for each decoded element; input with host, shareName and path gives 4
      // | 16 | 128 = 148.
      int seen = 0;
      // These starting values matter only for present fields; for absent ones the constructor
      // takes its defaults.
      int port = 0;
      String name = null;
      String type = null;
      String host = null;
      String shareName = null;
      String username = null;
      String password = null;
      String path = null;
      int running = 1;

      // Keys may come in any order; a repeated key keeps its last value, and the loop ends when
      // the decoder returns -1.
      while (running != 0) {
         int index = composite.decodeElementIndex(descriptor);
         switch (index) {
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
               host = composite.decodeStringElement(descriptor, 2);
               seen |= 4;
               break;
            case 3:
               port = composite.decodeIntElement(descriptor, 3);
               seen |= 8;
               break;
            case 4:
               shareName = composite.decodeStringElement(descriptor, 4);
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
            case 7:
               path = composite.decodeStringElement(descriptor, 7);
               seen |= 128;
               break;
            // An index above 7 means the input held an element this descriptor does not know, so
            // decoding fails with UnknownFieldException.
            default:
               throw new UnknownFieldException(index);
         }
      }

      // Closing the structure comes first, so the decoder has consumed the whole object before the
      // constructor checks anything.
      composite.endStructure(descriptor);
      // With seen = 148, 148 & 20 = 20 passes, path keeps its decoded value, and name, type, port,
      // username and password take "", "smb", 445, "" and "".
      return new SmbConfigPayload(seen, name, type, host, port, shareName, username, password, path);
   }

   @Override
   public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
      SmbConfigPayload payload = (SmbConfigPayload) obj;
      // A null value is rejected before any encoding starts.
      Intrinsics.checkNotNullParameter(payload, "value");
      String type = payload.type;
      String name = payload.name;
      kotlinx.serialization.descriptors.SerialDescriptor descriptor = SmbConfigPayloadSerializer.descriptor;
      kotlinx.serialization.encoding.CompositeEncoder composite = encoder.beginStructure(descriptor);
      // A field equal to its default is left out unless the encoder asks for defaults; type "smb"
      // is dropped, while "cifs" would be written.
      if (composite.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(name, "")) {
         composite.encodeStringElement(descriptor, 0, name);
      }
      if (composite.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(type, "smb")) {
         composite.encodeStringElement(descriptor, 1, type);
      }
      String host = payload.host;
      String path = payload.path;
      String password = payload.password;
      String username = payload.username;
      int port = payload.port;
      // host has no default, so it is written on every call.
      composite.encodeStringElement(descriptor, 2, host);
      // Port 445 is skipped by default and comes back as 445 on decode; any other port is written.
      if (composite.shouldEncodeElementDefault(descriptor, 3) || port != 445) {
         composite.encodeIntElement(descriptor, 3, port);
      }
      // shareName is required and is written with no default test.
      composite.encodeStringElement(descriptor, 4, payload.shareName);
      if (composite.shouldEncodeElementDefault(descriptor, 5) || !Intrinsics.areEqual(username, "")) {
         composite.encodeStringElement(descriptor, 5, username);
      }
      if (composite.shouldEncodeElementDefault(descriptor, 6) || !Intrinsics.areEqual(password, "")) {
         composite.encodeStringElement(descriptor, 6, password);
      }
      // A path of "/" is omitted by default, while "/media" would be written at index 7.
      if (composite.shouldEncodeElementDefault(descriptor, 7) || !Intrinsics.areEqual(path, "/")) {
         composite.encodeStringElement(descriptor, 7, path);
      }
      // Closes the structure that beginStructure opened above.
      composite.endStructure(descriptor);
   }

   @Override
   public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
      // SmbConfigPayload is not generic, so the list of type parameter serializers is empty.
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }
}
