/*
 * Immutable triple of a locator value, a display path and a display name; two candidates are equal
 * only when all three strings match.
 */
package app.scan;

public final class ScopeCandidate {
   public final String locatorValue;
   public final String displayPath;
   public final String displayName;

   public ScopeCandidate(String locatorValue, String displayPath, String displayName) {
      this.locatorValue = locatorValue;
      this.displayPath = displayPath;
      this.displayName = displayName;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof ScopeCandidate)) {
         return false;
      }
      ScopeCandidate candidate = (ScopeCandidate) other;
      // This object's fields are dereferenced directly here and in hashCode, so all three must be
      // non-null; a null field on the other candidate simply makes the comparison false.
      if (!locatorValue.equals(candidate.locatorValue)) {
         return false;
      }
      if (!displayPath.equals(candidate.displayPath)) {
         return false;
      }
      return displayName.equals(candidate.displayName);
   }

   @Override
   public final int hashCode() {
      // With field hashes a, b and c the result is (a*31 + b)*31 + c.
      int result = (locatorValue.hashCode() * 31 + displayPath.hashCode()) * 31;
      return displayName.hashCode() + result;
   }

   @Override
   public final String toString() {
      return "ScopeCandidate(locatorValue=" + locatorValue + ", displayPath=" + displayPath + ", displayName=" + displayName + ")";
   }
}
