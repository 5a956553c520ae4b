/*
 * A marker interface with no members, tagged with app.compose.runtime's CacheAnnotation.
 */
package app.metadata.marker

import app.compose.runtime.CacheAnnotation

@CacheAnnotation
interface MetadataMarker
