/*
 * Adds a WebDAV source through AddWebDavActivity's form against an nginx server on loopback
 * serving a temp folder. The test polls the view model until it reports Success, then finds the
 * saved source in MediaSourceStore. A copy of the Koin WebDavSource connects to that source's base
 * URL and lists the Movies folder.
 */
package app.webdav

import android.os.Looper
import android.widget.EditText
import app.media.sync.MediaSourceStore
import app.scan.SourceType
import app.task.Success
import com.garretec.tv.R
import com.garretec.tv.StartApp
import com.garretec.tv.ui.browsing.AddWebDavActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.LoopbackWebDav
import java.io.File
import java.nio.file.Files

/** A WebDAV server (nginx with its dav modules on loopback): added through the add screen and listed (MediaScanTest scans such a share). */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp.DeviceOrderApplication::class)
class WebDavSourceTest {
    @Test
    fun addAndList() {
        // A fresh temp directory, so the listing holds only the file written here.
        val folder = Files.createTempDirectory("dav").toFile()
        File(folder, "Movies").mkdir()
        File(folder, "Movies/Dune.2021.2160p.mkv").writeText("matroska bytes")
        LoopbackWebDav(folder).use { dav ->
            val screen = Robolectric.buildActivity(AddWebDavActivity::class.java).setup().get()
            screen.findViewById<EditText>(R.id.add_webdav_name)!!.setText("Attic")
            screen.findViewById<EditText>(R.id.add_webdav_host)!!.setText("127.0.0.1")
            screen.findViewById<EditText>(R.id.add_webdav_port)!!.setText(dav.port.toString())
            // "/" points the source at the served folder's root, so Movies sits directly under the
            // base URL.
            screen.findViewById<EditText>(R.id.add_webdav_path)!!.setText("/")
            screen.findViewById<android.view.View>(R.id.add_webdav_save)!!.performClick()
            val deadline = System.currentTimeMillis() + 30_000
            // The save completes asynchronously; the loop drains the main looper and sleeps until
            // Success or 30 seconds, and the assertion then prints the last state.
            while (screen.viewModel.state.value !is Success && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            assertTrue(screen.viewModel.state.value.toString(), screen.viewModel.state.value is Success)

            val koin = GlobalContext.get()
            // single fails if no WEBDAV source named Attic was saved or if there is more than one.
            val source = runBlocking { koin.get<MediaSourceStore>().getAllSourcesOnce() }.single { it.type == SourceType.WEBDAV && it.name == "Attic" }
            // The test works on a copy rather than the Koin instance itself.
            val client = koin.get<WebDavSource>().copy()
            val listed = runBlocking {
                // Empty user and password, since the form was saved without credentials.
                client.connect(ServerConfig(source.baseUrl, "", ""))
                client.listFiles("Movies/")
            }
            // Only checked as a substring of the listing's toString, so the shape of the result
            // does not matter here.
            assertTrue(listed.toString(), listed.toString().contains("Dune.2021.2160p.mkv"))
        }
    }
}
