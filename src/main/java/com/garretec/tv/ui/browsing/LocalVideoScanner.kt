/*
 * Runs one media-store query and turns each video row into a MediaCollection, skipping rows that
 * have no file path.
 */
package com.garretec.tv.ui.browsing

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import app.trailer.MediaCollection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Lists the device's videos from the media store, newest first. The caller must hold
 * READ_MEDIA_VIDEO (API 33+) or READ_EXTERNAL_STORAGE; without it, or on any query failure, the
 * list is empty.
 */
object LocalVideoScanner {

    /**
     * The blocking content-resolver query and cursor walk run on the IO dispatcher, and the
     * finished list is handed back to the caller's context.
     */
    suspend fun scan(context: Context): List<MediaCollection> = withContext(Dispatchers.IO) {
        val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME
        )
        val videos = ArrayList<MediaCollection>()
        try {
            // A null cursor skips the block and leaves the list empty; use closes the cursor even
            // when an exception is thrown.
            context.contentResolver.query(uri, projection, null, null,
                MediaStore.Video.Media.DATE_ADDED + " DESC")?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
                val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
                while (cursor.moveToNext()) {
                    // Rows with a null DATA column are skipped, since the path becomes the item's
                    // path.
                    val path = cursor.getString(dataColumn) ?: continue
                    // Without a display name, "/sdcard/Movies/clip.mp4" yields "clip.mp4", and the
                    // title below becomes "clip"; a name without a dot stays whole.
                    val name = cursor.getString(nameColumn) ?: path.substringAfterLast('/')
                    videos += MediaCollection(
                        path = path,
                        title = name.substringBeforeLast('.'),
                        thumbnailUri = ContentUris.withAppendedId(uri, cursor.getLong(idColumn))
                    )
                }
            }
        } catch (e: Exception) {
            // Videos added before the exception stay in the returned list.
            Timber.w(e, "LocalVideoScanner: media store query failed")
        }
        Timber.d("LocalVideoScanner: %d videos", videos.size)
        videos
    }
}
