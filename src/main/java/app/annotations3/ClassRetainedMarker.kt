/*
 * Declares a marker annotation kept in compiled class files but not visible to reflection, and
 * itself tagged RuntimeMetaFlag.
 */
package app.annotations3

import meta.RuntimeMetaFlag

@RuntimeMetaFlag
@Retention(AnnotationRetention.BINARY)
annotation class ClassRetainedMarker
