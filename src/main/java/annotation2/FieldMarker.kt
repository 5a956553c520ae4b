/*
 * Defines a runtime-retained field annotation that takes no parameters.
 */
package annotation2


@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class FieldMarker
