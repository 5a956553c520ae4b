package annotations4

import markers.LoadEpisodesContinuation

/**
 * RUNTIME retention exposes it to reflection on annotated classes at run time.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
@LoadEpisodesContinuation
annotation class RuntimeTypeTag
