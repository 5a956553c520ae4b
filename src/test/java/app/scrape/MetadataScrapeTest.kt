/*
 * Exercises metadata scraping through the app's Koin graph, started by
 * StartApp.DeviceOrderApplication, against MetadataApiStub. Every test points the
 * MetadataApiOverride system property at a stub and restores the earlier value in its finally
 * block. Two tests scan a LoopbackWebDav folder through ScopeRepository and ScopeCoordinator and
 * poll MediaDao until rows reach the awaited status. The other two insert a row directly and call
 * RemoteApi's scrapeBatch or enqueueScrape. ChatCompletionsStub answers the AI recognition where
 * CustomAiProviderConfig is enabled. All tests share one database, so each uses its own source id.
 */
package app.scrape

import android.os.Looper
import app.media5.StringResources
import app.media5.TitleNormalizer
import app.media.sync.OmdbFetcher
import app.media.sync.RemoteApi
import app.scan.ScrapeStatus
import app.scan.SourceType
import app.scope.ScopeCandidate
import app.scope.ScopeCoordinator
import app.scope.ScopeRepository
import com.garretec.tv.StartApp
import com.garretec.tv.data.database.dao.MediaDao
import com.garretec.tv.data.database.dao.MediaSourceDao
import com.garretec.tv.data.database.dao.SemanticCacheDao
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.data.database.entity.MediaSourceEntity
import com.garretec.tv.data.scraper.ai.CustomAiConfigStore
import com.garretec.tv.data.scraper.ai.CustomAiProviderConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.ChatCompletionsStub
import stubs.LoopbackWebDav
import stubs.MetadataApiStub
import tmdb.MetadataApiOverride
import java.io.File
import java.nio.file.Files
import java.util.UUID

