/*
 * Renders its children through a vertical alpha mask: they draw into an offscreen layer, then a
 * gradient rectangle is composited over them with DST_IN, so only the gradient's alpha survives.
 * The gradient is rebuilt from the view's size and the fadeStart/fadeEnd fractions, and
 * backdropOpacity scales the whole mask through the paint's alpha.
 */
package app.episodes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.widget.FrameLayout;

import timber.log.Timber;
import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;
import android.view.ViewGroup;
import android.view.View;

/** Masks its children with a vertical gradient so they fade out between fadeStart and fadeEnd. */
public final class BackdropFadeLayout extends FrameLayout {
    public float backdropOpacity = 1.0f;
    /**
     * fadeStart and fadeEnd are fractions of the view height, not pixels: at height 1000 the
     * defaults keep children opaque down to y=400 and fade them out completely by y=880.
     */
    public float fadeEnd = 0.88f;
    public LinearGradient fadeGradient;
    public float fadeStart = 0.4f;
    public final Paint paint;

    public BackdropFadeLayout(Context context) {
        super(context, null);
        // Flag 1 is anti-aliasing; DST_IN keeps the already drawn children scaled by this paint's
        // alpha, which is what turns the gradient into a mask.
        Paint paint = new Paint(1);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        this.paint = paint;
        setFocusable(false);
        // Focus is blocked for the layout and all its descendants, while only the layout itself is
        // marked not important for accessibility.
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    public final void updateGradient() {
        int width = getWidth();
        int height = getHeight();
        // The gradient runs from opaque white at fadeStart to transparent at fadeEnd, and CLAMP
        // keeps everything above fully visible and everything below empty. A zero size leaves
        // null, which makes dispatchDraw skip masking.
        this.fadeGradient = (width <= 0 || height <= 0) ? null : new LinearGradient(0.0f, height * this.fadeStart, 0.0f, height * this.fadeEnd, -1, 0, Shader.TileMode.CLAMP);
    }

    @Override // android.view.ViewGroup
    public final void dispatchDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        LinearGradient gradient = this.fadeGradient;
        if (getWidth() <= 0 || getHeight() <= 0 || gradient == null) {
            super.dispatchDraw(canvas);
            return;
        }
        // The layer isolates the DST_IN pass so it erases only the children's pixels, not whatever
        // was drawn beneath this view.
        int saveCount = canvas.saveLayer(0.0f, 0.0f, getWidth(), getHeight(), null);
        super.dispatchDraw(canvas);
        Paint paint = this.paint;
        paint.setShader(gradient);
        canvas.drawRect(0.0f, 0.0f, getWidth(), getHeight(), paint);
        paint.setShader(null);
        canvas.restoreToCount(saveCount);
    }

    public final float getBackdropOpacity() {
        return this.backdropOpacity;
    }

    public final float getFadeEnd() {
        return this.fadeEnd;
    }

    public final float getFadeStart() {
        return this.fadeStart;
    }

    @Override // android.view.View
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateGradient();
        float f = this.fadeStart;
        float f2 = this.fadeEnd;
        boolean hardwareAccelerated = isHardwareAccelerated();
        Timber.i("[DetailLighting] backdrop viewport=%dx%d fade=%s..%s hardware=%s isolated=true", Integer.valueOf(w), Integer.valueOf(h), Float.valueOf(f), Float.valueOf(f2), Boolean.valueOf(hardwareAccelerated));
    }

    public final void setBackdropOpacity(float f) {
        float coerceIn = RangesKt.coerceIn(f, 0.0f, 1.0f);
        if (this.backdropOpacity == coerceIn) return;
        this.backdropOpacity = coerceIn;
        this.paint.setAlpha((int) (coerceIn * 255));
        invalidate();
    }

    public final void setFadeEnd(float f) {
        if (this.fadeEnd == f) return;
        this.fadeEnd = f;
        updateGradient();
        invalidate();
    }

    public final void setFadeStart(float f) {
        if (this.fadeStart == f) return;
        this.fadeStart = f;
        updateGradient();
        invalidate();
    }
}
