package androidx.lifecycle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;


import com.garretec.tv.ui.background.AmbientLightView;
import com.garretec.tv.ui.startup.fragment.ConnectHelpAlertFragment;
import com.garretec.tv.ui.widget.TVNavigationRailView;

import app.remote.BaiduAuthClient;
import app.remote.NotificationChecker;

import app.scraper.DetailDiskCache;
import app.scraper.TmdbScraper;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Dispatches on i to one small task; A must have the type that task casts to, or d throws
 * ClassCastException.
 */
public final class z0_2 implements kotlin.jvm.functions.Function0 {
   public final int i;
   public final Object A;

   public z0_2(int id, Object target) {
      this.i = id;
      this.A = target;
   }

   @Override
   public final Object invoke() {
      try {
         switch (this.i) {
            case 8: {
               BaiduAuthClient client = (BaiduAuthClient)this.A;
               Context context = client.context;
               androidx.appcompat.widget.e0_2 keyBuilder = new androidx.appcompat.widget.e0_2(context);
               keyBuilder.D();
               return n6.b_2.a(context, "baidu_token_prefs", keyBuilder.e());
            }
            case 9:
               ((NotificationChecker)this.A).settings.W(ae.f_2.c, "1.3");
               return Unit.INSTANCE;
            case 16: {
               TmdbScraper scraper = (TmdbScraper)this.A;

               try {
                  return new DetailDiskCache(new File(scraper.context.getCacheDir(), "tmdb_detail_v1"));
               } catch (Exception e) {
                  pw.a_2 log = pw.c_2.a;
                  Object[] args = new Object[]{e.getClass().getSimpleName()};
                  log.n("[DetailDiskCache] unavailable error=%s; retaining memory and network fallback", args);
                  return null;
               }
            }
            case 17:
               ((ConnectHelpAlertFragment)this.A).w().W();
               return Unit.INSTANCE;
            case 19:
               ((AmbientLightView)this.A).applyStyle(true);
               return Unit.INSTANCE;
            case 24:
               ((TVNavigationRailView)this.A).applyCapsuleStyle();
               return Unit.INSTANCE;
            default:
               return androidx.media3.session.legacy.n_2.s((Class)this.A);
         }
      } catch (Throwable thrown) {
         // Rethrows the original throwable, checked or not, without wrapping it.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the throwable is thrown as is; the return type
      // only lets callers write throw.
      throw (T)thrown;
   }
}
