/*
 * Checks that an item destination pushed on the app's Navigator shows FullDetailsFragment over
 * DualTabMainActivity, and that back removes it. A local media server is given a user and a Movies
 * library holding Heat, and the shared ApiClient is pointed at it with that user signed in. The
 * server's item id is turned into a UUID and navigated to. The test waits for the fragment tagged
 * "navigator_destination" to load its item, then checks its title and play button. A back press
 * must clear both `shownDestination` and that fragment.
 */
package com.garretec.tv.ui.itemdetail

import android.os.Looper
import android.view.View
import com.garretec.tv.StartApp
import com.garretec.tv.ui.browsing.DualTabMainActivity
import app.navigation.Destinations
import app.navigation.Navigator
import org.jellyfin.sdk.api.client.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import stubs.MediaServerStub
import java.util.UUID

/** An item pushed on the app's navigator opens the server item's details over the main screen; back returns to the tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp.DeviceOrderApplication::class, qualifiers = "w960dp-h540dp-land-television-mdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class FullDetailsFragmentTest {
    /**
     * Polls `done`, draining the main looper every 50 ms. It fails after 20 s with an
     * AssertionError naming `what`.
     */
    private fun idleUntil(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun navigatorItemShowsItsDetails() {
        MediaServerStub("Stub Server").use { server ->
            val user = server.addUser("alice", "secret")
            val heat = server.addVideo(server.addLibrary("Movies", "movies"), "Heat", 1995, byteArrayOf(1))
            val api = GlobalContext.get().get<ApiClient>()
            // Updates the Koin ApiClient with the server address and the signed-in user's
            // credentials, keeping its client and device info, so the details fragment fetches
            // from this server.
            api.update(server.address(), server.signIn(user), api.clientInfo, api.deviceInfo)

            val main = Robolectric.buildActivity(DualTabMainActivity::class.java).setup().get()
            // As a remote control's "display content" command (CommandHost) or a details screen's next item navigates.
            val id = UUID.fromString(heat.replace(Regex("(\\w{8})(\\w{4})(\\w{4})(\\w{4})(\\w{12})"), "$1-$2-$3-$4-$5"))
            GlobalContext.get().get<Navigator>().navigate(Destinations.itemDestination(id))
            // The fragment appears before its item loads, so the wait is on `item` being set, not
            // just on the fragment existing.
            idleUntil("the item's details") {
                (main.supportFragmentManager.findFragmentByTag("navigator_destination") as? FullDetailsFragment)?.item != null
            }
            val details = main.supportFragmentManager.findFragmentByTag("navigator_destination") as FullDetailsFragment
            assertEquals("Heat", details.titleView.text.toString())
            assertEquals(View.VISIBLE, details.playButton.visibility)

            // `onBackPressed` is deprecated, so the warning is suppressed for this call.
            @Suppress("DEPRECATION")
            main.onBackPressed()
            // A single idle lets the back press take effect before the checks.
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(main.shownDestination)
            assertNull(main.supportFragmentManager.findFragmentByTag("navigator_destination"))
        }
    }
}
