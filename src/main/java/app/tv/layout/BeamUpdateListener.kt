package app.tv.layout

import android.animation.ValueAnimator
import com.garretec.tv.ui.widget.ScrapeBorderBeamView

/**
 * Moves the beams of a [ScrapeBorderBeamView] on each animator frame. The animator runs 0..1; the
 * progress the view had when the animator started is added, so a restart goes on where it stopped.
 */
class BeamUpdateListener(private val view: ScrapeBorderBeamView, private val startProgress: Float) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.progress = (startProgress + animation.animatedValue as Float) % 1f
        view.invalidate()
    }
}
