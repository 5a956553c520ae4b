package annotations4

import markers.LoadEpisodesContinuation

/**
 * No targets allowed and discarded at compile time, undocumented in output.
 */
@Target()
@Retention(AnnotationRetention.SOURCE)
@LoadEpisodesContinuation
annotation class SourceNoTarget
