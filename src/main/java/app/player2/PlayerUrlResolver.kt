/*
 * Resolves a media URL for the local player fragment and starts playback from the result, run as a
 * suspending block on a coroutine scope. invoke picks an optional transcode quality and asks the
 * fragment's resolver. handleResult turns each failure kind into an overlay or error screen, or
 * applies headers, Baidu state and a local-file check for a success. continueStart then picks the
 * start position and subtitles and prepares the media. State flows through fields on the fragment,
 * such as sourceUri and startPositionMs.
 */
package app.player2

import android.net.Uri
import android.os.SystemClock
import cloud.CloudApiException
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment
import app.di.CompositeDataSourceFactory
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import app.diagnostics2.LogRedactor
import playback.SourceUnavailableException
import app.baidu.VideoQuality
import app.media8.EmbyRepository
import app.media8.NotFound
import app.media8.ResolveError
import app.media8.ResolveResult
import app.media8.Success
import app.media8.WebDavMissingUrl
import versioning.PlayerVersions
import timber.log.Timber

/**
 * settings is a mutable boolean holder read once when choosing where the resume position comes
 * from; restoreSubtitles marks a restart that keeps the transcode quality and re-attaches external
 * subtitles.
 */
class PlayerUrlResolver(
    val url: String,
    val fragment: LocalVideoPlayerFragment,
    val useCache: Boolean,
    val settings: Ref.BooleanRef,
    val restoreSubtitles: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Timber.d("LocalVideoPlayerFragment: Resolving URL for: $url")
        fragment.showLoading("正在解析媒体地址...")

        // Captured before the suspending resolve, so both log lines in handleResult carry the id
        // of the attempt that started this call.
        val attemptId = fragment.playbackAttemptId

        // Keep the current transcode quality only when restarting a transcoded stream
        val quality = fragment.currentStream?.baiduQuality
        // Example: a restart of a transcoded stream at a quality other than ORIGINAL passes that
        // quality on; a first start, a non-transcoded stream or ORIGINAL quality all pass null.
        val transcodeIntent = if (quality != null && restoreSubtitles && fragment.isTranscoded && quality != VideoQuality.ORIGINAL) {
            quality
        } else null

        val resolver = fragment.urlResolver
        val resolveResult = resolver.resolveMedia(url, fragment.mediaKey, useCache, fragment.isTranscoded, transcodeIntent)
        handleResult(resolveResult, attemptId)
    }

    private suspend fun handleResult(result: ResolveResult, attemptId: String?) {
        val logger = Timber
        val elapsed = SystemClock.elapsedRealtime() - fragment.playbackStartElapsed
        logger.i("event=PLAYBACK attempt=%s stage=resolve_end result=%s elapsedMs=%d", attemptId, result.javaClass.simpleName, elapsed)

        val resolved = when (result) {
            is Success -> result
            is WebDavMissingUrl -> {
                val originalUrl = result.path
                logger.w("LocalVideoPlayerFragment: WebDAV URL missing for: $originalUrl")
                fragment.hideLoading()
                fragment.showOverlayMessage("错误：WebDAV URL 缺失")
                return
            }
            is NotFound -> {
                val originalUrl = result.path
                logger.e("LocalVideoPlayerFragment: Media not found: $originalUrl")
                fragment.hideLoading()
                // With a known previous source, the missing media is reported as that source being
                // unavailable; otherwise only a generic overlay is shown.
                val lastSource = fragment.lastSourceUrl
                if (lastSource != null) {
                    fragment.showSourceUnavailable(SourceUnavailableException(lastSource, "file_missing"))
                } else {
                    fragment.showOverlayMessage("错误：视频文件未找到")
                }
                return
            }
            is ResolveError -> {
                val e = result.error
                logger.e(e, "LocalVideoPlayerFragment: Error resolving URL")
                fragment.hideLoading()
                // A top-level SourceUnavailableException gets its dedicated screen and skips the
                // cause-chain scan.
                if (e is SourceUnavailableException) {
                    fragment.showSourceUnavailable(e)
                    return
                }
                // Walk at most 8 levels of the cause chain
                val goalString = generateSequence(e) { it.cause }.take(8).iterator()
                while (goalString.hasNext()) {
                    val throwable = goalString.next()
                    if (throwable is CloudApiException) {
                        // Error code 117: cloud drive authorization expired
                        if (throwable.code == 117) {
                            fragment.showPlaybackError("错误：光鸭云盘授权已失效", true)
                            return
                        }
                    }
                }
                // Any other error, including a CloudApiException with another code, shows the
                // top-level message; the boolean argument is true only in the authorization case
                // above.
                fragment.showPlaybackError("错误：${e.message}", false)
                return
            }
            // The result types are a Java class family, not a sealed one, so an unknown kind fails loudly.
            else -> throw IllegalStateException("unknown resolve result " + result.javaClass.name)
        }

        val headers = resolved.headers
        val resolvedUrl = resolved.url
        // The structured log line gets only a normalized target and a short hash of the path, not
        // the full resolved URL.
        val tagTarget = LogRedactor.normalizeTarget(resolvedUrl)
        val path = Uri.parse(resolvedUrl).path
        logger.i("event=PLAYBACK attempt=%s stage=resolved target=%s resource=%s", attemptId, tagTarget, LogRedactor.shortHash(path ?: ""))
        val host = Uri.parse(resolvedUrl)
        logger.e("LocalVideoPlayerFragment: Resolved to: ${LocalVideoPlayerFragment.describeUri(host)}")

        // Pass the resolved headers to the data source factory
        val source = fragment.dataSourceFactory()
        (source as? CompositeDataSourceFactory)?.applyRequestProperties(headers as Map<String, String>, url.startsWith("baidu://") && headers["User-Agent"] == "pan.baidu.com")
        fragment.baiduRecoveryEnabled = url.startsWith("baidu://") && headers["User-Agent"] == "pan.baidu.com"

        if (url.startsWith("baidu://")) {
            logger.i("[BaiduQuality] player prepared original=%s transcodeOnly=%s", fragment.baiduRecoveryEnabled, fragment.isTranscoded)
        }

        if (url.startsWith("baidu://")) {
            fragment.currentStream = resolved
            resolved.baiduQuality?.let { fragment.activeHistorySet.add(it) }
            fragment.updateQualityPanel()
        }

        val uri = Uri.parse(resolvedUrl)

        // Guard: validate file exists before attempting playback
        val originalHit = fragment.lastSourceUrl
        // The existence check runs only when a previous source URL is known and the resolved URI
        // uses the file scheme, so the failure can name that source.
        if (originalHit != null && uri.scheme == "file") {
            val localFile = File(uri.path ?: "")
            if (!localFile.exists()) {
                fragment.hideLoading()
                fragment.showSourceUnavailable(SourceUnavailableException(originalHit, "file_missing"))
                return
            }
        }

        fragment.showLoading("正在扫描外部字幕...")
        fragment.sourceUri = uri
        continueStart(uri)
    }

    private suspend fun continueStart(uri: Uri) {
        val logger = Timber

        // Decide the start position
        if (fragment.startPositionMs == 0L && fragment.ignoreHistory) {
            logger.i("[Resume] ignore_history set (play from beginning), skip history lookup")
        } else {
            val flag = settings.element
            if (flag && fragment.hasExplicitVersion) {
                val source = fragment.lastSourceUrl ?: url
                logger.i("[PlayerVersion] progress restore version=%s positionMs=%d from=explicit", PlayerVersions.versionOf(source), fragment.startPositionMs)
            } else if (!flag || !url.startsWith("emby://")) {
                val startPosition = fragment.startPositionMs
                if (startPosition == 0L) {
                    val position = fragment.lookupResumePosition(url, uri)
                    if (position > 0L) {
                        fragment.startPositionMs = position
                    }
                } else {
                    logger.i("[Resume] Explicit start position present, skip history lookup: startPosition=${startPosition}ms")
                }
            } else {
                val serverPosition = fragment.fetchServerResumePosition(url)
                if (serverPosition != null) {
                    logger.i("[EmbyResume] 服务端续播点覆盖入口位置 launch=%dms server=%dms", fragment.startPositionMs, serverPosition)
                    fragment.startPositionMs = serverPosition
                } else {
                    Timber.i("[Resume] Explicit start position present, server unavailable: startPosition=${fragment.startPositionMs}ms")
                }
            }
        }

        val subtitles = if (restoreSubtitles) {
            // Only a restart re-attaches the view model's current external subtitles; a first
            // start passes an empty list.
            fragment.subtitleViewModel().externalSubs.value as List<SubtitleInfo>
        } else {
            emptyList()
        }
        if (subtitles.isNotEmpty()) {
            Timber.i("[Recovery] Re-attaching ${subtitles.size} external subtitles to restarted media source")
        }

        // File URIs start the subtitle scan right after preparing, with false as the first
        // argument.
        if (uri.scheme == "file") {
            val elapsed = SystemClock.elapsedRealtime() - fragment.playbackStartElapsed
            logger.i("[StartupTrace][+${elapsed}ms][epoch=${fragment.startupEpoch}] prepareStart scheme=file")
            fragment.showLoading("视频流缓冲中...")
            fragment.prepareMedia(uri, subtitles, false)
            fragment.subtitleViewModel().setUri(false, uri)
            return
        }

        val elapsed = SystemClock.elapsedRealtime() - fragment.playbackStartElapsed
        logger.i("[StartupTrace][+${elapsed}ms][epoch=${fragment.startupEpoch}] prepareStart scheme=${uri.scheme}")
        fragment.showLoading("视频流缓冲中...")
        fragment.prepareMedia(uri, subtitles, false)
        // Network URLs either scan at once or store the URI as pending and leave the decision to
        // checkSubtitleScan, which the log ties to the first frame.
        if (LocalVideoPlayerFragment.scansSubtitlesImmediately(url)) {
            fragment.subtitleViewModel().setUri(true, uri)
            return
        }
        fragment.pendingSubtitleScanUri = uri
        logger.i("[SubtitleScanner] Deferred network subtitle scan until first frame: " + LocalVideoPlayerFragment.describeUri(uri))
        fragment.checkSubtitleScan("defer_check")
    }
}
