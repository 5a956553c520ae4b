/*
 * Defines one suspending step that uses a given ImageLoader to turn an ImageRequest into an
 * ImageLoadState.
 */
package work.task

import annotations5.TypeCheck
import app.media.image.ImageLoader
import app.viewtarget.ImageRequest
import app.compose.runtime.CacheAnnotation

@CacheAnnotation
@TypeCheck
interface Runner {
    suspend fun run(loader: ImageLoader, request: ImageRequest): ImageLoadState
}
