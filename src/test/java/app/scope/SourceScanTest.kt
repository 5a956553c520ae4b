/*
 * Adds a WebDAV source through AddWebDavActivity and checks that a scan limited to one chosen
 * folder reaches the library through ScopeCoordinator. A LoopbackWebDav serves a temp folder
 * holding a Shows/Season 1 episode and an Other folder with a movie. The screen's fields are
 * filled and saved, then one scope for /Shows is inserted and a scan is started for it. idleUntil
 * pumps the main looper between sleeps so work posted there can run while background threads
 * progress. The last assertion expects only the Shows file, so the Other folder outside the scope
 * must not be scanned.
 */
package app.scope

import android.os.Looper
import android.widget.EditText
import app.media.sync.MediaSourceStore
import app.task.Success
import com.garretec.tv.R
import com.garretec.tv.StartApp
import com.garretec.tv.data.database.dao.MediaDao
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
import java.io.File
import java.nio.file.Files
import java.util.UUID

/** An added source's chosen folder is scanned into the library through the scope coordinator, as the Files tab starts it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp.DeviceOrderApplication::class)
class SourceScanTest {
    /**
     * Polls done every 50 ms, idling the main looper each pass, and simply returns at the deadline
     * even if done is still false, leaving the later assertions to report the failure.
     */
    private fun idleUntil(seconds: Int, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun chosenFolderIsScannedIntoTheLibrary() {
        val folder = Files.createTempDirectory("dav").toFile()
        File(folder, "Shows/Season 1").mkdirs()
        File(folder, "Shows/Season 1/Severance.S01E01.mkv").writeText("matroska")
        File(folder, "Other").mkdir()
        // This file lies outside the chosen scope and must be absent from the result.
        File(folder, "Other/Ignored.2019.mkv").writeText("matroska")
        LoopbackWebDav(folder).use { dav ->
            val screen = Robolectric.buildActivity(AddWebDavActivity::class.java).setup().get()
            screen.findViewById<EditText>(R.id.add_webdav_name)!!.setText("Shelf")
            screen.findViewById<EditText>(R.id.add_webdav_host)!!.setText("127.0.0.1")
            screen.findViewById<EditText>(R.id.add_webdav_port)!!.setText(dav.port.toString())
            screen.findViewById<android.view.View>(R.id.add_webdav_save)!!.performClick()
            // Waiting for Success makes sure the saved source exists before it is looked up by
            // name below.
            idleUntil(30) { screen.viewModel.state.value is Success }

            val koin = GlobalContext.get()
            // single throws unless exactly one stored source is named Shelf.
            val source = runBlocking { koin.get<MediaSourceStore>().getAllSourcesOnce() }.single { it.name == "Shelf" }
            val scopes = runBlocking { koin.get<ScopeRepository>().insertScopeBatch(source, listOf(ScopeCandidate("Shows", "/Shows", "Shows")), "test") }
            // startScan must report that it took the request; the final false leaves the rescrape
            // flag off.
            assertTrue(koin.get<ScopeCoordinator>().startScan(source, ArrayList(scopes.map { it.id }), "manual", UUID.randomUUID().toString(), false))
            val dao = koin.get<MediaDao>()
            // Waits for rows to exist and for the coordinator to stop scanning, so the list read
            // next is not taken mid-scan.
            idleUntil(30) { runBlocking { dao.getBySourceId(source.id) }.isNotEmpty() && !koin.get<ScopeCoordinator>().isScanning(source.id) }
            // Only the last path segment is compared, so the expected list holds the episode file
            // alone.
            assertEquals(listOf("Severance.S01E01.mkv"), runBlocking { dao.getBySourceId(source.id) }.map { it.localPath.substringAfterLast('/') })
        }
    }
}
