/*
 * Drives one hero-background transition. A ValueAnimator calls onAnimationUpdate on each frame,
 * which turns the animated fraction into a position and a set of colours and passes them to
 * HomeHeroBackground.applyLighting. The constructor arguments fix which colours are used: with no
 * endState the start values stay, with useColor false the target is used at once, and otherwise
 * the colours are blended on every frame.
 */
package app.home2

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import input.BoolHashHelper

/**
 * 颜色过渡动画监听器。
 *
 * **动画逻辑：**
 * - 每帧同步插值两个位置值（X / Y）
 * - 需要渐变时用 [ArgbEvaluator] 在起始颜色和目标颜色之间插值
 */
internal class ColorTransitionListener(
    private val startX: Float,
    private val endX: Float,
    private val startY: Float,
    private val endY: Float,
    private val endState: HomeHeroLighting?,
    private val startR: Int,
    private val startG: Int,
    private val startB: Int,
    private val useColor: Boolean,
    private val argbEvaluator: ArgbEvaluator,
    private val renderer: HomeHeroBackground,
) : ValueAnimator.AnimatorUpdateListener {

    /// ValueAnimator 每走一帧回调
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator must produce Float values, such as one made by ValueAnimator.ofFloat; any
        // other value type makes this cast throw.
        val fraction = animator.animatedValue as Float

        // X and Y are recomputed on every frame from the fixed start and end, so the position
        // follows the fraction even when the colours stay the same.
        val currentX = BoolHashHelper.interpolate(endX, startX, fraction, startX)
        val currentY = BoolHashHelper.interpolate(endY, startY, fraction, startY)

        val state = endState
        if (state == null) {
            // 无目标颜色 → 保持起始颜色，仅过渡位置
            renderer.applyLighting(startR, startG, startB, currentX, currentY)
        } else if (!useColor) {
            // 不做颜色渐变 → 直接使用目标颜色
            renderer.applyLighting(state.primary, state.secondary, state.ambient, currentX, currentY)
        } else {
            // 渐变中间态：用 ArgbEvaluator 在起始色和目标色之间逐帧插值
            val r = argbEvaluator.evaluate(fraction, startR, state.primary) as Int
            val g = argbEvaluator.evaluate(fraction, startG, state.secondary) as Int
            val b = argbEvaluator.evaluate(fraction, startB, state.ambient) as Int
            renderer.applyLighting(r, g, b, currentX, currentY)
        }
    }
}
