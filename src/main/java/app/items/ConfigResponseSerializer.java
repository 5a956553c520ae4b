package app.items;

import mn.d0_2;
import qn.d1_2;
import qn.e0_2;
import qn.f1_2;
import qn.t1_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serializer do kotlinx.serialization compiler plugin sinh ra cho ConfigResponse.
 * Dùng để serialize ConfigResponse thành JSON và deserialize JSON thành ConfigResponse.
 *
 * Trường:
 *   success: Boolean  – bắt buộc (isOptional=false theo descriptor).
 *   code:    String?  – tuỳ chọn (isOptional=true), có thể null.
 *   message: String?  – tuỳ chọn (isOptional=true), có thể null.
 *
 * serialize(encoder, value):
 *   Encode từng trường theo thứ tự index. Trường tuỳ chọn chỉ encode khi
 *   shouldEncodeElementDefault=true hoặc giá trị != null.
 *
 * deserialize(decoder):
 *   Đọc tuần tự tất cả trường; index lạ thì ném UnknownFieldException.
 *   Gọi constructor dành cho serialization ở cuối sau khi đọc xong.
 *
 * childSerializers():
 *   Trả về mảng serializer: [BooleanSerializer, StringSerializer?, StringSerializer?]
 */
public final class ConfigResponseSerializer implements e0_2 {

   public static final ConfigResponseSerializer INSTANCE;
   @nv.r_2
   private static final on.g_2 descriptor;

   static {
      ConfigResponseSerializer serializer = new ConfigResponseSerializer();
      INSTANCE = serializer;
      // Three elements in index order: success, code, message. An element's index is the one read
      // back in deserialize, and its bit in seen is 1 << index.
      f1_2 serialDescriptor = new f1_2("com.garretec.tv.data.model.ConfigResponse", serializer, 3);
      // success is the only required element and the only one without a default in the
      // ConfigResponse serialization constructor.
      serialDescriptor.l("success", false);
      serialDescriptor.l("code", true);
      serialDescriptor.l("message", true);
      descriptor = serialDescriptor;
   }

   @Override
   public final mn.i_2[] childSerializers() {
      t1_2 stringSerializer = t1_2.a;
      mn.i_2 nullableCode = xj.b_2.Q(stringSerializer);
      mn.i_2 nullableMessage = xj.b_2.Q(stringSerializer);
      // Array order must follow the descriptor indices: success at 0, nullable code at 1, nullable
      // message at 2.
      return new mn.i_2[]{qn.g_2.a, nullableCode, nullableMessage};
   }

   @Override
   public final Object deserialize(pn.d_2 decoder) {
      on.g_2 descriptor = ConfigResponseSerializer.descriptor;
      pn.b_2 composite = decoder.c(descriptor);
      String code = null;
      int running = 1;
      int seen = 0;
      boolean success = false;
      String message = null;

      while (running != 0) {
         // A returned -1 ends the loop. Any other index outside 0..2 throws.
         int index = composite.e(descriptor);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     throw new d0_2(index);
                  }
                  message = (String) composite.i(descriptor, 2, t1_2.a, message);
                  // Each element sets its own bit. For example, reading success and message gives
                  // seen = 1 | 4 = 5, and code then stays null.
                  seen |= 4;
               } else {
                  code = (String) composite.i(descriptor, 1, t1_2.a, code);
                  seen |= 2;
               }
            } else {
               success = composite.n(descriptor, 0);
               seen |= 1;
            }
         } else {
            running = 0;
         }
      }

      composite.a(descriptor);
      // Arguments go in the order (seen, code, message, success), matching the four-argument
      // constructor rather than the public three-argument one.
      return new ConfigResponse(seen, code, message, success);
   }

   @Override
   public final on.g_2 getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(pn.e_2 encoder, Object obj) {
      ConfigResponse value = (ConfigResponse) obj;
      Intrinsics.checkNotNullParameter(value, "value");
      on.g_2 descriptor = ConfigResponseSerializer.descriptor;
      pn.c_2 composite = encoder.c(descriptor);
      boolean success = value.success;
      String message = value.message;
      String code = value.code;
      composite.s(descriptor, 0, success);
      // A null code is skipped unless the first check holds, so it may be absent from output and
      // reads back as null.
      if (composite.g(descriptor, 1) || code != null) {
         composite.u(descriptor, 1, t1_2.a, code);
      }
      if (composite.g(descriptor, 2) || message != null) {
         composite.u(descriptor, 2, t1_2.a, message);
      }
      composite.a(descriptor);
   }

   @Override
   public final mn.i_2[] typeParametersSerializers() {
      return d1_2.b;
   }
}
