/*
 * Immutable pair of an int count and a complete flag; equality, hashing and text all use both
 * fields, so two results with the same count and flag are interchangeable.
 */
package app.scan;

public final class DispatchResult {
   public final int count;
   public final boolean complete;

   public DispatchResult(int count, boolean complete) {
      this.count = count;
      this.complete = complete;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof DispatchResult)) {
         return false;
      }
      DispatchResult dispatchResult = (DispatchResult) other;
      if (count != dispatchResult.count) {
         return false;
      }
      return complete == dispatchResult.complete;
   }

   @Override
   public final int hashCode() {
      // The count is weighted by 31 before the flag is added: count 2 with complete true gives
      // 2*31 + Boolean.hashCode(true) = 62 + 1231 = 1293.
      int result = Integer.hashCode(count) * 31;
      return Boolean.hashCode(complete) + result;
   }

   @Override
   public final String toString() {
      return "DispatchResult(count=" + count + ", complete=" + complete + ")";
   }
}
