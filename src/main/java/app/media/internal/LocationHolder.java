/*
 * Mutable int location in which Integer.MIN_VALUE means unset, so isValid is false only for that
 * value.
 */
package app.media.internal;

public final class LocationHolder {
   public int location;

   public LocationHolder(int location) {
      this.location = location;
   }

   public final boolean isValid() {
      boolean valid;
      if (this.location != Integer.MIN_VALUE) {
         valid = true;
      } else {
         valid = false;
      }

      return valid;
   }

   @Override
   public final String toString() {
      // Appends the location to the default Object string, e.g. ending in { location = 5 }.
      return androidx.work.impl.background.systemjob.c_2.l(new StringBuilder().append(super.toString())
              .append("{ location = "), this.location, " }");
   }
}
