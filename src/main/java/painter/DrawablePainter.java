/*
 * Draws an Android Drawable as a Compose painter. Its invalidation counter and intrinsic size are
 * Compose state, which the callback updates and onDraw and getIntrinsicSize read. Calling
 * onRemembered attaches a lazily built callback, makes the drawable visible and starts any
 * animation. onForgotten and onAbandoned reverse those steps. Drawing either sizes the bounds to
 * the target area or scales the canvas.
 */
package painter;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.fragment.app.e0_2;

import app.media.internal.AuthUiState;
import app.media.internal.CompositionObserver;
import androidx.compose.runtime.MutableState;

import app.measure.ProviderFactory;

import drawing.Painter;

import functions.LazyProvider;

import geometry.PackedSize;

import layout.LayoutDirection;

import lazy.Lazy;

import paint.CanvasInterop;
import paint.ColorFilterHolder;
import paint.DrawCanvas;

import render.FallbackReason;

import support.NullChecks;

public final class DrawablePainter extends Painter implements CompositionObserver {
    /**
     * Holds a counter that starts at 0 and is raised by DrawableCallbackAdapter on each
     * invalidation; its number is never used as an alpha value.
     */
    public final MutableState alpha;
    /**
     * Created on its first getValue, which happens in onRemembered.
     */
    public final Lazy callback;
    public final MutableState intrinsicSize;
    public final Drawable drawable;

    public DrawablePainter(Drawable drawable) {
        NullChecks.requireParameter("drawable", drawable);
        this.drawable = drawable;
        this.alpha = AuthUiState.mutableStateOf(0);
        this.intrinsicSize = AuthUiState.mutableStateOf(new PackedSize(DrawableSizes.packIntrinsicSize(drawable)));
        this.callback = LazyProvider.lazy(new ProviderFactory(19, this));
        // A Drawable reports -1 when it has no intrinsic size, so bounds are set only when both
        // sides are known; onDraw sets its own bounds in any case.
        if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    @Override
    public final void onAbandoned() {
        // Abandoned and forgotten painters get the same cleanup.
        onForgotten();
    }

    @Override
    public final void onForgotten() {
        // Stops the animation, hides the drawable and detaches the callback so that later
        // invalidations no longer reach this painter.
        Drawable drawable = this.drawable;
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        drawable.setVisible(false, false);
        drawable.setCallback(null);
    }

    @Override
    public final boolean applyAlpha(float f) {
        // The fraction is scaled to 0–255 and rounded, so 0.4 becomes 102, and then passed with
        // bounds 0 and 255 before being set.
        this.drawable.setAlpha(androidx.media3.session.legacy.n_2.i(LazyProvider.roundToInt(f * 255), 0, 255));
        return true;
    }

    @Override
    public final boolean applyColorFilter(ColorFilterHolder colorFilter) {
        Drawable drawable = this.drawable;
        // A null holder passes null, which removes any color filter from the drawable.
        drawable.setColorFilter(colorFilter != null ? colorFilter.nativeFilter : null);
        return true;
    }

    @Override
    public final void applyLayoutDirection(LayoutDirection layoutDirection) {
        NullChecks.requireParameter("layoutDirection", layoutDirection);
        // Ordinal 0 maps to 0 and ordinal 1 maps to 1, the values Drawable.setLayoutDirection uses
        // for left-to-right and right-to-left; any other ordinal throws.
        int ordinal = layoutDirection.ordinal();
        int i = 0;
        if (ordinal != 0) {
            if (ordinal == 1) {
                i = 1;
            } else {
                throw new e0_2();
            }
        }
        this.drawable.setLayoutDirection(i);
    }

    @Override
    public final long getIntrinsicSize() {
        return ((PackedSize) this.intrinsicSize.getValue()).value;
    }

    @Override
    public final void onDraw(FallbackReason fallbackReason) {
        NullChecks.requireParameter("<this>", fallbackReason);
        DrawCanvas canvas = fallbackReason.getDrawContext().getCanvas();
        // Reading the invalidation counter makes this draw depend on it.
        ((Number) this.alpha.getValue()).intValue();
        try {
            canvas.save();
            int i = Build.VERSION.SDK_INT;
            Drawable drawable = this.drawable;
            // On API 28 to 30, an AnimatedImageDrawable is scaled instead of resized. A 200x100
            // area over a 100x50 intrinsic size scales by 2 on both axes.
            if (i >= 28 && i < 31 && (drawable instanceof AnimatedImageDrawable)) {
                canvas.scale(PackedSize.width(fallbackReason.getSize()) / PackedSize.width(getIntrinsicSize()), PackedSize.height(fallbackReason.getSize()) / PackedSize.height(getIntrinsicSize()));
            } else {
                // Bounds are rounded to whole pixels, so a width of 199.6 becomes 200.
                drawable.setBounds(0, 0, LazyProvider.roundToInt(PackedSize.width(fallbackReason.getSize())), LazyProvider.roundToInt(PackedSize.height(fallbackReason.getSize())));
            }
            drawable.draw(CanvasInterop.toNative(canvas));
        } finally {
            // Runs even when draw throws, so each save is matched by a restore.
            canvas.restore();
        }
    }

    @Override
    public final void onRemembered() {
        // The callback is attached before setVisible and start, so that invalidations raised by
        // the restart and the animation already reach this painter.
        Drawable.Callback callback = (Drawable.Callback) this.callback.getValue();
        Drawable drawable = this.drawable;
        drawable.setCallback(callback);
        drawable.setVisible(true, true);
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }
}
