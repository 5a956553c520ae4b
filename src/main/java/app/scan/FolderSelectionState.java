/*
 * Immutable value of a ScopeState, a pending flag and an optional reason, with a second
 * constructor that replaces chosen arguments with defaults according to a bit mask.
 */
package app.scan;

import java.util.Objects;

public final class FolderSelectionState {
   public final ScopeState scopeState;
   public final boolean pending;
   public final String reason;

   public FolderSelectionState(ScopeState scopeState, boolean pending, String reason) {
      this.scopeState = scopeState;
      this.pending = pending;
      this.reason = reason;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof FolderSelectionState)) {
         return false;
      }
      FolderSelectionState state = (FolderSelectionState) other;
      // The scope states are compared by reference, while hashCode below calls hashCode on
      // scopeState, so hashing needs it non-null.
      if (scopeState != state.scopeState) {
         return false;
      }
      if (pending != state.pending) {
         return false;
      }
      return Objects.equals(reason, state.reason);
   }

   @Override
   public final int hashCode() {
      int result = (scopeState.hashCode() * 31 + Boolean.hashCode(pending)) * 31;
      return result + (reason == null ? 0 : reason.hashCode());
   }

   @Override
   public final String toString() {
      return "FolderSelectionState(scopeState=" + scopeState + ", pending=" + pending + ", reason=" + reason + ")";
   }

   // Applies the defaults for the parameters whose bits are set in mask.
   public FolderSelectionState(boolean pending, String reason, int mask) {
      // The scope state is always ScopeState.NONE; bit 2 forces pending to false and bit 4 forces
      // reason to null, whatever was passed. Mask 6 yields (NONE, false, null); mask 0 keeps both
      // arguments.
      this(ScopeState.NONE, (mask & 2) != 0 ? false : pending, (mask & 4) != 0 ? null : reason);
   }
}
