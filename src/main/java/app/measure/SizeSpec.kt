package app.measure

import app.graphics.PaintSource

sealed interface SizeSpec {

    /**
     * Resolve duration value of the [other] with this instance
     */
    fun merge(other: SizeSpec): SizeSpec {
        // When both are SkipResult, the duration comes from other, and other's alpha is used
        // unless it is NaN, in which case this alpha is kept.
        val otherIsSkip = other is SkipResult
        if (otherIsSkip && this is SkipResult) {
            return SkipResult(
                other.durationMillis,
                if (other.alpha.isNaN()) alpha else other.alpha
            )
        } else if (otherIsSkip && this !is SkipResult) {
            // Use duration from other
            return other
        } else if (!otherIsSkip && this is SkipResult) {
            // Use duration/alpha from this object
            return this
        } else {
            // Neither is SkipResult: other wins unless it is UnsetTimeProvider, which falls back
            // to this.
            return other.resolve { this }
        }
    }

    /**
     * Returns this instance, or the value supplied by [factory] when this is [UnsetTimeProvider]
     */
    fun resolve(factory: () -> SizeSpec): SizeSpec {
        return when (this) {
            UnsetTimeProvider -> factory()
            else -> this
        }
    }

    val alpha: Float
    val durationMillis: Long
    val paint: PaintSource
}
