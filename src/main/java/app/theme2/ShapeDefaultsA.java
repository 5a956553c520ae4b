package app.theme2;

import app.compose.runtime.ProviderWrapper;

import app.emby.SwitchSupplier;

public abstract class ShapeDefaultsA {
   public static final ProviderWrapper provider;

   static {
      // Builds the shared provider once, at class load, from SwitchSupplier(7).
      SwitchSupplier supplier = new SwitchSupplier(7);
      provider = new ProviderWrapper(supplier);
   }
}
