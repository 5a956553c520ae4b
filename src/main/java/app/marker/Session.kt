/*
 * Internal contract that exposes a Token as credentials and offers a refresh action.
 */
package app.marker

import app.media.internal.InternalApi

@InternalApi
@Marked
internal interface Session {
    val credentials: Token
    fun refresh()
}
