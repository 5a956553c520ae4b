/*
 * Runtime-retained, documented meta-annotation that marks itself and each sibling meta-annotation.
 */
package meta

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@RuntimeMetaMarker
@DocumentedMeta
@MustBeDocumented
annotation class DocumentedMeta
