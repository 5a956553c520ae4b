package app.items;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data class ConfigResponse – phản hồi cấu hình.
 *
 * Được đánh dấu serializable để kotlinx.serialization sinh serializer.
 *
 * Trường:
 *   success: Boolean  – Kết quả thành công hay thất bại (BẮT BUỘC).
 *   code:    String?  – Mã phản hồi (TUỲ CHỌN, mặc định null).
 *   message: String?  – Thông điệp mô tả kết quả (TUỲ CHỌN, mặc định null).
 *
 * Companion.serializer() trả về ConfigResponseSerializer.INSTANCE.
 */
@kotlinx.serialization.Serializable
@androidx.compose.runtime.internal.StabilityInferred(parameters = 0)
public final class ConfigResponse {

   @org.jetbrains.annotations.NotNull
   public static final ConfigResponseCompanion Companion = new ConfigResponseCompanion();

   // Kết quả thành công hay thất bại – trường bắt buộc
   public final boolean success;
   public final String code;
   public final String message;

   // Constructor đầy đủ
   public ConfigResponse(boolean success, String code, String message) {
      // Plain constructor with no checks. code and message may be null here, just as after
      // deserializing.
      this.success = success;
      this.code = code;
      this.message = message;
   }

   // Constructor dành cho serialization – dùng bởi kotlinx.serialization
   public ConfigResponse(int seen, String code, String message, boolean success) {
      // Only success is required, so the mask is 1. For example, seen = 6 (code and message only)
      // fails here, and the constructor never returns normally.
      if (1 != (seen & 1)) {
         kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, ConfigResponseSerializer.INSTANCE.getDescriptor());
         throw null;
      }
      this.success = success;

      // code mặc định null nếu không có trong JSON
      if ((seen & 2) == 0) {
         this.code = null;
      } else {
         this.code = code;
      }

      // message mặc định null nếu không có trong JSON
      if ((seen & 4) == 0) {
         this.message = null;
      } else {
         this.message = message;
      }
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof ConfigResponse)) {
         return false;
      }

      ConfigResponse other = (ConfigResponse) o;
      if (success != other.success) {
         return false;
      }
      if (!Intrinsics.areEqual(code, other.code)) {
         return false;
      }
      if (!Intrinsics.areEqual(message, other.message)) {
         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      int hash = Boolean.hashCode(success) * 31;
      String codeValue = this.code;
      // Hash is (success hash * 31 + code hash) * 31 + message hash, with nulls counting as 0.
      int hash2 = (hash + (codeValue == null ? 0 : codeValue.hashCode())) * 31;
      String messageValue = message;
      return hash2 + (messageValue != null ? messageValue.hashCode() : 0);
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder("ConfigResponse(success=").append(success).append(", code=").append(code).append(", message=");
      return sb.append(message).append(")").toString();
   }
}
