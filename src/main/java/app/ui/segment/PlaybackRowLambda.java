/*
 * Composable lambda that renders one LabeledRows.LabeledRow from captured values: an active flag,
 * a modifier, a style and two long values. invoke delegates to invoke2, which casts the composer
 * and passes the values on with flags from updateChangedFlags(1).
 */
package app.ui.segment;

import app.compose.graphics.Style;
import app.compose.runtime.ComposeState;
import androidx.compose.runtime.Composer;
import app.compose.ui.Modifier2;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import rows.LabeledRows;

public final class PlaybackRowLambda implements Function2 {
   public final long secondaryValue;
   public final boolean active;
   public final Style style;
   public final long primaryValue;
   public final Modifier2 modifier;

   public PlaybackRowLambda(boolean active, Modifier2 modifier, Style style, long primaryValue, long secondaryValue, int mask) {
      this.active = active;
      this.modifier = modifier;
      this.style = style;
      this.primaryValue = primaryValue;
      this.secondaryValue = secondaryValue;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      return invoke2(composerArg, changed);
   }

   public final Object invoke2(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      ((Integer)changed).getClass();
      int flags = ComposeState.updateChangedFlags(1);
      LabeledRows.LabeledRow(this.active, this.modifier, this.style, this.primaryValue, this.secondaryValue, composer, flags);
      return Unit.INSTANCE;
   }
}
