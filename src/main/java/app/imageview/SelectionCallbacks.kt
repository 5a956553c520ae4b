/*
 * Declares three image-size lifecycle callbacks, each with an empty default body.
 */
package app.imageview

import app.media.image.ImageSize

interface SelectionCallbacks {
    fun onBind(imageSize: ImageSize) {}

    fun onUnbind(size: ImageSize) {}

    fun onPrepare(imageSize: ImageSize) {}
}
