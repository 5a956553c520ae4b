/*
 * ValueHolder whose value is the current value of its ObservableState, read fresh on every call.
 * Equality, hash and string form all follow that state object.
 */
package app.media.internal;

public final class DynamicValueHolder implements ValueHolder {
   public final ObservableState stateHolder;

   public DynamicValueHolder(ObservableState stateHolder) {
      this.stateHolder = stateHolder;
   }

   @Override
   public final Object readValue(LocalMap locals) {
      // The locals map is ignored, and two reads can differ if the state changes in between.
      return this.stateHolder.getValue();
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof DynamicValueHolder) {
            DynamicValueHolder holder = (DynamicValueHolder)other;
            if (this.stateHolder.equals(holder.stateHolder)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      return this.stateHolder.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("DynamicValueHolder(state=");
      builder.append(this.stateHolder);
      builder.append(")");
      return builder.toString();
   }
}
