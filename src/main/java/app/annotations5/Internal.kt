package app.annotations5

/**
 * Opt-in marker; its usages require an explicit opt-in.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@RequiresOptIn
annotation class Internal
