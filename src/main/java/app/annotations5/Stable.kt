/*
 * Binary-retained opt-in marker: each use of an annotated declaration needs an explicit opt-in.
 */
package app.annotations5

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@RequiresOptIn
annotation class Stable
