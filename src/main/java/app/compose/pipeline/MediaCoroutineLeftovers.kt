/*
 * Project bodies that stood in MediaCoroutine under types that nothing in the tree constructs (the project builds
 * MediaCoroutine only with types 6, 7, 21 and 23): types 2-5, 8, 9, 14-18, 22, 24-28 and the former else branch
 * (the season row load), moved here verbatim with the imports only they use (NOTES 22). They stand on classes
 * the tree lacks. Kept out of the build (build/excluded.txt) as a leftover.
 */
package app.compose.pipeline

import org.jellyfin.sdk.api.client.extensions.userApi
import android.net.Uri
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import org.jellyfin.sdk.api.client.exception.TimeoutException as ConnectionException
import app.server3.ConnectionFailed
import app.server3.Server as ServerInfo
import app.server3.ServerVersionNotSupported as ServerUnverified
import app.server3.AuthenticationFailed as SignInError
import app.server3.LoginRequired as SignInFailed
import app.server3.Authenticated as SignedIn
import auth.UserSession
import com.garretec.tv.data.database.entity.EpisodeLockEntity
import com.garretec.tv.data.database.entity.MediaSourceEntity
import danmaku.DanmakuBrowsing
import danmaku.DanmakuEditing
import device.DeviceInfos
import app.emby.EmbyClient
import embyclient.EmbyClientFactory
import fieldstate.LaunchTask
import locks.EpisodeLockStore
import mapping.Mappers
import cloud.norriren.Pan123Api
import panfiles.FilePage
import panfiles.PanFolderSource
import panmodel.PanSession
import panmodel.SessionRequest
import app.player2.EpisodeItem
import playback.EpisodePanelState
import playback.PendingQualitySwitch
import querymodel.ItemQuery
import coroutines2.DispatchingSuspendLambda as ItemQueryTask
import recommend.LocalRecommendTask
import app.media7.RecommendationRepository
import recommend.SimilarRepository
import remote.RemoteFile
import remote.RemoteProvider
import repository.MediaRepository
import repository.Pan123Repository
import rows.RowItemMapper
import rows.RowLoader
import presenters.ItemMapper
import rowupdates.RowUpdates
import app.scan.ScrapeStatus
import session.SessionRepository
import similar.SimilarQuery
import java.io.IOException
import java.time.Instant
import java.time.format.DateTimeParseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.sync.withLock
import org.jellyfin.sdk.model.api.AuthenticateUserByName
import org.jellyfin.sdk.model.api.AuthenticationResult
import org.jellyfin.sdk.model.api.BaseItemDtoQueryResult
import org.jellyfin.sdk.model.api.request.GetItemsRequest
import org.jellyfin.sdk.model.api.request.GetLatestMediaRequest
import org.jellyfin.sdk.model.api.request.GetRecommendedProgramsRequest
import org.jellyfin.sdk.model.api.request.GetRecordingsRequest
import org.jellyfin.sdk.model.api.request.GetSeasonsRequest

            /**
             * Type 2 lists one page of a folder's files. The source is read from second, and third
             * and fourth go in as the first two arguments of listFiles. The folder id comes from
             * fifth and the cursor from scope, with a page size of 100 and false as the last flag.
             * Each page that comes back is turned into a FilePage of RemoteFile entries.
             */
            2 -> {
                // parentId is used twice: as the folder passed to listFiles, and as the parent for
                // any file whose own parentId is missing.
                val parentId = fifth as String
                val source = second as PanFolderSource
                // The cursor is nullable and is passed to listFiles unchanged. The page's
                // nextCursor is carried through into the FilePage built below.
                val cursor = scope as String?
                source.repository.listFiles(third as String, fourth as String, parentId, cursor, 100, false).map { page ->
                    val files = page.items.map { file ->
                        val updatedAt = file.updatedAt
                        // Blank or unparsable ISO-8601 timestamps count as absent. The order is
                        // updatedAt, then createdAt, then 0.
                        val updatedMillis: Long? = if (updatedAt != null && !updatedAt.isBlank()) {
                            // Instant.parse accepts only an ISO-8601 instant that has a zone
                            // designator. A local date-time without an offset throws, and is
                            // treated here the same as a blank value.
                            try {
                                Instant.parse(updatedAt).toEpochMilli()
                            } catch (e: DateTimeParseException) {
                                null
                            }
                        } else {
                            null
                        }
                        // createdAt is only parsed when updatedAt gives nothing. Example: a blank
                        // updatedAt and a valid createdAt give createdAt's epoch millis. If both
                        // are missing or unparsable, the result is 0.
                        val modified: Long = if (updatedMillis == null) {
                            val createdAt = file.createdAt
                            val createdMillis: Long? = if (createdAt != null && !createdAt.isBlank()) {
                                try {
                                    Instant.parse(createdAt).toEpochMilli()
                                } catch (e: DateTimeParseException) {
                                    null
                                }
                            } else {
                                null
                            }
                            // The 0L fallback is the epoch itself, so a file with no usable
                            // timestamp still gets a non-null modified time.
                            createdMillis ?: 0L
                        } else {
                            updatedMillis
                        }
                        // A blank or missing parent id falls back to the folder that was listed.
                        val fileParent = file.parentId?.takeIf { !it.isBlank() } ?: parentId
                        // buildMap keeps insertion order, so etag comes first whenever it is
                        // present, followed by category and s3KeyFlag, both written as strings.
                        val extras = buildMap<String, String> {
                            val etag = file.etag
                            // etag is added only when present. category and s3KeyFlag are always
                            // written.
                            if (etag != null) {
                                put("etag", etag)
                            }
                            put("category", file.category.toString())
                            put("s3KeyFlag", file.s3KeyFlag.toString())
                        }
                        // The provider is always PAN123. fileName is passed in both name
                        // positions, and the resolved fileParent replaces the raw parentId.
                        RemoteFile(
                            RemoteProvider.PAN123,
                            file.fileId,
                            fileParent,
                            file.fileName,
                            file.fileName,
                            file.isDirectory,
                            file.size,
                            modified,
                            file.detail,
                            extras
                        )
                    }
                    // hasMore and nextCursor are copied from the source page unchanged. Only the
                    // item list is rebuilt.
                    FilePage(files, page.hasMore, page.nextCursor)
                }
            }
            /**
             * Type 3 writes a scrape status for the media item at path fourth in the source fifth,
             * using the status from second and the repository from third.
             */
            3 -> {
                val sourceId = fifth as String
                val repository = third as MediaRepository
                val database = repository.database
                val status = second as ScrapeStatus
                // Guard: a failure status never overwrites a record that already has a tmdbId.
                // That record is set to SUCCESS instead, and the timestamped update below is
                // skipped.
                if (status == ScrapeStatus.FAILED || status == ScrapeStatus.REASONING_FAILED) {
                    // The existing record is looked up only for the two failure statuses. A
                    // missing record, or one with no tmdbId, falls through to the normal update
                    // below.
                    val existing = repository.findMedia(fourth as String, sourceId)
                    if (existing?.tmdbId != null) {
                        // This write uses the stored record's localPath rather than the path
                        // argument, and forces SUCCESS whatever status was requested.
                        database.mediaDao().updateScrapeStatus(existing.localPath, sourceId, "SUCCESS")
                        Timber.w(
                            "[ScrapeGuard] blocked failure status sourceId=%s path=%s tmdbId=%s requested=%s",
                            sourceId, existing.localPath, existing.tmdbId, status
                        )
                        // This return leaves the whole invoke, so the timestamped update below
                        // does not run for a guarded record.
                        return Unit
                    }
                }
                // Every other status reaches this line, as does a failure status for a record with
                // no tmdbId. The enum's name is stored as the status string.
                database.mediaDao().updateScrapeStatusWithTimestamp(fourth as String, fifth as String, status.name)
                Unit
            }
            /**
             * Type 4 creates a sign-in session. The device id comes from third and the device name
             * from second.
             */
            4 -> {
                val deviceId = third as String
                val deviceName = second as String
                Timber.i("[Pan123][OAuth] create session deviceName=%s deviceId=%s", deviceName, deviceId)
                val repository = fourth as Pan123Repository
                // fifth is passed as the third SessionRequest field, after the device name and id.
                val requestValue = fifth as String
                // Any exception from session creation is returned as a failed Result instead of
                // being thrown.
                runCatching {
                    val api: Pan123Api = repository.api
                    // The response is cast to PanSession. A failed cast throws inside runCatching,
                    // so it also ends up as a failed Result.
                    val session = kotlin.reflect.c0_2.k(api.createSession(SessionRequest(deviceName, deviceId, requestValue))) as PanSession
                    Timber.i("[Pan123][OAuth] session created state=%s", kotlin.text.t_2.x1(8, session.state))
                    // Result.success is itself the runCatching value, and getOrElse unwraps it.
                    // The branch therefore returns a single Result, either the session or the
                    // caught exception.
                    Result.success(session)
                }.getOrElse { Result.failure(it) }
            }
            /**
             * Type 5 stores one lock row through the store in first. The entity is built from
             * second, third (an Int), fourth and fifth, in that order.
             */
            5 -> {
                (first as EpisodeLockStore).dao.insert(
                    EpisodeLockEntity(second as String, third as Int, fourth as String, fifth as String)
                )
                Unit
            }
            /**
             * Type 8 switches the playback quality by hand. It reads the current ResolvedQuality
             * from first, the target from second, the fragment from third, the path from fourth
             * and the player from fifth.
             */
            8 -> {
                val target = second as VideoQuality
                val path = fourth as String
                val player = fifth as Player
                val fragment = third as LocalVideoPlayerFragment
                try {
                    Timber.i("[BaiduQuality] manual switch from=%s target=%s", (first as ResolvedQuality).baiduQuality, target)
                    // resolve can take time, so the fragment may have moved to another path or
                    // player before it returns. That is why its result is checked against the
                    // fragment before use.
                    val result = fragment.qualityResolver.resolve(path, target)
                    // saved is the fragment's own map. The putAll below adds to it in place, so
                    // earlier saved selections stay unless a current track replaces them.
                    val saved = fragment.savedTrackSelections
                    // The result is applied only if the same path and the same player instance are
                    // still current. Otherwise the switch is dropped without touching the
                    // fragment.
                    if (fragment.currentPath == path && fragment.player === player) {
                        // A null or non-ResolvedQuality result is turned into an IOException, so
                        // it goes through the same failure path as a thrown error.
                        val resolved = result as? ResolvedQuality ?: throw IOException("Quality resolution failed")
                        // Resolution has to give exactly the requested quality. Anything else goes
                        // to the failure path, which removes the target from the available set.
                        if (resolved.baiduQuality != target) {
                            throw IOException("Quality permission changed")
                        }
                        // With no current media item nothing is prepared. pendingSwitch is left as
                        // it was, and the finally block decides qualitySwitching from that.
                        val mediaItem = player.currentMediaItem
                        if (mediaItem != null) {
                            // The tracks in use now are merged into saved before the snapshot, so
                            // the new stream can restore the user's audio and subtitle choices.
                            saved.putAll(Mappers.trackSelectionsOf(player.currentTracks))
                            var position = player.currentPosition
                            // A negative player position is clamped to 0 before it is saved.
                            if (position < 0L) {
                                position = 0L
                            }
                            // Play state and track parameters are captured now, because the switch
                            // replaces the stream they belong to.
                            val playWhenReady = player.playWhenReady
                            val params = player.trackSelectionParameters
                            val selections = kotlin.collections.e0_2.M(saved) as Map<*, *>
                            // The pending switch is stored before either branch, so the catch
                            // block can hand it to restoreSwitch if something fails later.
                            fragment.pendingSwitch = PendingQualitySwitch(
                                first as ResolvedQuality, mediaItem, position, playWhenReady, params, selections
                            )
                            // The same selections map becomes restoredTrackSelections, and it is
                            // also the map held in pendingSwitch.
                            fragment.restoredTrackSelections = selections
                            // In Media3, track type 3 is text. Saved or disabled text tracks mark
                            // the subtitle choice as touched, so it carries across the switch.
                            if (selections.containsKey(3) || params.disabledTrackTypes.contains(3)) {
                                fragment.textTrackTouched = true
                            }
                            // The retry flag and count are reset, so a retry left over from the
                            // previous quality does not carry into this one.
                            fragment.qualityRetried = false
                            // transcoding is true for every target except ORIGINAL.
                            fragment.transcoding = target != VideoQuality.ORIGINAL
                            fragment.qualityRetryCount = 0
                            val engine = fragment.playbackEngine
                            // A full restart is used when the player is not an ExoPlayer, or when
                            // ORIGINAL is requested on a ready engine. That path clears
                            // pendingSwitch first. Every other case re-prepares the current media
                            // item.
                            if (engine != null && (player !is ExoPlayer || target == VideoQuality.ORIGINAL && engine.isReady())) {
                                // On this path refreshQualityPanel runs here and again in the
                                // finally block, because the guard still holds there.
                                fragment.pendingSwitch = null
                                fragment.restartWithQuality(resolved, position, playWhenReady)
                                fragment.qualitySwitching = false
                                fragment.refreshQualityPanel()
                            } else {
                                // A null url gives the item a null URI. Otherwise the string is
                                // parsed with Uri.parse.
                                val url = resolved.url
                                // buildUpon copies the current item, so settings such as its
                                // subtitle configurations are kept. Only the URI and the MIME type
                                // are replaced.
                                val item = mediaItem.buildUpon()
                                    .setUri(if (url == null) null else Uri.parse(url))
                                    .setMimeType(if (target != VideoQuality.ORIGINAL) "application/x-mpegURL" else null)
                                    .build()
                                // After prepareQuality, pendingSwitch stays set, so the finally
                                // block leaves qualitySwitching true.
                                fragment.prepareQuality(resolved, item, position, playWhenReady, params.buildUpon().c().build())
                                Timber.i(
                                    "[BaiduQuality] manual prepared target=%s position=%d playWhenReady=%s subtitles=%d",
                                    target, position, playWhenReady,
                                    item.localConfiguration?.subtitleConfigurations?.size ?: 0
                                )
                            }
                        }
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown before the general catch, so a cancelled switch
                    // does not remove the target or try a restore. The finally block still runs.
                    throw e
                } catch (e: Exception) {
                    // Only the exception's simple class name is logged, next to the target.
                    Timber.w("[BaiduQuality] manual switch failed target=%s type=%s", target, e.javaClass.simpleName)
                    // The same guard as before: a failure that belongs to a replaced path or
                    // player changes nothing in the fragment.
                    if (fragment.currentPath == path && fragment.player === player) {
                        // The failed target is removed from the choices, so the same failure
                        // cannot be picked again from the panel.
                        fragment.availableQualities.remove(target)
                        // A toast is shown only when the previous state cannot be restored.
                        if (!fragment.restoreSwitch(fragment.pendingSwitch)) {
                            Toast.makeText(
                                fragment.requireContext(),
                                "\u5207\u6362\u5931\u8d25\uff0c\u4fdd\u7559\u5f53\u524d\u753b\u8d28",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } finally {
                    // The finally block runs after success, failure and cancellation alike. The
                    // guard stops it from touching state that a newer path or player now owns.
                    if (fragment.currentPath == path && fragment.player === player) {
                        // While a prepared switch is still pending, qualitySwitching stays set. It
                        // is cleared only once no pending switch remains.
                        if (fragment.pendingSwitch == null) {
                            fragment.qualitySwitching = false
                        }
                        fragment.refreshQualityPanel()
                    }
                }
                Unit
            }
            /**
             * Type 9 switches to another episode from the episode panel. It reads the fragment
             * from fourth and the target EpisodeItem from fifth.
             */
            9 -> {
                val fragment = fourth as LocalVideoPlayerFragment
                val mutex = fragment.switchMutex
                val episode = fifth as EpisodeItem
                // The mutex serialises episode switches. A request is ignored while the panel is
                // already switching, or when the episode is already current.
                mutex.withLock {
                    val state = fragment.episodePanelState
                    // A panel state that is not an EpisodePanelState, or one that is already
                    // switching, makes the whole request a no-op.
                    if (state is EpisodePanelState && !state.switching) {
                        val newPath = episode.path
                        val season = episode.season
                        val sourceId = episode.sourceId
                        if (newPath != state.currentPath) {
                            // The current path, source, stream and title are captured here so the
                            // catch block can roll back to them.
                            val previousPath = fragment.currentPath
                            val previousSourceId = fragment.currentSourceId
                            val previousStreamId = fragment.currentStreamId
                            val previousTitle = fragment.currentTitle
                            // A missing or negative position counts as 0, and only a positive
                            // duration is kept.
                            val position = fragment.player?.currentPosition?.let { if (it < 0L) 0L else it } ?: 0L
                            val duration = fragment.player?.duration?.takeIf { it > 0L } ?: 0L
                            // The danmaku panel state is read before the reset below, so a
                            // browsing or editing panel can be shown again once the new player is
                            // up.
                            val danmakuState = fragment.danmakuViewModel().panelState.current.value
                            val reopenDanmaku = danmakuState is DanmakuBrowsing || danmakuState is DanmakuEditing
                            // Once the player has been re-created, a failure also has to restore the old episode.
                            var reinitialized = false
                            try {
                                // The switching copy is stored and rendered before any work
                                // begins, so the panel shows the switch while it runs.
                                val switching = state.copy(switching = true)
                                fragment.episodePanelState = switching
                                fragment.episodePanel?.render(switching)
                                Timber.i(
                                    "[EpisodeVersions] panel switch S%sE%s path=%s sourceId=%s sourceType=%s",
                                    season, episode.episode, newPath, sourceId, episode.sourceType
                                )
                                // beforeSwitch and persistState run while currentPath still names
                                // the old episode, so both act on the episode being left.
                                fragment.beforeSwitch("switch_episode")
                                fragment.persistState("switch_episode")
                                // currentPath is changed before initializePlayer runs, and the
                                // catch block restores it if anything fails after this point.
                                fragment.currentPath = newPath
                                // A blank source id, or a path with this URI prefix, stores no
                                // source id.
                                fragment.currentSourceId =
                                    if (sourceId.isBlank() || newPath.startsWith("emby://", false)) null else sourceId
                                // The stream id is cleared, so no stream chosen for the old
                                // episode carries over to the new one.
                                fragment.currentStreamId = null
                                val title = fragment.titleFor(episode)
                                fragment.currentTitle = title
                                fragment.titleView?.text = title
                                // Resume data is cleared so the new episode does not pick up the
                                // old one's resume position.
                                fragment.resumePositionMs = 0L
                                fragment.pendingResume = null
                                fragment.textTrackTouched = false
                                fragment.episodePanel?.reset()
                                fragment.overlayController?.clear()
                                fragment.danmakuViewModel().reset()
                                fragment.afterSwitch("switch_episode")
                                // The flag is set just before initializePlayer, so a throw from
                                // that call also makes the rollback re-initialise the old episode.
                                reinitialized = true
                                fragment.initializePlayer(episode.path, false, false)
                                if (reopenDanmaku) {
                                    fragment.showDanmakuPanel()
                                }
                                // Player times are in milliseconds, and the panel uses 100 ns
                                // ticks, so 1 ms = 10 000 ticks. For example, 90_000 ms becomes
                                // 900_000_000 ticks.
                                val positionTicks = position * 10000L
                                val durationTicks = duration * 10000L
                                // The state is read again after initializePlayer. If it is no
                                // longer an EpisodePanelState, it is stored and rendered
                                // unchanged.
                                var updated = fragment.episodePanelState
                                val current = updated as? EpisodePanelState
                                if (current != null) {
                                    // Only the entry for the episode just left is updated, and
                                    // only when its position was above 0. Every other entry is
                                    // kept as it is.
                                    val episodes = current.episodes.map { item ->
                                        if (item.path == previousPath && positionTicks > 0L) {
                                            // A positive player duration is used first. Otherwise
                                            // the item's stored runtime is kept.
                                            val runTime = durationTicks.takeIf { it > 0L } ?: item.runTimeTicks
                                            // An entry counts as played beyond 90% of its runtime.
                                            // Example: a runtime of 1_000_000_000 ticks and a
                                            // position of 950_000_000 gives played, since that is
                                            // above 900_000_000. A runtime of 0 never counts as
                                            // played.
                                            item.copy(
                                                played = runTime > 0L && positionTicks > runTime * 0.9,
                                                playbackPositionTicks = positionTicks,
                                                runTimeTicks = runTime
                                            )
                                        } else {
                                            item
                                        }
                                    }
                                    // The new state points at the target episode and its season,
                                    // and switching is cleared in the same copy.
                                    updated = current.copy(
                                        episodes = episodes,
                                        currentPath = episode.path,
                                        selectedSeason = season,
                                        switching = false
                                    )
                                }
                                fragment.episodePanelState = updated
                                fragment.episodePanel?.render(updated)
                                Timber.i("[EpisodePanel] Switch complete: $newPath")
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Exception) {
                                // Rollback starts here. Cancellation was rethrown above, so only
                                // ordinary failures reach this block.
                                Timber.e(e, "[EpisodePanel] Failed to switch episode, rolling back to $previousPath")
                                // With no previous path there is nothing to restore. The panel is
                                // still reset and the toast still shown.
                                if (previousPath != null) {
                                    fragment.currentPath = previousPath
                                    fragment.currentSourceId = previousSourceId
                                    fragment.currentStreamId = previousStreamId
                                    fragment.currentTitle = previousTitle
                                    fragment.titleView?.text = previousTitle
                                    // Before reinitialized was set, the player was never replaced,
                                    // so restoring the fields is enough.
                                    if (reinitialized) {
                                        fragment.afterSwitch("episode_rollback")
                                        // Rollback resumes the old episode at the position
                                        // captured before the switch.
                                        fragment.resumePositionMs = position
                                        // A failure while re-initialising is only logged, so the
                                        // panel reset and the toast below still happen.
                                        val failure = runCatching {
                                            fragment.initializePlayer(previousPath, false, false)
                                        }.exceptionOrNull()
                                        if (failure != null) {
                                            Timber.e(failure, "[EpisodePanel] rollback re-init failed path=$previousPath")
                                        }
                                    }
                                }
                                // The state is read again because the switch may have replaced it.
                                // Only an EpisodePanelState gets switching cleared and is rendered
                                // again.
                                val panelState = fragment.episodePanelState
                                if (panelState is EpisodePanelState) {
                                    val reset = panelState.copy(switching = false)
                                    fragment.episodePanelState = reset
                                    fragment.episodePanel?.render(reset)
                                }
                                // context is null when the fragment is detached, and then no toast
                                // is shown.
                                val context = fragment.context
                                if (context != null) {
                                    Toast.makeText(context, R.string.player_episode_switch_failed, Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                }
                Unit
            }
            /**
             * Type 14 gathers recommended items from each media source in fourth, using the
             * repository in fifth.
             */
            14 -> {
                val collected = ArrayList<Any?>()
                for (entity in fourth as ArrayList<MediaSourceEntity>) {
                    // A failing source is logged and skipped, so the other sources still
                    // contribute.
                    try {
                        // 10 is passed to fetchEmbyItems for each source, so several sources can
                        // together give more than 10 items.
                        val items = (fifth as RecommendationRepository).fetchEmbyItems(entity, 10) as List<*>
                        collected.addAll(items)
                        Timber.d("\ud83c\udfaf [Recommendation] Emby[${entity.name}]: found ${items.size} items")
                    } catch (e: Exception) {
                        Timber.e(e, "\ud83c\udfaf [Recommendation] Emby[${entity.name}] fetch failed")
                    }
                }
                // The collected list goes through two helper calls, the outer one with 10, and
                // their result is returned.
                kotlin.collections.r_2.x0(kotlin.collections.d0_2.w(collected), 10)
            }
            /**
             * Type 15 mixes local recommendations with those from the sources in fifth, running
             * inside the CoroutineScope taken from scope.
             */
            15 -> {
                val repository = fourth as RecommendationRepository
                val parentScope = scope as CoroutineScope
                // Both fetches start before either is awaited, so they run at the same time.
                val localDeferred = parentScope.async(block = LocalRecommendTask(repository, null, 1))
                val embyDeferred = parentScope.async(block = LaunchTask(repository, fifth as ArrayList<*>, null, 14))
                // await rethrows a failure from its task. The sizes logged below are those of the
                // two lists before they are mixed.
                val local = localDeferred.await() as List<*>
                val emby = embyDeferred.await() as List<*>
                // The local list and the emby list are joined in that order, passed through the
                // helper calls with 10, and returned.
                val mixed = kotlin.collections.r_2.x0(
                    kotlin.collections.d0_2.w(kotlin.collections.r_2.l0(local, emby)),
                    10
                ) as List<*>
                Timber.d("\ud83c\udfaf [Recommendation] Mixed: local=${local.size}, emby=${emby.size}, final=${mixed.size}")
                mixed
            }
            /**
             * Type 16 loads similar items for a local path. It reads the path from first, the
             * tmdbId from second, the genres from third, the collection from fourth and the
             * repository from fifth.
             */
            16 -> {
                val path = first as String
                val repository = fifth as SimilarRepository
                Timber.d("[DetailSimilar] source=LOCAL path=$path tmdbId=${second as Int?} genres=${third as List<*>}")
                val collection = fourth as String?
                if (collection != null) {
                    // With a collection, SimilarQuery runs on Dispatchers.IO, and its result
                    // becomes this branch's value.
                    withContext(Dispatchers.IO, SimilarQuery(repository, path, collection, second as Int?, null))
                } else {
                    // Without a collection, the block built from the genre list in third runs on
                    // Dispatchers.IO instead.
                    withContext(
                        Dispatchers.IO,
                        androidx.compose.ui.platform.f4_2(third as List<*>, repository, path, second as Int?, null, 7)
                    )
                }
            }
            /**
             * Type 17 finishes sign-in from an AuthenticationResult in third, with the server in
             * fourth and the repository in fifth. Each outcome is emitted to the collector taken
             * from scope.
             */
            17 -> {
                val repository = fifth as SessionRepository
                val result = third as AuthenticationResult
                val server = fourth as ServerInfo
                val collector = scope as FlowCollector<Any?>
                val accessToken = result.accessToken
                // A missing access token or user ends sign-in with SignInFailed before anything is
                // saved.
                if (accessToken == null) {
                    collector.emit(SignInFailed)
                    return Unit
                }
                val user = result.user
                if (user == null) {
                    collector.emit(SignInFailed)
                    return Unit
                }
                // By this point both the token and the user are non-null. user.name is asserted
                // non-null, and the session's time is the current epoch millis.
                val session = UserSession(
                    user.id,
                    server.id,
                    user.name!!,
                    result.accessToken,
                    Mappers.avatarOf(user)?.url,
                    Instant.now().toEpochMilli()
                )
                // The user is saved before activation, so it stays stored even if activate()
                // returns false.
                repository.saveUser(server, user, accessToken)
                // activate decides what is emitted. Only a true result produces SignedIn.
                if (repository.activate(session, server)) {
                    collector.emit(SignedIn)
                } else {
                    Timber.w("Failed to set active session after authenticating")
                    // A failed activation on an unverified server is reported as ServerUnverified,
                    // so that case can be handled apart from a plain failure.
                    if (!server.isSupported) {
                        collector.emit(ServerUnverified(server))
                    } else {
                        collector.emit(SignInFailed)
                    }
                }
                Unit
            }
            /**
             * Type 18 signs in by name. It reads the username from fourth and the password from
             * fifth, against the server in third, using the repository in second.
             */
            18 -> {
                val server = third as ServerInfo
                val repository = second as SessionRepository
                val username = fourth as String
                val collector = scope as FlowCollector<Any?>
                // The device info carries the username, so each signed-in user is reported as its
                // own device.
                val api: ApiClient = repository.sdk.createApi(
                    server.address,
                    DeviceInfos.withName(repository.deviceInfo, username)
                )
                // authenticateUserByName is the Jellyfin SDK user API call. Its content is cast to
                // AuthenticationResult before it is handed on.
                val authResult = try {
                    api.userApi
                        .authenticateUserByName(AuthenticateUserByName(username, fifth as String))
                        .content as AuthenticationResult
                } catch (e: ConnectionException) {
                    Timber.e(e, "Failed to connect to server trying to sign in $username")
                    collector.emit(ConnectionFailed)
                    return Unit
                } catch (e: ApiException) {
                    Timber.e(e, "Unable to sign in as $username")
                    collector.emit(SignInError(e))
                    return Unit
                }
                // emitAll forwards every value that type 17 emits. flowOn runs that inner flow on
                // Dispatchers.IO, while emissions still reach this collector.
                collector.emitAll(
                    flow<Any?> {
                        // The argument order has to match what type 17 reads: the result in third,
                        // the server in fourth and the repository in fifth.
                        MediaCoroutine(authResult, server, repository, 17).invoke(this)
                    }.flowOn(Dispatchers.IO)
                )
                Unit
            }
            /**
             * Type 22 builds a client from the factory in first, using the entity's baseUrl, third
             * and the entity's id. It then returns the query result for fourth and fifth.
             */
            22 -> {
                val entity = second as MediaSourceEntity
                val client = (first as EmbyClientFactory).create(entity.baseUrl, third as String, entity.id) as EmbyClient
                client.query(fourth as String, fifth as String)
            }
            /**
             * Type 24 fills a row from a GetItems-style query. It reads the loader from third, the
             * ApiClient from fourth and the query from fifth, and maps items with ItemMapper(16).
             */
            24 -> {
                val loader = third as RowLoader
                // Row load pattern: the query runs on IO and fills the row. An empty result marks
                // the row empty. Failures are caught and passed to finishLoading instead of
                // thrown.
                val outcome = runCatching {
                    val result = withContext(
                        Dispatchers.IO,
                        ItemQueryTask(fourth as ApiClient, fifth as ItemQuery, null, 14)
                    ) as BaseItemDtoQueryResult
                    // Items are set before the empty check, so an empty result still replaces
                    // whatever the row held and then marks it empty.
                    RowUpdates.setItems(loader, result.items, ItemMapper(16))
                    if (result.items.isEmpty()) {
                        loader.markEmpty()
                    }
                }
                val error = outcome.exceptionOrNull()
                // A null argument to finishLoading signals success.
                if (error == null) {
                    loader.finishLoading(null)
                } else {
                    loader.finishLoading(error as? Exception)
                }
                Unit
            }
            /**
             * Type 25 loads the latest media for a row, mapping items with RowItemMapper(loader,
             * 3).
             */
            25 -> {
                val loader = third as RowLoader
                val outcome = runCatching {
                    // Same pattern as above, but this request returns a plain list instead of a
                    // query result.
                    val items = withContext(
                        Dispatchers.IO,
                        ItemQueryTask(fourth as ApiClient, fifth as GetLatestMediaRequest, null, 15)
                    ) as List<*>
                    RowUpdates.setItems(loader, items, RowItemMapper(loader, 3))
                    if (items.isEmpty()) {
                        loader.markEmpty()
                    }
                }
                val error = outcome.exceptionOrNull()
                if (error == null) {
                    loader.finishLoading(null)
                } else {
                    loader.finishLoading(error as? Exception)
                }
                Unit
            }
            /**
             * Type 26 loads recommended programs for a row, mapping items with
             * RowItemMapper(loader, 5).
             */
            26 -> {
                val loader = third as RowLoader
                val outcome = runCatching {
                    val result = withContext(
                        Dispatchers.IO,
                        ItemQueryTask(fourth as ApiClient, fifth as GetRecommendedProgramsRequest, null, 16)
                    ) as BaseItemDtoQueryResult
                    RowUpdates.setItems(loader, result.items, RowItemMapper(loader, 5))
                    if (result.items.isEmpty()) {
                        loader.markEmpty()
                    }
                }
                val error = outcome.exceptionOrNull()
                if (error == null) {
                    loader.finishLoading(null)
                } else {
                    loader.finishLoading(error as? Exception)
                }
                Unit
            }
            /**
             * Type 27 loads recordings for a row, mapping items with RowItemMapper(loader, 6).
             */
            27 -> {
                val loader = third as RowLoader
                val outcome = runCatching {
                    val result = withContext(
                        Dispatchers.IO,
                        ItemQueryTask(fourth as ApiClient, fifth as GetRecordingsRequest, null, 17)
                    ) as BaseItemDtoQueryResult
                    RowUpdates.setItems(loader, result.items, RowItemMapper(loader, 6))
                    if (result.items.isEmpty()) {
                        loader.markEmpty()
                    }
                }
                val error = outcome.exceptionOrNull()
                if (error == null) {
                    loader.finishLoading(null)
                } else {
                    loader.finishLoading(error as? Exception)
                }
                Unit
            }
            /**
             * Type 28 loads a GetItemsRequest into a row, mapping items with RowItemMapper(loader,
             * 9).
             */
            28 -> {
                val loader = third as RowLoader
                val outcome = runCatching {
                    val result = withContext(
                        Dispatchers.IO,
                        ItemQueryTask(fourth as ApiClient, fifth as GetItemsRequest, null, 19)
                    ) as BaseItemDtoQueryResult
                    RowUpdates.setItems(loader, result.items, RowItemMapper(loader, 9))
                    if (result.items.isEmpty()) {
                        loader.markEmpty()
                    }
                }
                val error = outcome.exceptionOrNull()
                if (error == null) {
                    loader.finishLoading(null)
                } else {
                    loader.finishLoading(error as? Exception)
                }
                Unit
            }
            else -> {
                // This branch handles every type not listed above.
                val loader = third as RowLoader
                // The seasons query in fifth runs on IO, and its items are mapped with
                // ItemMapper(18), following the same row load steps as above.
                val outcome = runCatching {
                    val result = withContext(
                        Dispatchers.IO,
                        ItemQueryTask(fourth as ApiClient, fifth as GetSeasonsRequest, null, 20)
                    ) as BaseItemDtoQueryResult
                    RowUpdates.setItems(loader, result.items, ItemMapper(18))
                    if (result.items.isEmpty()) {
                        loader.markEmpty()
                    }
                }
                val error = outcome.exceptionOrNull()
                if (error == null) {
                    loader.finishLoading(null)
                } else {
                    loader.finishLoading(error as? Exception)
                }
                Unit
            }
