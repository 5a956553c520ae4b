/*
 * Marker annotation for functions, stored in binary output, invisible to reflection.
 */
package annotation

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class MethodAnnotation
