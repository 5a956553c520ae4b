/*
 * doWork first checks device support, then refreshChannels checks for a session and fetches up to
 * 20 next-up and 20 latest items. It hands them to syncChannels, which rewrites each preview
 * channel through the TV provider, and Watch Next is written last. Any failure other than
 * cancellation is logged and answered with Result.retry, so WorkManager runs the whole refresh
 * again later.
 */
package com.garretec.tv.integration

import android.content.ComponentName
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.tv.TvContract
import android.net.Uri
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.media5.ImageUrls
import com.garretec.tv.ui.browsing.LeanbackChannelHelper
import kotlinx.coroutines.CancellationException
import org.jellyfin.sdk.api.client.ApiClient
import org.jellyfin.sdk.api.client.extensions.itemsApi
import org.jellyfin.sdk.api.client.extensions.tvShowsApi
import org.jellyfin.sdk.api.client.extensions.userLibraryApi
import org.jellyfin.sdk.model.api.BaseItemDto
import org.jellyfin.sdk.model.api.BaseItemKind
import org.jellyfin.sdk.model.api.request.GetLatestMediaRequest
import org.jellyfin.sdk.model.api.request.GetNextUpRequest
import org.jellyfin.sdk.model.api.request.GetResumeItemsRequest
import org.koin.core.component.KoinComponent
import leanback.sync.LeanbackDependencyProvider
import timber.log.Timber

/**
 * Refreshes the home-screen channels of the launcher (Android TV, API 26+): one preview channel
 * each for "Next up" and "Latest", filled with server items, and the "Continue watching" row of
 * the system's Watch Next. Scheduled hourly by ChannelUpdateScheduler and once when the main
 * screen stops. Without a server session it does nothing and succeeds.
 */
class LeanbackChannelWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params), KoinComponent {
    /**
     * Both are resolved on first use, so a device that returns early as unsupported never builds
     * them; refreshChannels casts them to their types.
     */
    private val apiLazy = lazy(LeanbackDependencyProvider(this, 0))
    private val imagesLazy = lazy(LeanbackDependencyProvider(this, 3))

    override suspend fun doWork(): Result {
        if (!LeanbackChannelHelper.isSupported(applicationContext)) return Result.success()
        return try {
            refreshChannels()
            Result.success()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.w(e, "[Channels] refresh failed")
            // Any other failure, from the server or the provider, leaves the refresh to a later
            // retry under WorkManager's backoff.
            Result.retry()
        }
    }

    suspend fun refreshChannels() {
        val api = apiLazy.value as ApiClient
        // A null token means there is no signed-in session; succeeding here keeps WorkManager from
        // retrying.
        if (api.accessToken == null) {
            Timber.i("[Channels] no session, skipped")
            return
        }
        val images = imagesLazy.value as ImageUrls
        // Next-up comes wrapped in a result whose items are read, while latest comes as a plain
        // list.
        val nextUp = api.tvShowsApi.getNextUp(GetNextUpRequest(limit = 20)).content.items
        val latest = api.userLibraryApi.getLatestMedia(GetLatestMediaRequest(limit = 20)).content
        syncChannels(listOf("next_up" to nextUp, "latest" to latest), images)
        // Runs only after both channels have synced, so a throw above skips it for this run.
        LeanbackChannelHelper.writeWatchNext(applicationContext, api, images)
    }

    /** Makes sure each channel exists, then replaces its programs with the given items. */
    suspend fun syncChannels(channels: List<Pair<String, List<BaseItemDto>>>, images: ImageUrls) {
        val resolver = applicationContext.contentResolver
        for ((key, items) in channels) {
            val channelId = LeanbackChannelHelper.channelId(applicationContext, key)
            // Clearing the channel's programs first makes the inserts a full replacement; an empty
            // list leaves the channel empty.
            resolver.delete(TvContract.buildPreviewProgramsUriForChannel(channelId), null, null)
            items.forEachIndexed { index, item ->
                val values = LeanbackChannelHelper.programValues(applicationContext, item, images, index)
                // Set after programValues, so every program points at this channel.
                values.put(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID, channelId)
                resolver.insert(TvContract.PreviewPrograms.CONTENT_URI, values)
            }
            Timber.i("[Channels] %s: %d programs", key, items.size)
        }
    }
}
