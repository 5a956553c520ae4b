package annotations3

import androidx.compose.runtime.StableMarker as ComposeRuntimeTag

/**
 * Repeatable and kept at runtime, so one declaration can carry several, all visible.
 */
@Repeatable
@Retention(AnnotationRetention.RUNTIME)
@ComposeRuntimeTag
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
internal annotation class Tags
