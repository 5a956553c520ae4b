package com.garretec.tv.integration.provider

import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import com.garretec.tv.StartApp
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import stubs.MediaServerStub

/**
 * A launcher opens the image provider that the manifest declares with a picture's web address ("src"): the
 * provider loads it with the app's image loader and streams it back as an image. Other sources are refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp.DeviceOrderApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ImageProviderTest {
    @Test
    fun streamsTheImageOfItsSource() {
        MediaServerStub("Stub Server").use { server ->
            val heat = server.addVideo(server.addLibrary("Movies", "movies"), "Heat", 1995, byteArrayOf(1))
            server.addBackdrop(heat, """<svg xmlns="http://www.w3.org/2000/svg" width="16" height="9"><rect width="16" height="9" fill="#336699"/></svg>""".toByteArray())
            Robolectric.setupContentProvider(ImageProvider::class.java, "com.garretec.tv.images")
            val resolver = RuntimeEnvironment.getApplication().contentResolver
            fun image(src: String) = Uri.parse("content://com.garretec.tv.images/image").buildUpon().appendQueryParameter("src", src).build()

            val pipe = resolver.openFileDescriptor(image(server.address() + "/Items/$heat/Images/Backdrop"), "r")!!
            // Robolectric's pipe is a file that reads as ended while empty: the read waits until the load has written it.
            val deadline = System.currentTimeMillis() + 20_000
            while (pipe.statSize <= 0 && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            val bytes = ParcelFileDescriptor.AutoCloseInputStream(pipe).readBytes()
            // Robolectric's bitmaps compress as PNG whatever the format asked for; on a device it is WebP.
            assertTrue(bytes.size.toString(), bytes.size > 8 && String(bytes, 1, 3) == "PNG")

            assertThrows(IllegalArgumentException::class.java) { resolver.openFileDescriptor(image("file:///etc/hosts"), "r") }
        }
    }
}
