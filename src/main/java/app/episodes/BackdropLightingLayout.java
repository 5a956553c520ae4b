/*
 * Fades this container's children out toward the bottom, which also lets the window behind show
 * through. It draws them into an offscreen layer and then masks that layer with a vertical
 * gradient. The fields fadeStart and fadeEnd set where the gradient sits as fractions of the
 * height. The gradient is rebuilt whenever the size or either fraction changes. backdropOpacity
 * sets the mask paint's alpha, which scales the whole result. Views inside can't take focus and
 * are hidden from accessibility.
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
import android.view.ViewGroup;
import android.view.View;

/** Backdrop container whose children fade out vertically between {@code fadeStart} and {@code fadeEnd}. */
public final class BackdropLightingLayout extends FrameLayout {
    /**
     * Null until the view has a positive size; dispatchDraw treats null as "draw children
     * unmasked".
     */
    public LinearGradient fadeGradient;
    public final Paint maskPaint;
    /**
     * Kept in step with maskPaint's alpha, which starts at 255 to match the default 1.0.
     */
    public float backdropOpacity;
    public float fadeStart;
    public float fadeEnd;

    public BackdropLightingLayout(Context context) {
        super(context, null);
        Paint paint = new Paint(1);
        // DST_IN keeps the children's pixels only where the mask is opaque, so the gradient's
        // alpha becomes the children's alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        this.maskPaint = paint;
        this.backdropOpacity = 1.0f;
        // With these defaults and a height of 1000 px, children are fully visible down to y=400,
        // fade out linearly until y=880, and are fully clear below that.
        this.fadeStart = 0.40f;
        this.fadeEnd = 0.88f;
        setFocusable(false);
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    public final void updateGradient() {
        // Runs from opaque white (-1) to transparent (0) between the two fractions of the height;
        // CLAMP holds those end colours above the start and below the end.
        this.fadeGradient = (getWidth() <= 0 || getHeight() <= 0) ? null : new LinearGradient(0.0f, getHeight() * this.fadeStart, 0.0f, getHeight() * this.fadeEnd, -1, 0, Shader.TileMode.CLAMP);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        LinearGradient linearGradient = this.fadeGradient;
        // The mask is skipped before the first layout, and the children are drawn as normal.
        if (getWidth() <= 0 || getHeight() <= 0 || linearGradient == null) {
            super.dispatchDraw(canvas);
            return;
        }
        // Draw children into an offscreen layer, then mask it with the gradient.
        int iSaveLayer = canvas.saveLayer(0.0f, 0.0f, getWidth(), getHeight(), null);
        // Children must land in the saved layer first, so the DST_IN rectangle cuts only them and
        // not whatever lies beneath this view.
        super.dispatchDraw(canvas);
        Paint paint = this.maskPaint;
        paint.setShader(linearGradient);
        canvas.drawRect(0.0f, 0.0f, getWidth(), getHeight(), paint);
        // The shader is cleared after each frame, so the paint holds the gradient only while the
        // mask is drawn.
        paint.setShader(null);
        canvas.restoreToCount(iSaveLayer);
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

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // This is the only place the gradient is built from the real size; setFadeStart and
        // setFadeEnd only rebuild it.
        updateGradient();
        Timber.i("[DetailLighting] backdrop viewport=%dx%d fade=%s..%s hardware=%s isolated=true", width, height,
                this.fadeStart, this.fadeEnd, isHardwareAccelerated());
    }

    public final void setBackdropOpacity(float f2) {
        // The value is clamped into 0..1 before comparing, so out-of-range input such as 1.5 acts
        // as 1.0 and does not redraw again.
        float fH = kotlin.ranges.RangesKt.coerceIn(f2, 0.0f, 1.0f);
        if (this.backdropOpacity == fH) {
            return;
        }
        this.backdropOpacity = fH;
        // For example, 0.5 gives alpha 127 on the mask, so even the top region is drawn at about
        // half opacity.
        this.maskPaint.setAlpha((int) (255 * fH));
        invalidate();
    }

    public final void setFadeEnd(float f2) {
        if (this.fadeEnd == f2) {
            return;
        }
        this.fadeEnd = f2;
        // The fractions are not checked against each other or against 0..1; the gradient simply
        // uses whatever positions they give.
        updateGradient();
        invalidate();
    }

    public final void setFadeStart(float f2) {
        if (this.fadeStart == f2) {
            return;
        }
        this.fadeStart = f2;
        updateGradient();
        invalidate();
    }
}
