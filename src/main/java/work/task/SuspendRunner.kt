/*
 * Implements Runner as a stateless singleton that loads the request once, then wraps the result
 * together with a value built from the result and the request context.
 */
package work.task

import androidx.work.impl.z_2
import app.media.image.ImageLoader
import request.ImageLoadFailed
import app.viewtarget.ImageLoadRequest
import app.viewtarget.ImageRequest

object SuspendRunner : Runner {
    override suspend fun run(loader: ImageLoader, request: ImageRequest): ImageLoadState {
        val result = loader.load(request)
        // A failure whose context is null gets null as its first value, and z_2.i is not called
        // for it.
        return when (result) {
            is ImageLoadFailed -> CoilLoadError(
                result.context?.let { z_2.i(it, request.context, 1) },
                result
            )

            is ImageLoadRequest -> CoilLoadState(
                z_2.i(result.source, request.context, 1),
                result
            )
        }
    }
}
