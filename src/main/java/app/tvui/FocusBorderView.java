/*
 * A non-interactive overlay view that draws a white rounded outline, 5 dp wide with 8 dp corners,
 * just inside its own bounds. Both sizes are converted to whole pixels once at construction;
 * describeSize reports them for logging. The view cannot take focus, clicks or accessibility, so
 * it only decorates the card beneath it.
 */
package app.tvui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import kotlin.math.MathKt;

import kotlin.jvm.internal.Intrinsics;
public final class FocusBorderView extends View {

    public final Paint borderPaint;
    public final float strokeWidth;
    public final float cornerRadius;
    public final RectF borderRect;

    public FocusBorderView(Context context) {
        super(context, null);
        // Both sizes are rounded to whole pixels; at density 1.5 the 7.5 px stroke becomes 8 px
        // and the 12 px corner stays 12.
        strokeWidth = MathKt.roundToInt(5 * getResources().getDisplayMetrics().density);
        cornerRadius = MathKt.roundToInt(8 * getResources().getDisplayMetrics().density);
        borderRect = new RectF();

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        borderPaint = paint;

        // Makes sure onDraw runs for this view.
        setWillNotDraw(false);
        setFocusable(false);
        setClickable(false);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    public final String describeSize() {
        int width = getWidth();
        int height = getHeight();
        int stroke = MathKt.roundToInt(strokeWidth);
        int radius = MathKt.roundToInt(cornerRadius);
        // Reports the half-stroke inset used in onDraw, rounded, e.g. 4 px for an 8 px stroke.
        int inset = MathKt.roundToInt(strokeWidth / 2);
        return "size=" + width + "x" + height + "px, stroke=" + stroke + "px, corner=" + radius + "px, inset=" + inset + "px";
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // Before the first layout the view has no size, so nothing is drawn.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        // Inset by half the stroke so the whole border stays inside the view
        float half = strokeWidth / 2f;
        // The far edges sit half a stroke in as well, so a 200 px wide view with an 8 px stroke
        // draws its rectangle from 4 to 196.
        float width = getWidth() - half;
        float height = getHeight() - half;
        borderRect.set(half, half, width, height);
        canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, borderPaint);
    }
}
