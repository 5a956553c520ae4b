/*
 * Binary-retained opt-in marker that Kotlin callers must explicitly accept.
 */
package annotations5

import kotlin.RequiresOptIn

@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
@RequiresOptIn
annotation class TypeCheck
