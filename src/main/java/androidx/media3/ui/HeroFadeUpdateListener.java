package androidx.media3.ui;

import android.animation.ValueAnimator;

import app.home2.HomeHeroBackgroundView;

/**
 * A merged animator update listener chosen by kind, written from its caller (the tree lacks it).
 * Kind 3 is the home hero backdrop's stage fade (app/home2/HeroRowSelectedListener): each animated
 * fraction is applied as the listener applies a stage change without animation, to the fade
 * progress, the backdrop opacity (1.0 at 0, 0.15 at 1) and the gradient. No other kind is built.
 */
public final class HeroFadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public HeroFadeUpdateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (this.kind != 3) {
            throw new IllegalStateException("HeroFadeUpdateListener kind " + this.kind + " has no body in the tree");
        }
        HomeHeroBackgroundView heroBackground = (HomeHeroBackgroundView) this.target;
        float fraction = ((Float) animation.getAnimatedValue()).floatValue();
        heroBackground.fadeProgress = fraction;
        heroBackground.fadeLayer.setBackdropOpacity(1.0f - (0.85f * fraction));
        heroBackground.updateGradient();
        heroBackground.invalidate();
    }
}
