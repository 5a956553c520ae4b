/*
 * Abstracts one HTTP exchange: its methods cover writing request headers and a body Sink,
 * finishing the request, reading response headers, the body Source and trailers, plus cancelling
 * and stopping further exchanges.
 */
package net.solsalio

import connection.Call
import http.Headers
import http.HttpRequest
import http.HttpResponse
import http.ResponseBuilder
import stream.Sink
import stream.Source
import stream.Trailers
import java.io.IOException
import java.net.ProtocolException

interface Exchange {
    /**
     * Callback view of an exchange that reports trailers, completion, cancellation and failures
     * tied to a Call.
     */
    interface ExchangeListener {
        fun trailers(): Headers?
        fun onComplete()
        fun cancel()
        fun onFailure(call: Call, ex: IOException)
    }

    @Throws(IOException::class)
    fun writeRequestHeaders(request: HttpRequest)

    @Throws(ProtocolException::class)
    fun createRequestBody(request: HttpRequest, contentLength: Long): Sink

    fun finishRequest()

    @Throws(IOException::class)
    fun readResponseHeaders(expectContinue: Boolean): ResponseBuilder?

    fun contentLength(response: HttpResponse): Long

    fun openResponseBody(request: HttpResponse): Source

    fun trailers(): Trailers

    fun noNewExchanges()

    fun cancel()

    fun listener(): ExchangeListener?

    fun isDuplex(): Boolean
}
