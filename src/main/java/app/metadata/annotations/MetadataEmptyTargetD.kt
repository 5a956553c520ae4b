/*
 * Its empty target list stops any declaration from taking it, though binary retention would keep
 * it in class files.
 */
package app.metadata.annotations

@MustBeDocumented
@Target()
@Retention(AnnotationRetention.BINARY)
annotation class MetadataEmptyTargetD
