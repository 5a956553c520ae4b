package annotations3

import androidx.compose.runtime.StableMarker as ComposeRuntimeTag

/**
 * Kept at runtime and applies to functions only, so reflection can see it.
 */
@Retention(AnnotationRetention.RUNTIME)
@ComposeRuntimeTag
@Target(AnnotationTarget.FUNCTION)
internal annotation class MethodMarkerRuntime
