/*
 * Forwards SurfaceHolder lifecycle events to an MpvBackend. Creation attaches the surface with the
 * holder's frame size. A size change either reports the new size as a property or attaches the
 * surface, and destruction detaches it.
 */
package app.module2;

import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

import kotlin.jvm.internal.Intrinsics;

public final class SurfaceCallback implements SurfaceHolder.Callback {
   public final MpvBackend renderer;

   public SurfaceCallback(MpvBackend renderer) {
      this.renderer = renderer;
   }

   @Override
   public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      MpvBackend backend = this.renderer;
      // Only when surfaceAttached is set is the size sent as "WxH", so width 1920 and height 1080
      // give "1920x1080". Otherwise the surface is attached with these dimensions, so a change
      // event can stand in for a creation.
      if (backend.surfaceAttached) {
         backend.events.setProperty("android-surface-size", width + "x" + height);
         return;
      }

      Surface surface = holder.getSurface();
      Intrinsics.checkNotNullExpressionValue(surface, "getSurface(...)");
      backend.attachSurface(surface, width, height);
   }

   @Override
   public final void surfaceCreated(SurfaceHolder holder) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Rect frame = holder.getSurfaceFrame();
      Surface surface = holder.getSurface();
      Intrinsics.checkNotNullExpressionValue(surface, "getSurface(...)");
      // Uses the holder's current frame size, because surfaceCreated receives no dimensions.
      this.renderer.attachSurface(surface, frame.width(), frame.height());
   }

   @Override
   public final void surfaceDestroyed(SurfaceHolder holder) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      this.renderer.detachSurface();
   }
}
