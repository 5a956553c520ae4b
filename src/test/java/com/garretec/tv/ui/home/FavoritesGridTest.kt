/*
 * Checks that the media grid opened as category 6 shows the library items whose TMDB id is in the
 * favourites table, and that it follows later changes to that table. Dune (438631) and Heat (949)
 * are stored, and only Dune starts as a favourite. The grid title, which is the title passed in
 * the intent plus a count, must read 1. After Heat is added to the table it must read 2 with no
 * reload, so the grid observes the table rather than reading it once.
 */
package com.garretec.tv.ui.home

import android.content.Intent
import android.os.Looper
import app.scan.SourceType
import com.garretec.tv.R
import com.garretec.tv.StartApp
import com.garretec.tv.data.database.AppDatabase
import com.garretec.tv.data.database.entity.Favorite
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.data.database.entity.MediaSourceEntity
import kotlinx.coroutines.runBlocking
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

/** The favourites grid (category 6) shows the library's items whose TMDB id is a favourite, and follows the favourites table. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp.DeviceOrderApplication::class, qualifiers = "w960dp-h540dp-land-television-mdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class FavoritesGridTest {
    @Test
    fun showsTheFavouritesOfTheLibrary() {
        val db = GlobalContext.get().get<AppDatabase>()
        runBlocking {
            db.mediaSourceDao().insertSource(MediaSourceEntity(id = "src-1", name = "Films", type = SourceType.SMB,
                baseUrl = "smb://nas:445/films", normalizedPath = "/films", credentials = null))
            // Favourites are matched to library items by `tmdbId`, so each film gets a distinct
            // id.
            db.mediaDao().insert(MediaEntity(localPath = "/films/Dune.mkv", sourceId = "src-1", title = "Dune", mediaType = "movie",
                sourceType = SourceType.SMB, parentPath = "/films", fileSize = 1L, tmdbId = 438631))
            db.mediaDao().insert(MediaEntity(localPath = "/films/Heat.mkv", sourceId = "src-1", title = "Heat", mediaType = "movie",
                sourceType = SourceType.SMB, parentPath = "/films", fileSize = 1L, tmdbId = 949))
            db.favoritesDao().insert(Favorite(tmdbId = 438631, mediaType = "movie", title = "Dune", dateAdded = 1L))
        }
        // Category id 6 selects the favourites grid, and the "title" extra is the prefix of the
        // grid title.
        val intent = Intent(RuntimeEnvironment.getApplication(), AllMediaGridActivity::class.java)
            .putExtra("category_id", 6L).putExtra("title", "收藏")
        val activity = Robolectric.buildActivity(AllMediaGridActivity::class.java, intent).setup().get()
        val grid = activity.supportFragmentManager.findFragmentById(R.id.all_media_grid_container) as AllMediaGridActivity.GridFragment
        // The title is checked only after the looper has run the grid's load.
        idle()
        assertEquals("收藏（1）", grid.title)

        // The insert happens while the activity is open. The later count of 2 can only come from
        // the grid reacting to the table's change.
        runBlocking { db.favoritesDao().insert(Favorite(tmdbId = 949, mediaType = "movie", title = "Heat", dateAdded = 2L)) }
        idle()
        assertEquals("收藏（2）", grid.title)
    }

    /**
     * Runs 20 rounds of a 50 ms sleep followed by a main-looper drain, about one second, so
     * background queries can post their results.
     */
    private fun idle() {
        repeat(20) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
