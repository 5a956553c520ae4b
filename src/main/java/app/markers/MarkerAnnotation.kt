package app.markers

import zi.g0_2
import zi.k0_2

/**
 * BINARY retention keeps it in class files but hides it from runtime reflection.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@g0_2
@k0_2
annotation class MarkerAnnotation
