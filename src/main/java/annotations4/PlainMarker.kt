/*
 * Documented bytecode-retained annotation whose empty target list names no declaration kind.
 */
package annotations4

@Target()
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class PlainMarker
