/*
 * AuthUiState keyed by an int alone, so equal keys mean equal objects.
 */
package app.media.internal;

public final class IntKeyed extends AuthUiState {
   public final int key;

   public IntKeyed(int key) {
      this.key = key;
   }

   @Override
   public final boolean equals(Object other) {
      boolean same;
      if (other instanceof IntKeyed && ((IntKeyed)other).key == this.key) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public final int hashCode() {
      // Hash is key times 31, e.g. key 3 gives 93, so equal keys give equal hashes.
      return this.key * 31;
   }
}
