/*
 * A contract that pairs an on/off check with an acceptance test for each CornerTreatments value.
 */
package app.core

import g8.CornerTreatments

interface EventFilter {

    fun isActive(): Boolean

    fun accepts(treatments: CornerTreatments): Boolean
}
