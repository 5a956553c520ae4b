package app.media5

import kotlin.DslMarker as i_2

/**
 * Runtime retention keeps this annotation readable through reflection while the app runs.
 */
@i_2
@Retention(AnnotationRetention.RUNTIME)
annotation class RuntimeMarker
