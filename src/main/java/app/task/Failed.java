/*
 * A SaveState outcome carrying a non-null message, with equality, hashing and printing by that
 * message.
 */
package app.task;

import kotlin.jvm.internal.Intrinsics;

public final class Failed extends SaveState {

   public final String message;

   public Failed(String str) {
      // Checked here so hashCode can call message.hashCode() without a null test; a null message
      // throws at construction.
      Intrinsics.checkNotNullParameter(str, "message");
      this.message = str;
   }

   @Override
   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (!(object instanceof Failed)) {
         return false;
      } else {
         Failed failed = (Failed)object;
         return Intrinsics.areEqual(this.message, failed.message);
      }
   }

   @Override
   public final int hashCode() {
      return this.message.hashCode();
   }

   @Override
   public final String toString() {
      return "Failed(message=" + this.message + ")";
   }
}
