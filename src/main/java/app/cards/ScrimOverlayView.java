/*
 * Paints colored light washes and a dark bottom fade over whatever lies beneath it. onDraw builds
 * fresh gradient shaders on each pass and draws up to five layers in order: a radial glow at the
 * bottom-left corner, a radial glow centered on the right edge, a left and a right side fade
 * sharing one color, and a black scrim over the lower 70%. A color of 0 skips its layer.
 * setLightIntensity scales the alpha of the four colored paints but not the scrim.
 */
package app.cards;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.view.View;


/**
 * Overlay view that draws tinted light gradients and a bottom scrim.
 */
public final class ScrimOverlayView extends View {
    public int bottomLeftColor;
    public int topRightColor;
    public int sideColor;
    public final Paint bottomLeftPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint topRightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint leftPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint rightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint scrimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean drawBottomScrim = true;
    public float lightIntensity = 1.0f;

    public ScrimOverlayView(Context context) {
        super(context, null, 0);
    }

    /**
     * Null arguments become 0, which switches that layer off; each call triggers a redraw.
     */
    public final void setColors(Integer bottomLeftColor, Integer topRightColor, Integer sideColor) {
        this.bottomLeftColor = bottomLeftColor != null ? bottomLeftColor : 0;
        this.topRightColor = topRightColor != null ? topRightColor : 0;
        this.sideColor = sideColor != null ? sideColor : 0;
        invalidate();
    }

    public final boolean getDrawBottomScrim() {
        return drawBottomScrim;
    }

    public final void setDrawBottomScrim(boolean drawBottomScrim) {
        // Redraws only when the value actually changes.
        if (this.drawBottomScrim != drawBottomScrim) {
            this.drawBottomScrim = drawBottomScrim;
            invalidate();
        }
    }

    public final float getLightIntensity() {
        return lightIntensity;
    }

    public final void setLightIntensity(float intensity) {
        // Clamps to 0..1 before converting to an alpha, so out-of-range values cannot wrap; e.g.
        // 0.5 gives (int) 127.5 = 127, and 2.0 clamps to 1, giving 255.
        this.lightIntensity = kotlin.ranges.RangesKt.coerceIn(intensity, 0f, 1f);
        int alpha = (int) (lightIntensity * 255);
        bottomLeftPaint.setAlpha(alpha);
        topRightPaint.setAlpha(alpha);
        leftPaint.setAlpha(alpha);
        rightPaint.setAlpha(alpha);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Skips drawing before layout or at zero size, since every radius and stop below is
        // derived from width and height.
        if (width <= 0 || height <= 0) return;

        if (bottomLeftColor != 0) {
            // A radius of 1.5 x width from the corner reaches far past the view; e.g. at 400 px
            // wide it is 600 px, with alpha 0x80 at the corner, 0x4D at 240 px and transparent at
            // the rim. The view bounds crop the circle.
            float radius = width * 1.5f;
            RadialGradient gradient = new RadialGradient(
                    0, height, radius,
                    new int[]{androidx.core.graphics.ColorUtils.setAlphaComponent(bottomLeftColor, 0x80), androidx.core.graphics.ColorUtils.setAlphaComponent(bottomLeftColor, 0x4D), 0},
                    new float[]{0f, 0.4f, 1f},
                    Shader.TileMode.CLAMP);
            bottomLeftPaint.setShader(gradient);
            canvas.drawCircle(0, height, radius, bottomLeftPaint);
        }

        if (topRightColor != 0) {
            float radius = width * 1.6f;
            // The center sits on the right edge at 80% of the height, e.g. y = 160 for a 200 px
            // tall view.
            float centerX = width;
            float centerY = height * 0.8f;
            RadialGradient gradient = new RadialGradient(
                    centerX, centerY, radius,
                    new int[]{androidx.core.graphics.ColorUtils.setAlphaComponent(topRightColor, 0x59), androidx.core.graphics.ColorUtils.setAlphaComponent(topRightColor, 0x33), 0},
                    new float[]{0f, 0.35f, 1f},
                    Shader.TileMode.CLAMP);
            topRightPaint.setShader(gradient);
            canvas.drawCircle(centerX, centerY, radius, topRightPaint);
        }

        if (sideColor != 0) {
            // Fades from alpha 0x33 at the left edge to transparent at 70% of the width.
            LinearGradient leftGradient = new LinearGradient(
                    0, 0, width * 0.7f, 0,
                    new int[]{androidx.core.graphics.ColorUtils.setAlphaComponent(sideColor, 0x33), 0},
                    new float[]{0f, 1f},
                    Shader.TileMode.CLAMP);
            leftPaint.setShader(leftGradient);
            canvas.drawRect(0, 0, width * 0.7f, height, leftPaint);
        }

        if (sideColor != 0) {
            // Mirrors the left fade: transparent at half the width, rising to alpha 0x2E at the
            // right edge, so the two fades overlap across the 50%-70% band.
            LinearGradient rightGradient = new LinearGradient(
                    width * 0.5f, 0, width, 0,
                    new int[]{0, androidx.core.graphics.ColorUtils.setAlphaComponent(sideColor, 0x2E)},
                    new float[]{0f, 1f},
                    Shader.TileMode.CLAMP);
            rightPaint.setShader(rightGradient);
            canvas.drawRect(width * 0.5f, 0, width, height, rightPaint);
        }

        if (drawBottomScrim) {
            // The gradient spans only the lower 70%, and its stops are fractions of that span; for
            // a 200 px height it starts at y = 60, and the 0.35 stop lands at 60 + 0.35 x 140 =
            // 109 px, darkening to alpha 0xE6 at the bottom.
            LinearGradient scrimGradient = new LinearGradient(
                    0, height * 0.3f, 0, height,
                    new int[]{0, androidx.core.graphics.ColorUtils.setAlphaComponent(0xFF000000, 0x66), androidx.core.graphics.ColorUtils.setAlphaComponent(0xFF000000, 0xB3), androidx.core.graphics.ColorUtils.setAlphaComponent(0xFF000000, 0xE6)},
                    new float[]{0f, 0.35f, 0.7f, 1f},
                    Shader.TileMode.CLAMP);
            scrimPaint.setShader(scrimGradient);
            canvas.drawRect(0, height * 0.3f, width, height, scrimPaint);
        }
    }
}
