/*
 * Annotation for classes and annotation classes, kept in binaries but invisible to reflection.
 */
package annotations

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS, AnnotationTarget.CLASS)
annotation class Marker
