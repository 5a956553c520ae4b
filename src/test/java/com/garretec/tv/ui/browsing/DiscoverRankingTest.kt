/*
 * Drives the Discover tab end to end against a MetadataApiStub server. The app's metadata address
 * is pointed at the stub through a system property, the main activity's Discover rail item is
 * clicked, and the test waits for the fragment's rows before checking each ranking's titles. It
 * then clicks a row's first card, captures the started intent and opens the grid activity with it
 * to check the grid's items and title.
 */
package com.garretec.tv.ui.browsing

import android.os.Looper
import android.view.View
import androidx.leanback.widget.ObjectAdapter
import app.cards.DiscoverCard
import com.garretec.tv.R
import com.garretec.tv.StartApp
import com.garretec.tv.ui.browsing.discover.DiscoverRanking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import stubs.MetadataApiStub
import tmdb.MetadataApiOverride
import java.time.Duration

/** Discover: the tab shows the TMDB rankings (from the stand-in) as rows; a ranking's view-all card opens its grid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp.DeviceOrderApplication::class, qualifiers = "w960dp-h540dp-land-television-mdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class DiscoverRankingTest {
    /**
     * Polls done for up to 30 seconds of wall time. Each pass advances the paused main looper's
     * clock by 50 ms and sleeps 20 ms so background loads can finish. On timeout it simply
     * returns, and the assertions that follow fail.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /**
     * Card titles in adapter order. A null adapter gives an empty list, and entries that are not a
     * DiscoverCard, or lack an item or a title, are dropped.
     */
    private fun titles(adapter: ObjectAdapter?) =
        (0 until (adapter?.size() ?: 0)).mapNotNull { (adapter!!.get(it) as? DiscoverCard)?.item?.displayTitle }

    @Test
    fun discoverShowsTheRankingsAndOpensOne() {
        MetadataApiStub().use { api ->
            api.addMovie(693134, "Dune: Part Two", "2024-02-27").rating(8.2, 6000).popularity(90.0)
            api.addMovie(976893, "Perfect Days", "2023-12-21").rating(7.9, 900).popularity(20.0).language("ja", "PERFECT DAYS")
            api.addShow(126308, "Shogun", "2024-02-27").rating(8.6, 1200).popularity(70.0).seasons(10)
            api.addMovie(515042, "Free Solo", "2018-08-31").rating(7.8, 3000).popularity(5.0).genre(99, "Documentary")
            // The app's start pointed the setting at an empty stand-in (StartApp.DeviceOrderApplication); it goes back there.
            val before = System.getProperty(MetadataApiOverride.PROPERTY)
            // The previous value is kept and written back in finally, so this address does not
            // carry over into other tests.
            System.setProperty(MetadataApiOverride.PROPERTY, api.baseUrl())
            try {
                val activity = Robolectric.buildActivity(DualTabMainActivity::class.java).setup().get()
                activity.findViewById<View>(R.id.nav_discover)!!.performClick()
                val discover = activity.supportFragmentManager.findFragmentByTag("discover_fragment") as DiscoverFragment
                // A null loadJob counts as finished, so the wait ends once at least four rows
                // exist and no load is running.
                idleUntil { discover.retainedRows.size >= 4 && discover.loadJob?.isActive != true }

                val rows = discover.retainedRows
                // The expected orders follow the values set above. Trending goes by popularity
                // (90, 70, 20, 5). Movie top rated goes by rating (8.2, 7.9, 7.8) and leaves the
                // show out. Latest movies goes by release date. The documentary and Japanese rows
                // each keep only their one match.
                assertEquals(listOf("Dune: Part Two", "Shogun", "Perfect Days", "Free Solo"), titles(rows[DiscoverRanking.TRENDING_ALL_DAY]?.adapter))
                assertEquals(listOf("Dune: Part Two", "Perfect Days", "Free Solo"), titles(rows[DiscoverRanking.MOVIE_TOP_RATED]?.adapter))
                assertEquals(listOf("Dune: Part Two", "Perfect Days", "Free Solo"), titles(rows[DiscoverRanking.LATEST_MOVIES]?.adapter))
                assertEquals(listOf("Free Solo"), titles(rows[DiscoverRanking.DOCUMENTARY_TOP_RATED]?.adapter))
                assertEquals(listOf("Perfect Days"), titles(rows[DiscoverRanking.JAPANESE_MOVIE_POPULAR]?.adapter))
                assertEquals(DiscoverRanking.TRENDING_ALL_DAY.title, (discover.rowsAdapter.get(0) as androidx.leanback.widget.ListRow).headerItem.name)

                // The row's first card is its view-all card; clicking it opens the ranking's grid.
                val row = rows[DiscoverRanking.TV_TOP_RATED]!!
                // Calls the listener directly with null view holders, handing it the card and its
                // row as a click would.
                discover.onItemViewClickedListener.onItemClicked(null, row.adapter.get(0), null, row)
                val intent = shadowOf(activity).nextStartedActivity
                assertEquals("tv_top_rated", intent.getStringExtra("ranking_id"))
                // The grid screen is built from the captured intent, so it reads the same
                // ranking_id.
                val screen = Robolectric.buildActivity(DiscoverRankingGridActivity::class.java, intent).setup().get()
                val grid = screen.supportFragmentManager.findFragmentById(R.id.discover_ranking_grid_container) as DiscoverRankingGridActivity.GridFragment
                idleUntil { grid.gridAdapter.size() > 0 }
                assertEquals(listOf("Shogun"), titles(grid.gridAdapter))
                assertEquals(DiscoverRanking.TV_TOP_RATED.title, grid.title)
            } finally {
                System.setProperty(MetadataApiOverride.PROPERTY, before)
            }
        }
    }
}
