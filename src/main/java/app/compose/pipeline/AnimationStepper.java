/*
 * Implements two one-argument callbacks chosen by mode. Mode 0 advances a
 * ViewCompositionStrategy's animation by one frame and passes the change in value to onStep. Mode
 * 1 draws the content, then draws a selection path shifted horizontally. Each constructor fixes
 * the mode, so state and onStep always hold the types their branch casts to.
 */
package app.compose.pipeline;

import app.animation.Velocity;
import app.drawing.Canvas;
import app.drawing.DrawScope;
import kotlin.jvm.functions.Function1;
import app.graphics.Paint2;
import app.graphics.PathBuilder;
import app.graphics.SelectionRegion;
import app.jvm.HashCombiner;
import kotlin.Unit;
import app.math.ComposeModifierKt;
import app.transform.Layer;

public final class AnimationStepper implements Function1 {

    /**
     * Set to 1 by the drawing constructor and 0 by the frame constructor; any non-zero value takes
     * the drawing branch.
     */
    public final int mode;
    /**
     * In mode 0 it divides the elapsed frame time; in mode 1 it is the horizontal shift applied to
     * the path.
     */
    public final float duration;
    public final Object state;
    public final Object onStep;

    public AnimationStepper(float duration, SelectionRegion region, Paint2 paint) {
        this.mode = 1;
        this.duration = duration;
        this.state = region;
        this.onStep = paint;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.mode) {
            case 0:
                long time = (Long) object;
                ViewCompositionStrategy strategy = (ViewCompositionStrategy) state;
                Function1 onStep = (Function1) this.onStep;

                // On the first frame the stored time is seeded with the current time, so the
                // elapsed time is zero rather than a huge gap from Long.MIN_VALUE.
                if (strategy.lastFrameNanos == Long.MIN_VALUE) {
                    strategy.lastFrameNanos = time;
                }
                // Elapsed nanoseconds since the previous frame; with a scale of 2, a gap of
                // 16,000,000 ns becomes a play time of 8,000,000 ns.
                long delayPerFrame = time - strategy.lastFrameNanos;
                float translateY;
                Velocity value = new Velocity(translateY = strategy.value);
                float durationScale = this.duration;
                Velocity zero = ViewCompositionStrategy.ZERO;

                // a zero scale jumps straight to the end of the animation
                long playTime = durationScale == 0f ? strategy.animation.durationNanos(new Velocity(translateY), zero, strategy.velocityVector) : ComposeModifierKt.roundToLong(delayPerFrame / durationScale);

                // The animation is sampled from the value held before this frame toward zero, so
                // the new value and velocity both rest on that snapshot.
                float velocity = ((Velocity) strategy.animation.valueAt(playTime, value, zero, strategy.velocityVector)).value;
                strategy.velocityVector = (Velocity) strategy.animation.velocityAt(playTime, value, zero, strategy.velocityVector);
                strategy.lastFrameNanos = time;
                // The step is the amount the value fell this frame; going from 100 to 60 passes 40
                // to onStep. The new value is stored before the callback runs.
                float step = strategy.value - velocity;
                strategy.value = velocity;
                onStep.invoke(step);
            break;
            default:
                float endY = this.duration;
                SelectionRegion region = (SelectionRegion) state;
                Paint2 saveLayerPaint = (Paint2) this.onStep;
                DrawScope drawWithContent = (DrawScope) object;
                // Content is drawn first so that the path lands on top of it.
                drawWithContent.drawContent();
                Canvas drawContext = drawWithContent.getDrawContext();
                long drawParams = drawContext.getSize();
                // The canvas is saved before any transform so that the finally block can restore
                // it even if drawing throws.
                drawContext.getCanvas().save();
                try {
                    Layer canvas = (Layer) drawContext.transform;
                    canvas.translate(endY, 0f);
                    PathBuilder path = ((Canvas) canvas.drawContext).getCanvas();
                    // Both pivot values are zero, so the translate pair around applyTransform
                    // cancels out and leaves only the horizontal shift by endY.
                    int hi = (int) 0L;
                    path.translate(Float.intBitsToFloat(hi), Float.intBitsToFloat(hi));
                    path.applyTransform();
                    int lo = (int) 0L;
                    path.translate(-Float.intBitsToFloat(lo), -Float.intBitsToFloat(lo));
                    drawWithContent.drawPath(region, saveLayerPaint);
                } finally {
                    // Restores the canvas together with the size captured before drawing.
                    HashCombiner.restore(drawContext, drawParams);
                }
        }
        return Unit.INSTANCE;
    }

    public AnimationStepper(ViewCompositionStrategy strategy, float duration, Function1 onStep) {
        this.mode = 0;
        this.state = strategy;
        this.duration = duration;
        this.onStep = onStep;
    }
}
