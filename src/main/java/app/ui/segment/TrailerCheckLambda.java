/*
 * One Function3 class serving two composable bodies, selected by kind. Kind 0 runs inside
 * AnimatedVisibility and draws the ic_check drawable through IconWidgets.icon, passing value
 * along. Any other kind runs as an InfoRowItem body and shows value, passed through c_2.i and
 * TimeFormat.formatDuration, as a caption.
 */
package app.ui.segment;

import androidx.compose.foundation.layout.q1_2;
import app.compose.animation.AnimatedVisibilityScope;
import app.compose.material.IconWidgets;
import androidx.compose.runtime.Composer;
import app.compose.ui.ModifierCompanion;
import kotlin.jvm.functions.Function3;
import app.media5.TimeFormat;
import app.theme2.TextComponents;
import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.time.c_2;
import kotlin.Unit;

public final class TrailerCheckLambda implements Function3 {
   public final long value;
   public final int kind;

   public TrailerCheckLambda(long value, int kind) {
      this.kind = kind;
      this.value = value;
   }

   @Override
   public final Object invoke(Object receiver, Object composerArg, Object changed) {
      // Every kind other than 0 takes the default branch; kind is not range-checked.
      switch (kind) {
         case 0: {
            AnimatedVisibilityScope scope = (AnimatedVisibilityScope)receiver;
            Composer composer = (Composer)composerArg;
            ((Integer)changed).getClass();
            Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
            IconWidgets.icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(com.garretec.tv.R.drawable.ic_check, composer, 0), null,
                  androidx.compose.foundation.layout.l_2.j(ModifierCompanion.INSTANCE, 3), this.value, composer, 440, 0);
            return Unit.INSTANCE;
         }
         default: {
            q1_2 row = (q1_2)receiver;
            Composer composer = (Composer)composerArg;
            int flags = (Integer)changed;
            Intrinsics.checkNotNullParameter(row, "$this$InfoRowItem");
            // shouldExecute decides from the changed flags whether this body must run. When it
            // returns false, skipToGroupEnd keeps the previously emitted caption instead of
            // composing it again.
            if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
               TextComponents.caption(TimeFormat.formatDuration(c_2.i(this.value)), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
      }
   }
}
