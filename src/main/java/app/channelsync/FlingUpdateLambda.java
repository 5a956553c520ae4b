/*
 * One Function1 with two behaviours picked by kind. Kind 1 draws a target with a style inside a
 * canvas layer shifted horizontally by step. Kind 0 is a per-frame callback that advances a
 * Scheduler's float animation by one frame and reports the change. In kind 0 the Scheduler's
 * value, velocity and startTime are shared state that each call reads and rewrites, so every frame
 * builds on the one before it.
 */
package app.channelsync;

import app.animation2.FloatVector;
import app.emby.library.DrawTransform;
import kotlin.Unit;
import drawing.DrawContext;
import drawing.DrawScope;
import kotlin.jvm.functions.Function1;
import graphics.Canvas;
import graphics.DrawStyle;
import graphics.DrawTarget;
import jvm.HashUtil;
import kotlin.math.MathKt;

public final class FlingUpdateLambda implements Function1 {
   /**
    * Selects the branch in invoke: 0 runs the animation step, and any other value draws.
    */
   public final int kind;
   public final Object callback;
   public final float step;
   public final Object state;

   public FlingUpdateLambda(float step, DrawTarget target, DrawStyle style) {
      this.kind = 1;
      this.step = step;
      this.state = target;
      this.callback = style;
   }

   public FlingUpdateLambda(Scheduler scheduler, float step, Function1 onDelta) {
      this.kind = 0;
      this.state = scheduler;
      this.step = step;
      this.callback = onDelta;
   }

   @Override
   public final Object invoke(Object arg) {
      if (this.kind != 0) {
         DrawTarget target = (DrawTarget)this.state;
         DrawStyle style = (DrawStyle)this.callback;
         DrawScope scope = (DrawScope)arg;
         scope.ensureReady();
         DrawContext context = scope.getDrawContext();
         long savedSize = context.getSize();
         // Paired with restoreDrawState in the finally block, which also gets the size read above,
         // so state is put back even if drawing throws.
         context.getCanvas().save();

         try {
            DrawTransform transform = (DrawTransform)context.transform;
            transform.translate(this.step, 0.0F);
            Canvas canvas = ((DrawContext)transform.context).getCanvas();
            // pivotBits is zero, so both translations around applyMatrix use the origin as pivot.
            int pivotBits = (int)0L;
            canvas.translate(Float.intBitsToFloat(pivotBits), Float.intBitsToFloat(pivotBits));
            canvas.applyMatrix();
            canvas.translate(-Float.intBitsToFloat(pivotBits), -Float.intBitsToFloat(pivotBits));
            scope.draw(target, style);
         } finally {
            HashUtil.restoreDrawState(context, savedSize);
         }

         return Unit.INSTANCE;
      } else {
         Scheduler scheduler = (Scheduler)this.state;
         Function1 onDelta = (Function1)this.callback;
         long frameTime = ((Long)arg).longValue();
         // Long.MIN_VALUE marks a Scheduler that has seen no frame yet. The first frame sets
         // startTime to its own time, so elapsed time is zero and playTime comes out 0.
         if (scheduler.startTime == Long.MIN_VALUE) {
            scheduler.startTime = frameTime;
         }

         float current = scheduler.value;
         FloatVector initial = new FloatVector(current);
         float step = this.step;
         FloatVector target = Scheduler.target;
         long playTime;
         // A step of zero takes the animation's full duration, jumping to its end value. Otherwise
         // the time since the last frame is divided by step, e.g. 16,000,000 ns with step 2 gives
         // playTime 8,000,000.
         if (step == 0.0F) {
            playTime = scheduler.animation.getDurationNanos(new FloatVector(current), target, scheduler.velocity);
         } else {
            playTime = MathKt.roundToLong((frameTime - scheduler.startTime) / step);
         }

         // The animation restarts each frame from the current value and velocity and is evaluated
         // for only this frame's playTime.
         FloatVector next = (FloatVector)scheduler.animation.getValueFromNanos(playTime, initial, target, scheduler.velocity);
         float nextValue = next.value;
         scheduler.velocity = (FloatVector)scheduler.animation.getVelocityFromNanos(playTime, initial, target, scheduler.velocity);
         // Moving startTime to this frame makes the next call measure only the time since this
         // one.
         scheduler.startTime = frameTime;
         float previous = scheduler.value;
         scheduler.value = nextValue;
         // onDelta receives the drop in value, e.g. 100 going to 80 passes 20.
         onDelta.invoke(previous - nextValue);
         return Unit.INSTANCE;
      }
   }
}
