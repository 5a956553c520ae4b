/*
 * Documented annotation with source retention, so it is dropped after compilation.
 */
package app.annotations5

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
annotation class Legacy
