/*
 * Checks the Home tab of DualTabMainActivity and the card presenter. The first test seeds an SMB
 * source with three films, one episode and a 40 % played history entry. It then polls the rows
 * adapter until the rows with header ids -999, 1000, 1, 2 and 3 are present, checks their titles
 * and order, and clicks Dune's card to open its details. The second test adds an Emby account on a
 * local media server through AddEmbyActivity and waits for the My Media row and a library row. The
 * last two tests bind CardPresenter directly: a wide card whose item has no image tags, and a
 * recycled card that must drop a placeholder's banner.
 */
package com.garretec.tv.ui.home

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.leanback.widget.ListRow
import android.widget.FrameLayout
import androidx.leanback.widget.ListRowPresenter
import app.cards.CardPresenter
import app.usercard.BrowseCardView
import app.di.factories.CardItemWithFlag
import app.di.factories.CardItem
import app.home2.EmbyLibraryRowItem
import app.items.RemoteItem
import app.melnenia.ContinueWatchingItem
import app.melnenia.PlaybackHistoryDao
import app.scan.SourceType
import com.garretec.tv.R
import com.garretec.tv.StartApp
import com.garretec.tv.data.database.AppDatabase
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.data.database.entity.MediaSourceEntity
import com.garretec.tv.data.database.entity.PlaybackHistory
import com.garretec.tv.ui.browsing.AddEmbyActivity
import com.garretec.tv.ui.browsing.DualTabMainActivity
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.jellyfin.sdk.model.api.BaseItemDto
import org.jellyfin.sdk.model.api.BaseItemKind
import java.util.UUID
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.MediaServerStub

