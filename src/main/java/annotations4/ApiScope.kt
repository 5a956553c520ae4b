package annotations4

import markers.ClassMarker
import markers.LoadEpisodesContinuation

/**
 * Usable on classes, functions and constructors; kept in binaries, not reflection-visible.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
@LoadEpisodesContinuation
@ClassMarker
annotation class ApiScope
