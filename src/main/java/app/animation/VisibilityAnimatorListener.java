/*
 * Toggles which of two views is visible around an animation, depending on showFirst. With
 * showFirst true, the start callback shows the first view and hides the second at zero alpha. With
 * it false, the end callback hides the first view and shows the second at full alpha. Each mode
 * acts in only one callback.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final View firstView;
    public final View secondView;
    public final boolean showFirst;

    public VisibilityAnimatorListener(View view, View view2, boolean z) {
        this.showFirst = z;
        this.firstView = view;
        this.secondView = view2;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        if (!this.showFirst) {
            this.firstView.setVisibility(View.INVISIBLE);
            this.secondView.setAlpha(1.0f);
            this.secondView.setVisibility(View.VISIBLE);
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        if (this.showFirst) {
            this.firstView.setVisibility(View.VISIBLE);
            this.secondView.setAlpha(0.0f);
            this.secondView.setVisibility(View.INVISIBLE);
        }
    }
}
