package annotations5

import kotlin.RequiresOptIn as h0_2

/**
 * Stored in compiled output, yet not readable through reflection at runtime.
 */
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
@h0_2
annotation class TypeCheck
