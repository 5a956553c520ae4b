/*
 * Internal class marker readable through reflection at runtime, itself flagged as a StableMarker.
 */
package annotations3

import androidx.compose.runtime.StableMarker

@Retention(AnnotationRetention.RUNTIME)
@StableMarker
@Target(AnnotationTarget.CLASS)
internal annotation class ClassMarkerRuntime
