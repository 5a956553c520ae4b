/*
 * Declares a single yes/no availability query for implementers to answer.
 */
package app.task

interface AvailabilityCheck {
    fun isAvailable(): Boolean
}
