/*
 * Checks the genres page and the grid a genre opens, against a library seeded straight into the
 * app's Room database. Two SMB films are stored: Heat with the genres "Crime, Drama" and Up with
 * "Animation". The genre grid must list every entry of `Genre.all`. Clicking crime must start
 * AllMediaGridActivity, and that grid's title must show the localized crime name with a count of
 * one. The looper is paused, so the test idles it by hand, and the tables are cleared after each
 * test.
 */
package com.garretec.tv.ui.home

import android.content.Intent
import android.os.Looper
import app.scan.SourceType
import com.garretec.tv.R
import com.garretec.tv.StartApp
import com.garretec.tv.data.database.AppDatabase
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.data.database.entity.MediaSourceEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import sorting.Genre

/** The genres page (Home's "view all" of the genre row) lists the genres; a genre opens the media grid of the library's items of that genre. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp.DeviceOrderApplication::class, qualifiers = "w960dp-h540dp-land-television-mdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class AllGenresActivityTest {
    /**
     * The database outlives a test, so the rows seeded here are cleared so they do not reach the
     * next test.
     */
    @After
    fun emptyTheLibrary() {
        // `clearAllTables` runs on Dispatchers.IO because Room does not allow it on the main
        // thread.
        runBlocking(Dispatchers.IO) { GlobalContext.get().get<AppDatabase>().clearAllTables() }
    }

    @Test
    fun aGenreOpensTheGridOfItsItems() {
        val db = GlobalContext.get().get<AppDatabase>()
        runBlocking {
            // A media row names its source by `sourceId`, so the source is stored first.
            db.mediaSourceDao().insertSource(MediaSourceEntity(id = "src-1", name = "Films", type = SourceType.SMB,
                baseUrl = "smb://nas:445/films", normalizedPath = "/films", credentials = null))
            // Genres are stored as one comma-separated string. Heat carries two of them and Up
            // one, so crime matches only Heat.
            db.mediaDao().insert(MediaEntity(localPath = "/films/Heat.mkv", sourceId = "src-1", title = "Heat", mediaType = "movie",
                sourceType = SourceType.SMB, parentPath = "/films", fileSize = 1L, genres = "Crime, Drama"))
            db.mediaDao().insert(MediaEntity(localPath = "/films/Up.mkv", sourceId = "src-1", title = "Up", mediaType = "movie",
                sourceType = SourceType.SMB, parentPath = "/films", fileSize = 1L, genres = "Animation"))
        }
        val genres = Robolectric.buildActivity(AllGenresActivity::class.java).setup().get()
        val grid = genres.supportFragmentManager.findFragmentById(R.id.all_genres_grid_container) as AllGenresActivity.GenreGridFragment
        // The grid lists every known genre, not only the genres found in the library, so its size
        // equals `Genre.all.size`.
        assertEquals(Genre.all.size, grid.mAdapter.size())

        val crime = Genre.all.single { it.name == "crime" }
        // The click listener is called directly, with no views, as the grid would call it for the
        // crime card.
        grid.onItemViewClickedListener.onItemClicked(null, crime, null, null)
        val opened = shadowOf(genres).nextStartedActivity
        assertEquals(AllMediaGridActivity::class.java.name, opened.component!!.className)

        // The recorded intent is copied into a new activity, because Robolectric does not launch
        // it.
        val media = Robolectric.buildActivity(AllMediaGridActivity::class.java, Intent(opened)).setup().get()
        val mediaGrid = media.supportFragmentManager.findFragmentById(R.id.all_media_grid_container) as AllMediaGridActivity.GridFragment
        // Loading the grid runs partly off the main thread. Forty rounds of a 50 ms sleep and a
        // looper drain give it about two seconds.
        repeat(40) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The expected title is the localized crime name followed by the match count in full-width
        // parentheses: 1, since only Heat is tagged Crime.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.genre_crime) + "（1）", mediaGrid.title)
    }
}
