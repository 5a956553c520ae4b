package app.items;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data class EmbyConfigPayload – payload cấu hình kết nối tới server Emby.
 *
 * Trường:
 *   name:          Tên hiển thị (TUỲ CHỌN, mặc định "").
 *   type:          Loại – mặc định "emby".
 *   protocol:      Giao thức – mặc định "http".
 *   host:          Host của server (BẮT BUỘC).
 *   port:          Cổng của server (mặc định 8096).
 *   username:      Tên người dùng (BẮT BUỘC).
 *   password:      Mật khẩu (TUỲ CHỌN, mặc định "").
 */
@kotlinx.serialization.Serializable
@androidx.compose.runtime.internal.StabilityInferred(parameters = 0)
public final class EmbyConfigPayload {

   @org.jetbrains.annotations.NotNull
   public static final EmbyConfigPayloadCompanion Companion = new EmbyConfigPayloadCompanion();

   // Tên hiển thị
   public final String name;

   // Loại – mặc định "emby"
   public final String type;

   // Giao thức – mặc định "http"
   public final String protocol;

   // Host của server – bắt buộc
   public final String host;

   // Cổng của server – mặc định 8096
   public final int port;

   // Tên người dùng để đăng nhập – bắt buộc
   public final String username;

   // Mật khẩu để đăng nhập – mặc định ""
   public final String password;

   // Constructor dành cho serialization – dùng bởi kotlinx.serialization
   public EmbyConfigPayload(int seen, String name, String type, String protocol, String host, int port, String username, String password) {
      // 40 is 8 | 32, the bits for host and username. If either is missing, the constructor never
      // returns normally.
      if (40 != (seen & 40)) {
         kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 40, EmbyConfigPayloadSerializer.INSTANCE.getDescriptor());
         throw null;
      }

      // name mặc định "" nếu không có trong JSON
      if ((seen & 1) == 0) {
         this.name = "";
      } else {
         this.name = name;
      }

      // type mặc định "emby"
      if ((seen & 2) == 0) {
         this.type = "emby";
      } else {
         this.type = type;
      }

      // protocol mặc định "http"
      if ((seen & 4) == 0) {
         this.protocol = "http";
      } else {
         this.protocol = protocol;
      }

      // Taken without a bit check, because the required-bit test above already demanded host's
      // bit.
      this.host = host;

      // port mặc định 8096
      if ((seen & 16) == 0) {
         // 8096 here must equal the value the serializer compares against when deciding to omit
         // port.
         this.port = 8096;
      } else {
         this.port = port;
      }

      this.username = username;

      // password mặc định ""
      if ((seen & 64) == 0) {
         this.password = "";
      } else {
         this.password = password;
      }
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof EmbyConfigPayload)) {
         return false;
      }

      EmbyConfigPayload other = (EmbyConfigPayload) o;
      if (!Intrinsics.areEqual(name, other.name)) {
         return false;
      }
      if (!Intrinsics.areEqual(type, other.type)) {
         return false;
      }
      if (!Intrinsics.areEqual(protocol, other.protocol)) {
         return false;
      }
      if (!Intrinsics.areEqual(host, other.host)) {
         return false;
      }
      if (port != other.port) {
         return false;
      }
      if (!Intrinsics.areEqual(username, other.username)) {
         return false;
      }
      if (!Intrinsics.areEqual(password, other.password)) {
         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Folds all seven fields with multiplier 31 in declaration order. name and password are
      // dereferenced directly, so a null in either makes hashCode throw.
      int h1 = (name.hashCode() * 31 + type.hashCode()) * 31;
      int h2 = ((h1 + protocol.hashCode()) * 31 + host.hashCode()) * 31;
      int h3 = ((h2 + Integer.hashCode(port)) * 31 + this.username.hashCode()) * 31;
      return password.hashCode() + h3;
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder("EmbyConfigPayload(name=").append(name).append(", type=").append(type).append(", protocol=");
      sb.append(protocol).append(", host=").append(host).append(", port=");
      sb.append(port).append(", username=").append(username).append(", password=");
      return sb.append(password).append(")").toString();
   }
}
