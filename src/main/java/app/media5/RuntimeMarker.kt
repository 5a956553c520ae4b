/*
 * A DSL marker annotation that is kept at runtime, so reflection can see it.
 */
package app.media5

import kotlin.DslMarker

@DslMarker
@Retention(AnnotationRetention.RUNTIME)
annotation class RuntimeMarker
