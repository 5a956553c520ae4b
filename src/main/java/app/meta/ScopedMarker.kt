/*
 * Declares an empty interface carrying the cache and API marker annotations.
 */
package app.meta

import app.compose.runtime.CacheAnnotation

@CacheAnnotation
@ApiMarker
interface ScopedMarker
