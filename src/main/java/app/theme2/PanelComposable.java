package app.theme2;

import core.UnitValue;

import app.compose.runtime.ComposerHandle;
import app.compose.runtime.ParticleRenderer;

import app.mapping.MediaRowKind;

import styles.ProfileTextState;
import styles.ElevationHolder;

import ui.Modifier2;

import app.measure.ShapeHolder;

import app.functions.Callback1;
import app.functions.Callback2;

/**
 * Re-runs TextComponents.caption with the 15 arguments captured at construction, plus the composer
 * and two adjusted flag words.
 */
public final class PanelComposable implements Callback2 {
   public final int $$changed;
   public final int $$changed1;
   public final int $$default;
   public final String $ascent;
   public final ElevationHolder $color;
   public final ProfileTextState $deviceInfo;
   public final boolean $wrap;
   public final long $emittedBy;
   public final ShapeHolder $glyph;
   public final int $layoutId;
   public final long $lines;
   public final int $maxLines;
   public final int $minLines;
   public final Modifier2 $rectangle;
   public final long $receiver;
   public final long $span;
   public final Callback1 $style;
   public final MediaRowKind $viewX;

   /**
    * Values reach caption in this same order. receiver, span, emittedBy and lines are all long,
    * and layoutId, maxLines and minLines are all int, so a swap among them still compiles.
    */
   public PanelComposable(String ascent, Modifier2 rectangle, long receiver, long span, ElevationHolder color, ProfileTextState deviceInfo, long emittedBy, ShapeHolder glyph, long lines, int layoutId, boolean wrap, int maxLines, int minLines, Callback1 style, MediaRowKind viewX, int changed, int changed1, int defaults) {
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
      ComposerHandle composer = (ComposerHandle)composerArg;
      ((Number)changedArg).intValue();
      // Only the first flag word gets bit 0 set. The second is adjusted exactly as captured.
      int changed = ParticleRenderer.adjustChanged(this.$$changed | 1);
      int changed1 = ParticleRenderer.adjustChanged(this.$$changed1);
      TextComponents.caption(this.$ascent, this.$rectangle, this.$receiver, this.$span, this.$color, this.$deviceInfo, this.$emittedBy, this.$glyph, this.$lines, this.$layoutId, this.$wrap, this.$maxLines, this.$minLines, this.$style, this.$viewX, composer, changed, changed1, this.$$default);
      return UnitValue.INSTANCE;
   }
}
