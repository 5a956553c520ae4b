/*
 * Immutable pair of floats, a frame height and a vertical offset, with value equality, a hash that
 * combines both fields by the multiply-by-31 step, and a readable text form.
 */
package app.hero.trailer;

public final class MiteNexFraming {
   public final float frameHeight;
   public final float offsetY;

   public MiteNexFraming(float frameHeight, float offsetY) {
      this.frameHeight = frameHeight;
      this.offsetY = offsetY;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MiteNexFraming)) {
         return false;
      } else {
         MiteNexFraming that = (MiteNexFraming)other;
         // Float.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0,
         // consistent with Float.hashCode.
         if (Float.compare(this.frameHeight, that.frameHeight) != 0) {
            return false;
         } else {
            return Float.compare(this.offsetY, that.offsetY) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      int hash = Float.hashCode(this.frameHeight);
      return hash * 31 + Float.hashCode(this.offsetY);
   }

   @Override
   public final String toString() {
      return "MiteNexFraming(frameHeight=" + this.frameHeight + ", offsetY=" + this.offsetY + ")";
   }
}
