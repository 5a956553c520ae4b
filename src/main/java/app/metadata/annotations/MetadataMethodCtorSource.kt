/*
 * Allowed on functions and constructors, but dropped after compilation.
 */
package app.metadata.annotations

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
@Retention(AnnotationRetention.SOURCE)
annotation class MetadataMethodCtorSource
