/*
 * Opt-in requirement annotation that is kept at runtime for reflection.
 */
package app.menu

import kotlin.RequiresOptIn

@Retention(AnnotationRetention.RUNTIME)
@RequiresOptIn
annotation class RuntimeTag
