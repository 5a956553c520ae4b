/*
 * Checks the local details screen as the app opens it, from a library row stored through the app's
 * Room DAOs. `store` adds the shared SMB source "src-1" once and then the media row. `open` starts
 * LocalDetailsActivity with that path, source and the title "Loading", and gives it window focus.
 * The tests cover the title, overview, play button and favourite toggle; picking the trailer from
 * stored JSON and loading it into a WebView behind the details; and the cast row, using a local
 * metadata API, whose card opens PersonDetailsActivity with that person's works. Tables are
 * cleared after each test.
 */
package com.garretec.tv.ui.itemdetail

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.scan.SourceType
import com.garretec.tv.StartApp
import com.garretec.tv.data.database.AppDatabase
import com.garretec.tv.data.database.dao.MediaDao
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.data.database.entity.MediaSourceEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import stubs.MetadataApiStub
import tmdb.MetadataApiOverride

/**
 * The details screen, opened as the app opens it: a library item with its favourite, and its trailer behind it; its cast
 * row, whose card opens the page of the cast member with their works.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp.DeviceOrderApplication::class, qualifiers = "w960dp-h540dp-land-television-mdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class LocalDetailsActivityTest {
    /**
     * Polls `check`, draining the main looper every 20 ms. It fails after 10 s with an
     * AssertionError naming `what`.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The app's database outlives a test in Robolectric's class loader: the next test starts with an empty library. */
    @After
    fun emptyTheLibrary() {
        // `clearAllTables` runs on Dispatchers.IO because Room rejects it on the main thread.
        runBlocking(Dispatchers.IO) { GlobalContext.get().get<AppDatabase>().clearAllTables() }
    }

    /** Stores a file of the share "src-1" in the app's library, as a scan would. */
    private fun store(entity: MediaEntity) = runBlocking {
        val db = GlobalContext.get().get<AppDatabase>()
        // The source is inserted only if it is absent, so `store` can be called more than once in
        // a test.
        if (db.mediaSourceDao().getSourceById("src-1") == null) {
            db.mediaSourceDao().insertSource(MediaSourceEntity(id = "src-1", name = "Films", type = SourceType.SMB,
                baseUrl = "smb://nas:445/films", normalizedPath = "/films", credentials = null))
        }
        GlobalContext.get().get<MediaDao>().insert(entity)
    }

    private fun open(path: String): LocalDetailsActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), LocalDetailsActivity::class.java)
            .putExtra(LocalDetailsActivity.EXTRA_PATH, path)
            .putExtra(LocalDetailsActivity.EXTRA_SOURCE_ID, "src-1")
            .putExtra(LocalDetailsActivity.EXTRA_TITLE, "Loading")
        // `windowFocusChanged(true)` gives the screen window focus after setup, as a launched
        // activity would have.
        return Robolectric.buildActivity(LocalDetailsActivity::class.java, intent).setup().windowFocusChanged(true).get()
    }

    @Test
    fun showsLibraryItemAndTogglesFavourite() {
        store(MediaEntity(localPath = "/films/Heat.mkv", sourceId = "src-1", title = "Heat", mediaType = "movie",
            sourceType = SourceType.SMB, parentPath = "/films", fileSize = 1234L, tmdbId = 949, overview = "A heist in Los Angeles."))
        val activity = open("/films/Heat.mkv")
        val root = activity.window.decorView
        // "Loading" from the intent shows first. `detailsLoaded` turns true once the library row
        // has been read.
        waitFor("the library entry") { activity.detailsLoaded }
        assertEquals("Heat", root.findViewWithTag<TextView>("title").text.toString())
        assertEquals("A heist in Los Angeles.", root.findViewWithTag<TextView>("overview").text.toString())
        assertEquals(View.VISIBLE, root.findViewWithTag<Button>("play_button").visibility)

        val favourite = root.findViewWithTag<Button>("favorite_button")
        favourite.performClick()
        // The button's text turning "Favourited" shows the toggle finished. The table is then
        // checked for (949, "movie").
        waitFor("the favourite") { favourite.text == "Favourited" }
        assertTrue(runBlocking { GlobalContext.get().get<AppDatabase>().favoritesDao().isFavorite(949, "movie") })
    }

    @Test
    fun playsTheStoredTrailerBehindTheDetails() {
        // Of the three entries, the expected pick is the third, named Trailer. It is chosen over
        // the earlier Trailer entry and over the Clip.
        val trailers = """[{"key":"not-a-key","type":"Trailer","site":"YouTube"},{"key":"dQw4w9WgXcQ","type":"Clip","site":"YouTube"},""" +
            """{"key":"aBcDeFgHiJk","type":"Trailer","site":"YouTube","name":"Official trailer"}]"""
        store(MediaEntity(localPath = "/films/Alien.mkv", sourceId = "src-1", title = "Alien", mediaType = "movie",
            sourceType = SourceType.SMB, parentPath = "/films", fileSize = 1L, trailersJson = trailers))
        val activity = open("/films/Alien.mkv")
        // The trailer's WebView (`browser`) is created asynchronously, so the test waits for it
        // before reading the state.
        waitFor("the trailer view") { activity.detailState?.trailerView?.browser != null }
        assertEquals("aBcDeFgHiJk", activity.detailState!!.trailerSource!!.key)
        // `===` checks that the very trailer view from the state sits first in `trailerLayer`,
        // behind the details.
        assertTrue(activity.trailerLayer.getChildAt(0) === activity.detailState!!.trailerView)
        // ShadowWebView records the last HTML passed to `loadDataWithBaseURL`. The chosen key must
        // be written into that page's script.
        val page = shadowOf(activity.detailState!!.trailerView!!.browser).lastLoadDataWithBaseURL.data
        assertTrue(page.contains("window.__VIDEO_ID__='aBcDeFgHiJk'"))
    }

    @Test
    fun personPageShowsTheWorksOfTheCastMember() {
        MetadataApiStub().use { api ->
            api.addMovie(949, "Heat", "1995-12-15").cast("Al Pacino", "Vincent Hanna").director("Michael Mann")
            api.addMovie(238, "The Godfather", "1972-03-14").cast("Marlon Brando", "Vito Corleone").cast("Al Pacino", "Michael Corleone")
            // The app's start pointed the setting at an empty stand-in (StartApp.DeviceOrderApplication); it goes back there.
            val before = System.getProperty(MetadataApiOverride.PROPERTY)
            System.setProperty(MetadataApiOverride.PROPERTY, api.baseUrl())
            // `try`/`finally` restores the property even when an assertion fails.
            try {
                // A scraped library item: its details screen shows the cast of its TMDB credits, the director first.
                store(MediaEntity(localPath = "/films/Heat.mkv", sourceId = "src-1", title = "Heat", mediaType = "movie",
                    sourceType = SourceType.SMB, parentPath = "/films", fileSize = 1L, tmdbId = 949))
                val details = open("/films/Heat.mkv")
                val cast = details.window.decorView.findViewWithTag<android.view.ViewGroup>("cast_container")
                // Heat's credits give two cards: the director, then its one cast member.
                waitFor("the cast cards") { cast.childCount == 2 }
                // Each card reads "name\nrole", and the director's role is shown as Director.
                assertEquals(listOf("Michael Mann\nDirector", "Al Pacino\nVincent Hanna"), (0 until 2).map { (cast.getChildAt(it) as TextView).text.toString() })
                // Child 1 is Al Pacino's card, and clicking it records the person page's intent.
                cast.getChildAt(1).performClick()
                val intent = shadowOf(details).nextStartedActivity
                assertEquals(PersonDetailsActivity::class.java.name, intent.component!!.className)
                val person = Robolectric.buildActivity(PersonDetailsActivity::class.java, intent).setup().get()
                // The lambda looks the views up again on each call, because the fragment's list is
                // filled asynchronously.
                val works = { (person.supportFragmentManager.fragments.single().view as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup }
                waitFor("the works") { works().childCount == 2 }
                assertEquals("Al Pacino", person.nameView.text.toString())
                // Each work reads as its title, two spaces, and the year of its release date.
                assertEquals(listOf("Heat  1995", "The Godfather  1972"), (0 until 2).map { (works().getChildAt(it) as TextView).text.toString() })
            } finally {
                // Puts back the value saved before the test, so later tests see the app's own
                // setting.
                System.setProperty(MetadataApiOverride.PROPERTY, before)
            }
        }
    }
}
