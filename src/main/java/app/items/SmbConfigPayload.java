/*
 * Holds the settings for an SMB share connection: name, type, host, port, share name, username,
 * password and path. Its only constructor takes a presence bitmask from
 * SmbConfigPayloadSerializer, demands host and share name, and fills every other field with a
 * fixed default when its bit is clear. Equality, hashing and the text form all cover the eight
 * fields in declaration order.
 */
package app.items;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.jvm.internal.Intrinsics;

@kotlinx.serialization.Serializable
@androidx.compose.runtime.internal.StabilityInferred(parameters = 0)
public final class SmbConfigPayload {

   /**
    * Gives access to SmbConfigPayloadSerializer through the companion's serializer method.
    */
   @org.jetbrains.annotations.NotNull
   public static final SmbConfigPayloadCompanion Companion = new SmbConfigPayloadCompanion();

   public final String name;
   public final String type;
   public final String host;
   public final int port;
   public final String shareName;
   public final String username;
   public final String password;
   public final String path;

   /**
    * Bit 1 << i marks descriptor index i as present; the required mask 20 equals host (4) plus
    * shareName (16).
    */
   public SmbConfigPayload(int seen, String name, String type, String host, int port, String shareName, String username, String password, String path) {
      // If either required bit is clear, for example seen = 4 with no shareName, the helper throws
      // a missing-field exception that uses the serializer's descriptor.
      if (20 != (seen & 20)) {
         kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 20, SmbConfigPayloadSerializer.INSTANCE.getDescriptor());
         throw null;
      }

      if ((seen & 1) == 0) {
         this.name = "";
      } else {
         this.name = name;
      }

      // With seen = 20 the defaults give name "", type "smb", port 445, username "", password ""
      // and path "/".
      if ((seen & 2) == 0) {
         this.type = "smb";
      } else {
         this.type = type;
      }

      // host and shareName take their arguments as given, since the check above has proved that
      // both bits are set.
      this.host = host;

      if ((seen & 8) == 0) {
         this.port = 445;
      } else {
         this.port = port;
      }

      this.shareName = shareName;

      if ((seen & 32) == 0) {
         this.username = "";
      } else {
         this.username = username;
      }

      if ((seen & 64) == 0) {
         this.password = "";
      } else {
         this.password = password;
      }

      if ((seen & 128) == 0) {
         this.path = "/";
      } else {
         this.path = path;
      }
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof SmbConfigPayload)) {
         return false;
      }

      SmbConfigPayload other = (SmbConfigPayload) o;
      if (!Intrinsics.areEqual(name, other.name)) {
         return false;
      }
      if (!Intrinsics.areEqual(type, other.type)) {
         return false;
      }
      if (!Intrinsics.areEqual(host, other.host)) {
         return false;
      }
      if (port != other.port) {
         return false;
      }
      if (!Intrinsics.areEqual(shareName, other.shareName)) {
         return false;
      }
      if (!Intrinsics.areEqual(username, other.username)) {
         return false;
      }
      if (!Intrinsics.areEqual(password, other.password)) {
         return false;
      }
      if (!Intrinsics.areEqual(path, other.path)) {
         return false;
      }

      return true;
   }

   /**
    * Folds the fields together with multiplier 31 and calls hashCode on each String field
    * directly, so a null String field here would throw NullPointerException.
    */
   @Override
   public final int hashCode() {
      int h1 = (name.hashCode() * 31 + type.hashCode()) * 31;
      int h2 = (h1 + host.hashCode()) * 31;
      int h3 = ((h2 + Integer.hashCode(port)) * 31 + shareName.hashCode()) * 31;
      int h4 = (h3 + this.username.hashCode()) * 31;
      int h5 = (h4 + password.hashCode()) * 31;
      return path.hashCode() + h5;
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder("SmbConfigPayload(name=").append(name).append(", type=").append(type).append(", host=");
      sb.append(host).append(", port=").append(port).append(", shareName=");
      sb.append(shareName).append(", username=").append(username).append(", password=");
      return sb.append(password).append(", path=").append(path).append(")").toString();
   }
}
