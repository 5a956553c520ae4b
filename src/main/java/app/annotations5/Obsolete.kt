/*
 * Source-retained documented annotation whose declaration carries the opt-in Internal marker, so
 * using it requires opting in.
 */
package app.annotations5

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Internal
annotation class Obsolete
