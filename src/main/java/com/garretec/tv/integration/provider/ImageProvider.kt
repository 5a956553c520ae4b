/*
 * Serves remote images as file streams. openFile takes an http or https URL from the src query
 * parameter and starts an asynchronous load with the injected image loader. It returns the read
 * end of a pipe at once. On success the image is compressed to WebP into the write end; on failure
 * the write end is only closed, so the reader gets an empty stream. The other provider operations
 * return null or zero.
 */
package com.garretec.tv.integration.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor

import androidx.core.graphics.drawable.toBitmap

import coil3.ImageLoader
import coil3.asDrawable
import coil3.request.ImageRequest
import coil3.size.Size

import org.koin.android.ext.android.inject

import java.io.IOException

class ImageProvider : ContentProvider() {

    /**
     * Koin resolves the loader lazily on first access, which is inside openFile.
     */
    private val imageLoader: ImageLoader by inject()

    override fun onCreate(): Boolean {
        return true
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    /**
     * query, insert, delete and update do nothing and return null or zero.
     */
    override fun query(
        uri: Uri,
        projection: Array<out String?>?,
        selection: String?,
        selectionArgs: Array<out String?>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String?>?): Int {
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String?>?
    ): Int {
        return 0
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
        // A missing src throws IllegalArgumentException; getQueryParameter hands back the decoded
        // value.
        val imageUrl = Uri.parse(requireNotNull(uri.getQueryParameter("src")))
        // The scheme is lowercased, so HTTPS passes; a file, content or missing scheme throws
        // IllegalArgumentException.
        require(imageUrl.scheme?.lowercase() in setOf("http", "https")) { "Unsupported image source" }

        // createPipe returns the read end first and the write end second.
        val (input, output) = ParcelFileDescriptor.createPipe()!!
        // Closing this stream also closes the write descriptor, which is what signals end of data
        // to the reader.
        val writerStream = ParcelFileDescriptor.AutoCloseOutputStream(output)

        imageLoader.enqueue(
            ImageRequest.Builder(context!!)
                .data(imageUrl)
                .size(Size.ORIGINAL)
                .target(
                    onError = {
                        try {
                            // Closing without writing anything gives the reader end-of-stream with
                            // no bytes.
                            writerStream.close()
                        } catch (e: IOException) {
                            // Close failures are ignored
                        }
                    },
                    onSuccess = { writeDrawable(it.asDrawable(context!!.resources), writerStream) }
                )
                .build()
        )

        // This is returned before the load finishes; reads block until data arrives or the write
        // end closes.
        return input
    }

    private fun writeDrawable(drawable: Drawable, output: ParcelFileDescriptor.AutoCloseOutputStream) {
        // On API 30 and later WEBP_LOSSY is used; older versions fall back to the deprecated WEBP
        // format.
        val format = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Bitmap.CompressFormat.WEBP_LOSSY
        } else {
            @Suppress("DEPRECATION")
            Bitmap.CompressFormat.WEBP
        }

        try {
            // use closes the stream even if compress throws, so the reader is never left waiting.
            output.use {
                // The quality argument is 95 on a 0 to 100 scale.
                drawable.toBitmap().compress(format, 95, it)
            }
        } catch (e: IOException) {
            // Write failures are ignored
        }
    }
}
