/*
 * Resolves a media URL with queryItemsAsync and branches on the result type. On success it sets
 * request headers, quality state, the resume position and subtitle handling, then starts playback
 * through playMediaUri. The WebDAV-missing, not-found and error results hide the loading message
 * and end in showError, onVersionUnavailable or onPlaybackFailed. The resume position is settled
 * before playMediaUri runs, so playback starts from whichever position applies.
 */
package app.player.ui2

import android.net.Uri
import android.os.SystemClock
import app.baidu2.QualityMode
import app.di4.CompositeDataSourceFactory
import app.httplog.LogRedactor
import app.progress2.ErrorResult
import app.progress2.NotFoundResult
import app.progress2.SuccessResult
import app.progress2.WebDavMissingUrlResult
import cloud.norriren.Labels
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment
import emby.UnavailableVersionException
import java.io.File

/**
 * isManualResume is only called after a successful resolve, and only when the ignore-history
 * shortcut does not apply. restoreSubtitles controls both the preferred quality mode and whether
 * the scanner's current items are passed to the new source.
 */
suspend fun LocalVideoPlayerFragment.mediaSourceResolveJob(
    url: String,
    allowTranscode: Boolean,
    isManualResume: () -> Boolean,
    restoreSubtitles: Boolean
) {
    pw.c_2.a.b("LocalVideoPlayerFragment: Resolving URL for: $url")
    showLoadingMessage("正在解析媒体地址...")

    // Resolve URL
    val attemptId = this.attemptId
    // A preferred quality is sent only when restoring on a transcode-only source whose previous
    // quality is set and not ORIGINAL; otherwise null is passed.
    val preferredQualityMode = this.currentSource
        ?.takeIf { restoreSubtitles && this.transcodeOnly }
        ?.baiduQuality
        ?.takeIf { it != QualityMode.ORIGINAL }

    val result = cachedSubtitleItems.value.queryItemsAsync(
        url,
        sourceId,
        allowTranscode,
        transcodeOnly,
        preferredQualityMode
    )

    val elapsed = SystemClock.elapsedRealtime() - playbackStartElapsed
    pw.c_2.a.f("event=PLAYBACK attempt=%s stage=resolve_end result=%s elapsedMs=%d", *arrayOf(attemptId, result.javaClass.simpleName, elapsed))

    when (result) {
        is SuccessResult -> {
            val uri = LogRedactor.sanitizeUrl(result.url)
            // The path is hashed rather than logged in full, and a null path falls back to an
            // empty string.
            val hash = LogRedactor.shortHash(Uri.parse(result.url).path ?: "")
            pw.c_2.a.f("event=PLAYBACK attempt=%s stage=resolved target=%s resource=%s", attemptId, uri, hash)
            pw.c_2.a.b("LocalVideoPlayerFragment: Resolved to: ${LocalVideoPlayerFragment.redactUri(Uri.parse(result.url))}")

            // Apply headers
            val ds = dataSourceFactory
            val compositeDs = ds as? CompositeDataSourceFactory
            compositeDs?.setRequestProperties(result.headers, url.startsWith("baidu://") && result.headers["User-Agent"] == "pan.baidu.com")

            // Update quality status
            isOriginalQuality = url.startsWith("baidu://") && result.headers["User-Agent"] == "pan.baidu.com"
            if (url.startsWith("baidu://")) {
                pw.c_2.a.f("[BaiduQuality] player prepared original=%s transcodeOnly=%s", *arrayOf(isOriginalQuality, transcodeOnly))
            }

            if (url.startsWith("baidu://")) {
                this.currentSource = result
                result.baiduQuality?.let { loadedKeys.add(it) }
                updateQualityPanel()
            }

            val videoUri = Uri.parse(result.url)
            val mediaId = this.currentMediaId
            // A file: URI with a known media id is checked on disk. A missing file is reported as
            // an unavailable version, and the function returns before currentUri is assigned or
            // playback starts.
            if (mediaId != null && videoUri.scheme == "file") {
                val path = videoUri.path ?: ""
                val file = File(path)
                if (!file.exists()) {
                    hideLoading()
                    onVersionUnavailable(UnavailableVersionException(mediaId, "file_missing"))
                    return
                }
            }

            showLoadingMessage("正在扫描外部字幕...")

            // Initial setup
            currentUri = videoUri
            val shouldRestoreSubtitles = restoreSubtitles

            // Resume Logic
            if (resumePositionMs == 0L && ignoreWatchHistory) {
                 pw.c_2.a.f("[Resume] ignore_history set (play from beginning), skip history lookup")
            } else {
                 val manualResume = isManualResume()
                 if (manualResume && autoPlay) {
                     val versionLabel = Labels.versionLabel(currentMediaId ?: url)
                     pw.c_2.a.f("[PlayerVersion] progress restore version=%s positionMs=%d from=explicit", *arrayOf(versionLabel, resumePositionMs))
                 } else if (manualResume && url.startsWith("emby://")) {
                     val serverPositionMs = resolveEmbyResumePosition(url)
                     if (serverPositionMs != null) {
                         pw.c_2.a.f("[EmbyResume] 服务端续播点覆盖入口位置 launch=%dms server=%dms", *arrayOf(resumePositionMs, serverPositionMs))
                         resumePositionMs = serverPositionMs
                     } else {
                         pw.c_2.a.f("[Resume] Explicit start position present, server unavailable: startPosition=${resumePositionMs}ms")
                     }
                 } else if (resumePositionMs == 0L) {
                     val resumeMs = resolveResumePosition(url, videoUri)
                     if (resumeMs > 0L) {
                         resumePositionMs = resumeMs
                     }
                 } else {
                     pw.c_2.a.f("[Resume] Explicit start position present, skip history lookup: startPosition=${resumePositionMs}ms")
                 }
            }

            val recoverySubtitles = if (shouldRestoreSubtitles) {
                subtitleScanner.state.items.value
            } else {
                emptyList()
            }

            if (recoverySubtitles.isNotEmpty()) {
                pw.c_2.a.f("[Recovery] Re-attaching ${recoverySubtitles.size} external subtitles to restarted media source")
            }

            // Local files get a non-forced subtitle scan right after playMediaUri. Other schemes
            // depend on whether the URL is a cloud scheme.
            if (videoUri.scheme == "file") {
                val playElapsed = SystemClock.elapsedRealtime() - playbackStartElapsed
                pw.c_2.a.f("[StartupTrace][+${playElapsed}ms][epoch=$playbackStartWallTime] prepareStart scheme=file")
                showLoadingMessage("视频流缓冲中...")
                playMediaUri(videoUri, recoverySubtitles, false)
                subtitleScanner.scanSubtitles(forceRefresh = false, currentUri = videoUri)
            } else {
                val playElapsed = SystemClock.elapsedRealtime() - playbackStartElapsed
                pw.c_2.a.f("[StartupTrace][+${playElapsed}ms][epoch=$playbackStartWallTime] prepareStart scheme=${videoUri.scheme}")
                showLoadingMessage("视频流缓冲中...")
                
                playMediaUri(videoUri, recoverySubtitles, false)
                
                val isCloud = LocalVideoPlayerFragment.isCloudScheme(url)
                // Cloud URLs are scanned at once with forceRefresh. Other network URLs store
                // pendingScanUri and hand off to startDeferredSubtitleScan, which the log ties to
                // the first frame.
                if (isCloud) {
                    subtitleScanner.scanSubtitles(forceRefresh = true, currentUri = videoUri)
                } else {
                    pendingScanUri = videoUri
                    pw.c_2.a.f("[SubtitleScanner] Deferred network subtitle scan until first frame: ${LocalVideoPlayerFragment.redactUri(videoUri)}")
                    startDeferredSubtitleScan("defer_check")
                }
            }
        }
        is WebDavMissingUrlResult -> {
            pw.c_2.a.n("LocalVideoPlayerFragment: WebDAV URL missing for: ${result.path}")
            hideLoading()
            showError("错误：WebDAV URL 缺失")
        }
        is NotFoundResult -> {
            pw.c_2.a.d("LocalVideoPlayerFragment: Media not found: ${result.path}")
            hideLoading()
            // With a known media id, not-found is treated as an unavailable version and the
            // function returns before showError. Without an id, the generic message is shown.
            currentMediaId?.let { mid ->
                onVersionUnavailable(UnavailableVersionException(mid, "file_missing"))
                return
            }
            showError("错误：视频文件未找到")
        }
        is ErrorResult -> {
            val error = result.error
            pw.c_2.a.e(error, "LocalVideoPlayerFragment: Error resolving URL")
            hideLoading()
            // An UnavailableVersionException inside an ErrorResult takes the same
            // version-unavailable path. Any other error goes to onPlaybackFailed with its message.
            if (error is UnavailableVersionException) {
                onVersionUnavailable(error)
            } else {
                onPlaybackFailed("错误：${error.message}")
            }
        }
    }
}
