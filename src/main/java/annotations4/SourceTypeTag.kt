package annotations4

import markers.LoadEpisodesContinuation

/**
 * SOURCE retention: the compiler drops it, so class files never carry it.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
@LoadEpisodesContinuation
annotation class SourceTypeTag
