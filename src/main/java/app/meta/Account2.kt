/*
 * Declares an annotated interface exposing a profile tag and refresh.
 */
package app.meta

import app.compose.runtime.CacheAnnotation

@CacheAnnotation
@ApiMarker
interface Account2 {
    fun getProfile(): Tag
    fun refresh()
}
