package annotations3

import app.compose.runtime.ComposeRuntimeMarker

/**
 * Kept at runtime so reflection can find it on functions and constructors.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
@ComposeRuntimeMarker
internal annotation class MethodMarkerB
