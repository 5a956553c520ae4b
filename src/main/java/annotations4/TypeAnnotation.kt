package annotations4

import markers.LoadEpisodesContinuation

/**
 * Class-only and SOURCE retention, so it disappears after compilation entirely.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@LoadEpisodesContinuation
annotation class TypeAnnotation
