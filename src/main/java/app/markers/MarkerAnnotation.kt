package app.markers

import kotlin.RequiresOptIn as g0_2

/**
 * BINARY retention keeps it in class files but hides it from runtime reflection.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@g0_2
annotation class MarkerAnnotation
