/*
 * Exposes a single static composition local, created once when the class loads. Its default value
 * comes from a SwitchSupplier constructed with 10.
 */
package app.theme2;

import androidx.compose.runtime.StaticProvidableCompositionLocal;
import app.emby.SwitchSupplier;

public abstract class ImageLoaderHolder {
   public static final StaticProvidableCompositionLocal imageLoader;

   static {
      SwitchSupplier supplier = new SwitchSupplier(10);
      imageLoader = new StaticProvidableCompositionLocal(supplier);
   }
}
