package app.meta2

import kotlin.RequiresOptIn as g0_2

/**
 * BINARY retention keeps this in class files but hides it from runtime reflection.
 */
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
@g0_2
annotation class EligibleMedia
