/*
 * Immutable top and bottom float pair with value equality, a hash built the same way as
 * MiteNexFraming's, and a readable text form.
 */
package app.hero.trailer;

public final class MiteNexLetterbox {
   public final float top;
   public final float bottom;

   public MiteNexLetterbox(float top, float bottom) {
      this.top = top;
      this.bottom = bottom;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MiteNexLetterbox)) {
         return false;
      } else {
         MiteNexLetterbox that = (MiteNexLetterbox)other;
         // Float.compare keeps equals consistent with Float.hashCode: NaN matches NaN, while 0.0
         // and -0.0 count as different.
         if (Float.compare(this.top, that.top) != 0) {
            return false;
         } else {
            return Float.compare(this.bottom, that.bottom) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      int hash = Float.hashCode(this.top);
      return hash * 31 + Float.hashCode(this.bottom);
   }

   @Override
   public final String toString() {
      return "MiteNexLetterbox(top=" + this.top + ", bottom=" + this.bottom + ")";
   }
}
