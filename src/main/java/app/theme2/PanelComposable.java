/*
 * Captures every argument of a TextComponents.caption call, including its two changed-flag words
 * and its default mask, and replays that call when invoked with a Composer. invoke sets bit 0 of
 * the first flags word before passing it to updateChangedFlags, and passes the second word through
 * updateChangedFlags without that bit.
 */
package app.theme2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.style.TextAlign;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PanelComposable implements Function2 {
   public final int $$changed;
   public final int $$changed1;
   public final int $$default;
   public final String $ascent;
   public final FontWeight $color;
   public final FontFamily $deviceInfo;
   public final boolean $wrap;
   public final long $emittedBy;
   public final TextAlign $glyph;
   public final int $layoutId;
   public final long $lines;
   public final int $maxLines;
   public final int $minLines;
   public final Modifier $rectangle;
   public final long $receiver;
   public final long $span;
   public final Function1 $style;
   public final TextStyle $viewX;

   /**
    * Parameter order matches the argument order of the caption call in invoke, not the field
    * declaration order; keep the two aligned when adding a parameter.
    */
   public PanelComposable(String ascent, Modifier rectangle, long receiver, long span, FontWeight color, FontFamily deviceInfo, long emittedBy, TextAlign glyph, long lines, int layoutId, boolean wrap, int maxLines, int minLines, Function1 style, TextStyle viewX, int changed, int changed1, int defaults) {
      this.$ascent = ascent;
      this.$rectangle = rectangle;
      this.$receiver = receiver;
      this.$span = span;
      this.$color = color;
      this.$deviceInfo = deviceInfo;
      this.$emittedBy = emittedBy;
      this.$glyph = glyph;
      this.$lines = lines;
      this.$layoutId = layoutId;
      this.$wrap = wrap;
      this.$maxLines = maxLines;
      this.$minLines = minLines;
      this.$style = style;
      this.$viewX = viewX;
      this.$$changed = changed;
      this.$$changed1 = changed1;
      this.$$default = defaults;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      // Both arguments are cast eagerly: a first argument that is not a Composer or a second that
      // is not a Number throws ClassCastException before caption runs, and the second's value is
      // otherwise unused.
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
      // Only the first word gets bit 0 set; changed1 goes through updateChangedFlags as stored.
      int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
      TextComponents.caption(this.$ascent, this.$rectangle, this.$receiver, this.$span, this.$color, this.$deviceInfo, this.$emittedBy, this.$glyph, this.$lines, this.$layoutId, this.$wrap, this.$maxLines, this.$minLines, this.$style, this.$viewX, composer, changed, changed1, this.$$default);
      return Unit.INSTANCE;
   }
}
