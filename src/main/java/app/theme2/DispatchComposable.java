/*
 * Holds the saved arguments of an icon-drawing call and replays them on invoke, picking the
 * routine by $r8$classId: 0 calls MathUtils.showVector, any other value calls
 * MathUtils.showPainter. Both paths set bit 0 of the saved changed flags and pass them through
 * ParticleRenderer.adjustChanged.
 */
package app.theme2;

import icons.MathUtils;

import vector.IconVector;

import painter.IconPainter;

import core.UnitValue;

import app.compose.runtime.ComposerHandle;
import app.compose.runtime.ParticleRenderer;

import ui.Modifier2;

import app.functions.Callback2;

public final class DispatchComposable implements Callback2 {
   public final int $r8$classId;
   public final Object $icon;
   public final String $state;
   public final Modifier2 $step;
   public final long $vertice;
   public final int $$changed;
   public final int $$default;

   /**
    * classId decides how $icon is cast later, so icon must be an IconVector when classId is 0 and
    * an IconPainter otherwise, or invoke throws ClassCastException.
    */
   public DispatchComposable(Object icon, String state, Modifier2 step, long vertice, int changed, int defaults, int classId) {
      this.$r8$classId = classId;
      this.$icon = icon;
      this.$state = state;
      this.$step = step;
      this.$vertice = vertice;
      this.$$changed = changed;
      this.$$default = defaults;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      int changed;
      ComposerHandle composer;
      switch(this.$r8$classId) {
      case 0:
         composer = (ComposerHandle)composerArg;
         ((Number)changedArg).intValue();
         changed = ParticleRenderer.adjustChanged(this.$$changed | 1);
         MathUtils.showVector((IconVector)this.$icon, this.$state, this.$step, this.$vertice, composer, changed, this.$$default);
         break;
      // Every nonzero classId lands here, not only 1.
      default:
         composer = (ComposerHandle)composerArg;
         ((Number)changedArg).intValue();
         changed = ParticleRenderer.adjustChanged(this.$$changed | 1);
         MathUtils.showPainter((IconPainter)this.$icon, this.$state, this.$step, this.$vertice, composer, changed, this.$$default);
      }

      return UnitValue.INSTANCE;
   }
}
