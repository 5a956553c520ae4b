/*
 * Marks declarations whose use requires an explicit opt-in, kept in binary output.
 */
package app.meta2

import kotlin.RequiresOptIn

@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
@RequiresOptIn
annotation class EligibleMedia