/**
 * The Home tab's rows come from the library database: the hero, continue watching (a half-watched file), recently
 * added, and the movie and series rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp.DeviceOrderApplication::class, qualifiers = "w960dp-h540dp-land-television-mdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class HomeRowsTest {
    @Test
    fun homeShowsTheLibraryRows() {
        val koin = GlobalContext.get()
        val db = koin.get<AppDatabase>()
        runBlocking {
            // Every media row below refers to this source id.
            db.mediaSourceDao().insertSource(MediaSourceEntity(id = "home-1", name = "NAS", type = SourceType.SMB,
                baseUrl = "smb://nas:445/media", normalizedPath = "/media", credentials = null))
            // `withIndex` gives Dune, Heat and Alien the TMDB ids 100, 101 and 102 and dateAdded
            // 1000, 1001 and 1002, so Alien is the newest film.
            for ((i, title) in listOf("Dune", "Heat", "Alien").withIndex()) {
                db.mediaDao().insert(MediaEntity(localPath = "/media/$title.mkv", sourceId = "home-1", title = title, mediaType = "movie",
                    sourceType = SourceType.SMB, tmdbId = 100 + i, backdropPath = "/$title.jpg", dateAdded = 1000L + i))
            }
            // The episode is the newest item (2000), so it heads the recently added row. Its
            // mediaType "tv" puts it in the series row, not the movie row.
            db.mediaDao().insert(MediaEntity(localPath = "/media/Dark.S01E01.mkv", sourceId = "home-1", title = "Dark", mediaType = "tv",
                seriesName = "Dark", seasonNumber = 1, episodeNumber = 1, tmdbId = 70523, sourceType = SourceType.SMB, dateAdded = 2000L))
            // 24e9 of 60e9 ticks is 40 % played, so Heat counts as half-watched and is the only
            // continue-watching item.
            koin.get<PlaybackHistoryDao>().insert(PlaybackHistory(mediaPath = "/media/Heat.mkv", sourceId = "home-1",
                positionTicks = 24_000_000_000L, durationTicks = 60_000_000_000L, lastPlayedDate = 3000L, sourceType = "SMB", mediaTitle = "Heat"))
        }
        val activity = Robolectric.buildActivity(DualTabMainActivity::class.java).setup().get()
        val home = activity.currentFragment as HomeFragment
        var rows: Map<Long, ListRow> = emptyMap()
        // Rows are added as queries finish. The loop tries up to 100 times at 50 ms and rebuilds
        // the map by header id on each pass.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // The cast to ListRow throws if any row of the adapter is of another type.
            rows = (0 until home.rowsAdapter.size()).map { home.rowsAdapter.get(it) as ListRow }.associateBy { it.headerItem.id }
            if (rows.keys.containsAll(listOf(-999L, 1000L, 1L, 2L, 3L))) break
            Thread.sleep(50)
        }
        // The keys are passed as the failure message, so a timeout shows which rows did appear.
        assertTrue(rows.keys.toString(), rows.keys.containsAll(listOf(-999L, 1000L, 1L, 2L, 3L)))

        assertEquals(activity.getString(R.string.continue_watching), rows.getValue(1000L).headerItem.name)
        assertEquals(listOf("Heat"), titles(rows.getValue(1000L)))
        assertEquals("最近添加", rows.getValue(1L).headerItem.name)
        // Recently added is ordered by dateAdded descending: Dark 2000, Alien 1002, Heat 1001,
        // Dune 1000.
        assertEquals(listOf("Dark", "Alien", "Heat", "Dune"), titles(rows.getValue(1L)))
        // The movie row keeps the same newest-first order and leaves out the episode.
        assertEquals(listOf("Alien", "Heat", "Dune"), titles(rows.getValue(2L)))
        assertEquals(listOf("Dark"), titles(rows.getValue(3L)))
        // `isShown` is read through `?.`, so a null `emptyHint` gives null and fails this
        // assertion.
        assertEquals(false, home.emptyHint?.isShown)

        // A film's card, clicked, opens its details.
        val movies = (0 until home.rowsAdapter.size()).first { (home.rowsAdapter.get(it) as ListRow).headerItem.id == 2L }
        // Selecting the movie row and idling lets its row view and card views exist before a card
        // is looked up.
        home.setSelectedPosition(movies, false)
        shadowOf(Looper.getMainLooper()).idle()
        // `as? CardItem` skips adapter items of other types when finding Dune's index.
        val dune = (0 until rows.getValue(2L).adapter.size()).first { (rows.getValue(2L).adapter.get(it) as? CardItem)?.title == "Dune" }
        (home.findRowViewHolderByPosition(movies) as ListRowPresenter.ViewHolder).gridView.findViewHolderForAdapterPosition(dune)!!.itemView.performClick()
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(LocalDetailsActivity::class.java.name, details?.component?.className)
        // The details intent carries the file's library path as "extra_path".
        assertEquals("/media/Dune.mkv", details.getStringExtra("extra_path"))
    }

    /** With an Emby server added, the Home tab also shows its libraries (My Media) and a row of each library's items. */
    @Test
    fun homeShowsTheServerLibraries() {
        MediaServerStub("Stub Server").use { server ->
            server.addUser("alice", "secret")
            server.addVideo(server.addLibrary("Movies", "movies"), "Heat", 1995, byteArrayOf(1))
            // Both connectivity lines make the active network report the INTERNET capability
            // before the account is added.
            val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
            val add = Robolectric.buildActivity(AddEmbyActivity::class.java).setup().get()
            add.binding!!.etHost.setText(server.address().substringAfter("//").substringBefore(':'))
            add.binding!!.etPort.setText(server.address().substringAfterLast(':'))
            add.binding!!.etUsername.setText("alice")
            add.binding!!.etPassword.setText("secret")
            add.binding!!.btnConnect.performClick()

            // The main activity opens right after the connect click, without waiting for it. The
            // loop below waits for both the login and the rows.
            val activity = Robolectric.buildActivity(DualTabMainActivity::class.java).setup().get()
            val home = activity.currentFragment as HomeFragment
            var rows: List<ListRow> = emptyList()
            // The loop tries up to 300 times at 50 ms. It stops once there is a row with header id
            // 2999 and a row whose id falls in 3000..3999, the range the test uses for a library
            // row.
            for (i in 0 until 300) {
                shadowOf(Looper.getMainLooper()).idle()
                rows = (0 until home.rowsAdapter.size()).map { home.rowsAdapter.get(it) as ListRow }
                if (rows.any { it.headerItem.id == 2999L } && rows.any { it.headerItem.id in 3000L..3999L }) break
                Thread.sleep(50)
            }
            val myMedia = rows.single { it.headerItem.id == 2999L }
            // The My Media row holds one EmbyLibraryRowItem for each server library, here only
            // Movies.
            assertEquals(listOf("Movies"), (0 until myMedia.adapter.size()).map { (myMedia.adapter.get(it) as EmbyLibraryRowItem).title })
            val movies = rows.single { it.headerItem.id in 3000L..3999L }
            // `mapNotNull` with `as? RemoteItem` keeps only the library's items, so other card
            // kinds do not affect the list.
            assertEquals(listOf("Heat"), (0 until movies.adapter.size()).mapNotNull { (movies.adapter.get(it) as? RemoteItem)?.title })
        }
    }

    /** A wide (16:9) card whose item came without an image tag map binds, and falls back to the item's poster. */
    @Test
    fun wideCardWithoutImageTagsBinds() {
        val activity = Robolectric.buildActivity(DualTabMainActivity::class.java).setup().get()
        val presenter = CardPresenter()
        val holder = presenter.onCreateViewHolder(FrameLayout(activity))
        // The photo has a 1920:1080 ratio, about 1.778, and no image tag map at all.
        val photo = BaseItemDto(id = UUID.randomUUID(), type = BaseItemKind.PHOTO, name = "Beach", primaryImageAspectRatio = 1920.0 / 1080.0)
        presenter.onBindViewHolder(holder, CardItemWithFlag(photo, false, false, 0))
        // A delta of 0.0 demands the exact ratio, so the presenter must take the item's own ratio
        // unchanged.
        assertEquals(1920.0 / 1080.0, presenter.aspectRatio, 0.0)
    }

    /** A card that showed a placeholder's disc banner, recycled for an item that sets no banner, shows none. */
    @Test
    fun recycledCardDropsTheBanner() {
        val activity = Robolectric.buildActivity(DualTabMainActivity::class.java).setup().get()
        val presenter = CardPresenter()
        val holder = presenter.onCreateViewHolder(FrameLayout(activity))
        // `banner` is private in BrowseCardView, so it is read by reflection from the card view
        // the holder wraps.
        val banner = BrowseCardView::class.java.getDeclaredField("banner").apply { isAccessible = true }.get(holder.view) as View
        // `isPlaceHolder = true` is what makes the first bind show the banner.
        val disc = BaseItemDto(id = UUID.randomUUID(), type = BaseItemKind.MOVIE, name = "Disc", isPlaceHolder = true)
        presenter.onBindViewHolder(holder, CardItemWithFlag(disc, false, false, 0))
        assertEquals(View.VISIBLE, banner.visibility)
        // Unbinding and then binding a new item on the same holder is what a recycled card goes
        // through.
        presenter.onUnbindViewHolder(holder)
        presenter.onBindViewHolder(holder, CardItemWithFlag(BaseItemDto(id = UUID.randomUUID(), type = BaseItemKind.MOVIE, name = "Heat"), false, false, 0))
        assertEquals(View.GONE, banner.visibility)
    }

    /**
     * Returns the titles of a row's CardItem and ContinueWatchingItem entries in adapter order and
     * skips anything else.
     */
    private fun titles(row: ListRow): List<String> = (0 until row.adapter.size()).mapNotNull {
        when (val item = row.adapter.get(it)) {
            is CardItem -> item.title
            is ContinueWatchingItem -> item.title
            else -> null
        }
    }
}
