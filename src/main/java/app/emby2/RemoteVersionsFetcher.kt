package app.emby2

import com.garretec.tv.data.database.entity.MediaSourceEntity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import timber.log.Timber

/**
 * Fetches the remote version list for a single source while holding the lock
 * of [context], capped at [REMOTE_VERSIONS_TIMEOUT_MS], and sends the result to
 * [resultConsumer].
 *
 * On cancellation [resultConsumer] is closed with the cause and the
 * cancellation is rethrown; a timeout or any other exception is only logged.
 */
internal class RemoteVersionsFetcher( private val context: Mutex,
    private val resultConsumer: SendChannel<List<*>>,
    private val sourceArg: MediaSourceEntity,
    private val clientArg: EmbyRepository,
    private val sourceIndex: Int,
    private val sourceIdArg: String,
) {
    suspend fun fetch() {
        context.withLock {
            // Taken after the lock is acquired, so time spent waiting for the lock is not
            // included.
            val startedAt = System.currentTimeMillis()
            // TimeoutCancellationException is a subclass of CancellationException, so its catch
            // must stay first; otherwise a timeout would close the channel and rethrow.
            try {
                val remoteSources = withTimeout(
                    REMOTE_VERSIONS_TIMEOUT_MS,
                    { DetailVersionsLoader(sourceArg, clientArg, sourceIndex, sourceIdArg, startedAt).load() },
                )
                // The 3 s limit covers only the fetch; a suspended send still holds the lock.
                resultConsumer.send(remoteSources)
            } catch (e: TimeoutCancellationException) {
                Timber.w("[DetailVersions] remote TIMEOUT sourceId=%s", sourceArg.id)
            } catch (e: CancellationException) {
                // Closing with the cause makes a receiver get this exception instead of waiting
                // for a value.
                resultConsumer.close(e)
                throw e
            } catch (e: Exception) {
                Timber.w(
                    "[DetailVersions] remote FAIL sourceId=%s reason=%s",
                    sourceArg.id, e.javaClass.simpleName,
                )
            }
        }
    }

    private companion object {
        const val REMOTE_VERSIONS_TIMEOUT_MS = 3000L
    }
}
