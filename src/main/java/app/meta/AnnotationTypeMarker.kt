/*
 * Meta-annotation for annotation classes only; BINARY retention keeps it in bytecode but hidden
 * from reflection.
 */
package app.meta

import meta.DocumentedMeta
import meta.RuntimeMetaFlag

@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.BINARY)
@RuntimeMetaFlag
@DocumentedMeta
annotation class AnnotationTypeMarker
