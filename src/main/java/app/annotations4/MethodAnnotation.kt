/*
 * Marker annotation for functions, kept in class files but not visible through reflection.
 */
package app.annotations4

import meta.DocumentedMeta
import meta.RuntimeMetaFlag

@RuntimeMetaFlag
@DocumentedMeta
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class MethodAnnotation
