package app.server

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import app.media.sync.MediaSourceStore
import app.scan.SourceType
import com.garretec.tv.R
import com.garretec.tv.StartApp
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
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

/** The QR configuration server of the add screen: the TV shows the page's QR code, a phone's browser opens the form on the TV's port and posts it, and the source is added. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp.DeviceOrderApplication::class)
class QrConfigServerTest {
    /**
     * Polls done every 50 ms while idling the main looper, and returns at the deadline even if
     * done is still false.
     */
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
            // The safe casts yield null until the session and its status exist, so the wait
            // continues instead of throwing.
            idleUntil(20) { (screen.viewModel.session?.status as? java.util.concurrent.atomic.AtomicReference<*>)?.get() == ServerState.RUNNING }
            // Requests go to loopback on the session's port; only the path and query are taken
            // from the QR text.
            val base = "http://127.0.0.1:" + screen.viewModel.session!!.port
            // The TV shows the page's address (on its own port) as a QR code; the phone opens what it reads.
            val qrView = screen.findViewById<ImageView>(R.id.add_webdav_qr)!!
            idleUntil(10) { qrView.drawable != null }
            val qr = (qrView.drawable as BitmapDrawable).bitmap
            // getPixels fills packed ARGB ints row by row with a stride of the width, the layout
            // RGBLuminanceSource reads.
            val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
            // HybridBinarizer turns the luminance into black and white for QRCodeReader, and
            // decode throws if no code is found.
            val shown = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels)))).text
            assertTrue(shown, shown.endsWith(":" + screen.viewModel.session!!.port + "/?type=webdav"))

            // Everything after the port in the decoded text, for example "/?type=webdav", is
            // appended to the loopback base.
            val page = URL(base + shown.substringAfterLast(":" + screen.viewModel.session!!.port)).openConnection() as HttpURLConnection
            assertEquals(200, page.responseCode)
            // The served page must reference the submit endpoint that the POST below uses.
            assertTrue(page.inputStream.reader().readText().contains("/api/submit"))

            val post = URL("$base/api/submit").openConnection() as HttpURLConnection
            post.requestMethod = "POST"
            post.doOutput = true
            post.setRequestProperty("Content-Type", "application/json")
            post.outputStream.use {
                // The port is inserted as a JSON number, and the credentials are empty strings.
                it.write("""{"type":"webdav","name":"Phone","protocol":"http","host":"127.0.0.1","port":${dav.port},"path":"/","username":"","password":""}""".toByteArray())
            }
            assertEquals(200, post.responseCode)
            // The success flag is checked as a substring of the raw response body.
            assertTrue(post.inputStream.reader().readText().contains("\"success\":true"))

            val store = GlobalContext.get().get<MediaSourceStore>()
            // Polls up to 30 s for the new source instead of reading the store once right after
            // the response.
            idleUntil(30) { runBlocking { store.getAllSourcesOnce() }.any { it.name == "Phone" } }
            // Filtering before mapping means a duplicate source named Phone would show as two
            // entries and fail.
            assertEquals(listOf(SourceType.WEBDAV), runBlocking { store.getAllSourcesOnce() }.filter { it.name == "Phone" }.map { it.type })
        }
    }
}
