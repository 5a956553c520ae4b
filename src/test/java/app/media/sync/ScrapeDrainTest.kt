/*
 * Runs the scrape drain of LocalMediaRepositoryImpl against a Room database and a scraper object
 * that records each path it is asked for. Three movie rows of one SMB source are inserted and only
 * the first two are enqueued. The test then reads back each row's scrape status and TMDB id as
 * soon as enqueueScrape returns, so the drain has to finish within that call.
 */
package app.media.sync

import android.app.Application
import androidx.room.Room
import app.scan.ScrapeStatus
import app.scan.SourceType
import app.scrape.DataSource
import app.scrape.ScrapeResult
import com.garretec.tv.data.database.AppDatabase
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.data.database.entity.MediaSourceEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The scope scan's scrape drain: the enqueued rows go through the scraper and their matches are stored; other rows wait. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScrapeDrainTest {
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, AppDatabase.DATABASE_NAME).build()
    }

    @After
    fun close() {
        db.close()
    }

    /**
     * Every row belongs to src-1 under /films; the title is the file name, e.g. "dune.mkv" for
     * "/films/dune.mkv".
     */
    private fun media(path: String) = MediaEntity(localPath = path, sourceId = "src-1", title = path.substringAfterLast('/'),
        mediaType = "movie", sourceType = SourceType.SMB, parentPath = "/films", fileSize = 1L)

    @Test
    fun drainScrapesTheEnqueuedRows() = runBlocking {
        val scraped = mutableListOf<String>()
        // The scraper's part: Dune matches, anything else does not.
        val scraper = object : BatchScraper {
            // Results come back in the order of paths, and scraped keeps that order for the first
            // assertion.
            override suspend fun scrapeBatch(paths: ArrayList<String>, scrapeOption: String): MutableList<ScrapeResult> =
                paths.mapTo(mutableListOf()) { path ->
                    scraped += path
                    if ("dune" in path) ScrapeResult(title = "Dune", year = 2021, tmdbId = 438631, source = DataSource.API, mediaType = "movie")
                    else ScrapeResult(title = path, source = DataSource.FALLBACK, mediaType = "movie")
                }
        }
        val repository = LocalMediaRepositoryImpl(db, scraper, Any())
        db.mediaSourceDao().insertSource(MediaSourceEntity(id = "src-1", name = "Films", type = SourceType.SMB,
            baseUrl = "smb://nas/films", normalizedPath = "/films", credentials = null))
        repository.insertAll(listOf(media("/films/dune.mkv"), media("/films/noise.mkv"), media("/films/later.mkv")))

        // Rowids follow the insert order in a new database.
        repository.enqueueScrape("src-1", listOf(1L, 2L))

        // later.mkv is rowid 3, which was not enqueued, so it never reaches the scraper.
        assertEquals(listOf("/films/dune.mkv", "/films/noise.mkv"), scraped)
        val dune = repository.findBySourceAndPath("src-1", "/films/dune.mkv")!!
        // Dune's API result with tmdbId 438631 marks the row SUCCESS and stores the id;
        // noise.mkv's FALLBACK result marks it FAILED.
        assertEquals(ScrapeStatus.SUCCESS, dune.scrapeStatus)
        assertEquals(438631, dune.tmdbId)
        assertEquals(ScrapeStatus.FAILED, repository.findBySourceAndPath("src-1", "/films/noise.mkv")!!.scrapeStatus)
        // Rows that were never enqueued keep the PENDING status they had after insertAll.
        assertEquals(ScrapeStatus.PENDING, repository.findBySourceAndPath("src-1", "/films/later.mkv")!!.scrapeStatus)
    }
}
