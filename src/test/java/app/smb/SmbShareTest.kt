/*
 * Drives the app from end to end against a samba server on loopback that serves a temp folder,
 * using Robolectric activities and the Koin singletons of the running application. Each share test
 * writes a Movies folder holding one small mkv and fills the add-SMB form. It then polls the main
 * looper until the view model reports a result and reads the saved source back from
 * MediaSourceStore. Listing, the library scan and SmbDataSource then run against that source, all
 * inside LoopbackSamba.use so the server is closed at the end. closeAfterFailedOpen needs no
 * server and only checks that close copes with a failed open.
 */
package app.smb

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.recyclerview.widget.RecyclerView
import app.media.sync.MediaSourceStore
import app.filebrowser.FileBrowserViewModel
import app.files.FileItem
import app.scan.SourceType
import app.scope.ScopeCoordinator
import app.smb2.SmbConfigResolver
import app.smb2.SmbDataSource
import app.smb2.SmbLibraryScanner
import app.tasks.SuccessWithSourceName
import com.garretec.tv.R
import com.garretec.tv.StartApp
import com.garretec.tv.data.database.dao.MediaDao
import com.garretec.tv.ui.browsing.AddSmbActivity
import com.garretec.tv.ui.browsing.DualTabMainActivity
import com.garretec.tv.ui.files.FileBrowserActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.LoopbackSamba
import java.io.File
import java.io.IOException
import java.nio.file.Files

