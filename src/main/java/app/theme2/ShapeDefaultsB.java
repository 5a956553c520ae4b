package app.theme2;

import app.compose.runtime.ProviderWrapper;

import app.emby.SwitchSupplier;

public abstract class ShapeDefaultsB {
   public static final ProviderWrapper provider;

   static {
      // Builds the shared provider once, at class load, from SwitchSupplier(8).
      SwitchSupplier supplier = new SwitchSupplier(8);
      provider = new ProviderWrapper(supplier);
   }
}
