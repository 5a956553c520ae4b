/*
 * Runs one of four suspend bodies, chosen by an integer type code: a danmaku keyword search that
 * returns an error or result state, a probe that resolves missing video qualities for a local
 * player fragment, a resume sync over a list of source ids, and an item deletion followed by
 * navigation and a toast. Callers fill the captured slots through one of the constructors, then
 * invoke the block with a scope value that only the search body reads, as its searcher. The probe
 * and sync bodies rethrow cancellation but log any other exception they catch. Every body except
 * the search returns Unit.
 */
package app.compose.pipeline

import android.widget.Toast
import org.jellyfin.sdk.api.client.ApiClient
import org.jellyfin.sdk.api.client.exception.ApiClientException
import org.jellyfin.sdk.api.client.Response
import com.garretec.tv.R
import com.garretec.tv.ui.itemdetail.FullDetailsFragment
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment
import danmaku.ErrorState
import danmaku.SearchResultState
import danmaku.DanmakuSearcher
import danmaku.DanmakuViewModel
import deletion.DeleteItemTask
import app.items.ItemTimestamps
import app.baidu.VideoQuality
import app.navigation.Destinations.defaultDestination
import app.navigation.Navigator
import app.media8.Success
import app.emby2.ResumeSync
import resumetask.ResumeSyncTask
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jellyfin.sdk.model.api.BaseItemDto
import timber.log.Timber

/**
 * Suspend block shared by several call sites: [type] selects the body, and the
 * values captured by the caller are kept in [first] to [fifth].
 */
class MediaCoroutine : suspend (Any?) -> Any? {

    /**
     * Codes other than 6, 7, 21 and 23 make invoke return Unit without reading any slot.
     */
    val type: Int
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null
    var fifth: Any? = null

    /**
     * The constructors differ only in how many leading slots they fill, and unfilled slots stay
     * null. A body that casts a null slot to a non-null type fails, so type 23, which reads first,
     * needs the six-argument form.
     */
    constructor(fourth: Any?, fifth: Any?, type: Int) {
        this.type = type
        this.fourth = fourth
        this.fifth = fifth
    }