/** An SMB share on a real samba server on loopback: added through the add screen, listed, scanned into the library and played. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp.DeviceOrderApplication::class)
class SmbShareTest {
    @Test
    fun addListScanAndPlay() {
        // A fresh temp directory per test, so the share holds only the one file that is listed and
        // scanned below.
        val folder = Files.createTempDirectory("share").toFile()
        File(folder, "Movies").mkdir()
        // The text is 14 bytes long; the length assertion and the "matroska" prefix check at the
        // end both depend on it.
        File(folder, "Movies/Arrival.2016.1080p.mkv").writeText("matroska bytes")
        LoopbackSamba(folder).use { samba ->
            // Opened from the Files tab's + SMB, whose launcher takes the add screen's result.
            val main = Robolectric.buildActivity(DualTabMainActivity::class.java).setup().get()
            // The + SMB button belongs to the Files tab, so that tab is selected and the looper
            // idled to let it attach before the button is looked up.
            main.findViewById<View>(R.id.nav_files)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            main.findViewById<View>(R.id.add_smb_button)!!.performClick()
            // The add screen is built from the recorded request's intent, and that same intent is
            // handed back to receiveResult below.
            val request = shadowOf(main).nextStartedActivityForResult
            val screen = Robolectric.buildActivity(AddSmbActivity::class.java, request.intent).setup().get()
            val form = screen.binding!!
            form.etName.setText("NAS")
            form.etHost.setText("127.0.0.1")
            form.etPort.setText(samba.port.toString())
            form.etShareName.setText(samba.share)
            form.etUsername.setText(samba.user)
            form.etPassword.setText(samba.password)
            // Connecting completes asynchronously: the loop idles the main looper so LiveData
            // posts are delivered and sleeps so background work can advance, giving up after 30
            // seconds and leaving the assertion to report the last state.
            form.btnConnect.performClick()
            val deadline = System.currentTimeMillis() + 30_000
            while (screen.viewModel.testStateLiveData.value !is SuccessWithSourceName && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            // The safe cast yields null for any other state, so a failure or a timeout shows up as
            // "NAS" expected but null found.
            assertEquals("NAS", (screen.viewModel.testStateLiveData.value as? SuccessWithSourceName)?.sourceName)
            // Saved, the screen closes with RESULT_OK, and the Files tab offers the new share's import range.
            assertTrue(screen.isFinishing)
            // Robolectric does not route the add screen's result back by itself; delivering its
            // resultCode here is what makes the main screen go on to start the file browser.
            shadowOf(main).receiveResult(request.intent, shadowOf(screen).resultCode, null)
            idleUntil { shadowOf(main).peekNextStartedActivityForResult() != null }
            val browser = Robolectric.buildActivity(FileBrowserActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
            idleUntil { browser.activeDialog != null }
            assertEquals("选择导入范围", browser.activeDialog!!.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())

            val koin = GlobalContext.get()
            // single fails if no SMB source named NAS was saved or if more than one exists, so a
            // duplicate save would fail here.
            val source = runBlocking { koin.get<MediaSourceStore>().getAllSourcesOnce() }.single { it.type == SourceType.SMB && it.name == "NAS" }
            // The base URL is built from the form's host and port with the share as its path,
            // which the test expects to be media.
            assertEquals("smb://127.0.0.1:${samba.port}/media", source.baseUrl)
            val config = runBlocking { koin.get<SmbConfigResolver>().resolveConfig(Uri.parse(source.baseUrl + "?sourceId=" + source.id)) }
            // Paths are relative to the share root, so "Movies" names the folder created above,
            // and only its one file may come back.
            val listed = runBlocking { koin.get<SmbConnectionPool>().listFiles(config, "Movies") }
            assertEquals(listOf("Arrival.2016.1080p.mkv"), listed.map { it.name })

            // The scan writes media rows under source.id, which getBySourceId reads back on the
            // next line.
            runBlocking { koin.get<SmbLibraryScanner>().scan(source, null, config) }
            val media = runBlocking { koin.get<MediaDao>().getBySourceId(source.id) }
            // localPath is an smb URI whose path is the share followed by the file's path inside
            // it, for example /media/Movies/Arrival.2016.1080p.mkv.
            assertEquals(listOf("/media/Movies/Arrival.2016.1080p.mkv"), media.map { Uri.parse(it.localPath).path })

            val player = SmbDataSource(koin.get(), koin.get())
            // open returns the stream length, 14 for the text written above; it is asserted only
            // after the lease checks.
            val length = player.open(DataSpec(Uri.parse(media.single().localPath)))
            // A listing in the meantime (the subtitle scan's) shares the player's share and leaves it open.
            runBlocking { koin.get<SmbConnectionPool>().listFiles(config, "Movies") }
            val bytes = ByteArray(64)
            val read = player.read(bytes, 0, bytes.size)
            // The lease is taken before close so the reopen below can be compared with it.
            val lease = player.shareLeaseRef.get()
            player.close()
            // The next open reuses the live lease.
            player.open(DataSpec(Uri.parse(media.single().localPath)))
            // An equal lease after close and reopen shows that close left the pooled share open
            // for reuse.
            assertEquals(lease, player.shareLeaseRef.get())
            assertEquals(14L, length)
            // read can return fewer than the 64 bytes requested, so only the first read bytes are
            // decoded.
            assertTrue(String(bytes, 0, read).startsWith("matroska"))
        }
    }

    /** The player's loader closes a source whose open failed (here a URI without a share): its bandwidth meter gets no transfer end. */
    @Test
    fun closeAfterFailedOpen() {
        // Uses the Koin context that DeviceOrderApplication started for this test; no server is
        // running.
        val koin = GlobalContext.get()
        val player = SmbDataSource(koin.get(), koin.get())
        player.addTransferListener(DefaultBandwidthMeter.Builder(RuntimeEnvironment.getApplication()).build())
        // The URI has an empty path and so names no share; open has to throw an IOException.
        assertThrows(IOException::class.java) { player.open(DataSpec(Uri.parse("smb://127.0.0.1/"))) }
        // There is no assertion after close: the test passes as long as close returns without
        // throwing after the failed open.
        player.close()
    }

    /**
     * Drains the main looper and sleeps 50 ms between checks of done; after 30 seconds it returns
     * quietly, leaving the caller's next assertion to fail on the real state.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /** A guest share added with blank user and password (saved without credentials), then edited and saved, is browsed, scanned and played anonymously. */
    @Test
    fun anonymousShareIsBrowsedScannedAndPlayed() {
        val folder = Files.createTempDirectory("share").toFile()
        File(folder, "Movies").mkdir()
        File(folder, "Movies/Heat.1995.mkv").writeText("matroska bytes")
        LoopbackSamba(folder).use { samba ->
            val screen = Robolectric.buildActivity(AddSmbActivity::class.java).setup().get()
            val form = screen.binding!!
            form.etName.setText("Open")
            form.etHost.setText("127.0.0.1")
            form.etPort.setText(samba.port.toString())
            form.etShareName.setText(samba.guestShare)
            form.btnConnect.performClick()
            // Waits for either outcome so a failure ends the wait early; the assertion message is
            // the state's toString, which carries a failure's details.
            idleUntil { screen.viewModel.testStateLiveData.value.let { it is SuccessWithSourceName || it is app.tasks.FailedWithMessage } }
            assertEquals(screen.viewModel.testStateLiveData.value.toString(), "Open", (screen.viewModel.testStateLiveData.value as? SuccessWithSourceName)?.sourceName)

            val koin = GlobalContext.get()
            // Edited in the Files tab's source dialog and saved as it stands: it stays anonymous.
            val main = Robolectric.buildActivity(DualTabMainActivity::class.java).setup().get()
            main.findViewById<View>(R.id.nav_files)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Its row in the Files tab reads SMB, with the SMB icon.
            val list = main.findViewById<RecyclerView>(R.id.file_list_recycler)!!
            // A lambda rather than a value because RecyclerView rebinds and recycles its children;
            // each call searches the rows attached at that moment for the one named Open.
            val row = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.source_name)?.text.toString() == "Open" } }
            idleUntil { row() != null }
            val detail = row()!!.findViewById<TextView>(R.id.source_detail)!!.text.toString()
            // The text after "视频 " may be any run of digits; the whole detail string has to match,
            // with nothing before or after.
            assertTrue(detail, Regex("SMB · 视频 \\d+").matches(detail))
            // createdFromResId is the resource id Robolectric recorded when the drawable was
            // loaded.
            assertEquals(R.drawable.ic_source_smb, shadowOf(row()!!.findViewById<ImageView>(R.id.source_icon)!!.drawable).createdFromResId)
            // A long press on its row opens the source menu; its 编辑来源 opens the source dialog.
            row()!!.performLongClick()
            // Waiting until listView exists makes sure the menu's items are in place before they
            // are searched.
            idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.listView != null }
            val menu = ShadowDialog.getLatestDialog() as AlertDialog
            // single fails unless exactly one item of the menu's adapter equals "编辑来源".
            val edit = (0 until menu.listView.count).single { menu.listView.adapter.getItem(it) == "编辑来源" }
            menu.listView.performItemClick(null, edit, edit.toLong())
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // The wait ends once the dialog closes or its positive button is enabled again; the
            // assertion then requires it to be closed and reports webdav_status_text otherwise.
            idleUntil { !dialog.isShowing || dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled }
            assertEquals(dialog.findViewById<TextView>(R.id.webdav_status_text)!!.text.toString(), false, dialog.isShowing)
            // Looked up by name only; single also fails if the save created a second source named
            // Open.
            val source = runBlocking { koin.get<MediaSourceStore>().getAllSourcesOnce() }.single { it.name == "Open" }
            // The browser is opened directly with the SOURCE_ID and SOURCE_NAME extras rather than
            // through the Files tab.
            val intent = Intent(RuntimeEnvironment.getApplication(), FileBrowserActivity::class.java)
                .putExtra("SOURCE_ID", source.id).putExtra("SOURCE_NAME", source.name)
            val browser = Robolectric.buildActivity(FileBrowserActivity::class.java, intent).setup().get()
            val viewModel: FileBrowserViewModel = browser.viewModel
            idleUntil { viewModel.childItemsFlow.value.isNotEmpty() || viewModel.errorMessageFlow.value != null }
            assertEquals(null, viewModel.errorMessageFlow.value)
            val movies: FileItem = viewModel.childItemsFlow.value.single()
            assertEquals("Movies", movies.name)

            // The import runs in the background; it is taken as done once rows exist and
            // ScopeCoordinator no longer reports a scan for the source.
            browser.startImport(listOf(movies))
            val dao = koin.get<MediaDao>()
            idleUntil { runBlocking { dao.getBySourceId(source.id) }.isNotEmpty() && !koin.get<ScopeCoordinator>().isScanning(source.id) }
            val media = runBlocking { dao.getBySourceId(source.id) }
            // The path begins with /public, the guest share's segment, instead of /media.
            assertEquals(listOf("/public/Movies/Heat.1995.mkv"), media.map { Uri.parse(it.localPath).path })

            val player = SmbDataSource(koin.get(), koin.get())
            assertEquals(14L, player.open(DataSpec(Uri.parse(media.single().localPath))))
            val bytes = ByteArray(64)
            val read = player.read(bytes, 0, bytes.size)
            player.close()
            assertEquals("matroska bytes", String(bytes, 0, read))
        }
    }
}
