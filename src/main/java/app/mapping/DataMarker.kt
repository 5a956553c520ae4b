/*
 * Opt-in requirement marker kept in binaries; callers must opt in explicitly.
 */
package app.mapping

@RequiresOptIn
@Retention(AnnotationRetention.BINARY)
annotation class DataMarker
