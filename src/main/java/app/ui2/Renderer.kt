/*
 * A Renderer does its work in render(); Factory builds one from an ItemView and MediaProgressInfo.
 */
package app.ui2

import app.media.MediaProgressInfo

interface Renderer {

    fun render()

    interface Factory {
        fun create(view: ItemView,progress: MediaProgressInfo): Renderer

        companion object {
            val DEFAULT = DefaultRendererFactory()
        }
    }
}
