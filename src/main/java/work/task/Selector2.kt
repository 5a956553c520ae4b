/*
 * Declares a test of whether any value matches an ImageRequest, plus an integer priority for that
 * value.
 */
package work.task

import annotations5.TypeCheck
import app.viewtarget.ImageRequest
import app.compose.runtime.CacheAnnotation

@CacheAnnotation
@TypeCheck
interface Selector2 {
    fun matches(any: Any, imageRequest: ImageRequest): Boolean
    fun priority(any: Any): Int

    companion object {

    }
}
