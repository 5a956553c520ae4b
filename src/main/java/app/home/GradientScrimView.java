/*
 * Paints a full-size scrim entirely in onDraw, rebuilding each gradient shader from the current
 * width and height so the layers follow any size change. setGlowColors picks which colour layers
 * are drawn. setLightIntensity fades those layers through their paints' alpha, and
 * setDrawBottomScrim toggles the dark bottom layer. The setters request a redraw so the next draw
 * uses the new state.
 */
package app.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Layered gradient scrim.
 * Draws radial glows from the bottom-left corner and the right edge, horizontal bands
 * on both sides and an optional bottom vertical scrim for text legibility.
 */
public final class GradientScrimView extends View {

    public int bottomLeftGlowColor;
    public int topRightGlowColor;
    public int bandColor;
    /**
     * Flag 1 is ANTI_ALIAS_FLAG; each layer has its own paint so its shader and alpha stay
     * separate.
     */
    public final Paint bottomLeftGlowPaint = new Paint(1);
    public final Paint topRightGlowPaint = new Paint(1);
    public final Paint leftBandPaint = new Paint(1);
    public final Paint rightBandPaint = new Paint(1);
    public final Paint bottomScrimPaint = new Paint(1);
    public boolean bottomScrimEnabled = true;
    public float lightIntensity = 1.0F;

    public GradientScrimView(Context context) {

        super(context, null, 0);
    }

    // A null colour disables the matching layer.
    public final void setGlowColors(Integer bottomLeftColor, Integer topRightColor, Integer bandColor) {
        // A stored value of 0 skips the layer, so passing a colour of 0 has the same effect as
        // null.
        this.bottomLeftGlowColor = bottomLeftColor != null ? bottomLeftColor.intValue() : 0;
        this.topRightGlowColor = topRightColor != null ? topRightColor.intValue() : 0;
        this.bandColor = bandColor != null ? bandColor.intValue() : 0;
        this.invalidate();
    }

    public final boolean getDrawBottomScrim() {
        return this.bottomScrimEnabled;
    }

    public final float getLightIntensity() {
        return this.lightIntensity;
    }

    @Override
    public final void onDraw(Canvas canvas) {

        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        float width = (float) this.getWidth();
        float height = (float) this.getHeight();
        // RadialGradient rejects a zero radius, so a view that is not laid out yet draws nothing.
        if (width <= 0.0F || height <= 0.0F) return;
        if (this.bottomLeftGlowColor != 0) {
            // Centred on the bottom-left corner. With width 1000 the radius is 1500; alpha is 128
            // at the centre, 77 at 600 units out and transparent at 1500.
            float radius = width * 1.5F;
            RadialGradient brush = new RadialGradient(
                    0.0F, height, radius,
                    new int[]{androidx.core.graphics.ColorUtils.setAlphaComponent(this.bottomLeftGlowColor, 128), androidx.core.graphics.ColorUtils.setAlphaComponent(this.bottomLeftGlowColor, 77), 0},
                    new float[]{0.0F, 0.4F, 1.0F},
                    Shader.TileMode.CLAMP
            );
            this.bottomLeftGlowPaint.setShader(brush);
            canvas.drawCircle(0.0F, height, radius, this.bottomLeftGlowPaint);
        }

        if (this.topRightGlowColor != 0) {
            float radius = width * 1.6F;
            // Centred on the right edge at 80% of the height, e.g. (1000, 400) for a 1000x500
            // view, with radius 1600. Alpha falls from 89 to 51 at 35% of the radius.
            float centerY = 0.8F * height;
            RadialGradient brush = new RadialGradient(width, centerY, radius, new int[]{androidx.core.graphics.ColorUtils.setAlphaComponent(this.topRightGlowColor, 89), androidx.core.graphics.ColorUtils.setAlphaComponent(this.topRightGlowColor, 51), 0}, new float[]{0.0F, 0.35F, 1.0F}, Shader.TileMode.CLAMP);
            this.topRightGlowPaint.setShader(brush);
            canvas.drawCircle(width, centerY, radius, this.topRightGlowPaint);
        }

        if (this.bandColor != 0) {
            // Left band: alpha 51 at the left edge, fading to transparent at 70% of the width.
            float right = width * 0.7F;
            LinearGradient brush = new LinearGradient(0.0F, 0.0F, right, 0.0F, new int[]{androidx.core.graphics.ColorUtils.setAlphaComponent(this.bandColor, 51), 0}, new float[]{0.0F, 1.0F}, Shader.TileMode.CLAMP);
            this.leftBandPaint.setShader(brush);
            canvas.drawRect(0.0F, 0.0F, right, height, this.leftBandPaint);
        }

        if (this.bandColor != 0) {
            // Right band: transparent at half the width, rising to alpha 46 at the right edge, so
            // the two bands overlap between 50% and 70%.
            float left = width * 0.5F;
            LinearGradient brush = new LinearGradient(left, 0.0F, width, 0.0F, new int[]{0, androidx.core.graphics.ColorUtils.setAlphaComponent(this.bandColor, 46)}, new float[]{0.0F, 1.0F}, Shader.TileMode.CLAMP);
            this.rightBandPaint.setShader(brush);
            canvas.drawRect(left, 0.0F, width, height, this.rightBandPaint);
        }

        if (this.bottomScrimEnabled) {
            // -16777216 is opaque black. For a height of 1000 the scrim starts at 300 and reaches
            // alpha 102, 179 and 230 at 545, 790 and 1000.
            float start = height * 0.3F;
            LinearGradient brush = new LinearGradient(0.0F, start, 0.0F, height, new int[]{0, androidx.core.graphics.ColorUtils.setAlphaComponent(-16777216, 102), androidx.core.graphics.ColorUtils.setAlphaComponent(-16777216, 179), androidx.core.graphics.ColorUtils.setAlphaComponent(-16777216, 230)}, new float[]{0.0F, 0.35F, 0.7F, 1.0F}, Shader.TileMode.CLAMP);
            this.bottomScrimPaint.setShader(brush);
            canvas.drawRect(0.0F, start, width, height, this.bottomScrimPaint);
        }
    }

    public final void setDrawBottomScrim(boolean enabled) {
        if (this.bottomScrimEnabled == enabled) return;
        this.bottomScrimEnabled = enabled;
        this.invalidate();
    }

    // Scales the glow and band layers; the bottom scrim keeps its alpha.
    public final void setLightIntensity(float intensity) {
        // Clamped to 0..1 and truncated to an alpha, e.g. 0.5 gives 127. Paint alpha multiplies
        // the shader colours, and it persists when onDraw later sets new shaders.
        this.lightIntensity = kotlin.ranges.RangesKt.coerceIn(intensity, 0.0F, 1.0F);
        int alpha = (int) (this.lightIntensity * 255);
        this.bottomLeftGlowPaint.setAlpha(alpha);
        this.topRightGlowPaint.setAlpha(alpha);
        this.leftBandPaint.setAlpha(alpha);
        this.rightBandPaint.setAlpha(alpha);
        this.invalidate();
    }

}
