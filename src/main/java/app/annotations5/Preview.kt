/*
 * Opt-in requirement kept in binaries, so callers of annotated declarations must explicitly opt
 * in.
 */
package app.annotations5

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@RequiresOptIn
annotation class Preview
