package app.server

import android.os.Looper
import app.media.sync.MediaSourceStore
import app.scan.SourceType
import com.garretec.tv.StartApp
import com.garretec.tv.ui.browsing.AddWebDavActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.LoopbackWebDav
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Files

/** The QR configuration server of the add screen: a phone's browser opens the form on the TV's port and posts it, and the source is added. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp.DeviceOrderApplication::class)
class QrConfigServerTest {
    private fun idleUntil(seconds: Int, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun phoneFormAddsTheSource() {
        LoopbackWebDav(Files.createTempDirectory("dav").toFile()).use { dav ->
            val screen = Robolectric.buildActivity(AddWebDavActivity::class.java).setup().get()
            idleUntil(20) { (screen.viewModel.session?.status as? java.util.concurrent.atomic.AtomicReference<*>)?.get() == ServerState.RUNNING }
            val base = "http://127.0.0.1:" + screen.viewModel.session!!.port

            val page = URL("$base/").openConnection() as HttpURLConnection
            assertEquals(200, page.responseCode)
            assertTrue(page.inputStream.reader().readText().contains("/api/submit"))

            val post = URL("$base/api/submit").openConnection() as HttpURLConnection
            post.requestMethod = "POST"
            post.doOutput = true
            post.setRequestProperty("Content-Type", "application/json")
            post.outputStream.use {
                it.write("""{"type":"webdav","name":"Phone","protocol":"http","host":"127.0.0.1","port":${dav.port},"path":"/","username":"","password":""}""".toByteArray())
            }
            assertEquals(200, post.responseCode)
            assertTrue(post.inputStream.reader().readText().contains("\"success\":true"))

            val store = GlobalContext.get().get<MediaSourceStore>()
            idleUntil(30) { runBlocking { store.getAllSourcesOnce() }.any { it.name == "Phone" } }
            assertEquals(listOf(SourceType.WEBDAV), runBlocking { store.getAllSourcesOnce() }.filter { it.name == "Phone" }.map { it.type })
        }
    }
}
