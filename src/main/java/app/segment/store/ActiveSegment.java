/*
 * Immutable pairing of a ShowSegment with an optional deadline in milliseconds, with value
 * equality, hash and text form. deadlineMs may be null and is compared and hashed null-safely.
 * hashCode calls segment.hashCode(), so it requires a non-null segment.
 */
package app.segment.store;

import app.segments.ShowSegment;
import kotlin.jvm.internal.Intrinsics;

public final class ActiveSegment {
   public final ShowSegment segment;
   public final Long deadlineMs;

   public ActiveSegment(ShowSegment segment, Long deadlineMs) {
      this.segment = segment;
      this.deadlineMs = deadlineMs;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ActiveSegment)) {
         return false;
      } else {
         ActiveSegment that = (ActiveSegment)other;
         if (!Intrinsics.areEqual(this.segment, that.segment)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.deadlineMs, that.deadlineMs);
         }
      }
   }

   @Override
   public final int hashCode() {
      int hash = this.segment.hashCode();
      Long deadline = this.deadlineMs;
      int deadlineHash;
      if (deadline == null) {
         deadlineHash = 0;
      } else {
         deadlineHash = deadline.hashCode();
      }

      // A null deadline hashes as 0, the same as Long 0L, so ActiveSegment(s, null) and
      // ActiveSegment(s, 0L) share a hash but are not equal.
      return hash * 31 + deadlineHash;
   }

   @Override
   public final String toString() {
      return "ActiveSegment(segment=" + this.segment + ", deadlineMs=" + this.deadlineMs + ")";
   }
}
