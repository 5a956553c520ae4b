/*
 * Runtime-retained annotation-class marker that carries DocumentedMeta and is applied to
 * DocumentedMeta.
 */
package meta

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@DocumentedMeta
annotation class RuntimeMetaMarker
