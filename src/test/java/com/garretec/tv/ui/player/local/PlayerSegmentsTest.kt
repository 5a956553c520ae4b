package com.garretec.tv.ui.player.local

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.player2.PlayerSurfaceRegistry
import app.player2.ReadyState
import app.settings2.AppPreferences
import androidx.recyclerview.widget.RecyclerView
import com.garretec.tv.R
import app.scan.SourceType
import com.garretec.tv.StartApp
import com.garretec.tv.data.database.AppDatabase
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.data.database.entity.MediaSourceEntity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import remote.SegmentApiOverride
import stubs.SegmentApiStub

/**
 * An episode whose intro segment the segment service holds (its stand-in, asked through the app's lookup) shows the
 * skip prompt when playback is inside the intro, and the prompt skips to its end; the episode button opens the episode
 * panel with the playing episode's season; a video stopped part-way resumes there when it is opened again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp.DeviceOrderApplication::class, qualifiers = "w960dp-h540dp-land-television-mdpi")
class PlayerSegmentsTest {

    private fun open(path: String) = Robolectric.buildActivity(
        LocalPlayerActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), LocalPlayerActivity::class.java).putExtra("video_uri", path).putExtra("video_title", "Pilot"),
    ).setup()

    private fun LocalVideoPlayerFragment.readyPlayer(): Player {
        PlayerDanmakuTest.waitFor { player?.playbackState == Player.STATE_READY || player?.playbackState == Player.STATE_ENDED }
        return player!!
    }

    private fun fragmentOf(controller: org.robolectric.android.controller.ActivityController<LocalPlayerActivity>) =
        controller.get().supportFragmentManager.fragments[0] as LocalVideoPlayerFragment

    @Test
    fun storedIntroShowsTheSkipPromptInsideItAndSkipsToItsEnd() {
        val app = RuntimeEnvironment.getApplication()
        val media = File(app.cacheDir, "episode.wav").also { PlayerDanmakuTest.writeWav(it, 12) }
        val path = Uri.fromFile(media).toString()
        val db = GlobalContext.get().get<AppDatabase>()
        runBlocking {
            db.mediaSourceDao().insertSource(MediaSourceEntity(id = "shows", name = "Shows", type = SourceType.LOCAL, baseUrl = "/", normalizedPath = "/", credentials = null))
            db.mediaDao().upsert(MediaEntity(localPath = path, sourceId = "shows", title = "Pilot", imdbId = "tt7654321", mediaType = "episode", seriesName = "Show", seasonNumber = 1, episodeNumber = 2))
        }
        val segments = SegmentApiStub().apply { add("tt7654321", 1, 2, "intro", 1_000, 8_000, 0.9, 3) }
        System.setProperty(SegmentApiOverride.PROPERTY, segments.baseUrl())
        val controller = open(path)
        val fragment = fragmentOf(controller)
        val player = fragment.readyPlayer()
        player.pause()
        player.seekTo(2_000)

        val skip = fragment.skipButtonController!!.skipButton
        PlayerDanmakuTest.waitFor { skip.visibility == View.VISIBLE }
        assertEquals("跳过片头  ↑", skip.text.toString())
        skip.performClick()
        PlayerDanmakuTest.waitFor { player.currentPosition == 8_000L }
        assertEquals(View.GONE, skip.visibility)
        controller.pause().stop().destroy()
        segments.close()
        System.clearProperty(SegmentApiOverride.PROPERTY)
    }

    @Test
    fun theEpisodeButtonOpensThePanelWithTheSeasonsEpisodes() {
        val app = RuntimeEnvironment.getApplication()
        val paths = listOf("s1e1", "s1e2", "s2e1").map { Uri.fromFile(File(app.cacheDir, "$it.wav").also { f -> PlayerDanmakuTest.writeWav(f, 12) }).toString() }
        val db = GlobalContext.get().get<AppDatabase>()
        runBlocking {
            db.mediaSourceDao().insertSource(MediaSourceEntity(id = "shows", name = "Shows", type = SourceType.LOCAL, baseUrl = "/", normalizedPath = "/", credentials = null))
            listOf(Triple(1, 1, "Pilot"), Triple(1, 2, "Second"), Triple(2, 1, "Return")).forEachIndexed { i, (season, episode, title) ->
                db.mediaDao().upsert(MediaEntity(localPath = paths[i], sourceId = "shows", title = title, mediaType = "episode", seriesName = "Show", seasonNumber = season, episodeNumber = episode))
            }
        }
        val controller = open(paths[0])
        val fragment = fragmentOf(controller)
        PlayerDanmakuTest.waitFor { fragment.pendingRequest is ReadyState }

        fragment.requireView().findViewById<View>(R.id.btn_episode)!!.performClick()
        val panel = fragment.controlsController!!
        assertEquals(View.VISIBLE, panel.panelView.visibility)
        val rows = PlayerDanmakuTest.rowTexts(panel.episodeList as RecyclerView)
        assertEquals(listOf(true, true, false), listOf("Pilot", "Second", "Return").map { it in rows })
        controller.pause().stop().destroy()
    }

    @Test
    fun autoNextOffersTheNextEpisodeOfASeriesWithoutSeasonNumbers() {
        val app = RuntimeEnvironment.getApplication()
        val paths = listOf("e1", "e2").map { Uri.fromFile(File(app.cacheDir, "$it.wav").also { f -> PlayerDanmakuTest.writeWav(f, 12) }).toString() }
        val db = GlobalContext.get().get<AppDatabase>()
        runBlocking {
            db.mediaSourceDao().insertSource(MediaSourceEntity(id = "shows", name = "Shows", type = SourceType.LOCAL, baseUrl = "/", normalizedPath = "/", credentials = null))
            listOf("Pilot", "Second").forEachIndexed { i, title ->
                db.mediaDao().upsert(MediaEntity(localPath = paths[i], sourceId = "shows", title = title, mediaType = "episode", seriesName = "Show", seasonNumber = null, episodeNumber = i + 1))
            }
        }
        AppPreferences(app).set(AppPreferences.AUTO_NEXT_ENABLED, true)
        val controller = open(paths[0])
        val fragment = fragmentOf(controller)
        PlayerDanmakuTest.waitFor { fragment.pendingRequest is ReadyState }

        // The episode ends; the next one of the same (unknown) season is offered.
        fragment.playerListener.onPlaybackStateChanged(Player.STATE_ENDED)
        assertEquals(paths[1], fragment.introSkipper!!.pendingItem!!.mediaId)
        controller.pause().stop().destroy()
    }

    @Test
    fun aVideoStoppedPartWayResumesWhereItStopped() {
        val app = RuntimeEnvironment.getApplication()
        val media = File(app.cacheDir, "film.wav").also { PlayerDanmakuTest.writeWav(it, 12) }
        val path = Uri.fromFile(media).toString()
        val first = open(path)
        val player = fragmentOf(first).readyPlayer()
        player.pause()
        player.seekTo(5_000)
        PlayerDanmakuTest.waitFor { player.playbackState == Player.STATE_READY && player.currentPosition == 5_000L }
        // Leaving the player saves the position in the playback history.
        first.pause().stop()
        val history = GlobalContext.get().get<AppDatabase>().historyDao()
        PlayerDanmakuTest.waitFor { runBlocking { history.getByMediaPath(path) }?.positionTicks == 5_000L * 10_000L }
        first.destroy()

        // Opened again, the player (a parked one, which the player screen takes from the pool,
        // so that its seeks are seen from the start) seeks to the saved position once ready.
        var resumedAt = -1L
        val parked = ExoPlayer.Builder(app).build()
        parked.addListener(object : Player.Listener {
            override fun onPositionDiscontinuity(old: Player.PositionInfo, new: Player.PositionInfo, reason: Int) {
                if (reason == Player.DISCONTINUITY_REASON_SEEK && resumedAt < 0L) resumedAt = new.positionMs
            }
        })
        PlayerSurfaceRegistry.currentPlayer = parked
        val second = open(path)
        PlayerDanmakuTest.waitFor { resumedAt >= 0L }
        assertEquals(5_000L, resumedAt)
        second.pause().stop().destroy()
    }
}
