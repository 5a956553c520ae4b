package app.model2

import h.Keep

/**
 * Source retention means this annotation is gone after compilation.
 */
@Keep
@Retention(AnnotationRetention.SOURCE)
annotation class SourceOnlyMarker
