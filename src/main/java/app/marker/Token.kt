/*
 * Declares Token, an empty internal interface that Session uses as its credentials type.
 */
package app.marker

import app.media.internal.InternalApi

@InternalApi
@Marked
internal interface Token
