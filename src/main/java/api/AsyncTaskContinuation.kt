/*
 * Runs several coroutine bodies from one suspend-lambda class, picking the body by kind. The
 * bodies copy text to the clipboard, check a Pan123 cloud binding, serve an HTML form over Ktor,
 * search subtitles by TMDB id, and load Emby episodes or a playback session. invoke calls create,
 * which copies the captured fields into a fresh instance, and then starts that instance's
 * invokeSuspend with a Unit result. Before each suspending call, a body stores the locals it still
 * needs in primary, secondary or auxiliary and advances label. It returns COROUTINE_SUSPENDED when
 * the callee suspends, and on resumption it reads those fields back according to label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package api

import android.app.Application
import android.content.ClipData
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.widget.Toast
import androidx.compose.ui.platform.Clipboard
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.workers.ConstraintTrackingWorker
import java.util.concurrent.Future
import com.google.gson.Gson
import com.garretec.tv.data.database.dao.MediaDao
import com.garretec.tv.data.database.entity.Favorite
import com.garretec.tv.data.database.entity.MediaSourceEntity
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment
import app.remote.MediaRepository
import app.remote.Pan123SourceManager
import app.subtitle.MessageError
import app.subtitle.ExtractionEvent
import app.subtitle.HashLayer
import app.subtitle.HashTelemetry
import app.subtitle.OpenSubtitlesClient
import app.subtitle.CandidateList
import emby.EmbyDetailRepository
import app.emby.EmbyItem
import app.emby.EmbyItemTypes
import app.emby.PathRef
import app.emby.Session
import org.jellyfin.sdk.model.api.BaseItemDto
import org.jellyfin.sdk.model.api.BaseItemKind
import org.jellyfin.sdk.model.api.SortOrder
import org.json.JSONArray
import org.json.JSONObject
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.nio.channels.spi.AbstractSelector
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import timber.log.Timber
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import io.ktor.server.response.defaultTextContentType
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.async
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive

// kind selects which coroutine body runs; label is the resume point and the other fields
// hold the captured values and the locals kept across suspensions.
class AsyncTaskContinuation : kotlin.coroutines.jvm.internal.SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the running body. It starts at 0 and each body accepts only its own range of
     * labels; any other value throws IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed at construction. create and invokeSuspend both branch on it, so a copy made by create
     * keeps the same body.
     */
    @JvmField
    val kind: Int

    /**
     * General slot. It may hold a captured argument, the lambda's value argument (set by create),
     * or a local saved across a suspension, depending on kind and label.
     */
    @JvmField
    var primary: Any? = null

    /**
     * General slot, used like primary. Bodies read their captured inputs from it, such as the
     * query in searchTmdb or the path in the Emby bodies.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * The one read-only slot, so it always keeps the value captured at construction across every
     * suspension and every copy made by create.
     */
    @JvmField
    val target: Any?

    @JvmField
    var auxiliary: Any? = null


    /**
     * Kind 3 keeps the lock in secondary and the block in target. create rebuilds a copy through
     * this constructor from those two slots.
     */
    constructor(lock: kotlinx.coroutines.sync.Mutex, block: Function2<Any?, Any?, Any?>, completion: kotlin.coroutines.Continuation<*>?) : super(2, completion as kotlin.coroutines.Continuation<Any?>?) {
        kind = 3
        secondary = lock
        target = block as kotlin.coroutines.jvm.internal.SuspendLambda
    }

    /**
     * Slot layout for kind 20, which searchTmdb reads back: client in primary, query in secondary,
     * tmdbId in target, languages in auxiliary.
     */
    constructor(
        client: OpenSubtitlesClient,
        query: String?,
        tmdbId: String?,
        languages: List<*>?,
        completion: kotlin.coroutines.Continuation<*>?
    ) : super(2, completion as kotlin.coroutines.Continuation<Any?>?) {
        kind = 20
        primary = client
        secondary = query
        target = tmdbId
        auxiliary = languages
    }

    /**
     * Only target is filled here; primary, secondary and auxiliary start null.
     */
    constructor(value: Any?, completion: kotlin.coroutines.Continuation<*>?, kind: Int) : super(2, completion as kotlin.coroutines.Continuation<Any?>?) {
        this.kind = kind
        target = value
    }

    /**
     * The first value goes to secondary and the second to target, so create's (secondary, target)
     * calls reproduce the same layout in the copy.
     */
    constructor(first: Any?, second: Any?, completion: kotlin.coroutines.Continuation<*>?, kind: Int) : super(2, completion as kotlin.coroutines.Continuation<Any?>?) {
        this.kind = kind
        secondary = first
        target = second
    }

    /**
     * Fills primary, secondary and target in argument order; auxiliary is left for create to fill
     * with the lambda's value where a kind needs it.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: kotlin.coroutines.Continuation<*>?, kind: Int) : super(2, completion as kotlin.coroutines.Continuation<Any?>?) {
        this.kind = kind
        primary = first
        secondary = second
        target = third
    }

    /**
     * The first argument goes to auxiliary. Passing (auxiliary, primary, secondary, target) back
     * in, as create does, therefore copies every slot to the same place.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: kotlin.coroutines.Continuation<*>?,
        kind: Int
    ) : super(2, completion as kotlin.coroutines.Continuation<Any?>?) {
        this.kind = kind
        auxiliary = first
        primary = second
        secondary = third
        target = fourth
    }

    /**
     * Same slots as the four-value constructor, but the second argument goes to auxiliary. create
     * uses it as (primary, auxiliary, secondary, target) to keep that layout.
     */
    constructor(
        first: Any?,
        list: List<*>?,
        third: Any?,
        fourth: Any?,
        completion: kotlin.coroutines.Continuation<*>?,
        kind: Int
    ) : super(2, completion as kotlin.coroutines.Continuation<Any?>?) {
        this.kind = kind
        primary = first
        auxiliary = list
        secondary = third
        target = fourth
    }

    /**
     * Checks that the entity's stored credentials still match the binding the server reports. It
     * returns a boxed Result: Unit on success, or a failure holding a CloudDriveError or the
     * caught exception. With label 1 it resumes after fetchBindingStatus.
     */
    private fun checkSourceBinding(result: Result<Any?>): Any? {
        val source = target as Pan123SourceManager
        val entity = secondary as MediaSourceEntity?
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        // Starts true and is cleared only when the entity exists and the server reports a
        // non-blank sourceId that differs from the expected one.
        var sourceMatches = true
        var outcome: Any?
        if (label != 0 && label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (label == 0) result.throwOnFailure()
        try {
            val credentials: pan123.dto.Pan123Credentials?
            val status: Any?
            if (label == 1) {
                // On resumption the parsed credentials come back from auxiliary, where they were
                // saved before the call suspended.
                credentials = auxiliary as pan123.dto.Pan123Credentials?
                result.throwOnFailure()
                // The resumed value is itself the Result returned by fetchBindingStatus, so it is
                // unwrapped once here and checked at the shared throwOnFailure below.
                status = (result.value as Result<*>).value
            } else {
                if (entity != null) {
                    var parsed: Any?
                    try {
                        val gson: Gson = source.gson
                        val json = entity.credentials
                        // Missing credentials JSON is parsed as an empty object, so the bindingId
                        // check below decides the outcome instead of Gson rejecting null input.
                        parsed = gson.fromJson(json ?: "{}", pan123.dto.Pan123Credentials::class.java)
                    } catch (t: Throwable) {
                        parsed = kotlin.createFailure(t)
                    }
                    // A parse failure becomes null credentials rather than an exception. With an
                    // entity present, the missing bindingId then yields the NOT_BOUND failure.
                    credentials = (if (parsed is Result.Failure) null else parsed) as pan123.dto.Pan123Credentials?
                } else {
                    credentials = null
                }
                if (entity != null) {
                    val bindingId = credentials?.bindingId
                    // A null or blank bindingId returns the failure without any network request.
                    // When entity is null this check is skipped and the status request still runs.
                    if (bindingId == null || bindingId.isBlank()) {
                        val failure = kotlin.createFailure(
                            app.cloud.resolver.CloudDriveError(
                                app.cloud.resolver.ErrorCode.NOT_BOUND, 40102,
                                "123 \u4e91\u76d8\u7ed1\u5b9a\u914d\u7f6e\u7f3a\u5931\uff0c\u8bf7\u91cd\u65b0\u6388\u6743",
                                null
                            )
                        )
                        return Result<Any?>(failure)
                    }
                }
                // Only the credentials must survive the suspension. primary is cleared, and
                // auxiliary holds what the label 1 branch reads back.
                primary = null
                auxiliary = credentials
                label = 1
                // Runs the call directly with this as its continuation; if it suspends, resumption
                // re-enters through invokeSuspend with label 1.
                val fetched = (suspend { source.fetchBindingStatus() }).startCoroutineUninterceptedOrReturn(this)
                if (fetched === suspended) return suspended
                status = (fetched as Result<*>).value
            }
            // A failed status Result throws here and lands in the Exception handler below, which
            // logs it and returns a failure.
            Result<Any?>(status).throwOnFailure()
            val response = status as pan123.dto.Pan123StatusResponse
            // Always true when entity is null. For example, an entity whose credentials hold
            // bindingId "a" against a response with "b" gives false.
            val bindingMatches = !(entity != null && response.bindingId != credentials?.bindingId)
            // The credentials' sourceId wins when it is non-blank; otherwise the entity id is
            // expected. Example: a blank sourceId with entity id "s1" expects "s1".
            val expectedSourceId = credentials?.sourceId?.takeIf { !it.isBlank() } ?: entity?.id
            if (entity != null) {
                val reportedSourceId = response.sourceId
                if (reportedSourceId != null && !reportedSourceId.isBlank() &&
                    response.sourceId != expectedSourceId
                ) {
                    sourceMatches = false
                }
            }
            Timber.i(
                "[SourceHealth][Pan123] sourceId=%s bound=%s bindingMatches=%s sourceMatches=%s",
                entity?.id, response.bound, bindingMatches, sourceMatches
            )
            // The result is Unit only when the server says bound and both comparisons hold; a
            // false value in any of the three yields the NOT_BOUND failure.
            outcome = if (response.bound && bindingMatches && sourceMatches) {
                Unit
            } else {
                kotlin.createFailure(
                    app.cloud.resolver.CloudDriveError(
                        app.cloud.resolver.ErrorCode.NOT_BOUND, 40102,
                        "123 \u4e91\u76d8\u7ed1\u5b9a\u5df2\u5931\u6548\u6216\u4e0d\u5339\u914d\uff0c\u8bf7\u91cd\u65b0\u6388\u6743",
                        null
                    )
                )
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being turned into a
            // failure Result.
            throw e
        } catch (e: Exception) {
            val tree: Timber.Forest = Timber.Forest
            tree.w("[SourceHealth][Pan123] request failed exception=%s", e.javaClass.simpleName)
            // Only the exception's class name is logged; the exception itself is returned inside
            // the failure Result.
            outcome = kotlin.createFailure(e)
        }
        return Result<Any?>(outcome)
    }

    /**
     * Sends an HTML form asset chosen by the "type" query parameter. If anything throws, it sends
     * a 500 with a plain-text message. Label 1 resumes after the HTML respond, and label 2 resumes
     * after the error respond.
     */
    private fun serveMobileForm(result: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val done = Unit
        var failure: Exception? = null
        // Label 2 means the error response has already been sent, so only a failure of that send
        // is surfaced.
        if (label == 2) {
            result.throwOnFailure()
            return done
        }
        if (label != 0 && label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val routing = secondary as io.ktor.server.routing.RoutingContext
        if (label == 0) result.throwOnFailure()
        try {
            val fileName: String
            val type: String
            if (label == 1) {
                fileName = primary as String
                type = auxiliary as String
                result.throwOnFailure()
            } else {
                // A missing parameter defaults to "webdav". "smb" and "emby" select their own
                // files, and any other value, for example "ftp", gets mobile_form.html.
                type = routing.call.parameters.get("type") ?: "webdav"
                fileName = if (type == "smb") {
                    "mobile_form_smb.html"
                } else if (type == "emby") {
                    "mobile_form_emby.html"
                } else {
                    "mobile_form.html"
                }
                // Reads from the owner Application's assets. A missing file throws here and is
                // answered by the 500 branch.
                val stream = ((target as app.server.QrConfigServer).owner as Application).assets.open(fileName)
                val reader = BufferedReader(InputStreamReader(stream, Charsets.UTF_8), 8192)
                val text: String
                // On a read failure the reader is closed with the error attached and the error is
                // rethrown; on success it is closed right after.
                try {
                    text = reader.readText()
                } catch (t: Throwable) {
                    reader.closeFinally(t)
                    throw t
                }
                reader.close()
                val call = routing.call
                val contentType: io.ktor.http.ContentType = io.ktor.http.ContentType.Text.Html
                // fileName and type are saved before respond so the label 1 branch can still log
                // them after the call resumes.
                secondary = routing
                auxiliary = type
                primary = fileName
                label = 1
                val body = io.ktor.http.content.TextContent(text, call.defaultTextContentType(contentType))
                val bodyClass: KClass<*> = io.ktor.http.content.TextContent::class
                var bodyType: KType? = null
                // If the KType cannot be built, the TypeInfo is created with only the KClass.
                try {
                    bodyType = typeOf<io.ktor.http.content.TextContent>()
                } catch (t: Throwable) {
                }
                // respond is called through a function reference so that this instance can be
                // passed as its continuation.
                val sent = (io.ktor.server.application.ApplicationCall::respond as (io.ktor.server.application.ApplicationCall, Any?, io.ktor.util.reflect.TypeInfo, kotlin.coroutines.Continuation<Any?>) -> Any?)(call, body, io.ktor.util.reflect.TypeInfo(bodyClass, bodyType), this)
                if (sent === suspended) return suspended
            }
            Timber.d("[QrConfig] Served " + fileName + " to client (type=" + type + ")")
            return done
        } catch (e: Exception) {
            // This catches failures from reading the asset and from respond alike, then falls
            // through to the error response.
            failure = e
        }
        Timber.e(failure, "[QrConfig] Failed to serve mobile form")
        val call = routing.call
        val status = io.ktor.http.HttpStatusCode.InternalServerError
        // The status is set before the body is sent, so the text goes out with 500 and not the
        // default status.
        call.response.status(status)
        val messageClass: KClass<*> = String::class
        var messageType: KType? = null
        try {
            messageType = typeOf<String>()
        } catch (t: Throwable) {
        }
        val typeInfo = io.ktor.util.reflect.TypeInfo(messageClass, messageType)
        // Nothing is needed after the last suspension, so the slots are cleared and label 2 only
        // finishes.
        secondary = null
        auxiliary = null
        primary = null
        label = 2
        if ((io.ktor.server.application.ApplicationCall::respond as (io.ktor.server.application.ApplicationCall, Any?, io.ktor.util.reflect.TypeInfo, kotlin.coroutines.Continuation<Any?>) -> Any?)(call, "Error loading form", typeInfo, this) === suspended) {
            return suspended
        }
        return done
    }

    /**
     * Searches subtitles by TMDB id. It returns CandidateList with the parsed candidates, or an
     * error result from the circuit breaker, the rate limiter, readBody or
     * errorFromException. Exceptions from the request, parsing and close are converted by
     * errorFromException.
     */
    private fun searchTmdb(result: Result<Any?>): Any? {
        val query = secondary as String
        val client = primary as OpenSubtitlesClient
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        // Label 0 checks the breaker and the rate limit, then starts the request. Label 1 receives
        // the response after a suspension; both paths lead to the same handling below.
        val response: Any? = when (label) {
            0 -> {
                result.throwOnFailure()
                // The breaker is checked before a permit is taken, so an open breaker returns
                // without using the request queue.
                if (client.throttle.isOpen()) {
                    HashTelemetry.logCircuitBreakerOpen(query, "search_tmdb")
                    return MessageError("Service temporarily unavailable due to circuit breaker")
                }
                // After a permit is acquired, the exception paths before the response arrives
                // release it through also, and a received response releases it below.
                if (!client.requestQueue.tryAcquire()) {
                    HashTelemetry.logSkipped(
                        secondary as String, ExtractionEvent.SEARCH_STARTED, HashLayer.LAYER2, null,
                        "download_rate_limited",
                        mapOf(Pair("action", "search_tmdb"))
                    )
                    return MessageError("Rate limit exceeded")
                }
                try {
                    val spec: okhttp3.HttpUrl = (primary as OpenSubtitlesClient).buildSearchRequest(
                        null, null, null, target as String?, auxiliary as List<String>, 1
                    )
                    label = 1
                    val executed = (suspend { client.executeGet(spec) }).startCoroutineUninterceptedOrReturn(this)
                    if (executed === suspended) return suspended
                    executed
                } catch (e: Exception) {
                    // Failures while building or starting the request release the permit that was
                    // just acquired.
                    return client.errorFromException(query, e, "search_tmdb").also { client.requestQueue.release() }
                }
            }
            1 -> try {
                result.throwOnFailure()
                result.value
            } catch (e: Exception) {
                // A resumed failure, for example a network exception, also releases the permit.
                return client.errorFromException(query, e, "search_tmdb").also { client.requestQueue.release() }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val httpResponse: okhttp3.Response = try {
            val received = response as okhttp3.Response
            // The permit is given back once any response arrives. That includes a
            // non-successful HTTP status, which readBody deals with below.
            client.requestQueue.release()
            received
        } catch (e: Exception) {
            return client.errorFromException(query, e, "search_tmdb")
        }
        val queryKey = secondary as String
        val tmdbId = target as String?
        var outcome: Any? = null
        try {
            if (httpResponse.isSuccessful) {
                // A missing body reads as "", which JSONObject rejects. That exception closes the
                // response and goes to errorFromException.
                val text = httpResponse.body?.string() ?: ""
                val array = JSONObject(text).optJSONArray("data")
                // A body without a "data" array gives zero candidates and still produces a
                // CandidateList.
                val data = array ?: JSONArray()
                // The tmdb_id value can be null, so the pairs are built as nullable and cast only
                // for mapOf.
                val pairs = arrayOfNulls<Pair<String, String?>>(3)
                val candidates = client.parseCandidates(data)
                val eventKind = ExtractionEvent.SEARCH_COMPLETED
                val layer = HashLayer.LAYER2
                pairs[0] = Pair("search_type", "tmdb_id")
                pairs[1] = Pair("candidates_count", candidates.size.toString())
                pairs[2] = Pair("tmdb_id", tmdbId)
                HashTelemetry.logSuccess(
                    queryKey, eventKind, layer, null, 0L, mapOf(*(pairs as Array<Pair<String, String>>))
                )
                outcome = CandidateList(candidates, "tmdb_id")
            } else {
                // A non-successful status is turned into the result by readBody; the close below
                // still runs.
                outcome = client.readBody(queryKey, httpResponse, "search_tmdb")
            }
        } catch (t: Throwable) {
            // The response is closed with the throwable attached before rethrowing, so
            // errorFromException sees the original error.
            try {
                httpResponse.closeFinally(t)
                throw t
            } catch (e: Exception) {
                return client.errorFromException(query, e, "search_tmdb")
            }
        }
        try {
            // The close also runs on the success and error-status paths. A failure while closing
            // replaces the outcome with errorFromException's result.
            httpResponse.close()
            return outcome
        } catch (e: Exception) {
            return client.errorFromException(query, e, "search_tmdb")
        }
    }

    /**
     * Turns an episode path into the list of all episodes of its series. It parses the path, opens
     * a session, fetches the item, requires an episode type with a series id, and loads that
     * series' episodes. Any failed step returns null. Labels 1, 2 and 3 resume after openSession,
     * getItem and loadSeriesEpisodes.
     */
    private fun loadEpisodesForPath(result: Result<Any?>): Any? {
        val repository = target as EmbyDetailRepository
        val path = secondary as String?
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        if (label < 0 || label > 3) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // After loadSeriesEpisodes resumes, its value is returned unchanged as the body's result.
        if (label == 3) {
            result.throwOnFailure()
            return result.value
        }
        // Preset from result so that resumption at label 2 uses the item returned by getItem.
        var fetchedItem: Any? = result.value
        val session: Session?
        if (label == 2) {
            session = primary as Session?
            result.throwOnFailure()
        } else {
            val ref: PathRef
            val resolved: Any?
            if (label == 1) {
                ref = auxiliary as PathRef
                result.throwOnFailure()
                resolved = result.value
            } else {
                result.throwOnFailure()
                val uri: PathRef? = emby.EmbyPathParser.parse(if (path!!.startsWith("emby://")) path else "emby://" + path)
                // Only sourceId and itemId are copied, and an unparsable path ends the body with
                // null.
                val parsedRef = if (uri == null) null else PathRef(uri.sourceId, uri.itemId)
                if (parsedRef == null) {
                    return null
                }
                // The ref is kept in auxiliary because its itemId is still needed after
                // openSession resumes.
                auxiliary = parsedRef
                label = 1
                resolved = EmbyDetailRepository.openSession(repository, parsedRef, null, this)
                if (resolved === suspended) return suspended
                ref = parsedRef
            }
            session = resolved as Session?
            if (session == null) {
                return null
            }
            val api = session.client
            val userId = session.userId
            val itemId = ref.itemId
            // Once the item request starts the ref is not needed, but the session is kept in
            // primary for loadSeriesEpisodes.
            auxiliary = null
            primary = session
            label = 2
            val fetched = (api::getItem as (String, String, kotlin.coroutines.Continuation<Any?>) -> Any?)(userId, itemId, this)
            if (fetched === suspended) return suspended
            fetchedItem = fetched
        }
        val item = fetchedItem as EmbyItem?
        if (item != null) {
            val type = item.type
            // The normalized type must equal "episode"; any other type, such as a series, returns
            // null after logging.
            if (!EmbyItemTypes.normalizeType(type).equals("episode")) {
                Timber.d("[EmbyDetailRepo] loadEpisodesForEpisodePath: not an episode type=%s path=%s", type, path)
                return null
            }
            var seriesId = item.seriesId
            // A blank seriesId is handled like a missing one.
            if (seriesId == null || seriesId.isBlank()) {
                seriesId = null
            }
            if (seriesId == null) {
                Timber.w("[EmbyDetailRepo] loadEpisodesForEpisodePath: SeriesId missing path=%s", path)
                return null
            }
            // Nothing is read after loadSeriesEpisodes, so the slots are cleared before that last
            // suspension.
            auxiliary = null
            primary = null
            label = 3
            val episodes = EmbyDetailRepository.loadSeriesEpisodes(repository, session, seriesId, this)
            if (episodes === suspended) return suspended
            return episodes
        }
        return null
    }

    /**
     * Parses an Emby path the same way as loadEpisodesForPath and opens a session for it. It
     * returns Pair(session, itemId), or null if the path cannot be parsed or no session is opened.
     * Label 1 resumes after openSession.
     */
    private fun openPlaybackSession(result: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val ref: PathRef
        val resolved: Any?
        when (label) {
            0 -> {
                result.throwOnFailure()
                val path = secondary as String?
                val uri: PathRef? = emby.EmbyPathParser.parse(if (!path!!.startsWith("emby://")) "emby://" + path else path)
                val parsedRef = if (uri == null) null else PathRef(uri.sourceId, uri.itemId)
                if (parsedRef == null) {
                    Timber.w("[EmbyDetailRepo] openPlaybackSession: cannot parse path")
                    return null
                }
                val repository = target as EmbyDetailRepository
                primary = null
                // The parsed ref is saved in auxiliary so the label 1 branch can still read its
                // itemId.
                auxiliary = parsedRef
                label = 1
                resolved = EmbyDetailRepository.openSession(repository, parsedRef, null, this)
                if (resolved === suspended) return suspended
                ref = parsedRef
            }
            1 -> {
                ref = auxiliary as PathRef
                result.throwOnFailure()
                resolved = result.value
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A null session ends with null, and so does a failed parse earlier.
        val session = resolved as Session? ?: return null
        val itemId = ref.itemId
        return Pair(session, itemId)
    }



    /**
     * Every kind goes through a fresh copy made by create, so this instance's captured slots are
     * never changed by running the body.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        else -> (create(p1, p2 as kotlin.coroutines.Continuation<*>) as AsyncTaskContinuation).invokeSuspend(Result.success(Unit))
    }

    /**
     * Makes the runnable copy for a call. Each branch uses the constructor whose slot order
     * rebuilds the same layout. Kinds 11, 12, 13, 15, 21, 23 and 26 also store the lambda's value
     * argument in a slot, and kinds not listed map to kind 29.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        when (kind) {
            0 -> return AsyncTaskContinuation(target, completion, 0)
            1 -> return AsyncTaskContinuation(auxiliary, primary, secondary, target, completion, 1)
            3 -> return AsyncTaskContinuation(secondary as kotlinx.coroutines.sync.Mutex, target as Function2<Any?, Any?, Any?>, completion)
            6 -> return AsyncTaskContinuation(auxiliary, primary, secondary, target, completion, 6)
            8 -> return AsyncTaskContinuation(auxiliary, primary, secondary, target, completion, 8)
            9 -> return AsyncTaskContinuation(primary, auxiliary as List<*>?, secondary, target, completion, 9)
            10 -> return AsyncTaskContinuation(auxiliary, primary, secondary, target, completion, 10)
            // The value given to invoke becomes the copy's auxiliary here, where the other slots
            // keep their captured contents.
            11 -> {
                val continuation = AsyncTaskContinuation(primary, secondary, target, completion, 11)
                continuation.auxiliary = value
                return continuation
            }
            12 -> {
                val continuation = AsyncTaskContinuation(secondary, target, completion, 12)
                continuation.primary = value
                return continuation
            }
            13 -> {
                val continuation = AsyncTaskContinuation(secondary, target, completion, 13)
                continuation.primary = value
                return continuation
            }
            14 -> return AsyncTaskContinuation(secondary, target, completion, 14)
            15 -> {
                val continuation = AsyncTaskContinuation(target, completion, 15)
                continuation.secondary = value
                return continuation
            }
            16 -> return AsyncTaskContinuation(primary, secondary, target, completion, 16)
            17 -> return AsyncTaskContinuation(auxiliary, primary, secondary, target, completion, 17)
            18 -> return AsyncTaskContinuation(auxiliary, primary, secondary, target, completion, 18)
            19 -> return AsyncTaskContinuation(primary, auxiliary as List<*>?, secondary, target, completion, 19)
            20 -> return AsyncTaskContinuation(
                primary as OpenSubtitlesClient, secondary as String?, target as String?, auxiliary as List<*>?,
                completion
            )
            21 -> {
                val continuation = AsyncTaskContinuation(primary, secondary, target, completion, 21)
                continuation.auxiliary = value
                return continuation
            }
            22 -> return AsyncTaskContinuation(secondary, target, completion, 22)
            23 -> {
                val continuation = AsyncTaskContinuation(secondary, target, completion, 23)
                continuation.primary = value
                return continuation
            }
            25 -> return AsyncTaskContinuation(auxiliary, primary, secondary, target, completion, 25)
            26 -> {
                val continuation = AsyncTaskContinuation(secondary, target, completion, 26)
                continuation.primary = value
                return continuation
            }
            27 -> return AsyncTaskContinuation(primary, secondary, target, completion, 27)
            else -> return AsyncTaskContinuation(auxiliary, primary, secondary, target, completion, 29)
        }
    }

    /**
     * Dispatches on kind. Kind 6 runs inline, and the other handled kinds delegate to their own
     * methods, which share label and the slots with this instance.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        // Read before the switch; kind 6 uses it as the Context for the toast.
        val captured = target
        when (kind) {
            6 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val clipboard = auxiliary as Clipboard
                        // primary is the clip label and secondary the clip text, both captured at
                        // construction.
                        val data = ClipData.newPlainText(primary as String?, secondary as String?)
                        val entry = androidx.compose.ui.platform.ClipEntry(data)
                        // Set before the call so that a suspended clipboard write resumes in the
                        // label 1 branch.
                        label = 1
                        if ((suspend { clipboard.setClipEntry(entry) }).startCoroutineUninterceptedOrReturn(this) === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The confirmation toast is shown only on SDK 32 and lower; on newer versions
                // nothing is shown here after the copy.
                if (Build.VERSION.SDK_INT <= 32) {
                    Toast.makeText(captured as Context, com.garretec.tv.R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show()
                }
                return Unit
            }
            12 -> return checkSourceBinding(result)
            15 -> return serveMobileForm(result)
            20 -> return searchTmdb(result)
            22 -> return loadEpisodesForPath(result)
            23 -> return openPlaybackSession(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
