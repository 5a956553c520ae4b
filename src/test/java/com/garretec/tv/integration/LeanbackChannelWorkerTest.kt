/*
 * Runs LeanbackChannelWorker.syncChannels directly against an in-process TV provider registered
 * under TvContract's authority, with the leanback feature switched on. The provider keeps every
 * inserted row per table, so the test reads back exactly what the worker wrote. A first sync with
 * two items must create one channel and two preview programs. A second sync with one item must
 * leave a single channel and only that item's program.
 */
package com.garretec.tv.integration

import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.media.tv.TvContract
import android.net.Uri
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.media5.ImageUrls
import com.garretec.tv.ui.browsing.LeanbackChannelHelper
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.jellyfin.sdk.model.api.BaseItemDto
import org.jellyfin.sdk.model.api.BaseItemKind
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home-screen channels: the worker makes each channel once and replaces its programs with the items it is given. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeanbackChannelWorkerTest {
    /** The launcher's TV provider: the rows of each table, ids counted up. */
    class TvProvider : ContentProvider() {
        /**
         * Keyed by the URI's first path segment, such as "channel" or "preview_program", with rows
         * in insert order.
         */
        val rows = mutableMapOf<String, MutableList<ContentValues>>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            val table = rows.getOrPut(uri.pathSegments[0]) { mutableListOf() }
            // The values are copied, so later changes by the caller leave the stored row as it
            // was.
            table.add(ContentValues(values))
            // The new id is the table size after the insert: the first row gets 1, the second 2.
            // After deletes shrink a table, an id can be handed out again.
            return ContentUris.withAppendedId(uri, table.size.toLong())
        }
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
            // A "channel" query parameter limits the delete to programs whose channel id matches
            // it. Without the parameter, every row in the table goes.
            val channel = uri.getQueryParameter("channel")
            val table = rows[uri.pathSegments[0]] ?: return 0
            val gone = table.filter { channel == null || it.getAsLong(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID).toString() == channel }
            table.removeAll(gone)
            return gone.size
        }
        /**
         * Queries always return null, so keeping a single channel on the second sync cannot come
         * from looking it up here.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        /**
         * Updates change nothing and report 0 rows.
         */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    /**
     * The id is derived from the name, so the same name always gives the same UUID.
     */
    private fun item(name: String, type: BaseItemKind, series: String? = null) =
        BaseItemDto(id = UUID.nameUUIDFromBytes(name.toByteArray()), type = type, name = name, seriesName = series)

    @Test
    fun channelIsMadeOnceAndItsProgramsReplaced() {
        val context = RuntimeEnvironment.getApplication()
        // The leanback feature must be set before isSupported is asked, or it reports false.
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        assertTrue(LeanbackChannelHelper.isSupported(context))
        val tv = Robolectric.setupContentProvider(TvProvider::class.java, TvContract.AUTHORITY)
        val executor = Executors.newSingleThreadExecutor()
        // Parameters are built by hand on one single-thread executor. The progress and foreground
        // updaters throw, so syncChannels must not report progress or go to the foreground.
        val worker = LeanbackChannelWorker(context, WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(),
            WorkerParameters.RuntimeExtras(), 0, 0, executor, WorkManagerTaskExecutor(executor),
            WorkerFactory.getDefaultWorkerFactory(), ProgressUpdater { _, _, _ -> throw UnsupportedOperationException() }, ForegroundUpdater { _, _, _ -> throw UnsupportedOperationException() }))
        val images = ImageUrls(null)

        val heat = item("Heat", BaseItemKind.MOVIE)
        val pilot = item("Pilot", BaseItemKind.EPISODE, series = "The Wire")
        // One channel key, "next_up", holds both items in order.
        runBlocking { worker.syncChannels(listOf("next_up" to listOf(heat, pilot)), images) }
        // channels is the provider's own list, so the size check after the second sync sees any
        // later insert.
        val channels = tv.rows.getValue("channel")
        assertEquals(1, channels.size)
        // The display name is shown as "Next up" for the key "next_up".
        assertEquals("Next up", channels[0].getAsString(TvContract.Channels.COLUMN_DISPLAY_NAME))
        val programs = tv.rows.getValue("preview_program")
        // An episode's program is titled with its series name, and the episode name goes into the
        // episode-title column.
        assertEquals(listOf("Heat", "The Wire"), programs.map { it.getAsString(TvContract.PreviewPrograms.COLUMN_TITLE) })
        assertEquals("Pilot", programs[1].getAsString(TvContract.PreviewPrograms.COLUMN_EPISODE_TITLE))
        // Weights count down from 1000 in list order: Heat gets 1000 and Pilot 999.
        assertEquals(listOf(1000, 999), programs.map { it.getAsInteger(TvContract.PreviewPrograms.COLUMN_WEIGHT) })
        // The program's intent URI carries the item's id.
        assertTrue(programs[0].getAsString(TvContract.PreviewPrograms.COLUMN_INTENT_URI).contains(heat.id.toString()))

        // The second sync must reuse the channel and replace its programs: old rows deleted, one
        // new row inserted.
        runBlocking { worker.syncChannels(listOf("next_up" to listOf(pilot)), images) }
        assertEquals(1, channels.size)
        assertEquals(listOf("The Wire"), tv.rows.getValue("preview_program").map { it.getAsString(TvContract.PreviewPrograms.COLUMN_TITLE) })
        // Stops the executor thread the worker parameters were given.
        executor.shutdown()
    }
}
