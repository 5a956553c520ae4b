/*
 * FutureAtomicHelper subclass adding a handled flag, a long size and an IndirectPointerInputChange
 * span.
 */
package app.channelsync;

import app.acra.FutureAtomicHelper;
import app.dialogs.IndirectPointerInputChange;

public final class FontWeightSpan extends FutureAtomicHelper {
   public boolean handled;
   public long size;
   public IndirectPointerInputChange span;

   public FontWeightSpan(int value) {
      super(value);
   }
}
