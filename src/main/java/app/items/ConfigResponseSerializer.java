package app.items;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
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
public final class ConfigResponseSerializer implements GeneratedSerializer {

   public static final ConfigResponseSerializer INSTANCE;
   @org.jetbrains.annotations.NotNull
   private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

   static {
      ConfigResponseSerializer serializer = new ConfigResponseSerializer();
      INSTANCE = serializer;
      // Three elements in index order: success, code, message. An element's index is the one read
      // back in deserialize, and its bit in seen is 1 << index.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.garretec.tv.data.model.ConfigResponse", serializer, 3);
      // success is the only required element and the only one without a default in the
      // ConfigResponse serialization constructor.
      serialDescriptor.addElement("success", false);
      serialDescriptor.addElement("code", true);
      serialDescriptor.addElement("message", true);
      descriptor = serialDescriptor;
   }

   @Override
   public final kotlinx.serialization.KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      kotlinx.serialization.KSerializer nullableCode = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer);
      kotlinx.serialization.KSerializer nullableMessage = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer);
      // Array order must follow the descriptor indices: success at 0, nullable code at 1, nullable
      // message at 2.
      return new kotlinx.serialization.KSerializer[]{kotlinx.serialization.internal.BooleanSerializer.INSTANCE, nullableCode, nullableMessage};
   }

   @Override
   public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
      kotlinx.serialization.descriptors.SerialDescriptor descriptor = ConfigResponseSerializer.descriptor;
      kotlinx.serialization.encoding.CompositeDecoder composite = decoder.beginStructure(descriptor);
      String code = null;
      int running = 1;
      int seen = 0;
      boolean success = false;
      String message = null;

      while (running != 0) {
         // A returned -1 ends the loop. Any other index outside 0..2 throws.
         int index = composite.decodeElementIndex(descriptor);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     throw new UnknownFieldException(index);
                  }
                  message = (String) composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, message);
                  // Each element sets its own bit. For example, reading success and message gives
                  // seen = 1 | 4 = 5, and code then stays null.
                  seen |= 4;
               } else {
                  code = (String) composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, code);
                  seen |= 2;
               }
            } else {
               success = composite.decodeBooleanElement(descriptor, 0);
               seen |= 1;
            }
         } else {
            running = 0;
         }
      }

      composite.endStructure(descriptor);
      // Arguments go in the order (seen, code, message, success), matching the four-argument
      // constructor rather than the public three-argument one.
      return new ConfigResponse(seen, code, message, success);
   }

   @Override
   public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
      ConfigResponse value = (ConfigResponse) obj;
      Intrinsics.checkNotNullParameter(value, "value");
      kotlinx.serialization.descriptors.SerialDescriptor descriptor = ConfigResponseSerializer.descriptor;
      kotlinx.serialization.encoding.CompositeEncoder composite = encoder.beginStructure(descriptor);
      boolean success = value.success;
      String message = value.message;
      String code = value.code;
      composite.encodeBooleanElement(descriptor, 0, success);
      // A null code is skipped unless the first check holds, so it may be absent from output and
      // reads back as null.
      if (composite.shouldEncodeElementDefault(descriptor, 1) || code != null) {
         composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, code);
      }
      if (composite.shouldEncodeElementDefault(descriptor, 2) || message != null) {
         composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, message);
      }
      composite.endStructure(descriptor);
   }

   @Override
   public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }
}
