package app.scan

import app.scrape.WebDavScopeScanner
import com.garretec.tv.data.database.dao.MediaDao
import com.garretec.tv.data.database.dao.MediaSourceDao
import com.garretec.tv.data.database.entity.MediaSourceEntity
import com.garretec.tv.di.KoinInitializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.LoopbackWebDav
import java.io.File

/** Media scanning: a folder of video files on a share is scanned into the library, titles parsed from the file names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MediaScanTest {
    @get:Rule
    val folder = TemporaryFolder()

    /** Koin keeps its instance in a static, which outlives another test's application. */
    @Before
    fun reset() {
        stopKoin()
    }

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun folderIsScannedIntoTheLibrary() = runBlocking {
        val koin = KoinInitializer().create(RuntimeEnvironment.getApplication()).koin
        File(folder.root, "Movies").mkdirs()
        for (name in listOf("Movies/The.Matrix.1999.1080p.mkv", "Dark.S01E02.720p.mkv", "notes.txt")) {
            File(folder.root, name).writeText("video")
        }
        LoopbackWebDav(folder.root).use { server ->
            val source = MediaSourceEntity(id = "dav-1", name = "NAS", type = SourceType.WEBDAV, baseUrl = "http://127.0.0.1:${server.port}/",
                normalizedPath = "/", credentials = null)
            koin.get<MediaSourceDao>().insertSource(source)

            koin.get<WebDavScopeScanner>().scan(source, null) { }

            // The database outlives the test (other tests' rows stay), so this source's rows are read and removed again.
            val media = koin.get<MediaDao>().getAll().filter { it.sourceId == source.id }.sortedBy { it.title }
            koin.get<MediaDao>().deleteBySourceId(source.id)
            koin.get<MediaSourceDao>().deleteSourceById(source.id)
            assertEquals(listOf("Dark", "The Matrix"), media.map { it.title })
            assertEquals(listOf("tv", "movie"), media.map { it.mediaType })
            assertEquals(1, media[0].seasonNumber)
            assertEquals(2, media[0].episodeNumber)
        }
    }
}
