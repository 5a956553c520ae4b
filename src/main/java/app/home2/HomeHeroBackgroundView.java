/*
 * Draws the home screen's hero backdrop over a dark base color. It stacks a GradientScrimView,
 * then a BackdropLightingLayout holding two FocalPointImageViews, with a black left-to-right
 * gradient painted over all children in dispatchDraw. applyLighting stores three glow colors,
 * intensity and the gradient peak, pushes the glow to the scrim, rebuilds the gradient shader and
 * redraws. animateLighting either calls it once or animates toward the target with a ValueAnimator
 * and FocusAnimationListener. The shader depends on width, peak and fadeProgress, so it is rebuilt
 * on size and lighting changes.
 */
package app.home2;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import app.episodes.BackdropLightingLayout;
import app.home.GradientScrimView;
import app.listeners.FocalPointImageView;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import android.view.ViewGroup;
import android.view.View;
public final class HomeHeroBackgroundView extends FrameLayout {
    public static final int BACKGROUND_COLOR = Color.rgb(16, 16, 24);
    /**
     * Stays zero until the view has a width, and dispatchDraw draws nothing while it is zero.
     */
    public float gradientWidth;
    /**
     * Scales the gradient strength by (1 - fadeProgress): 0 leaves it at peak, and 1 removes it.
     */
    public float fadeProgress;
    public ValueAnimator enterAnimator;
    public int primaryColor;
    public int secondaryColor;
    public int ambientColor;
    public float lightIntensity;
    public ValueAnimator animator;
    /**
     * Reference point for animateLighting's duration: the sooner a new change follows it, the
     * longer the animation.
     */
    public long lastChangeMillis;
    public String sceneKey;
    public HomeHeroBackdropSpec sceneSpec;
    public final GradientScrimView scrim;
    public final BackdropLightingLayout fadeLayer;
    public FocalPointImageView heroImageFront;
    public FocalPointImageView heroImageBack;
    public final Paint gradientPaint;
    public HeroStage heroPosition;
    /**
     * Gradient strength at the left edge. The default 0.45 matches the peak animateLighting
     * targets when lighting is off.
     */
    public float peak;

