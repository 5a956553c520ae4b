package annotations5

import kotlin.RequiresOptIn as h0_2

/**
 * BINARY retention keeps it in class files but hides it from reflection.
 */
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
@h0_2
annotation class ClassCheck
