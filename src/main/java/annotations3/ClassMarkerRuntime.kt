package annotations3

import androidx.compose.runtime.StableMarker as ComposeRuntimeTag

/**
 * Kept at runtime, so reflection can detect it on annotated classes.
 */
@Retention(AnnotationRetention.RUNTIME)
@ComposeRuntimeTag
@Target(AnnotationTarget.CLASS)
internal annotation class ClassMarkerRuntime
