/*
 * Checks that a folder picked in the file browser becomes a WebDAV share's scan scope, with the
 * whole path driven through real activities. A share named Loft is saved through AddWebDavActivity
 * against a loopback WebDAV server that serves a temp folder holding Movies and Music. The test
 * then opens the scope manager with the share's id and name and clicks its add button. The picker
 * intent that Robolectric records is replayed into FileBrowserActivity, where Movies is selected
 * and imported. A pause and resume of the manager must then list exactly that scope, and the test
 * waits for the scope's scan to end.
 */
package com.garretec.tv.ui.files

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import app.media.sync.MediaSourceStore
import app.scope.ScopeCoordinator
import app.task.Success
import com.garretec.tv.R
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
import java.io.File
import java.nio.file.Files

/** The scope manager of a WebDAV share: its add button opens the folder picker, and the folder picked there becomes the share's scan scope. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp.DeviceOrderApplication::class)
class ScanScopeManagerActivityTest {
    /**
     * Polls `done`, draining the main looper and sleeping 50 ms between checks so work on other
     * threads can advance. A condition that is already true returns at once without idling. After
     * 30 s it fails with an AssertionError naming `what`.
     */
    private fun idleUntil(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun picksAFolderAsScanScope() {
        // The two subfolders give the picker two entries. Only Movies is picked, so the final
        // assertion can tell which one became the scope.
        val folder = Files.createTempDirectory("dav").toFile()
        File(folder, "Movies").mkdir()
        File(folder, "Music").mkdir()
        // `use` closes the server when the block ends, including when an assertion inside it
        // fails.
        LoopbackWebDav(folder).use { dav ->
            val add = Robolectric.buildActivity(AddWebDavActivity::class.java).setup().get()
            add.findViewById<EditText>(R.id.add_webdav_name)!!.setText("Loft")
            add.findViewById<EditText>(R.id.add_webdav_host)!!.setText("127.0.0.1")
            add.findViewById<EditText>(R.id.add_webdav_port)!!.setText(dav.port.toString())
            add.findViewById<android.view.View>(R.id.add_webdav_save)!!.performClick()
            // Saving runs asynchronously. The add screen's view model reaching Success is taken as
            // the share being stored.
            idleUntil("the saved share") { add.viewModel.state.value is Success }
            val koin = GlobalContext.get()
            // `single` throws if no stored source, or more than one, is named Loft, so the name
            // must be unique in the store.
            val source = runBlocking { koin.get<MediaSourceStore>().getAllSourcesOnce() }.single { it.name == "Loft" }

            // As the Files tab opens it for the share.
            val intent = Intent(add, ScanScopeManagerActivity::class.java).putExtra("SOURCE_ID", source.id).putExtra("SOURCE_NAME", source.name)
            // The controller is kept because it later pauses and resumes the manager.
            val controller = Robolectric.buildActivity(ScanScopeManagerActivity::class.java, intent).setup()
            val manager = controller.get()
            // The add button is polled until it is enabled, and only then is the click sent.
            idleUntil("the add button") { manager.addButton.isEnabled }
            manager.addButton.performClick()
            // Under Robolectric a started activity is only recorded. `nextStartedActivity` returns
            // that intent, and the PICK_SCOPE extra must be true for the browser to be launched as
            // a picker.
            val pickIntent = shadowOf(manager).nextStartedActivity
            assertTrue(pickIntent.getBooleanExtra("PICK_SCOPE", false))

            // The recorded intent is replayed by hand into a new FileBrowserActivity, because
            // nothing launches it on its own.
            val picker = Robolectric.buildActivity(FileBrowserActivity::class.java, pickIntent).setup().get()
            idleUntil("the share's folders") { picker.viewModel.childItemsFlow.value.any { it.name == "Movies" } }
            // `single` throws unless exactly one listed child is named Movies. Selecting it and
            // then clicking import is the picker's confirm path.
            picker.toggleSelection(picker.viewModel.childItemsFlow.value.single { it.name == "Movies" })
            picker.scopePickerImportButton.performClick()
            // `isFinishing` turns true once the picker has called finish after importing.
            idleUntil("the picker to return") { picker.isFinishing }

            // Pausing and resuming the manager walks it through the lifecycle it sees when the
            // picker closes. After this, its scope list is expected to show the new scope.
            controller.pause().resume()
            idleUntil("the new scope") { manager.viewModel.scopes.value.isNotEmpty() }
            assertEquals(listOf("Movies"), manager.viewModel.scopes.value.map { it.displayName })
            // The wait stays inside `use` so that the scan of the new scope ends while the WebDAV
            // server is still up.
            idleUntil("the scan of the scope") { !koin.get<ScopeCoordinator>().isScanning(source.id) }
        }
    }
}
