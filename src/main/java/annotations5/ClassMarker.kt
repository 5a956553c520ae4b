/*
 * Opt-in marker; marked declarations need callers to opt in.
 */
package annotations5

import kotlin.RequiresOptIn

@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
@RequiresOptIn
annotation class ClassMarker
