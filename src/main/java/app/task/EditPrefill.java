/*
 * Immutable holder of six strings that describe a source, with equality, hashing and printing over
 * all six fields.
 */
package app.task;

import kotlin.jvm.internal.Intrinsics;

public final class EditPrefill {
   public final String displayName;
   public final String host;
   /**
    * The port is kept as text, so "8096" and " 8096" are different values.
    */
   public final String port;
   public final String protocol;
   public final String sourceId;
   public final String username;

   public EditPrefill(String sourceId, String displayName, String protocol, String host, String port, String username) {
      // sourceId, displayName and port are rejected when null, while protocol, host and username
      // may stay null.
      Intrinsics.checkNotNullParameter(sourceId, "sourceId");
      Intrinsics.checkNotNullParameter(displayName, "displayName");
      Intrinsics.checkNotNullParameter(port, "port");
      this.sourceId = sourceId;
      this.displayName = displayName;
      this.protocol = protocol;
      this.host = host;
      this.port = port;
      this.username = username;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof EditPrefill)) {
         return false;
      } else {
         EditPrefill other = (EditPrefill)o;
         // Fields are compared in declaration order, and the first mismatch returns false;
         // areEqual treats two nulls as equal.
         if (!Intrinsics.areEqual(this.sourceId, other.sourceId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.displayName, other.displayName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.protocol, other.protocol)) {
            return false;
         } else if (!Intrinsics.areEqual(this.host, other.host)) {
            return false;
         } else if (!Intrinsics.areEqual(this.port, other.port)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.username, other.username);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the fields together with the multiplier 31, and a null optional field adds 0. For
      // example, with protocol, host and username all null, the value is
      // ((((s*31+d)*31)*31)*31+p)*31, where s, d and p are the hashes of sourceId, displayName and
      // port.
      int result = (((((((this.sourceId.hashCode() * 31 + this.displayName.hashCode()) * 31) + (this.protocol == null ? 0 : this.protocol.hashCode())) * 31) + (this.host == null ? 0 : this.host.hashCode())) * 31) + this.port.hashCode()) * 31;
      return (this.username == null ? 0 : this.username.hashCode()) + result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("EditPrefill(sourceId=").append(this.sourceId).append(", displayName=").append(this.displayName).append(", protocol=");
      builder.append(this.protocol).append(", host=").append(this.host).append(", port=");
      return builder.append(this.port).append(", username=").append(this.username).append(")").toString();
   }
}
