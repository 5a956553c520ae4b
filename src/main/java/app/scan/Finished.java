/*
 * A ScanOutcome for one source id that carries a scope count and a discovered count; all three
 * fields take part in equality, hashing and text.
 */
package app.scan;

import java.util.Objects;

public final class Finished extends ScanOutcome {
   public final String sourceId;
   public final int scopeCount;
   public final int discovered;

   public Finished(String sourceId, int scopeCount, int discovered) {
      super();
      this.sourceId = sourceId;
      this.scopeCount = scopeCount;
      this.discovered = discovered;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof Finished)) {
         return false;
      }
      Finished finished = (Finished) other;
      if (!Objects.equals(sourceId, finished.sourceId)) {
         return false;
      }
      if (scopeCount != finished.scopeCount) {
         return false;
      }
      return discovered == finished.discovered;
   }

   @Override
   public final int hashCode() {
      // sourceId is dereferenced here, so it must be non-null even though equals compares it with
      // Objects.equals.
      int result = sourceId.hashCode() * 31;
      result = (result + Integer.hashCode(scopeCount)) * 31;
      // With sourceId hash h, scopeCount 2 and discovered 5, the result is (h*31 + 2)*31 + 5.
      return Integer.hashCode(discovered) + result;
   }

   @Override
   public final String toString() {
      return "Finished(sourceId=" + sourceId + ", scopeCount=" + scopeCount + ", discovered=" + discovered + ")";
   }
}
