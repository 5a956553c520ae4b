/*
 * Function annotation that reflection can read at runtime, and which appears in documentation.
 */
package app.metadata.annotations

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class MetadataRuntimeMethod
