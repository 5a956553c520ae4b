/*
 * Creates one static composition local at class load, whose default comes from a SwitchSupplier
 * built with argument 7.
 */
package app.theme2;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import app.emby.SwitchSupplier;

public abstract class ShapeDefaultsA {
   public static final StaticProvidableCompositionLocal provider;

   static {
      SwitchSupplier supplier = new SwitchSupplier(7);
      provider = new StaticProvidableCompositionLocal(supplier);
   }
}
