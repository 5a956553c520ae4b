/*
 * Runs a fling through ScrollScope. Each float delta becomes an offset with direction applied by
 * ScrollingLogic, scrolls the OffsetScrollScope, and the consumed amount is converted back to a
 * float.
 */
package app.channelsync;

public final class FlingDecelerationAdapter implements ScrollScope {
   public final ScrollingLogic decay;
   public final OffsetScrollScope source;

   public FlingDecelerationAdapter(ScrollingLogic decay, OffsetScrollScope source) {
      this.decay = decay;
      this.source = source;
   }

   @Override
   public final float scrollBy(float delta) {
      float magnitude = Math.abs(delta);
      ScrollingLogic logic = this.decay;
      // A zero delta still passes after the fling has stopped; only a nonzero one aborts it.
      if (magnitude != 0.0F && !(Boolean)logic.flingInProgress.getValue()) {
         throw new AnimationCancelledException("The fling animation was cancelled", 0);
      }

      long offset = logic.applyDirection(logic.toOffset(delta));
      return logic.toFloat(logic.restoreDirection(this.source.scrollBy(2, offset)));
   }
}
