package com.garretec.tv.data.scraper.ai

import com.garretec.tv.di.KoinInitializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.ChatCompletionsStub

/** AI filename recognition: the AiParser that Koin hands out asks the custom provider's endpoint and caches its answer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AiFilenameRecognitionTest {
    private val stub = ChatCompletionsStub()

    /** Koin keeps its instance in a static, which outlives another test's application. */
    @Before
    fun reset() {
        stopKoin()
    }

    @After
    fun stop() {
        stopKoin()
        stub.close()
    }

    @Test
    fun customProviderIdentifiesAndCaches() = runBlocking {
        val koin = KoinInitializer().create(RuntimeEnvironment.getApplication()).koin
        // The provider settings as the settings screen saves them: the base URL points at the stand-in.
        koin.get<CustomAiConfigStore>().cachedConfig = CustomAiProviderConfig(enabled = true, baseURL = stub.endpoint(),
            model = "test-model", apiKey = "key", timeoutSeconds = 10)
        val parser = koin.get<AiParser>()

        val movie = parser.parseFilename("The.Matrix.1999.1080p.BluRay.x264.mkv")!!
        assertEquals("The Matrix", movie.titleEn)
        assertEquals(1999, movie.year)
        assertFalse(movie.isTvShow)
        val episode = parser.parseFilename("Dark.S01E02.720p.mkv")!!
        assertTrue(episode.isTvShow)
        assertEquals("Dark", episode.titleEn)

        // The same name again is answered from the cache.
        parser.parseFilename("The.Matrix.1999.1080p.BluRay.x264.mkv")
        assertEquals(listOf("The.Matrix.1999.1080p.BluRay.x264.mkv", "Dark.S01E02.720p.mkv"), stub.filenames)
    }
}
