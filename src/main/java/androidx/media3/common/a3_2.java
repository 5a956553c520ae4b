/*
 * Serves two unrelated callbacks sharing fields: A holds a state or value, B the target, and i
 * picks the branch in invoke. As a view action, a sets state A on a side sheet. As a listener
 * call, invoke passes a field read from B together with A to Q.
 */
package androidx.media3.common;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

public final class a3_2 implements androidx.media3.common.util.s_2, t4.r_2 {
   public final int i;
   public final Object B;
   public final int A;

   public a3_2(int value, int id, Object target) {
      this.i = id;
      this.B = target;
      this.A = value;
   }

   @Override
   public boolean a(View view) {
      SideSheetBehavior behavior = (SideSheetBehavior)this.B;
      int state = this.A;
      // States 1 and 2, named DRAGGING and SETTLING in the message, are rejected rather than
      // applied.
      if (state == 1 || state == 2) {
         String name;
         if (state == 1) {
            name = "DRAGGING";
         } else {
            name = "SETTLING";
         }

         throw new IllegalArgumentException(a4.c_2.l(new StringBuilder("STATE_"), name, " should not be set externally."));
      }

      Reference viewRef = behavior.p;
      if (viewRef != null && viewRef.get() != null) {
         View sheet = (View)behavior.p.get();
         Runnable settle = new androidx.media3.common.audio.a_2(state, 2, behavior);
         ViewParent parent = sheet.getParent();
         // If the parent still has a layout pending and the sheet is attached, the runnable is
         // posted to run later; otherwise it runs at once.
         if (parent != null && parent.isLayoutRequested()) {
            if (sheet.isAttachedToWindow()) {
               sheet.post(settle);
               return true;
            }
         }

         settle.run();
         return true;
      }

      // With no live sheet view, r is called with the state directly.
      behavior.r(state);
      return true;
   }

   @Override
   public void invoke(Object listener) {
      // With i equal to 0, B is read as p3_2 and field x is passed; any other i reads field a of a
      // y1_2.
      switch (this.i) {
         case 0:
            p3_2 info = (p3_2)this.B;
            ((s2.d_2)listener).Q(info.x, this.A);
            break;
         default:
            androidx.media3.exoplayer.y1_2 playbackInfo = (androidx.media3.exoplayer.y1_2)this.B;
            ((s2.d_2)listener).Q(playbackInfo.a, this.A);
      }
   }
}
