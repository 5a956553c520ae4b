/*
 * A ScanOutcome for one source id that carries a message; equality, hashing and text use both
 * fields.
 */
package app.scan;

import java.util.Objects;

public final class Failed extends ScanOutcome {
   public final String sourceId;
   public final String message;

   public Failed(String sourceId, String message) {
      super();
      this.sourceId = sourceId;
      this.message = message;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof Failed)) {
         return false;
      }
      Failed failed = (Failed) other;
      // equals accepts null fields, but hashCode calls hashCode on sourceId, so hashing needs it
      // non-null.
      if (!Objects.equals(sourceId, failed.sourceId)) {
         return false;
      }
      return Objects.equals(message, failed.message);
   }

   @Override
   public final int hashCode() {
      int result = sourceId.hashCode() * 31;
      // A null message contributes 0, so Failed(id, null) hashes to id.hashCode() * 31.
      return (message == null ? 0 : message.hashCode()) + result;
   }

   @Override
   public final String toString() {
      return "Failed(sourceId=" + sourceId + ", message=" + message + ")";
   }
}
