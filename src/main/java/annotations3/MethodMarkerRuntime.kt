/*
 * Internal runtime-visible marker for functions only, itself flagged as a StableMarker.
 */
package annotations3

import androidx.compose.runtime.StableMarker

@Retention(AnnotationRetention.RUNTIME)
@StableMarker
@Target(AnnotationTarget.FUNCTION)
internal annotation class MethodMarkerRuntime
