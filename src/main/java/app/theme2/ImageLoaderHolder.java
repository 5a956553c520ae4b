package app.theme2;

import app.compose.runtime.ProviderWrapper;
import app.emby.SwitchSupplier;

public abstract class ImageLoaderHolder {
   /**
    * Created once at class initialization and shared by every reader.
    */
   public static final ProviderWrapper imageLoader;

   static {
      SwitchSupplier supplier = new SwitchSupplier(10);
      imageLoader = new ProviderWrapper(supplier);
   }
}
