/*
 * Supplies objects on demand through a Kotlin no-argument function: invoke picks a task by kind.
 * Kind 16 builds a disk cache in a folder under the scraper context's cache directory, and any
 * other kind resolves target as a class from the Koin container. A failed cache build is logged
 * and yields null; anything else thrown leaves invoke unchecked.
 */
package androidx.lifecycle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;




import app.scrape.DetailDiskCache;
import app.scrape.CloudScraper;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Dispatches on kind to one small task; target must have the type that task casts to, or d throws
 * ClassCastException.
 */
public final class LazyInitializers implements kotlin.jvm.functions.Function0 {
   public final int kind;
   public final Object target;

   public LazyInitializers(int id, Object target) {
      this.kind = id;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      try {
         switch (this.kind) {
            case 16: {
               CloudScraper scraper = (CloudScraper)this.target;

               try {
                  // An exception from the cache constructor becomes a warning naming only the
                  // exception's class, and invoke returns null instead of failing.
                  return new DetailDiskCache(new File(scraper.getContext().getCacheDir(), "tmdb_detail_v1"));
               } catch (Exception e) {
                  timber.log.Timber.Forest log = timber.log.Timber.Forest;
                  Object[] args = new Object[]{e.getClass().getSimpleName()};
                  log.w("[DetailDiskCache] unavailable error=%s; retaining memory and network fallback", args);
                  return null;
               }
            }
            default:
               // Every kind but 16 lands here: target must be a Class, looked up with no qualifier
               // and no parameters.
               return org.koin.java.KoinJavaComponent.get((Class)this.target, null, null);
         }
      } catch (Throwable thrown) {
         // Function0.invoke declares no checked exceptions, so throwables are passed through
         // sneakyThrow rather than wrapped.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is erased at runtime, so the original throwable is thrown unchanged; the return type
      // only lets callers write throw sneakyThrow(...).
      throw (T)thrown;
   }
}
