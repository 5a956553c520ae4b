package app.annotations6

/**
 * Kept in the compiled class files but not visible through reflection at runtime.
 */
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
@RequiresOptIn
annotation class ProcessingMarker
