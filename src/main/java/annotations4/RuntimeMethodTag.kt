package annotations4

import markers.ApiMarker
import markers.LoadEpisodesContinuation

/**
 * RUNTIME retention lets reflection read this tag from annotated functions.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
@ApiMarker
@LoadEpisodesContinuation
annotation class RuntimeMethodTag
