/*
 * Wraps one error string as a CandidateResult value, with equality, hashing and text form all
 * based on that string alone.
 */
package app.subtitle;

import kotlin.jvm.internal.Intrinsics;


public final class ErrorMessage extends CandidateResult {
   public final String error;

   public ErrorMessage(String error) {
      this.error = error;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if(this == other) {
         result = true;
      } else {
         if(!(other instanceof ErrorMessage)) {
            return false;
         }

         ErrorMessage that = (ErrorMessage)other;
         if(!Intrinsics.areEqual(this.error, that.error)) {
            return false;
         }

         result = true;
      }

      return result;
   }

   @Override
   public int hashCode() {
      // hashCode calls error.hashCode() directly, so error must be non-null here even though
      // equals, through Intrinsics.areEqual, accepts null.
      return this.error.hashCode();
   }

   @Override
   public String toString() {
      return "Error(error=" + this.error + ")";
   }
}
