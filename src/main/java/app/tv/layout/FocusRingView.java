/*
 * Draws a white rounded-rectangle outline that fills its own bounds and serves as a focus
 * highlight. It is made non-focusable, non-clickable and hidden from accessibility, so it never
 * takes D-pad focus or announcements from the card beneath it. describe gives its measured size
 * and stroke geometry as text.
 */
package app.tv.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;




import kotlin.jvm.internal.Intrinsics;

public final class FocusRingView extends View {
    public final float strokeWidth;
    public final float cornerRadius;
    public final RectF bounds;
    public final Paint paint;

    public FocusRingView(Context context) {
        super(context, null);
        // 5dp and 8dp are rounded to whole pixels, so at density 1.5 the stroke is 8px (7.5
        // rounded) and the corner is 12px.
        this.strokeWidth = kotlin.math.MathKt.roundToInt(5 * getResources().getDisplayMetrics().density);
        this.cornerRadius = kotlin.math.MathKt.roundToInt(8 * getResources().getDisplayMetrics().density);
        this.bounds = new RectF();
        // Flag 1 is ANTI_ALIAS_FLAG, which smooths the rounded corners.
        Paint paint = new Paint(1);
        paint.setColor(-1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(this.strokeWidth);
        this.paint = paint;
        // Views draw nothing by default; without this call onDraw would be skipped.
        setWillNotDraw(false);
        setFocusable(false);
        setClickable(false);
        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        float divisor = 2;
        // A stroke is centred on its path, so insetting by half the width keeps it inside the
        // view. For example, a 10px stroke on a 200x100 view draws the rectangle 5,5 to 195,95.
        float inset = this.strokeWidth / divisor;
        float width = getWidth() - inset;
        float height = getHeight() - inset;
        this.bounds.set(inset, inset, width, height);
        canvas.drawRoundRect(this.bounds, this.cornerRadius, this.cornerRadius, this.paint);
    }

    public final String describe() {
        int width = getWidth();
        int height = getHeight();
        float stroke = this.strokeWidth;
        int strokePx = kotlin.math.MathKt.roundToInt(stroke);
        int cornerPx = kotlin.math.MathKt.roundToInt(this.cornerRadius);
        // Gives the same half-stroke inset that onDraw uses, rounded for display.
        int insetPx = kotlin.math.MathKt.roundToInt(stroke / ((float) 2));
        StringBuilder builder = new StringBuilder("size=").append(width).append("x").append(height).append("px, stroke=");
        builder.append(strokePx).append("px, corner=").append(cornerPx).append("px, inset=");
        return builder.append(insetPx).append("px").toString();
    }
}