    public HomeHeroBackgroundView(Context context) {
        super(context);
        this.gradientPaint = new Paint();
        this.heroPosition = HeroStage.HERO_TOP;
        this.peak = 0.45f;
        setFocusable(false);
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        setBackgroundColor(BACKGROUND_COLOR);
        setClipChildren(true);
        GradientScrimView gradientScrimView = new GradientScrimView(context);
        gradientScrimView.setDrawBottomScrim(false);
        gradientScrimView.setLightIntensity(0.0f);
        gradientScrimView.setFocusable(false);
        gradientScrimView.setClickable(false);
        gradientScrimView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        this.scrim = gradientScrimView;
        BackdropLightingLayout backdropLightingLayout = new BackdropLightingLayout(context);
        backdropLightingLayout.setFadeStart(0.4f);
        backdropLightingLayout.setFadeEnd(0.88f);
        this.fadeLayer = backdropLightingLayout;
        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        FocalPointImageView focalPointImageView = new FocalPointImageView(context2, null);
        focalPointImageView.setFocalPointX(50);
        focalPointImageView.setFocalPointY(50);
        focalPointImageView.setScaleType(ImageView.ScaleType.MATRIX);
        focalPointImageView.setFocusable(false);
        focalPointImageView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        this.heroImageFront = focalPointImageView;
        Context context3 = getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
        FocalPointImageView focalPointImageView2 = new FocalPointImageView(context3, null);
        focalPointImageView2.setFocalPointX(50);
        focalPointImageView2.setFocalPointY(50);
        focalPointImageView2.setScaleType(ImageView.ScaleType.MATRIX);
        focalPointImageView2.setFocusable(false);
        focalPointImageView2.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        this.heroImageBack = focalPointImageView2;
        // Child order sets drawing order: the scrim first, then the lighting layout. Inside that
        // layout heroImageBack is added before heroImageFront, so the front image draws on top.
        addView(gradientScrimView, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        addView(backdropLightingLayout, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        backdropLightingLayout.addView(this.heroImageBack, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        backdropLightingLayout.addView(this.heroImageFront, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
    }

    /**
     * Returns black whose alpha is f2*f3*255, truncated and clamped to 0..255. For 0.45 and 0.574
     * the product is 65.87, giving alpha 65; any negative product gives 0.
     */
    public static final int scrimColor(float f2, float f3) {
        return Color.argb(kotlin.ranges.RangesKt.coerceIn((int) (f2 * f3 * 255), 0, 255), 0, 0, 0);
    }

    /**
     * Stores the new lighting and peak, then sets the scrim to 65% of the intensity. Glow colors
     * are passed only when intensity is above 0 and primary is nonzero; otherwise all three are
     * cleared together with null. The gradient is rebuilt because peak feeds its alphas.
     */
    public static final void applyLighting(HomeHeroBackgroundView homeHeroBackgroundView, int i, int i2, int i3, float f2, float f3) {
        homeHeroBackgroundView.primaryColor = i;
        homeHeroBackgroundView.secondaryColor = i2;
        homeHeroBackgroundView.ambientColor = i3;
        homeHeroBackgroundView.lightIntensity = f2;
        homeHeroBackgroundView.peak = f3;
        GradientScrimView gradientScrimView = homeHeroBackgroundView.scrim;
        gradientScrimView.setLightIntensity(f2 * 0.65f);
        boolean z9 = f2 > 0.0f && i != 0;
        gradientScrimView.setGlowColors(z9 ? Integer.valueOf(i) : null, z9 ? Integer.valueOf(i2) : null, z9 ? Integer.valueOf(i3) : null);
        homeHeroBackgroundView.updateGradient();
        homeHeroBackgroundView.invalidate();
    }

    /**
     * Moves toward the given lighting, or to none when it is null, starting from the current state
     * captured before anything changes. The target is intensity 1 with that lighting's scrimPeak,
     * or intensity 0 with peak 0.45 for null.
     */
    public final void animateLighting(HomeHeroLighting homeHeroLighting, boolean z9) {
        float f2;
        float f3;
        float f9;
        int i11;
        ValueAnimator valueAnimator = this.animator;
        // Cancelled first so a previous animation cannot keep writing values over the new one.
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        int i = this.primaryColor;
        int i8 = this.secondaryColor;
        int i9 = this.ambientColor;
        float f11 = this.lightIntensity;
        float f12 = this.peak;
        boolean z10 = f11 > 0.0f && i != 0;
        if (homeHeroLighting != null) {
            f2 = 1.0f;
        } else {
            f2 = 0.0f;
        }
        if (homeHeroLighting != null) {
            f3 = homeHeroLighting.scrimPeak;
        } else {
            f3 = 0.45f;
        }
        String str = homeHeroLighting == null ? "off" : "on";
        int i10 = homeHeroLighting != null ? homeHeroLighting.primaryColor : 0;
        if (homeHeroLighting != null) {
            f9 = f2;
            i11 = homeHeroLighting.ambientColor;
        } else {
            f9 = f2;
            i11 = 0;
        }
        timber.log.Timber.i("[HomeHeroBg] lighting %s animate=%s peak=%.2f->%.2f primary=%08x ambient=%08x scene=%s", str, Boolean.valueOf(z9), Float.valueOf(f12), Float.valueOf(f3), Integer.valueOf(i10), Integer.valueOf(i11), this.sceneKey);
        // Animating needs a laid-out view. Before layout, or when animate is false, the target is
        // applied at once.
        if (z9 && getWidth() > 0) {
            ArgbEvaluator argbEvaluator = new ArgbEvaluator();
            ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
            // 900 ms minus the time since lastChangeMillis, kept within 350..900. For example, 200
            // ms after the last change gives 700 ms, and 550 ms or more gives 350 ms.
            ofFloat.setDuration(kotlin.ranges.RangesKt.coerceIn(900L - (SystemClock.uptimeMillis() - this.lastChangeMillis), 350L, 900L));
            ofFloat.setInterpolator(new AccelerateDecelerateInterpolator());
            ofFloat.addUpdateListener(new FocusAnimationListener(f11, f9, f12, f3, homeHeroLighting, i, i8, i9, z10, argbEvaluator, this));
            ofFloat.start();
            this.animator = ofFloat;
        } else if (homeHeroLighting == null) {
            applyLighting(this, 0, 0, 0, 0.0f, f3);
        } else {
            applyLighting(this, homeHeroLighting.primaryColor, homeHeroLighting.secondaryColor, homeHeroLighting.ambientColor, 1.0f, f3);
        }
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Children are drawn first so the gradient lies over the images and scrim.
        super.dispatchDraw(canvas);
        float f2 = this.gradientWidth;
        // Below about 0.003 the strongest stop would get alpha 0 (0.003 * 255 = 0.77, truncated),
        // so the invisible rect is skipped.
        if (f2 > 0.0f && (this.peak * (1.0f - this.fadeProgress)) > 0.003f) {
            canvas.drawRect(0.0f, 0.0f, f2, getHeight(), this.gradientPaint);
        }
    }

    @Nullable
    public final String getSceneKey() {
        return this.sceneKey;
    }

    @Nullable
    public final HomeHeroBackdropSpec getSceneSpec() {
        return this.sceneSpec;
    }

    @Override
    public final void onDetachedFromWindow() {
        ValueAnimator valueAnimator = this.enterAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        ValueAnimator valueAnimator2 = this.animator;
        if (valueAnimator2 != null) {
            valueAnimator2.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onSizeChanged(int i, int i8, int i9, int i10) {
        super.onSizeChanged(i, i8, i9, i10);
        // Zero sizes are skipped because updateGradient needs a width. The logged fade values are
        // the constants set on fadeLayer in the constructor.
        if (i > 0 && i8 > 0) {
            updateGradient();
            timber.log.Timber.i("[HomeHeroBg] viewportPx=%dx%d density=%s fade=%s..%s scrimWidth=%s", Integer.valueOf(i), Integer.valueOf(i8), Float.valueOf(getResources().getDisplayMetrics().density), Float.valueOf(0.4f), Float.valueOf(0.88f), Float.valueOf(1.0f));
        }
    }

    /**
     * Clears both images, the scene and the lighting. Passing false applies the off state
     * immediately, with peak 0.45, instead of animating.
     */
    public final void reset() {
        resetHeroImages();
        this.heroImageFront.setImageDrawable(null);
        this.sceneKey = null;
        this.sceneSpec = null;
        animateLighting(null, false);
    }

    /**
     * Stops any running property animation on the front image and restores its alpha and scale to
     * 1, but keeps its drawable. Only the back image is cleared here.
     */
    public final void resetHeroImages() {
        this.heroImageFront.animate().withEndAction(null).cancel();
        this.heroImageFront.setAlpha(1.0f);
        this.heroImageFront.setScaleX(1.0f);
        this.heroImageFront.setScaleY(1.0f);
        this.heroImageBack.setImageDrawable(null);
    }

    /**
     * Returns early before layout. Otherwise the gradient spans the full width with four stops at
     * 0, 1/3, 2/3 and 1. Their alphas are the effective peak times 1, 0.574, 0.174 and 0, so peak
     * 0.45 with no fade gives 114, 65, 19 and 0.
     */
    public final void updateGradient() {
        float width = getWidth();
        if (width <= 0.0f) {
            return;
        }
        this.gradientWidth = 1.0f * width;
        float f2 = this.peak * (1.0f - this.fadeProgress);
        this.gradientPaint.setShader(new LinearGradient(0.0f, 0.0f, this.gradientWidth, 0.0f, new int[]{scrimColor(f2, 1.0f), scrimColor(f2, 0.574f), scrimColor(f2, 0.174f), scrimColor(f2, 0.0f)}, new float[]{0.0f, 0.33333334f, 0.6666667f, 1.0f}, Shader.TileMode.CLAMP));
    }
}
