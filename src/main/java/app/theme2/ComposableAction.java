/*
 * Stores the arguments of a ComposeModifierKt.draw call so a composer can re-run it: invoke
 * unpacks the composer, sets bit 0 in the stored changed flags, passes them through
 * ParticleRenderer.adjustChanged and draws with the saved duration, icon and default flags.
 */
package app.theme2;

import core.UnitValue;

import app.compose.runtime.ComposerHandle;
import app.compose.runtime.ParticleRenderer;

import ui.Modifier2;

import widgets.ComposeModifierKt;

import app.functions.Callback2;

public final class ComposableAction implements Callback2 {
   public final long $duration;
   public final Modifier2 $icon;
   public final int $$changed;
   public final int $$default;

   public ComposableAction(long duration, Modifier2 icon, int changed, int defaults) {
      this.$duration = duration;
      this.$icon = icon;
      this.$$changed = changed;
      this.$$default = defaults;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      ComposerHandle composer = (ComposerHandle)composerArg;
      ((Number)changedArg).intValue();
      int changed = ParticleRenderer.adjustChanged(this.$$changed | 1);
      ComposeModifierKt.draw(this.$duration, this.$icon, composer, changed, this.$$default);
      // Returns the unit value, so callers get no result.
      return UnitValue.INSTANCE;
   }
}
