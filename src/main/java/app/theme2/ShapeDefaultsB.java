/*
 * Creates one static composition local at class load, whose default comes from a SwitchSupplier
 * built with argument 8.
 */
package app.theme2;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import app.emby.SwitchSupplier;

public abstract class ShapeDefaultsB {
   public static final StaticProvidableCompositionLocal provider;

   static {
      SwitchSupplier supplier = new SwitchSupplier(8);
      provider = new StaticProvidableCompositionLocal(supplier);
   }
}
