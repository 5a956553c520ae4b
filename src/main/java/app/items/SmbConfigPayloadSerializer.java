package app.items;

import mn.d0_2;
import qn.d1_2;
import qn.e0_2;
import qn.f1_2;
import qn.m0_2;
import qn.t1_2;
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
public final class SmbConfigPayloadSerializer implements e0_2 {

   public static final SmbConfigPayloadSerializer INSTANCE;
   @nv.r_2
   private static final on.g_2 descriptor;

   static {
      SmbConfigPayloadSerializer serializer = new SmbConfigPayloadSerializer();
      INSTANCE = serializer;
      // Eight elements, where an element's bit is 1 << index, so host (2) is 4 and shareName (4)
      // is 16.
      f1_2 serialDescriptor = new f1_2("com.garretec.tv.data.model.SmbConfigPayload", serializer, 8);
      serialDescriptor.l("name", true);
      serialDescriptor.l("type", true);
      // host and shareName are the required elements. Unlike in EmbyConfigPayload, username is
      // optional here with default "".
      serialDescriptor.l("host", false);
      serialDescriptor.l("port", true);
      serialDescriptor.l("shareName", false);
      serialDescriptor.l("username", true);
      serialDescriptor.l("password", true);
      serialDescriptor.l("path", true);
      descriptor = serialDescriptor;
   }

   @Override
   public final mn.i_2[] childSerializers() {
      mn.i_2[] serializers = new mn.i_2[8];
      t1_2 stringSerializer = t1_2.a;
      serializers[0] = stringSerializer;
      serializers[1] = stringSerializer;
      serializers[2] = stringSerializer;
      // Slot 3 takes the int serializer for port. Here port sits at index 3, not 4 as in
      // EmbyConfigPayload.
      serializers[3] = m0_2.a;
      serializers[4] = stringSerializer;
      serializers[5] = stringSerializer;
      serializers[6] = stringSerializer;
      serializers[7] = stringSerializer;
      return serializers;
   }

   @Override
   public final Object deserialize(pn.d_2 decoder) {
      on.g_2 descriptor = SmbConfigPayloadSerializer.descriptor;
      pn.b_2 composite = decoder.c(descriptor);
      int seen = 0;
      int port = 0;
      String name = null;
      String type = null;
      String host = null;
      String shareName = null;
      String username = null;
      String password = null;
      String path = null;
      int running = 1;

      while (running != 0) {
         // A returned -1 ends the loop. Indices outside 0..7 throw.
         int index = composite.e(descriptor);
         switch (index) {
            case -1:
               running = 0;
               break;
            case 0:
               name = composite.y(descriptor, 0);
               seen |= 1;
               break;
            case 1:
               type = composite.y(descriptor, 1);
               seen |= 2;
               break;
            case 2:
               host = composite.y(descriptor, 2);
               seen |= 4;
               break;
            case 3:
               port = composite.d(descriptor, 3);
               seen |= 8;
               break;
            case 4:
               shareName = composite.y(descriptor, 4);
               seen |= 16;
               break;
            case 5:
               username = composite.y(descriptor, 5);
               seen |= 32;
               break;
            case 6:
               password = composite.y(descriptor, 6);
               seen |= 64;
               break;
            case 7:
               path = composite.y(descriptor, 7);
               seen |= 128;
               break;
            default:
               throw new d0_2(index);
         }
      }

      composite.a(descriptor);
      // Unread elements stay null or 0 here. The constructor swaps in defaults by checking seen
      // bits.
      return new SmbConfigPayload(seen, name, type, host, port, shareName, username, password, path);
   }

   @Override
   public final on.g_2 getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(pn.e_2 encoder, Object obj) {
      SmbConfigPayload payload = (SmbConfigPayload) obj;
      Intrinsics.checkNotNullParameter(payload, "value");
      String type = payload.type;
      String name = payload.name;
      on.g_2 descriptor = SmbConfigPayloadSerializer.descriptor;
      pn.c_2 composite = encoder.c(descriptor);
      // Defaults omitted on write are "" for name, username and password, "smb" for type, 445 for
      // port and "/" for path. Each must match the constructor, or a round trip changes the value.
      if (composite.g(descriptor, 0) || !Intrinsics.areEqual(name, "")) {
         composite.q(descriptor, 0, name);
      }
      if (composite.g(descriptor, 1) || !Intrinsics.areEqual(type, "smb")) {
         composite.q(descriptor, 1, type);
      }
      String host = payload.host;
      String path = payload.path;
      String password = payload.password;
      String username = payload.username;
      int port = payload.port;
      // host and shareName are written unconditionally, matching their required flags.
      composite.q(descriptor, 2, host);
      if (composite.g(descriptor, 3) || port != 445) {
         composite.w(3, port, descriptor);
      }
      composite.q(descriptor, 4, payload.shareName);
      if (composite.g(descriptor, 5) || !Intrinsics.areEqual(username, "")) {
         composite.q(descriptor, 5, username);
      }
      if (composite.g(descriptor, 6) || !Intrinsics.areEqual(password, "")) {
         composite.q(descriptor, 6, password);
      }
      // For example, path "/" is left out and read back as "/", while path "/media" is written.
      if (composite.g(descriptor, 7) || !Intrinsics.areEqual(path, "/")) {
         composite.q(descriptor, 7, path);
      }
      composite.a(descriptor);
   }

   @Override
   public final mn.i_2[] typeParametersSerializers() {
      return d1_2.b;
   }
}
