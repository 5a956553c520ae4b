/*
 * ProvidableLocal whose provide wraps each value in a y_2 together with this factory and whether
 * the value is null.
 */
package app.media.internal;

import functions.Supplier;

public final class PopupWrapperFactory extends ProvidableLocal {
   public PopupWrapperFactory(Supplier defaultFactory) {
      super(defaultFactory);
   }

   @Override
   public final androidx.appcompat.widget.y_2 provide(Object value) {
      return new androidx.appcompat.widget.y_2(this, value, value == null, null, false);
   }
}
