package app.subtitle

import com.garretec.tv.di.KoinInitializer
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.OpenSubtitlesStub

/** The online subtitle search: the OpenSubtitles client Koin hands out looks a video up by its hash at the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OpenSubtitlesSearchTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own stub, which stop closes.
     */
    private val stub = OpenSubtitlesStub()

    @Before
    fun reset() {
        // Stopping any Koin context left by an earlier test lets KoinInitializer().create start a
        // new one after the property points at this stub.
        stopKoin()
        System.setProperty(OpenSubtitlesClient.API_URL_PROPERTY, stub.baseUrl())
    }

    @After
    fun stop() {
        stopKoin()
        System.clearProperty(OpenSubtitlesClient.API_URL_PROPERTY)
        stub.close()
    }

    @Test
    fun hashLookupFindsTheVideosSubtitle() = runBlocking {
        val video = File(RuntimeEnvironment.getApplication().cacheDir, "movie.mkv")
        // 300,000 bytes from a fixed arithmetic pattern, the same on every run so movieHash is
        // reproducible; the other test uses another multiplier, so its video hashes differently.
        video.writeBytes(ByteArray(300_000) { (it * 31 % 251).toByte() })
        stub.add(video, "en", "Movie.2020.BluRay.en.srt", "Movie.2020.1080p.BluRay.x264", 420)
        val client = KoinInitializer().create(RuntimeEnvironment.getApplication()).koin.get<OpenSubtitlesClient>()
        val hash = OpenSubtitlesStub.movieHash(video)

        // The three-letter code eng is asked for while the stub stores en; the cast throws and
        // fails the test if anything but a FoundMatch comes back.
        val found = HashTelemetry.lookupHash("sel-1", hash, video.length(), client, listOf("eng")) as FoundMatch
        assertEquals("Movie.2020.BluRay.en.srt", found.candidate.fileName)
        assertEquals("en", found.candidate.language)
        assertEquals(SubtitleFormat.SRT, found.candidate.format)
        // source is expected to be BluRay, the tag inside the release name
        // Movie.2020.1080p.BluRay.x264 given to the stub.
        assertEquals("BluRay", found.candidate.source)
        assertEquals(420, found.candidate.downloadCount)

        // Only the languages asked for count: no French subtitle is known for the video.
        assertSame(Unmatched.INSTANCE, HashTelemetry.lookupHash("sel-2", hash, video.length(), client, listOf("fr")))
    }

    @Test
    fun traditionalChineseCodeFindsTheTraditionalSubtitle() = runBlocking {
        val video = File(RuntimeEnvironment.getApplication().cacheDir, "drama.mkv")
        video.writeBytes(ByteArray(300_000) { (it * 17 % 251).toByte() })
        stub.add(video, "zh-CN", "Drama.2020.chs.srt", "Drama.2020.1080p.WEB-DL", 300)
        stub.add(video, "zh-TW", "Drama.2020.cht.srt", "Drama.2020.1080p.WEB-DL", 200)
        val client = KoinInitializer().create(RuntimeEnvironment.getApplication()).koin.get<OpenSubtitlesClient>()

        // cht has to select the zh-TW entry even though the zh-CN one has more downloads, 300
        // against 200.
        val found = HashTelemetry.lookupHash("sel-3", OpenSubtitlesStub.movieHash(video), video.length(), client, listOf("cht")) as FoundMatch
        assertEquals("Drama.2020.cht.srt", found.candidate.fileName)
        assertEquals("zh-TW", found.candidate.language)
    }
}
