/*
 * Declares one suspending handler that takes an optional l_2 block and returns any result.
 */
package coroutines

import app.functions.l_2

interface AsyncHandler {



    suspend fun handle(block: l_2?): Any?
}
