/*
 * Allowed on classes, functions and constructors, but compilation drops it.
 */
package app.metadata.annotations

@MustBeDocumented
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
@Retention(AnnotationRetention.SOURCE)
annotation class MetadataTypeMethodCtor
