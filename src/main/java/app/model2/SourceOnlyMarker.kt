/*
 * Marker annotation tagged @Keep, with source retention, so compilation drops it.
 */
package app.model2

import androidx.annotation.Keep

@Keep
@Retention(AnnotationRetention.SOURCE)
annotation class SourceOnlyMarker
