/*
 * Runs one online subtitle search for a URI on behalf of a LocalVideoPlayerFragment and keeps a
 * status message on screen while it works. It logs in as a guest, builds a client and a query, and
 * asks OnlineSubtitleSelector for a choice, running each of those steps on the IO dispatcher. Only
 * a Selected result with a non-blank file id goes on to publish the candidates to the view model
 * and download and activate the chosen subtitle. Each early exit and each failure shows a message
 * and then hides the status.
 */
package app.cloud.resolver

import android.net.Uri
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import selection.OnlineSubtitleSelector
import app.subtitle.Selected

// 在线搜索 OpenSubtitles 字幕并加载
class PlayerTask (
    val fragment: LocalVideoPlayerFragment,
    val uri: Uri,
) {
    /**
     * The fragment calls outside withContext run on the caller's dispatcher, so only login, client
     * creation, query building and selection move to IO.
     */
    suspend fun run() {
        fragment.showSubtitleStatus("正在在线搜索字幕...")
        try {
            val loginOk = withContext(Dispatchers.IO) {
                fragment.loginOpenSubtitlesAsGuest()
            }
            // A failed guest login stops the task before any client or query is built.
            if (!loginOk) {
                Timber.w("[OnlineSubtitle] OpenSubtitles loginAsGuest failed")
                fragment.showSubtitleStatus("OpenSubtitles 登录失败")
                fragment.hideSubtitleStatus()
                return
            }

            val subtitleClient = withContext(Dispatchers.IO) {
                fragment.createSubtitleClient(uri)
            }

            val selector = OnlineSubtitleSelector(
                fragment.subtitleService,
                subtitleClient,
                fragment.subtitleSettings,
                fragment.subtitleCache,
            )

            val query = withContext(Dispatchers.IO) {
                fragment.buildSubtitleQuery(uri)
            }

            val resolveResult = withContext(Dispatchers.IO) {
                selector.select(query)
            }

            Timber.i("[OnlineSubtitle] selection result=%s", resolveResult::class.java.simpleName)

            // Any result other than Selected ends the task with a status message.
            val selected = resolveResult as? Selected ?: run {
                Timber.w("[OnlineSubtitle] No Selected result, got=%s", resolveResult::class.java.simpleName)
                fragment.showSubtitleStatus("未找到可用字幕")
                fragment.hideSubtitleStatus(); return
            }

            val file = selected.candidate
            // subRipId takes precedence, and the candidate's own id is used only when it is null;
            // an empty or whitespace-only value aborts the task.
            val fileId = file.subRipId ?: file.id
            if (fileId.isBlank()) {
                fragment.showSubtitleStatus("字幕缺少 file_id")
                fragment.hideSubtitleStatus(); return
            }

            // The chosen file goes first, and duplicates by id are dropped while the first
            // occurrence is kept. If otherCandidates also contains the chosen file, it appears
            // once, at the head of the list.
            val candidates = listOf(file)
                .plus(selected.otherCandidates)
                .distinctBy { it.id }
            fragment.playerViewModel().onlineSubtitleCandidates.value = candidates

            LocalVideoPlayerFragment.downloadAndActivateSubtitle(
                fragment = fragment,
                subtitle = file,
                selectionId = selected.selectionId,
                forceInvalidateTrackCache = true,
                successMessage = "已成功匹配在线字幕",
            )

            fragment.hideSubtitleStatus()
            fragment.playbackController?.update()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "[OnlineSubtitle] Failed")
            // An exception with a null message is shown as "unknown".
            fragment.showSubtitleStatus("在线字幕失败：" + (e.message ?: "unknown"))
            fragment.hideSubtitleStatus()
        }
    }
}
