/*
 * A subtitle adjustment carrying one integer delta, with value equality on that delta.
 */
package app.subtitle2;

public final class Adjust implements SubtitleAdjustment {
   public final int delta;

   public Adjust(int delta) {
      this.delta = delta;
   }

   @Override
   public String toString() {
      return "Adjust(delta=" + delta + ")";
   }

   @Override
   public int hashCode() {
      return Integer.hashCode(delta);
   }

   @Override
   public boolean equals(Object other) {
      label22: {
         if(this != other) {
            if(other instanceof Adjust) {
               if(delta == ((Adjust)other).delta) {
                  break label22;
               }

               return false;
            }

           return false;
         }
      }

      return true;
   }
}