/**
 * Metadata scraping: the files a source scan finds are scraped against the TMDB, fanart.tv and OMDb stand-in
 * (the scan's scrape drain runs the scraper), and titles, artwork, cast, seasons, episodes and ratings land in the library.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp.DeviceOrderApplication::class)
class MetadataScrapeTest {
    @Test
    fun scannedFilesGetTheirMetadata() {
        // A movie with a year in its name sits under Films, and an episode file sits under show
        // and season folders under Shows.
        val folder = Files.createTempDirectory("scrape").toFile()
        File(folder, "Films").mkdirs()
        File(folder, "Films/Arrival.2016.1080p.mkv").writeText("matroska")
        File(folder, "Shows/Severance/Season 1").mkdirs()
        File(folder, "Shows/Severance/Season 1/Severance.S01E02.720p.mkv").writeText("matroska")
        MetadataApiStub().use { api ->
            api.addMovie(329865, "Arrival", "2016-11-10").genre(878, "Science Fiction").rating(7.6, 18000)
                .cast("Amy Adams", "Louise Banks").director("Denis Villeneuve").ids("tt2543164", null)
            // A second movie with the same title but another year and low popularity competes in
            // the search; the expected tmdbId 329865 is the 2016 one, matching the year in the
            // file name.
            api.addMovie(11, "Arrival", "1996-05-31").popularity(1.0)
            // The episode's own name, "Half Loop", is what the episode row's title must become.
            api.addShow(95396, "Severance", "2022-02-17").seasons(9, 10).episode(1, 2, "Half Loop")
                .cast("Adam Scott", "Mark Scout").ids("tt11280740", 371980).noTmdbLogo()
            // The app's start pointed the setting at an empty stand-in (StartApp.DeviceOrderApplication); it goes back there.
            val before = System.getProperty(MetadataApiOverride.PROPERTY)
            System.setProperty(MetadataApiOverride.PROPERTY, api.baseUrl())
            // The runtime keys (from the account server on a device): fanart.tv is asked only with a key.
            StringResources.stringTable = mapOf("fanart" to listOf("fanart-key"))
            try {
                LoopbackWebDav(folder).use { dav ->
                    val koin = GlobalContext.get()
                    val source = MediaSourceEntity(id = "scrape-1", name = "Shelf", type = SourceType.WEBDAV,
                        baseUrl = "http://127.0.0.1:${dav.port}/", normalizedPath = "/", credentials = null)
                    runBlocking { koin.get<MediaSourceDao>().insertSource(source) }
                    val scopes = runBlocking {
                        koin.get<ScopeRepository>().insertScopeBatch(source,
                            listOf(ScopeCandidate("Films", "/Films", "Films"), ScopeCandidate("Shows", "/Shows", "Shows")), "test")
                    }
                    // Both scopes go into one startScan call, with rescrape off.
                    assertTrue(koin.get<ScopeCoordinator>().startScan(source, ArrayList(scopes.map { it.id }), "manual", UUID.randomUUID().toString(), false))
                    val dao = koin.get<MediaDao>()
                    // The loop below waits up to 60 s but exits early once both rows have
                    // succeeded and carry a sync date.
                    val deadline = System.currentTimeMillis() + 60_000
                    var rows = emptyList<com.garretec.tv.data.database.entity.MediaEntity>()
                    // A match is stored in two writes: its metadata with the status, then its extras (TVDB id, logo) with the sync date.
                    while (System.currentTimeMillis() < deadline && (rows.size < 2 || rows.any { it.scrapeStatus != ScrapeStatus.SUCCESS || it.tmdbSyncDate == null })) {
                        // Idling the main looper lets work posted there run between database
                        // reads.
                        shadowOf(Looper.getMainLooper()).idle()
                        Thread.sleep(100)
                        rows = runBlocking { dao.getBySourceId(source.id) }
                    }
                    // single fails if no row, or more than one, has this path suffix.
                    val film = rows.single { it.localPath.endsWith("Arrival.2016.1080p.mkv") }
                    assertEquals(ScrapeStatus.SUCCESS, film.scrapeStatus)
                    assertEquals(329865, film.tmdbId)
                    assertEquals("Arrival", film.title)
                    assertEquals("tt2543164", film.imdbId)
                    assertEquals("Science Fiction", film.genres)
                    // Artwork is checked by suffix only: the size segment w500 for posters and
                    // w1280 for backdrops, then the stub's file name.
                    assertTrue(film.posterPath!!.endsWith("/w500/poster-329865.png"))
                    assertTrue(film.backdropPath!!.endsWith("/w1280/backdrop-329865.png"))
                    assertTrue(film.logoUrl!!.endsWith("/logo-329865.png"))
                    assertTrue(film.actorsJson!!.contains("Amy Adams"))
                    assertTrue(film.directorsJson!!.contains("Denis Villeneuve"))
                    // The match is remembered under the normalized title (the semantic cache the AI recognition reads).
                    assertEquals(329865, runBlocking { koin.get<SemanticCacheDao>().getByTitle(TitleNormalizer.normalize("Arrival")) }?.tmdbId)

                    // The ratings that the details screen asks OMDb for, by the IMDb id the match stored, land on the row too.
                    runBlocking { koin.get<OmdbFetcher>().fetchRatings(film.imdbId, film.title, film.year, film.localPath, film.sourceId) }
                    // film was read before fetchRatings ran, so the ratings are checked on a fresh
                    // read by path and source.
                    val rated = runBlocking { dao.getByPathAndSource(film.localPath, film.sourceId) }!!
                    assertEquals(7.6f, rated.imdbRating)
                    assertEquals(76, rated.rtTomatometer)

                    val episode = rows.single { it.localPath.endsWith("Severance.S01E02.720p.mkv") }
                    assertEquals(ScrapeStatus.SUCCESS, episode.scrapeStatus)
                    assertEquals(95396, episode.tmdbId)
                    assertEquals("tv", episode.mediaType)
                    assertEquals("Severance", episode.seriesName)
                    // For an episode, title holds the episode's name while seriesName holds the
                    // show's.
                    assertEquals("Half Loop", episode.title)
                    assertEquals(1, episode.seasonNumber)
                    assertEquals(2, episode.episodeNumber)
                    assertTrue(episode.stillPath!!.endsWith("/still-95396-1-2.png"))
                    assertEquals(371980, episode.tvdbId)
                    // The show has no TMDB logo, so its logo is fanart.tv's (asked by the TVDB id).
                    assertEquals(api.baseUrl() + "fanart/logo-95396.png", episode.logoUrl)
                    assertTrue(episode.actorsJson!!.contains("Adam Scott"))
                    // Removes this source's rows and the source itself from the shared database.
                    runBlocking {
                        dao.deleteBySourceId(source.id)
                        koin.get<MediaSourceDao>().deleteSourceById(source.id)
                    }
                }
            } finally {
                System.setProperty(MetadataApiOverride.PROPERTY, before)
                StringResources.stringTable = emptyMap<String, List<String>>()
            }
        }
    }

    /** A name that the TMDB search misses is handed to the AI recognition (P01's, the custom provider on its stand-in), whose title then matches. */
    @Test
    fun missedNameFallsBackToTheAiRecognition() {
        // Only Arrival is known to the metadata stub, so the parsed title with its tags finds
        // nothing until the AI returns a shorter title.
        ChatCompletionsStub().use { chat ->
            MetadataApiStub().use { api ->
                api.addMovie(329865, "Arrival", "2016-11-10")
                val before = System.getProperty(MetadataApiOverride.PROPERTY)
                System.setProperty(MetadataApiOverride.PROPERTY, api.baseUrl())
                try {
                    val koin = GlobalContext.get()
                    // Setting cachedConfig directly enables the custom provider with the chat
                    // stub's endpoint for this test.
                    koin.get<CustomAiConfigStore>().cachedConfig = CustomAiProviderConfig(enabled = true, baseURL = chat.endpoint(),
                        model = "test-model", apiKey = "key", timeoutSeconds = 10)
                    // The file-name parse keeps "Eng Sub" in the title, which TMDB does not know; the AI's title stops at the tag.
                    val path = "/films/Arrival.HDR.Eng.Sub.mkv"
                    val library = koin.get<RemoteApi>()
                    runBlocking {
                        // No scan runs here: the source record and the row are written directly
                        // and scrapeBatch is called on the path.
                        koin.get<MediaSourceDao>().insertSource(MediaSourceEntity(id = "ai-1", name = "Films", type = SourceType.SMB,
                            baseUrl = "smb://nas/films", normalizedPath = "/films", credentials = null))
                        library.insertAll(listOf(MediaEntity(localPath = path, sourceId = "ai-1", title = "Arrival.HDR.Eng.Sub",
                            mediaType = "movie", sourceType = SourceType.SMB, parentPath = "/films", fileSize = 1L)))
                        library.scrapeBatch(listOf(path), "ai-1")
                    }
                    val row = runBlocking { library.findBySourceAndPath("ai-1", path) }!!
                    // The AI was asked exactly once, with the file name from the path rather than
                    // the row's stored title.
                    assertEquals(listOf("Arrival.HDR.Eng.Sub.mkv"), chat.filenames)
                    assertEquals(ScrapeStatus.SUCCESS, row.scrapeStatus)
                    assertEquals(329865, row.tmdbId)
                    // The row's title is replaced by the matched movie's title.
                    assertEquals("Arrival", row.title)
                } finally {
                    System.setProperty(MetadataApiOverride.PROPERTY, before)
                }
            }
        }
    }

    /** A drain while TMDB is unavailable (the stand-in gone) leaves the row PENDING, not FAILED; the next drain scrapes it. */
    @Test
    fun unavailableTmdbLeavesTheRowForTheNextDrain() {
        val koin = GlobalContext.get()
        val library = koin.get<RemoteApi>()
        val dao = koin.get<MediaDao>()
        val path = "/films/Arrival.2016.1080p.mkv"
        // drain reads a page of this source's pending rows and enqueues their row ids, so each
        // call is one scrape pass.
        fun drain() = runBlocking { library.enqueueScrape("defer-1", dao.getPendingScrapePage("defer-1", 0L, 400).map { it.rowid }) }
        val before = System.getProperty(MetadataApiOverride.PROPERTY)
        try {
            // use closes the stub before the property is set, so the first drain points at a
            // server that no longer answers.
            System.setProperty(MetadataApiOverride.PROPERTY, MetadataApiStub().use { it.baseUrl() })
            runBlocking {
                koin.get<MediaSourceDao>().insertSource(MediaSourceEntity(id = "defer-1", name = "Films", type = SourceType.SMB,
                    baseUrl = "smb://nas/films", normalizedPath = "/films", credentials = null))
                library.insertAll(listOf(MediaEntity(localPath = path, sourceId = "defer-1", title = "Arrival.2016.1080p",
                    mediaType = "movie", sourceType = SourceType.SMB, parentPath = "/films", fileSize = 1L)))
            }
            drain()
            // The failed request keeps the row PENDING, so it remains in the pending page for the
            // next drain.
            assertEquals(ScrapeStatus.PENDING, runBlocking { library.findBySourceAndPath("defer-1", path) }!!.scrapeStatus)
            MetadataApiStub().use { api ->
                api.addMovie(329865, "Arrival", "2016-11-10")
                // A new stub has its own base URL, so the property is set again before the second
                // drain, which runs while the stub is still open.
                System.setProperty(MetadataApiOverride.PROPERTY, api.baseUrl())
                drain()
            }
            val row = runBlocking { library.findBySourceAndPath("defer-1", path) }!!
            assertEquals(ScrapeStatus.SUCCESS, row.scrapeStatus)
            assertEquals(329865, row.tmdbId)
        } finally {
            System.setProperty(MetadataApiOverride.PROPERTY, before)
        }
    }

    /** The scope manager's rescan (startScan's rescrape flag) queues a folder's scraped rows to be scraped again. */
    @Test
    fun rescanQueuesTheFolderAgain() {
        val folder = Files.createTempDirectory("rescrape").toFile()
        File(folder, "Films").mkdirs()
        File(folder, "Films/Arrival.2016.1080p.mkv").writeText("matroska")
        // No movie is added to the metadata stub, so no search can match and the first scan's row
        // ends FAILED.
        ChatCompletionsStub().use { chat ->
            MetadataApiStub().use { api ->
                val before = System.getProperty(MetadataApiOverride.PROPERTY)
                System.setProperty(MetadataApiOverride.PROPERTY, api.baseUrl())
                try {
                    LoopbackWebDav(folder).use { dav ->
                        val koin = GlobalContext.get()
                        koin.get<CustomAiConfigStore>().cachedConfig = CustomAiProviderConfig(enabled = true, baseURL = chat.endpoint(),
                            model = "test-model", apiKey = "key", timeoutSeconds = 10)
                        val source = MediaSourceEntity(id = "rescrape-1", name = "Shelf", type = SourceType.WEBDAV,
                            baseUrl = "http://127.0.0.1:${dav.port}/", normalizedPath = "/", credentials = null)
                        runBlocking { koin.get<MediaSourceDao>().insertSource(source) }
                        val scopes = runBlocking {
                            koin.get<ScopeRepository>().insertScopeBatch(source, listOf(ScopeCandidate("Films", "/Films", "Films")), "test")
                        }
                        val coordinator = koin.get<ScopeCoordinator>()
                        val dao = koin.get<MediaDao>()
                        // scan starts one scan, polls until the single row has the awaited status
                        // and the coordinator is idle, and returns the last row read, which may be
                        // null or carry another status at the deadline.
                        fun scan(reason: String, rescrape: Boolean, status: ScrapeStatus): MediaEntity? {
                            assertTrue(coordinator.startScan(source, ArrayList(scopes.map { it.id }), reason, UUID.randomUUID().toString(), rescrape))
                            val deadline = System.currentTimeMillis() + 60_000
                            var row: MediaEntity? = null
                            while (System.currentTimeMillis() < deadline && (row?.scrapeStatus != status || coordinator.isScanning(source.id))) {
                                shadowOf(Looper.getMainLooper()).idle()
                                Thread.sleep(100)
                                // singleOrNull yields null for zero or several rows, which keeps
                                // the loop waiting.
                                row = runBlocking { dao.getBySourceId(source.id) }.singleOrNull()
                            }
                            return row
                        }
                        // The first scan leaves the row FAILED; the second, with rescrape on, must
                        // set it back to PENDING.
                        assertEquals(ScrapeStatus.FAILED, scan("manual", false, ScrapeStatus.FAILED)?.scrapeStatus)
                        // This process's drain has had the row (the next start's drain scrapes it).
                        assertEquals(ScrapeStatus.PENDING, scan("manager-rescan", true, ScrapeStatus.PENDING)?.scrapeStatus)
                    }
                } finally {
                    System.setProperty(MetadataApiOverride.PROPERTY, before)
                }
            }
        }
    }
}
