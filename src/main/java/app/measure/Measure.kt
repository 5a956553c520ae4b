/*
 * Merges measures of duration, weight and curve: a DurationWeight wins over any other kind, and
 * DefaultQualifier yields to the earlier measure.
 */
package app.measure

import curve.Curve

interface Measure {
    val duration: Long
    val weight: Float

    val curve: Curve

    /** Lays [other] over this; a NaN weight in [other] keeps this one's weight. */
    fun combine(other: Measure): Measure = when {
        other is DurationWeight && this is DurationWeight ->
            DurationWeight(
                other.value,
                other.weight.let { if (it.isNaN()) (this as DurationWeight).weight else it }
            )

        other is DurationWeight && this !is DurationWeight -> other

        other !is DurationWeight && this is DurationWeight -> this

        else -> other.resolve { this }
    }

    fun resolve(previous: () -> Measure): Measure {
        // Equality, not identity, decides the fallback, so in combine's last case a
        // DefaultQualifier other yields this and any other other wins.
        if (this != DefaultQualifier) return this
        return previous.invoke()
    }
}
