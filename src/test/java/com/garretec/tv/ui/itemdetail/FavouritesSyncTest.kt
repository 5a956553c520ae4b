/*
 * Checks how the details screen's favourite button syncs with a signed-in account on a local
 * account server. Each test points ServerOverride's property at the server, signs in through the
 * real AuthApi and saves the tokens, stores Heat (949), then clicks the button. It waits until the
 * local favourites table, read as tmdbId to syncStatus, matches the expected map, and then
 * compares the account's favourites. The first test covers an add and a remove, including pulling
 * the account's other favourite and dropping a local one the account no longer holds. The second
 * covers a pending removal sent on the next sync. After each test the tables are cleared, the
 * property is removed and the server is closed.
 */
package com.garretec.tv.ui.itemdetail

import account.LoginRequest
import android.content.Intent
import android.os.Looper
import android.widget.Button
import app.auth.AuthApi
import app.auth.ServerOverride
import app.auth.TokenStore
import app.scan.SourceType
import com.garretec.tv.StartApp
import com.garretec.tv.data.database.AppDatabase
import com.garretec.tv.data.database.dao.MediaDao
import com.garretec.tv.data.database.entity.Favorite
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.data.database.entity.MediaSourceEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import stubs.AccountServerStub

/**
 * The favourite button of the details screen while signed in: the change goes to the account's favourites on the
 * account server (stand-in on loopback), whose other favourites come down to the local table; removing it again
 * removes it on the server and locally.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp.DeviceOrderApplication::class, qualifiers = "w960dp-h540dp-land-television-mdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class FavouritesSyncTest {
    /**
     * The server is new for each test, so accounts and favourites do not carry over.
     */
    private lateinit var server: AccountServerStub

    @Before
    fun setUp() {
        server = AccountServerStub()
        // The property must be set before the app first calls the account server, so it is set in
        // `@Before`.
        System.setProperty(ServerOverride.PROPERTY, server.baseUrl())
    }

    @After
    fun tearDown() {
        // The tables are cleared while the server is still open, and the server is closed last.
        runBlocking(Dispatchers.IO) { GlobalContext.get().get<AppDatabase>().clearAllTables() }
        System.clearProperty(ServerOverride.PROPERTY)
        server.close()
    }

    /**
     * Polls `check`, draining the main looper every 20 ms. It gives up after 10 s with an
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

    /**
     * `associate` keys by tmdbId, so two rows with the same tmdbId would collapse into the last
     * one.
     */
    private fun local(): Map<Int, String> =
        runBlocking { GlobalContext.get().get<AppDatabase>().favoritesDao().getAll() }.associate { it.tmdbId to it.syncStatus }

    @Test
    fun favouriteToggledWhileSignedInIsSyncedWithTheAccount() {
        val account = server.addAccount("ann@example.com", "secret", "Ann")
        // Account favourites are keyed "<tmdbId>_<mediaType>", as the later assertions with
        // "949_movie" show.
        account.favorites["550_movie"] = "Fight Club"
        val login = runBlocking { GlobalContext.get().get<AuthApi>().login(LoginRequest(email = "ann@example.com", password = "secret")) }
        // Saving the tokens is what makes the app count as signed in before the details screen
        // opens.
        GlobalContext.get().get<TokenStore>().saveAuth(login.accessToken, login.refreshToken, login.user)
        runBlocking {
            val db = GlobalContext.get().get<AppDatabase>()
            db.mediaSourceDao().insertSource(MediaSourceEntity(id = "src-1", name = "Films", type = SourceType.SMB,
                baseUrl = "smb://nas:445/films", normalizedPath = "/films", credentials = null))
            GlobalContext.get().get<MediaDao>().insert(MediaEntity(localPath = "/films/Heat.mkv", sourceId = "src-1", title = "Heat",
                mediaType = "movie", sourceType = SourceType.SMB, parentPath = "/films", fileSize = 1L, tmdbId = 949))
            // Held by the account before and since removed on another device.
            db.favoritesDao().insert(Favorite(tmdbId = 603, mediaType = "movie", title = "The Matrix", dateAdded = 1L, syncStatus = "SYNCED"))
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), LocalDetailsActivity::class.java)
            .putExtra(LocalDetailsActivity.EXTRA_PATH, "/films/Heat.mkv")
            .putExtra(LocalDetailsActivity.EXTRA_SOURCE_ID, "src-1")
        // `windowFocusChanged(true)` gives the window focus, which the details screen's views may
        // need before clicks act on them.
        val activity = Robolectric.buildActivity(LocalDetailsActivity::class.java, intent).setup().windowFocusChanged(true).get()
        waitFor("the library entry") { activity.detailsLoaded }
        val favourite = activity.window.decorView.findViewWithTag<Button>("favorite_button")

        favourite.performClick()
        // After the add, 550 has come down from the account, 949 has gone up, and both are SYNCED.
        waitFor("the sync") { local() == mapOf(550 to "SYNCED", 949 to "SYNCED") }
        assertEquals(mapOf("550_movie" to "Fight Club", "949_movie" to "Heat"), account.favorites)

        // The second click on the same button removes the favourite.
        favourite.performClick()
        // The removal must clear Heat both locally and on the account, and leave Fight Club
        // untouched.
        waitFor("the removal") { local() == mapOf(550 to "SYNCED") }
        assertEquals(setOf("550_movie"), account.favorites.keys)
    }

    @Test
    fun favouriteRemovedWhileTheAccountWasNotToldIsRemovedThereAtTheNextSync() {
        val account = server.addAccount("bob@example.com", "secret", "Bob")
        account.favorites["550_movie"] = "Fight Club"
        val login = runBlocking { GlobalContext.get().get<AuthApi>().login(LoginRequest(email = "bob@example.com", password = "secret")) }
        GlobalContext.get().get<TokenStore>().saveAuth(login.accessToken, login.refreshToken, login.user)
        runBlocking {
            val db = GlobalContext.get().get<AppDatabase>()
            db.mediaSourceDao().insertSource(MediaSourceEntity(id = "src-1", name = "Films", type = SourceType.SMB,
                baseUrl = "smb://nas:445/films", normalizedPath = "/films", credentials = null))
            GlobalContext.get().get<MediaDao>().insert(MediaEntity(localPath = "/films/Heat.mkv", sourceId = "src-1", title = "Heat",
                mediaType = "movie", sourceType = SourceType.SMB, parentPath = "/films", fileSize = 1L, tmdbId = 949))
            // Held by the account and removed on this TV while the removal could not be sent.
            db.favoritesDao().insert(Favorite(tmdbId = 550, mediaType = "movie", title = "Fight Club", dateAdded = 1L, syncStatus = "PENDING_REMOVE"))
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), LocalDetailsActivity::class.java)
            .putExtra(LocalDetailsActivity.EXTRA_PATH, "/films/Heat.mkv")
            .putExtra(LocalDetailsActivity.EXTRA_SOURCE_ID, "src-1")
        val activity = Robolectric.buildActivity(LocalDetailsActivity::class.java, intent).setup().windowFocusChanged(true).get()
        waitFor("the library entry") { activity.detailsLoaded }

        // Adding Heat starts a sync, and that sync also sends the pending removal of 550.
        activity.window.decorView.findViewWithTag<Button>("favorite_button").performClick()
        // The pending row is deleted locally once the account has dropped 550.
        waitFor("the sync") { local() == mapOf(949 to "SYNCED") }
        assertEquals(setOf("949_movie"), account.favorites.keys)
    }
}
