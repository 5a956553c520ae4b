/*
 * Opt-in requirement annotation: declarations carrying it make callers opt in explicitly.
 */
package app.annotations3

import kotlin.RequiresOptIn

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@RequiresOptIn
annotation class TagMarker
