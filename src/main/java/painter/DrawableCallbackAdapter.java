/*
 * Forwards Drawable callbacks to one of two kinds of target. Kind 0 serves a DrawablePainter:
 * invalidations bump the painter's counter state and refresh its intrinsic size, while scheduling
 * goes through the shared Handler held by DrawableSizes. Any other kind passes all three callbacks
 * straight to an Invalidatable target.
 */
package painter;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import androidx.compose.runtime.MutableState;

import drawables.Invalidatable;

import geometry.PackedSize;

import lazy.Lazy2;

import support.NullChecks;

/**
 * The pairing of kind and target is not checked; a mismatched target fails with ClassCastException
 * at its first callback.
 */
public final class DrawableCallbackAdapter implements Drawable.Callback {
    public final int kind;
    public final Object target;

    public DrawableCallbackAdapter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        switch (this.kind) {
            case 0:
                NullChecks.requireParameter("d", drawable);
                DrawablePainter drawablePainter = (DrawablePainter) this.target;
                MutableState mutableState = drawablePainter.alpha;
                // Raising the counter, for example from 3 to 4, changes state that onDraw reads,
                // so the painter is drawn again.
                mutableState.setValue(((Number) mutableState.getValue()).intValue() + 1);
                // Recomputed because an invalidated drawable may now report a different intrinsic
                // size.
                drawablePainter.intrinsicSize.setValue(new PackedSize(DrawableSizes.packIntrinsicSize(drawablePainter.drawable)));
                return;
            default:
                ((Invalidatable) this.target).invalidateSelf();
                return;
        }
    }

    @Override
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long j) {
        switch (this.kind) {
            case 0:
                NullChecks.requireParameter("d", drawable);
                NullChecks.requireParameter("what", runnable);
                ((Handler) ((Lazy2) DrawableSizes.intrinsicSizeLazy).getValue()).postAtTime(runnable, j);
                return;
            default:
                ((Invalidatable) this.target).scheduleSelf(runnable, j);
                return;
        }
    }

    @Override
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        switch (this.kind) {
            case 0:
                NullChecks.requireParameter("d", drawable);
                NullChecks.requireParameter("what", runnable);
                ((Handler) ((Lazy2) DrawableSizes.intrinsicSizeLazy).getValue()).removeCallbacks(runnable);
                return;
            default:
                ((Invalidatable) this.target).unscheduleSelf(runnable);
                return;
        }
    }
}
