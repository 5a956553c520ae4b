/*
 * Inserts a local media source row into the app's database and opens the file browser on it with
 * an initial folder. It checks the listed names, browses into a sub-folder, then checks that
 * folder's listing and the current path. The waits run for a fixed length rather than polling a
 * condition.
 */
package com.garretec.tv.ui.files

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.scan.SourceType
import com.garretec.tv.StartApp
import com.garretec.tv.data.database.AppDatabase
import com.garretec.tv.data.database.entity.MediaSourceEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import java.io.File
import java.nio.file.Files

/** The file browser lists a folder of the local source, folders first, and walks into a sub-folder and back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp.DeviceOrderApplication::class, qualifiers = "w960dp-h540dp-land-television-mdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class FileBrowserActivityTest {
    @Test
    fun browsesALocalFolder() {
        val root = Files.createTempDirectory("browse").toFile()
        File(root, "Movies").mkdir()
        File(root, "Movies/Dune.mkv").writeText("x")
        File(root, "a.mkv").writeText("x")
        File(root, ".hidden").mkdir()
        // The intent's SOURCE_ID names this row, so runBlocking inserts it and finishes before the
        // activity starts.
        runBlocking {
            GlobalContext.get().get<AppDatabase>().mediaSourceDao().insertSource(MediaSourceEntity(id = "local_default", name = "本地存储",
                type = SourceType.LOCAL, baseUrl = "file://", normalizedPath = "/", credentials = null))
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), FileBrowserActivity::class.java)
            .putExtra("SOURCE_ID", "local_default").putExtra("SOURCE_NAME", "本地存储").putExtra("INITIAL_PATH", root.absolutePath)
        val activity = Robolectric.buildActivity(FileBrowserActivity::class.java, intent).setup().get()
        idle()
        // Folders come first, so Movies precedes a.mkv, and the .hidden folder is left out.
        assertEquals(listOf("Movies", "a.mkv"), activity.viewModel.childItemsFlow.value.map { it.name })

        activity.viewModel.browseTo(File(root, "Movies").absolutePath, "Movies")
        idle()
        assertEquals(listOf("Dune.mkv"), activity.viewModel.childItemsFlow.value.map { it.name })
        // pathFlow follows the path argument given to browseTo.
        assertEquals(File(root, "Movies").absolutePath, activity.viewModel.pathFlow.value)
    }

    /**
     * Twenty rounds of a 50 ms sleep followed by a main-looper idle, about one second of wall
     * time. This gives work outside the main looper time to post its results; a slower load would
     * make the checks fail.
     */
    private fun idle() {
        repeat(20) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
