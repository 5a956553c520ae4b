package app.items;

import mn.d0_2;
import qn.d1_2;
import qn.e0_2;
import qn.f1_2;
import qn.m0_2;
import qn.t1_2;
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
public final class EmbyConfigPayloadSerializer implements e0_2 {

   public static final EmbyConfigPayloadSerializer INSTANCE;
   @nv.r_2
   private static final on.g_2 descriptor;

   static {
      EmbyConfigPayloadSerializer serializer = new EmbyConfigPayloadSerializer();
      INSTANCE = serializer;
      // Seven elements, where an element's bit in seen is 1 << index, so host (3) is 8 and
      // username (5) is 32.
      f1_2 serialDescriptor = new f1_2("com.garretec.tv.data.model.EmbyConfigPayload", serializer, 7);
      serialDescriptor.l("name", true);
      serialDescriptor.l("type", true);
      serialDescriptor.l("protocol", true);
      // host and username are the only required elements. The payload constructor rejects input
      // that lacks either.
      serialDescriptor.l("host", false);
      serialDescriptor.l("port", true);
      serialDescriptor.l("username", false);
      serialDescriptor.l("password", true);
      descriptor = serialDescriptor;
   }

   @Override
   public final mn.i_2[] childSerializers() {
      mn.i_2[] serializers = new mn.i_2[7];
      t1_2 stringSerializer = t1_2.a;
      serializers[0] = stringSerializer;
      serializers[1] = stringSerializer;
      serializers[2] = stringSerializer;
      serializers[3] = stringSerializer;
      // Index 4 gets the int serializer for port and every other slot a string. The order must
      // follow the descriptor.
      serializers[4] = m0_2.a;
      serializers[5] = stringSerializer;
      serializers[6] = stringSerializer;
      return serializers;
   }

   @Override
   public final Object deserialize(pn.d_2 decoder) {
      on.g_2 descriptor = EmbyConfigPayloadSerializer.descriptor;
      pn.b_2 composite = decoder.c(descriptor);
      int seen = 0;
      int port = 0;
      String name = null;
      String type = null;
      String protocol = null;
      String host = null;
      String username = null;
      String password = null;
      int running = 1;

      while (running != 0) {
         // A returned -1 ends the loop. Indices outside 0..6 throw.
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
               protocol = composite.y(descriptor, 2);
               seen |= 4;
               break;
            case 3:
               host = composite.y(descriptor, 3);
               seen |= 8;
               break;
            case 4:
               port = composite.d(descriptor, 4);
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
            default:
               throw new d0_2(index);
         }
      }

      composite.a(descriptor);
      // Elements never read keep the null or 0 set above. The constructor swaps in defaults by
      // checking seen, not the value.
      return new EmbyConfigPayload(seen, name, type, protocol, host, port, username, password);
   }

   @Override
   public final on.g_2 getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(pn.e_2 encoder, Object obj) {
      EmbyConfigPayload payload = (EmbyConfigPayload) obj;
      Intrinsics.checkNotNullParameter(payload, "value");
      String protocol = payload.protocol;
      String type = payload.type;
      String name = payload.name;
      on.g_2 descriptor = EmbyConfigPayloadSerializer.descriptor;
      pn.c_2 composite = encoder.c(descriptor);
      // An element equal to its default is left out unless the first check holds. These literals
      // must match the constructor defaults, or a round trip changes the value.
      if (composite.g(descriptor, 0) || !Intrinsics.areEqual(name, "")) {
         composite.q(descriptor, 0, name);
      }
      if (composite.g(descriptor, 1) || !Intrinsics.areEqual(type, "emby")) {
         composite.q(descriptor, 1, type);
      }
      if (composite.g(descriptor, 2) || !Intrinsics.areEqual(protocol, "http")) {
         composite.q(descriptor, 2, protocol);
      }
      String host = payload.host;
      String password = payload.password;
      int port = payload.port;
      // host and username are written unconditionally, since reading requires them.
      composite.q(descriptor, 3, host);
      // For example, port 8096 is omitted and read back as 8096, while port 8080 is written.
      if (composite.g(descriptor, 4) || port != 8096) {
         composite.w(4, port, descriptor);
      }
      composite.q(descriptor, 5, payload.username);
      if (composite.g(descriptor, 6) || !Intrinsics.areEqual(password, "")) {
         composite.q(descriptor, 6, password);
      }
      composite.a(descriptor);
   }

   @Override
   public final mn.i_2[] typeParametersSerializers() {
      return d1_2.b;
   }
}
