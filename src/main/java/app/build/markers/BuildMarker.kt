package app.build.markers

import aj.h0_2

/**
 * Binary retention keeps this marker in class files but hides it from reflection.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@h0_2
annotation class BuildMarker
