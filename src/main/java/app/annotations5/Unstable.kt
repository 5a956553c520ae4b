/*
 * Documented annotation visible only in source and discarded by the compiler.
 */
package app.annotations5

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
annotation class Unstable
