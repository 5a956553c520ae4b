/*
 * Runtime-retained marker for annotation classes, carrying DocumentedMeta and no members.
 */
package meta

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@DocumentedMeta
annotation class RuntimeMetaTag
