/*
 * Class-only annotation kept in compiled class files, but not visible to runtime reflection.
 */
package app.metadata.annotations


@MustBeDocumented
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class MetadataAnnotationA()
