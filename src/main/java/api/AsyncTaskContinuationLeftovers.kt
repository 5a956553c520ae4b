// Leftovers of api/AsyncTaskContinuation.kt (NOTES item 22), moved out verbatim; kept out of the build.
// No built or start file constructs AsyncTaskContinuation with these kinds (0, 1, 3, 8-11, 13, 14, 16-19, 21,
// 25-27: favourite sync retry, TV pairing poll, lock-held block, metadata save and refresh, ratings, 123pan
// capability, danmaku load, source list merge, QR render, subtitle search and ranking, quality probe filter,
// photo siblings, update download, image cache); their callers are copies or not-yet files of another app
// version, and the bodies stand on classes and members the tree lacks.
package api

import androidx.compose.ui.platform.j4_2

    /**
     * Drives loading of danmaku comments for one episode as a resumable state machine. Label 0
     * makes the HTTP request. Labels 1 to 5 mean an emit on one of five outcome branches has
     * finished, so only the response still needs closing. Label 6 means the fallback empty-list
     * emit after an exception has finished.
     */
    private fun loadDanmu(result: Result<Any?>): Any? {
        val id = (target as app.danmaku.DanmakuSource).episodeId
        val request = secondary as app.danmaku.SearchRequest
        // This flag is read in two places: before the parsed list is emitted, and when choosing
        // between the cancelled log and the failure log.
        val cancelled: AtomicBoolean = request.cancelled
        // This holder is set to the in-flight Call while execute() blocks and is cleared as soon
        // as a response comes back.
        val handle = request.activeCall
        val collector = primary as kotlinx.coroutines.flow.FlowCollector<Any?>?
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val done = Unit
        val empty: List<Any?> = emptyList()
        var failure: Exception? = null
        // Label 6 is reached only after the exception path's emit. Nothing is left to close, so
        // the method just surfaces any failure passed to resume.
        if (label == 6) {
            result.throwOnFailure()
            return done
        }
        // The valid labels are 0 through 6, matching the six emit points in this method plus the
        // first entry.
        if (label < 0 || label > 6) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The request state is reset only on first entry and not on any resume, so a resumed emit
        // does not clear the parser's state.
        if (label == 0) {
            result.throwOnFailure()
            app.danmaku.SearchRequest.resetState(request)
        }
        try {
            val response: okhttp3.Response
            // Only label 0 runs the request. Labels 1 to 5 take the else branch, which restores
            // the stored response and closes it.
            if (label == 0) {
                val tree: Timber.Forest = Timber.Forest
                tree.i("[DanmuApi] Load started: id=" + id)
                val url = request.baseUrl + "/api/v2/comment/" + id + "?format=json&duration=true"
                val builder = okhttp3.Request.Builder()
                builder.url(url)
                builder.get()
                val httpRequest = builder.build()
                val call = request.httpClient.newCall(httpRequest)
                // The call is published before execute() so that the holder refers to it for the
                // whole time the call blocks.
                handle.set(call)
                response = call.execute()
                var emitted: Any? = null
                try {
                    // The call is cleared first inside the try, so later failures in this block
                    // still close the response through the catch below.
                    handle.set(null)
                    if (!response.isSuccessful) {
                        tree.e("[DanmuApi] Load failed: HTTP " + response.code + " for id=" + id)
                        // Before each emit, the collector and response are stored and the label is
                        // set. A suspended emit can then resume into the else branch and close
                        // this response.
                        primary = collector
                        auxiliary = response
                        label = 1
                        emitted = (kotlinx.coroutines.flow.FlowCollector<Any?>::emit as (kotlinx.coroutines.flow.FlowCollector<Any?>, Any?, kotlin.coroutines.Continuation<Any?>) -> Any?)(collector!!, empty, this)
                    } else {
                        val body = response.body
                        if (body == null) {
                            tree.e("[DanmuApi] Load failed: Empty response for id=" + id)
                            primary = collector
                            auxiliary = response
                            label = 2
                            emitted = (kotlinx.coroutines.flow.FlowCollector<Any?>::emit as (kotlinx.coroutines.flow.FlowCollector<Any?>, Any?, kotlin.coroutines.Continuation<Any?>) -> Any?)(collector!!, empty, this)
                        } else {
                            val contentLength = body.contentLength()
                            // 20971520 is 20 × 1024 × 1024 bytes. OkHttp reports -1 for an unknown
                            // length, so a body with no declared length passes this check and is
                            // read in full.
                            if (contentLength > 20971520L) {
                                tree.e("[DanmuApi] Response too large: " + contentLength + " bytes, truncating")
                                primary = collector
                                auxiliary = response
                                label = 3
                                emitted = (kotlinx.coroutines.flow.FlowCollector<Any?>::emit as (kotlinx.coroutines.flow.FlowCollector<Any?>, Any?, kotlin.coroutines.Continuation<Any?>) -> Any?)(collector!!, empty, this)
                            } else {
                                // string() reads the whole body into memory. Only the empty-string
                                // case is treated specially below.
                                val text = body.string()
                                if (text.length == 0) {
                                    tree.w("[DanmuApi] Empty response content for id=" + id)
                                    primary = collector
                                    auxiliary = response
                                    label = 4
                                    emitted = (kotlinx.coroutines.flow.FlowCollector<Any?>::emit as (kotlinx.coroutines.flow.FlowCollector<Any?>, Any?, kotlin.coroutines.Continuation<Any?>) -> Any?)(collector!!, empty, this)
                                } else {
                                    // The list is logged with its size even when it is not emitted
                                    // afterwards.
                                    val list = app.danmaku.SearchRequest.parseComments(request, text)
                                    tree.i("[DanmuApi] Load completed: " + list.size + " items for id=" + id)
                                    // When cancelled, nothing is emitted: emitted stays null, so
                                    // control falls through to closing the response and returning
                                    // Unit.
                                    if (!cancelled.get()) {
                                        primary = collector
                                        auxiliary = response
                                        label = 5
                                        emitted = (kotlinx.coroutines.flow.FlowCollector<Any?>::emit as (kotlinx.coroutines.flow.FlowCollector<Any?>, Any?, kotlin.coroutines.Continuation<Any?>) -> Any?)(collector!!, list, this)
                                    }
                                }
                            }
                        }
                    }
                } catch (t: Throwable) {
                    // closeFinally closes the response and adds any close error to t as
                    // suppressed, so t remains the error that is rethrown.
                    response.closeFinally(t)
                    throw t
                }
                // If the emit suspended, the response stays open in auxiliary and is closed on
                // resume under labels 1 to 5.
                if (emitted === suspended) return suspended
            } else {
                // On resume, the response is closed whether the emit succeeded or failed; a failed
                // emit is rethrown after closing.
                response = auxiliary as okhttp3.Response
                try {
                    result.throwOnFailure()
                } catch (t: Throwable) {
                    response.closeFinally(t)
                    throw t
                }
            }
            // This is the normal close, reached after an emit that finished without suspending or
            // after a cancelled success branch.
            response.closeFinally(null)
            return done
        } catch (e: Exception) {
            failure = e
        }
        // The cancelled flag decides the log level only. Both cases still emit the empty list
        // below.
        if (cancelled.get()) {
            Timber.i(("[DanmuApi] Load cancelled for id=" + id))
        } else {
            Timber.e(
                failure,
                ("[DanmuApi] Load failed for id=" + id)
            )
        }
        // The fields are cleared because the response, if one was obtained, has already been
        // closed by the inner handlers.
        primary = null
        auxiliary = null
        label = 6
        // An empty list is emitted on failure so the collector still receives a value. If this
        // emit suspends, resume arrives at label 6.
        if ((kotlinx.coroutines.flow.FlowCollector<Any?>::emit as (kotlinx.coroutines.flow.FlowCollector<Any?>, Any?, kotlin.coroutines.Continuation<Any?>) -> Any?)(collector!!, empty, this) !== suspended) {
            return done
        }
        return suspended
    }

    /**
     * Probes every name concurrently, waits for all the results, then keeps those whose quality
     * level is at least the threshold level, in their original order. For example, with a
     * threshold level of 2 and result levels [1, 2, 3], the last two results are returned.
     */
    private fun filterCandidatesByScore(result: Result<Any?>): Any? {
        val scope = auxiliary as kotlinx.coroutines.CoroutineScope?
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val results: Any?
        when (label) {
            0 -> {
                result.throwOnFailure()
                // One Semaphore with three permits is passed to every ProbeBlock; a Semaphore(3)
                // hands out at most three permits at a time.
                val permits = kotlinx.coroutines.sync.Semaphore(3)
                val names = primary as ArrayList<*>
                val service = secondary as app.media.sync.ProbeService
                // The list is presized to the number of names because exactly one Deferred is
                // added per name.
                val deferred = ArrayList<Any?>(names.collectionSizeOrDefault(10))
                for (name in names) {
                    // A null scope here throws NullPointerException before any probe starts; later
                    // names are not launched if an earlier async call throws.
                    deferred.add(scope!!.async(block = app.media.sync.ProbeBlock(permits, service, name as String?, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?))
                }
                // The scope is no longer needed once every probe is launched, so it is dropped
                // before suspending.
                auxiliary = null
                label = 1
                // awaitAll returns the results in the order of the list. It fails as soon as any
                // one Deferred fails, so no filtering happens then.
                val all = (suspend { (deferred as List<kotlinx.coroutines.Deferred<Any?>>).awaitAll() }).startCoroutineUninterceptedOrReturn(this)
                if (all === suspended) return suspended
                results = all
            }
            1 -> {
                result.throwOnFailure()
                // On resume, the awaited list arrives as the result value.
                results = result.value
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val threshold = target as app.media.sync.QualityThreshold
        val kept = ArrayList<Any?>()
        for (item in results as Iterable<*>) {
            // The comparison is inclusive, so a result exactly at the threshold level is kept.
            if ((item as app.media.sync.ProbeResult).quality.level >= threshold.level) {
                kept.add(item)
            }
        }
        return kept
    }

    /**
     * Requests photo items that share the given item's parent, sorted by the single stored sort
     * order and filtered by the stored filter collection. It returns the content of the API
     * response. Label 0 issues the request and label 1 takes the resumed response.
     */
    private fun fetchItemsByParent(result: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val response: Any?
        when (label) {
            0 -> {
                result.throwOnFailure()
                val api = a.ApiExtensions.itemsApi((auxiliary as app.browse.JellyfinSession).apiClient)
                // A null parentId is passed through unchanged to getItems.
                val parentId: UUID? = (primary as BaseItemDto).parentId
                // The type filter has exactly one element, so only PHOTO items are asked for.
                val types: Set<BaseItemKind> = setOf(BaseItemKind.PHOTO)
                val fields = app.remote.JellyfinFields.defaultFields
                // The sort is built as a one-element list from the stored SortOrder.
                val sortOrder = listOf(secondary as SortOrder)
                val fieldCollection = fields as Collection<*>
                val typeCollection = types as Collection<*>
                // The filters come from target and may be null; they are passed on as they are.
                val filters = target as Collection<*>?
                label = 1
                val fetched = fv.ItemsApi.getItems(
                    api, null, null, null, null, null, null, null, sortOrder, parentId, fieldCollection,
                    typeCollection, null, null, null, filters, null, null, this, -1, -17121, 4194303
                )
                if (fetched === suspended) return suspended
                response = fetched
            }
            1 -> {
                result.throwOnFailure()
                response = result.value
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Only the content is returned; the rest of the response is discarded.
        return (response as av.ApiResponse).content
    }

    /**
     * Runs the update download on IO, maps its failures to view-model states, and then always
     * cancels the active call and runs a cleanup block. Label 0 is the first entry, 1 is after the
     * download, 2 and 3 are after cleanup following success or a handled failure, and 4 is after
     * cleanup with a Throwable still to rethrow.
     */
    private fun onDownloadOutcome(result: Result<Any?>): Any? {
        val scope = primary as kotlinx.coroutines.CoroutineScope?
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val done = Unit
        when (label) {
            // Labels 0 and 1 fall through to the download-and-handle body below.
            0, 1 -> {
            }
            // Cleanup has finished after either success or a handled failure; only a cleanup
            // failure can still surface here.
            2, 3 -> {
                result.throwOnFailure()
                return done
            }
            // The Throwable stored before cleanup is rethrown after cleanup. A failure of cleanup
            // itself is thrown first and takes its place.
            4 -> {
                val pending = auxiliary as Throwable
                result.throwOnFailure()
                throw pending
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Only the first entry checks result here; label 1 checks it inside the try so that a
        // download failure is caught.
        if (label == 0) result.throwOnFailure()
        var failure: Exception? = null
        var error: Throwable? = null
        try {
            if (label == 1) {
                result.throwOnFailure()
            } else {
                val block = app.update.DownloadApkCoroutine(secondary as app.update.AppUpdateError, target as app.update.AppUpdateViewModel, null)
                primary = scope
                label = 1
                // The download block runs on Dispatchers.IO. If it suspends, resume re-enters with
                // label 1 and passes through the try again.
                if ((suspend { kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO, block as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                    return suspended
                }
            }
        } catch (e: Exception) {
            // Exceptions get state handling below. Any other Throwable skips that handling and
            // only goes through cleanup before being rethrown.
            failure = e
        } catch (t: Throwable) {
            error = t
        }
        if (failure != null) {
            try {
                val viewModel = target as app.update.AppUpdateViewModel
                val update = secondary as app.update.AppUpdateError
                // A plain failure counts as a cancellation when the scope is no longer active. For
                // example, an IOException raised after the scope was cancelled takes this branch
                // and is wrapped in a CancellationException.
                if (failure is CancellationException || !scope!!.coroutineContext.isActive) {
                    val tree: Timber.Forest = Timber.Forest
                    val code = update.code
                    val simpleName = failure.javaClass.simpleName
                    val activeCall = viewModel.activeCall
                    // callCancelled is null when no call is held, so the log tells "no call" apart
                    // from "call not cancelled".
                    val callCancelled: Boolean? = if (activeCall != null) activeCall.canceled else null
                    val bytes = (viewModel.downloader.progress.value as app.update.AppUpdateState).downloadedBytes
                    tree.i(
                        "[AppUpdate] download cancelled code=%s exception=%s callCancelled=%s bytes=%d",
                        code, simpleName, callCancelled, bytes
                    )
                    val cancelledState = app.update.AppUpdateState(
                        app.update.AppUpdatePhase.CANCELLED, update, message = "\u4e0b\u8f7d\u5df2\u53d6\u6d88"
                    )
                    viewModel.uiState.updateState(null, cancelledState)
                    // This throw is caught by the catch below and stored in error. Cleanup
                    // therefore still runs, and the cancellation is rethrown afterwards.
                    throw if (failure is CancellationException) {
                        failure
                    } else {
                        kotlinx.coroutines.CancellationException("Update download cancelled", failure)
                    }
                }
                // Only non-cancellation failures reach this point and are logged as errors
                // together with the update code.
                Timber.e(failure, "[AppUpdate] download/verification failed code=%s", update.code)
                val message = failure.message
                // If the exception has no message, the fixed fallback text is used in the FAILED
                // state.
                val failedState = app.update.AppUpdateState(
                    app.update.AppUpdatePhase.FAILED, update,
                    message = message ?: "\u4e0b\u8f7d\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5"
                )
                viewModel.uiState.updateState(null, failedState)
            } catch (t: Throwable) {
                // Any Throwable from the state handling, including the deliberate cancellation
                // rethrow, is kept and rethrown once cleanup finishes.
                error = t
            }
        }
        // Every path that leaves the try, whether success, handled failure or stored Throwable,
        // reaches this cleanup.
        val viewModel = target as app.update.AppUpdateViewModel
        val activeCall = viewModel.activeCall
        if (activeCall != null) {
            // The held call is cancelled and then dropped, so the view model no longer refers to a
            // call from this download.
            activeCall.cancel()
        }
        viewModel.activeCall = null
        // NonCancellable lets the cleanup block run to completion even when this coroutine is
        // already cancelled.
        val nonCancellable = kotlinx.coroutines.NonCancellable
        val cleanupContext: kotlin.coroutines.CoroutineContext = nonCancellable.plus(kotlinx.coroutines.Dispatchers.IO)
        val cleanup = androidx.compose.foundation.text.selection.t_2(viewModel, null, 10)
        // The scope is no longer needed, so it is not kept across the cleanup suspension.
        primary = null
        if (error != null) {
            auxiliary = error
            label = 4
            // If cleanup finishes without suspending, the stored Throwable is thrown right away;
            // otherwise label 4 rethrows it on resume.
            if ((suspend { kotlinx.coroutines.withContext(cleanupContext, cleanup as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this) !== suspended) {
                throw error
            }
            return suspended
        }
        // Labels 2 and 3 are handled the same way on resume; the value only records whether a
        // failure was handled.
        label = if (failure != null) 3 else 2
        if ((suspend { kotlinx.coroutines.withContext(cleanupContext, cleanup as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
            return suspended
        }
        return done
    }

    /**
     * Returns the absolute path of a cached image file for the URL, downloading it when the file
     * is missing or expired. It returns null when the download yields nothing, the save fails or
     * reports success without producing a file, or any Exception occurs. Label 0 is the first
     * entry, 1 is after the download, and 2 is after the post-save step.
     */
    private fun downloadImageToCache(result: Result<Any?>): Any? {
        val url = secondary as String?
        val cache = primary as app.media5.ImageCache
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        var failure: Exception? = null
        // Labels 0 to 2 are the only valid ones.
        if (label < 0 || label > 2) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // First entry only; resumed labels check the result inside the try so that their failures
        // are caught below.
        if (label == 0) result.throwOnFailure()
        try {
            val file: File
            // Label 2 means the post-save step finished, so the stored file's path is returned.
            if (label == 2) {
                file = auxiliary as File
                result.throwOnFailure()
            } else {
                val downloaded: Any?
                if (label == 1) {
                    file = auxiliary as File
                    result.throwOnFailure()
                    downloaded = result.value
                } else {
                    // The cache file name depends on both the URL and the artwork kind, so the
                    // same URL used for different kinds maps to different files.
                    val name = app.media5.ImageCache.buildCacheFileName(url, target as app.media5.ArtworkKind)
                    file = File(cache.lazyStore.value as File, name)
                    // A cache hit returns at once, with no download and no post-save step.
                    if (file.exists() && !app.media5.ImageCache.isCacheExpired(cache, file)) {
                        return file.absolutePath
                    }
                    // The target file is kept in auxiliary so that it survives the suspension
                    // during download.
                    auxiliary = file
                    label = 1
                    downloaded = (suspend { kotlinx.coroutines.withContext(
                        kotlinx.coroutines.Dispatchers.IO, app.settings.BackgroundTask(url, cache, null, 23) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this
                    )
                    if (downloaded === suspended) return suspended
                }
                // A null download and a failed saveBitmap are both reported as null without any
                // log here.
                val bytes = downloaded as ByteArray?
                if (bytes == null || !app.media5.ImageCache.saveBitmap(cache, bytes, file)) {
                    return null
                }
                // Even after saveBitmap reports success, a file that is missing or has zero length
                // is still treated as a failure.
                if (!file.exists() || file.length() <= 0L) {
                    Timber.w(
                        "[ImageCache] Save reported success but final file is missing path=%s", file.absolutePath
                    )
                    return null
                }
                auxiliary = file
                label = 2
                // This step's return value is not used; only finishing it without an exception
                // matters before the path is returned.
                val trimmed = (suspend { kotlinx.coroutines.withContext(
                    kotlinx.coroutines.Dispatchers.IO, androidx.compose.foundation.text.selection.t_2(cache, null, 11) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this
                )
                if (trimmed === suspended) return suspended
            }
            return file.absolutePath
        } catch (e: Exception) {
            // Any Exception from the download, the save or the post-save step is logged with the
            // URL, and null is returned.
            failure = e
        }
        Timber.w(failure, "[ImageCache] Failed to download and cache image url=%s", url)
        return null
    }

            0 -> {
                // Kind 0 retries favourites that are waiting to sync. It loads the pending list,
                // then for each item sends an add or remove request and updates the local record.
                // A failure on one item is logged, and the loop moves on to the next item.
                val task = captured as FavoriteSyncTask
                val api = task.api
                val repository = task.repository
                // Labels: 0 is the first entry, 1 is after loading the pending list, 2 is after an
                // add request, 3 is after markSynced, 4 is after a remove request, and 5 is after
                // removeSynced.
                if (label < 0 || label > 5) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (label == 0) result.throwOnFailure()
                try {
                    lateinit var favorite: Favorite
                    val iterator: Iterator<*>
                    val list: List<*>
                    var failure: Exception? = null
                    // 0: take the next favorite, 1: mark an added favorite as synced,
                    // 2: drop a removed favorite locally, 3: report the failure
                    var step: Int
                    // The local step value rebuilds the loop position from the resumed label,
                    // since loop variables do not survive a suspension.
                    when (label) {
                        0 -> {
                            label = 1
                            val pending = repository.getPendingSync(this)
                            if (pending === suspended) return suspended
                            list = pending as List<*>
                            iterator = list.iterator()
                            step = 0
                        }
                        1 -> {
                            result.throwOnFailure()
                            list = result.value as List<*>
                            iterator = list.iterator()
                            step = 0
                        }
                        else -> {
                            // When resuming from labels 2 to 5, the favourite, iterator and list
                            // are restored from the fields saved before suspending.
                            favorite = secondary as Favorite
                            iterator = primary as Iterator<*>
                            list = auxiliary as List<*>
                            // The mapping is 2 to step 1 (mark as synced), 4 to step 2 (remove
                            // locally), and 3 or 5 to step 0 (next item). For example, a
                            // successful resume at label 4 removes the local row next. A failed
                            // resume sets step 3, which only logs.
                            step = try {
                                result.throwOnFailure()
                                when (label) {
                                    2 -> 1
                                    4 -> 2
                                    else -> 0
                                }
                            } catch (e: Exception) {
                                failure = e
                                3
                            }
                        }
                    }
                    // Steps 0 to 2 continue the loop on success. Any other outcome falls out of
                    // the when to the warning below, and then starts the next item.
                    retry@ while (true) {
                        when (step) {
                            0 -> {
                                // When the iterator is used up, the summary is logged only if the
                                // pending list was not empty.
                                if (!iterator.hasNext()) {
                                    if (!list.isEmpty()) {
                                        Timber.i(
                                            "[FavSync] Retry pending sync: " + list.size + " items processed"
                                        )
                                    }
                                    return Unit
                                }
                                val current = iterator.next() as Favorite
                                favorite = current
                                try {
                                    val syncStatus = current.syncStatus
                                    // Only the exact status strings PENDING_ADD and PENDING_REMOVE
                                    // trigger requests.
                                    if (syncStatus == "PENDING_ADD") {
                                        val request = bd.FavoriteSyncRequest(
                                            current.tmdbId, current.mediaType, current.title, true
                                        )
                                        // The list, iterator and current favourite are saved
                                        // before each suspending call so that the loop can be
                                        // rebuilt on resume.
                                        auxiliary = list
                                        primary = iterator
                                        secondary = current
                                        label = 2
                                        // If the request does not suspend, the next step runs
                                        // straight away without re-entering the state machine.
                                        if (api.syncFavorite(request, this) === suspended) return suspended
                                        step = 1
                                        continue@retry
                                    }
                                    if (syncStatus == "PENDING_REMOVE") {
                                        val request = bd.FavoriteSyncRequest(current.tmdbId, current.mediaType, add = false)
                                        auxiliary = list
                                        primary = iterator
                                        secondary = current
                                        label = 4
                                        if (api.syncFavorite(request, this) === suspended) return suspended
                                        step = 2
                                        continue@retry
                                    }
                                    // A favourite with any other status is skipped without a
                                    // request.
                                    step = 0
                                    continue@retry
                                } catch (e: Exception) {
                                    failure = e
                                }
                            }
                            1 -> {
                                try {
                                    val tmdbId = favorite.tmdbId
                                    val mediaType = favorite.mediaType
                                    auxiliary = list
                                    primary = iterator
                                    secondary = favorite
                                    label = 3
                                    if (repository.markSynced(tmdbId, mediaType, this) === suspended) return suspended
                                    step = 0
                                    continue@retry
                                } catch (e: Exception) {
                                    failure = e
                                }
                            }
                            2 -> {
                                try {
                                    val tmdbId = favorite.tmdbId
                                    val mediaType = favorite.mediaType
                                    auxiliary = list
                                    primary = iterator
                                    secondary = favorite
                                    label = 5
                                    if (repository.removeSynced(tmdbId, this, mediaType) === suspended) return suspended
                                    step = 0
                                    continue@retry
                                } catch (e: Exception) {
                                    failure = e
                                }
                            }
                        }
                        // This is reached after a failure at any step. It logs the tmdbId and
                        // moves on, so one bad item does not stop the rest of the list.
                        Timber.w(
                            failure,
                            "[FavSync] Retry failed for tmdbId=" + favorite.tmdbId + ", will retry later"
                        )
                        step = 0
                    }
                } catch (e: Exception) {
                    // This catches failures outside the per-item handling, such as loading the
                    // pending list or restoring saved state, and ends the retry with Unit.
                    Timber.e(e, "[FavSync] Retry pending sync failed")
                    return Unit
                }
            }
            1 -> {
                // Kind 1 creates a TV pairing and publishes its waiting state, then polls it. Any
                // previous pairing is cancelled first. Labels: 0 is the first entry, 1 is after
                // cancelling the previous pairing, 2 is after creation, and 3 is after polling.
                val device = primary as String?
                val controller = secondary as TvPairingController
                val uiState = controller.uiState
                // Labels 0 to 3 are the only valid ones.
                if (label < 0 || label > 3) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (label == 0) result.throwOnFailure()
                try {
                    // Polling has finished, so only its failure, if any, is surfaced.
                    if (label == 3) {
                        result.throwOnFailure()
                        return Unit
                    }
                    val created: Any?
                    if (label == 2) {
                        result.throwOnFailure()
                        created = result.value
                    } else {
                        if (label == 1) {
                            result.throwOnFailure()
                        } else {
                            // An existing pairing is cancelled before the new one is requested;
                            // when there is none, this suspension point is skipped.
                            val previous = auxiliary as bd.Pairing?
                            if (previous != null) {
                                label = 1
                                if (TvPairingController.cancelPairing(controller, previous, this) === suspended) {
                                    return suspended
                                }
                            }
                        }
                        Timber.i("[Auth][TvQr] creating application-owned pairing device=%s", device)
                        val api = controller.api
                        // The captured owner and the device name together make up the pairing
                        // request.
                        val owner = captured as String?
                        val request = bd.PairingRequest(owner, device)
                        // The label is set before createPairing so that a suspended call resumes
                        // into the label 2 branch.
                        label = 2
                        val pairingResult = api.createPairing(request, this)
                        if (pairingResult === suspended) return suspended
                        created = pairingResult
                    }
                    val pairing = created as bd.Pairing
                    // If the job was cancelled during creation, this throws CancellationException.
                    // The catch below rethrows it, so no FAILED state is published.
                    context.ensureActive()
                    val status = PairingStatus.WAITING
                    // The poll interval for the UI comes from the controller for this specific
                    // pairing.
                    val seconds = controller.pollIntervalFor(pairing)
                    val readyState = PairingUiState(pairing, status, seconds)
                    // The WAITING state is published before polling starts, so the UI can show the
                    // new pairing at once.
                    uiState.updateState(null, readyState)
                    val tree: Timber.Forest = Timber.Forest
                    tree.i(
                        "[Auth][TvQr] pairing ready id=%s expiresAt=%d pollSeconds=%d owner=application",
                        kotlin.text.t_2.z1(8, pairing.pairingId()), pairing.expiresAt(), pairing.pollSeconds()
                    )
                    // Polling is the last step. If it returns without suspending, the method ends
                    // right away.
                    label = 3
                    if (TvPairingController.pollPairing(controller, pairing, this) !== suspended) {
                        return Unit
                    }
                    return suspended
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Timber.e(e, "[Auth][TvQr] pairing creation failed")
                    val failedState = PairingUiState(status = PairingStatus.FAILED)
                    uiState.updateState(null, failedState)
                    return Unit
                }
            }
            // Forwards the flow into the producer channel through the lifecycle owner and state.
            // The channel is closed with no cause once that call returns.
            // Runs the block under the lock inside a child coroutine scope. Once the lock is
            // acquired, it is released exactly once on every path: block success, block failure,
            // and failure while starting the block.
            3 -> {
                val lock: kotlinx.coroutines.sync.Mutex
                val action: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // The mutex and block are stored before lock() so that they can be
                        // restored if the lock suspends.
                        val mutex = secondary as kotlinx.coroutines.sync.Mutex
                        val block = captured as kotlin.coroutines.jvm.internal.SuspendLambda
                        auxiliary = mutex
                        primary = block
                        label = 1
                        // The lock is taken with a null owner, and the unlock calls below also
                        // pass null.
                        if ((kotlinx.coroutines.sync.Mutex::lock as (kotlinx.coroutines.sync.Mutex, Any?, kotlin.coroutines.Continuation<Any?>) -> Any?)(mutex, null, this) === suspended) {
                            return suspended
                        }
                        lock = mutex
                        action = block
                    }
                    // Reaching label 1 means lock() resumed. If the result is a failure, the lock
                    // was not acquired, so nothing is unlocked here.
                    1 -> {
                        action = primary as kotlin.coroutines.jvm.internal.SuspendLambda?
                        lock = auxiliary as kotlinx.coroutines.sync.Mutex
                        result.throwOnFailure()
                    }
                    // Label 2 means the scoped block finished. The lock is released whether the
                    // block succeeded or failed.
                    2 -> {
                        lock = auxiliary as kotlinx.coroutines.sync.Mutex
                        try {
                            result.throwOnFailure()
                        } catch (t: Throwable) {
                            lock.unlock(null)
                            throw t
                        }
                        lock.unlock(null)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val scoped: Any?
                try {
                    val block = androidx.lifecycle.q0_2(action as Function2<Any?, Any?, Any?>, null, 0)
                    // Only the lock is kept across the block's suspension, since label 2 needs
                    // nothing else.
                    auxiliary = lock
                    primary = null
                    label = 2
                    // coroutineScope returns only after the block and all of its children have
                    // finished.
                    scoped = (suspend { kotlinx.coroutines.coroutineScope(block as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this)
                } catch (t: Throwable) {
                    lock.unlock(null)
                    throw t
                }
                // A suspended block defers the unlock to the label 2 resume.
                if (scoped === suspended) {
                    return suspended
                }
                lock.unlock(null)
                return Unit
            }
            /**
             * Kind 8 saves the detail fields as metadata. Since outcome is replaced by saved
             * whenever they differ, the method returns saveMetadata's own result, which may be
             * COROUTINE_SUSPENDED.
             */
            8 -> {
                var outcome: Any? = suspended
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val repository = auxiliary as MediaRepository
                        val mediaId = primary as String?
                        val mediaType = secondary as String?
                        val details = captured as app.scraper.MetadataDetails
                        label = 1
                        // The details are passed by position, so their order has to follow the
                        // order of saveMetadata's parameters.
                        val saved = repository.saveMetadata(
                            mediaId, mediaType, details.title, details.originalTitle, details.year,
                            details.runtimeMinutes, details.overview, details.posterUrl, details.backdropUrl,
                            details.genres, details.country, details.language, details.director,
                            details.seasonCount, details.episodeCount, details.status, details.releaseDate,
                            details.tmdbId, details.adult, details.voteCount, details.cast, details.writers,
                            details.studio, details.network, details.certification, details.imdbId,
                            details.rating, details.collectionId, details.logoUrl, details.trailerUrl, this
                        )
                        if (saved !== outcome) {
                            outcome = saved
                        }
                    }
                    // On resume, the saved value from the result is returned as is.
                    1 -> {
                        result.throwOnFailure()
                        outcome = result.value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return outcome
            }
            /**
             * Kind 9 refreshes metadata for the ids and returns Unit. The refresh's own return
             * value is discarded; only whether it suspended matters.
             */
            9 -> {
                var outcome: Any? = Unit
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val repository = primary as MediaRepository
                        val ids = auxiliary as List<*>?
                        val source = secondary as String?
                        val cache = captured as ConcurrentHashMap<*, *>?
                        label = 1
                        if (MediaRepository.refreshMetadata(repository, ids, source, cache, this) === suspended) {
                            outcome = suspended
                        }
                    }
                    // A resumed refresh only surfaces its failure; the result stays Unit.
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return outcome
            }
            /**
             * Kind 10 writes the rating summary with the current time. Failures other than
             * cancellation are logged and swallowed, so the method returns Unit whether or not the
             * write succeeded.
             */
            10 -> {
                val ratings = captured as tmdb.model.RatingSummary
                // Labels 0 and 1 are the only valid ones.
                if (label != 0 && label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (label == 0) result.throwOnFailure()
                try {
                    if (label == 1) {
                        result.throwOnFailure()
                    } else {
                        val dao: MediaDao = (auxiliary as MediaRepository).database.mediaDao()
                        val mediaId = primary as String?
                        val mediaType = secondary as String?
                        val score = ratings.score()
                        val votes = ratings.votes()
                        val rank = ratings.rank()
                        val popularity = ratings.popularity()
                        // The timestamp is taken just before the write, not when the ratings were
                        // fetched.
                        val currentTimeMillis = System.currentTimeMillis()
                        label = 1
                        if ((MediaDao::updateRatings as (MediaDao, Any?, Any?, Any?, Any?, Any?, Any?, Any?, kotlin.coroutines.Continuation<Any?>) -> Any?)(dao, mediaId, mediaType, score, votes, rank, popularity, currentTimeMillis, this) === suspended) {
                            return suspended
                        }
                    }
                    // The success log runs both when the update finishes at once and after it
                    // resumes at label 1.
                    Timber.d("\u2705 [Repo] Updated ratings for: " + (primary as String?))
                    return Unit
                } catch (e: Exception) {
                    // Cancellation is rethrown so that it is not logged as a failed update.
                    if (e is CancellationException) {
                        throw e
                    }
                    Timber.e(e, "\u274c [Repo] Failed to update ratings")
                    return Unit
                }
            }
            /**
             * Kind 11 checks a capability and converts the response. Failures from the call or the
             * conversion are caught and turned into a failure value instead of being thrown.
             */
            11 -> {
                var outcome: Any? = suspended
                var failure: Throwable? = null
                var response: Any? = null
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val tree: Timber.Forest = Timber.Forest
                        val sourceId = primary as String?
                        val bindingId = secondary as String?
                        tree.i(
                            "[Pan123][Capability] check sourceId=%s bindingId=%s fileId=%s forceRefresh=%s",
                            sourceId, if (bindingId != null) kotlin.text.t_2.z1(8, bindingId) else null, null, false
                        )
                        val manager = captured as Pan123SourceManager
                        try {
                            val client = manager.client
                            auxiliary = null
                            label = 1
                            response = client.checkCapability(sourceId, bindingId, null, false, this)
                            // outcome still holds COROUTINE_SUSPENDED at this point, so this is
                            // the suspension check.
                            if (response === outcome) {
                                return outcome
                            }
                        } catch (t: Throwable) {
                            // A failure from the call is kept rather than thrown, so it goes
                            // through the same failure wrapping as a conversion error.
                            failure = t
                        }
                    }
                    1 -> {
                        try {
                            result.throwOnFailure()
                            response = result.value
                        } catch (t: Throwable) {
                            failure = t
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (failure == null) {
                    try {
                        // The conversion runs only when neither the call nor the resume failed.
                        val capability = app.media.Helpers.toCapability(response as app.pan123.CapabilityResponse)
                        outcome = Result<Any?>(capability)
                    } catch (t: Throwable) {
                        failure = t
                    }
                }
                if (failure != null) {
                    outcome = kotlin.createFailure(failure)
                }
                val error = Result<Any?>(outcome).exceptionOrNull()
                if (error != null) {
                    outcome = Result<Any?>(kotlin.createFailure(error))
                }
                return outcome
            }
            /**
             * Kind 13 delegates to loadDanmu, which uses labels 0 to 6 in the shared label field.
             */
            13 -> return loadDanmu(result)
            /**
             * Kind 14 shows the cached entries at once, then fetches remote entries and publishes
             * the cache plus the remote entries whose key is not already cached, sorted by the
             * controller's ordering. For example, cached keys [a, b] and remote keys [b, c] give
             * the items a, b, c, and for b the cached entry is kept.
             */
            14 -> {
                val query = captured as tb.SourceQuery
                val controller = secondary as app.background.SourceListController
                val ordering = controller.ordering
                val items = controller.items
                val store = controller.store
                val cached: List<*>
                val cachedKeys: ArrayList<Any?>
                val fetched: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        cached = store.cachedEntries(query)
                        val sorted = (cached as Iterable<Any?>).sortedWith(ordering as Comparator<Any?>)
                        // The sorted cache is published before the network call, so the UI has
                        // content while the fetch runs.
                        items.updateState(null, sorted)
                        val capacity = (cached as Iterable<*>).collectionSizeOrDefault(10)
                        // Only the keys are kept for the duplicate check, presized to the number
                        // of cached entries.
                        cachedKeys = ArrayList(capacity)
                        val iterator = cached.iterator()
                        while (iterator.hasNext()) {
                            cachedKeys.add((iterator.next() as tb.CachedEntry).key)
                        }
                        // The cache and its keys are stored so that the merge can run after a
                        // suspended fetch.
                        auxiliary = cached
                        primary = cachedKeys
                        label = 1
                        val remote = store.fetchEntries(query, this)
                        if (remote === suspended) {
                            return suspended
                        }
                        fetched = remote
                    }
                    1 -> {
                        @Suppress("UNCHECKED_CAST")
                        cachedKeys = primary as ArrayList<Any?>
                        cached = auxiliary as List<*>
                        result.throwOnFailure()
                        fetched = result.value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val added = ArrayList<Any?>()
                for (entry in fetched as Iterable<*>) {
                    // contains() on an ArrayList scans the whole list, so the cost grows with
                    // cached count times remote count.
                    if (!cachedKeys.contains((entry as tb.RemoteEntry).key)) {
                        added.add(entry)
                    }
                }
                // The combined list is sorted again, so remote additions sit in order among the
                // cached entries rather than at the end.
                val merged = (cached as Collection<Any?>).plus(added as Iterable<Any?>).sortedWith(ordering as Comparator<Any?>)
                items.updateState(null, merged)
                return Unit
            }
            16 -> {
                // Kind 16 renders a QR bitmap for the URL on Dispatchers.Default and stores it in
                // the state holder. A null or blank URL returns at once and leaves the holder
                // untouched.
                val state = captured as app.media.internal.MutableStateHolder
                val url = primary as String?
                val holder: app.media.internal.MutableStateHolder
                val rendered: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        if (url == null || url.isBlank()) {
                            return Unit
                        }
                        val dispatcher: kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Default
                        val block = app.remote.QrBitmapBlock(1, url, null)
                        // The holder is stored so that the resumed branch writes to the same
                        // state.
                        auxiliary = state
                        label = 1
                        val bitmap = (suspend { kotlinx.coroutines.withContext(dispatcher, block as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this)
                        if (bitmap === suspended) {
                            return suspended
                        }
                        rendered = bitmap
                        holder = state
                    }
                    1 -> {
                        holder = auxiliary as app.media.internal.MutableStateHolder
                        result.throwOnFailure()
                        rendered = result.value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null render result is stored as well, which replaces any bitmap held before.
                holder.value = rendered as Bitmap?
                Timber.i(
                    "[%s][EvleRixUI] QR rendered available=%s", secondary as String?,
                    (state.value as Bitmap?) != null
                )
                return Unit
            }
            17 -> {
                // Kind 17 searches for subtitles with the fixed language list and the request
                // title. It returns findSubtitles' result directly, which may be
                // COROUTINE_SUSPENDED.
                val outcome: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val fragment = auxiliary as LocalVideoPlayerFragment
                        val video = primary as File?
                        val folder = secondary as File?
                        val languages = listOf("zh-Hans", "en")
                        listOf(app.smb.SubtitleFormat.SRT, app.smb.SubtitleFormat.ASS, app.smb.SubtitleFormat.VTT)
                        listOf("BluRay", "WEB-DL", "HDTV")
                        val title = (captured as app.smb.SubtitleRequest).title
                        label = 1
                        outcome = LocalVideoPlayerFragment.findSubtitles(fragment, video, folder, languages, title, this)
                    }
                    1 -> {
                        result.throwOnFailure()
                        outcome = result.value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return outcome
            }
            18 -> {
                // Kind 18 waits for any running subtitle search job, yields once, and then applies
                // the selection only if the player is still on the same media item and subtitle
                // key.
                val fragment = auxiliary as LocalVideoPlayerFragment
                // This is computed before the when changes the label, so it records whether this
                // entry is the resume after the yield.
                val afterYield = label == 2
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val job = fragment.subtitleSearchJob
                        // If there is no running job, the method goes straight on to the yield.
                        if (job != null) {
                            label = 1
                            if (job.join(this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> result.throwOnFailure()
                    2 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Both the first entry and the resume after join reach the yield, which lets other
                // pending work run before the check.
                if (!afterYield) {
                    label = 2
                    if ((suspend { kotlinx.coroutines.yield() }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                // The media item is compared by identity and the key by equality. A selection for
                // an item or key that has since changed is dropped.
                if (fragment.currentMediaItem === (primary as androidx.media3.common.s2?) &&
                    fragment.currentSubtitleKey == (secondary as String?)
                ) {
                    fragment.applySubtitleSelection(captured as app.player.ui2.SubtitleSelection)
                }
                return Unit
            }
            19 -> {
                // Kind 19 ranks subtitle candidates on Dispatchers.IO and returns the ranked
                // value, or COROUTINE_SUSPENDED if the ranking suspends.
                var outcome: Any? = suspended
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val ranker = (primary as app.support.SubtitleFeature).ranker as app.decode.SubtitleRanker
                        val candidates = auxiliary as List<*>?
                        val candidate = secondary as app.smb.SubtitleCandidate
                        val preferences = captured as app.smb.UserSubtitlePreferences
                        label = 1
                        val ranked = (suspend { kotlinx.coroutines.withContext(
                            kotlinx.coroutines.Dispatchers.IO,
                            app.channelsync.RankBlock(candidate, candidates, preferences, ranker, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(
                            this
                        )
                        if (ranked !== outcome) {
                            outcome = ranked
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                        outcome = result.value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return outcome
            }
            /**
             * Kinds 21, 25, 26 and 27 each delegate to a helper above that shares this object's
             * label and fields.
             */
            21 -> return filterCandidatesByScore(result)
            25 -> return fetchItemsByParent(result)
            26 -> return onDownloadOutcome(result)
            27 -> return downloadImageToCache(result)