    constructor(third: Any?, fourth: Any?, fifth: Any?, type: Int) {
        this.type = type
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    constructor(second: Any?, third: Any?, fourth: Any?, fifth: Any?, type: Int) {
        this.type = type
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, type: Int) {
        this.type = type
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    override suspend fun invoke(scope: Any?): Any? {
        return when (type) {
            6 -> {
                val keyword = second as String
                val searcher = scope as DanmakuSearcher
                // A blank keyword fails the whole block with an exception rather than returning an
                // ErrorState.
                if (keyword.isBlank()) {
                    throw IllegalArgumentException("\u5f53\u524d\u5f71\u7247\u540d\u79f0\u4e3a\u7a7a\uff0c\u8bf7\u8f93\u5165\u5173\u952e\u8bcd\u641c\u7d22")
                }
                // getOrThrow rethrows a failed search result, and the nullable third and fourth
                // slots are passed to the searcher unchanged.
                val matches = searcher.search(keyword, third as Int?, fourth as Int?).getOrThrow() as List<*>
                if (matches.isEmpty()) {
                    ErrorState("\u672a\u627e\u5230\u5339\u914d\u7684\u5f39\u5e55\uff0c\u8bf7\u4fee\u6539\u5173\u952e\u8bcd\u6216\u9009\u62e9\u672c\u5730\u6587\u4ef6")
                } else {
                    // The new matches are paired with the view model's match list as it stands at
                    // this moment.
                    SearchResultState(matches, (fifth as DanmakuViewModel).matches.value as List<*>)
                }
            }
            7 -> {
                val path = fifth as String
                val fragment = fourth as LocalVideoPlayerFragment
                // The fragment's own collection is changed in place, so each quality found here is
                // seen by the next panel refresh.
                val available = fragment.availableQualities
                try {
                    val level = (third as Success).baiduVipType ?: 0
                    // With level 2 every VideoQuality entry is a candidate. Any other level,
                    // including a null vip type defaulted to 0, probes only P480.
                    val candidates = (if (level == 2) {
                        VideoQuality.ENTRIES.toList()
                    } else {
                        listOf(VideoQuality.P480)
                    }) as Iterable<VideoQuality>
                    for (quality in candidates) {
                        // Qualities already available are skipped, so a repeated probe resolves
                        // only the missing ones.
                        if (available.contains(quality)) {
                            continue
                        }
                        val result = fragment.qualityResolver.resolve(path, quality)
                        // If the fragment switched to another path while resolve was suspended,
                        // the probe returns early. qualityProbeDone stays unset, and the finally
                        // block leaves the flags alone because the path no longer matches.
                        if (fragment.currentPath != path) {
                            return Unit
                        }
                        val resolved = result as? Success
                        // A quality counts only when the resolver returns Success with exactly the
                        // requested quality. A different quality is logged but not added.
                        if (resolved?.baiduQuality == quality) {
                            available.add(quality)
                        }
                        Timber.i(
                            "[BaiduQuality] panel probe target=%s available=%s result=%s",
                            quality, resolved?.baiduQuality == quality, result.javaClass.simpleName
                        )
                        fragment.refreshQualityPanel()
                    }
                    // Reached only when every candidate was tried without an exception or an early
                    // return.
                    fragment.qualityProbeDone = true
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Timber.w("[BaiduQuality] panel probe stopped type=%s", e.javaClass.simpleName)
                } finally {
                    // qualityProbing is cleared after completion, error or cancellation alike, but
                    // only while the fragment still shows this path.
                    if (fragment.currentPath == path) {
                        fragment.qualityProbing = false
                        fragment.refreshQualityPanel()
                    }
                }
                Unit
            }
            21 -> {
                val reason = fifth as String
                // Each source is synced separately, so a failure for one is logged and the loop
                // continues with the next.
                for (sourceId in third as List<String>) {
                    try {
                        val sync = fourth as ResumeSync
                        // The task runs on the IO dispatcher, and its result is read as a Number
                        // for the log line.
                        val changed = withContext(Dispatchers.IO, ResumeSyncTask(sync, sourceId, null)) as Number
                        Timber.i("[EmbyResume] source=%s changed=%d reason=%s", sourceId, changed.toInt(), reason)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        Timber.w(e, "[EmbyResume] \u540c\u6b65\u5931\u8d25 source=%s reason=%s", sourceId, reason)
                    }
                }
                Unit
            }
            23 -> {
                val navigator = fourth as Navigator
                val fragment = second as FullDetailsFragment
                val item = first as BaseItemDto
                Timber.i("Deleting item ${item.name} (id=${item.id})")
                try {
                    // Only ApiClientException is handled. It shows a failure toast and returns
                    // before the timestamps or navigation change, and other exceptions propagate.
                    // The response itself is not inspected.
                    withContext(Dispatchers.IO, DeleteItemTask(fifth as ApiClient, item, null, 0)) as Response<*>
                } catch (e: ApiClientException) {
                    Timber.e(e, "Failed to delete item ${item.name} (id=${item.id})")
                    Toast.makeText(
                        fragment.context,
                        fragment.getString(R.string.item_deletion_failed, item.name),
                        Toast.LENGTH_LONG
                    ).show()
                    return Unit
                }
                (third as ItemTimestamps).id = item.id
                // Navigation goes back when the stack allows it, otherwise to the default
                // destination, and the confirmation toast follows.
                if (navigator.canGoBack()) {
                    navigator.goBack()
                } else {
                    navigator.navigate(defaultDestination)
                }
                Toast.makeText(
                    fragment.context,
                    fragment.getString(R.string.item_deleted, item.name),
                    Toast.LENGTH_LONG
                ).show()
                Unit
            }
            else -> {
                Unit
            }
        }
    }
}
