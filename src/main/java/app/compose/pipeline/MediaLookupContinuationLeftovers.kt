/*
 * Project bodies that stood in MediaLookupContinuation under kinds that nothing in the tree constructs (the project
 * builds it with kind 2 (local subtitles), 7 (search refresh) and the SMB open-failure report only): kinds 1 (danmaku
 * file scan), 3 (AI subtitle candidate choice), 4 (remote hash), 5 (candidate match), 6 (hero logo), 8 (source folder
 * scan) and 9 (trailer candidates), with their constructors, case labels and the imports only they use, moved here
 * verbatim (NOTES 22). They stand on classes the tree lacks. Kept out of the build (build/excluded.txt) as a leftover.
 */
package app.compose.pipeline

import ai.AiRequestTask
import android.os.SystemClock
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.data.database.entity.MediaSourceEntity
import com.garretec.tv.data.scraper.ai.AiServiceState
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity
import danmaku.DanmakuFile
import danmaku.DanmakuFileScanner
import danmaku.DanmakuFormat
import extras.TrailerLoadTask
import hashing.HashTask
import home.HeroImageApplyTask
import home.HeroImageLoader
import home.HeroRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import library.LibraryScanner
import media.LocalMediaItem
import media.MediaItem
import media.RemoteMediaItem
import media.ScannedMediaItem
import app.subtitle.Cancelled as AiCallDisabled
import app.subtitle.ModelsFailure as AiCallFailure
import app.subtitle.MatchResult as AiCallResult
import app.subtitle.ModelOutput as AiCallSuccess
import app.subtitle.UnexpectedError as AiSelectionError
import app.subtitle.MatchOutcome as AiSelectionResult
import app.subtitle.AiError as AllModelsFailed
import app.subtitle.SubtitleCandidate as Candidate
import scraper.CandidateMatcher
import scraper.ConfigurationMissing
import scraper.HashFailure
import scraper.HashResult
import app.subtitle.HighConfidence as HighConfidenceSelection
import app.subtitle.InsufficientCandidates
import app.subtitle.InvalidOutput as InvalidAiSelection
import app.subtitle.UserSubtitlePreferences as LanguagePreferences
import app.subtitle.LowConfidence as LowConfidenceSelection
import scraper.MatchError
import scraper.MatchFailed
import scraper.MatchFound
import app.subtitle.MatchOutcome
import scraper.MatchSelected
import scraper.MatchTask
import app.subtitle.MediumConfidence as MediumConfidenceSelection
import scraper.NoMatch
import app.subtitle.InvalidRequest as ParseFailure
import app.subtitle.ValidMatch as ParsedSelection
import scraper.RemoteHasher
import app.subtitle.ExtractionEvent as ScrapeEvent
import app.subtitle.HashLayer as ScrapeLayer
import app.subtitle.HashTelemetry as ScrapeTelemetry
import app.subtitle.TooManyCandidates
import app.subtitle.MediaInfo as VideoContext
import sources.SourceFolder
import trailer.TrailerAutoplayController
import app.webdav.WebDavClient
import java.util.UUID

    /**
     * Kind 9 puts the request token into the long slot, which applyTrailerCandidates reads back as
     * startTime. extra goes into first, and the activity, controller and entity go into second,
     * third and fourth.
     */
    constructor(
        requestToken: Long,
        activity: LocalDetailsActivity,
        controller: TrailerAutoplayController?,
        entity: MediaEntity,
        extra: Any?,
    ) : this(9, requestToken, extra, activity, controller, entity)

    /**
     * Generic form that leaves first null and places target, firstArg and secondArg into second,
     * third and fourth under the caller's kind. Kinds 1 and 8 read their inputs from these slots
     * by position, so the argument order must match the body of that kind.
     */
    constructor(target: Any?, firstArg: Any?, secondArg: Any?, value: Long, kind: Int) :
        this(kind, value, null, target, firstArg, secondArg)

    /**
     * Kind 4 leaves the long slot at zero. computeHash takes its own start time rather than
     * reading startTime.
     */
    constructor(sessionId: String, mediaId: String, hasher: RemoteHasher) :
        this(4, 0L, null, sessionId, mediaId, hasher)

    /**
     * Kind 3 puts video, candidates, preferences and selector into first through fourth, the same
     * order selectAiCandidate casts them back in.
     */
    constructor(
        video: VideoContext,
        candidates: List<*>,
        preferences: LanguagePreferences,
        selector: com.google.android.material.internal.c_2,
    ) : this(3, 0L, video, candidates, preferences, selector)

    /**
     * Kind 5 stores value as startTime, which is passed on to MatchTask. knownCandidates is kept
     * in fourth for both the match and the position map built afterwards.
     */
    constructor(
        matcher: CandidateMatcher,
        primaryKey: String,
        secondaryKey: String,
        value: Long,
        knownCandidates: List<*>,
    ) : this(5, value, matcher, primaryKey, secondaryKey, knownCandidates)

    /**
     * Kind 6 stores value as startTime. It reaches HeroImageApplyTask together with the request
     * and the media key.
     */
    constructor(loader: HeroImageLoader, media: MediaItem, request: HeroRequest, mediaKey: String, value: Long) :
        this(6, value, loader, media, request, mediaKey)

            /**
             * Each kind reads its inputs from the slots its constructor filled. Only kind 8 uses
             * the coroutine scope, to launch one child per folder.
             */
            1 -> scanDanmakuFiles()
            3 -> selectAiCandidate()
            4 -> computeHash()
            5 -> matchCandidates()
            6 -> loadHeroLogo()
            8 -> scanSourceFolders(scope)
            9 -> applyTrailerCandidates()
    /**
     * Lists the files in the video's folder from an SMB share, the local file system or a WebDAV
     * server, depending on the URI scheme. It keeps the .xml and .json files as DanmakuFile
     * entries and orders them with the comparator passed to sortedWith, built from the video's
     * base name. Any other scheme yields an empty result.
     */
    private suspend fun scanDanmakuFiles(): Any? {
        val scanner = fourth as DanmakuFileScanner
        val uri = third as Uri
        val startedAt = System.currentTimeMillis()
        Timber.i("[DanmakuFiles] scan start scheme=%s name=%s", uri.scheme, uri.lastPathSegment)
        val candidates: List<Pair<Uri, String>> = when (uri.scheme) {
            "smb" -> {
                val connection = scanner.smbConnector.connect(uri)
                val sharePath = uri.pathSegments.drop(1).joinToString("/")
                // Each entry's URI keeps the original host and scheme, with the share name
                // prefixed to the entry path, so it can be opened the same way as the video.
                scanner.smbClient.listFiles(connection, sharePath.substringBeforeLast('/', ""))
                    .filter { !it.isDirectory }
                    .map { entry ->
                        Pair(uri.buildUpon().path("/" + connection.shareName + entry.path).build(), entry.name)
                    }
            }
            // A missing scheme is treated as a local file path.
            null, "file" -> {
                // A null uri.path becomes "", and File("") has no parent, which gives an empty
                // list. listFiles returning null for an unreadable or missing folder also ends in
                // an empty list.
                val parentFile = File(uri.path ?: "").parentFile
                parentFile?.listFiles()
                    ?.filter { it.isFile }
                    ?.map { Pair(Uri.fromFile(it), it.name) }
                    ?: emptyList()
            }
            "http", "https" -> {
                val client = WebDavClient(scanner.httpClient)
                val location = scanner.webDavLocation(uri)
                client.connect(location)
                // Lists the WebDAV folder that holds the video, then resolves each entry path back
                // into an absolute URL against the same location.
                client.list((uri.path ?: "").substringBeforeLast('/', ""))
                    .filter { !it.isDirectory }
                    .map { entry -> Pair(Uri.parse(client.resolveUrl(entry.path, location)), entry.name) }
            }
            else -> emptyList()
        }
        // The base name is lowercased with Locale.ROOT, so the result does not depend on the
        // device locale. For Movie.Part1.MKV it is movie.part1; a name without a dot is kept
        // whole.
        val videoName = uri.lastPathSegment ?: ""
        val baseName = videoName.substringBeforeLast('.').lowercase(Locale.ROOT)
        // Only the extension decides the format, ignoring case: a.XML becomes XML, b.json becomes
        // JSON, and c.ass is dropped. A name without a dot is treated as its own extension, so it
        // is kept only if it is exactly xml or json.
        val files = candidates.mapNotNull { (fileUri, name) ->
            val format = when (name.substringAfterLast('.').lowercase(Locale.ROOT)) {
                "xml" -> DanmakuFormat.XML
                "json" -> DanmakuFormat.JSON
                else -> null
            }
            format?.let { DanmakuFile(fileUri, name, it) }
        }.sortedWith(
            com.google.android.material.button.c_2(16, com.google.android.material.button.c_2(15, baseName))
        )
        // candidates counts every listed file, while files counts only the kept ones, so the gap
        // shows how many were filtered out.
        Timber.i(
            "[DanmakuFiles] scan complete candidates=%d files=%d elapsedMs=%d",
            candidates.size,
            files.size,
            System.currentTimeMillis() - startedAt
        )
        return files
    }

    /**
     * Asks the AI service to choose one subtitle candidate and maps the outcome to a selection
     * result. Fewer than 3 or more than 10 candidates, or a disabled service, return before any
     * request is sent. Otherwise the reply is parsed and graded by confidence. Each exit logs a
     * telemetry event, and any Exception thrown inside becomes AiSelectionError with the elapsed
     * time.
     */
    private suspend fun selectAiCandidate(): Any {
        val preferences = third as LanguagePreferences
        val selector = fourth as com.google.android.material.internal.c_2
        val source = second as List<Candidate>
        val video = first as VideoContext
        val startTime = System.currentTimeMillis()
        // A fresh random id ties the start event to the AI request sent below.
        val decisionId = UUID.randomUUID().toString()
        try {
            ScrapeTelemetry.logStart(
                step = ScrapeEvent.AI_SELECTION_STARTED,
                mediaId = video.id,
                additionalData = mapOf(
                    "selection_id" to decisionId,
                    "candidates_count" to source.size.toString(),
                    "preferred_languages" to preferences.preferredLanguages.joinToString(","),
                    "video_filename" to video.fileName
                )
            )

            // The bounds are inclusive, so 3 to 10 candidates proceed. With 2 candidates the call
            // returns InsufficientCandidates; with 12 it returns TooManyCandidates carrying only
            // the first 10.
            if (source.size < 3) {
                ScrapeTelemetry.logSkipped(
                    step = ScrapeEvent.AI_SELECTION_STARTED,
                    layer = ScrapeLayer.LAYER3,
                    mediaId = video.id,
                    reasonCode = "ai_confidence_below_threshold",
                    additionalData = mapOf(
                        "reason" to "insufficient_candidates",
                        "candidates_count" to source.size.toString(),
                        "min_required" to "3"
                    )
                )
                return InsufficientCandidates(source, "Not enough candidates for AI selection: ${source.size} (minimum: 3)")
            }

            if (source.size > 10) {
                ScrapeTelemetry.logSkipped(
                    step = ScrapeEvent.AI_SELECTION_STARTED,
                    layer = ScrapeLayer.LAYER3,
                    mediaId = video.id,
                    reasonCode = "ai_confidence_below_threshold",
                    additionalData = mapOf(
                        "reason" to "too_many_candidates",
                        "candidates_count" to source.size.toString(),
                        "max_allowed" to "10"
                    )
                )
                return TooManyCandidates(source.take(10), "Too many candidates for AI selection: ${source.size} (maximum: 10)")
            }

            // The service flag is checked after the count checks, so a disabled service with 2
            // candidates still reports insufficient candidates.
            if (!(selector.z as AiServiceState).enabled) {
                ScrapeTelemetry.logSkipped(
                    step = ScrapeEvent.AI_SELECTION_STARTED,
                    layer = ScrapeLayer.LAYER3,
                    mediaId = video.id,
                    reasonCode = "ai_service_disabled",
                    additionalData = mapOf("reason" to "ai_service_disabled")
                )
                return ConfigurationMissing
            }

            val prompt = com.google.android.material.internal.c_2.q(selector, source, video, preferences)
            // The request runs on Dispatchers.IO and its result is cast to AiCallResult. A result
            // of any other type throws ClassCastException, which lands in the catch below.
            val response = withContext(
                Dispatchers.IO,
                AiRequestTask(selector, video.id, decisionId, prompt)
            ) as AiCallResult

            return when (response) {
                is AiCallSuccess -> {
                    val duration = System.currentTimeMillis() - startTime
                    val parsed = com.google.android.material.internal.c_2.u(selector, response.output, source)
                    val serviceState = selector.z as AiServiceState
                    when (parsed) {
                        is ParsedSelection -> {
                            val confidence = parsed.confidence
                            // The id in the reply must match a candidate from the list that was
                            // sent. An unknown id is recorded as a failure for that model and
                            // returns InvalidAiSelection.
                            val chosen = source.firstOrNull { it.id == parsed.selectedId }
                            if (chosen != null) {
                                // Confidence is graded by threshold: 0.9 or more is high, 0.7 up
                                // to 0.9 is medium, and anything lower is low. For example, 0.85
                                // gives MediumConfidenceSelection, and 0.65 gives
                                // LowConfidenceSelection, which still carries the chosen candidate
                                // but is logged as skipped.
                                val selection: AiSelectionResult = if (confidence >= 0.9f) {
                                    ScrapeTelemetry.logSuccess(
                                        step = ScrapeEvent.AI_SELECTION_COMPLETED,
                                        layer = ScrapeLayer.LAYER3,
                                        mediaId = video.id,
                                        durationMs = duration,
                                        additionalData = mapOf(
                                            "model_name" to response.modelName,
                                            "confidence" to confidence.toString(),
                                            "selected_id" to parsed.selectedId,
                                            "confidence_level" to "high",
                                            "reason" to parsed.reason
                                        )
                                    )
                                    HighConfidenceSelection(chosen, confidence, parsed.reason, response.modelName, duration)
                                } else if (confidence >= 0.7f) {
                                    ScrapeTelemetry.logSuccess(
                                        step = ScrapeEvent.AI_SELECTION_COMPLETED,
                                        layer = ScrapeLayer.LAYER3,
                                        mediaId = video.id,
                                        durationMs = duration,
                                        additionalData = mapOf(
                                            "model_name" to response.modelName,
                                            "confidence" to confidence.toString(),
                                            "selected_id" to parsed.selectedId,
                                            "confidence_level" to "medium",
                                            "reason" to parsed.reason
                                        )
                                    )
                                    MediumConfidenceSelection(chosen, confidence, parsed.reason, response.modelName, duration)
                                } else {
                                    ScrapeTelemetry.logSkipped(
                                        step = ScrapeEvent.AI_CONFIDENCE_LOW,
                                        layer = ScrapeLayer.LAYER3,
                                        mediaId = video.id,
                                        reasonCode = "ai_confidence_below_threshold",
                                        additionalData = mapOf(
                                            "model_name" to response.modelName,
                                            "confidence" to confidence.toString(),
                                            "selected_id" to parsed.selectedId,
                                            "min_threshold" to "0.7"
                                        )
                                    )
                                    LowConfidenceSelection(chosen, confidence, parsed.reason, response.modelName, duration)
                                }
                                // A low-confidence pick still records a success for the model.
                                // Only an unknown id or an unparsable reply records a failure.
                                serviceState.recordSuccess(response.modelName)
                                selection
                            } else {
                                ScrapeTelemetry.logFailure(
                                    step = ScrapeEvent.AI_SELECTION_FAILED,
                                    layer = ScrapeLayer.LAYER3,
                                    mediaId = video.id,
                                    reasonCode = "ai_model_error",
                                    additionalData = mapOf(
                                        "model_name" to response.modelName,
                                        "error" to "selected_id_not_found",
                                        "selected_id" to parsed.selectedId
                                    )
                                )
                                serviceState.recordFailure(response.modelName, "selected_id_not_found")
                                InvalidAiSelection(duration, "AI selected candidate ID not found: ${parsed.selectedId}")
                            }
                        }

                        is ParseFailure -> {
                            // The duration is measured again here, so it includes parsing time. In
                            // the success branch, by contrast, the duration was taken before
                            // parsing.
                            val parseDuration = System.currentTimeMillis() - startTime
                            ScrapeTelemetry.logFailure(
                                step = ScrapeEvent.AI_SELECTION_FAILED,
                                layer = ScrapeLayer.LAYER3,
                                mediaId = video.id,
                                reasonCode = "ai_model_error",
                                additionalData = mapOf(
                                    "model_name" to response.modelName,
                                    "error" to parsed.error,
                                    "raw_output" to response.output
                                )
                            )
                            serviceState.recordFailure(response.modelName, "invalid_output")
                            InvalidAiSelection(parseDuration, parsed.error)
                        }
                    }
                }

                is AiCallFailure -> {
                    // When all models failed, the service state is not touched here. The error and
                    // the attempt count go into AllModelsFailed.
                    val duration = System.currentTimeMillis() - startTime
                    ScrapeTelemetry.logFailure(
                        step = ScrapeEvent.AI_SELECTION_FAILED,
                        layer = ScrapeLayer.LAYER3,
                        mediaId = video.id,
                        reasonCode = "ai_model_error",
                        additionalData = mapOf(
                            "error" to response.error,
                            "models_attempted" to response.modelsAttempted.toString()
                        )
                    )
                    AllModelsFailed(response.error, response.modelsAttempted, duration)
                }

                is AiCallDisabled -> {
                    // A disabled outcome from the request returns ConfigurationMissing, the same
                    // as the pre-check, but logs the reason all_models_disabled.
                    ScrapeTelemetry.logSkipped(
                        step = ScrapeEvent.AI_SELECTION_STARTED,
                        layer = ScrapeLayer.LAYER3,
                        mediaId = video.id,
                        reasonCode = "ai_service_disabled",
                        additionalData = mapOf("reason" to "all_models_disabled")
                    )
                    ConfigurationMissing
                }
            }
        } catch (e: Exception) {
            // The catch spans telemetry, prompt building, the request and parsing, so an Exception
            // from any of these returns AiSelectionError with the total time instead of
            // propagating.
            val totalTime = System.currentTimeMillis() - startTime
            ScrapeTelemetry.logFailure(
                step = ScrapeEvent.AI_SELECTION_FAILED,
                layer = ScrapeLayer.LAYER3,
                mediaId = video.id,
                reasonCode = "ai_model_error",
                durationMs = totalTime,
                additionalData = mapOf(
                    "error" to (e.message ?: "unknown"),
                    "error_type" to e.javaClass.simpleName
                )
            )
            return AiSelectionError(totalTime, e.message ?: "Unknown error")
        }
    }

    /**
     * Runs HashTask under a 10-second limit. A timeout becomes HashFailure with
     * hash_webdav_timeout, and any thrown Exception becomes HashFailure with
     * hash_computation_failed, each logged with the elapsed time.
     */
    private suspend fun computeHash(): Any? {
        val mediaId = third as String
        val sessionId = second as String
        val startedAt = System.currentTimeMillis()
        try {
            // withTimeoutOrNull returns null once 10000 ms pass, and the cast accepts null. A
            // timeout, or a task that itself yields null, therefore reaches the timeout branch
            // below.
            val result = withTimeoutOrNull(
                10000L,
                HashTask(fourth as RemoteHasher, sessionId, mediaId, startedAt)
            ) as HashResult?
            if (result == null) {
                val elapsed = System.currentTimeMillis() - startedAt
                ScrapeTelemetry.logTimeout(sessionId, ScrapeEvent.HASH_CALCULATION_COMPLETED, mediaId, elapsed)
                return HashFailure("hash_webdav_timeout", "Hash calculation timed out after 10000ms")
            }
            return result
        } catch (e: Exception) {
            val elapsed = System.currentTimeMillis() - startedAt
            ScrapeTelemetry.logFailure(
                sessionId,
                ScrapeEvent.HASH_CALCULATION_COMPLETED,
                ScrapeLayer.LAYER1,
                mediaId,
                "hash_computation_failed",
                elapsed,
                mapOf(
                    "error" to (e.message ?: "unknown"),
                    "error_type" to e.javaClass.simpleName
                )
            )
            return HashFailure("hash_computation_failed", e.message ?: "Unknown error during hash calculation")
        }
    }

    /**
     * Runs MatchTask on Dispatchers.IO. When it finds matches, the position map of knownCandidates
     * and the found candidates are passed to r_2.f0 through nested c_2 calls, and a non-null
     * result is returned as MatchSelected.
     */
    private suspend fun matchCandidates(): Any? {
        val knownCandidates = fourth as List<*>
        val outcome = withContext(
            Dispatchers.IO,
            MatchTask(first as CandidateMatcher, second as String, third as String, startTime, knownCandidates)
        ) as MatchOutcome
        return when (outcome) {
            is MatchFound -> {
                if (outcome.candidates.isNotEmpty()) {
                    // Maps each known candidate to its index; for example, [x, y, z] gives {x=0,
                    // y=1, z=2}. associate keeps the last index when a candidate appears twice.
                    val positions = knownCandidates.withIndex().associate { it.value to it.index }
                    val best = kotlin.collections.r_2.f0(
                        com.google.android.material.button.c_2(
                            25,
                            com.google.android.material.button.c_2(
                                24,
                                com.google.android.material.button.c_2(23, positions)
                            )
                        ),
                        outcome.candidates
                    ) as Candidate?
                    if (best != null) {
                        return MatchSelected(best)
                    }
                }
                // An empty candidate list and a null pick both end in NoMatch. A matcher error
                // becomes MatchFailed carrying its message.
                NoMatch
            }
            is MatchError -> MatchFailed(outcome.message)
        }
    }

    private suspend fun loadHeroLogo(): Any? {
        val media = second as MediaItem
        // A RemoteMediaItem has no local path. A scanned item prefers localPath and falls back to
        // filePath.
        val mediaPath = when (media) {
            is LocalMediaItem -> media.path
            is ScannedMediaItem -> media.localPath ?: media.filePath
            is RemoteMediaItem -> null
        }
        var logoUri: String? = null
        if (mediaPath != null) {
            if (!mediaPath.startsWith("smb://") && !mediaPath.startsWith("nfs://")) {
                val parentFile = when (media) {
                    is LocalMediaItem -> File(mediaPath).parentFile
                    is ScannedMediaItem -> media.localPath?.let { File(it).parentFile }
                        ?: media.filePath?.let { File(it).parentFile }
                    is RemoteMediaItem -> null
                }
                if (parentFile != null && parentFile.exists()) {
                    // Names are tried in list order, so clearlogo.png wins over logo.png when both
                    // exist. The sequence stops at the first regular file it finds.
                    val logo = listOf("clearlogo.png", "clearlogo.webp", "logo.png", "logo.webp")
                        .asSequence()
                        .map { File(parentFile, it) }
                        .firstOrNull { it.isFile }
                    if (logo != null) {
                        logoUri = "file://" + logo.absolutePath
                    }
                }
            } else {
                Timber.d("[HomeHeroImage] skipping filesystem logo lookup for remote media")
            }
        }
        // This step runs even when logoUri is null, so HeroImageApplyTask is invoked whether or
        // not a logo was found.
        withContext(
            Dispatchers.Main,
            HeroImageApplyTask(third as HeroRequest, fourth as String, startTime, logoUri, first as HeroImageLoader)
        )
        return Unit
    }

    /**
     * Starts one async child per folder in the given scope before awaiting any of them, so the
     * folders run concurrently. Results come back in folder order. awaitAll fails as soon as any
     * child fails, and an empty folder list returns an empty list.
     */
    private suspend fun scanSourceFolders(scope: CoroutineScope): Any? {
        val folders = second as List<SourceFolder>
        val scanner = third as LibraryScanner
        val source = fourth as MediaSourceEntity
        return folders.map { folder ->
            scope.async(block = FolderScanTask(scanner, folder, source, startTime))
        }.awaitAll()
    }

    /**
     * Loads two trailer lists on Dispatchers.Default, then applies them to the activity's trailer
     * controller. The second list is stored as tmdbTrailers, and playback restarts only when the
     * picked candidate's key differs from the current one.
     */
    private suspend fun applyTrailerCandidates(): Any? {
        val entryObject = third as TrailerAutoplayController?
        val sourceUri = second as LocalDetailsActivity
        val jobCompletion = withContext(
            Dispatchers.Default,
            TrailerLoadTask(fourth as MediaEntity, sourceUri, first, 15)
        ) as Pair<List<Any?>, List<Any?>>
        val currentMarkers = jobCompletion.first
        val sleepDurationMillis = jobCompletion.second
        // Results are dropped if the activity's trailerLoadToken no longer equals startTime, if
        // its trailerController is a different or null object, or if the activity is destroyed.
        if (startTime == sourceUri.trailerLoadToken &&
            entryObject === sourceUri.trailerController &&
            !sourceUri.isDestroyed &&
            entryObject != null
        ) {
            entryObject.savedTrailers = currentMarkers
            entryObject.tmdbTrailers = sleepDurationMillis
            // A released or suppressed controller keeps the new lists but picks nothing.
            if (!entryObject.isReleased && !entryObject.isSuppressed) {
                val activeTrackingPoint = entryObject.pickCandidate()
                // Equal keys leave the current trailer as it is; when both are null, only the skip
                // reason is logged. Any key change, including to or from no candidate, stops the
                // old trailer, stores the new candidate with its elapsedRealtime timestamp, and
                // calls start.
                if (activeTrackingPoint?.key() == entryObject.currentCandidate?.key()) {
                    if (activeTrackingPoint == null) {
                        entryObject.log("skip reason=noCandidate savedCount=${currentMarkers.size} tmdbCount=${sleepDurationMillis.size}")
                    }
                } else {
                    entryObject.stop("key_changed")
                    entryObject.currentCandidate = activeTrackingPoint
                    entryObject.candidateChangedAt = SystemClock.elapsedRealtime()
                    entryObject.log(
                        "start type=${activeTrackingPoint?.type()} official=${activeTrackingPoint?.isOfficial()} " +
                            "savedCount=${currentMarkers.size} tmdbCount=${sleepDurationMillis.size}"
                    )
                    entryObject.start()
                }
            }
        }
        return Unit
    }

