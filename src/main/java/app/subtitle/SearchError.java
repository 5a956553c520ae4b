package app.subtitle;

import app.encoding.SearchResultSimple;

import support.HashCombiner;
import support.ObjectChecks;

import text.StringBuilders;

/**
 * Search result carrying an error message together with originalCount and durationMs.
 */
public final class SearchError extends SearchResultSimple {
   public final int originalCount;
   public final String error;
   public final long durationMs;

   /**
    * Parameters come in the reverse of field order, durationMs first and originalCount last.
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

         if(!ObjectChecks.areEqual(this.error, that.error)) {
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
      // Folds in originalCount, then error, then durationMs, the same fields equals compares.
      // durationMs is added last without a multiply.
      int hash = HashCombiner.addString(Integer.hashCode(this.originalCount) * 31, this.error, 31);
      return Long.hashCode(this.durationMs) + hash;
   }

   @Override
   public String toString() {
      StringBuilder builder = StringBuilders.builderWithInt("Error(originalCount=", this.originalCount, ", error=", this.error, ", durationMs=");
      return StringBuilders.finishWithLong(this.durationMs, ")", builder);
   }
}
