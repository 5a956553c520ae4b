/*
 * Records, as a FilterResult, that filtering left nothing: it keeps the count before filtering and
 * the list of rules applied, and compares, hashes and prints by those two.
 */
package app.subtitle;

import java.util.ArrayList;


public final class NoCandidatesAfterFilter extends FilterResult {
   public final int originalCount;
   public final ArrayList filterRules;

   public NoCandidatesAfterFilter(int originalCount, ArrayList filterRules) {
      this.originalCount = originalCount;
      this.filterRules = filterRules;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if(this != other) {
         if(other instanceof NoCandidatesAfterFilter) {
            NoCandidatesAfterFilter that = (NoCandidatesAfterFilter)other;
            // filterRules is compared with ArrayList.equals, so the same rules in the same order
            // are required, and filterRules must be non-null.
            if(this.originalCount == that.originalCount && this.filterRules.equals(that.filterRules)) {
               result = true;
               return result;
            }
         }

         result = false;
      } else {
         result = true;
      }

      return result;
   }

   @Override
   public int hashCode() {
      // The constant 0 is mixed in where a filtered count would sit, so the hash depends only on
      // originalCount and filterRules.
      return ((Integer.hashCode(this.originalCount) * 31) + Integer.hashCode(0)) * 31 + this.filterRules.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("NoCandidatesAfterHardFilter(originalCount=");
      builder.append(this.originalCount);
      builder.append(", filteredCount=");
      builder.append(0);
      builder.append(", filterRules=");
      builder.append(this.filterRules);
      builder.append(")");
      return builder.toString();
   }
}
