/*
 * Describes, as a FilterResult, a search that ended in an error, holding the count before
 * filtering, the message and the elapsed milliseconds, and defining value equality over all three.
 */
package app.subtitle;

import kotlin.jvm.internal.Intrinsics;

public final class SearchError extends FilterResult {
   public final int originalCount;
   public final String error;
   public final long durationMs;

   /**
    * Arguments arrive as duration, message, count, which is the reverse of the field order, so
    * check positions when calling.
    */
   public SearchError(long durationMs, String error, int originalCount) {
      this.originalCount = originalCount;
      this.error = error;
      this.durationMs = durationMs;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if(this == other) {
         result = true;
      } else {
         if(!(other instanceof SearchError)) {
            return false;
         }

         SearchError that = (SearchError)other;
         if(this.originalCount != that.originalCount) {
            return false;
         }

         if(!Intrinsics.areEqual(this.error, that.error)) {
            return false;
         }

         if(this.durationMs != that.durationMs) {
            return false;
         }

         result = true;
      }

      return result;
   }

   @Override
   public int hashCode() {
      // error is dereferenced here, so it must be non-null for hashing even though equals accepts
      // null.
      int hash = ((Integer.hashCode(this.originalCount) * 31) + this.error.hashCode()) * 31;
      return Long.hashCode(this.durationMs) + hash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("Error(originalCount=").append(this.originalCount).append(", error=").append(this.error).append(", durationMs=");
      return builder.append(this.durationMs).append(")").toString();
   }
}
