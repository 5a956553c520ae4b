/*
 * Opens the app's Room database under its real name, with ForeignKeyCallback added, and exercises
 * its DAOs as the app would. One test writes and reads back sources, media, playback history,
 * favourites and the progress-sync outbox and state. A second shows that a source still referenced
 * by media refuses deletion until the media rows go. A third runs LocalMediaRepositoryImpl over
 * the same database. Each test opens the database in @Before and closes it in @After.
 */
package com.garretec.tv.data.database

import android.app.Application
import androidx.room.Room
import app.scan.ScrapeStatus
import app.scan.SourceType
import app.media.sync.LocalMediaRepositoryImpl
import com.garretec.tv.data.database.entity.Favorite
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.data.database.entity.MediaSourceEntity
import com.garretec.tv.data.database.entity.PlaybackHistory
import com.garretec.tv.data.database.entity.ProgressOutboxEntity
import com.garretec.tv.data.database.entity.ProgressSyncStateEntity
import db.migration.ForeignKeyCallback
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The media library database: sources, scanned media, history, favourites and sync progress stored and read back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    /**
     * Assigned in open before each test; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        val context = RuntimeEnvironment.getApplication()
        // Built as a named database rather than in memory. The deletion test expects
        // deleteSourceById to fail while media rows still refer to the source, with this callback
        // on the builder.
        db = Room.databaseBuilder(context, AppDatabase::class.java, AppDatabase.DATABASE_NAME)
            .addCallback(ForeignKeyCallback())
            .build()
    }

    @After
    fun close() {
        // Closing releases the database, so the next test's builder opens it anew.
        db.close()
    }

    /**
     * Its id "src-1" matches the sourceId that media() writes, so every media row refers to this
     * source.
     */
    private val source = MediaSourceEntity(id = "src-1", name = "Films", type = SourceType.SMB, baseUrl = "smb://nas:445/films",
        normalizedPath = "/films", credentials = null)

    /**
     * Items differ only in path and title; source, type, parent path and size are fixed.
     */
    private fun media(path: String, title: String) = MediaEntity(localPath = path, sourceId = "src-1", title = title,
        mediaType = "movie", sourceType = SourceType.SMB, parentPath = "/films", fileSize = 1234L)

    @Test
    fun storesAndReadsBackTheLibrary() = runBlocking {
        db.mediaSourceDao().insertSource(source)
        assertEquals(source, db.mediaSourceDao().getSourceById("src-1"))
        assertEquals(listOf(source), db.mediaSourceDao().getAllSources().first())
        // The lookup still finds the source when the URL differs in letter case and has a trailing
        // space, so findDuplicate matches after that difference.
        assertEquals(source, db.mediaSourceDao().findDuplicate("SMB", "SMB://NAS:445/films "))

        val dune = media("/films/Dune.2021.mkv", "Dune")
        // Dune reads back equal to what was inserted, and Alien still has the default PENDING
        // status checked below.
        db.mediaDao().insertAll(listOf(dune, media("/films/Alien.1979.mkv", "Alien")))
        assertEquals(dune, db.mediaDao().getByPathAndSource("/films/Dune.2021.mkv", "src-1"))
        assertEquals(2, db.mediaDao().countVisibleBySourceId("src-1"))
        assertEquals(ScrapeStatus.PENDING, db.mediaDao().getByPath("/films/Alien.1979.mkv")!!.scrapeStatus)
        // Same path and source, so the row is replaced rather than added. The counts below still
        // sum to 2: one pending and one success.
        db.mediaDao().upsert(dune.copy(tmdbId = 438631, scrapeStatus = ScrapeStatus.SUCCESS))
        assertEquals(438631, db.mediaDao().getByTmdbId(438631, false)!!.tmdbId)
        assertEquals(2, db.mediaDao().getScanProgress("src-1").pendingCount + db.mediaDao().getScanProgress("src-1").successCount)
        // itemCount is not updated by the inserts. refreshVisibleItemCount recounts the visible
        // media and stores 2.
        db.mediaSourceDao().refreshVisibleItemCount("src-1")
        assertEquals(2, db.mediaSourceDao().getSourceById("src-1")!!.itemCount)

        val history = PlaybackHistory(mediaPath = dune.localPath, sourceId = "src-1", positionTicks = 600_000_000L,
            durationTicks = 9_000_000_000L, lastPlayedDate = 1_700_000_000_000L, sourceType = "SMB", mediaTitle = "Dune")
        db.historyDao().insert(history)
        assertEquals(history, db.historyDao().getByMediaPathAndSource(dune.localPath, "src-1"))
        // With a limit of 20, the single history row is the whole list.
        assertEquals(listOf(history), db.historyDao().getContinueWatching(20))

        db.favoritesDao().insert(Favorite(tmdbId = 438631, mediaType = "movie", title = "Dune", dateAdded = 1L))
        assertTrue(db.favoritesDao().isFavorite(438631, "movie"))
        assertEquals("Dune", db.favoritesDao().getByTmdbId(438631, "movie")!!.title)
        // Only ids that are stored come back: 438631 is a favourite and 1 is not, giving [438631].
        assertEquals(listOf(438631), db.favoritesDao().findAvailableTmdbIds(listOf(438631, 1)))

        val outbox = ProgressOutboxEntity(userId = 7L, contentKeyLocal = "movie:438631", mediaType = "movie", tmdbId = 438631,
            season = null, episode = null, positionMs = 60_000L, durationMs = 900_000L, completed = false, hidden = false,
            eventAt = 5L, title = "Dune", triggerReason = "PAUSE", localSeq = 3L)
        // The outbox row is read back below by user 7 and the content key "movie:438631".
        db.progressSyncDao().upsertOutbox(outbox)
        db.progressSyncDao().upsertState(ProgressSyncStateEntity(userId = 7L, cursor = 42L))
        assertEquals(outbox, db.progressSyncDao().getOutbox(7L, "movie:438631"))
        // With these arguments the one stored row is returned as due.
        assertEquals(listOf(outbox), db.progressSyncDao().dueOutbox(7L, 10L, 10))
        // The highest localSeq stored for user 7 is the outbox row's 3.
        assertEquals(3L, db.progressSyncDao().maxLocalSeq(7L))
        assertEquals(42L, db.progressSyncDao().getState(7L)!!.cursor)
    }

    /** A source that still has media cannot be removed; its history and media go first. */
    @Test
    fun sourceDeletionWaitsForItsMedia() = runBlocking {
        db.mediaSourceDao().insertSource(source)
        db.mediaDao().insertAll(listOf(media("/films/Dune.2021.mkv", "Dune")))
        // runCatching keeps the exception from the refused delete, so the test can assert the
        // failure.
        val refused = runCatching { db.mediaSourceDao().deleteSourceById("src-1") }
        assertTrue(refused.isFailure)
        // Removing the media first lets the same delete go through.
        db.mediaDao().deleteBySourceId("src-1")
        db.mediaSourceDao().deleteSourceById("src-1")
        assertNull(db.mediaSourceDao().getSourceById("src-1"))
        assertFalse(db.favoritesDao().isFavorite(1, "movie"))
    }

    /** The media repository that Koin hands out as RemoteApi: a scrape result is stored and found again. */
    @Test
    fun repositoryStoresScrapeResults() = runBlocking {
        // The repository wraps this test's database, so its writes are visible through the DAOs
        // too.
        val repository = LocalMediaRepositoryImpl(db)
        db.mediaSourceDao().insertSource(source)
        repository.insertAll(listOf(media("/films/dune.mkv", "dune"), media("/films/Alien.1979.mkv", "Alien")))
        repository.updateScrapedMetadata(path = "/films/dune.mkv", sourceId = "src-1", title = "Dune", mediaType = "movie",
            year = 2021, tmdbId = 438631, posterPath = "/p.jpg", backdropPath = null, originalTitle = null,
            seasonNumber = null, episodeNumber = null, episodeTitle = null)
        // updateScrapedMetadata also moves the row to SUCCESS, found by source and path.
        assertEquals(ScrapeStatus.SUCCESS, repository.findBySourceAndPath("src-1", "/films/dune.mkv")!!.scrapeStatus)
        // Only the scraped Dune matches "dun" with year "2021"; Alien has no stored year.
        assertEquals(listOf("/films/dune.mkv"), repository.search("dun", year = "2021").map { it.localPath })
        // Alien is the one row never scraped.
        assertEquals(1, repository.countUnscraped())
        // The first emission of the source's flow already holds both rows.
        assertEquals(2, repository.observeBySourceId("src-1").first().size)
    }
}
