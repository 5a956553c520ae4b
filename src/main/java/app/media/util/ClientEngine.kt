package app.media.util

import app.coroutines3.CoroutineTask

/**
 * The client's engine.
 */
public interface ClientEngine {
    /**
     * Executes the given [task].
     */
    public fun execute(task: CoroutineTask):Any

    /**
     * Request and socket timeouts are set separately, as two Long values.
     */
    public fun setTimeouts(requestTimeout: Long, socketTimeout: Long)

    /**
     * Starts the engine.
     */
    public fun start(): ClientEngine
}
