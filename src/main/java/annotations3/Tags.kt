/*
 * Repeatable runtime marker for classes and functions, so one declaration may carry it several
 * times.
 */
package annotations3

import androidx.compose.runtime.StableMarker

@Repeatable
@Retention(AnnotationRetention.RUNTIME)
@StableMarker
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
internal annotation class Tags
