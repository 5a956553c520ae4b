/*
 * Declares an empty internal interface tagged with both InternalApi and Marked.
 */
package app.marker

import app.media.internal.InternalApi

@InternalApi
@Marked
internal interface Handler2
