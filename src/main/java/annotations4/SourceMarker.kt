package annotations4

import markers.LoadEpisodesContinuation

/**
 * Empty target plus SOURCE retention: no declaration can use it directly.
 */
@Target()
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@LoadEpisodesContinuation
annotation class SourceMarker
