/*
 * Declares an empty tag interface carrying cache and API annotations.
 */
package app.meta

import app.compose.runtime.CacheAnnotation

@CacheAnnotation
@ApiMarker
interface Tag
