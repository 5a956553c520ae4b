/*
 * Runs a focus step on a HomeRepository: it animates focus when startPosition and endPosition
 * differ, and otherwise, if the owner has reasoning, publishes a status update for target.
 */
package app.animation3

import app.animation.FocusTarget
import app.animation2.HomeRepository
import app.animation2.ProgressThresholds
import app.animation2.ScrapeStatusConverter

class FocusAnimationJob(
    private val startPosition: Float,
    private val endPosition: Float,
    private val owner: HomeRepository,
    private val target: FocusTarget
) {
    suspend operator fun invoke() {
        if (this.startPosition != this.endPosition) {
            owner.animateFocus(this.startPosition, owner.focusState.value)
        }
        if (this.startPosition == this.endPosition) {
            val reasoning = owner.reasoning
            if (reasoning != null) {
                val value = owner.targetState.value
                val focusState = owner.focusState.value
                // The status is left alone only when both targetState and focusState already equal
                // target.
                if (value != target || focusState != target) {
                    ScrapeStatusConverter.updateStatus(owner.statusFlow, ProgressThresholds(owner, target, reasoning))
                }
            }
        }
    }
}
