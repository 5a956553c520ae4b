/*
 * Bridges an enqueued OkHttp call to a suspended caller: OkHttp invokes one of the two methods on
 * its own thread, and that method resumes the continuation once. startNanos must be a
 * System.nanoTime reading, because the elapsed time is measured against it.
 */
package com.garretec.tv.data.scraper.ai

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import timber.log.Timber

/**
 * Resumes a custom AI request with the response body, or with the failure: an HTTP error becomes
 * AiRequestException("HTTP_<code>"), an empty body AiRequestException("EMPTY_RESPONSE").
 */
internal class CompletionCallback(
    private val cont: CancellableContinuation<String>,
    private val startNanos: Long,
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        // isActive is false once the caller has been cancelled, and then nothing is resumed.
        if (cont.isActive) cont.resumeWithException(e)
    }

    override fun onResponse(call: Call, response: Response) {
        // use closes the response, and with it the body, on every path.
        response.use {
            val elapsedMs = (System.nanoTime() - startNanos) / 1_000_000L
            Timber.i("[CustomAI] Response http=%d elapsedMs=%d", it.code, elapsedMs)
            val outcome = runCatching {
                if (!it.isSuccessful) throw AiRequestException("HTTP_${it.code}")
                // A blank body is treated like a missing one.
                it.body?.string()?.takeIf { body -> body.isNotBlank() } ?: throw AiRequestException("EMPTY_RESPONSE")
            }
            if (cont.isActive) {
                outcome.onSuccess { body -> cont.resume(body) }.onFailure { e -> cont.resumeWithException(e) }
            }
        }
    }
}
