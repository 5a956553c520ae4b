/*
 * FutureAtomicHelper subclass that adds a mutable long size and an IndirectPointerInputChange span
 * to the int it passes up.
 */
package app.channelsync;

import app.acra.FutureAtomicHelper;
import app.dialogs.IndirectPointerInputChange;

public final class FontSizeSpan extends FutureAtomicHelper {
   public long size;
   public IndirectPointerInputChange span;

   public FontSizeSpan(int value) {
      super(value);
   }
}
