/*
 * Each animation frame sets the lighting position and colors of a HomeHeroBackgroundView. With no
 * target it keeps the starting colors. With animateColor false it uses the target colors at once,
 * and otherwise it blends them over the frames.
 */
package app.home2

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator

internal class FocusAnimationListener(
    private val endX: Float,
    private val startX: Float,
    private val endY: Float,
    private val startY: Float,
    private val target: HomeHeroLighting?,
    private val fromFirst: Int,
    private val fromSecond: Int,
    private val fromThird: Int,
    private val animateColor: Boolean,
    private val argbEvaluator: ArgbEvaluator,
    private val holder: HomeHeroBackgroundView,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator must produce Float values, or this cast throws.
        val float = animator.animatedValue as Float
        // Fraction 0 gives endX and fraction 1 gives startX; with endX 0, startX 100 and fraction
        // 0.25, the result is 25.
        val a1 = (startX - endX) * float + endX
        val a2 = (startY - endY) * float + endY
        if (target == null) {
            HomeHeroBackgroundView.applyLighting(holder, fromFirst, fromSecond, fromThird, a1, a2)
            return
        }
        if (!animateColor) {
            HomeHeroBackgroundView.applyLighting(
                holder,
                target.primaryColor,
                target.secondaryColor,
                target.ambientColor,
                a1,
                a2,
            )
            return
        }
        // Each channel is blended as ARGB from the starting color toward the target's color by the
        // same fraction as the position.
        val intValue = argbEvaluator.evaluate(float, fromFirst, target.primaryColor) as Int
        val intValue1 = argbEvaluator.evaluate(float, fromSecond, target.secondaryColor) as Int
        val intValue2 = argbEvaluator.evaluate(float, fromThird, target.ambientColor) as Int
        HomeHeroBackgroundView.applyLighting(holder, intValue, intValue1, intValue2, a1, a2)
    }
}
