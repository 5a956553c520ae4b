/*
 * A connection that handles a ServerRequest, returning any result or throwing IOException.
 */
package app.network

import java.io.IOException
import request.ServerRequest

interface RequestProcessor<out S : Connection2> : Connection2 {
    @Throws(IOException::class)
    fun process(request: ServerRequest): Any?
}
