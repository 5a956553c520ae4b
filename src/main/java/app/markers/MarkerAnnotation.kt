/*
 * Opt-in requirement kept in binaries; code using annotated markers must opt in.
 */
package app.markers

import kotlin.RequiresOptIn

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@RequiresOptIn
annotation class MarkerAnnotation
