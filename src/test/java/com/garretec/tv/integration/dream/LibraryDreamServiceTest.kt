package com.garretec.tv.integration.dream

import android.content.Context
import android.os.Looper
import android.view.Window
import android.view.WindowManager
import app.home.fetch.DetailsViewModel
import app.showcase.LibraryShowcase
import com.garretec.tv.StartApp
import org.jellyfin.sdk.api.client.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.util.ReflectionHelpers
import stubs.MediaServerStub

/** The screensaver shows the backdrops of the signed-in server's library, one item after another. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp.DeviceOrderApplication::class, qualifiers = "w960dp-h540dp-land-television-mdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class LibraryDreamServiceTest {
    @Test
    fun showsABackdropOfTheLibrary() {
        MediaServerStub("Stub Server").use { server ->
            val user = server.addUser("alice", "secret")
            val movies = server.addLibrary("Movies", "movies")
            val heat = server.addVideo(movies, "Heat", 1995, byteArrayOf(1))
            // An SVG backdrop: Robolectric's default graphics cannot decode bitmaps through ImageDecoder, the SVG decoder draws its own.
            server.addBackdrop(heat, """<svg xmlns="http://www.w3.org/2000/svg" width="16" height="9"><rect width="16" height="9" fill="#336699"/></svg>""".toByteArray())
            // The signed-in session: the app's API client talks to the server with the user's token.
            GlobalContext.get().get<ApiClient>().update(server.address(), server.signIn(user), GlobalContext.get().get<ApiClient>().clientInfo, GlobalContext.get().get<ApiClient>().deviceInfo)

            // The system starts the dream and gives it its window, then attaches it and starts dreaming.
            val dream = Robolectric.buildService(LibraryDreamService::class.java).create().get()
            val window = Class.forName("com.android.internal.policy.PhoneWindow").getConstructor(Context::class.java).newInstance(dream) as Window
            window.setWindowManager(dream.getSystemService(WindowManager::class.java), null, "dream")
            ReflectionHelpers.setField(dream, "mWindow", window)
            dream.getSystemService(WindowManager::class.java)!!.addView(window.decorView, window.attributes)
            dream.onAttachedToWindow()
            dream.onDreamingStarted()

            val deadline = System.currentTimeMillis() + 20_000
            var shown: Any? = null
            while (shown !is LibraryShowcase && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
                val store = dream.viewModelStore
                shown = store.keys().mapNotNull { store[it] as? DetailsViewModel }.firstOrNull()?.detailsFlow?.value
            }
            val showcase = shown as LibraryShowcase
            assertEquals("Heat", showcase.item.name)
            assertTrue(showcase.backdrop.width > 0)
        }
    }
}
