/*
 * Defines an opt-in requirement annotation that is stored in class files but is not visible to
 * reflection at runtime.
 */
package app.build.markers

import kotlin.RequiresOptIn

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@RequiresOptIn
annotation class BuildMarker
