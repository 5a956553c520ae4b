/*
 * Compose calls invoke to restart a composable, with the composer and a force value it reads but
 * does not use; the kind chosen at construction picks which composable to replay with the captured
 * arguments.
 */
package app.compose.runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.text.TextStyle;
import app.theme2.TextComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Merged restart block of composables: kind selects the composable that a recomposition replays
 * with the captured arguments. Kind 5 replays TextComponents.label(style, content).
 */
public final class LoadRootContinuation implements Function2 {
   private final int kind;
   private final Object first;
   private final Object second;
   private final int changed;

   /**
    * Kind comes last here, after the two arguments and the flags.
    */
   public LoadRootContinuation(Object first, Object second, int changed, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.changed = changed;
   }

   @Override
   public Object invoke(Object composer, Object force) {
      ((Number) force).intValue();
      switch (this.kind) {
         case 5:
            // Bit 1 is set on the saved flags before updateChangedFlags, so every replay carries
            // it.
            TextComponents.label((TextStyle) this.first, (ComposableLambda) this.second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         // Any kind other than 5 throws.
         default:
            throw new IllegalStateException("LoadRootContinuation kind " + this.kind);
      }
   }
}
