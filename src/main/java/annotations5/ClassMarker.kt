package annotations5

import kotlin.RequiresOptIn as h0_2

/**
 * Kept in binaries only; MustBeDocumented lists it in generated API docs.
 */
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
@h0_2
annotation class ClassMarker
