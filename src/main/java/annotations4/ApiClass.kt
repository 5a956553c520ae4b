package annotations4

import markers.ApiMarker
import markers.FallbackReason
import markers.MediaRow
import markers.LoadEpisodesContinuation

/**
 * BINARY retention keeps it in class files but hides it from runtime reflection.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
@ApiMarker
@FallbackReason
@MediaRow
@LoadEpisodesContinuation
annotation class ApiClass
