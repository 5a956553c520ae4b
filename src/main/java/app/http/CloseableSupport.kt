/*
 * Loads an EpisodeListState into a new Collector, then closes the state on both success and
 * failure.
 */
package app.http

import episodes.EpisodeListState
import stream.Collector

internal abstract class CloseableSupport {
    companion object {
        @JvmStatic
        suspend fun useResource(resource: EpisodeListState): Collector {
            val holder = Collector()
            try {
                resource.load(holder)
            } catch (throwable: Throwable) {
                // On failure, a close error is added as suppressed so the load exception is
                // rethrown.
                try {
                    resource.close()
                } catch (closeException: Throwable) {
                    throwable.addSuppressed(closeException)
                }
                throw throwable
            }
            resource.close()
            return holder
        }
    }
}
