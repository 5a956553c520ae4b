package annotations4

import markers.LoadEpisodesContinuation

/**
 * SOURCE retention means no class file or reflection call sees it.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
@LoadEpisodesContinuation
annotation class SourceOnlyType
