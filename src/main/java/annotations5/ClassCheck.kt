/*
 * Opt-in marker stored in class files but hidden from reflection.
 */
package annotations5

import kotlin.RequiresOptIn

@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
@RequiresOptIn
annotation class ClassCheck
